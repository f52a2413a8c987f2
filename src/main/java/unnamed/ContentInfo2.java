/*
 * Holds one content of a product as Gson reads it and passes it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. metaData is kept in whatever form Gson produced. getMetaDataObject
 * turns it into a VodMetaData when asked, and getTotalTime relies on that conversion.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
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
    @SerializedName("type")
    private String type;
    @SerializedName("metaData")
    private Object metaData;
    @SerializedName("relatedProducts")
    private List<Product> relatedProducts;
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

    public String getType() {
        return type;
    }

    /**
     * The metadata as Gson read it (a map of its keys).
     */
    public Object getMetaData() {
        return metaData;
    }

    /**
     * The metadata of a VOD content.
     */
    public Object getMetaDataObject() {
        // Each call writes the stored value out to a JSON tree and reads it back as VodMetaData,
        // so every call builds a new object. A null metaData stays null.
        return metaData == null ? null : new Gson().fromJson(new Gson().toJsonTree(metaData), VodMetaData.class);
    }

    public List<Product> getRelatedProducts() {
        return relatedProducts;
    }

    public List<RelativeSalesGroupInfo> getRelativeProductGroup() {
        return relativeProductGroup;
    }

    public ContentInfo2(Parcel in) {
        // These reads must match writeToParcel field for field. Swapping two lines on either side
        // would shift every later value into the wrong field.
        id = in.readString();
        title = in.readString();
        ifFree = in.readString();
        displayVolume = in.readString();
        contractStart = in.readString();
        contractEnd = in.readString();
        type = in.readString();
        // readValue pairs with writeValue's type tag, so metaData comes back as whatever type was
        // written, loaded with this class's loader.
        metaData = in.readValue(ContentInfo2.class.getClassLoader());
        // Both lists are created before readList fills them, so after unparcelling they are never
        // null; when nothing was written they are just empty.
        relatedProducts = new ArrayList<>();
        in.readList(relatedProducts, Product.class.getClassLoader());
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
        dest.writeString(type);
        dest.writeValue(metaData);
        dest.writeList(relatedProducts);
        dest.writeList(relativeProductGroup);
    }

    /**
     * Parcel uses CREATOR to rebuild an instance through the Parcel constructor above.
     */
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

    /** The length of the content in ms, from its metadata (0 without one). */
    public long getTotalTime() {
        Object metaData = getMetaDataObject();
        // With no metadata the result is 0. Otherwise it is whatever VodMetaData reports, which
        // means running the JSON round trip of getMetaDataObject once more.
        return metaData == null ? 0L : ((VodMetaData) metaData).getTotalTime();
    }
}
