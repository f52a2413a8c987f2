/*
 * Carries a QR token and its timing settings (duration, expiry, retry period and retry limit), all
 * kept as the unparsed strings Gson reads from JSON. The nested Response takes the object under
 * "qrtokenInfo" and, when parcelled, writes it after the OttResponse base fields. Both types are
 * Parcelable and rebuild themselves by reading fields back in the order they were written.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class QRToken implements Parcelable {


    public static class Response extends OttResponse {

        @SerializedName("qrtokenInfo")
        private QRToken qrtokenInfo;

        /**
         * Protected, so only this package and subclasses can call it directly.
         */
        protected Response() {
        }

        public QRToken getQRTokenInfo() {
            return qrtokenInfo;
        }

        public void setQRTokenInfo(QRToken qrtokenInfo) {
            this.qrtokenInfo = qrtokenInfo;
        }

        /**
         * Serializes the whole response to JSON with a new Gson instance on each call, fields
         * inherited from OttResponse included, so the output uses the SerializedName keys rather
         * than the Java field names.
         */
        @Override
        public String toString() {
            Gson gson = new Gson();
            return gson.toJson(this);
        }

        @Override
        public int describeContents() {
            // Defers to OttResponse instead of returning a fixed 0.
            return super.describeContents();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base fields come first; the Parcel constructor calls super(in) before readValue, and
            // the two sequences must match.
            super.writeToParcel(dest, flags);
            // writeValue stores a type tag with the object, so a null token needs no separate
            // presence byte.
            dest.writeValue(this.qrtokenInfo);
        }

        protected Response(Parcel in) {
            super(in);
            // readValue returns whatever writeValue stored at this position, a QRToken or null;
            // QRToken's class loader lets Android find its CREATOR.
            this.qrtokenInfo = (QRToken) in.readValue(QRToken.class.getClassLoader());
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    @SerializedName("qrtoken")
    private String qrtoken;

    /**
     * These timing values stay as the JSON strings; callers must parse them themselves and handle
     * null or non-numeric text.
     */
    @SerializedName("duration")
    private String duration;

    @SerializedName("expireTime")
    private String expireTime;

    @SerializedName("retryPeriod")
    private String retryPeriod;

    @SerializedName("maxRetryTimes")
    private String maxRetryTimes;


    public String getQRToken() {
        return qrtoken;
    }

    public void setQRToken(String qrtoken) {
        this.qrtoken = qrtoken;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getRetryPeriod() {
        return retryPeriod;
    }

    public void setRetryPeriod(String retryPeriod) {
        this.retryPeriod = retryPeriod;
    }

    public String getMaxRetryTimes() {
        return maxRetryTimes;
    }

    public void setMaxRetryTimes(String maxRetryTimes) {
        this.maxRetryTimes = maxRetryTimes;
    }

    @Override
    public String toString() {
        return "QRTokenInfo{" +
                "qrtoken='" + qrtoken + '\'' +
                ", duration='" + duration + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", retryPeriod='" + retryPeriod + '\'' +
                ", maxRetryTimes='" + maxRetryTimes + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the constructor's reads below, one string per field.
        dest.writeString(this.qrtoken);
        dest.writeString(this.duration);
        dest.writeString(this.expireTime);
        dest.writeString(this.retryPeriod);
        dest.writeString(this.maxRetryTimes);
    }

    protected QRToken(Parcel in) {
        this.qrtoken = in.readString();
        this.duration = in.readString();
        this.expireTime = in.readString();
        this.retryPeriod = in.readString();
        this.maxRetryTimes = in.readString();
    }

    public static final Creator<QRToken> CREATOR = new Creator<QRToken>() {
        @Override
        public QRToken createFromParcel(Parcel source) {
            return new QRToken(source);
        }

        @Override
        public QRToken[] newArray(int size) {
            return new QRToken[size];
        }
    };

    public QRToken() {}
}
