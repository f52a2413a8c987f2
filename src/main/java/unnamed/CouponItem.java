package unnamed;

import android.view.View;

/**
 * One redeemed coupon of the member page, with the products it authorized as parallel arrays.
 */
public final class CouponItem {
    public String eventName;
    public String redeemCode;
    public String redeemTime;
    public String[] productNames;
    public String[] productDescriptions;
    public String[] authStartTimes;
    public String[] authEndTimes;
    public int viewId;
    public int position;
    public View view;
}
