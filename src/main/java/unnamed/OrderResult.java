package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of createBundleOrder and updateBundleOrder: the code and the order number.
 */
public class OrderResult extends OttResponse {
    @SerializedName("orderNo")
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
