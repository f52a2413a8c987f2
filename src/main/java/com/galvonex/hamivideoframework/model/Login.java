/*
 * Models a login response: Gson fills the annotated fields from JSON keys, and the class carries
 * them between Android components as a Parcelable on top of the fields OttResponse writes. The
 * Parcel constructor must read exactly what writeToParcel writes, in the same order, starting with
 * the superclass part. Any new field therefore has to be added at the same position in both
 * methods. The device list travels behind a one-byte presence flag, so a null list comes back as
 * null rather than as an empty list.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Login extends OttResponse {

    /**
     * Public, unlike the other fields, and left out of toString.
     */
    @SerializedName("device")
    public List<Device> device;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("serialNo")
    private String serialNo;

    @SerializedName("authLoginId")
    private String authLoginId;

    @SerializedName("authLoginType")
    private String authLoginType;

    @SerializedName("authMemberAccount")
    private String authMemberAccount;

    public Login() {
    }

    public List<Device> getDevice() {
        return device;
    }

    public void setDevice(List<Device> device) {
        this.device = device;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getAuthLoginId() {
        return authLoginId;
    }

    public void setAuthLoginId(String authLoginId) {
        this.authLoginId = authLoginId;
    }

    public String getAuthLoginType() {
        return authLoginType;
    }

    public void setAuthLoginType(String authLoginType) {
        this.authLoginType = authLoginType;
    }

    public String getAuthMemberAccount() {
        return authMemberAccount;
    }

    public void setAuthMemberAccount(String authMemberAccount) {
        this.authMemberAccount = authMemberAccount;
    }

    @Override
    public String toString() {
        return "Login{" +
                "sessionId='" + sessionId + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", authLoginId='" + authLoginId + '\'' +
                ", authLoginType='" + authLoginType + '\'' +
                ", authMemberAccount='" + authMemberAccount + '\'' +
                "} " + super.toString();
    }


    /**
     * parcel
     **/

    protected Login(Parcel in) {
        super(in);
        // A 0x01 flag means writeToParcel stored a list; any other byte restores null.
        if (in.readByte() == 0x01) {
            device = new ArrayList<Device>();
            in.readList(device, Device.class.getClassLoader());
        } else {
            device = null;
        }
        // These five reads mirror the writeString order below; swapping two would silently
        // exchange their values.
        sessionId = in.readString();
        serialNo = in.readString();
        authLoginId = in.readString();
        authLoginType = in.readString();
        authMemberAccount = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because Login(Parcel) calls super(in) before reading its
        // own fields.
        super.writeToParcel(dest, flags);
        if (device == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(device);
        }
        dest.writeString(sessionId);
        dest.writeString(serialNo);
        dest.writeString(authLoginId);
        dest.writeString(authLoginType);
        dest.writeString(authMemberAccount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild Login instances, and arrays of them, from a
     * Parcel.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Login> CREATOR = new Parcelable.Creator<Login>() {
        @Override
        public Login createFromParcel(Parcel in) {
            return new Login(in);
        }

        @Override
        public Login[] newArray(int size) {
            return new Login[size];
        }
    };
}
