/*
 * Gson fills each list from its JSON key, and a key absent from the answer leaves its getter
 * returning null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The recommendation answers: recommendVod (getRecommendListById, getCompleteVodById) or
 * recommendList (getMyRecommend).
 */
public class RecommendResponse extends OttResponse {
    /**
     * Both lists hold ProductInfo2, so callers can read either one the same way.
     */
    @SerializedName("recommendVod")
    private List<ProductInfo2> recommendVod;
    @SerializedName("recommendList")
    private List<ProductInfo2> recommendList;

    public List<ProductInfo2> getRecommendVod() {
        return recommendVod;
    }

    public List<ProductInfo2> getrecommendList() {
        return recommendList;
    }
}
