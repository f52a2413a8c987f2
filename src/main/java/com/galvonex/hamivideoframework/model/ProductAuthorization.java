/*
 * Holds one authorization record: login type and id, product id, start and end time, order number
 * and nested product details. Gson fills it from the JSON keys named in SerializedName, and it
 * passes between Android components as a Parcelable. The nested Response wraps the list found
 * under the "data" key of a reply and parcels that list after the OttResponse base fields. Start
 * and end times stay as raw text; only the end time has helpers, which parse it with
 * DATETIME_PATTERN and either return a Joda DateTime or reformat it.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class ProductAuthorization implements Parcelable {

    /**
     * Twenty-four-hour pattern used to parse authEndTime: a four-digit year, then month and day
     * joined by dashes, a space, then hour, minute and second joined by colons.
     */
    public final static String DATETIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Shorter pattern of month/day plus hour:minute; any pattern, this one included, can be given
     * to getAuthEndTime(String) to reformat the end time.
     */
    public final static String SHORT_DATETIME_PATTERN = "MM/dd HH:mm";

    public static class Response extends OttResponse {

        /**
         * Filled from the reply's "data" array; it stays null when that key is absent from the
         * JSON.
         */
        @SerializedName("data")
        private List<ProductAuthorization> productAuthorizationList;

        public Response() {
        }

        public List<ProductAuthorization> getProductAuthorizationList() {
            return productAuthorizationList;
        }

        public void setProductAuthorizationList(List<ProductAuthorization> productAuthorizationList) {
            this.productAuthorizationList = productAuthorizationList;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "productAuthorizationList=" + productAuthorizationList +
                    "} " + super.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Base class fields go first, and the Response(Parcel) constructor calls super(in)
            // before reading the list, so both sides must keep this order.
            super.writeToParcel(dest, flags);
            // A marker byte records whether the list exists, so a null list comes back as null
            // rather than as an empty list.
            if (productAuthorizationList == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.productAuthorizationList);
            }
        }

        protected Response(Parcel in) {
            super(in);
            // Only the exact value 1 restores a list; a fresh ArrayList is filled by readList,
            // which uses this class's loader to rebuild each ProductAuthorization element.
            if (in.readByte() == 0x01) {
                productAuthorizationList = new ArrayList<ProductAuthorization>();
                in.readList(productAuthorizationList, ProductAuthorization.class.getClassLoader());
            } else {
                productAuthorizationList = null;
            }
        }

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    @SerializedName("authNo")
    private String authNo;

    @SerializedName("authLoginType")
    private String authLoginType;

    @SerializedName("authLoginId")
    private String authLoginId;

    @SerializedName("productId")
    private String productId;

    @SerializedName("authStartTime")
    private String authStartTime;

    @SerializedName("authEndTime")
    private String authEndTime;

    @SerializedName("orderNo")
    private String orderNo;

    @SerializedName("productInfo")
    private Product product;

    public String getAuthNo() {
        return authNo;
    }

    public void setAuthNo(String authNo) {
        this.authNo = authNo;
    }

    public String getAuthLoginType() {
        return authLoginType;
    }

    public void setAuthLoginType(String authLoginType) {
        this.authLoginType = authLoginType;
    }

    public String getAuthLoginId() {
        return authLoginId;
    }

    public void setAuthLoginId(String authLoginId) {
        this.authLoginId = authLoginId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getAuthStartTime() {
        return authStartTime;
    }

    public void setAuthStartTime(String authStartTime) {
        this.authStartTime = authStartTime;
    }

    public String getAuthEndTime() {
        return authEndTime;
    }

    public void setAuthEndTime(String authEndTime) {
        this.authEndTime = authEndTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /**
     * Parses authEndTime with DATETIME_PATTERN in the formatter's default time zone. Any
     * exception, such as text that does not match the pattern, is printed and null is returned, so
     * callers must check the result before using it.
     */
    public DateTime getAuthEndTimeAsDateTime() {
        try {
            String pattern = DATETIME_PATTERN;
            DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            return dateTimeFormatter.parseDateTime(this.authEndTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reformats the end time in two steps: parse with DATETIME_PATTERN, then print with the
     * caller's pattern. For example, an end time whose clock part is 23:59:59 printed with
     * SHORT_DATETIME_PATTERN gives the month/day followed by 23:59. Unparseable text or an invalid
     * output pattern makes it return null, whereas Program's formatters return an empty string.
     */
    public String getAuthEndTime(String pattern) {
        try {
            DateTime d = DateTimeFormat.forPattern(DATETIME_PATTERN).parseDateTime(this.authEndTime);
            DateTimeFormatter formatter = DateTimeFormat.forPattern(pattern);
            return formatter.print(d);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toString() {
        return "ProductAuthorization{" +
                "authNo='" + authNo + '\'' +
                ", authLoginType='" + authLoginType + '\'' +
                ", authLoginId='" + authLoginId + '\'' +
                ", productId='" + productId + '\'' +
                ", authStartTime='" + authStartTime + '\'' +
                ", authEndTime='" + authEndTime + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", product=" + product +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any mismatch would shift every
     * later value into the wrong field.
     */
    protected ProductAuthorization(Parcel in) {
        this.authNo = in.readString();
        this.authLoginType = in.readString();
        this.authLoginId = in.readString();
        this.productId = in.readString();
        this.authStartTime = in.readString();
        this.authEndTime = in.readString();
        this.orderNo = in.readString();
        // readValue returns the Product or null, matching writeValue on the writing side;
        // Product's class loader is supplied so the nested Parcelable can be found.
        this.product = (Product) in.readValue(Product.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.authNo);
        dest.writeString(this.authLoginType);
        dest.writeString(this.authLoginId);
        dest.writeString(this.productId);
        dest.writeString(this.authStartTime);
        dest.writeString(this.authEndTime);
        dest.writeString(this.orderNo);
        dest.writeValue(this.product);
    }

    public ProductAuthorization() {
    }

    /**
     * Android looks up this static CREATOR by name to rebuild single instances and arrays from a
     * parcel.
     */
    public static final Creator<ProductAuthorization> CREATOR = new Creator<ProductAuthorization>() {
        @Override
        public ProductAuthorization createFromParcel(Parcel source) {
            return new ProductAuthorization(source);
        }

        @Override
        public ProductAuthorization[] newArray(int size) {
            return new ProductAuthorization[size];
        }
    };
}
