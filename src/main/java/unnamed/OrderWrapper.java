package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * The getApiStaticData answer for the order history (api_name=queryOrderHistory): the texts that
 * the order cards show for the payment authority, the total amount and the authorization status
 * codes.
 */
public class OrderWrapper {

    public static class Data extends OttResponse {
        @SerializedName("staticData")
        private StaticData staticData;

        public StaticData getStaticData() {
            return staticData;
        }
    }

    public static class StaticData {
        @SerializedName("data")
        private OrderData data;
        @SerializedName("orderitemInfo")
        private OrderItemData orderitemInfo;

        public OrderData getData() {
            return data;
        }

        public OrderItemData getOrderitemInfo() {
            return orderitemInfo;
        }
    }

    public static class OrderData {
        @SerializedName("authority")
        private ServiceEntitlements authority;
        /**
         * Text for each negative total amount code.
         */
        @SerializedName("totalAmount")
        private JsonObject totalAmount;

        public ServiceEntitlements getAuthorityData() {
            return authority;
        }

        public JsonObject getTotalAmountData() {
            return totalAmount;
        }
    }

    public static class OrderItemData {
        @SerializedName("authStatus")
        private AthStatus authStatus;

        public AthStatus getAuthStatusData() {
            return authStatus;
        }
    }
}
