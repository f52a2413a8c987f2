package unnamed;

import android.app.Activity;
import android.widget.TextView;

/**
 * What a request carries to its answer. Kind 8 is a subscription: the content, its title or
 * product, the category, the pay type ("BYMONTH") and a parameter, handed through the sales plan
 * request to the purchase popup. Kind 9 is a live channel's watermark: the player and its four
 * corner texts.
 */
public final class BillingInfo {
    public final int kind;
    public String contentId;
    public String title;
    public String productId;
    public String categoryId;
    public String payType;
    public String param;
    public Activity host;
    public TextView textLT;
    public TextView textLB;
    public TextView textRT;
    public TextView textRB;

    public BillingInfo(String contentId, String title, String productId, String categoryId, String payType, String param, int kind) {
        this.contentId = contentId;
        this.title = title;
        this.productId = productId;
        this.categoryId = categoryId;
        this.payType = payType;
        this.param = param;
        this.kind = kind;
    }

    public BillingInfo(Activity host, String contentId, TextView textLT, TextView textLB, TextView textRT, TextView textRB, int kind) {
        this.host = host;
        this.contentId = contentId;
        this.textLT = textLT;
        this.textLB = textLB;
        this.textRT = textRT;
        this.textRB = textRB;
        this.kind = kind;
    }
}
