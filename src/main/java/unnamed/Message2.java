/*
 * Holds one message as Gson maps it from JSON keys such as msgId and msgDateTime, and carries it
 * between Android components as a Parcelable. All thirteen fields are strings; the Parcel
 * constructor and writeToParcel must read and write them in the same order. The dateTime text is
 * parsed with DATETIME_PATTERN and reformatted with MESSAGE_PATTERN for display. The nested
 * MessageResponse wraps a count and two message lists taken from the keys message and messages,
 * and appends its own data after OttResponse's in the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class Message2 implements Parcelable {

    /**
     * Joda-Time pattern for the incoming text: four-digit year, month and day separated by
     * hyphens, then 24-hour time with seconds; MESSAGE_PATTERN drops the seconds and writes the
     * year, then month/day.
     */
    private static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String MESSAGE_PATTERN = "yyyy MM/dd HH:mm";

    public static final String[] Types = {"1", "2"};

    /**
     * Gson fills these private fields by reflection using the serialized names, so renaming a Java
     * field does not change the JSON mapping.
     */
    @com.google.gson.annotations.SerializedName(value = "msgId")
    private String id;

    @com.google.gson.annotations.SerializedName(value = "msgType")
    private String type;

    @com.google.gson.annotations.SerializedName(value = "msgTitle")
    private String title;

    @com.google.gson.annotations.SerializedName(value = "msgContent")
    private String content;

    @com.google.gson.annotations.SerializedName(value = "msgDateTime")
    private String dateTime;

    @com.google.gson.annotations.SerializedName(value = "note")
    private String note;

    @com.google.gson.annotations.SerializedName(value = "status")
    private String status;

    @com.google.gson.annotations.SerializedName(value = "iconImageId")
    private String iconImageId;   /*icon圖片id*/

    @com.google.gson.annotations.SerializedName(value = "deliveryId")
    private String deliveryId;   /*推播Id*/

    @com.google.gson.annotations.SerializedName(value = "actionType")
    private String actionType;   /*推播後執行動作*/

    @com.google.gson.annotations.SerializedName(value = "paramName")
    private String paramName;   /*參數名稱*/

    @com.google.gson.annotations.SerializedName(value = "paramContent")
    private String paramContent;   /*參數內容*/

    @com.google.gson.annotations.SerializedName(value = "paramType")
    private String paramType;   /*參數種類*/

    /**
     * Reads the strings in exactly the order writeToParcel writes them; moving one read on either
     * side would shift every later field.
     */
    public Message2(Parcel in) {
        id = in.readString();
        type = in.readString();
        title = in.readString();
        content = in.readString();
        dateTime = in.readString();
        note = in.readString();
        status = in.readString();
        iconImageId = in.readString();
        deliveryId = in.readString();
        actionType = in.readString();
        paramName = in.readString();
        paramContent = in.readString();
        paramType = in.readString();
    }

    /**
     * Parcel consumers look up this static CREATOR to rebuild single instances and arrays.
     */
    public static final Creator<Message2> CREATOR = new Creator<Message2>() {
        @Override
        public Message2 createFromParcel(Parcel in) {
            return new Message2(in);
        }

        @Override
        public Message2[] newArray(int size) {
            return new Message2[size];
        }
    };

    public String getActionType() {
        return actionType;
    }

    /**
     * Builds a new formatter on each call; any exception, for example from text that does not
     * match the pattern, is printed and yields null.
     */
    public DateTime getAsDateTime() {
        try {
            return DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public String getContent() {
        return content;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public String getIconImageId() {
        return iconImageId;
    }

    public String getId() {
        return id;
    }

    /**
     * Re-renders dateTime in MESSAGE_PATTERN for display. The empty string is returned when
     * dateTime cannot be parsed or the formatting step throws.
     */
    public String getMessageDateTime() {
        try {
            DateTime dateTime = getAsDateTime();
            if (dateTime == null) {
                return "";
            }
            return DateTimeFormat.forPattern(MESSAGE_PATTERN).print(dateTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public String getNote() {
        return note;
    }

    public String getParamContent() {
        return paramContent;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamType() {
        return paramType;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }


    /**
     * Status "1" means read and "0" unread; any other value, null included, makes both isRead and
     * isUnread false.
     */
    public boolean isRead() {
        return "1".equals(status);
    }

    public boolean isUnread() {
        return "0".equals(status);
    }

    public Message2() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializes through Gson, so the output is JSON using the SerializedName keys rather than the
     * Java field names.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(dateTime);
        dest.writeString(note);
        dest.writeString(status);
        dest.writeString(iconImageId);
        dest.writeString(deliveryId);
        dest.writeString(actionType);
        dest.writeString(paramName);
        dest.writeString(paramContent);
        dest.writeString(paramType);
    }

    /**
     * Response body carrying messageCount plus two lists: messages from the JSON key "message" and
     * olympicMessages from the key "messages".
     */
    public static class MessageResponse extends OttResponse {

        @com.google.gson.annotations.SerializedName(value = "messageCount")
        private String messageCount;

        @com.google.gson.annotations.SerializedName(value = "message")
        private List<Message2> messages;

        @com.google.gson.annotations.SerializedName(value = "messages")
        private List<Message2> olympicMessages;

        /**
         * Calls the OttResponse parcel constructor first because writeToParcel writes the parent's
         * data before its own. Each list is preceded by a presence byte: 1 means a list follows
         * and 0 means the field was null, so a null list and an empty list come back as different
         * values.
         */
        public MessageResponse(Parcel in) {
            super(in);

            messageCount = in.readString();
            if (in.readByte() == 1) {
                messages = new ArrayList();
                // readList fills the fresh list, using Message2's class loader to find the
                // Message2 CREATOR.
                in.readList(messages, Message2.class.getClassLoader());
            } else {
                messages = null;
            }

            if (in.readByte() == 1) {
                olympicMessages = new ArrayList();
                in.readList(olympicMessages, Message2.class.getClassLoader());
            } else {
                olympicMessages = null;
            }
        }

        public MessageResponse() {
        }

        public static final Creator<MessageResponse> CREATOR = new Creator<MessageResponse>() {
            @Override
            public MessageResponse createFromParcel(Parcel in) {
                return new MessageResponse(in);
            }

            @Override
            public MessageResponse[] newArray(int size) {
                return new MessageResponse[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public List<Message2> getMessages() {
            return messages;
        }

        public List<Message2> getOlympicMessages() {
            return olympicMessages;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public void setMessages(List<Message2> messages) {
            this.messages = messages;
        }

        public void setOlympicMessages(List<Message2> olympicMessages) {
            this.olympicMessages = olympicMessages;
        }

        /**
         * Nested lists print through Message2.toString, so each message appears as JSON.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "messageCount='" + messageCount + '\'' +
                    ", messages=" + messages +
                    ", olympicMessages=" + olympicMessages +
                    "} " + super.toString();
        }

        /**
         * Mirror of the Parcel constructor: parent data, count, then a presence byte and list for
         * each of the two lists.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeString(messageCount);
            if (messages == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(messages);
            }

            if (olympicMessages == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(olympicMessages);
            }
        }
    }
}
