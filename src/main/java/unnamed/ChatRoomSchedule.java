package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A chat room of the bullet screen, open for one channel from startTime to endTime (epoch
 * seconds).
 */
public class ChatRoomSchedule {
    @SerializedName("chatRoomId")
    private String chatRoomId;
    @SerializedName("contentPk")
    private String contentPk;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("endTime")
    private String endTime;

    public String getChatRoomId() {
        return chatRoomId;
    }

    /**
     * True when the room belongs to contentPk and is open now. Missing times leave that side open.
     */
    public boolean isValid(String contentPk) {
        if (this.contentPk != null && !this.contentPk.equals(contentPk)) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000;
        try {
            if (startTime != null && !startTime.isEmpty() && now < Long.parseLong(startTime)) {
                return false;
            }
            if (endTime != null && !endTime.isEmpty() && now > Long.parseLong(endTime)) {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * The getChatRoomScheduleList answer.
     */
    public static class ListResponse extends OttResponse {
        @SerializedName("chatRoomSchedule")
        private List<ChatRoomSchedule> chatRoomScheduleList;

        public List<ChatRoomSchedule> getChatRoomScheduleList() {
            return chatRoomScheduleList;
        }
    }
}
