package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One content of a product (an episode of a VOD title): its id, title, volume, free flag,
 * contract time span, metadata and the sales groups it belongs to.
 */
public class ContentInfo2 implements Parcelable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("ifFree")
    private String ifFree;
    @SerializedName("displayVolume")
    private String displayVolume;
    @SerializedName("contractStart")
    public String contractStart;
    @SerializedName("contractEnd")
    public String contractEnd;
    @SerializedName("metaData")
    private VodMetaData metaData;
    @SerializedName("relativeSalesProductGroupInfo")
    private List<RelativeSalesGroupInfo> relativeProductGroup;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIfFree() {
        return ifFree;
    }

    public String getDisplayVolume() {
        return displayVolume;
    }

    public Object getMetaDataObject() {
        return metaData;
    }

    public List<RelativeSalesGroupInfo> getRelativeProductGroup() {
        return relativeProductGroup;
    }

    public ContentInfo2(Parcel in) {
        id = in.readString();
        title = in.readString();
        ifFree = in.readString();
        displayVolume = in.readString();
        contractStart = in.readString();
        contractEnd = in.readString();
        metaData = (VodMetaData) in.readValue(VodMetaData.class.getClassLoader());
        relativeProductGroup = new ArrayList<>();
        in.readList(relativeProductGroup, RelativeSalesGroupInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(ifFree);
        dest.writeString(displayVolume);
        dest.writeString(contractStart);
        dest.writeString(contractEnd);
        dest.writeValue(metaData);
        dest.writeList(relativeProductGroup);
    }

    public static final Creator<ContentInfo2> CREATOR = new Creator<ContentInfo2>() {
        @Override
        public ContentInfo2 createFromParcel(Parcel in) {
            return new ContentInfo2(in);
        }

        @Override
        public ContentInfo2[] newArray(int size) {
            return new ContentInfo2[size];
        }
    };
}
