package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A product on the profile's parental list, which asks for the parental PIN before it plays or is
 * bought. The answer lists it as a card (productId, productName, imageId, endTime ...), so it is
 * read with the card's fields (member's parental list shows them).
 */
public class ParentalProduct extends ProductInfo2 implements SubscribedProduct {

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
