/*
 * Server response with a return code, message, action list and cache-control value, filled by Gson
 * through the SerializedName keys and passed between Android components as a Parcelable. The
 * Parcel constructor must read fields in exactly the order writeToParcel writes them: code,
 * message, a presence byte with the list, then cacheControl.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OttResponse implements Parcelable {

    /**
     * These keys match the SerializedName values on code and message below.
     */
    public static final String CODE = "returnCode";
    public static final String MESSAGE = "returnMessage";

    @SerializedName("returnCode")
    private String code;
    @SerializedName("returnMessage")
    private String message;
    @SerializedName("actionList")
    private List<OttAction> actionList;
    @SerializedName("Cache-Control")
    private String cacheControl;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<OttAction> getActionList() {
        return actionList;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static final Creator<OttResponse> CREATOR = new Creator<OttResponse>() {
        @Override
        public OttResponse createFromParcel(Parcel in) {
            return new OttResponse(in);
        }

        @Override
        public OttResponse[] newArray(int size) {
            return new OttResponse[size];
        }
    };

    @Override
    public String toString() {
        return "OttResponse{" +
                "code='" + code +
                "', message='" + message +
                "', actionList='" + actionList +
                "', cacheControl='" + cacheControl + "'" +
                '}';
    }

    public OttResponse(Parcel in) {
        code = in.readString();
        message = in.readString();
        // The presence byte keeps a null list distinct from an empty one: 1 means a list follows,
        // and any other value restores null.
        if (in.readByte() == 0x01) {
            actionList = new ArrayList<>();
            in.readList(actionList, OttAction.class.getClassLoader());
        } else {
            actionList = null;
        }
        cacheControl = in.readString();
    }

    public OttResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
        if (actionList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // Elements go through writeList, so OttAction items must be types a Parcel can write,
            // and the reader rebuilds them with OttAction's class loader.
            dest.writeList(actionList);
        }
        dest.writeString(cacheControl);
    }
}
