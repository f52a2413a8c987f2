/*
 * Models favourites grouped by category, with a nested Response that wraps the list Gson reads
 * from the "favorite" key. Each MyFavorite can itself hold a nested "favorite" list plus its
 * favourite products. getFavoriteTVProducts filters those products down to the TV ones. Parcelling
 * carries categoryId, categoryCount and favoriteProducts, written and read in the same order with
 * a presence byte before the list. The nested favorite list is not part of the parcel form, so
 * after a round trip it is null.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.FavoriteProduct;

import java.util.ArrayList;
import java.util.List;

public class MyFavorite implements Parcelable {

    /**
     * Response body wrapper: OttResponse's fields are parcelled first, then the favourites list
     * behind a presence byte.
     */
    public static class Response extends OttResponse {

        @SerializedName("favorite")
        private List<MyFavorite> myFavorites;


        public Response() {
        }

        public List<MyFavorite> getMyFavorites() {
            return myFavorites;
        }

        public void setMyFavorites(List<MyFavorite> myFavorites) {
            this.myFavorites = myFavorites;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "myFavorites=" + myFavorites +
                    "} " + super.toString();
        }


        /**
         * parcel
         **/

        protected Response(Parcel in) {
            super(in);
            if (in.readByte() == 0x01) {
                myFavorites = new ArrayList<MyFavorite>();
                // readList rebuilds elements through MyFavorite's class loader, which finds
                // MyFavorite.CREATOR.
                in.readList(myFavorites, MyFavorite.class.getClassLoader());
            } else {
                myFavorites = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            if (myFavorites == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(myFavorites);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("categoryCount")
    private String categoryCount;

    @SerializedName("favoriteProduct")
    private List<FavoriteProduct> favoriteProducts;

    /**
     * Uses the same JSON key as Response, so Gson can build a tree of MyFavorite objects.
     */
    @SerializedName("favorite")
    private List<MyFavorite> favorite;


    public MyFavorite() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCount() {
        return categoryCount;
    }

    public void setCategoryCount(String categoryCount) {
        this.categoryCount = categoryCount;
    }

    public List<MyFavorite> getFavorite() {
        return favorite;
    }

    public void setFavorite(List<MyFavorite> favorite) {
        this.favorite = favorite;
    }

    public List<FavoriteProduct> getFavoriteProducts() {
        return favoriteProducts;
    }

    public void setFavoriteProducts(List<FavoriteProduct> favoriteProducts) {
        this.favoriteProducts = favoriteProducts;
    }

    /**
     * Builds a new list holding the products whose isFavoriteTvProduct is true, in their original
     * order; the stored list is left unchanged. favoriteProducts must be non-null here because the
     * for-each loop dereferences it. An empty list yields an empty result.
     */
    public List<FavoriteProduct> getFavoriteTVProducts() {

        List<FavoriteProduct> tvList = new ArrayList<>();

        for (FavoriteProduct favoriteProduct : favoriteProducts) {
            if (favoriteProduct.isFavoriteTvProduct()) {
                tvList.add(favoriteProduct);
            }
        }

        return tvList;
    }

    @Override
    public String toString() {
        return "Favorite{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryCount='" + categoryCount + '\'' +
                ", favoriteProducts=" + favoriteProducts +
                ", favorite=" + favorite +
                '}';
    }

    /**
     * Parcel
     **/

    protected MyFavorite(Parcel in) {
        categoryId = in.readString();
        categoryCount = in.readString();
        // A 0x01 flag means a product list follows; any other byte leaves favoriteProducts null.
        if (in.readByte() == 0x01) {
            favoriteProducts = new ArrayList<FavoriteProduct>();
            in.readList(favoriteProducts, FavoriteProduct.class.getClassLoader());
        } else {
            favoriteProducts = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The written order is categoryId, categoryCount, flag, list, matching the Parcel
        // constructor.
        dest.writeString(categoryId);
        dest.writeString(categoryCount);
        if (favoriteProducts == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(favoriteProducts);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR Android uses to rebuild MyFavorite, including the elements of Response's
     * list.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MyFavorite> CREATOR = new Parcelable.Creator<MyFavorite>() {
        @Override
        public MyFavorite createFromParcel(Parcel in) {
            return new MyFavorite(in);
        }

        @Override
        public MyFavorite[] newArray(int size) {
            return new MyFavorite[size];
        }
    };
}
