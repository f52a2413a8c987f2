/*
 * Binds one order record onto a reusable member-order card that has two alternative sections: a
 * monthly section for product type "5" and a VOD section for types "1" and "2". Any other type
 * hides both sections. The constructor looks up every child view once and saves the online-order
 * label's original size and background. bind then fills the visible section from the OrderBean.
 * Authority, negative-amount and status codes become display text through JSON maps read from the
 * adapter's activity, and each lookup falls back to the raw value or a blank when its map is null
 * or unreadable.
 */
package com.galvonex.hamivideo.membersetting;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;

import hami.androidtv.R;

import unnamed.AppUtils;
import unnamed.Dimens;
import unnamed.MemberOrderAdapter;
import unnamed.OrderBean;
import unnamed.ViewHolderBase;

/**
 * Keeps direct references to every text, image and section view of the card, so bind can update
 * them without searching the view tree on each call.
 */
public final class MemberOrderViewHolder extends ViewHolderBase {

    /**
     * Owning adapter. bind reads its activity for the three lookup maps and for the device check.
     */
    public final MemberOrderAdapter adapter;

    public MemberOrderViewHolder(MemberOrderAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        monthlyProductLayout = view.findViewById(R.id.member_order_card_monthly_product_layout);
        vodProductLayout = view.findViewById(R.id.member_order_card_vod_product_layout);
        vodProductNameText = view.findViewById(R.id.member_order_card_vod_product_name_area_text);
        vodAuthorityTypeText = view.findViewById(R.id.member_order_card_vod_product_authority_type);
        vodStartTimeText = view.findViewById(R.id.member_order_card_vod_product_stime);
        vodAuthEndTimeText = view.findViewById(R.id.member_order_card_vod_product_auth_end_time);
        vodTotalAmountText = view.findViewById(R.id.member_order_card_vod_product_total_amount);
        arrowImageView = view.findViewById(R.id.member_order_sub_arrowImageView);
        monthlyProductNameText = view.findViewById(R.id.member_order_card_monthly_product_name);
        monthlySalesPlanNameText = view.findViewById(R.id.member_order_card_monthly_product_main_sales_plan_name);
        monthlyAuthorityTypeText = view.findViewById(R.id.member_order_card_monthly_product_authority_type);
        monthlyCreditCardText = view.findViewById(R.id.member_order_card_monthly_credit_card);
        monthlyCreditCardTipsText = view.findViewById(R.id.member_order_card_monthly_credit_card_tips);
        monthlyStartTimeText = view.findViewById(R.id.member_order_card_monthly_product_stime);
        monthlyAuthEndTimeText = view.findViewById(R.id.member_order_card_monthly_product_auth_end_time);
        monthlyTotalAmountText = view.findViewById(R.id.member_order_card_monthly_product_total_amount);
        monthlyAuthStatusText = view.findViewById(R.id.member_order_card_monthly_product_auth_status);
        monthlyOnlineOrderText = view.findViewById(R.id.member_order_card_monthly_product_online_order);
        monthlyNextChargeDateText = view.findViewById(R.id.member_order_card_monthly_nextchargedate);
        // Saved before any bind runs, while the label still has its inflated layout values. bind
        // restores these each time because the cancel-button branch enlarges the label and swaps
        // its background. Without the restore, a reused card would keep that look for an order
        // that takes a different branch.
        onlineOrderDefaultWidth = monthlyOnlineOrderText.getLayoutParams().width;
        onlineOrderDefaultHeight = monthlyOnlineOrderText.getLayoutParams().height;
        onlineOrderDefaultBackground = monthlyOnlineOrderText.getBackground();
    }

    public final ConstraintLayout monthlyProductLayout;
    public final ConstraintLayout vodProductLayout;

    // member_order_card_vod_product *************************************** start
    public final TextView vodProductNameText;
    public final TextView vodAuthorityTypeText;
    public final TextView vodStartTimeText;
    public final TextView vodAuthEndTimeText;
    public final TextView vodTotalAmountText;
    // member_order_card_vod_product *************************************** end

    public final ImageView arrowImageView;

    // member_order_card_monthly_product *************************************** start
    public final TextView monthlyProductNameText;
    public final TextView monthlySalesPlanNameText;
    public final TextView monthlyAuthorityTypeText;
    public final TextView monthlyCreditCardText;
    public final TextView monthlyCreditCardTipsText;
    public final TextView monthlyStartTimeText;
    public final TextView monthlyAuthEndTimeText;
    public final TextView monthlyTotalAmountText;
    public final TextView monthlyAuthStatusText;
    public final TextView monthlyOnlineOrderText;
    public final TextView monthlyNextChargeDateText;
    private final int onlineOrderDefaultWidth;
    private final int onlineOrderDefaultHeight;
    private final Drawable onlineOrderDefaultBackground;
    // member_order_card_monthly_product *************************************** end

