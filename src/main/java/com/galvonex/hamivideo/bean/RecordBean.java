/*
 * Holds one viewing-record row: image URL, title, content id, playing time, series number, display
 * volume, product type, content title and product id, plus an id and list position.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

public class RecordBean {
        public String imageUrlRecord;
        public String title1Record;
        public String contentIdRecord;
        public String playingTimeRecord;
        public String seriesNumberRecord;
        public String displayVolumeRecord;
        public String productTypeRecord;
        public String contentTitleRecord;
        public String productIdRecord;
        public int id;
        public int pos;
        public View view;

        /**
         * All values are stored as the strings given, none parsed or checked for null, and view is
         * left null; note that productIdRecord comes after contentTitleRecord in the argument
         * order.
         */
        public RecordBean(String imageUrlRecord, String title1Record, String contentIdRecord, String playingTimeRecord, String seriesNumberRecord, String displayVolumeRecord, String productTypeRecord, String contentTitleRecord,String  productIdRecord, int id, int pos) {
            this.imageUrlRecord = imageUrlRecord;
            this.title1Record = title1Record;
            this.contentIdRecord = contentIdRecord;
            this.playingTimeRecord = playingTimeRecord;
            this.seriesNumberRecord = seriesNumberRecord;
            this.displayVolumeRecord = displayVolumeRecord;
            this.productTypeRecord = productTypeRecord;
            this.contentTitleRecord = contentTitleRecord;
            this.productIdRecord = productIdRecord;
            this.id = id;
            this.pos = pos;
        }

}
