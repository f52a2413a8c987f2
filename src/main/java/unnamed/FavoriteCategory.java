/*
 * Holds one node of a favourites tree parsed by Gson: a category's id and name, its product count
 * as text, its products and its child categories of the same type. Instances travel between
 * Android components as Parcelables. writeToParcel and the Parcel constructor must handle fields
 * in the same order, and each list is preceded by a presence byte so that a null list survives the
 * round trip. The nested FavoriteCategoryResponse wraps one such tree inside the common response
 * fields of its parent class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FavoriteCategory implements Parcelable {

    /**
     * Lets Android rebuild instances from a Parcel through the constructor below.
     */
    public static final Creator<FavoriteCategory> CREATOR = new Creator<FavoriteCategory>() {
        @Override
        public FavoriteCategory createFromParcel(Parcel in) {
            return new FavoriteCategory(in);
        }

        @Override
        public FavoriteCategory[] newArray(int size) {
            return new FavoriteCategory[size];
        }
    };
    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * Kept as the raw text from the JSON; getRecursiveProductCountInt converts it on demand.
     */
    @SerializedName("recursiveProductCount")
    private String recursiveProductCount;
    @SerializedName("favoriteProductList")
    private List<FavoriteProduct> favoriteProductList;
    @SerializedName("subFavoriteCategoryList")
    private List<FavoriteCategory> subFavoriteCategoryList;

    public FavoriteCategory() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, then a flag byte and the
     * product list, then a flag byte and the sub-category list. A flag of 0x01 means a list
     * follows; any other value yields null and no list is read.
     */
    public FavoriteCategory(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        recursiveProductCount = in.readString();
        if (in.readByte() == 0x01) {
            favoriteProductList = new ArrayList<>();
            in.readList(favoriteProductList, FavoriteProduct.class.getClassLoader());
        } else {
            favoriteProductList = null;
        }
        if (in.readByte() == 0x01) {
            subFavoriteCategoryList = new ArrayList<>();
            // Child categories are rebuilt recursively through their CREATOR, so the class loader
            // passed here must be able to load FavoriteCategory.
            in.readList(subFavoriteCategoryList, FavoriteCategory.class.getClassLoader());
        } else {
            subFavoriteCategoryList = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<FavoriteProduct> getFavoriteProductList() {
        return favoriteProductList;
    }

    public String getRecursiveProductCount() {
        return recursiveProductCount;
    }

    public int getRecursiveProductCountInt() {
        // Throws NumberFormatException when the count is null, empty or not a decimal integer; for
        // example "12" gives 12, while "12.0" throws.
        return Integer.parseInt(recursiveProductCount);
    }

    public List<FavoriteCategory> getSubFavoriteCategoryList() {
        return subFavoriteCategoryList;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setFavoriteProductList(List<FavoriteProduct> favoriteProductList) {
        this.favoriteProductList = favoriteProductList;
    }

    public void setRecursiveProductCount(String recursiveProductCount) {
        this.recursiveProductCount = recursiveProductCount;
    }

    public void setSubFavoriteCategoryList(List<FavoriteCategory> subFavoriteCategoryList) {
        this.subFavoriteCategoryList = subFavoriteCategoryList;
    }

    @Override
    public String toString() {
        return "FavoriteCategory{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", recursiveProductCount='" + recursiveProductCount + '\'' +
                ", favoriteProductList=" + favoriteProductList +
                ", subFavoriteCategoryList=" + subFavoriteCategoryList +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        dest.writeString(recursiveProductCount);
        // The flag byte written here is what the constructor checks. An empty list still writes
        // 0x01 followed by a zero-length list, so it comes back empty rather than null.
        if (favoriteProductList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            // writeList sends each element through Parcel.writeValue, so the elements must be of a
            // type Parcel can write.
            dest.writeList(favoriteProductList);
        }
        if (subFavoriteCategoryList == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(subFavoriteCategoryList);
        }
    }

    /**
     * Response wrapper whose parcel layout is the parent's fields first, then the category tree.
     */
    public static class FavoriteCategoryResponse extends OttResponse {
        public static final Creator<FavoriteCategoryResponse> CREATOR =
                new Creator<FavoriteCategoryResponse>() {
                    @Override
                    public FavoriteCategoryResponse createFromParcel(Parcel in) {
                        return new FavoriteCategoryResponse(in);
                    }

                    @Override
                    public FavoriteCategoryResponse[] newArray(int size) {
                        return new FavoriteCategoryResponse[size];
                    }
                };
        @SerializedName("favoriteCategory")
        private FavoriteCategory favoriteCategory;

        public FavoriteCategoryResponse() {
        }

        public FavoriteCategoryResponse(Parcel in) {
            super(in);
            // readValue returns null when a null was written, which leaves favoriteCategory null.
            favoriteCategory = (FavoriteCategory) in.readValue(FavoriteCategory.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public FavoriteCategory getFavoriteCategory() {
            return favoriteCategory;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "favoriteCategory=" + favoriteCategory +
                    "} " + super.toString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parent's fields must be written first because the Parcel constructor calls
            // super(in) before it reads the category.
            super.writeToParcel(dest, flags);
            dest.writeValue(favoriteCategory);
        }
    }
}
