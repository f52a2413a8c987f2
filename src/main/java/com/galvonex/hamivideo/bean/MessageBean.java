/*
 * Holds one message row: its id, type, time, status, title and body, all as strings, with an id
 * and list position.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

public class MessageBean {
        public String idMessage;
        public String typeMessage;
        public String timeMessage;
        public String statusMessage;
        public String titleMessage;
        public String bodyMessage;
        public int id;
        public int pos;
        public View view;

        /**
         * Strings are stored unparsed; view is not set here and starts null.
         */
        public MessageBean(String idMessage, String typeMessage, String timeMessage, String statusMessage, String titleMessage, String bodyMessage, int id, int pos) {
            this.idMessage = idMessage;
            this.typeMessage = typeMessage;
            this.timeMessage = timeMessage;
            this.statusMessage = statusMessage;
            this.titleMessage = titleMessage;
            this.bodyMessage = bodyMessage;
            this.id = id;
            this.pos = pos;
        }


}
