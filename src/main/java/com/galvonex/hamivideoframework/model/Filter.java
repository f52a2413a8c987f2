/*
 * Describes one filter set for a category: its id and name, plus four optional lists of Item
 * choices for publish year, country, sub-category and sort. Filter.Response wraps a list of these
 * under the "Filters" key, together with a last-modified string and the OttResponse fields. Both
 * classes are Parcelable. Each nullable list is written as a presence byte followed, when present,
 * by the list, and the Parcel constructors read them back in the same order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Filter implements Parcelable {

    @SerializedName("categoryId")
    private String categoryId;
    @SerializedName("categoryName")
    private String categoryName;
    /**
     * Any of the four lists may be null when its key is absent, and the parcel code keeps that
     * null rather than turning it into an empty list.
     */
    @SerializedName("publishYear")
    private List<Item> publishYear;
    @SerializedName("country")
    private List<Item> country;
    @SerializedName("subCategoryInfo")
    private List<Item> subCategoryInfo;
    @SerializedName("sort")
    private List<Item> sort;

    public Filter() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<Item> getPublishYear() {
        return publishYear;
    }

    public void setPublishYear(List<Item> publishYear) {
        this.publishYear = publishYear;
    }

    public List<Item> getCountry() {
        return country;
    }

    public void setCountry(List<Item> country) {
        this.country = country;
    }

    public List<Item> getSubCategoryInfo() {
        return subCategoryInfo;
    }

    public void setSubCategoryInfo(List<Item> subCategoryInfo) {
        this.subCategoryInfo = subCategoryInfo;
    }

    public List<Item> getSort() {
        return sort;
    }

    public void setSort(List<Item> sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "Filter{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", publishYear=" + publishYear +
                ", country=" + country +
                ", subCategoryInfo=" + subCategoryInfo +
                ", sort=" + sort +
                '}';
    }

    /**
     * The reading order is fixed: two strings, then publishYear, country, subCategoryInfo and
     * sort, each as a flag byte and an optional list. Swapping two blocks here without swapping
     * them in writeToParcel would put one list's items into another field or desynchronise the
     * stream.
     */
    protected Filter(Parcel in) {
        categoryId = in.readString();
        categoryName = in.readString();
        // For example, a filter whose country list is null while the others are set produces the
        // flags 1, 0, 1, 1. The second flag, 0, makes country null, and no list is read for it.
        if (in.readByte() == 0x01) {
            publishYear = new ArrayList<Item>();
            in.readList(publishYear, Item.class.getClassLoader());
        } else {
            publishYear = null;
        }
        if (in.readByte() == 0x01) {
            country = new ArrayList<Item>();
            in.readList(country, Item.class.getClassLoader());
        } else {
            country = null;
        }
        if (in.readByte() == 0x01) {
            subCategoryInfo = new ArrayList<Item>();
            in.readList(subCategoryInfo, Item.class.getClassLoader());
        } else {
            subCategoryInfo = null;
        }
        if (in.readByte() == 0x01) {
            sort = new ArrayList<Item>();
            in.readList(sort, Item.class.getClassLoader());
        } else {
            sort = null;
        }
    }

    /**
     * readList fills a list it is given, so each flag byte tells the reader whether to create one.
     * Without the flags, null and present lists could not be told apart.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(categoryName);
        if (publishYear == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(publishYear);
        }
        if (country == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(country);
        }
        if (subCategoryInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(subCategoryInfo);
        }
        if (sort == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(sort);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    /**
     * A top-level response that holds every Filter parsed from the JSON. Its key "Filters" is
     * capitalised, unlike the field.
     */
    public static class Response extends OttResponse {

        @SerializedName("lastModified")
        private String lastModified;
        @SerializedName("Filters")
        private List<Filter> filters;

        public Response() {
        }

        public String getLastModified() {
            return lastModified;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public List<Filter> getFilters() {
            return filters;
        }

        public void setFilters(List<Filter> filters) {
            this.filters = filters;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", filters=" + filters +
                    "} " + super.toString();
        }

        /**
         * super(in) comes first because super.writeToParcel writes the parent's fields before
         * lastModified and the filter list.
         */
        protected Response(Parcel in) {
            super(in);
            lastModified = in.readString();
            if (in.readByte() == 0x01) {
                filters = new ArrayList<Filter>();
                // Entries are read with Filter's class loader, so each one is rebuilt through
                // Filter.CREATOR.
                in.readList(filters, Filter.class.getClassLoader());
            } else {
                filters = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(lastModified);
            if (filters == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(filters);
            }
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This CREATOR is separate from Filter.CREATOR, and the framework uses it for Response
         * objects.
         */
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
}
