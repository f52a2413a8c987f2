package com.galvonex.hamivideo.bean;

import android.view.View;

/**
 * One purchase row. Dates and fee are kept as received strings. The six leading strings are
 * positional, so their order must match.
 */
public class OrderBean {
        public String productTypeOrder;
        public String imageUrlOrder;
        public String title1Order;
        public String startTimeOrder;
        public String endTimeOrder;
        public String feeOrder;
        public int id;
        public int pos;
        public View view;

        public OrderBean(String productTypeOrder, String imageUrlOrder, String title1Order, String startTimeOrder, String endTimeOrder, String feeOrder, int id, int pos) {
            this.productTypeOrder = productTypeOrder;
            this.imageUrlOrder = imageUrlOrder;
            this.title1Order = title1Order;
            this.startTimeOrder = startTimeOrder;
            this.endTimeOrder = endTimeOrder;
            this.feeOrder = feeOrder;
            this.id = id;
            this.pos = pos;
        }

    /**
     * How an order row stands in its order: the only product, or the first or a later product of a
     * package.
     */
    public enum OrderBeanType {
        SINGLE_PRODUCT, PACKAGE_PRODUCT_PARENT, PACKAGE_PRODUCT_ITEM
    }
}
