/*
 * Models a playback response that extends OttResponse; Gson fills the content URL, its encryption
 * type and details, a bookmark, ad and licence flags, usage rules, a list of ContentURLInfo
 * entries and opening/ending info. getPreviousSession turns the string bookmark into a millisecond
 * offset, and hasDeviceId and getDeviceId read the device id out of the nested EncryptInfo. When
 * parcelling, writeToParcel and the Parcel constructor must visit the parent's fields and then
 * these nine fields in the same order, because a Parcel is read positionally.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.util.ValueParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentUrl extends OttResponse {
    /**
     * Milliseconds per second, used to scale the bookmark.
     */
    private static final int ONE_SECOND = 1000;

    @SerializedName("contentURL")
    private String url;
    @SerializedName("urlEncryptType")
    private String encryptType;
    @SerializedName("urlEncryptInfo")
    private EncryptInfo encryptInfo;
    @SerializedName("bookmark")
    private String bookmark;
    @SerializedName("adDisplay")
    private String adDisplay;
    @SerializedName("playingLicense")
    private String playingLicense;
    @SerializedName("usageRule")
    private usageRule usageRule;
    @SerializedName("contentURLInfo")
    public List<ContentURLInfo> contentURLInfo;
    @SerializedName("openingEndingInfo")
    public VodOpeningEndingInfo vodOpeningEndingInfo;


    public ContentUrl() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEncryptType() {
        return encryptType;
    }

    public void setEncryptType(String encryptType) {
        this.encryptType = encryptType;
    }

    public EncryptInfo getEncryptInfo() {
        return encryptInfo;
    }

    public void setEncryptInfo(EncryptInfo encryptInfo) {
        this.encryptInfo = encryptInfo;
    }

    public String getBookmark() {
        return bookmark;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }

    /**
     * Returns 0 when bookmark is null or empty; otherwise the bookmark is parsed as whole seconds
     * and scaled to milliseconds, so a bookmark of "90" gives 90 * 1000 = 90000.
     */
    public long getPreviousSession() {
        long previousSession = 0;
        if (!TextUtils.isEmpty(bookmark)) {
            previousSession = ValueParser.parseLong(bookmark) * ONE_SECOND;
        }
        return previousSession;
    }


    public String getAdDisplay() {
        return adDisplay;
    }

    public void setAdDisplay(String adDisplay) {
        this.adDisplay = adDisplay;
    }

    public String getPlayingLicense() {
        return playingLicense;
    }

    public void setPlayingLicense(String playingLicense) {
        this.playingLicense = playingLicense;
    }

    public usageRule getusageRule() {
        return usageRule;
    }

    public void setusageRule(usageRule usageRule) {
        this.usageRule = usageRule;
    }

    public VodOpeningEndingInfo getVodOpeningEndingInfo() {
        return vodOpeningEndingInfo;
    }

    public void seVodOpeningEndingInfo(VodOpeningEndingInfo vodOpeningEndingInfo) {
        this.vodOpeningEndingInfo = vodOpeningEndingInfo;
    }

    /**
     * True only when encryptInfo exists and its device id is neither null nor empty; getDeviceId
     * relies on this check so it never dereferences a null encryptInfo.
     */
    public boolean hasDeviceId() {
        return encryptInfo != null && !TextUtils.isEmpty(encryptInfo.getDeviceId());
    }

    public String getDeviceId() {
        // Returns an empty string rather than null when no device id is available.
        return hasDeviceId() ? encryptInfo.getDeviceId() : "";
    }

    @Override
    public String toString() {
        return "ContentUrl{" +
            "url='" + url + '\'' +
            ", encryptType='" + encryptType + '\'' +
            ", encryptInfo=" + encryptInfo +
            ", bookmark='" + bookmark + '\'' +
            ", adDisplay='" + adDisplay + '\'' +
            ", playingLicense='" + playingLicense + '\'' +
            ", usageRule='" + usageRule + '\'' +
            ", contentURLInfo='" + contentURLInfo + '\'' +
            ", vodOpeningEndingInfo='" + vodOpeningEndingInfo + '\'' +
            '}' + " " + super.toString();
    }

    protected ContentUrl(Parcel in) {
        super(in);
        url = in.readString();
        encryptType = in.readString();
        // writeValue and readValue tag each object with its type, so a null encryptInfo or
        // vodOpeningEndingInfo is written and read back as null.
        encryptInfo = (EncryptInfo) in.readValue(EncryptInfo.class.getClassLoader());
        bookmark = in.readString();
        adDisplay = in.readString();
        playingLicense = in.readString();
        // If reading usageRule throws, the stack trace is printed and the field keeps its default
        // null before reading moves on to the list.
        try {
            usageRule = (usageRule) in.readValue(usageRule.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new list is always created before readList fills it, so contentURLInfo is never null
        // after unparcelling.
        contentURLInfo = new ArrayList<>();
        in.readList(contentURLInfo, ContentURLInfo.class.getClassLoader());
        vodOpeningEndingInfo = (VodOpeningEndingInfo) in.readValue(VodOpeningEndingInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(url);
        dest.writeString(encryptType);
        dest.writeValue(encryptInfo);
        dest.writeString(bookmark);
        dest.writeString(adDisplay);
        dest.writeString(playingLicense);
        try {
            dest.writeValue(usageRule);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dest.writeList(contentURLInfo);
        dest.writeValue(vodOpeningEndingInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ContentUrl> CREATOR = new Parcelable.Creator<ContentUrl>() {
        @Override
        public ContentUrl createFromParcel(Parcel in) {
            return new ContentUrl(in);
        }

        @Override
        public ContentUrl[] newArray(int size) {
            return new ContentUrl[size];
        }
    };

    /**
     * Interface fields are implicitly public static final, so these codes can be compared with the
     * urlEncryptType string returned by getEncryptType.
     */
    public interface EncryptType {
        String CLEAR = "cl";
        String AES128 = "ae";
        String VERIMATRIX = "vx";
        String WIDEVINE = "wv";
    }

}
