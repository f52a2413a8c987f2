/*
 * Wraps one UIInfo and offers lookups over its elements by content id. For parcelling, it writes
 * the parent's fields and then the UIInfo as a single value.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EpgLite extends OttResponse {

    @SerializedName("UIInfo")
    private UIInfo uiInfo;

    public EpgLite() {
    }

    public UIInfo getUiInfo() {
        return uiInfo;
    }

    public void setUiInfo(UIInfo uiInfo) {
        this.uiInfo = uiInfo;
    }

    /**
     * Builds a fresh map on every call, from each element's content id to its program list.
     * Elements with an empty id, or with a null or empty program list, are skipped. If two
     * elements share an id, the later element's list replaces the earlier one. A null uiInfo
     * yields an empty map, never null.
     */
    public Map<String, List<Program>> getProgramMaps() {
        Map<String, List<Program>> programMaps = new HashMap<>();
        if (uiInfo != null) {
            for (Element element : uiInfo.getElements()) {
                if (!TextUtils.isEmpty(element.getContentId()) && element.getProgramInfo() != null
                        && element.getProgramInfo().size() > 0) {
                    programMaps.put(element.getContentId(), element.getProgramInfo());
                }
            }
        }
        return programMaps;
    }

    /**
     * Scans every element without stopping early, so with ids "a", "b", "a" the second "a" is
     * returned. Returns null when nothing matches or uiInfo is null. id must not be null whenever
     * some element has a non-empty content id, because id.equals is called on it.
     */
    public Element getElement(String id) {
        Element match = null;
        if (uiInfo != null) {
            for (Element element : uiInfo.getElements()) {
                if (!TextUtils.isEmpty(element.getContentId()) && id.equals(element.getContentId())) {
                    match = element;
                }
            }
        }
        return match;
    }

    @Override
    public String toString() {
        return "EpgLite{" +
                "uiInfo=" + uiInfo +
                "} " + super.toString();
    }

    protected EpgLite(Parcel in) {
        super(in);
        // readValue restores whatever writeValue stored, including null.
        uiInfo = (UIInfo) in.readValue(UIInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(uiInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<EpgLite> CREATOR = new Parcelable.Creator<EpgLite>() {
        @Override
        public EpgLite createFromParcel(Parcel in) {
            return new EpgLite(in);
        }

        @Override
        public EpgLite[] newArray(int size) {
            return new EpgLite[size];
        }
    };
}
