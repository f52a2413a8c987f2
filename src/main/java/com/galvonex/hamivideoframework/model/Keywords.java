/*
 * Holds a titled list of Condition entries. Keywords.Response wraps one such Keywords object
 * together with a last-modified string and the OttResponse fields. Gson fills both classes from
 * the keys named in the annotations. When parcelled, the conditions list travels as a presence
 * byte plus the list, while Response writes its whole Keywords object as one value after the
 * parent's data.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Keywords implements Parcelable {

    @SerializedName("title")
    private String title;
    /**
     * May be null, and the parcel code keeps null distinct from an empty list.
     */
    @SerializedName("conditions")
    private List<Condition> conditions;

    public Keywords() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public String toString() {
        return "Keywords{" +
                "title='" + title + '\'' +
                ", conditions=" + conditions +
                '}';
    }

    /**
     * Reads the title, then the flag byte. On 0x01 a new list is filled with the Condition
     * entries; on any other value, conditions stays null.
     */
    protected Keywords(Parcel in) {
        title = in.readString();
        if (in.readByte() == 0x01) {
            conditions = new ArrayList<Condition>();
            in.readList(conditions, Condition.class.getClassLoader());
        } else {
            conditions = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The flag byte tells the reader whether a list follows and must be created before
        // readList.
        if (conditions == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(conditions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Keywords> CREATOR = new Creator<Keywords>() {
        @Override
        public Keywords createFromParcel(Parcel source) {
            return new Keywords(source);
        }

        @Override
        public Keywords[] newArray(int size) {
            return new Keywords[size];
        }
    };

    public static class Response extends OttResponse {

        @SerializedName("lastModified")
        private String lastModified;
        /**
         * The field shares the name of its type. The cast and Keywords.class in Response still
         * refer to the type, while the bare name in the getter and setter refers to this field.
         */
        @SerializedName("Keywords")
        private Keywords Keywords;

        public Response() {
        }

        public String getLastModified() {
            return lastModified;
        }

        public void setLastModified(String lastModified) {
            this.lastModified = lastModified;
        }

        public Keywords getKeywords() {
            return Keywords;
        }

        public void setKeywords(Keywords Keywords) {
            this.Keywords = Keywords;
        }

        @Override
        public String toString() {
            return "Response{" +
                    "lastModified='" + lastModified + '\'' +
                    ", Keywords=" + Keywords +
                    "} " + super.toString();
        }

        /**
         * Reads the parent's fields first, then lastModified, then the nested object, matching
         * writeToParcel. A null Keywords comes back as null through readValue.
         */
        protected Response(Parcel in) {
            super(in);
            lastModified = in.readString();
            Keywords = (Keywords) in.readValue(Keywords.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(lastModified);
            dest.writeValue(Keywords);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The framework looks up this CREATOR by name to rebuild Response objects, so it must stay
         * public, static and named CREATOR.
         */
        @SuppressWarnings("unused")
        public static final Creator<Response> CREATOR = new Creator<Response>() {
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
