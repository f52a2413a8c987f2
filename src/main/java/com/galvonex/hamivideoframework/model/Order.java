/*
 * Models a purchase order from a server response, with a nested Response that wraps the list Gson
 * reads from the "data" key. Every scalar field is kept as the raw string from JSON. Only the end
 * time is interpreted: Joda-Time parses it with the pattern "yyyy-MM-dd HH:mm:ss" to give a
 * DateTime or an expiry check against the current clock. toString on both types serializes the
 * object to JSON with Gson. Both implement Parcelable, writing and reading the fifteen strings and
 * a flagged item list in one fixed order.
 */
package com.galvonex.hamivideoframework.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Order implements Parcelable {

    /**
     * Response body wrapper: OttResponse's fields are parcelled first, then the order list behind
     * a presence byte.
     */
    public static class Response extends OttResponse {

        @SerializedName("data")
        private List<Order> data;


        public Response() {
        }

        public List<Order> getData() {
            return data;
        }

        public void setData(List<Order> data) {
            this.data = data;
        }

        /**
         * Gson builds the JSON from the object's fields, so the output includes whatever data and
         * the inherited fields hold.
         */
        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        /**
         * Parcel
         **/

        protected Response(Parcel in) {
            super(in);
            if (in.readByte() == 0x01) {
                data = new ArrayList<Order>();
                // readList resolves each element with Order's class loader to find Order.CREATOR.
                in.readList(data, Order.class.getClassLoader());
            } else {
                data = null;
            }
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            if (data == null) {
                dest.writeByte((byte) 0x00);
            } else {
                dest.writeByte((byte) 0x01);
                dest.writeList(data);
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
     * Fields are package-private with no initial values; Gson sets them by the annotated keys, and
     * any key absent from the JSON leaves its field null.
     */
    @SerializedName("orderNo")
    String orderNo;

    @SerializedName("serialNo")
    String serialNo;

    @SerializedName("totalAmount")
    String totalAmount;

    @SerializedName("stime")
    String stime;

    /**
     * End time string; getEtimeAsDateTime and isExpired expect it in the form yyyy-MM-dd HH:mm:ss.
     */
    @SerializedName("etime")
    String etime;

    @SerializedName("ctime")
    String ctime;

    @SerializedName("utime")
    String utime;

    @SerializedName("paytime")
    String paytime;

    @SerializedName("subscribeNo")
    String subscribeNo;

    @SerializedName("sremark")
    String sremark;

    @SerializedName("authority")
    String authority;

    @SerializedName("bOrderNo")
    String bOrderNo;

    @SerializedName("ccetime")
    String ccetime;

    @SerializedName("contractedDate")
    String contractedDate;

    @SerializedName("sclient")
    String sclient;

    @SerializedName("orderitemInfo")
    List<OrderitemInfo> orderitemInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getSubscribeNo() {
        return subscribeNo;
    }

    public void setSubscribeNo(String subscribeNo) {
        this.subscribeNo = subscribeNo;
    }

    public String getSremark() {
        return sremark;
    }

    public void setSremark(String sremark) {
        this.sremark = sremark;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getbOrderNo() {
        return bOrderNo;
    }

    public void setbOrderNo(String bOrderNo) {
        this.bOrderNo = bOrderNo;
    }

    public String getCcetime() {
        return ccetime;
    }

    public void setCcetime(String ccetime) {
        this.ccetime = ccetime;
    }

    public String getContractedDate() {
        return contractedDate;
    }

    public void setContractedDate(String contractedDate) {
        this.contractedDate = contractedDate;
    }

    public String getSclient() {
        return sclient;
    }

    public void setSclient(String sclient) {
        this.sclient = sclient;
    }

    public List<OrderitemInfo> getOrderitemInfo() {
        return orderitemInfo;
    }

    public void setOrderitemInfo(List<OrderitemInfo> orderitemInfo) {
        this.orderitemInfo = orderitemInfo;
    }


    /**
     * Parses etime into a DateTime in the default time zone, since the pattern carries no zone.
     * Any exception from parsing, such as a value not in yyyy-MM-dd HH:mm:ss form, is printed and
     * null is returned, so callers must check for null.
     */
    public DateTime getEtimeAsDateTime() {
        try {
            DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            DateTime dt = fmt.parseDateTime(etime);
            return dt;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decides expiry from etime with three outcomes. An empty or null etime counts as not expired,
     * and an unparsable one counts as expired. Otherwise the order is expired only once the
     * current instant is strictly after the end time, so at exactly the end time it is still
     * valid.
     */
    public boolean isExpired() {

        boolean expired = false;

        if (!TextUtils.isEmpty(etime)) {

            try {

                DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime endTime = dateTimeFormatter.parseDateTime(etime);
                DateTime now = DateTime.now();
                // The end time is read in the default time zone, so the comparison follows the
                // device's clock and zone setting.
                expired = now.isAfter(endTime);
            } catch (Exception e) {
                // A malformed end time is treated as expired rather than as valid.
                expired = true;
                e.printStackTrace();
            }
        }
        return expired;
    }


    /**
     * Gson serializes all fields, including orderitemInfo, by reflection rather than through the
     * getters.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


    /**
     * Parcel
     **/

    protected Order(Parcel in) {
        // Reads follow writeToParcel exactly; inserting a field in one method and not the other
        // shifts every later value.
        orderNo = in.readString();
        serialNo = in.readString();
        totalAmount = in.readString();
        stime = in.readString();
        etime = in.readString();
        ctime = in.readString();
        utime = in.readString();
        paytime = in.readString();
        subscribeNo = in.readString();
        sremark = in.readString();
        authority = in.readString();
        bOrderNo = in.readString();
        ccetime = in.readString();
        contractedDate = in.readString();
        sclient = in.readString();
        // A 0x01 flag means an item list follows; any other byte leaves orderitemInfo null.
        if (in.readByte() == 0x01) {
            orderitemInfo = new ArrayList<OrderitemInfo>();
            in.readList(orderitemInfo, OrderitemInfo.class.getClassLoader());
        } else {
            orderitemInfo = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(serialNo);
        dest.writeString(totalAmount);
        dest.writeString(stime);
        dest.writeString(etime);
        dest.writeString(ctime);
        dest.writeString(utime);
        dest.writeString(paytime);
        dest.writeString(subscribeNo);
        dest.writeString(sremark);
        dest.writeString(authority);
        dest.writeString(bOrderNo);
        dest.writeString(ccetime);
        dest.writeString(contractedDate);
        dest.writeString(sclient);
        // The flag is 0x01 even for an empty list, so empty and null stay distinct.
        if (orderitemInfo == null) {
            dest.writeByte((byte) 0x00);
        } else {
            dest.writeByte((byte) 0x01);
            dest.writeList(orderitemInfo);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR Android uses to rebuild Order objects, including those inside Response's
     * list.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
