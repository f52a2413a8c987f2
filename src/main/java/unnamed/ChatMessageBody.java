package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The body of a bullet-screen chat message: its text, its type (1 text) and the sender's role.
 */
public class ChatMessageBody {
    @SerializedName("messageContent")
    private String messageContent;
    @SerializedName("messageType")
    private int messageType;
    @SerializedName("role")
    private int role;

    public String getMessageContent() {
        return messageContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getRole() {
        return role;
    }
}
