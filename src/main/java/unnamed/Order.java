/*
 * Holds one order as Gson parses it from the JSON keys named in the @SerializedName annotations,
 * and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel carries no field
 * names. The item list is preceded by a presence byte, so null survives the round trip. isExpired
 * and getEtimeAsDateTime parse etime with the same pattern. The nested OrderList wraps a "data"
 * array of orders on top of OttResponse and parcels its list after the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Order implements Parcelable {

    @SerializedName("orderNo") String orderNo;
    @SerializedName("serialNo") String serialNo;
    @SerializedName("totalAmount") String totalAmount;
    @SerializedName("stime") String stime;
    @SerializedName("etime") String etime;
    @SerializedName("ctime") String ctime;
    @SerializedName("utime") String utime;
    @SerializedName("paytime") String paytime;
    @SerializedName("subscribeNo") String subscribeNo;
    @SerializedName("sremark") String sremark;
    @SerializedName("authority") String authority;
    @SerializedName("bOrderNo") String bOrderNo;
    @SerializedName("ccetime") String ccetime;
    @SerializedName("contractedDate") String contractedDate;
    @SerializedName("sclient") String sclient;
    @SerializedName("orderitemInfo") List<ProductInfo> orderitemInfo;
    @SerializedName("onlineOrder") String onlineOrder;
    @SerializedName("authNo") String authNo;
    @SerializedName("mainSalesplanName") String mainSalesplanName;
    @SerializedName("nextChargeDate") String nextChargeDate;
    @SerializedName("partCreditCard") String partCreditCard;
    @SerializedName("showCardExpiring") String showCardExpiring;

    /**
     * Replaces a null order number with "" and stores it, so later reads and a later writeToParcel
     * see the empty string instead of null.
     */
    public String getOrderNo() {
        if (orderNo == null) {
            orderNo = "";
        }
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

    /**
     * Parses etime with the pattern yyyy-MM-dd HH:mm:ss. When parsing throws, the stack trace is
     * printed and null is returned, so callers must handle null.
     */
    public DateTime getEtimeAsDateTime() {
        DateTime etimeDate = null;
        try {
            etimeDate = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(etime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return etimeDate;
    }

    /**
     * Expiry is decided from etime. A null or empty etime is not expired, an etime that fails to
     * parse counts as expired, and otherwise the order is expired once the current time is past
     * etime. For example, etime "abc" returns true while etime "" returns false.
     */
    public boolean isExpired() {
        boolean isExpired = false;
        if (!TextUtils.isEmpty(etime)) {

            try {
                DateTime etimeDate = null;
                etimeDate = org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(etime);

                // new DateTime() is the current instant, so the result changes over time for the
                // same order. A current time exactly equal to etime is not yet expired, because
                // isAfter is strict.
                isExpired = new DateTime().isAfter(etimeDate);
            } catch (Exception e) {
                e.printStackTrace();
                isExpired = true;
            }
        }

        return isExpired;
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

    public List<ProductInfo> getOrderitemInfo() {
        return orderitemInfo;
    }

    public void setOrderitemInfo(List<ProductInfo> orderitemInfo) {
        this.orderitemInfo = orderitemInfo;
    }

    public String getOnlineOrder() {
        return onlineOrder;
    }

    public void setOnlineOrder(String onlineOrder) {
        this.onlineOrder = onlineOrder;
    }

    /**
     * Like getOrderNo, this turns a null authNo into "" and keeps it in the field.
     */
    public String getAuthNo() {
        if (authNo == null) {
            authNo = "";
        }
        return authNo;
    }

    /**
     * This field and the next three have getters only, so they are set only by Gson or by the
     * Parcel constructor.
     */
    public String getMainSalesPlanName() {
        return mainSalesplanName;
    }

    public String getNextChargeDate() {
        return nextChargeDate;
    }

    public String getPartCreditCard() {
        return partCreditCard;
    }

    public String getShowCardExpiring() {
        return showCardExpiring;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in declaration order. Adding a field means adding it at the same position
     * here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderNo);
        dest.writeString(this.serialNo);
        dest.writeString(this.totalAmount);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.paytime);
        dest.writeString(this.subscribeNo);
        dest.writeString(this.sremark);
        dest.writeString(this.authority);
        dest.writeString(this.bOrderNo);
        dest.writeString(this.ccetime);
        dest.writeString(this.contractedDate);
        dest.writeString(this.sclient);
        // A 0 or 1 marker comes before the list, so a null list and an empty list stay distinct
        // after unparceling.
        if (this.orderitemInfo == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeList(this.orderitemInfo);
        }
        dest.writeString(this.onlineOrder);
        dest.writeString(this.authNo);
        dest.writeString(this.mainSalesplanName);
        dest.writeString(this.nextChargeDate);
        dest.writeString(this.partCreditCard);
        dest.writeString(this.showCardExpiring);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Reading out of order would put
     * values into the wrong fields without raising any error.
     */
    public Order(Parcel in) {
        this.orderNo = in.readString();
        this.serialNo = in.readString();
        this.totalAmount = in.readString();
        this.stime = in.readString();
        this.etime = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.paytime = in.readString();
        this.subscribeNo = in.readString();
        this.sremark = in.readString();
        this.authority = in.readString();
        this.bOrderNo = in.readString();
        this.ccetime = in.readString();
        this.contractedDate = in.readString();
        this.sclient = in.readString();
        // Only marker 1 means a list follows. The list is read into a fresh ArrayList, using
        // ProductInfo's class loader to rebuild the elements.
        if (in.readByte() == 1) {
            this.orderitemInfo = new ArrayList<ProductInfo>();
            in.readList(this.orderitemInfo, ProductInfo.class.getClassLoader());
        } else {
            this.orderitemInfo = null;
        }
        this.onlineOrder = in.readString();
        this.authNo = in.readString();
        this.mainSalesplanName = in.readString();
        this.nextChargeDate = in.readString();
        this.partCreditCard = in.readString();
        this.showCardExpiring = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild Order instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * Wrapper for a JSON "data" array of orders. Its parcel layout follows whatever OttResponse
     * writes.
     */
    public static class OrderList extends OttResponse {

        /**
         * Gson fills this from the response's "data" key. It stays null when the key is absent.
         */
        @SerializedName("data") private List<Order> data;

        public List<Order> getData() {
            return data;
        }

        public void setData(List<Order> data) {
            this.data = data;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Superclass state is written first, matching the super(in) call that reads it first.
            // The same 0/1 marker then guards the order list.
            super.writeToParcel(dest, flags);
            if (this.data == null) {
                dest.writeByte((byte) 0);
            } else {
                dest.writeByte((byte) 1);
                dest.writeList(this.data);
            }
        }

        /**
         * No-argument constructor, which Gson can use to create an empty wrapper before setting
         * its fields.
         */
        public OrderList() {
        }

        /**
         * super(in) must run before the data list is read, so the read order matches
         * writeToParcel.
         */
        public OrderList(Parcel in) {
            super(in);
            if (in.readByte() == 1) {
                this.data = new ArrayList<Order>();
                in.readList(this.data, Order.class.getClassLoader());
            } else {
                this.data = null;
            }
        }

        public static final Parcelable.Creator<OrderList> CREATOR = new Parcelable.Creator<OrderList>() {
            @Override
            public OrderList createFromParcel(Parcel source) {
                return new OrderList(source);
            }

            @Override
            public OrderList[] newArray(int size) {
                return new OrderList[size];
            }
        };
    }
}
