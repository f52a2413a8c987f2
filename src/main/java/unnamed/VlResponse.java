package unnamed;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * The getEpgLite answer (ResponseConverter kind 5): one UIInfo whose elements are the channels,
 * each with its current programme.
 */
public class VlResponse extends OttResponse {
    @SerializedName("UIInfo")
    private UiInfo uiInfo;

    public UiInfo getUiInfo() {
        return uiInfo;
    }

    /**
     * The last element whose contentId is id, or null (also without a UIInfo).
     */
    public ProductInfo2 getElement(String id) {
        ProductInfo2 found = null;
        if (uiInfo != null && uiInfo.getElements() != null) {
            for (ProductInfo2 element : uiInfo.getElements()) {
                if (!TextUtils.isEmpty(element.getContentId()) && element.getContentId().equals(id)) {
                    found = element;
                }
            }
        }
        return found;
    }
}
