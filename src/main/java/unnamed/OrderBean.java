/*
 * Mutable holder for one order: public String fields, a raw item list, a View, two ints and an
 * order type. It has no constructor, so every field starts as null or 0. toString prints most
 * fields as labelled text.
 */
package unnamed;

import android.view.View;


import java.util.List;

public final class OrderBean {

    /**
     * Declared first but printed near the end of toString, after penalty.
     */
    public String salesType;

    public String salesPlanId;

    public String salesPlanName;

    public String orderItemInfoSreMark;

    public String vodType;

    public String nextChargeDate;

    public String partCreditCard;

    public String showCardExpiring;

    /**
     * Holds a live View inside the bean. toString leaves it out, as it also does for orderType and
     * onlineCancel.
     */
    public View view;

    /**
     * Plain ints, so they start at 0 rather than null.
     */
    public int id;
    public int pos;

    /**
     * Fully qualified because this class's own name, OrderBean, would clash with importing the
     * other OrderBean.
     */
    public com.galvonex.hamivideo.bean.OrderBean.OrderBeanType orderType;

    public String productTypeOrder;

    public String orderNo;

    public String authNo;

    public String imageUrlOrder;

    public String title1Order;

    public String productId;

    public String startTimeOrder;

    public String endTimeOrder;

    /**
     * Fee, price and amount fields are kept as text, and nothing here does arithmetic on them.
     */
    public String feeOrder;

    public String onlineOrder;
    /** "0" when the order can only be cancelled at a store. No answer field fills it yet, so it stays null. */
    public String onlineCancel;

    public String mainSalesPlanName;

    public String authority;

    public String cTime;

    public String payTime;

    public String serialNo;

    public String sreMark;

    public String subscribeNo;

    public String totalAmount;

    /**
     * A raw List, so any element type fits. toString prints it through the list's own toString
     * inside quotes.
     */
    public List itemInfoList;

    public String authEndTime;

    public String authStartTime;

    public String authStatus;

    public String categoryStyle;

    public String isPurchasable;

    public String listPrice;

    public String penalty;

    /**
     * The output does not follow declaration order. The order and auth fields come first, then
     * salesType through showCardExpiring.
     */
    @Override
    public final String toString() {
        // Null fields, itemInfoList included, print as "null". The labels for id, pos and
        // nextChargeDate have no surrounding quotes, and orderItemInfoSreMark is labelled
        // OrderItemInfoSreMark. Keep this order if anything parses the output.
        StringBuilder builder = (new StringBuilder()).append("OrderBean{productTypeOrder='").append(this.productTypeOrder).append('\'').append(", orderNo='").append(this.orderNo).append('\'').append(", authNo='").append(this.authNo).append('\'').append(", imageUrlOrder='").append(this.imageUrlOrder).append('\'').append(", title1Order='").append(this.title1Order).append('\'').append(", productId='").append(this.productId).append('\'').append(", startTimeOrder='").append(this.startTimeOrder).append('\'').append(", endTimeOrder='").append(this.endTimeOrder).append('\'').append(", feeOrder='").append(this.feeOrder).append('\'').append(", onlineOrder='").append(this.onlineOrder).append('\'').append(", mainSalesPlanName='").append(this.mainSalesPlanName).append('\'').append(", authority='").append(this.authority).append('\'').append(", cTime='").append(this.cTime).append('\'').append(", payTime='").append(this.payTime).append('\'').append(", serialNo='").append(this.serialNo).append('\'').append(", sreMark='").append(this.sreMark).append('\'').append(", subscribeNo='").append(this.subscribeNo).append('\'').append(", totalAmount='").append(this.totalAmount).append('\'').append(", itemInfoList='").append(this.itemInfoList).append('\'').append(", authEndTime='").append(this.authEndTime).append('\'').append(", authStartTime='").append(this.authStartTime).append('\'').append(", authStatus='").append(this.authStatus).append('\'').append(", categoryStyle='").append(this.categoryStyle).append('\'').append(", isPurchasable='").append(this.isPurchasable).append('\'').append(", listPrice='").append(this.listPrice).append('\'').append(", penalty='").append(this.penalty).append('\'').append(", salesType='").append(this.salesType).append('\'').append(", salesPlanId='").append(this.salesPlanId).append('\'').append(", salesPlanName='").append(this.salesPlanName).append('\'').append(", OrderItemInfoSreMark='").append(this.orderItemInfoSreMark).append('\'').append(", vodType='").append(this.vodType).append('\'').append(", id=").append(this.id).append(", pos=").append(this.pos).append(", nextChargeDate=").append(this.nextChargeDate).append(", partCreditCard='").append(this.partCreditCard).append('\'').append(", showCardExpiring='");
        // The builder stops just after the opening quote of showCardExpiring. The value and "'}"
        // passed here finish the text, for example showCardExpiring='Y'}.
        return StringUtils.appendAll(builder, this.showCardExpiring, "'}");
    }
}
