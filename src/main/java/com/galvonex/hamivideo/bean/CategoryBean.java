/*
 * Holds one category entry: display name, menu id, numeric id, the ChannelAdapter for its channels
 * and list position; the constructor leaves view null.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

import com.galvonex.hamivideo.bufferadapter.ChannelAdapter;

public class CategoryBean {
        public String name;
        public String menuId;
        public int id;
        public ChannelAdapter channelAdapter;
        public int pos;
        public View view;

        public CategoryBean(String name, int id, ChannelAdapter channelAdapter, int pos, String menuId) {
            this.name = name;
            this.id = id;
            this.channelAdapter = channelAdapter;
            this.pos = pos;
            this.menuId = menuId;
        }


}
