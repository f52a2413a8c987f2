package com.galvonex.hamivideoframework.model;

import com.google.gson.annotations.SerializedName;

/**
 * The smart reminder's texts: a title and the static message texts of its settings.
 */
public class ReminderData {
    @SerializedName("title")
    private String title;
    @SerializedName("staticJsonMessage")
    private StaticJsonMessage staticJsonMessage;

    public String getTitle() {
        return title;
    }

    public StaticJsonMessage getStaticJsonMessage() {
        return staticJsonMessage;
    }

    /**
     * The texts shown for the reminder's time range (3_1), interval (3_3), frequency (4_3) and
     * coverage (6).
     */
    public static class StaticJsonMessage {
        @SerializedName("text3_1")
        private String text3_1;
        @SerializedName("text3_3")
        private String text3_3;
        @SerializedName("text4_3")
        private String text4_3;
        @SerializedName("text6")
        private String text6;

        public String getText3_1() {
            return text3_1;
        }

        public String getText3_3() {
            return text3_3;
        }

        public String getText4_3() {
            return text4_3;
        }

        public String getText6() {
            return text6;
        }
    }
}