    public final void bind(OrderBean orderBean) {

        // Supplies orderHolder, pageState and memberTaskHolder, any of which may be null; a null
        // map makes the matching field fall back instead of being looked up.
        final MemberActivity activity = adapter.activity;

        // 右下角箭頭 icon 預設隱藏
        arrowImageView.setVisibility(View.GONE);

        final String productTypeOrder = orderBean.productTypeOrder;
        final String nextChargeDate = orderBean.nextChargeDate;
        final String showCardExpiring = orderBean.showCardExpiring;
        final String partCreditCard = orderBean.partCreditCard;
        final String authStatus = orderBean.authStatus;
        final String authEndTime = orderBean.authEndTime;
        final String startTime = orderBean.startTimeOrder;
        final String title1 = orderBean.title1Order;
        final String totalAmount = orderBean.totalAmount;
        final String authority = orderBean.authority;

        // "5" shows the monthly section, "1" and "2" the VOD section, and anything else hides
        // both. equals is called on productTypeOrder, so it must be non-null.
        if (productTypeOrder.equals("5")) {
            monthlyProductLayout.setVisibility(View.VISIBLE);
            vodProductLayout.setVisibility(View.GONE);
        }
        else if (productTypeOrder.equals("1")) {
            monthlyProductLayout.setVisibility(View.GONE);
            vodProductLayout.setVisibility(View.VISIBLE);
        }
        else if (productTypeOrder.equals("2")) {
            monthlyProductLayout.setVisibility(View.GONE);
            vodProductLayout.setVisibility(View.VISIBLE);
        }
        else {
            monthlyProductLayout.setVisibility(View.GONE);
            vodProductLayout.setVisibility(View.GONE);
        }
        // monthly card
        if (productTypeOrder.equals("5")) {
            // Ordinals 0 and 1 get the full detail view and ordinal 2 a stripped row with the
            // arrow icon. Any other ordinal leaves the monthly texts holding whatever they held
            // before.
            switch (orderBean.orderType.ordinal()) {
                case 0:
                case 1:
                    monthlyProductNameText.setText(title1);
                    monthlySalesPlanNameText.setText(orderBean.mainSalesPlanName);
                    // Both card lines start hidden, so every path below, including the fallbacks,
                    // leaves them hidden unless the credit-card case turns them on.
                    monthlyCreditCardText.setVisibility(View.GONE);
                    monthlyCreditCardTipsText.setVisibility(View.GONE);
                    if (activity.orderHolder == null) {
                        monthlyAuthorityTypeText.setText(authority);
                    }
                    else {
                        // orderHolder's toString() must read as a JSON object of string keys to
                        // string values. A parse failure or any other exception lands in the
                        // catch, which shows the raw authority code.
                        try {
                            Gson gson = new Gson();
                            ArrayMap<String, String> authorityMap = gson.fromJson(
                                    activity.orderHolder.toString(),
                                    new TypeToken<ArrayMap<String, String>>() {}.getType()
                            );
                            // A code with no key in the map displays as itself, e.g. authority "X"
                            // with no "X" entry shows "X".
                            String authorityTypeText = authorityMap.get(authority);
                            if (authorityTypeText == null) {
                                monthlyAuthorityTypeText.setText(authority);
                            }
                            else {
                                monthlyAuthorityTypeText.setText(authorityTypeText);
                                // Only when the mapped payment type is "信用卡" (credit card) are the
                                // masked card number and the expiry tip considered, and each shows
                                // only when its string is non-empty. The tip gets a second line
                                // appended, "至網頁APP更換" (change it on the web or app).
                                if (authorityTypeText.equals("信用卡")) {
                                    if (partCreditCard == null || partCreditCard.isEmpty()) {
                                        monthlyCreditCardText.setVisibility(View.GONE);
                                    }
                                    else {
                                        monthlyCreditCardText.setVisibility(View.VISIBLE);
                                        monthlyCreditCardText.setText(partCreditCard);
                                    }
                                    if (showCardExpiring == null || showCardExpiring.isEmpty()) {
                                        monthlyCreditCardTipsText.setVisibility(View.GONE);
                                    }
                                    else {
                                        monthlyCreditCardTipsText.setVisibility(View.VISIBLE);
                                        monthlyCreditCardTipsText.setText(showCardExpiring + "\n至網頁APP更換");
                                    }
                                }
                                else {
                                    monthlyCreditCardText.setVisibility(View.GONE);
                                    monthlyCreditCardTipsText.setVisibility(View.GONE);
                                }
                            }
                        }
                        catch (Exception e) {
                            monthlyAuthorityTypeText.setText(authority);
                        }
                    }
                    // Every hyphen becomes a slash, so "YYYY-MM-DD" shows as "YYYY/MM/DD".
                    // startTime must be non-null here.
                    monthlyStartTimeText.setText(startTime.replace("-", "/"));
                    if (activity.pageState == null) {
                        monthlyTotalAmountText.setText("");
                    }
                    else {
                        try {
                            // A non-negative amount shows as-is, e.g. "299". A negative one such
                            // as "-1" is used as a key into the pageState map, and the mapped text
                            // is shown, or nothing if the key is absent. A null or non-numeric
                            // amount throws NumberFormatException, and the catch blanks the field.
                            if (Integer.parseInt(totalAmount) < 0) {
                                Gson gson = new Gson();
                                ArrayMap<String, String> pageStatesMap = gson.fromJson(
                                        activity.pageState.toString(),
                                        new TypeToken<ArrayMap<String, String>>() {}.getType()
                                );
                                monthlyTotalAmountText.setText(pageStatesMap.get(totalAmount));
                            }
                            else {
                                monthlyTotalAmountText.setText(totalAmount);
                            }
                        }
                        catch (Exception e) {
                            monthlyTotalAmountText.setText("");
                        }
                    }
                    break;
                case 2:
                    // Making the arrow visible here is what later turns the online-order label
                    // into "-", because that branch reads the arrow's visibility. This switch must
                    // therefore run before that check.
                    arrowImageView.setVisibility(View.VISIBLE);
                    // Clears the detail fields so that values from an earlier bind of this holder
                    // don't remain on the stripped row.
                    monthlySalesPlanNameText.setText("");
                    monthlyCreditCardText.setVisibility(View.GONE);
                    monthlyCreditCardTipsText.setVisibility(View.GONE);
                    monthlyProductNameText.setText(title1);
                    monthlyAuthorityTypeText.setText("");
                    monthlyStartTimeText.setText("");
                    monthlyTotalAmountText.setText("");
                    break;
                default:// 不做任何事
                    break;
            }
            // 下次扣款日
            if (nextChargeDate != null && !nextChargeDate.isEmpty()) {
                monthlyNextChargeDateText.setVisibility(View.VISIBLE);
                monthlyNextChargeDateText.setText("下次扣款日：" + nextChargeDate);
            }
            else {
                monthlyNextChargeDateText.setVisibility(View.GONE);
            }
            // Same hyphen-to-slash rewrite as the start time; authEndTime must be non-null.
            monthlyAuthEndTimeText.setText(authEndTime.replace("-", "/"));
            if (activity.memberTaskHolder == null) {
                monthlyAuthStatusText.setText("");
            }
            else {
                // The status code is mapped through memberTaskHolder's JSON. "授權中" and "可收視" get
                // the highlight colour #00FFC4, and any other mapped text gets #EEEEEE. A code
                // with no mapping makes the equals call throw, and the catch blanks the text.
                try {
                    Gson gson = new Gson();
                    ArrayMap<String, String> statusMapMonthly = gson.fromJson(
                            activity.memberTaskHolder.toString(),
                            new TypeToken<ArrayMap<String, String>>() {}.getType()
                    );
                    monthlyAuthStatusText.setText(statusMapMonthly.get(authStatus));
                    if (statusMapMonthly.get(authStatus).equals("授權中")||
                            statusMapMonthly.get(authStatus).equals("可收視")) {
                        monthlyAuthStatusText.setTextColor(Color.parseColor("#00FFC4"));
                    }
                    else {
                        monthlyAuthStatusText.setTextColor(Color.parseColor("#EEEEEE"));
                    }
                }
                catch (Exception e) {
                    monthlyAuthStatusText.setText("");
                }
            }
            // Restores the saved size and background before a branch is chosen, so only the
            // cancel-button branch below ends up with the enlarged button look.
            ViewGroup.LayoutParams defaultParams = monthlyOnlineOrderText.getLayoutParams();
            defaultParams.width = onlineOrderDefaultWidth;
            defaultParams.height = onlineOrderDefaultHeight;
            monthlyOnlineOrderText.setLayoutParams(defaultParams);
            monthlyOnlineOrderText.setBackground(onlineOrderDefaultBackground);
            // Only an onlineOrder of exactly "" reaches the cancel messages; null falls through to
            // the order-number checks. Inside, onlineCancel "0" sends the user to a store, and an
            // Amazon device with authority "GooglePlay" sends them to Google Play. Every other
            // case becomes a "退租" (cancel subscription) button.
            if ("".equals(orderBean.onlineOrder)) {
                if ("0".equals(orderBean.onlineCancel)) {
                    monthlyOnlineOrderText.setText("退租請至\n門市辦理");
                }
                else if (AppUtils.isAmazonDevice(activity) &&
                        "GooglePlay".equals(authority)) {
                    monthlyOnlineOrderText.setText("退租請至\nGoogle Play");
                }
                else {
                    // Width and height are both scaled from the screen width, e.g. a
                    // 1920-pixel-wide screen gives (int)(1920 * ratio) for each. The cast requires
                    // the label's parent to be a LinearLayout.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) monthlyOnlineOrderText.getLayoutParams();
                    layoutParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.onlineOrderWidthRatio);
                    layoutParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.onlineOrderHeightRatio);

                    monthlyOnlineOrderText.setLayoutParams(layoutParams);
                    monthlyOnlineOrderText.setText("退租");
                    monthlyOnlineOrderText.setBackgroundResource(R.drawable.member_order_5_online_order_unfocused);
                }
            }
            else if (orderBean.orderNo == null || orderBean.orderNo.isEmpty()) {
                monthlyOnlineOrderText.setText("-");
            }
            else if (arrowImageView.getVisibility() == View.VISIBLE) {
                monthlyOnlineOrderText.setText("-");
            }
            else {
                monthlyOnlineOrderText.setText("更多資訊請至網頁APP查看");
            }
        }

        // vod1 card
        if (productTypeOrder.equals("1")) {
            // Follows the same authority, date and amount rules as the monthly card, without
            // credit-card lines, status or online-order handling.
            vodProductNameText.setText(title1);
            if (activity.orderHolder == null) {
                vodAuthorityTypeText.setText(authority);
            }
            else {
                try {
                    Gson gson = new Gson();
                    ArrayMap<String, String> authorityMap = gson.fromJson(
                            activity.orderHolder.toString(),
                            new TypeToken<ArrayMap<String, String>>() {}.getType()
                    );
                    if (authorityMap.get(authority) == null) {
                        vodAuthorityTypeText.setText(authority);
                    }
                    else {
                        vodAuthorityTypeText.setText(authorityMap.get(authority));
                    }
                }
                catch (Exception e) {
                    vodAuthorityTypeText.setText(authority);
                }
            }
            vodStartTimeText.setText(startTime.replace("-", "/"));
            vodAuthEndTimeText.setText(authEndTime.replace("-", "/"));
            if (activity.pageState == null) {
                vodTotalAmountText.setText("");
            }
            else {
                try {
                    if (Integer.parseInt(totalAmount) < 0) {
                        Gson gson = new Gson();
                        ArrayMap<String, String> pageStatesMap = gson.fromJson(
                                activity.pageState.toString(),
                                new TypeToken<ArrayMap<String, String>>() {}.getType()
                        );
                        vodTotalAmountText.setText(pageStatesMap.get(totalAmount));
                    }
                    else {
                        vodTotalAmountText.setText(totalAmount);
                    }
                }
                catch (Exception e) {
                    vodTotalAmountText.setText("");
                }
            }
        }

        // vod2 card
        if (productTypeOrder.equals("2")) {
            // Type "2" fills the VOD section exactly as type "1" does.
            vodProductNameText.setText(title1);
            if (activity.orderHolder == null) {
                vodAuthorityTypeText.setText(authority);
            }
            else {
                try {
                    Gson gson = new Gson();
                    ArrayMap<String, String> authorityMap = gson.fromJson(
                            activity.orderHolder.toString(),
                            new TypeToken<ArrayMap<String, String>>() {}.getType()
                    );
                    if (authorityMap.get(authority) == null) {
                        vodAuthorityTypeText.setText(authority);
                    }
                    else {
                        vodAuthorityTypeText.setText(authorityMap.get(authority));
                    }
                }
                catch (Exception e) {
                    vodAuthorityTypeText.setText(authority);
                }
            }
            vodStartTimeText.setText(startTime.replace("-", "/"));
            vodAuthEndTimeText.setText(authEndTime.replace("-", "/"));
            if (activity.pageState == null) {
                vodTotalAmountText.setText("");
            }
            else {
                try {
                    if (Integer.parseInt(totalAmount) < 0) {
                        Gson gson = new Gson();
                        ArrayMap<String, String> pageStatesMap = gson.fromJson(
                                activity.pageState.toString(),
                                new TypeToken<ArrayMap<String, String>>() {}.getType()
                        );
                        vodTotalAmountText.setText(pageStatesMap.get(totalAmount));
                    }
                    else {
                        vodTotalAmountText.setText(totalAmount);
                    }
                }
                catch (Exception e) {
                    vodTotalAmountText.setText("");
                }
            }
        }
    }

}
