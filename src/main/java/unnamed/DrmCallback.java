package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallbackException;

import java.util.UUID;

/** Callback used to execute DRM requests. */
public interface DrmCallback {

  /**
   * Executes a request for the given content protection scheme, returning the response data.
   *
   * @param uuid The UUID of the content protection scheme.
   * @param request The request.
   * @return The response data.
   * @throws MediaDrmCallbackException If an error occurred executing the request.
   */
  byte[] provideKeyResponse(UUID uuid, DrmProvisionRequest request) throws MediaDrmCallbackException;

  /**
   * Executes a request, returning the response data.
   *
   * @param request The request.
   * @return The response data.
   * @throws MediaDrmCallbackException If an error occurred executing the request.
   */
  byte[] getKeyRequest(DrmKeyRequest request) throws MediaDrmCallbackException;
}
