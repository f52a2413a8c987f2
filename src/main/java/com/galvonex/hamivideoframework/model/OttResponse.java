/*
 * Models the status part of a server reply: a returnCode and returnMessage pair parsed by Gson,
 * plus a Code table of known code strings to compare against. Subclasses add payload fields and
 * extend its Parcel format by calling this class's Parcel constructor and writeToParcel first, so
 * code and message always lead the data.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class OttResponse implements Parcelable {

    /**
     * Interface fields are implicitly public, static and final; the lists come from Arrays.asList
     * and are fixed-size, so adding or removing an element throws.
     */
    public static interface Code {
        static final String SUCCESS = "1";

        /**
         * The same strings also appear as single constants below and again in REDIRECT_ERROR, so a
         * code changed here must be changed in those places too.
         */
        static final List<String> SESSION_ERROR = Arrays.asList(
                "07003-003",
                "201",
                "07002-003",
                "06005-003",
                "06001-003",
                "-003",
                "06001-103",
                "01003-101"
        );

        static final List<String> AUTHORIZATION_ERROR = Arrays.asList("06001-107");

        static final List<String> APP_ERROR = Arrays.asList(
                "1701-001", "1701-002"
        );

        /**
         * Holds every entry of SESSION_ERROR, AUTHORIZATION_ERROR and APP_ERROR, plus BUSY,
         * USER_NOT_FOUND and ACCESS_HOLLEYWOOD; it is written out rather than built from those
         * lists, so it stays their union only while edits keep them in step.
         */
        static final List<String> REDIRECT_ERROR = Arrays.asList(
                "07003-003",
                "201",
                "07002-003",
                "06005-003",
                "06001-003",
                "-003",
                "06001-103",
                "06001-107",
                "01003-101",
                "1701-001",
                "1701-002",
                "00000-997",
                "07006-101",
                "06001-112"
        );

        static final String INVALID_DEVICE_PATTERN = "-003";
        static final String INVALID_DEVICE = "06005-003";
        static final String INVALID_DEVICE2 = "06001-003";
        static final String INVALID_IP = "06001-103";
        static final String INVALID_SESSION_ID = "07003-003";
        static final String INVALID_SESSION_ID2 = "201";
        static final String INVALID_SESSION_ID3 = "07002-003";
        static final String NEED_RELOGIN = "01003-101";

        static final String ACCESS_HOLLEYWOOD = "06001-112";
        static final String ACCESS_HOLLEYWOOD2 = "06006-102";
        static final String API_VERSION_ERROR = "07003-001";
        static final String LOGIN_DEVICE_LIMIT = "2";
        static final String BUSY = "00000-997";

        static final String EXCEED_COLLECTION_LIMIT = "07003-102";

        static final String ALREADY_FAVORITE = "07003-103";

        static final String UNKNOWN_ERROR = "07003-999";

        static final String NEED_APP_UPDATE = "1701-001";
        static final String NEED_APP_UPDATE2 = "1701-002";

        static final String NEED_SUBSCRIBE = "06001-107";

        static final String USER_NOT_FOUND = "07006-101";

        static final String SETTING_ERROR = "07003-101";

        static final String CHECKSUM_OR_PARAMETER_ERROR = "07003-002";
    }

    /**
     * Used both as the SerializedName keys below and as public names, so code that reads the raw
     * JSON uses the same key strings Gson does.
     */
    public static final String CODE = "returnCode";
    public static final String MESSAGE = "returnMessage";

    @SerializedName((CODE))
    private String code;

    @SerializedName((MESSAGE))
    private String message;

    public OttResponse() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "OttResponse{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Reads code then message, mirroring writeToParcel; a subclass reading its own fields must
     * call this first so the cursor sits past these two strings.
     */
    protected OttResponse(Parcel in) {
        code = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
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
}
