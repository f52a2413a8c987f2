/*
 * Holds one name and value row of member information with an id and list position; view starts
 * null.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

public class MemberInfoBean {
        public String name;
        public String value;
        public int id;
        public int pos;
        public View view;

        public MemberInfoBean(String name, String value, int id, int pos) {
            this.name = name;
            this.value = value;
            this.id = id;
            this.pos = pos;
        }


}
