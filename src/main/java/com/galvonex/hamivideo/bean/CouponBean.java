/*
 * Holds one coupon event row: event name, redeem code and redeem time as single strings, plus
 * arrays of coupon names, descriptions, start times and end times, with an id and list position.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

public class CouponBean {
        public String eventNameCoupon;
        public String redeemCodeCoupon;
        public String redeemTimeCoupon;
        public String nameCoupon[];
        public String descriptionCoupon[];
        public String startTimeCoupon[];
        public String endTimeCoupon[];
        public int id;
        public int pos;
        public View view;

        /**
         * The arrays are stored by reference, not copied, and nothing here checks that their
         * lengths match; view stays null.
         */
        public CouponBean(String eventNameCoupon, String redeemCodeCoupon, String redeemTimeCoupon, String[] nameCoupon, String[] descriptionCoupon, String[] startTimeCoupon, String[] endTimeCoupon, int id, int pos) {

            this.eventNameCoupon = eventNameCoupon;
            this.redeemCodeCoupon = redeemCodeCoupon;
            this.redeemTimeCoupon = redeemTimeCoupon;
            this.nameCoupon = nameCoupon;
            this.descriptionCoupon = descriptionCoupon;
            this.startTimeCoupon = startTimeCoupon;
            this.endTimeCoupon = endTimeCoupon;
            this.id = id;
            this.pos = pos;
        }


}
