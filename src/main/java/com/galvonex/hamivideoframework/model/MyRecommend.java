/*
 * Holds a recommended product list, both directly and inside a nested Response that adds
 * OttResponse's fields; Gson fills each from the "recommendList" key. Neither type has a setter,
 * so the list comes only from JSON or from a Parcel. Each parcel form writes a presence byte and
 * then the list. The matching constructor reads them back in that order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import unnamed.Product;

import java.util.ArrayList;
import java.util.List;

public class MyRecommend implements Parcelable {

    /**
     * Response body wrapper whose parcel form starts with the OttResponse part, then the presence
     * byte and list.
     */
    public static class Response extends OttResponse {

        @SerializedName("recommendList")
        private List<Product> recommendList;

        public Response() {
        }

        public List<Product> getrecommendList() {
            return recommendList;
        }


        @Override
        public String toString() {
            return "Response{" +
                    "recommendList=" + recommendList +
                    "} " + super.toString();
        }

        /**
         * Parcel
         **/

        protected Response(Parcel in) {
            super(in);
            // 0x01 means writeToParcel stored a list; otherwise the field is restored as null.
            if (in.readByte() == 0x01) {
                recommendList = new ArrayList<Product>();
                in.readList(recommendList, MyRecommend.class.getClassLoader());
            } else {
                recommendList = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            if (recommendList == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(recommendList);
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


    /**
     * Filled by Gson from the same key the Response wrapper uses.
     */
    @SerializedName("recommendList")
    private List<Product> recommendList;

    public MyRecommend() {
    }

    public List<Product> getrecommendList() {
        return recommendList;
    }

    @Override
    public String toString() {
        return "MyRecommend{" +
                ", recommendList=" + recommendList +
                '}';
    }

    /**
     * Parcel
     **/

    protected MyRecommend(Parcel in) {
        // No superclass part is read because MyRecommend implements Parcelable directly.
        if (in.readByte() == 0x01) {
            recommendList = new ArrayList<Product>();
            in.readList(recommendList, Product.class.getClassLoader());
        } else {
            recommendList = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag byte lets a null list come back as null rather than as an empty list.
        if (recommendList == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(recommendList);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR Android uses to unmarshal MyRecommend from a Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MyRecommend> CREATOR = new Parcelable.Creator<MyRecommend>() {
        @Override
        public MyRecommend createFromParcel(Parcel in) {
            return new MyRecommend(in);
        }

        @Override
        public MyRecommend[] newArray(int size) {
            return new MyRecommend[size];
        }
    };
}
