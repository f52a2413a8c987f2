/*
 * A subscription record that Gson fills from the @SerializedName keys, plus a nested response
 * type. The response carries a list of these records with a count and flags, on top of
 * OttResponse's fields. Both classes are Parcelable, and each Parcel constructor must read in
 * exactly the order its writeToParcel writes. The nested class writes its parent's fields first,
 * and toString on either class gives the Gson JSON form.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MessageSubscription implements Parcelable {

    @SerializedName("recordId")
    private String recordId;
    @SerializedName("targetType")
    private String targetType;
    @SerializedName("targetId")
    private String targetId;
    @SerializedName("eventId")
    private String eventId;

    public String getRecordId() {
        return recordId;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getEventId() {
        return eventId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order recordId, targetType, targetId, eventId must match the Parcel constructor
        // below; reordering one side swaps the four strings.
        dest.writeString(recordId);
        dest.writeString(targetType);
        dest.writeString(targetId);
        dest.writeString(eventId);
    }

    @SuppressWarnings("unused")
    public static final Creator<MessageSubscription> CREATOR = new Creator<MessageSubscription>() {
        @Override
        public MessageSubscription createFromParcel(Parcel in) {
            return new MessageSubscription(in);
        }

        @Override
        public MessageSubscription[] newArray(int size) {
            return new MessageSubscription[size];
        }
    };

    /**
     * Reads the four strings in the order writeToParcel wrote them; a null string comes back as
     * null.
     */
    public MessageSubscription(Parcel in) {
        recordId = in.readString();
        targetType = in.readString();
        targetId = in.readString();
        eventId = in.readString();
    }

    /**
     * Response wrapper whose data key holds the subscription list; count is kept as a String, not
     * a number.
     */
    public static class MessageSubscriptionResponse extends OttResponse {

        @SerializedName("data")
        private List<MessageSubscription> messageSubscriptionList;
        @SerializedName("count")
        private String count;
        @SerializedName("recordId")
        private String recordId;
        @SerializedName("requireProduct")
        private String requireProduct;

        public List<MessageSubscription> getMessageSubscriptionList() {
            return messageSubscriptionList;
        }

        public String getCount() {
            return count;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRequireProduct() {
            return requireProduct;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        /**
         * super(in) must run first because the parent's fields come first in the parcel. Then
         * count, list, recordId and requireProduct follow the write order in writeToParcel, not
         * the field declaration order.
         */
        public MessageSubscriptionResponse(Parcel in) {
            super(in);
            count = in.readString();
            // readList appends into an existing list, so a fresh ArrayList is made first; the
            // class loader lets each element be rebuilt as a MessageSubscription.
            messageSubscriptionList = new ArrayList<>();
            in.readList(messageSubscriptionList, MessageSubscription.class.getClassLoader());
            recordId = in.readString();
            requireProduct = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the parent's fields first, mirroring super(in) in the constructor; writeList
            // writes each element as a parcelable value.
            super.writeToParcel(dest, flags);
            dest.writeString(count);
            dest.writeList(messageSubscriptionList);
            dest.writeString(recordId);
            dest.writeString(requireProduct);
        }

        @SuppressWarnings("unused")
        public static final Creator<MessageSubscriptionResponse> CREATOR = new Creator<MessageSubscriptionResponse>() {
            @Override
            public MessageSubscriptionResponse createFromParcel(Parcel in) {
                return new MessageSubscriptionResponse(in);
            }

            @Override
            public MessageSubscriptionResponse[] newArray(int size) {
                return new MessageSubscriptionResponse[size];
            }
        };
    }
}
