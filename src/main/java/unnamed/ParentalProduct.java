package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product on the profile's parental list, which asks for the parental PIN before it plays or is
 * bought.
 */
public class ParentalProduct {
    @SerializedName("productId")
    private String productId;

    public String getProductId() {
        return productId;
    }

    /**
     * The getMyParentalProduct answer.
     */
    public static class Response extends OttResponse {
        @SerializedName("parentalProduct")
        private List<ParentalProduct> parentalProducts;

        public List<ParentalProduct> getParentalProducts() {
            return parentalProducts;
        }
    }
}
