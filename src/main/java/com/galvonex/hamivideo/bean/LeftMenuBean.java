/*
 * Holds one left-menu entry and picks its icon from two flags, focus and subscribed, both false
 * until set; entries sort by displaySequence. The constructor does not set id or view.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

public class LeftMenuBean implements Comparable {
        public String name;
        public String menuId;
        public int id;
        public View view;
        public boolean focus;
        public boolean subscribed;
        public int displaySequence;
        public String productId;
        public int[] resourceId;

        public LeftMenuBean(String name, String menuId, int displaySequence, String productId, int[] resourceId) {
            this.name = name;
            this.menuId = menuId;
            this.displaySequence = displaySequence;
            this.productId = productId;
            this.resourceId = resourceId;
        }

        /**
         * resourceId holds four ids by state: 0 unsubscribed, 1 unsubscribed and focused, 2
         * subscribed, 3 subscribed and focused; e.g. subscribed and unfocused returns
         * resourceId[2]. A null array returns 0, and an array too short for the needed index
         * throws.
         */
        public int getResId() {
            if (resourceId != null) {
                if (subscribed) {
                    if (focus) {
                        return resourceId[3];
                    } else {
                        return resourceId[2];
                    }
                } else {
                    if (focus) {
                        return resourceId[1];
                    } else {
                        return resourceId[0];
                    }
                }
            } else {
                return 0;
            }
        }

        /**
         * Ascending by displaySequence, equal values compare as 0; a non-LeftMenuBean argument
         * throws ClassCastException.
         */
        @Override
        public int compareTo(Object o) {
            LeftMenuBean other = (LeftMenuBean) o;
            if (this.displaySequence > other.displaySequence) {
                return 1;
            } else if (this.displaySequence < other.displaySequence) {
                return -1;
            }
            return 0;
        }
}
