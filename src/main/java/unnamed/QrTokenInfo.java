/*
 * Holds QR token data filled by Gson: the token with its duration, expiry, retry period and retry
 * limit, all kept as strings as received. It travels between components as a Parcelable, with the
 * constructor reading fields in the order writeToParcel writes them. The nested TokenResult adds
 * two such objects, under the JSON keys qrtokenInfo and tokenInfo, to the OttResponse fields and
 * writes the parent's fields first.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class QrTokenInfo implements Parcelable {
    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Creator<QrTokenInfo> CREATOR = new Creator<QrTokenInfo>() {
        @Override
        public QrTokenInfo createFromParcel(Parcel in) {
            return new QrTokenInfo(in);
        }

        @Override
        public QrTokenInfo[] newArray(int size) {
            return new QrTokenInfo[size];
        }
    };
    @SerializedName("qrtoken")
    private String qrtoken;
    @SerializedName("duration")
    private String duration;
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("retryPeriod")
    private String retryPeriod;
    @SerializedName("maxRetryTimes")
    private String maxRetryTimes;

    /**
     * Order must match writeToParcel: qrtoken, duration, expireTime, retryPeriod, maxRetryTimes.
     */
    public QrTokenInfo(Parcel in) {
        qrtoken = in.readString();
        duration = in.readString();
        expireTime = in.readString();
        retryPeriod = in.readString();
        maxRetryTimes = in.readString();
    }

    /**
     * Leaves every field null until the setters or Gson fill them.
     */
    public QrTokenInfo() {}

    public String getDuration() {
        return duration;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getMaxRetryTimes() {
        return maxRetryTimes;
    }

    public String getQRToken() {
        return qrtoken;
    }

    public String getRetryPeriod() {
        return retryPeriod;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setMaxRetryTimes(String maxRetryTimes) {
        this.maxRetryTimes = maxRetryTimes;
    }

    public void setQRToken(String qrtoken) {
        this.qrtoken = qrtoken;
    }

    public void setRetryPeriod(String retryPeriod) {
        this.retryPeriod = retryPeriod;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("QRTokenInfo{qrtoken='");
        builder.append(this.qrtoken);
        builder.append("', duration='");
        builder.append(this.duration);
        builder.append("', expireTime='");
        builder.append(this.expireTime);
        builder.append("', retryPeriod='");
        builder.append(this.retryPeriod);
        builder.append("', maxRetryTimes='");
        // The last value and the closing quote and brace go through StringUtils.appendAll, whose
        // result is returned.
        return StringUtils.appendAll(builder, this.maxRetryTimes, "'}");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(qrtoken);
        dest.writeString(duration);
        dest.writeString(expireTime);
        dest.writeString(retryPeriod);
        dest.writeString(maxRetryTimes);
    }

    public static class TokenResult extends OttResponse {

        /**
         * Rebuilds a TokenResult through its Parcel constructor, which reads the OttResponse
         * fields before the two nested tokens.
         */
        public static final Creator<TokenResult> CREATOR = new Creator<TokenResult>() {
            @Override
            public QrTokenInfo.TokenResult createFromParcel(Parcel in) {
                return new TokenResult(in);
            }

            @Override
            public QrTokenInfo.TokenResult[] newArray(int size) {
                return new QrTokenInfo.TokenResult[size];
            }
        };
        @SerializedName("qrtokenInfo")
        private QrTokenInfo qrtokenInfo;
        @SerializedName("tokenInfo")
        private QrTokenInfo tokenInfo;

        /**
         * Parent fields are read first, matching super.writeToParcel. readValue uses QrTokenInfo's
         * class loader to rebuild each nested object, and either may come back null.
         */
        public TokenResult(Parcel in) {
            super(in);
            qrtokenInfo = (QrTokenInfo) in.readValue(QrTokenInfo.class.getClassLoader());
            tokenInfo = (QrTokenInfo) in.readValue(QrTokenInfo.class.getClassLoader());
        }

        public TokenResult() {}

        @Override
        public int describeContents() {
            return super.describeContents();
        }

        /**
         * Returns the object from the tokenInfo JSON key; getQRTokenInfo returns the one from
         * qrtokenInfo.
         */
        public QrTokenInfo getOrderQRTokenInfo() {
            return tokenInfo;
        }

        public QrTokenInfo getQRTokenInfo() {
            return qrtokenInfo;
        }

        public void setOrderQRTokenInfo(QrTokenInfo tokenInfo) {
            this.tokenInfo = tokenInfo;
        }

        public void setQRTokenInfo(QrTokenInfo qrtokenInfo) {
            this.qrtokenInfo = qrtokenInfo;
        }

        @Override
        public String toString() {
            // Gson output uses the SerializedName keys and includes both nested objects.
            return new Gson().toJson(this);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the parent's fields before the two nested values; writeValue accepts null,
            // which readValue returns as null.
            super.writeToParcel(dest, flags);
            dest.writeValue(qrtokenInfo);
            dest.writeValue(tokenInfo);
        }
    }
}
