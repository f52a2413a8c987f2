/*
 * Parcelable, Gson-mapped record of one feed item: product id, type, deep link, series name,
 * episode and season. The Parcel constructor and writeToParcel must handle the fields in the same
 * order. getFeedWatchNextType turns the feedType string into an int code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeedInfo implements Parcelable {
    public static final Creator<FeedInfo> CREATOR = new Creator() {
        @Override // android.os.Parcelable.Creator
        public FeedInfo createFromParcel(Parcel in) {
            return new FeedInfo(in);
        }

        @Override // android.os.Parcelable.Creator
        public FeedInfo[] newArray(int size) {
            return new FeedInfo[size];
        }
    };
    /**
     * Value that getFeedWatchNextType returns for an unrecognised feed type; it is neither written
     * to nor read from the parcel.
     */
    int NULL_TYPE = -1;
    @SerializedName("deepLink")
    DeepLink deepLink;
    @SerializedName("episodeNumber")
    String episodeNumber;
    @SerializedName("feedProductId")
    String feedProductId;
    @SerializedName("feedType")
    String feedType;
    @SerializedName("seasonNumber")
    String seasonNumber;
    @SerializedName("seriesName")
    String seriesName;

    /**
     * Reads the fields in the same order writeToParcel writes them: product id, type, deep link,
     * series name, episode, season. If only one side changes, every later field is read into the
     * wrong place.
     */
    public FeedInfo(Parcel in) {
        this.feedProductId = in.readString();
        this.feedType = in.readString();
        // deepLink may be null. readValue uses DeepLink's class loader to rebuild it.
        this.deepLink = (DeepLink) in.readValue(DeepLink.class.getClassLoader());
        this.seriesName = in.readString();
        this.episodeNumber = in.readString();
        this.seasonNumber = in.readString();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public DeepLink getDeepLink() {
        return this.deepLink;
    }

    public String getEpisodeNumber() {
        return this.episodeNumber;
    }

    public String getFeedProductId() {
        return this.feedProductId;
    }

    public String getFeedType() {
        return this.feedType;
    }

    /**
     * Maps "Movie" to 0, "TVSeries" to 1 and "TVEpisode" to 3. Any other value gives NULL_TYPE
     * (-1). The match is exact and case-sensitive, so "movie" gives -1.
     */
    public int getFeedWatchNextType() {
        String feedType = this.feedType;
        // A null feedType throws NullPointerException here, the same failure a switch on a null
        // string would give.
        feedType.getClass();
        switch (feedType) {
            case "TVEpisode":
                return 3;
            case "Movie":
                return 0;
            case "TVSeries":
                return 1;
            default:
                return this.NULL_TYPE;
        }
    }

    public String getSeasonNumber() {
        return this.seasonNumber;
    }

    public String getSeriesName() {
        return this.seriesName;
    }

    @Override // java.lang.Object
    public String toString() {
        return "FeedInfo{feedProductId='" + this.feedProductId + "', feedType=" + this.feedType + ", deepLink=" + this.deepLink + ", seriesName=" + this.seriesName + ", episodeNumber=" + this.episodeNumber + ", seasonNumber=" + this.seasonNumber + '}';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.feedProductId);
        dest.writeString(this.feedType);
        dest.writeValue(this.deepLink);
        dest.writeString(this.seriesName);
        dest.writeString(this.episodeNumber);
        dest.writeString(this.seasonNumber);
    }
}
