package unnamed;

import android.net.Uri;

import com.galvonex.hamivideo.HamiApi;

import java.net.InetAddress;

/**
 * Network facts for the player's error reports.
 */
public final class NetworkInfo {
    /**
     * The address that the host of the shared player's stream resolves to; "_" when there is no
     * stream or it does not resolve.
     */
    public static String getStreamingAddress() {
        try {
            return InetAddress.getByName(Uri.parse(HamiApi.player.mediaUrl).getHost()).getHostAddress();
        } catch (Exception e) {
            return "_";
        }
    }
}
