/*
 * Holds the metadata of one video-on-demand title, parsed by Gson from JSON through the
 * @SerializedName keys and passed between Android components as a Parcelable. Most values stay as
 * the raw strings from the response. A few methods derive display values from them: getTotalTime
 * and getLengthText read length as a count of seconds, and getRating(Context) maps the rating code
 * through the nested Rating constants to a localized string. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, with a presence byte before each list, and
 * CREATOR rebuilds instances through that constructor.
 */
package com.galvonex.hamivideoframework.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.R;
import com.galvonex.hamivideoframework.util.ValueParser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VodMetaData implements Parcelable {

    @SerializedName("seriesNumber")
    private String seriesNumber;

    @SerializedName("displayVolume")
    private String displayVolume;

    @SerializedName("description")
    private String description;

    @SerializedName("vodType")
    private String vodType;

    @SerializedName("language")
    private String language;

    @SerializedName("audio")
    private String audio;

    @SerializedName("rating")
    private String rating;

    @SerializedName("length")
    private String length;

    @SerializedName("actors")
    private String actors;

    /**
     * List form of the actors, kept apart from the actors string; this class never derives one
     * from the other.
     */
    @SerializedName("actorsList")
    private List<String> actorsList;

    @SerializedName("director")
    private String director;

    @SerializedName("directorList")
    private List<String> directorList;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("publishYear")
    private String publishYear;

    /**
     * Kept as the int flag from the response; nothing here derives it from the rating code, so
     * each must be set on its own.
     */
    @SerializedName("isAdult")
    private int isAdult;

    /**
     * Read from the JSON key posterURL although the field and its accessors say postUrl, so the
     * field can be renamed only while the annotation keeps the key.
     */
    @SerializedName("posterURL")
    private String postUrl;

    @SerializedName("posterImageId")
    private String postImageId;

    /**
     * The JSON key is spelled venderId; Gson matches on the annotation, not on the field name, and
     * venderName below works the same way.
     */
    @SerializedName("venderId")
    private String vendorId;

    @SerializedName("drmProtect")
    private String drmProtect;

    @SerializedName("category")
    private String category;

    @SerializedName("subcategory")
    private String subcategory;

    @SerializedName("vodLabel")
    private String vodLabel;

    @SerializedName("titleContainsDone")
    private String  titleContainsDone;

    @SerializedName("country")
    private String country;

    @SerializedName("comment")
    private String comment;

    @SerializedName("quality")
    private String quality;

    @SerializedName("venderName")
    private String vendorName;

    /**
     * Filled from the previewInfo key and left null when the key is absent; the parcel code keeps
     * that null instead of turning it into an empty list.
     */
    @SerializedName("previewInfo")
    private List<VodPreview> vodPreviews;

    /**
     * Filled from the vodPosterInfo key; like vodPreviews it can be null, and the parcel code
     * preserves that.
     */
    @SerializedName("vodPosterInfo")
    private List<VodPoster> vodPosters;

    @SerializedName("historyTimes")
    private int historyTimes; //觀看次數

    @SerializedName("thirtydaysTimes")
    private int thirtyDaysTimes; //30天觀看次數

    @SerializedName("weekTimes")
    private int weekTimes; //一週內觀看次數

    @SerializedName("imdbRating")
    private String imdbRating;

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getvodType() {
        return vodType;
    }

    public void setvodType(String vodType) {
        this.vodType = vodType;
    }

    public String getLanguage() {return language;}
    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }


    /**
     * Returns length converted from seconds to milliseconds, e.g. "125" gives 125 * 1000 = 125000.
     * A null or empty length skips parsing and returns 0. Any exception from the parse is printed
     * and also yields 0, so callers cannot tell a bad value from a zero length.
     */
    public long getTotalTime(){
        long duration = 0; // 預設時長
        try{
            if (!TextUtils.isEmpty(length)) {
                duration = ValueParser.parseLong(length) * 1000;
            }
        } catch (Exception exception){
            exception.printStackTrace();
        }

        return duration;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public List<String> getActorsList() {
        return actorsList;
    }

    public void setActorsList(List<String> actorsList) {
        this.actorsList = actorsList;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public List<String> getDirectorList() {
        return directorList;
    }

    public void setDirectorList(List<String> directorList) {
        this.directorList = directorList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPublishYear() {return publishYear;}
    public void setPublishYear(String publishYear) {this.publishYear = publishYear;}

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public String getPostImageId() {
        return postImageId;
    }

    public void setPostImageId(String postImageId) {
        this.postImageId = postImageId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSubcategory() { return subcategory; }

    public void setSubcategory(String subcategory) { this.subcategory = subcategory; }

    /**
     * Unlike most getters here, this turns a null label into "" so callers can use the result
     * without a null check; getTitleContainsDone does the same.
     */
    public String getVodLabel() {
        if (vodLabel == null)
            return "";
        else
            return vodLabel;
    }

    public String getTitleContainsDone() {
        if (titleContainsDone == null)
            return "";
        else
            return titleContainsDone;
    }

    public void setVodLabel(String vodLabel) {
        this.vodLabel = vodLabel;
    }

    public void setTitleContainsDone(String titleContainsDone) {
        this.titleContainsDone = titleContainsDone;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public List<VodPreview> getVodPreviews() {
        return vodPreviews;
    }

    public void setVodPreviews(List<VodPreview> vodPreviews) {
        this.vodPreviews = vodPreviews;
    }

    public List<VodPoster> getVodPosters() {
        return vodPosters;
    }

    public void setVodPosters(List<VodPoster> vodPosters) {
        this.vodPosters = vodPosters;
    }

    public int getHistoryTimes() {
        return historyTimes;
    }

    public void setHistoryTimes(int historyTimes) {
        this.historyTimes = historyTimes;
    }

    public int getThirtyDaysTimes() {
        return thirtyDaysTimes;
    }

    public void setThirtyDaysTimes(int thirtyDaysTimes) {
        this.thirtyDaysTimes = thirtyDaysTimes;
    }

    public int getWeekTimes() {
        return weekTimes;
    }

    public void setWeekTimes(int weekTimes) {
        this.weekTimes = weekTimes;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    /**
     * 回傳無條件進位的影片總時數
     */
    public String getLengthText(){
        int totalTime = 0; // 預設時長

        int minute = 0;
        int second = 0;
        try{
            // No empty check runs before this parse, unlike getTotalTime; if the parse throws,
            // minute is still 0 and the method returns "0".
            totalTime    = ValueParser.parseInt(length);
            // Splits the seconds into whole minutes and a remainder, e.g. 125 gives minute 2 and
            // second 5.
            minute  = totalTime / 60;
            second    = totalTime % 60;

            // 無條件進位
            if (second > 0){
                minute += 1;
            }
        } catch (Exception exception){
            exception.printStackTrace();
        }

        return String.valueOf(minute);
    }


    /**
     * Maps the raw rating code to a localized label from string resources, e.g. "2" (Rating.R6)
     * returns the text of R.string.Rating_R6. A null code becomes "" before the switch, because
     * switching on a null String throws NullPointerException. Null and any code outside the Rating
     * constants return an empty string.
     */
    public String getRating(Context context) {
        String ratingText = "";
        switch (rating == null ? "" : rating){
            case Rating.NONE:
                ratingText = context.getString(R.string.Rating_NONE);
                break;
            case Rating.RG:
                ratingText = context.getString(R.string.Rating_RG);
                break;
            case Rating.R6:
                ratingText = context.getString(R.string.Rating_R6);
                break;
            case Rating.R12:
                ratingText = context.getString(R.string.Rating_R12);
                break;
            case Rating.R18:
                ratingText = context.getString(R.string.Rating_R18);
                break;
            case Rating.ADULT:
                ratingText = context.getString(R.string.Rating_ADULT);
                break;
            case Rating.R15:
                ratingText = context.getString(R.string.Rating_R15);
                break;
        }
        return ratingText;
    }


    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.seriesNumber);
        dest.writeString(this.displayVolume);
        dest.writeString(this.description);
        dest.writeString(this.vodType);
        dest.writeString(this.language);
        dest.writeString(this.audio);
        dest.writeString(this.rating);
        dest.writeString(this.length);
        dest.writeString(this.actors);
        // A 0 or 1 marker goes before each list, so the reader can restore null instead of
        // creating an empty list.
        if (actorsList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.actorsList);
        }
        dest.writeString(this.director);
        if (directorList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.directorList);
        }
        dest.writeString(this.subtitle);
        dest.writeString(this.publishYear);
        dest.writeInt(this.isAdult);
        dest.writeString(this.postUrl);
        dest.writeString(this.postImageId);
        dest.writeString(this.vendorId);
        dest.writeString(this.drmProtect);
        dest.writeString(this.category);
        dest.writeString(this.subcategory);
        dest.writeString(this.vodLabel);
        dest.writeString(this.titleContainsDone);
        dest.writeString(this.country);
        dest.writeString(this.comment);
        dest.writeString(this.quality);
        dest.writeString(this.vendorName);
        if (vodPreviews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList stores each VodPreview as a Parcelable, so VodPreview's own writeToParcel
            // defines this part of the stream.
            dest.writeList(this.vodPreviews);
        }
        if (vodPosters == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.vodPosters);
        }
        dest.writeInt(this.historyTimes);
        dest.writeInt(this.thirtyDaysTimes);
        dest.writeInt(this.weekTimes);
        dest.writeString(this.imdbRating);
    }

    /**
     * No-arg constructor for building instances directly; Gson also uses it when one is present.
     */
    public VodMetaData() {
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel and must read in exactly the same
     * order.
     */
    protected VodMetaData(Parcel in) {
        this.seriesNumber = in.readString();
        this.displayVolume = in.readString();
        this.description = in.readString();
        this.vodType = in.readString();
        this.language = in.readString();
        this.audio = in.readString();
        this.rating = in.readString();
        this.length = in.readString();
        this.actors = in.readString();
        // Reads the presence marker written before actorsList. Only 1 creates a list; any other
        // byte leaves the field null.
        if (in.readByte() == 1) {
            this.actorsList = new ArrayList<String>();
            in.readList(this.actorsList, String.class.getClassLoader());
        } else {
            this.actorsList = null;
        }
        this.director = in.readString();
        if (in.readByte() == 1) {
            this.directorList = new ArrayList<String>();
            in.readList(this.directorList, String.class.getClassLoader());
        } else {
            this.directorList = null;
        }
        this.subtitle = in.readString();
        this.publishYear = in.readString();
        this.isAdult = in.readInt();
        this.postUrl = in.readString();
        this.postImageId = in.readString();
        this.vendorId = in.readString();
        this.drmProtect = in.readString();
        this.category = in.readString();
        this.subcategory = in.readString();
        this.vodLabel = in.readString();
        this.titleContainsDone = in.readString();
        this.country = in.readString();
        this.comment = in.readString();
        this.quality = in.readString();
        this.vendorName = in.readString();
        if (in.readByte() == 1) {
            this.vodPreviews = new ArrayList<VodPreview>();
            // VodPreview's class loader is passed so readList can find VodPreview.CREATOR and
            // recreate each element.
            in.readList(this.vodPreviews, VodPreview.class.getClassLoader());
        } else {
            this.vodPreviews = null;
        }
        if (in.readByte() == 1) {
            this.vodPosters = new ArrayList<VodPoster>();
            in.readList(this.vodPosters, VodPoster.class.getClassLoader());
        } else {
            this.vodPosters = null;
        }
        this.historyTimes = in.readInt();
        this.thirtyDaysTimes = in.readInt();
        this.weekTimes = in.readInt();
        this.imdbRating = in.readString();
    }

    /**
     * Android looks up this static field by name to unparcel VodMetaData, also when it sits inside
     * another parcel; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<VodMetaData> CREATOR = new Parcelable.Creator<VodMetaData>() {
        @Override
        public VodMetaData createFromParcel(Parcel source) {
            return new VodMetaData(source);
        }

        @Override
        public VodMetaData[] newArray(int size) {
            return new VodMetaData[size];
        }
    };

    /**
     * Prints every field for logging; the nested lists print through the toString methods of their
     * elements.
     */
    @Override
    public String toString() {
        return "VodMetaData{" +
                "seriesNumber='" + seriesNumber + '\'' +
                ", displayVolume='" + displayVolume + '\'' +
                ", description='" + description + '\'' +
                ", vodType='" + vodType + '\'' +
                ", language='" + language + '\'' +
                ", audio='" + audio + '\'' +
                ", rating='" + rating + '\'' +
                ", length='" + length + '\'' +
                ", actors='" + actors + '\'' +
                ", actorsList=" + actorsList +
                ", director='" + director + '\'' +
                ", directorList=" + directorList +
                ", subtitle='" + subtitle + '\'' +
                ", publishYear='" + publishYear + '\'' +
                ", isAdult=" + isAdult +
                ", postUrl='" + postUrl + '\'' +
                ", postImageId='" + postImageId + '\'' +
                ", vendorId='" + vendorId + '\'' +
                ", drmProtect='" + drmProtect + '\'' +
                ", category='" + category + '\'' +
                ", subcategory='" + subcategory + '\'' +
                ", titleContainsDone='" + titleContainsDone + '\'' +
                ", vodLabel='" + vodLabel + '\'' +
                ", country='" + country + '\'' +
                ", comment='" + comment + '\'' +
                ", quality='" + quality + '\'' +
                ", vendorName='" + vendorName + '\'' +
                ", vodPreviews=" + vodPreviews +
                ", vodPosters=" + vodPosters +
                ", historyTimes=" + historyTimes +
                ", thirtyDaysTimes=" + thirtyDaysTimes +
                ", weekTimes=" + weekTimes +
                ", imdbRating='" + imdbRating + '\'' +
                '}';
    }

    /**
     * The rating codes as they appear in the rating field. Being compile-time String constants
     * lets getRating(Context) use them as case labels. The codes are not in age order: R15 is "6",
     * after ADULT "5".
     */
    public interface Rating {
        // Rating 0：無
        public static final String NONE = "0";
        // Rating 1
        public static final String RG = "1";
        // Rating 2：6歲以上
        public static final String R6 = "2";
        // Rating 3：12歲以上
        public static final String R12 = "3";
        // Rating 4：18歲以上
        public static final String R18 = "4";
        // Rating 5：限制級
        public static final String ADULT = "5";
        // Rating 6：15歲以上
        public static final String R15 = "6";
    }

}
