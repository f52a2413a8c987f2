package unnamed;

import java.util.List;

/**
 * The tag of a price card in the billing popup: the plan that the card sells and its slot in the
 * row (FocusChangeDispatcher 0 shifts the row for slot 1). It is also the order kept in
 * HamiApi.playerCache while the user adds a Google account, and sent again on return: orderId is
 * the sales plan, channelId its first sub-plan (voucher), productId the product's categories,
 * contentId the Google Play product id, playType "inapp" or "subs", sessionId the product's name
 * (told in the success text) and status the voucher code ("1": already licensed, nothing to send).
 */
public final class PriceTag {
    public final String orderId;
    public final String channelId;
    public final List<String> productId;
    public final String contentId;
    public final String sessionId;
    public final String status;
    public final int priceSlot;
    public final String playType;

    public PriceTag(String salesPlanId, String voucherId, List<String> categories, String googleProductId,
            String productName, String voucherCode, int priceSlot, String productType) {
        this.orderId = salesPlanId;
        this.channelId = voucherId;
        this.productId = categories;
        this.contentId = googleProductId;
        this.sessionId = productName;
        this.status = voucherCode;
        this.priceSlot = priceSlot;
        this.playType = productType;
    }
}
