/*
 * Holds the getProfileInfo answer as Gson fields read by their server keys. Each getter tests its
 * field for null on every call rather than relying on a default set at parse time, so a key the
 * server leaves out still gives callers a string. The outer class cannot be created and only
 * groups the response type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * getProfileInfo: the texts of the profile screens, as the server words them (comment, text1 to
 * text9, button1 to button3, alert1 to alert3). A missing text reads as "".
 */
public final class ProfileApi {
    /**
     * ProfileApi is only a namespace for ProfileResponse.
     */
    private ProfileApi() {
    }

    /** The getProfileInfo answer. */
    public static class ProfileResponse extends OttResponse {
        /**
         * Gson fills each field by its SerializedName key, not by the Java name, so renaming a
         * field keeps parsing intact but changing a key string does not; a key absent from the
         * JSON leaves its field null.
         */
        @SerializedName("comment")
        private String comment;
        @SerializedName("text1")
        private String text1;
        @SerializedName("text2")
        private String text2;
        @SerializedName("text3")
        private String text3;
        @SerializedName("text4")
        private String text4;
        @SerializedName("text5")
        private String text5;
        @SerializedName("text6")
        private String text6;
        @SerializedName("text7")
        private String text7;
        @SerializedName("text8")
        private String text8;
        @SerializedName("text9")
        private String text9;
        @SerializedName("button1")
        private String button1;
        @SerializedName("button2")
        private String button2;
        @SerializedName("button3")
        private String button3;
        @SerializedName("alert1")
        private String alert1;
        @SerializedName("alert2")
        private String alert2;
        @SerializedName("alert3")
        private String alert3;

        /**
         * Only null becomes ""; an empty or blank string from the server comes back as it is, so
         * code that hides an unused text must test isEmpty, not null.
         */
        public String getComment() {
            return comment == null ? "" : comment;
        }

        public String getText1() {
            return text1 == null ? "" : text1;
        }

        public String getText2() {
            return text2 == null ? "" : text2;
        }

        public String getText3() {
            return text3 == null ? "" : text3;
        }

        public String getText4() {
            return text4 == null ? "" : text4;
        }

        public String getText5() {
            return text5 == null ? "" : text5;
        }

        public String getText6() {
            return text6 == null ? "" : text6;
        }

        public String getText7() {
            return text7 == null ? "" : text7;
        }

        public String getText8() {
            return text8 == null ? "" : text8;
        }

        public String getText9() {
            return text9 == null ? "" : text9;
        }

        public String getButton1() {
            return button1 == null ? "" : button1;
        }

        public String getButton2() {
            return button2 == null ? "" : button2;
        }

        public String getButton3() {
            return button3 == null ? "" : button3;
        }

        public String getAlert1() {
            return alert1 == null ? "" : alert1;
        }

        public String getAlert2() {
            return alert2 == null ? "" : alert2;
        }

        public String getAlert3() {
            return alert3 == null ? "" : alert3;
        }
    }
}
