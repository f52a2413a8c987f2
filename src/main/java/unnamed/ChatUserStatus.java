/*
 * Response model holding a chat user status refresh cycle, filled from JSON by Gson under the key
 * chatUserStatusRefreshCycle. It crosses a parcel after the OttResponse fields, and the
 * constructor reads it back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ChatUserStatus extends OttResponse {
    public static final Parcelable.Creator<ChatUserStatus> CREATOR = new Creator<ChatUserStatus>() {
        @Override
        public ChatUserStatus createFromParcel(Parcel source) {
            return new ChatUserStatus(source);
        }

        @Override
        public ChatUserStatus[] newArray(int size) {
            return new ChatUserStatus[size];
        }
    };
    @SerializedName("chatUserStatusRefreshCycle")
    private String chatUserStatusRefreshCycle;

    public ChatUserStatus(Parcel in) {
        super(in);
        chatUserStatusRefreshCycle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(chatUserStatusRefreshCycle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getChatUserStatusRefreshCycle() {
        return chatUserStatusRefreshCycle;
    }

    /**
     * Multiplies the parsed value by 1000, e.g. "30" gives 30000; a null or non-numeric value
     * makes Integer.parseInt throw NumberFormatException.
     */
    public int getChatUserStatusRefreshCycleInt() {
        return Integer.parseInt(chatUserStatusRefreshCycle) * 1000;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
