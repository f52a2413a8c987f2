package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product the member is authorised for: its order and authorisation numbers, the time span and
 * the product itself.
 */
public class ProductAuthorization implements SubscribedProduct {
    @SerializedName("authNo")
    private String authNo;
    @SerializedName("productId")
    private String productId;
    @SerializedName("authStartTime")
    private String authStartTime;
    @SerializedName("authEndTime")
    private String authEndTime;
    @SerializedName("orderNo")
    private String orderNo;
    @SerializedName("productInfo")
    private Product product;

    public String getAuthNo() {
        return authNo;
    }

    public String getProductId() {
        return productId;
    }

    public String getAuthStartTime() {
        return authStartTime;
    }

    public String getAuthEndTime() {
        return authEndTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * The queryAuthorization answer: the authorised products under "data".
     */
    public static class Response extends OttResponse {
        @SerializedName("data")
        private List<ProductAuthorization> productAuthorizationList;

        public List<ProductAuthorization> getProductAuthorizationList() {
            return productAuthorizationList;
        }
    }
}
