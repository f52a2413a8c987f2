/*
 * Holds the metadata of one VOD entry. Gson fills the private fields from JSON, using the key
 * given in each @SerializedName. Parcelable support lets an instance travel between Android
 * components: writeToParcel writes every field in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Besides plain getters and setters,
 * a few methods derive display values. getRating(Context) maps rating codes to string resources,
 * getLengthText and getTotalTime read length as a number, and getVodPreviewsByParams picks a
 * preview by device and format.
 */
package unnamed;

import com.galvonex.hamivideoframework.model.VodPreview;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.R;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VodMetaData implements Parcelable {
    /**
     * Android rebuilds instances through CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<VodMetaData> CREATOR = new Creator<VodMetaData>() {
        @Override
        public VodMetaData createFromParcel(Parcel in) {
            return new VodMetaData(in);
        }

        @Override
        public VodMetaData[] newArray(int size) {
            return new VodMetaData[size];
        }
    };
    @SerializedName("seriesNumber")
    private String seriesNumber;
    @SerializedName("displayVolume")
    private String displayVolume;
    @SerializedName("description")
    private String description;
    /**
     * vodType's accessors are named getvodType and setvodType, with a lower-case v.
     */
    @SerializedName("vodType")
    private String vodType;
    @SerializedName("language")
    private String language;
    @SerializedName("audio")
    private String audio;
    /**
     * rating holds a code string that getRating(Context) turns into a label; the plain getRating
     * returns the code itself.
     */
    @SerializedName("rating")
    private String rating;
    /**
     * length is kept as text. getTotalTime and getLengthText parse it on every call and fall back
     * to 0 when it is not a number.
     */
    @SerializedName("length")
    private String length;
    /**
     * actors is a single string and actorsList a separate list. Neither is derived from the other
     * here, so each must be set on its own, and both travel in the parcel.
     */
    @SerializedName("actors")
    private String actors;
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
     * isAdult is carried as an int, unlike isSpeedup and drmProtect, which are strings.
     */
    @SerializedName("isAdult")
    private int isAdult;
    /**
     * The JSON keys posterURL and posterImageId fill postUrl and postImageId. A field can be
     * renamed as long as its annotation keeps the key.
     */
    @SerializedName("posterURL")
    private String postUrl;
    @SerializedName("posterImageId")
    private String postImageId;
    /**
     * venderId and venderName are the spellings used in the JSON; only the annotations tie them to
     * vendorId and vendorName.
     */
    @SerializedName("venderId")
    private String vendorId;
    @SerializedName("drmProtect")
    private String drmProtect;
    @SerializedName("category")
    private String category;
    @SerializedName("subcategory")
    private String subcategory;
    /**
     * vodLabel and titleContainsDone are the two fields whose getters turn null into "".
     */
    @SerializedName("vodLabel")
    private String vodLabel;
    @SerializedName("titleContainsDone")
    private String titleContainsDone;
    @SerializedName("country")
    private String country;
    @SerializedName("comment")
    private String comment;
    @SerializedName("quality")
    private String quality;
    @SerializedName("venderName")
    private String vendorName;
    /**
     * Entries under the previewInfo key land in vodPreviews, the list that getVodPreviewsByParams
     * searches.
     */
    @SerializedName("previewInfo")
    private List<VodPreview> vodPreviews;
    @SerializedName("vodPosterInfo")
    private List<VodPoster> vodPosters;
    /**
     * The three counters are ints, so a key missing from the JSON leaves 0. thirtydaysTimes is the
     * key spelling for thirtyDaysTimes.
     */
    @SerializedName("historyTimes")
    private int historyTimes;
    @SerializedName("thirtydaysTimes")
    private int thirtyDaysTimes;
    @SerializedName("weekTimes")
    private int weekTimes;
    @SerializedName("imdbRating")
    private String imdbRating;
    @SerializedName("screenwriter")
    private String screenwriter;
    /**
     * screenwriterList follows the same presence-byte rule as the other lists when parcelled.
     */
    @SerializedName("screenwriterList")
    private List<String> screenwriterList;
    @SerializedName("isSpeedup")
    private String isSpeedup;

    /**
     * Reads must follow writeToParcel's order exactly, because a Parcel carries no field names. A
     * field added or moved in one method but not the other shifts every later value into the wrong
     * field.
     */
    public VodMetaData(Parcel in) {
        seriesNumber = in.readString();
        displayVolume = in.readString();
        description = in.readString();
        vodType = in.readString();
        language = in.readString();
        audio = in.readString();
        rating = in.readString();
        length = in.readString();
        actors = in.readString();
        // A presence byte comes before each list. A value of 1 means a list follows and is read
        // into a new ArrayList; any other value leaves the field null. This keeps null and empty
        // lists distinct across the round trip.
        if (in.readByte() == 1) {
            actorsList = new ArrayList<>();
            // The class loader passed to readList is used to resolve the element types; the
            // VodPreview and VodPoster lists below pass their own.
            in.readList(actorsList, String.class.getClassLoader());
        } else {
            actorsList = null;
        }
        director = in.readString();
        if (in.readByte() == 1) {
            directorList = new ArrayList<>();
            in.readList(directorList, String.class.getClassLoader());
        } else {
            directorList = null;
        }
        subtitle = in.readString();
        publishYear = in.readString();
        isAdult = in.readInt();
        postUrl = in.readString();
        postImageId = in.readString();
        vendorId = in.readString();
        drmProtect = in.readString();
        category = in.readString();
        subcategory = in.readString();
        vodLabel = in.readString();
        titleContainsDone = in.readString();
        country = in.readString();
        comment = in.readString();
        quality = in.readString();
        vendorName = in.readString();
        if (in.readByte() == 1) {
            vodPreviews = new ArrayList<>();
            in.readList(vodPreviews, VodPreview.class.getClassLoader());
        } else {
            vodPreviews = null;
        }
        if (in.readByte() == 1) {
            vodPosters = new ArrayList<>();
            in.readList(vodPosters, VodPoster.class.getClassLoader());
        } else {
            vodPosters = null;
        }
        // The three counters sit between the poster list and imdbRating, matching the order
        // writeToParcel uses.
        historyTimes = in.readInt();
        thirtyDaysTimes = in.readInt();
        weekTimes = in.readInt();
        imdbRating = in.readString();
        screenwriter = in.readString();
        if (in.readByte() == 1){
            screenwriterList = new ArrayList<>();
            in.readList(screenwriterList, String.class.getClassLoader());
        } else {
            screenwriterList = null;
        }
        isSpeedup = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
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

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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

    public String getDisplayVolume() {
        return displayVolume;
    }

    public void setDisplayVolume(String displayVolume) {
        this.displayVolume = displayVolume;
    }

    public String getDrmProtect() {
        return drmProtect;
    }

    public void setDrmProtect(String drmProtect) {
        this.drmProtect = drmProtect;
    }

    public int getHistoryTimes() {
        return historyTimes;
    }

    public String getImdbRating() {
        return imdbRating;
    }

    public void setImdbRating(String imdbRating) {
        this.imdbRating = imdbRating;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public String getIsSpeedup() {
        return isSpeedup;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }


    public String getPostImageId() {
        return postImageId;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public String getPublishYear() {
        return publishYear;
    }

    public String getQuality() {
        return quality;
    }

    public String getScreenwriter() {
        return screenwriter;
    }

    public List<String> getScreenwriterList() {
        return screenwriterList;
    }

    public String getSeriesNumber() {
        return seriesNumber;
    }

    public void setSeriesNumber(String seriesNumber) {
        this.seriesNumber = seriesNumber;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getThirtyDaysTimes() {
        return thirtyDaysTimes;
    }

    /**
     * Null becomes "", so callers need no null check. The field itself still holds null, and
     * toString and writeToParcel see that null.
     */
    public String getTitleContainsDone() {
        return titleContainsDone == null ? "" : titleContainsDone;
    }

    /**
     * Parses length as a whole number and multiplies it by 1000, so "90" gives 90000. A null or
     * empty length skips parsing and gives 0; a non-numeric value prints its stack trace and also
     * gives 0.
     */
    public long getTotalTime() {
        long time = 0;
        try {
            // TextUtils.isEmpty covers both null and "", so only non-empty text reaches parseLong.
            if (!TextUtils.isEmpty(length)) {
                long tmp = 0;
                try {
                    tmp = Long.parseLong(length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                time = tmp * 1000L;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getVendorName() {
        return vendorName;
    }

    public String getVodLabel() {
        // Follows the same null-to-"" rule as getTitleContainsDone.
        return vodLabel == null ? "" : vodLabel;
    }

    public void setVodLabel(String vodLabel) {
        this.vodLabel = vodLabel;
    }

    public List<VodPoster> getVodPosters() {
        return vodPosters;
    }

    public List<VodPreview> getVodPreviews() {
        return vodPreviews;
    }

    /**
     * Returns the first preview, in list order, whose device and format both equal the arguments.
     * A null list or no match gives null, and a null argument matches nothing because equals(null)
     * is false.
     */
    public VodPreview getVodPreviewsByParams(String device, String format) {
        if (vodPreviews != null) {
            for (VodPreview preview : vodPreviews) {
                if (preview.getDevice().equals(device) && preview.getFormat().equals(format)) {
                    return preview;
                }
            }
        }
        return null;
    }

    public int getWeekTimes() {
        return weekTimes;
    }

    public void setHistoryTimes(int historyTimes) {
        this.historyTimes = historyTimes;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public void setPostImageId(String postImageId) {
        this.postImageId = postImageId;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setPublishYear(String publishYear) {
        this.publishYear = publishYear;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setThirtyDaysTimes(int thirtyDaysTimes) {
        this.thirtyDaysTimes = thirtyDaysTimes;
    }

    public void setTitleContainsDone(String titleContainsDone) {
        this.titleContainsDone = titleContainsDone;
    }

    public void setWeekTimes(int weekTimes) {
        this.weekTimes = weekTimes;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public void setVodPosters(List<VodPoster> vodPosters) {
        this.vodPosters = vodPosters;
    }

    public void setVodPreviews(List<VodPreview> vodPreviews) {
        this.vodPreviews = vodPreviews;
    }
    public String getvodType() {return vodType;}

    public void setvodType(String vodType) {this.vodType = vodType;}

    @Override
    public String toString() {
        // Every field is listed. The final pieces, isSpeedup and the closing "'}", are handed to
        // StringUtils.appendAll together with the builder, and its result is returned.
        return StringUtils.appendAll(new StringBuilder("VodMetaData{")
                .append("seriesNumber='").append(seriesNumber).append('\'')
                .append(", displayVolume='").append(displayVolume).append('\'')
                .append(", description='").append(description).append('\'')
                .append(", vodType='").append(vodType).append('\'')
                .append(", language='").append(language).append('\'')
                .append(", audio='").append(audio).append('\'')
                .append(", rating='").append(rating).append('\'')
                .append(", length='").append(length).append('\'')
                .append(", actors='").append(actors).append('\'')
                .append(", actorsList=").append(actorsList)
                .append(", director='").append(director).append('\'')
                .append(", directorList=").append(directorList)
                .append(", subtitle='").append(subtitle).append('\'')
                .append(", publishYear='").append(publishYear).append('\'')
                .append(", isAdult=").append(isAdult)
                .append(", postUrl='").append(postUrl).append('\'')
                .append(", postImageId='").append(postImageId).append('\'')
                .append(", vendorId='").append(vendorId).append('\'')
                .append(", drmProtect='").append(drmProtect).append('\'')
                .append(", category='").append(category).append('\'')
                .append(", subcategory='").append(subcategory).append('\'')
                .append(", titleContainsDone='").append(titleContainsDone).append('\'')
                .append(", vodLabel='").append(vodLabel).append('\'')
                .append(", country='").append(country).append('\'')
                .append(", comment='").append(comment).append('\'')
                .append(", quality='").append(quality).append('\'')
                .append(", vendorName='").append(vendorName).append('\'')
                .append(", vodPreviews=").append(vodPreviews)
                .append(", vodPosters=").append(vodPosters)
                .append(", historyTimes=").append(historyTimes)
                .append(", thirtyDaysTimes=").append(thirtyDaysTimes)
                .append(", weekTimes=").append(weekTimes)
                .append(", imdbRating='").append(imdbRating).append('\'')
                .append(", screenwriter='").append(screenwriter).append('\'')
                .append(", screenwriterList='").append(screenwriterList).append('\'')
                .append(", isSpeedup='"), isSpeedup, "'}");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract with the Parcel constructor; keep both in step when
        // adding a field.
        dest.writeString(seriesNumber);
        dest.writeString(displayVolume);
        dest.writeString(description);
        dest.writeString(vodType);
        dest.writeString(language);
        dest.writeString(audio);
        dest.writeString(rating);
        dest.writeString(length);
        dest.writeString(actors);
        // 0 marks a null list and 1 a list that follows. The constructor reads this byte before
        // deciding whether to call readList.
        if (actorsList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(actorsList);
        }
        dest.writeString(director);
        if (directorList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(directorList);
        }
        dest.writeString(subtitle);
        dest.writeString(publishYear);
        dest.writeInt(isAdult);
        dest.writeString(postUrl);
        dest.writeString(postImageId);
        dest.writeString(vendorId);
        dest.writeString(drmProtect);
        dest.writeString(category);
        dest.writeString(subcategory);
        dest.writeString(vodLabel);
        dest.writeString(titleContainsDone);
        dest.writeString(country);
        dest.writeString(comment);
        dest.writeString(quality);
        dest.writeString(vendorName);
        if (vodPreviews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            // writeList accepts only element types that Parcel can handle, so VodPreview and
            // VodPoster elements must be such a type, for example Parcelable.
            dest.writeList(vodPreviews);
        }
        if (vodPosters == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(vodPosters);
        }
        dest.writeInt(historyTimes);
        dest.writeInt(thirtyDaysTimes);
        dest.writeInt(weekTimes);
        dest.writeString(imdbRating);
        dest.writeString(screenwriter);
        if (screenwriterList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(screenwriterList);
        }
        dest.writeString(isSpeedup);
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * Maps rating codes "0" to "6" to localized labels; any other code gives "". The codes are not
     * in age order: "6" is R15, between "3" (R12) and "4" (R18). A null rating also gives "".
     */
    public String getRating(Context context) {
        // A switch on a null String throws NullPointerException, which is why null is swapped for
        // "" first.
        switch (rating == null ? "" : rating) {
            case "0":
                return context.getString(R.string.Rating_NONE);
            case "1":
                return context.getString(R.string.Rating_RG);
            case "2":
                return context.getString(R.string.Rating_R6);
            case "3":
                return context.getString(R.string.Rating_R12);
            case "4":
                return context.getString(R.string.Rating_R18);
            case "5":
                return context.getString(R.string.Rating_ADULT);
            case "6":
                return context.getString(R.string.Rating_R15);
            default:
                return "";
        }
    }

    /**
     * Converts length into blocks of sixty, rounded up. "125" gives 2, plus 1 for the remainder 5,
     * so "3"; "120" gives "2". A negative value such as "-30" gives "0", because the remainder is
     * then not positive. A null, empty or non-numeric length makes parseInt throw, the trace is
     * printed and "0" is returned.
     */
    public String getLengthText() {
        int len = 0;
        try {
            int lenTmp = Integer.parseInt(length);
            len = lenTmp / 60;
            if (lenTmp % 60 > 0) {
                len += 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(len);
    }

    /**
     * Leaves every field null or zero, to be filled by the setters or by Gson.
     */
    public VodMetaData() {}
}
