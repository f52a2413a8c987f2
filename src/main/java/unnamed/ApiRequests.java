/*
 * Builds and sends the app's network calls and composes the web page addresses it opens. GET calls
 * fill an ordered LinkedHashMap and turn it into a query string with buildUrl. The version 2.0
 * POST calls fill the same kind of map and add a chsm value from Checksum.compute over a fixed
 * concatenation of some of those values. They then pass the map to HttpRequests.post with
 * AppConfig's client config and return a raw Flowable, observed on the Android main thread and
 * mapped by a parser. The favorite and chat calls instead run an OkHttp call on the calling
 * thread, decode the body with Gson and return null on any failure. getDeviceId, getDeviceOs,
 * getDeviceIp and getTimestamp supply device and time values to many requests, and each such value
 * is read once so the map and the chsm string agree.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.google.gson.Gson;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

/**
 * Static request helpers that use two styles. GET endpoints carry their parameters in the URL
 * built by buildUrl. POST endpoints send a "2.0" version, a session or device id and a chsm value
 * over an ordered parameter map. Each Flowable maps the response with the parser that
 * reads it.
 */
public abstract class ApiRequests {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Parsed once when the class loads; the result is not kept.
        Uri.parse("content://com.google.android.gsf.gservices");
    }

    /**
     * Walks the network interfaces, and each one's addresses, in the order the platform lists
     * them, and returns the text form of the first address that is IPv4 and not loopback. IPv6
     * addresses are skipped even when they are the only ones present. getTvRatingUrl appends the
     * result without checking it.
     */
    public static String getDeviceIp() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no address qualified or when enumeration threw; callers then get an empty
        // string rather than null.
        return "";
    }

    /**
     * GET with deviceType, Date and contentPk in that order, all three sent unconditionally. A
     * null date or contentPk therefore stops buildUrl's query string at that key (see buildUrl).
     * The response goes through ResponseParser.
     */
    public static Flowable getEpgByContentIdAndDate(
            Context context,
            String date, String contentPk
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("deviceType", "4");
        queryData.put("Date", date);

        queryData.put("contentPk", contentPk);

        // observeOn is applied before map, so both the parser below and the subscriber run on the
        // Android main thread. The third argument to HttpRequests.get is passed as an empty string
        // here and in the other GET calls.
        Flowable response = HttpRequests.get(context,
                buildUrl("https://apl-streamapp.cdn.provider.example/StreamApp/getEpgByContentIdAndDate.php", queryData),
                ""
        ).observeOn(AndroidSchedulers.mainThread());

        ResponseParser parse = new ResponseParser();

        // The Flowable is raw-typed, so callers must cast whatever the parser emits.
        return response.map(parse);
    }

    /**
     * GET keyed by contentPk, which is always added. menuId and categoryId are optional, and a
     * null or empty value leaves its key out of the URL entirely. appVersion comes from AppInfo on
     * each call.
     */
    public static Flowable getEpgCategoryByContentId(
            Context context,
            String contentPk, String menuId, String categoryId
    ) {
        String appVersion = AppInfo.getVersionName(context);

        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("appVersion", appVersion);
        queryData.put("deviceType", "4");

        queryData.put("contentPk", contentPk);

        if (!TextUtils.isEmpty(menuId)) {
            queryData.put("menuId", menuId);
        }

        if (!TextUtils.isEmpty(categoryId)) {
            queryData.put("categoryId", categoryId);
        }

        Flowable response = HttpRequests.get(context,
                buildUrl("https://apl-streamapp.cdn.provider.example/StreamApp/getEpgCategoryByContentId.php", queryData),
                ""
        ).observeOn(AndroidSchedulers.mainThread());

        // Same parser class as getVodInfo but built with a different int argument, so the two
        // responses are handled differently by ContentListParser.
        ContentListParser parse = new ContentListParser(5);

        return response.map(parse);
    }

    /**
     * GET for the main menu data. The key order in the URL follows the insertion order:
     * deviceType, appVersion, testAccount only when non-empty, then userType. For example, with an
     * empty testAccount and userType "1" the query is
     * ?deviceType=4&appVersion=<version>&userType=1.
     */
    public static Flowable getMainMenu(Context context, String testAccount, String userType) {
        String appVersion = AppInfo.getVersionName(context);

        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("deviceType", "4");
        queryData.put("appVersion", appVersion);

        if (!TextUtils.isEmpty(testAccount)) {
            queryData.put("testAccount", testAccount);
        }

        queryData.put("userType", userType);


        Flowable response = HttpRequests.get(context,
                buildUrl("https://apl-streamapp.cdn.provider.example/StreamApp/getMainMenu.php", queryData),
                ""
        ).observeOn(AndroidSchedulers.mainThread());

        MainMenuParser parse = new MainMenuParser();

        return response.map(parse);
    }

    /**
     * GET keyed by menuId, with appOS fixed to "android". getStr is sent only together with a
     * non-empty filterType. As an int it is boxed by put and turned into text by buildUrl:
     * filterType "a" and getStr 3 give "...&filterType=a&getStr=3&userType=...".
     */
    public static Flowable getUiLayout(
            Context context, String menuId, String filterType, int getStr, String userType
    ) {
        String appVersion = AppInfo.getVersionName(context);

        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("appVersion", appVersion);
        queryData.put("deviceType", "4");
        queryData.put("appOS", "android");

        queryData.put("menuId", menuId);

        if (!TextUtils.isEmpty(filterType)) {
            queryData.put("filterType", filterType);
            queryData.put("getStr", getStr);
        }

        queryData.put("userType", userType);

        Flowable response = HttpRequests.get(context,
                buildUrl("https://apl-streamapp.cdn.provider.example/StreamApp/getUILayoutById.php", queryData),
                ""
        ).observeOn(AndroidSchedulers.mainThread());

        ResponseParser parse = new ResponseParser();

        return response.map(parse);
    }

    /**
     * GET keyed by productId, which is always sent, plus categoryStyle only when it is non-empty.
     */
    public static Flowable getVodInfo(
            Context context, String productId, String categoryStyle
    ) {
        String appVersion = AppInfo.getVersionName(context);

        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("appVersion", appVersion);
        queryData.put("deviceType", "4");

        queryData.put("productId", productId);

        if (!TextUtils.isEmpty(categoryStyle)) {
            queryData.put("categoryStyle", categoryStyle);
        }

        Flowable response = HttpRequests.get(context,
                buildUrl("https://apl-streamapp.cdn.provider.example/StreamApp/getVodInfoById.php", queryData),
                ""
        ).observeOn(AndroidSchedulers.mainThread());

        ContentListParser parse = new ContentListParser(6);

        return response.map(parse);
    }

    /**
     * Signed POST for one contentPk, mapped by ResponseConverter. session_id is optional in the
     * map. conn_type, device_type_id, device_os and the two support lists are added by this method
     * itself. ssai_data is forwarded only when the caller gives a non-empty value.
     */
    public static Flowable getContentUrl(Context context, String sessionId, String contentPk, boolean formatHls, String ssaiData) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");

        if (!TextUtils.isEmpty(sessionId)) {
            queryData.put("session_id", sessionId);
        }

        queryData.put("content_pk", contentPk);
        queryData.put("conn_type", "device");
        if (!TextUtils.isEmpty("")) {
            queryData.put("url_type", "");
        }
        queryData.put("device_type_id", "4");
        queryData.put("device_os", getDeviceOs());
        // formatHls widens format_support from "hls,da" to "hls,da,llhls,llda"; nothing else in
        // the request changes with it.
        if (formatHls) {
            queryData.put("format_support", "hls,da,llhls,llda");
        } else {
            queryData.put("format_support", "hls,da");
        }
        if (!TextUtils.isEmpty("wv,chtmrwv")) {
            queryData.put("drm_support", "wv,chtmrwv");
        }
        if (!TextUtils.isEmpty(ssaiData)) {
            queryData.put("ssai_data", ssaiData);
        }

        try {
            // The chsm string takes version, the conn_type text, contentPk, then sessionId, which
            // is not the order the map holds them in. A null sessionId is left out of the map, but
            // Java string concatenation still puts the text null into this string. If
            // Checksum.compute throws, the trace is printed and the request goes out without a
            // chsm key; every signed method here behaves this way.
            String chsmString = "2.0" + "device" + contentPk + sessionId + "CONTENT_URL_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/content_authorization/getContentURL.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        ResponseConverter convertToString = new ResponseConverter(7);

        return response.map(convertToString);
    }

    /**
     * Signed POST with only version, session_id and chsm. The chsm covers the version and
     * sessionId in that order, and OrderQrTokenParser reads the reply.
     */
    public static Flowable createOrderQrToken(Context context, String sessionId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        try {
            String chsmString = "2.0" + sessionId + "CREATE_ORDER_QR_TOKEN_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/payment/createOrderQRToken.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        OrderQrTokenParser parse = new OrderQrTokenParser();

        return response.map(parse);
    }

    /**
     * Signed POST whose chsm covers sessionId followed by token, the same two values sent as
     * session_id and token.
     */
    public static Flowable checkOrderQrToken(Context context, String sessionId, String token) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("token", token);

        try {
            String chsmString = "2.0" + sessionId + token + "CHECK_ORDER_QR_TOKEN_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/payment/checkOrderQRToken.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        // ResultMapper is a different class from the IndexedParser that getMyRecommend builds with
        // the same number.
        ResultMapper convertToString = new ResultMapper(25);

        return response.map(convertToString);
    }

    /**
     * Signed POST for a bundle order. sku, google_product_id, salesplan_id, sub_salesplan_id and
     * category_id are each dropped when empty. ptype, client and google_play_package_name are
     * always added after them, so those keys sit last before chsm.
     */
    public static Flowable createBundleOrder(
            Context context,
            String sessionId,
            String sku, String salesPlanId, String subSalesPlanId, String categoryId,
            String googlePlayPackageName, String googleProductId
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        if (!TextUtils.isEmpty(sku)) {
            queryData.put("sku", sku);
        }
        if (!TextUtils.isEmpty(googleProductId)) {
            queryData.put("google_product_id", googleProductId);
        }
        if (!TextUtils.isEmpty(salesPlanId)) {
            queryData.put("salesplan_id", salesPlanId);
        }
        if (!TextUtils.isEmpty(subSalesPlanId)) {
            queryData.put("sub_salesplan_id", subSalesPlanId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            queryData.put("category_id", categoryId);
        }

        queryData.put("ptype", "7");
        queryData.put("client", "StreamApp");
        queryData.put("google_play_package_name", googlePlayPackageName);

        try {
            // Of the order fields, only salesPlanId enters the chsm. An empty salesPlanId is left
            // out of the map yet still adds "" here, and a null one adds the text null.
            // unsubscribe uses the same trailing string with orderNo in this position.
            String chsmString = "2.0" + sessionId + salesPlanId + "ORDER_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/payment/createBundleOrder.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        IndexedParser convertToString = new IndexedParser(27);

        return response.map(convertToString);
    }

    /**
     * Signed POST keyed by productId, with payment_platform fixed to "2". The chsm covers
     * sessionId and productId after the version.
     */
    public static Flowable getSalesPlan(Context context, String sessionId, String productId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("product_id", productId);
        queryData.put("payment_platform", "2");

        try {
            String chsmString = "2.0" + sessionId + productId + "SALES_PLAN_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/content/getSalesPlanByProductId.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        SalesPlanParser parse = new SalesPlanParser();

        return response.map(parse);
    }

    /**
     * Signed POST whose chsm covers only version and sessionId. The optional event_group_no is
     * therefore not covered by it.
     */
    public static Flowable getCouponRedeemHistory(Context context, String sessionId, String eventGroupNo) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        if (!TextUtils.isEmpty(eventGroupNo)) {
            queryData.put("event_group_no", eventGroupNo);
        }

        try {
            String chsmString = "2.0" + sessionId + "COUPON_HISTORY_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/coupon/getCouponRedeemHistory.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        RedeemResponseParser parse = new RedeemResponseParser();

        return response.map(parse);
    }

    /**
     * Signed POST carrying a redeem code; the chsm covers sessionId, redeemCode and stime in that
     * order.
     */
    public static Flowable redeemCouponCode(Context context, String sessionId, String redeemCode) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("redeem_code", redeemCode);

        // The timestamp is read once and reused in the chsm. Calling getTimestamp a second time
        // could cross a second boundary and make the sent stime differ from the signed one.
        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);

        try {
            String chsmString = "2.0" + sessionId + redeemCode + stimeString + "REDEEM_COUPON_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/coupon/redeemCouponCode.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        CouponRedeemParser parse = new CouponRedeemParser();

        return response.map(parse);
    }

    /**
     * The result goes to the callback instead of being returned, because the post goes through
     * HttpRequests.postAsync.
     */
    public static void setMyBookmark(
            Context context,
            String sessionId,
            String contentPk, final long time,
            final ResultCallback4 callback
    ) {
        // Unlike the Flowable methods, nothing is returned here; the map goes to postAsync
        // together with the caller's callback.
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("content_pk", contentPk);
        queryData.put("time", time);

        try {
            // The long time is appended in decimal, so time 125000 contributes "125000" between
            // contentPk and the trailing string. In the map it stays a boxed Long.
            String chsmString = "2.0" + sessionId + contentPk + time + "SET_BOOKMARK_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpRequests.postAsync(
                context,
                "https://scc.ott.provider.example/api/personal/setMyBookmark.php",
                queryData,
                callback,
                AppConfig.getSccClientConfig()
        );
    }

    /**
     * Signed POST with no session_id, since the device fields identify the caller: device_id from
     * getDeviceId, device_os from getDeviceOs, and the brand and model from Build.
     * auth_login_account and authentication_mode are optional and are not part of the chsm.
     */
    public static Flowable authMemberLogin(
            Context context,
            String loginMethod, String otpw, String authLoginAccount, String authenticationMode
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");

        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);

        queryData.put("login_method", loginMethod);
        queryData.put("otpw", otpw);

        if (!TextUtils.isEmpty(authLoginAccount)) {
            queryData.put("auth_login_account", authLoginAccount);
        }

        // The device id is read once so that the device_id value and the chsm string use the same
        // text.
        String deviceId = getDeviceId(context);
        queryData.put("device_id", deviceId);
        queryData.put("device_type_id", "4");
        queryData.put("device_os", getDeviceOs());
        queryData.put("device_vender", Build.BRAND);
        queryData.put("device_nickname", Build.MODEL);
        queryData.put("conn_type", "device");

        if (!TextUtils.isEmpty(authenticationMode)) {
            queryData.put("authentication_mode", authenticationMode);
        }

        try {
            // chsm order is version, deviceId, stime, otpw. A null deviceId, which getDeviceId can
            // return, enters as the text null.
            String chsmString = "2.0" + deviceId + stimeString + otpw + "MEMBER_LOGIN_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/auth/authMemberLogin.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        ResponseConverter parse = new ResponseConverter(10);

        return response.map(parse);
    }

    /**
     * Signed POST where product_id and product_type are each optional in the map but always in the
     * chsm. With productId "p1" and a null productType, the map holds only product_id while the
     * chsm string contains "p1null".
     */
    public static Flowable queryAuthorization(Context context, String sessionId, String productId, String productType) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        if (!TextUtils.isEmpty(productId)) {
            queryData.put("product_id", productId);
        }

        if (!TextUtils.isEmpty(productType)) {
            queryData.put("product_type", productType);
        }

        try {
            String chsmString = "2.0" + sessionId + productId + productType + "QUERY_AUTHORIZATION_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/content_authorization/queryAuthorization.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        AuthorizationParser parse = new AuthorizationParser();

        return response.map(parse);
    }

    /**
     * Signed POST that asks for a QR token for this device, with no session_id. The reply is
     * mapped by QrTokenParser.
     */
    public static Flowable authMemberQrToken(Context context) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");

        String deviceId = getDeviceId(context);
        queryData.put("device_id", deviceId);
        queryData.put("device_type_id", "4");
        // Kept in a local so that device_os and the chsm string are the same text.
        String mDeviceOs = getDeviceOs();
        queryData.put("device_os", mDeviceOs);
        queryData.put("device_vender", Build.BRAND);
        queryData.put("device_nickname", Build.MODEL);
        queryData.put("conn_type", "device");

        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);

        try {
            // The only chsm in this class that does not start with the version. It joins deviceId,
            // device OS, the conn_type text and stime before the trailing string.
            String chsmString = deviceId + mDeviceOs + "device" + stimeString + "MEMBER_QR_TOKEN_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/auth/authMemberQRToken.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        QrTokenParser parse = new QrTokenParser();

        return response.map(parse);
    }

    /**
     * Signed POST carrying sessionId and serialNo. The device_nickname value is Build.MODEL, and
     * no device_id is sent.
     */
    public static Flowable refreshDeviceSession(Context context, String sessionId, String serialNo) {
        String nickname = Build.MODEL;

        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("serial_no", serialNo);
        queryData.put("device_os", getDeviceOs());
        queryData.put("device_nickname", nickname);
        queryData.put("conn_type", "device");

        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);

        try {
            // chsm order is version, sessionId, serialNo, the conn_type text, stime; stime is read
            // once above so both places match.
            String chsmString = "2.0" + sessionId + serialNo + "device" + stimeString + "REFRESH_DEVICE_SESSION_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/auth/refreshDeviceSession.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        IndexedParser parse = new IndexedParser(24);

        return response.map(parse);
    }

    /**
     * Signed POST for playing records. is_adult and is_duplicate are fixed to "0". type,
     * category_id, product_id, the paging values and the two filters are each added only when
     * non-empty.
     */
    public static Flowable getMyPlayingRecord(
            Context context,
            String sessionId,
            String type,
            String categoryId, String productId,
            String pageOffset, String pageRowCount,
            String filterTag, String filterFinished
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("is_adult", "0");

        if (!TextUtils.isEmpty(type)) {
            queryData.put("type", type);
        }

        if (!TextUtils.isEmpty(categoryId)) {
            queryData.put("category_id", categoryId);
        }

        if (!TextUtils.isEmpty(productId)) {
            queryData.put("product_id", productId);
        }

        if (!TextUtils.isEmpty("0")) {
            queryData.put("is_duplicate", "0");
        }

        if (!TextUtils.isEmpty(pageOffset)) {
            queryData.put("page_offset", pageOffset);
        }

        if (!TextUtils.isEmpty(pageRowCount)) {
            queryData.put("page_row_count", pageRowCount);
        }

        if (!TextUtils.isEmpty("")) {
            queryData.put("begin_time", "");
        }

        if (!TextUtils.isEmpty("")) {
            queryData.put("end_time", "");
        }

        if (!TextUtils.isEmpty(filterTag)) {
            queryData.put("filter_tag", filterTag);
        }

        if (!TextUtils.isEmpty(filterFinished)) {
            queryData.put("filter_finished", filterFinished);
        }

        try {
            // The chsm follows version, sessionId, is_adult's "0", type, categoryId, productId,
            // is_duplicate's "0", pageOffset, pageRowCount. Optional values missing from the map
            // still add "" or the text null here, and filterTag and filterFinished are sent but
            // not covered.
            String chsmString = "2.0" + sessionId + "0" + type + categoryId + productId + "0" + pageOffset + pageRowCount + "PLAYING_RECORD_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/personal/getMyPlayingRecord.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        PlayingRecordParser parse = new PlayingRecordParser();

        return response.map(parse);
    }

    /**
     * Signed POST with action fixed to "5". The optional category_id is not in the chsm.
     */
    public static Flowable getMyRecommend(
            Context context,
            String sessionId,
            String categoryId
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("action", "5");

        if (!TextUtils.isEmpty(categoryId)) {
            queryData.put("category_id", categoryId);
        }

        try {
            // The literal "5" mirrors the action value; changing one without the other makes the
            // two disagree.
            String chsmString = "2.0" + sessionId + "5" + "RECOMMEND_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/recommend/getMyRecommend.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        IndexedParser parse = new IndexedParser(25);

        return response.map(parse);
    }

    /**
     * Unsigned call identified by userId and userProfileId instead of a session, using AppConfig's
     * CDN client config. It runs synchronously and returns the Gson-decoded response. It returns
     * null on a non-success status, a missing body, or any exception, including a decoding error.
     */
    public static FavoriteCategory.FavoriteCategoryResponse getMyFavorite(
            Context context,
            String userId, String userProfileId,
            String categoryId, String productId, String categorized
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("userId", userId);
        queryData.put("userProfileId", userProfileId);

        if (!TextUtils.isEmpty("0")) {
            queryData.put("adult", "0");
        }

        if (!TextUtils.isEmpty("")) {
            queryData.put("type", "");
        }

        if (!TextUtils.isEmpty(categoryId)) {
            queryData.put("categoryId", categoryId);
        }

        if (!TextUtils.isEmpty(productId)) {
            queryData.put("productId", productId);
        }

        if (!TextUtils.isEmpty(categorized)) {
            queryData.put("categorized", categorized);
        }

        // Added unconditionally after the optional keys, so expand is always the last query
        // parameter.
        queryData.put("expand", "productInfo.*");

        // The same map is both encoded into the URL by buildUrl and passed to
        // HttpRequests.buildPost, so the request URL already carries every parameter.
        Request request = HttpRequests.buildPost(context,
                buildUrl("https://favoritescc-streamapp2.cdn.provider.example/api/v3/favorite/getMyFavorite.php", queryData),
                AppConfig.getCdnClientConfig(),
                queryData
        ).build();

        try {
            // A fresh OkHttpClient with default settings is made for each call.
            OkHttpClient client = new OkHttpClient();

            // execute() blocks the calling thread until the response arrives, so this method and
            // the other direct OkHttp methods below must not be called from the main thread.
            Response response = client.newCall(request).execute();

            ResponseBody responseBody = response.body();

            // isSuccessful covers status codes 200 to 299. On the failure path the body is closed
            // here because it will not be read.
            if (!response.isSuccessful() || responseBody == null) {
                if (responseBody != null) responseBody.close();
                return null;
            }

            // string() reads the whole body as text and closes it, so no separate close is needed
            // on the success path.
            String returnMessage = responseBody.string();
            return new Gson().fromJson(returnMessage, FavoriteCategory.FavoriteCategoryResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signed POST that updates one profile. Empty name, icon, rating, child mode and no-children
     * values are dropped. The four PIN fields are checked only for null, so an empty string PIN is
     * still sent as an empty value.
     */
    public static Flowable updateUserProfile(
            Context context,
            String sessionId, String userProfileId,
            String profileName, String profilePin, String profilePinNew,
            String profileIconImageId,
            String parentalPin, String parentalPinNew,
            String parentalRating, String childMode, String noChildren
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);

        queryData.put("user_profile_id", userProfileId);

        if (!TextUtils.isEmpty(profileName)) {
            queryData.put("user_profile_name", profileName);
        }

        if (profilePin != null) {
            queryData.put("user_profile_pin", profilePin);
        }

        if (profilePinNew != null) {
            queryData.put("user_profile_pin_new", profilePinNew);
        }

        if (!TextUtils.isEmpty(profileIconImageId)) {
            queryData.put("user_profile_icon_image_id", profileIconImageId);
        }

        if (parentalPin != null) {
            queryData.put("parental_pin", parentalPin);
        }

        if (parentalPinNew != null) {
            queryData.put("parental_pin_new", parentalPinNew);
        }

        if (!TextUtils.isEmpty(parentalRating)) {
            queryData.put("parental_rating", parentalRating);
        }

        if (!TextUtils.isEmpty(childMode)) {
            queryData.put("child_mode", childMode);
        }

        if (!TextUtils.isEmpty(noChildren)) {
            queryData.put("no_children", noChildren);
        }

        // Only version, sessionId and stime are covered, so none of the profile fields take part
        // in the chsm.
        try {
            String chsmString = "2.0" + sessionId + stimeString + "UPDATE_USER_PROFILE_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/user_profile/updateUserProfile.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        ResponseConverter parse = new ResponseConverter(0);

        return response.map(parse);
    }

    /**
     * Signed POST with version, session_id, stime and chsm, where the chsm covers the first three
     * in that order.
     */
    public static Flowable getUserProfileList(Context context, String sessionId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);

        try {
            String chsmString = "2.0" + sessionId + stimeString + "USER_PROFILE_LIST_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/user_profile/getUserProfileList.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        // ResponseParser4 is shared with profileDetailRequest, which posts to the same endpoint.
        ResponseParser4 parse = new ResponseParser4();

        return response.map(parse);
    }

    /**
     * One profile of the member: the same list request narrowed to user_profile_id, which also
     * enters the chsm.
     */
    public static Flowable profileDetailRequest(Context context, String sessionId, String userProfileId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        String stimeString = getTimestamp();
        queryData.put("stime", stimeString);
        queryData.put("user_profile_id", userProfileId);

        try {
            // Same trailing string as the list request, but userProfileId is appended after stime,
            // so the two chsm strings differ even for the same session and second.
            String chsmString = "2.0" + sessionId + stimeString + userProfileId + "USER_PROFILE_LIST_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/user_profile/getUserProfileList.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        ResponseParser4 parse = new ResponseParser4();

        return response.map(parse);
    }

    /**
     * Registers this device under a device code for the member: the code, the brand and the model
     * go with the session, and the answer is only its code.
     */
    public static Flowable deviceRequest(Context context, String sessionId, String deviceCode, String brand, String model) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);
        queryData.put("device_code", deviceCode);
        // Unlike the brand and model, which the caller supplies, the device id is read here
        // through getDeviceId.
        queryData.put("device_id", getDeviceId(context));
        queryData.put("device_vender", brand);
        queryData.put("device_nickname", model);

        try {
            // Only deviceCode is covered besides version and sessionId; the device id, brand and
            // model are not.
            String chsmString = "2.0" + sessionId + deviceCode + "REGISTER_DEVICE_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/auth/registerDevice.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        // Same IndexedParser argument as unsubscribe.
        return response.map(new IndexedParser(26));
    }

    /**
     * Unsigned synchronous POST with the same structure as getMyFavorite. statusId is fixed to
     * "2". It returns the decoded ChatUserStatus, or null on a failed status, a missing body or
     * any exception.
     */
    public static ChatUserStatus updateChatUserStatus(Context context, String chatRoomId, String userId, String userProfileId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("userId", userId);
        queryData.put("userProfileId", userProfileId);

        queryData.put("chatRoomId", chatRoomId);
        queryData.put("statusId", "2");

        Request request = HttpRequests.buildPost(context,
                buildUrl("https://chatscc-streamapp2.cdn.provider.example/api/v3/chat/putChatUserStatus.php", queryData),
                AppConfig.getCdnClientConfig(),
                queryData
        ).build();

        try {
            OkHttpClient client = new OkHttpClient();

            Response response = client.newCall(request).execute();

            ResponseBody responseBody = response.body();

            if (!response.isSuccessful() || responseBody == null) {
                if (responseBody != null) responseBody.close();
                return null;
            }

            String returnMessage = responseBody.string();

            return new Gson().fromJson(returnMessage, ChatUserStatus.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Signed POST where content_pk and product_id are each optional in the map but both always
     * enter the chsm, as "" or the text null when absent.
     */
    public static Flowable getMyBookmark(
            Context context,
            String sessionId,
            String contentPk, String productId
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        if (!TextUtils.isEmpty(contentPk)) {
            queryData.put("content_pk", contentPk);
        }

        if (!TextUtils.isEmpty(productId)) {
            queryData.put("product_id", productId);
        }

        try {
            String chsmString = "2.0" + sessionId + contentPk + productId + "GET_BOOKMARK_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/personal/getMyBookmark.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        BookmarkResponseParser parse = new BookmarkResponseParser();

        return response.map(parse);
    }

    /**
     * Synchronous, unsigned POST with userId, userProfileId and productId. It returns the decoded
     * OttResponse, or null on any failure, the same way as getMyFavorite.
     */
    public static OttResponse setMyFavorite(
            Context context,
            String userId, String userProfileId,
            String productId
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("userId", userId);
        queryData.put("userProfileId", userProfileId);

        queryData.put("productId", productId);

        Request request = HttpRequests.buildPost(context,
                buildUrl("https://favoritescc-streamapp2.cdn.provider.example/api/v3/favorite/setMyFavorite.php", queryData),
                AppConfig.getCdnClientConfig(),
                queryData
        ).build();

        try {
            OkHttpClient client = new OkHttpClient();

            Response response = client.newCall(request).execute();

            ResponseBody responseBody = response.body();

            if (!response.isSuccessful() || responseBody == null) {
                if (responseBody != null) responseBody.close();
                return null;
            }

            String returnMessage = responseBody.string();

            return new Gson().fromJson(returnMessage, OttResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Identical to setMyFavorite except for the endpoint it posts to.
     */
    public static OttResponse deleteMyFavorite(
            Context context,
            String userId, String userProfileId,
            String productId
    ) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("userId", userId);
        queryData.put("userProfileId", userProfileId);

        queryData.put("productId", productId);

        Request request = HttpRequests.buildPost(context,
                buildUrl("https://favoritescc-streamapp2.cdn.provider.example/api/v3/favorite/deleteMyFavorite.php", queryData),
                AppConfig.getCdnClientConfig(),
                queryData
        ).build();

        try {
            OkHttpClient client = new OkHttpClient();

            Response response = client.newCall(request).execute();

            ResponseBody responseBody = response.body();

            if (!response.isSuccessful() || responseBody == null) {
                if (responseBody != null) responseBody.close();
                return null;
            }

            String returnMessage = responseBody.string();

            return new Gson().fromJson(returnMessage, OttResponse.class);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Synchronous GET built directly with OkHttp rather than through HttpRequests. Its only header
     * is the User-Agent taken from HttpRequests.getUserAgent, and no client config is added.
     */
    public static ChatMessage.ChatRoomInfo getChatRoomMessageList(Context context, String chatRoomId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("chatRoomId", chatRoomId);

        if (!TextUtils.isEmpty("")) {
            queryData.put("timeSlotId", "");
        }

        String url = buildUrl("https://chatscc-streamapp2.cdn.provider.example/api/v3/chat/getChatRoomMessageList.php", queryData);

        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        String userAgent = HttpRequests.getUserAgent(context);
        RequestBuilder.addHeader("User-Agent", userAgent);

        Request request = RequestBuilder.build();

        ChatMessage.ChatRoomInfo bean = null;
        try {
            OkHttpClient client = new OkHttpClient();

            Response response = client.newCall(request).execute();

            ResponseBody responseBody = response.body();

            if (!response.isSuccessful() || responseBody == null) {
                if (responseBody != null) responseBody.close();
                return null;
            }

            String returnMessage = responseBody.string();

            // bean can be null here when the body decodes to nothing, in which case the header
            // step is skipped.
            bean = new Gson().fromJson(returnMessage, ChatMessage.ChatRoomInfo.class);

            if (bean != null) {
                // The raw Cache-Control header text is stored unparsed, for example "max-age=5" as
                // it stands. OkHttp matches header names case-insensitively and gives null when
                // the header is absent.
                String chatRoomMSGPeriod = response.headers().get("cache-control");
                bean.setChatRoomMSGPeriod(chatRoomMSGPeriod);
            }

            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only after an exception: null if it happened before decoding, otherwise the bean
        // decoded before the failure.
        return bean;
    }

    /**
     * Synchronous GET keyed by contentPk, with the same User-Agent setup as
     * getChatRoomMessageList. It returns the decoded list, or null on a failed status, a missing
     * body or any exception.
     */
    public static ChatRoomSchedule.ListResponse getChatRoomScheduleList(Context context, String contentPk) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("contentPk", contentPk);

        if (!TextUtils.isEmpty("")) {
            queryData.put("startTime", "");
        }

        if (!TextUtils.isEmpty("")) {
            queryData.put("endTime", "");
        }

        String url = buildUrl("https://chatscc-streamapp2.cdn.provider.example/api/v3/chat/getChatRoomScheduleList.php", queryData);

        Request.Builder RequestBuilder = new Request.Builder();
        RequestBuilder.url(url);
        String userAgent = HttpRequests.getUserAgent(context);
        RequestBuilder.addHeader("User-Agent", userAgent);

        Request request = RequestBuilder.build();

        try {
            OkHttpClient client = new OkHttpClient();

            Response response = client.newCall(request).execute();

            ResponseBody responseBody = response.body();

            if (!response.isSuccessful() || responseBody == null) {
                if (responseBody != null) responseBody.close();
                return null;
            }

            String returnMessage = responseBody.string();

            return new Gson().fromJson(returnMessage, ChatRoomSchedule.ListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Signed POST where order_no and auth_no are always sent and unsubscribe_reason only when
     * non-empty.
     */
    public static Flowable unsubscribe(Context context, String sessionId, String orderNo, String authNo, String unsubscribeReason) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("version", "2.0");
        queryData.put("session_id", sessionId);

        queryData.put("order_no", orderNo);
        queryData.put("auth_no", authNo);

        if (!TextUtils.isEmpty(unsubscribeReason)) {
            queryData.put("unsubscribe_reason", unsubscribeReason);
        }

        try {
            // Uses the same trailing string as createBundleOrder, with orderNo where that method
            // puts salesPlanId; auth_no and the reason are not covered.
            String chsmString = "2.0" + sessionId + orderNo + "ORDER_CHSM_SALT";
            queryData.put("chsm", Checksum.compute(chsmString));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Flowable response = HttpRequests.post(context,
                "https://scc.ott.provider.example/api/payment/unsubscribe.php",
                AppConfig.getSccClientConfig(),
                queryData
        ).observeOn(AndroidSchedulers.mainThread());

        IndexedParser convertToString = new IndexedParser(26);

        return response.map(convertToString);
    }

    /**
     * Returns ANDROID_ID for most devices. The model check upper-cases Build.MODEL and looks for
     * the substring anywhere, so a model named "Model 5" becomes "MODEL 5" and also takes the eth0
     * branch on older releases. The result can be null or empty, and callers add it to maps and
     * URLs without checking.
     */
    public static String getDeviceId(Context context) {
        String deviceId = null;

        // On "MOD" devices before Android 11 the eth0 MAC address is used instead of ANDROID_ID.
        String model = Build.MODEL;
        if (model.toUpperCase().contains("MOD")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                try {
                    // This initial value is what gets returned when no interface is named eth0 or
                    // when enumeration throws before one is found.
                    deviceId = "00000000";

                    List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                    for (NetworkInterface intf : interfaces) {
                        if (intf.getName().equalsIgnoreCase("eth0")) {
                            byte[] addr = intf.getHardwareAddress();
                            // An eth0 whose hardware address cannot be read yields an empty id
                            // rather than the initial value.
                            if (addr == null) {
                                deviceId = "";
                            } else {
                                StringBuilder buf = new StringBuilder();
                                for (byte b : addr) {
                                    // Each byte becomes two uppercase hex digits with no
                                    // separator; Formatter treats a byte as unsigned, so bytes
                                    // 0x00, 0x1A and 0xFF give "001AFF".
                                    buf.append(String.format("%02X", b));
                                }
                                deviceId = buf.toString();
                            }
                            // Stops at the first interface named eth0, matched without regard to
                            // case.
                            break;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        return deviceId;
    }

    /**
     * Only composes a URL; no request is made. deviceOS, deviceIP and deviceId are always appended
     * without encoding, even when empty, and a null deviceId appears as the text null. sessionId,
     * rating and the vendor are appended raw and only when non-empty.
     */
    public static String getTvRatingUrl(Context context, String sessionId, String rating) {
        String vender = Build.MANUFACTURER;
        String nickname = Build.MODEL;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://streamapp.provider.example/streamapp/app/tvRating.do");
        stringBuilder.append("?type=rating");
        stringBuilder.append("&deviceOS=").append(getDeviceOs());
        stringBuilder.append("&deviceIP=").append(getDeviceIp());
        stringBuilder.append("&deviceId=").append(getDeviceId(context));

        if (!TextUtils.isEmpty(sessionId)) {
            stringBuilder.append("&sessionId=").append(sessionId);
        }
        if (!TextUtils.isEmpty(rating)) {
            stringBuilder.append("&rating=").append(rating);
        }

        try {
            // Only the nickname is URL-encoded, since model names can hold spaces: "TV Box"
            // becomes "TV+Box".
            stringBuilder.append("&deviceNickname=").append(URLEncoder.encode(nickname, "UTF-8"));
        } catch (Exception e) {
            // If encoding fails the key is still present with an empty value.
            stringBuilder.append("&deviceNickname=");
        }

        if (!TextUtils.isEmpty(vender)) {
            stringBuilder.append("&deviceVender=").append(vender);
        }

        return stringBuilder.toString();
    }

    /**
     * Composes a URL without sending anything. sessionId is appended raw and always. productId,
     * relativeProductId, contentPk and productGroupType are raw and optional. categoryId is
     * optional but encoded, and the last three values are always present and encoded.
     */
    public static String getSubscribeUrl(
            String sessionId,
            String productId, String relativeProductId, String contentPk, String categoryId, String productGroupType,
            String qrToken, String authMemberAccount, String authLoginTypeWording
    ) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://streamapp.provider.example/app/tvsubscribe.do");
        stringBuilder.append("?sessionId=").append(sessionId);

        if (!TextUtils.isEmpty(productId)) {
            stringBuilder.append("&productId=").append(productId);
        }
        if (!TextUtils.isEmpty(relativeProductId)) {
            stringBuilder.append("&relativeProductId=").append(relativeProductId);
        }

        if (!TextUtils.isEmpty(contentPk)) {
            stringBuilder.append("&contentPk=").append(contentPk);
        }

        if (!TextUtils.isEmpty(productGroupType)) {
            stringBuilder.append("&productGroupType=").append(productGroupType);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            try {
                stringBuilder.append("&categoryId=").append(URLEncoder.encode(categoryId, "UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // The key is appended before encode runs, so if encoding throws the URL keeps
            // "&qrtoken=" with an empty value; the next two blocks behave the same way.
            stringBuilder.append("&qrtoken=").append(URLEncoder.encode(qrToken, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stringBuilder.append("&authMemberAccount=").append(URLEncoder.encode(authMemberAccount, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stringBuilder.append("&authLoginTypeWording=").append(URLEncoder.encode(authLoginTypeWording, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * Composes the subscribe URL from a session and encoded QR and account values.
     */
    public static String getTvSubscribeUrl(String sessionId, String qrToken, String authMemberAccount, String authLoginTypeWording, String postBackUrl) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://streamapp.provider.example/app/tvsubscribe.do");
        stringBuilder.append("?sessionId=").append(sessionId);
        try {
            stringBuilder.append("&qrtoken=").append(URLEncoder.encode(qrToken, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stringBuilder.append("&authMemberAccount=").append(URLEncoder.encode(authMemberAccount, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            stringBuilder.append("&authLoginTypeWording=").append(URLEncoder.encode(authLoginTypeWording, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // postBackUrl is appended verbatim after "&", so the caller must pass already encoded
            // key=value text; a null value adds the text null.
            stringBuilder.append("&").append(postBackUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * Composes a login URL in which no value is encoded, so callers must pass text that is already
     * safe for a URL. The profile argument is sent under the user_profile_id key, and every
     * parameter except sessionId is added only when non-empty.
     */
    public static String getLoginUrl(String sessionId, String loginMethod, String authLoginId, String authLoginAccount, String profile, String action) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://streamapp.provider.example/login.do");
        stringBuilder.append("?sessionId=").append(sessionId);

        if (!TextUtils.isEmpty(loginMethod)) {
            stringBuilder.append("&loginMethod=").append(loginMethod);
        }
        if (!TextUtils.isEmpty(authLoginId)) {
            stringBuilder.append("&authLoginId=").append(authLoginId);
        }
        if (!TextUtils.isEmpty(authLoginAccount)) {
            stringBuilder.append("&authLoginAccount=").append(authLoginAccount);
        }
        if (!TextUtils.isEmpty(profile)) {
            stringBuilder.append("&user_profile_id=").append(profile);
        }
        if (!TextUtils.isEmpty(action)) {
            stringBuilder.append("&action=").append(action);
        }

        return stringBuilder.toString();
    }

    /**
     * Prefixes AppInfo's OS version text: a version of "11" gives "androidtv_11". The same string
     * is used in maps and in the QR token chsm.
     */
    public static String getDeviceOs() {
        return "androidtv_" + AppInfo.getOsVersion();
    }

    /**
     * Builds a single-parameter GET URL for an image, for example ?imageId=abc with the value
     * URL-encoded.
     */
    public static String getImageUrl(String imageId) {
        LinkedHashMap<String, Object> queryData = new LinkedHashMap<>();
        queryData.put("imageId", imageId);

        return buildUrl("https://apl-streamapp.cdn.provider.example/StreamApp/getStreamAppImg.php", queryData);
    }

    /**
     * Appends the map's entries in insertion order, the first after "?" and the rest after "&",
     * encoding each value's toString() as UTF-8 and leaving keys as they are. For example,
     * {deviceType=4, menuId=a b} gives ?deviceType=4&menuId=a+b. An empty map returns baseUrl
     * unchanged.
     */
    public static String buildUrl(String baseUrl, LinkedHashMap<String, ?> queryString) {
        StringBuilder sb = new StringBuilder();
        try {
            Set<String> keys = queryString.keySet();
            int index = 0;
            for (String key : keys) {
                if (index == 0) {
                    sb.append("?");
                } else {
                    sb.append("&");
                }

                // A null value throws inside toString(). The catch below then ends the loop, so
                // the URL keeps only the keys added before it.
                sb.append(key).append("=").append(
                        URLEncoder.encode(queryString.get(key).toString(), "UTF-8")
                );

                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return baseUrl + sb.toString();
    }

    /**
     * Current device time in whole seconds since the epoch, as decimal text. Integer division
     * drops the milliseconds, so 1700000000999 ms gives "1700000000". Every stime field and the
     * chsm strings that include it depend on the device clock.
     */
    public static String getTimestamp() {
        long stimeLong = new DateTime().getMillis() / 1000;
        return Long.valueOf(stimeLong).toString();
    }
}
