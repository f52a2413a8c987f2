package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The links that open a feed item in the app, one a platform; Android TV reads its own.
 */
public class DeepLink implements Serializable {
    @SerializedName("androidTVPlatform")
    private String androidTVPlatform;

    public String getAndroidTVPlatform() {
        return androidTVPlatform;
    }
}
