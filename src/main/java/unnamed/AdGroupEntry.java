package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad break of a play URL: its position ("preroll") and the ad tag URL.
 */
public class AdGroupEntry implements Serializable {
    @SerializedName("position")
    private String position;
    @SerializedName("content")
    private String content;

    public String getPosition() {
        return position;
    }

    public String getContent() {
        return content;
    }
}
