/*
 * Chat messages and chat-room snapshots, mapped from JSON by Gson and passed between Android
 * components as Parcels. ChatMessage keeps its number, body and time as strings, parsing the
 * number when read and decoding the body as nested JSON on demand. ChatRoomInfo adds room settings
 * and a message list to the shared response type and writes them in a fixed order that its Parcel
 * constructor reads back identically. Its polling period setter normalizes input to a positive
 * number of seconds, defaulting to 60.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ChatMessage implements Parcelable {

    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    @SerializedName("no")
    private String no;

    @SerializedName("message")
    private String message;

    @SerializedName("time")
    private String time;


    /**
     * Reads the strings in the order writeToParcel writes them: no, message, then time.
     */
    public ChatMessage(Parcel in) {
        no = in.readString();
        message = in.readString();
        time = in.readString();
    }

    public String getMessage() {
        return message;
    }

    /**
     * Parses on every call, so a null or non-numeric no throws NumberFormatException.
     */
    public int getNo() {
        return Integer.parseInt(no);
    }

    public String getTime() {
        return time;
    }

    /**
     * Decodes the message text as JSON on every call with a fresh Gson, giving a new body object
     * each time.
     */
    public ChatMessageBody getMessageObj() {
        return new Gson().fromJson(message, ChatMessageBody.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(no);
        dest.writeString(message);
        dest.writeString(time);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class ChatRoomInfo extends OttResponse {

        @SerializedName("timeSlotId")
        private String timeSlotId;

        /**
         * Written to and read from the Parcel right after timeSlotId.
         */
        private String chatRoomMSGPeriod;  //채팅서버 요청 인터발(초단위)

        @SerializedName("chatRoomMessageList")
        private List<ChatMessage> chatRoomMessageList;

        @SerializedName("chatUserNormalMessageCycle")
        private String chatUserNormalMessageCycle;

        @SerializedName("chatUserStickerMessageCycle")
        private String chatUserStickerMessageCycle;

        @SerializedName("maxClientChatMessageHistoryNo")
        private String maxClientChatMessageHistoryNo;

        public ChatRoomInfo() {
        }

        /**
         * Mirrors writeToParcel field by field, with parent fields read first through super(in),
         * so a new field must be added to both methods at the same position.
         */
        public ChatRoomInfo(Parcel in) {
            super(in);
            timeSlotId = in.readString();
            chatRoomMSGPeriod = in.readString();

            // The flag byte keeps a null list distinct from an empty one: 0x01 means a list
            // follows, and any other value leaves the field null.
            if (in.readByte() == 0x01) {
                chatRoomMessageList = new ArrayList<ChatMessage>();
                in.readList(chatRoomMessageList, ChatMessage.class.getClassLoader());
            } else {
                chatRoomMessageList = null;
            }
            chatUserNormalMessageCycle = in.readString();
            chatUserStickerMessageCycle = in.readString();
            maxClientChatMessageHistoryNo = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(timeSlotId);
            dest.writeString(chatRoomMSGPeriod);
            if (chatRoomMessageList == null) {
                dest.writeByte((byte) (0x00));
            } else {
                dest.writeByte((byte) (0x01));
                dest.writeList(chatRoomMessageList);
            }
            dest.writeString(chatUserNormalMessageCycle);
            dest.writeString(chatUserStickerMessageCycle);
            dest.writeString(maxClientChatMessageHistoryNo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChatRoomInfo> CREATOR = new Creator<ChatRoomInfo>() {
            @Override
            public ChatRoomInfo createFromParcel(Parcel in) {
                return new ChatRoomInfo(in);
            }

            @Override
            public ChatRoomInfo[] newArray(int size) {
                return new ChatRoomInfo[size];
            }
        };

        /**
         * Returns the trimmed text after the first '=' only if it parses as a positive int, e.g.
         * "period = 30" gives "30". Inputs such as null, "x=", "x=0", "x=-5" or "x=abc" fall
         * through to "60", and parse errors are caught rather than thrown.
         */
        private static String parsingChatRoomMSGPeriod(String from) {
            if (!TextUtils.isEmpty(from) && from.contains("=")) {
                try {
                    int index = from.indexOf("=") + 1;
                    if (index < from.length()) {
                        String resultText = from.substring(index).trim();
                        if (Integer.parseInt(resultText) > 0) {
                            return resultText;
                        }
                    }
                } catch (Exception ignore) {
                }
            }
            return "60";
        }

        /**
         * 채팅서버 요청 인터발(초단위)
         */
        public String getChatRoomMSGPeriod() {
            return chatRoomMSGPeriod;
        }

        /**
         * 채팅서버 요청 인터발(밀리세컨드)
         */
        public int getChatRoomMSGPeriodInt() {
            // Converts seconds to milliseconds, e.g. "60" gives 60000; throws if the period is
            // null or not an integer.
            return Integer.parseInt(chatRoomMSGPeriod) * 1000;
        }


        /**
         * 채팅메시지 리스트
         */
        public List<ChatMessage> getChatRoomMessageList() {
            return chatRoomMessageList;
        }

        /**
         * Stores the normalized value, so after this call the period is always a positive integer
         * string.
         */
        public void setChatRoomMSGPeriod(String chatRoomMSGPeriod) {
            this.chatRoomMSGPeriod = parsingChatRoomMSGPeriod(chatRoomMSGPeriod);
        }


        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

}
