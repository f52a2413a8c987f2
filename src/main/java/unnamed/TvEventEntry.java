package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One promotion: the brand and device names it applies to and its event group number.
 */
public class TvEventEntry {
    @SerializedName("brand")
    private String brand;
    @SerializedName("device")
    private List<String> device;
    @SerializedName("eventGroupNo")
    private String eventGroupNo;

    public String getBrand() {
        return brand;
    }

    public List<String> getDevice() {
        return device;
    }

    public String getEventGroupNo() {
        return eventGroupNo;
    }

    /** The promotion's main picture and its terms picture (image ids, as the server status names them). */
    @SerializedName("img")
    private String img;
    @SerializedName("termsImg")
    private String termsImg;

    public String getImg() {
        return img;
    }

    public String getTermsImg() {
        return termsImg;
    }
}
