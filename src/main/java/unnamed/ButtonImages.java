package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The menu icon in its four states: subscribed or not, focused or not.
 */
public class ButtonImages implements Serializable {
    @SerializedName("imgUnsubscribedFocus")
    private String imgUnsubscribedFocus;
    @SerializedName("imgUnsubscribed")
    private String imgUnsubscribed;
    @SerializedName("imgSubscribedFocus")
    private String imgSubscribedFocus;
    @SerializedName("imgSubscribed")
    private String imgSubscribed;

    public String getImgUnsubscribedFocus() {
        return imgUnsubscribedFocus;
    }

    public String getImgUnsubscribed() {
        return imgUnsubscribed;
    }

    public String getImgSubscribedFocus() {
        return imgSubscribedFocus;
    }

    public String getImgSubscribed() {
        return imgSubscribed;
    }
}
