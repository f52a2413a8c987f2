/*
 * Carries one playback description as thirteen string fields. Gson maps the fields by their
 * serialized names, the object travels through a Parcel, and toString renders it as JSON.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

public class PlaybackInfo implements Parcelable {

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("drmType")
    public String drmType;

    @SerializedName("drmDeviceId")
    public String drmDeviceId;

    @SerializedName("vodId")
    public String vodId;

    @SerializedName("appId")
    public String appId;

    @SerializedName("appSecret")
    public String appSecret;

    @SerializedName("vrType")
    public String vrType;

    @SerializedName("vrSrc")
    public String vrSrc;

    @SerializedName("quality")
    public String quality;

    @SerializedName("format")
    public String format;

    @SerializedName("angleType")
    public String angleType;

    @SerializedName("angleId")
    public String angleId;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any field added or moved
     * must change both methods the same way, or the values shift into the wrong fields.
     */
    public PlaybackInfo(Parcel in){
        type = in.readString();
        url = in.readString();
        drmType = in.readString();
        drmDeviceId = in.readString();
        vodId = in.readString();
        appId = in.readString();
        appSecret = in.readString();
        vrType = in.readString();
        vrSrc = in.readString();
        quality = in.readString();
        format = in.readString();
        angleType = in.readString();
        angleId = in.readString();
    }

    /**
     * Leaves every field null.
     */
    public PlaybackInfo() {}

    public String getAngleId() {
        return angleId;
    }

    public String getAngleType() {
        return angleType;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() { 
        return appSecret;
    }

    public String getDrmDeviceId() {
        return drmDeviceId;
    }

    public String getDrmType() {
        return drmType;
    }

    public String getFormat() {
        return format;
    }

    public String getQuality() {
        return quality;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVodId() {
        return vodId;
    }

    public String getVrSrc() {
        return vrSrc;
    }

    public String getVrType() {
        return vrType;
    }

    @Override
    public String toString(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();
        return gson.toJson(this);
    }

    @Override
    public int describeContents() {
        // 0 means the object contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString gives null back, so unset fields survive
        // the round trip.
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(drmType);
        dest.writeString(drmDeviceId);
        dest.writeString(vodId);
        dest.writeString(appId);
        dest.writeString(appSecret);
        dest.writeString(vrType);
        dest.writeString(vrSrc);
        dest.writeString(quality);
        dest.writeString(format);
        dest.writeString(angleType);
        dest.writeString(angleId);

    }

    /**
     * Parcelable classes need this static CREATOR to rebuild objects from a Parcel, either one at
     * a time or as an array.
     */
    public static final Parcelable.Creator<PlaybackInfo> CREATOR = new Parcelable.Creator<PlaybackInfo>(){

        @Override
        public PlaybackInfo createFromParcel(Parcel in) {
            return new PlaybackInfo(in);
        }

        @Override
        public PlaybackInfo[] newArray(int size) {
            return new PlaybackInfo[size];
        }
    };
}
