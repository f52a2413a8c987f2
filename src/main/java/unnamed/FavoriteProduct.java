/*
 * A product record with id, sort order and update time, mapped from JSON through Gson field names
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, productId, updatedAt, sortOrder then product, because a Parcel
 * is read back strictly in sequence.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FavoriteProduct implements Parcelable {
    /**
     * Parcelable requires this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<FavoriteProduct> CREATOR = new Parcelable.Creator<FavoriteProduct>() {
        @Override
        public FavoriteProduct createFromParcel(Parcel parcel) {
            return new FavoriteProduct(parcel);
        }

        @Override
        public FavoriteProduct[] newArray(int size) {
            return new FavoriteProduct[size];
        }
    };
    @SerializedName("productInfo")
    private Product product;
    @SerializedName("productId")
    private String productId;
    @SerializedName("sortOrder")
    private String sortOrder;
    @SerializedName("updatedAt")
    private String updatedAt;

    /**
     * An empty instance whose fields are filled by setters or by Gson.
     */
    public FavoriteProduct() {
    }

    public FavoriteProduct(Parcel in) {
        this.productId = in.readString();
        this.updatedAt = in.readString();
        this.sortOrder = in.readString();
        // readValue rebuilds the product with Product's class loader and returns null when
        // writeValue recorded none.
        this.product = (Product) in.readValue(Product.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Product getProduct() {
        return this.product;
    }

    public String getProductId() {
        return this.productId;
    }

    public String getSortOrder() {
        return this.sortOrder;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public boolean isFavoriteTvProduct() {
        // Returns false when no product is attached; otherwise the result comes from
        // Product.isTVProduct.
        return this.product != null && this.product.isTVProduct();
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        return "FavoriteProduct{productId='" + this.productId + "', updatedAt='" + this.updatedAt + "', sortOrder='" + this.sortOrder + "', product=" + this.product + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.updatedAt);
        dest.writeString(this.sortOrder);
        dest.writeValue(this.product);
    }
}
