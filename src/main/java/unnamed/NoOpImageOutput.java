package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

/** An {@link ImageOutput} that ignores every image. */
public final class NoOpImageOutput implements ImageOutput {
  /**
   * Empty body: every decoded bitmap is dropped, not stored or recycled.
   */
  @Override
  public void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {}

  @Override
  public void onDisabled() {}
}
