/*
 * Models one ad campaign that Gson fills from JSON and Android passes between components as a
 * Parcelable, together with the rules for whether it should be shown. getLatestAd and save move it
 * as JSON through AdPreferences under a caller's key, while AdResponse.save keeps one newest
 * campaign per type under fixed keys, using hasUpdate to compare updateDate values. needShow and
 * needShow2 combine showDate, showType, type, the child ads' close dates and the noShow flag, and
 * needShow also reads the "shown" marker that showad writes to the "adwidget_preference" store
 * under updateDate. The Parcel constructor must read fields in the same order writeToParcel writes
 * them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class AdInfo implements Parcelable {

    public static final Creator<AdInfo> CREATOR = new Creator<AdInfo>() {
        public AdInfo createFromParcel(Parcel parcel) {
            return new AdInfo(parcel);
        }

        public AdInfo[] newArray(int size) {
            return new AdInfo[size];
        }
    };
    /**
     * Shared by every parse and format in this class: updateDate, showDate and child close dates
     * must use a four-digit year and a 24-hour clock, and text that fails to parse is handled by
     * the catch blocks around each use.
     */
    public static final String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    @SerializedName("type")
    private String type;
    @SerializedName("updateDate")
    private String updateDate;
    @SerializedName("showType")
    private String showType;
    @SerializedName("applyUser")
    private String applyUser;
    @SerializedName("ads")
    private List<Ad> adsList;
    private String showDate = "";
    private boolean noShow;
    private int showIndex;

    public AdInfo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the leading byte tells a null
     * ads list (0) from a present one (1), so an empty list comes back empty rather than null.
     */
    public AdInfo(Parcel in) {
        this.type = in.readString();
        this.updateDate = in.readString();
        this.showType = in.readString();
        this.applyUser = in.readString();
        if (in.readByte() == 1) {
            this.adsList = new ArrayList();
            in.readList(this.adsList, Ad.class.getClassLoader());
        } else {
            this.adsList = null;
        }
        this.showDate = in.readString();
        this.noShow = in.readByte() != 0;
        this.showIndex = in.readInt();
    }

    /**
     * Returns null both when nothing is stored under key and when the stored text is not valid
     * JSON for this class; the parse error is only printed.
     */
    public static AdInfo getLatestAd(Context context, String key) {
        if (!AdPreferences.contains(context, key)) {
            return null;
        }
        String jsonStr = AdPreferences.get(context, key);
        try {
            return new Gson().fromJson(jsonStr, AdInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowDate() {
        return showDate;
    }

    public boolean isNoShow() {
        return noShow;
    }

    public void setNoShow(boolean noShow) {
        this.noShow = noShow;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public List<Ad> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<Ad> adsList) {
        this.adsList = adsList;
    }

    /**
     * Returns null instead of throwing when updateDate is missing or does not match
     * DATETIME_PATTERN.
     */
    public DateTime getUpdateDateAsDateTime() {
        try {
            return DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(updateDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * True only when this updateDate is strictly later than oldDate; equal times give false, and a
     * parse failure of either value is printed and also gives false. AdResponse.save relies on
     * this, so a stored ad whose date cannot be parsed is never replaced.
     */
    public boolean hasUpdate(String oldDate) {
        try {

            DateTime newUpdate = DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(updateDate);
            DateTime oldUpdate = DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(oldDate);

            return newUpdate.isAfter(oldUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    /**
     * Compares string values, so a null applyUser matches neither this nor applyToAll.
     */
    public boolean applyToNonPayingUser() {
        return "2".equals(applyUser);
    }

    public boolean applyToAll() {
        return "1".equals(applyUser);
    }

    /**
     * Marks this campaign as seen by storing "shown" under its updateDate, the key needShow checks
     * for showType "1"; commit writes synchronously, and any failure is only printed.
     */
    public void showad(Context context) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("adwidget_preference", Context.MODE_PRIVATE).edit();
            editor.putString(updateDate, "shown").commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from true and narrows it; an empty showDate skips every check. For showType "1" the
     * result becomes false once showad has stored the marker for this updateDate. For showType
     * "2", text campaigns show while at least one child ad's close date is still ahead, and other
     * types show while now is before showDate. Any other showType keeps true, and noShow overrides
     * everything at the end.
     */
    public boolean needShow(Context context) {
        boolean result=true;
        if (!TextUtils.isEmpty(showDate)){
            try{
                DateTime now=new DateTime();
                // Parsed before branching, so an unparsable showDate throws into the outer catch
                // and leaves result true, even for showType "1".
                DateTime adEndTime=DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(showDate);
                if ("1".equals(showType)){
                    try {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("adwidget_preference", Context.MODE_PRIVATE);
                        result = !sharedPreferences.getString(updateDate, "").equals("shown");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else if ("2".equals(showType)){
                    if(type.equals("text")){
                        // Starts false so that a text campaign with no child ads, or only closed
                        // ones, stays hidden.
                        result=false;
                        for(int i=0;i<getAdsList().size();i++){
                            DateTime closeTime;
                            try{
                                closeTime =DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(getAdsList().get(i).getCloseDate());
                            }catch (Exception e){
                                // An unparsable close date falls back to the start of today, which
                                // is never after now, so that child ad counts as closed.
                                closeTime=new DateTime().withTimeAtStartOfDay();
                            }
                            if(now.isBefore(closeTime.getMillis()))
                                result=true;
                        }
                    }else{
                        result=now.isBefore(adEndTime.getMillis());
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (noShow){
            result=false;
        }
        return result;
    }

    /**
     * Like needShow but branches on type, ignores showType and the shown marker, and rewrites
     * adsList as a side effect, so the object keeps only the filtered child ads afterwards. For
     * text, a child with childShowType "1" is dropped unless its close date is empty. For widget
     * and fullCover that child is kept only if showDate is empty, which cannot happen inside this
     * block, so every such child is dropped and the campaign hides when none remain or showDate
     * has passed. Any other type shows while now is before showDate.
     */
    public boolean needShow2(Context context) {
        boolean result=true;
        if (!TextUtils.isEmpty(showDate)){
            try{
                DateTime now=new DateTime();
                DateTime adEndTime=DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(showDate);
                if (type.equals("text")){
                    ArrayList<Ad> newAdsList=new ArrayList<>();
                    for(int i=0;i<getAdsList().size();i++){
                        Ad ad = getAdsList().get(i);
                        if(!ad.getChildShowType().equals("1")||ad.getCloseDate().equals(""))
                            newAdsList.add(ad);
                    }
                    setAdsList(newAdsList);
                    // The ad shows only while a kept ad's close date is still ahead, so an empty
                    // list hides it.
                    result=false;
                    for(int i=0;i<getAdsList().size();i++){
                        DateTime closeTime;
                        try{
                            closeTime =DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(getAdsList().get(i).getCloseDate());
                        }catch (Exception e){
                            // A kept text child whose close date is empty also lands here, so,
                            // like one with an unparsable date, it never keeps the campaign
                            // visible on its own.
                            closeTime=new DateTime().withTimeAtStartOfDay();
                        }
                        if(now.isBefore(closeTime.getMillis()))
                            result=true;
                    }
                }else if (type.equals("widget")){
                    ArrayList<Ad> newAdsList=new ArrayList<>();
                    for(int i=0;i<getAdsList().size();i++){
                        Ad ad = getAdsList().get(i);
                        if(!ad.getChildShowType().equals("1")||getShowDate().equals(""))
                            newAdsList.add(ad);
                    }
                    setAdsList(newAdsList);
                    if(getAdsList().size()==0){
                        result=false;
                    }
                    // Uses !isBefore so the campaign is hidden from the exact showDate moment
                    // onward, not only after it.
                    if(!now.isBefore(adEndTime.getMillis()))
                        result=false;
                }else if (type.equals("fullCover")){
                    ArrayList<Ad> newAdsList=new ArrayList<>();
                    for(int i=0;i<getAdsList().size();i++){
                        Ad ad = getAdsList().get(i);
                        if(!ad.getChildShowType().equals("1")||getShowDate().equals(""))
                            newAdsList.add(ad);
                    }
                    setAdsList(newAdsList);
                    if(getAdsList().size()==0){
                        result=false;
                    }
                    if(!now.isBefore(adEndTime.getMillis()))
                        result=false;
                }else{
                    // Other types use showDate alone as the end of the showing period.
                    result=now.isBefore(adEndTime.getMillis());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if (noShow){
            result=false;
        }
        return result;
    }

    /**
     * Stores the end moment as text in DATETIME_PATTERN; seconds are kept, but milliseconds are
     * dropped because the pattern has no field for them.
     */
    public void setShowDate(DateTime showEndDate) {
        this.showDate = DateTimeFormat.forPattern(DATETIME_PATTERN).print(showEndDate);
    }

    @Override
    public String toString() {
        return "Ad{" +
                "type='" + type + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", showType='" + showType + '\'' +
                ", applyUser='" + applyUser + '\'' +
                ", adsList=" + adsList +
                ", showDate='" + showDate + '\'' +
                ", noShow=" + noShow +
                ", showIndex=" + showIndex +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract the Parcel constructor reads back; a new field has to go at
     * the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.updateDate);
        dest.writeString(this.showType);
        dest.writeString(this.applyUser);
        if (this.adsList == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.adsList);
        }
        dest.writeString(this.showDate);
        dest.writeByte((byte) (this.noShow ? 1 : 0));
        dest.writeInt(this.showIndex);
    }

    /**
     * Writes this object as JSON under key, including showDate, noShow and showIndex, so
     * getLatestAd with the same key restores them.
     */
    public void save(Context context, String key) {
        AdPreferences.put(context, key, new Gson().toJson(this));
    }

    /**
     * Wraps a server reply holding lastModified and a list of campaigns; its Parcel form first
     * carries the OttResponse fields written by the superclass.
     */
    public static class AdResponse extends OttResponse {
        public static final Creator<AdResponse> CREATOR = new Creator<AdResponse>() {
            public AdResponse createFromParcel(Parcel parcel) {
                return new AdResponse(parcel);
            }

            public AdResponse[] newArray(int size) {
                return new AdResponse[size];
            }
        };
        @SerializedName("lastModified")
        private String lastModified;
        @SerializedName("AdInfo")
        private List<AdInfo> adInfoList;

        public AdResponse() {
        }

        /**
         * super(in) must come first because writeToParcel writes the superclass fields before
         * lastModified and the list.
         */
        public AdResponse(Parcel in) {
            super(in);
            this.lastModified = in.readString();
            if (in.readByte() == 1) {
                this.adInfoList = new ArrayList();
                in.readList(this.adInfoList, AdInfo.class.getClassLoader());
            } else {
                this.adInfoList = null;
            }
        }

        public List<AdInfo> getAdInfoList() {
            return adInfoList;
        }

        public void setAdInfoList(List<AdInfo> adInfos) {
            adInfoList = adInfos;
        }

        public String getLastModified() {
            return lastModified;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        /**
         * Keeps one stored campaign per type under latest_text_ad_data, latest_widget_ad_data and
         * latest_full_cover_ad_data: a type with nothing stored takes the incoming ad, otherwise
         * the stored one is replaced only when hasUpdate finds the incoming updateDate later. Ads
         * are checked in list order against what is stored at that moment, so with hour 9 stored
         * and incoming ads at hours 10, 12 then 11, the 10 and 12 ads are written and the 11 ad is
         * skipped. Ads of other types are ignored, and malformed stored JSON is printed and left
         * unchanged.
         */
        public void save(Context context) {
            for (AdInfo ad : getAdInfoList()) {

                Objects.toString(ad);

                if ("text".equals(ad.getType())) {
                    if (AdPreferences.contains(context, "latest_text_ad_data")) {
                        String jsonStr = AdPreferences.get(context, "latest_text_ad_data");
                        try {
                            AdInfo oldAd = new Gson().fromJson(jsonStr, AdInfo.class);
                            if (ad.hasUpdate(oldAd.getUpdateDate())) {
                                AdPreferences.put(context, "latest_text_ad_data", (new Gson().toJson(ad)));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AdPreferences.put(context, "latest_text_ad_data", (new Gson().toJson(ad)));
                    }
                }

                if ("widget".equals(ad.getType())) {
                    if (AdPreferences.contains(context, "latest_widget_ad_data")) {
                        String jsonStr = AdPreferences.get(context, "latest_widget_ad_data");
                        try {
                            AdInfo oldAd = new Gson().fromJson(jsonStr, AdInfo.class);
                            if (ad.hasUpdate(oldAd.getUpdateDate())) {
                                AdPreferences.put(context, "latest_widget_ad_data", (new Gson().toJson(ad)));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AdPreferences.put(context, "latest_widget_ad_data", (new Gson().toJson(ad)));
                    }
                }

                if ("fullCover".equals(ad.getType())) {
                    if (AdPreferences.contains(context, "latest_full_cover_ad_data")) {
                        String jsonStr = AdPreferences.get(context, "latest_full_cover_ad_data");
                        try {
                            AdInfo oldAd = new Gson().fromJson(jsonStr, AdInfo.class);
                            if (ad.hasUpdate(oldAd.getUpdateDate())) {
                                AdPreferences.put(context, "latest_full_cover_ad_data", (new Gson().toJson(ad)));
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AdPreferences.put(context, "latest_full_cover_ad_data", (new Gson().toJson(ad)));
                    }
                }
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.lastModified);
            if (this.adInfoList == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.adInfoList);
            }
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", adInfoList=" + adInfoList +
                    "} " + super.toString();
        }
    }
}
