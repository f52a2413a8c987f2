/*
 * A Parcelable response message that adds a deleteRecordId to the fields of OttResponse. Writing
 * puts the parent's fields first and the id after them, and the Parcel constructor reads them back
 * in that same order. toString renders the object as JSON with Gson.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DeleteRecordMessage extends OttResponse {

    /**
     * Gson maps this field to the JSON key deleteRecordId.
     */
    @SerializedName("deleteRecordId")
    private String deleteRecordId;

    public DeleteRecordMessage(Parcel in) {
        super(in);
        // This read must follow super(in), matching the order writeToParcel uses. Reordering
        // either side misreads the parcel.
        this.deleteRecordId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deleteRecordId);
    }

    public static final Parcelable.Creator<DeleteRecordMessage> CREATOR = new Parcelable.Creator<DeleteRecordMessage>() {
        @Override
        public DeleteRecordMessage createFromParcel(Parcel in) {
            return new DeleteRecordMessage(in);
        }

        @Override
        public DeleteRecordMessage[] newArray(int size) {
            return new DeleteRecordMessage[size];
        }
    };

    public String getDeleteRecordId() {
        return deleteRecordId;
    }

    public void setDeleteRecordId(String deleteRecordId) {
        this.deleteRecordId = deleteRecordId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and Gson includes the fields inherited from
        // OttResponse.
        return new Gson().toJson(this);
    }
}
