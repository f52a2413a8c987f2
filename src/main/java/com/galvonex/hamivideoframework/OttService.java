/*
 * Client for a video service's HTTP API. Each public static method builds an ordered parameter
 * map, sends it through RxHelper as a GET (query string built by toUrl) or a form POST, and maps
 * the reply text into model objects with Gson on the Android main thread. Requests to the
 * BASE_SCC_URL and BASE_SCC_CDN_URL hosts carry a version from getSccApiVersion and a chsm field:
 * the MD5 of chosen arguments plus an endpoint-specific suffix, some also including a seconds
 * timestamp from getSTime or a hashed device id from getDeviceId. A server code of "1" means
 * success, and other codes become ResponseException errors on the returned Flowable.
 * renewPlayingLicense and setMyBookmark report through HttpClient callbacks instead, and the
 * shared state used here is App.testAccount, rewritten by hamiVideoInitCheck, and
 * App.EnableOnTimeDisplay, read by both search calls.
 */
package com.galvonex.hamivideoframework;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.galvonex.hamivideoframework.exception.ResponseException;
import com.galvonex.hamivideoframework.model.Ad;
import com.galvonex.hamivideoframework.model.Bookmark;
import com.galvonex.hamivideoframework.model.CameraInfo;
import com.galvonex.hamivideoframework.model.ContentUrl;
import com.galvonex.hamivideoframework.model.DeleteMyPlayingRecord;
import com.galvonex.hamivideoframework.model.EpgCategory;
import com.galvonex.hamivideoframework.model.EpgLite;
import com.galvonex.hamivideoframework.model.FavoriteProduct;
import com.galvonex.hamivideoframework.model.Filter;
import com.galvonex.hamivideoframework.model.Keywords;
import com.galvonex.hamivideoframework.model.Login;
import com.galvonex.hamivideoframework.model.MenuInfo;
import com.galvonex.hamivideoframework.model.Message;
import com.galvonex.hamivideoframework.model.MyFavorite;
import com.galvonex.hamivideoframework.model.MyRecommend;
import com.galvonex.hamivideoframework.model.Order;
import com.galvonex.hamivideoframework.model.OttResponse;
import com.galvonex.hamivideoframework.model.PlayingRecordCategory;
import com.galvonex.hamivideoframework.model.Product;
import com.galvonex.hamivideoframework.model.ProductAuthorization;
import com.galvonex.hamivideoframework.model.QRToken;
import com.galvonex.hamivideoframework.model.RecommendVod;
import com.galvonex.hamivideoframework.model.RedeemInfo;
import com.galvonex.hamivideoframework.model.SearchResult;
import com.galvonex.hamivideoframework.model.UIInfo;
import com.galvonex.hamivideoframework.model.Vod;
import com.galvonex.hamivideoframework.model.WrapTicketDetail;
import com.galvonex.chttl.Encoding;
import com.galvonex.hamivideoframework.util.HttpClient;
import com.galvonex.hamivideoframework.util.LOG;
import com.galvonex.hamivideoframework.util.RxHelper;
import com.galvonex.hamivideoframework.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.net.URLEncoder;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONObject;

public class OttService {

    /**
     * Message for the ResponseException raised when Gson yields null, as it does for an empty
     * response body; subscribers then see this text instead of a server code.
     */
    private static final String NO_RESPONSE_MESSAGE = "Server no response";

    /**
     * Endpoints under BASE_URL take unsigned parameters, while those under BASE_SCC_URL and
     * BASE_SCC_CDN_URL are signed with version and chsm by the methods below.
     */
    private static final String BASE_URL = "https://app-cdn.example/HamiVideo/";
    private static final String BASE_SCC_URL = "https://api.example";
    private static final String BASE_SOCIAL_URL = "https://social.example";
    private static final String BASE_SCC_CDN_URL = "https://cdn-api.example";
    private static final String WEB_URL = "https://web.example/hamivideo/";
    private static final String QRCODE_LOGIN_URL = "https://web.example/app/tvlogin.do";
    private static final String SUBSCRIBE_URL = "https://web.example/app/subscribe.do";
    /**
     * Key for the content id on SCC endpoints (getContentURL, getMyBookmark, setMyBookmark); the
     * plain guide endpoints use the camel-case CONTENT_ID key instead.
     */
    private static final String SCC_CONTENT_ID = "content_pk";
    private static final String CONTENT_ID = "contentPk";
    /**
     * Serves both as the Settings.Secure key for the Android id and as the selection argument of
     * the GSF_URI query, both inside getDeviceId.
     */
    private static final String GSF_ID_KEY = "android_id";

    /**
     * Content provider queried by getDeviceId; when its row has a numeric second column, that
     * value becomes one more part of the device fingerprint.
     */
    private static final Uri GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");

    /**
     * String action codes; renewPlayingLicense sends whatever actionType it is given as the action
     * field and also hashes it into chsm.
     */
    public interface PlayingLicenseActionType {
        String SUSPEND = "1";
        String OBTAIN = "2";
        String Release = "3";
    }

    /**
     * Full endpoint URLs passed to get, post or toUrl, so changing one base constant moves every
     * endpoint built on it.
     */
    public interface Method {
        String SEARCH_KEYWORD_PRODUCT = BASE_SCC_CDN_URL + "/api/keyword/searchKeywordProduct.php";
        String SEARCH_VOD_FILTER = BASE_SCC_CDN_URL + "/api/keyword/searchVodFilter.php";
        String QUERY_ORDER_HISTORY = BASE_SCC_URL + "/api/payment/queryOrderHistory.php";
        String REDEEM_COUPON_CODE = BASE_SCC_URL + "/api/coupon/redeemCouponCode.php";
        String GET_COUPON_REDEEM_HISTORY = BASE_SCC_URL + "/api/coupon/getCouponRedeemHistory.php";
        String QUERY_AUTHORIZATION = BASE_SCC_URL + "/api/content_authorization/queryAuthorization.php";
        String RENEW_PLAYINGLICENSE = BASE_SCC_URL + "/api/content_authorization/renewPlayingLicense.php";
        String GET_AUTO_COMPLETE_FILE = BASE_URL + "getAutoCompleteFile.php";
        String GET_EPG_LITE = BASE_URL + "getEpgLite.php";
        String GET_EPG_BY_CONTENT_ID_AND_DATE = BASE_URL + "getEpgByContentIdAndDate.php";
        String GET_EPG_CATEGORY_BY_CONTENT_ID = BASE_URL + "getEpgCategoryByContentId.php";
        String GET_MULTI_VIEW_INFO = BASE_URL + "getMultiViewInfo.php";
        String GET_VOD_FILTER_INFO = BASE_URL + "getVodFilterInfo.php";
        String GET_RECOMMEND_LIST_BY_ID = BASE_URL + "getRecommendListById.php";
        String GET_WIDGET_AD = BASE_URL + "getWidgetAd.php";
        String GET_MY_RECOMMEND = BASE_SCC_URL + "/api/recommend/getMyRecommend.php";
        String GET_SYS_TIME = BASE_URL + "getSysTime.php";
        String GET_MY_PLAYING_RECORD = BASE_SCC_URL + "/api/personal/getMyPlayingRecord.php";
        String GET_MY_FAVORITE = BASE_SCC_URL + "/api/personal/getMyFavorite.php";
        String SET_MY_FAVORITE = BASE_SCC_URL + "/api/personal/setMyFavorite.php";
        String GET_OLYMPIC_MSG = BASE_URL + "getOlympicMsg.php";
        String GET_UI_LAYOUT_BY_ID = BASE_URL + "getUILayoutById.php";
        String GET_VOD_INFO_BY_ID = BASE_URL + "getVodInfoById.php";
        String GET_MY_MESSAGE = BASE_SCC_URL + "/api/message/getMyMessage.php";
        String SET_MY_MESSAGE_STATUS = BASE_SCC_URL + "/api/message/setMyMessageStatus.php";
        String GET_SEARCH_KEYWORD = BASE_URL + "getSearchKeyword.php";
        String GET_MORE = BASE_URL + "getMore.php";
        String DELETE_MY_PLAYING_RECORD = BASE_SCC_URL + "/api/personal/deleteMyPlayingRecord.php";
        String GET_CONTENT_URL = BASE_SCC_URL + "/api/content_authorization/getContentURL.php";
        String GET_MAIN_MENU = BASE_URL + "getMainMenu.php";
        String GET_TICKET = BASE_SCC_URL + "/api/ticket/getMyTicket.php";
        String HAMI_VIDEO_INIT_CHECK = BASE_URL + "hamiVideoInitCheck.php";
        String AUTH_MEMBER_LOGOUT = BASE_SCC_URL + "/api/auth/authMemberLogout.php";
        String AUTH_MEMBER_LOGIN = BASE_SCC_URL + "/api/auth/authMemberLogin.php";
        String REFRESH_DEVICE_SESSION = BASE_SCC_URL + "/api/auth/refreshDeviceSession.php";
        String GET_MY_BOOKMARK = BASE_SCC_URL + "/api/personal/getMyBookmark.php";
        String SET_MY_BOOKMARK = BASE_SCC_URL + "/api/personal/setMyBookmark.php";
        String AUTH_MEMBER_QRTOKEN = BASE_SCC_URL + "/api/auth/authMemberQRToken.php";
        String GET_HAMI_VIDEO_IMG  = BASE_URL + "getHamiVideoImg.php";
    }

    /**
     * Bare endpoint names, each equal to the file name, without .php, at the end of the matching
     * Method URL.
     */
    public interface MethodName{
        String SEARCH_KEYWORD_PRODUCT = "searchKeywordProduct";
        String SEARCH_VOD_FILTER = "searchVodFilter";
        String QUERY_ORDER_HISTORY = "queryOrderHistory";
        String QUERY_AUTHORIZATION = "queryAuthorization";
        String GET_AUTO_COMPLETE_FILE = "getAutoCompleteFile";
        String GET_EPG_LITE = "getEpgLite";
        String GET_EPG_BY_CONTENT_ID_AND_DATE = "getEpgByContentIdAndDate";
        String GET_EPG_CATEGORY_BY_CONTENT_ID = "getEpgCategoryByContentId";
        String GET_MULTI_VIEW_INFO = "getMultiViewInfo";
        String GET_VOD_FILTER_INFO = "getVodFilterInfo";
        String GET_RECOMMEND_LIST_BY_ID = "getRecommendListById";
        String GET_WIDGET_AD = "getWidgetAd";
        String GET_MY_RECOMMEND = "getMyRecommend";
        String GET_SYS_TIME = "getSysTime";
        String GET_MY_PLAYING_RECORD = "getMyPlayingRecord";
        String GET_MY_FAVORITE = "getMyFavorite";
        String SET_MY_FAVORITE = "setMyFavorite";
        String GET_OLYMPIC_MSG = "getOlympicMsg";
        String GET_UI_LAYOUT_BY_ID = "getUILayoutById";
        String GET_VOD_INFO_BY_ID = "getVodInfoById";
        String GET_MY_MESSAGE = "getMyMessage";
        String SET_MY_MESSAGE_STATUS = "setMyMessageStatus";
        String GET_SEARCH_KEYWORD = "getSearchKeyword";
        String GET_CONTENT_URL = "getContentURL";
        String GET_TICKET = "getMyTicket";
        String GET_MAIN_MENU = "getMainMenu";
        String GET_MORE = "getMore";
        String HAMI_VIDEO_INIT_CHECK = "hamiVideoInitCheck";
        String AUTH_MEMBER_LOGOUT = "authMemberLogout";
        String AUTH_MEMBER_LOGIN = "authMemberLogin";
        String REFRESH_DEVICE_SESSION = "refreshDeviceSession";
        String GET_MY_BOOKMARK = "getMyBookmark";
        String SET_MY_BOOKMARK = "setMyBookmark";
        String AUTH_MEMBER_QRTOKEN = "authMemberQRToken";
    }

    /**
     * Asks which products the session may use, optionally narrowed by productId and productType,
     * and emits the server's ProductAuthorization list.
     */
    public static Flowable<List<ProductAuthorization>> queryAuthorization(
            final Context context, final String session,
            final String productId, final String productType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        // Empty filters are left out of the request, but chsm below still concatenates the raw
        // arguments, so a null argument adds the text null to the hashed string and an empty one
        // adds nothing.
        if(!TextUtils.isEmpty(productId)) {
            parameters.put("product_id", productId);
        }
        if(!TextUtils.isEmpty(productType)) {
            parameters.put("product_type", productType);
        }
        String chsm = "";
        try {
            // chsm is the MD5 of version, session, productId and productType in that order plus a
            // fixed suffix; if hashing throws, the stack trace is printed and the request goes out
            // without chsm.
            chsm = Encoding.md5(version + session + productId + productType + "ottscccontentauthorizationqueryauthorization");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // observeOn moves parsing, and any ResponseException thrown during it, onto the Android
        // main thread before subscribers see the item or the error.
        return post(context, Method.QUERY_AUTHORIZATION, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<ProductAuthorization>>() {

            @Override
            public List<ProductAuthorization> apply(String result) throws Exception {

                ProductAuthorization.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, ProductAuthorization.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        // Error mapping used by several session calls: a code containing -003 is
                        // reported with the fixed message -003, codes in SESSION_ERROR use the
                        // code itself as message, and every other code carries the server's
                        // message, so the message alone identifies the first two cases.
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }
                        else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    // A malformed body is turned into a ResponseException with Gson's message
                    // instead of a null item.
                    e.printStackTrace();
                    throw new ResponseException(e.getMessage());
                }

                // Reached only with a parsed response whose code is 1, since every other path has
                // already thrown.
                if(response != null) {
                    List<ProductAuthorization> list = response.getProductAuthorizationList();
                    return list;
                }

                return null;
            }
        });
    }

    /**
     * Sends one license action for a playing license and relays the outcome through the given
     * callback instead of a Flowable; the reply text is passed on unparsed.
     */
    public static void renewPlayingLicense(
            final Context context, final String session, final String playingLicense,
            final String actionType, final HttpClient.HttpResponse response) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("license", playingLicense);
        parameters.put("action", actionType);
        String chsm = "";
        try {
            // chsm covers version, session, license and action in that order plus a fixed suffix.
            chsm = Encoding.md5(version + session + playingLicense + actionType + "ottscccontentauthorizationrenewyourplayinglicense");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The wrapper forwards both outcomes, and a null response callback makes the call
        // fire-and-forget.
        HttpClient.post(context, Method.RENEW_PLAYINGLICENSE, parameters, new HttpClient.HttpResponse() {

            @Override
            public void onError(String error) {

                if(response != null) {
                    response.onError(error);
                }
            }

            @Override
            public void onSuccess(String successMessage) {

                if(response != null) {
                    response.onSuccess(successMessage);
                }
            }
        });
    }

    /**
     * Startup check against a plain endpoint with the fixed app version and the device type; it
     * refreshes App.testAccount as a side effect and emits the parsed OttResponse without checking
     * its code.
     */
    public static Flowable<OttResponse> hamiVideoInitCheck(Context context, String deviceType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        // The app version is a literal here and in several other requests in this class, so a
        // version change has to touch each occurrence.
        parameters.put("appVersion", "7.12.60");
        parameters.put("deviceType", deviceType);

        return post(context, Method.HAMI_VIDEO_INIT_CHECK, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, OttResponse>() {

            @Override
            public OttResponse apply(String result) throws Exception {

                OttResponse response = null;

                try {

                    try {

                        // The list is cleared before parsing, so when the body is not JSON or has
                        // no testAccount array the exception is only printed and App.testAccount
                        // ends up empty instead of keeping earlier entries.
                        App.testAccount.clear();
                        JSONObject json = new JSONObject(result);
                        JSONArray accountArray = json.getJSONArray("testAccount");

                        // Each array element is stored through toString, so numbers or nested
                        // objects in the array become their JSON text.
                        for(int i = 0; i < accountArray.length(); i++) {
                            App.testAccount.add(accountArray.get(i).toString());
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    Gson gson = new Gson();
                    response = gson.fromJson(result, OttResponse.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    }
                } catch (JsonSyntaxException e) {

                    // A Gson syntax error is only printed here; response stays null, and a null
                    // returned from an RxJava 2 map reaches subscribers as a NullPointerException
                    // error.
                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Overload with no type, category or product filter; each is passed as an empty string, which
     * keeps it out of the request.
     */
    public static Flowable<List<MyFavorite>> getMyFavorite(final Context context, final String session) {

        return getMyFavorite(context, session, "", "", "");
    }

    /**
     * Overload with category and product filters but no type.
     */
    public static Flowable<List<MyFavorite>> getMyFavorite(final Context context, final String session, final String categoryId, final String productId) {

        return getMyFavorite(context, session, "", categoryId, productId);
    }

    /**
     * Fetches favorites grouped by category with adult content fixed off, then keeps only the
     * categories that hold TV products.
     */
    public static Flowable<List<MyFavorite>> getMyFavorite(final Context context, final String session, final String type, final String categoryId, final String productId) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String isAdult = "0";
        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);

        // isAdult is the constant 0, so is_adult is always sent.
        if(!TextUtils.isEmpty(isAdult)) {
            parameters.put("is_adult", isAdult);
        }

        if(!TextUtils.isEmpty(type)) {
            parameters.put("type", type);
        }

        if(!TextUtils.isEmpty(categoryId)) {
            parameters.put("category_id", categoryId);
        }

        if(!TextUtils.isEmpty(productId)) {
            parameters.put("product_id", productId);
        }

        String chsm = "";
        try {
            // type and is_adult are sent but not hashed: chsm covers version, session, categoryId
            // and productId plus a fixed suffix.
            chsm = Encoding.md5(version + session + categoryId + productId + "ottpersonalgetmyfavorite");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MY_FAVORITE, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<MyFavorite>>() {

            @Override
            public List<MyFavorite> apply(String result) throws Exception {

                MyFavorite.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, MyFavorite.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if(!"1".equals(response.getCode())) {
                        // 00000-997 and codes in REDIRECT_ERROR report the code as the message;
                        // every other failure carries the server's message, and no -003 mapping
                        // applies here.
                        if("00000-997".equals(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        } else if(OttResponse.Code.REDIRECT_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }   else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                    throw new ResponseException(e.getMessage());
                }

                if(response != null) {

                    // Rebuilds the list from categories with at least one TV product; categories
                    // holding 3, 0 and 2 TV products yield two entries whose categoryCount is "3"
                    // and "2", and the empty one is dropped.
                    List<MyFavorite> list = new ArrayList<>();

                    for(MyFavorite favorite : response.getMyFavorites()) {

                        List<FavoriteProduct> favoriteProducts = favorite.getFavoriteTVProducts();

                        if(favoriteProducts.size() > 0) {

                            // The TV subset becomes the category's product list, and its size is
                            // stored as a decimal string count.
                            favorite.setFavoriteProducts(favoriteProducts);
                            favorite.setCategoryCount(String.valueOf(favoriteProducts.size()));
                            list.add(favorite);
                        }
                    }

                    // The filtered list is written back into the response before returning, so the
                    // response object and the emitted list hold the same categories.
                    response.setMyFavorites(list);

                    return response.getMyFavorites();
                }

                return null;
            }
        });
    }

    /**
     * Sends action for productId to change the favorites, and emits the server's OttResponse once
     * error codes have been turned into exceptions.
     */
    public static Flowable<OttResponse> setMyFavorite(final Context context, final String session, final String productId, final String action) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("product_id", productId);
        parameters.put("action", action);

        String chsm = "";
        try {
            // chsm covers version, session, productId and action plus a fixed suffix.
            chsm = Encoding.md5(version + session + productId + action + "ottsccpersonalsetmyfavorite");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.SET_MY_FAVORITE, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, OttResponse>() {

            @Override
            public OttResponse apply(String result) throws Exception {

                OttResponse response = null;

                try {
                    Gson gson = new Gson();
                    response = gson.fromJson(result, OttResponse.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if("1".equals(response.getCode())) {

                    } else if (response.getCode().contains("-003")){
                        // A code of 1 took the empty branch above and is returned as is; the
                        // remaining branches apply the same -003 and SESSION_ERROR mapping as
                        // queryAuthorization.
                        throw new ResponseException(response.getCode(), "-003");
                    }
                    else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getCode());
                    }
                    else {

                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    // Unlike queryAuthorization, a syntax error is only printed, and the null
                    // response is returned.
                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Overload without a product filter; this chain of overloads fills each missing trailing
     * argument with an empty string until the seven-argument form runs.
     */
    public static Flowable<List<PlayingRecordCategory>> getMyPlayingRecord(final Context context, final String session, final String type, final String categoryId) {

        return getMyPlayingRecord(context, session, type, categoryId, "");
    }

    public static Flowable<List<PlayingRecordCategory>> getMyPlayingRecord(final Context context, final String sessionId, final String type, final String categoryId, final String productId) {

        return getMyPlayingRecord(context, sessionId, type, categoryId, productId, "");
    }

    /**
     * Overload without a page size, so page_row_count is not sent.
     */
    public static Flowable<List<PlayingRecordCategory>> getMyPlayingRecord(final Context context, final String session, final String type, final String categoryId, final String productId, final String page_offset) {

        return getMyPlayingRecord(context, session, type, categoryId, productId, page_offset, "");
    }

    /**
     * Fetches playing records grouped by category, with adult content and duplicates fixed off and
     * optional type, category, product and paging filters.
     */
    public static Flowable<List<PlayingRecordCategory>> getMyPlayingRecord(final Context context, final String session, final String type, final String categoryId, final String productId, final String page_offset, final String page_row_count) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String isAdult = "0";
        String isDuplicate = "0";
        // beginTime and endTime stay empty, so begin_time and end_time are never sent and neither
        // is part of chsm.
        String beginTime = "";
        String endTime = "";
        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);

        if(!TextUtils.isEmpty(isAdult)) {
            parameters.put("is_adult", isAdult);
        }
        if(!TextUtils.isEmpty(type)) {
            parameters.put("type", type);
        }
        if(!TextUtils.isEmpty(categoryId)) {
            parameters.put("category_id", categoryId);
        }
        if(!TextUtils.isEmpty(productId)) {
            parameters.put("product_id", productId);
        }
        if(!TextUtils.isEmpty(isDuplicate)) {
            parameters.put("is_duplicate", isDuplicate);
        }
        if(!TextUtils.isEmpty(page_offset)) {
            parameters.put("page_offset", page_offset);
        }
        if(!TextUtils.isEmpty(page_row_count)) {
            parameters.put("page_row_count", page_row_count);
        }
        if(!TextUtils.isEmpty(beginTime)) {
            parameters.put("begin_time", beginTime);
        }
        if(!TextUtils.isEmpty(endTime)) {
            parameters.put("end_time", endTime);
        }

        String chsm = "";
        try {
            // chsm covers version, session, isAdult, type, categoryId, productId, isDuplicate,
            // page_offset and page_row_count in that order; with session S, type 1 and every other
            // filter empty, the text hashed is 2.0S010 followed by the suffix.
            chsm = Encoding.md5(version + session + isAdult + type +
                    categoryId + productId + isDuplicate + page_offset + page_row_count + "ottpersonalgetmyplayingrecord");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MY_PLAYING_RECORD, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<PlayingRecordCategory>>() {

            @Override
            public List<PlayingRecordCategory> apply(String result) throws Exception {

                PlayingRecordCategory.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, PlayingRecordCategory.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }
                        else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                    throw new ResponseException(e.getMessage());
                }

                // The category list is returned as parsed, without the TV filtering that
                // getMyFavorite applies.
                if(response != null) {

                    List<PlayingRecordCategory> list = response.getPlayingRecordCategoryList();

                    return list;
                }

                return null;
            }
        });
    }

    /**
     * Deletes the playing record recordId, optionally naming productId too, and emits the server's
     * DeleteMyPlayingRecord reply.
     */
    public static Flowable<DeleteMyPlayingRecord> deleteMyPlayingRecord(final Context context, final String session, final String recordId, final String productId) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        if(!TextUtils.isEmpty(session)) {
        	parameters.put("session_id", session);
        }
        if(!TextUtils.isEmpty(recordId)) {
        	parameters.put("record_id", recordId);
        }
        if(!TextUtils.isEmpty(productId)) {
        	parameters.put("product_id", productId);
        }

        String chsm = "";
        try {
            // productId is sent when present but not hashed; chsm covers only version, session and
            // recordId plus a fixed suffix.
            chsm = Encoding.md5(version + session + recordId + "ottsccpersonaldeletemyplayingrecord");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.DELETE_MY_PLAYING_RECORD, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, DeleteMyPlayingRecord>() {

            @Override
            public DeleteMyPlayingRecord apply(String result) throws Exception {

            	DeleteMyPlayingRecord response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, DeleteMyPlayingRecord.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        // Every non-1 code carries the server's message here, with no session-code
                        // mapping.
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    // A syntax error is only printed, and the null response is returned.
                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Overload without a URL type; contentType becomes an empty string, so url_type is not sent.
     */
    public static Flowable<ContentUrl> getContentURL(final Context context, final String session, final String contentId, final String userType) {

            return getContentURL(context, session, contentId, "", userType);
    }

    /**
     * Requests the playback URL for contentId, sending a connection type of device, the caller's
     * device type id and the Android OS string from getDeviceOS.
     */
    public static Flowable<ContentUrl> getContentURL(final Context context, final String session, final String contentId, final String contentType, final String userType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        // An empty session is left out of the request, but the raw session value is still hashed
        // below.
        if(!TextUtils.isEmpty(session)) {
            parameters.put("session_id", session);
        }
        
        parameters.put(SCC_CONTENT_ID, contentId);
        // conn_type is fixed to device, and the same literal is hashed below.
        parameters.put("conn_type", "device");
        if(!TextUtils.isEmpty(contentType)) {
        	parameters.put("url_type", contentType);
        }
        
        // userType goes out as device_type_id and is not part of chsm.
        parameters.put("device_type_id", userType);
        parameters.put("device_os", getDeviceOS());
        
        String chsm = "";
        try {
            // Hash order differs from parameter order: version, the literal device, contentId,
            // session, contentType, then the suffix.
            chsm = Encoding.md5(version + "device" + contentId + session + contentType + "ottscccontentauthorizationgetcontenturl");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the parameter names are logged, not their values.
        LOG.d("parameters: " + parameters.keySet());
        return post(context, Method.GET_CONTENT_URL, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, ContentUrl>() {

            @Override
            public ContentUrl apply(String result) throws Exception {
            	
            	ContentUrl response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, ContentUrl.class);
                    LOG.d("response:" + response);
                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                    	// Any non-1 code, listed in REDIRECT_ERROR or not, becomes a
                    	// ResponseException with the server's code and message.
                    	if (OttResponse.Code.REDIRECT_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }else{
                        	throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                    throw new ResponseException(e.getMessage());
                }

                return response;
            }
        });
    }

    /**
     * Reads saved playback positions, optionally for one content or one product, and emits the
     * bookmark list.
     */
    public static Flowable<List<Bookmark>> getMyBookmark(
            final Context context, final String session, final String contentId, final String productId) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        if(!TextUtils.isEmpty(contentId)) {
            parameters.put(SCC_CONTENT_ID, contentId);
        }
        if(!TextUtils.isEmpty(productId)) {
            parameters.put("product_id", productId);
        }
        String chsm = "";
        try {
            // chsm covers version, session, contentId and productId plus a fixed suffix, using the
            // raw arguments even when they were left out of the request.
            chsm = Encoding.md5(version + session + contentId + productId + "ottsccpersonalgetmybookmark");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LOG.d("parameters: " + parameters.keySet());
        return post(context, Method.GET_MY_BOOKMARK, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<Bookmark>>() {

            @Override
            public List<Bookmark> apply(String result) throws Exception {

                Bookmark.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Bookmark.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }else{
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                    throw new ResponseException(e.getMessage());
                }

                if(response != null) {

                    return response.getBookmarks();
                }

                return null;
            }
        });
    }

    /**
     * Saves a playback position for contentId and reports through the callback; time is sent as
     * its decimal text.
     */
    public static void setMyBookmark(
            final Context context, final String session, final String contentId,
            final long time, final HttpClient.HttpResponse response) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put(SCC_CONTENT_ID, contentId);
        parameters.put("time", time);
        String chsm = "";
        try {
            // The long time is appended in decimal, so a time of 125 adds 125 to the hashed string
            // just as it appears in the request.
            chsm  = Encoding.md5(version + session + contentId + time + "ottsccpersonalsetmybookmark");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LOG.d("parameters: " + parameters.keySet());
        // Relays outcomes the same way as renewPlayingLicense: they reach response only when one
        // was given.
        HttpClient.post(context, Method.SET_MY_BOOKMARK, parameters, new HttpClient.HttpResponse() {

            @Override
            public void onError(String error) {

                if(response != null) {
                    response.onError(error);
                }
            }

            @Override
            public void onSuccess(String successMessage) {

                if(response != null) {
                    response.onSuccess(successMessage);
                }
            }
        });
    }

    /**
     * Logs in with a login method and the mobile value, identifying the device by hashed id, OS
     * string, brand and model, and emits the parsed Login.
     */
    public static Flowable<Login> authMemberLogin(
    		final Context context, final String loginMethod, final String mobile, final String userType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();
        parameters.put("version", version);
        
        // stime is the current time in whole seconds; the same string is sent and hashed, so both
        // must use this one value.
        String sTime = getSTime();
        parameters.put("stime", sTime);
        parameters.put("login_method", loginMethod);
    	// The mobile argument is sent under the key otpw.
    	parameters.put("otpw", mobile);
    	
        // Computed once so the device_id sent and the one hashed are identical; getDeviceId reads
        // several device identifiers on each call.
        String deviceId = getDeviceId(context);
        parameters.put("device_id", deviceId);
        parameters.put("device_type_id", userType);
        parameters.put("device_os", getDeviceOS());
        parameters.put("device_vender", Build.BRAND);
        parameters.put("device_nickname", Build.MODEL);
        String connType = "device";
        parameters.put("conn_type", connType);
        String chsm = "";
        try {
        	// chsm covers version, deviceId, sTime and mobile plus a salted suffix; login_method,
        	// device type, brand and model are sent but not hashed.
        	chsm = Encoding.md5(version + deviceId + sTime + mobile + "ottsccauthauthmemberlogin@LOGIN_SALT_PLACEHOLDER");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.AUTH_MEMBER_LOGIN, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Login>() {

            @Override
            public Login apply(String result) throws Exception {

            	Login login = null;

                try {

                    Gson gson = new Gson();
                    login = gson.fromJson(result, Login.class);
                    LOG.d("response code: " + (login != null ? login.getCode() : null));
                    if(login == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    }
                    // "1" and "2" are both successful logins
                    else if (!"1".equals(login.getCode()) && !"2".equals(login.getCode())) {

                        throw new ResponseException(login.getCode(), login.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    // A syntax error is only printed, and the null login is returned.
                    e.printStackTrace();
                }

                return login;
            }
        });
    }

    /**
     * Requests a token for QR-code login on this device and emits the token info taken from the
     * response.
     */
    public static Flowable<QRToken> authMemberQRToken(final Context context, final String userType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();
        String deviceId = getDeviceId(context);
        String deviceOs = getDeviceOS();
        String connType = "device";
        String sTime = getSTime();

        parameters.put("version", version);
        parameters.put("device_id", deviceId);
        parameters.put("device_type_id", userType);
        parameters.put("device_os", deviceOs);
        parameters.put("device_vender", Build.BRAND);
        parameters.put("device_nickname", Build.MODEL);
        parameters.put("conn_type", connType);
        parameters.put("stime", sTime);

        String chsm = "";
        try {
            // The one hash in this class that leaves out version: deviceId, device OS, connection
            // type and sTime, plus a salted suffix.
            chsm = Encoding.md5(deviceId + deviceOs + connType + sTime + "ottsccauthauthmemberqrtoken@QRTOKEN_SALT_PLACEHOLDER");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.AUTH_MEMBER_QRTOKEN, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, QRToken>() {

            @Override
            public QRToken apply(String result) throws Exception {

                QRToken.Response response = null;
                QRToken tokenInfo = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, QRToken.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                    throw new ResponseException(e.getMessage());
                }

                // response is non-null here, because a null parse throws and a syntax error is
                // rethrown.
                tokenInfo = response.getQRTokenInfo();

                return tokenInfo;
            }
        });
    }

    /**
     * Renews a session for the device identified by serialNumber, reporting the fixed app version,
     * and emits the new Login.
     */
    public static Flowable<Login> refreshDeviceSession(final Context context, final String session, final String serialNumber) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("serial_no", serialNumber);
        parameters.put("device_os", getDeviceOS());
        parameters.put("device_nickname", Build.MODEL);
        String connType = "device";
        parameters.put("conn_type", connType);
        parameters.put("app_version", "7.12.60");

        String sTime = getSTime();
        parameters.put("stime", sTime);

        String chsm = "";
        try {
            // chsm covers version, session, serialNumber, connection type and sTime plus a salted
            // suffix.
            chsm = Encoding.md5(version + session + serialNumber + connType + sTime + "ottsccauthrefreshdevicesession@REFRESH_SALT_PLACEHOLDER");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.REFRESH_DEVICE_SESSION, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Login>() {

            @Override
            public Login apply(String result) throws Exception {

                Login login = null;

                try {
                    Gson gson = new Gson();
                    login = gson.fromJson(result, Login.class);

                    if(login == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(login.getCode())) {
                        throw new ResponseException(login.getCode(), login.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return login;
            }
        });
    }

    /**
     * Ends the session, sending a fresh seconds timestamp, and emits the server's OttResponse when
     * its code is 1.
     */
    public static Flowable<OttResponse> authMemberLogout(final Context context, final String session) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);

        String sTime = getSTime();
        parameters.put("stime", sTime);
        String chsm = "";
        try {
            // chsm covers version, session and sTime plus a salted suffix.
            chsm = Encoding.md5(version + session + sTime + "ottsccauthauthmemberlogout@LOGOUT_SALT_PLACEHOLDER");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.AUTH_MEMBER_LOGOUT, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, OttResponse>() {

            @Override
            public OttResponse apply(String result) throws Exception {

                // Logs the full response body at debug level.
                LOG.d("result: " + result);
                OttResponse response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, OttResponse.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if(!"1".equals(response.getCode())) {

                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }
                LOG.d("response: " + response);

                return response;
            }
        });
    }

	/**
	 * Lists orders from a fixed start day up to today, optionally filtered by product type.
	 */
	public static Flowable<List<Order>> queryOrderHistory(final Context context, final String session, final String type) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();
        String startTime = "20140101";
        // The end day is today in the device's default time zone as yyyyMMdd; the same string is
        // sent and hashed.
        String endTime = new SimpleDateFormat("yyyyMMdd").format(new Date());

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("start_time", startTime);
        parameters.put("end_time", endTime);

        if(!TextUtils.isEmpty(type)) {
        	parameters.put("product_type", type);
        }

        String chsm = "";
        try {
            // product_type is sent but not hashed; chsm covers version, session, start day and end
            // day plus a fixed suffix.
            chsm = Encoding.md5(version + session + startTime + endTime + "hichottorderquery");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.QUERY_ORDER_HISTORY, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<Order>>() {

            @Override
            public List<Order> apply(String result) throws Exception {

                Order.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Order.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }
                        else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                } catch (JsonParseException e) {

                    // JsonSyntaxException is a subclass of Gson's JsonParseException, so this
                    // second catch takes the other parse failures; both are printed and lead to a
                    // null result.
                    e.printStackTrace();
                }

                if(response != null) {

                    return response.getData();
                }

                return null;
            }
        });
    }

    /**
     * Fetches the user's messages of messageType; an empty session is left out of the request.
     */
    public static Flowable<List<Message>> getMyMessage(final Context context, final String session, final String messageType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();
        
        parameters.put("version", version);
        if(!TextUtils.isEmpty(session)) {
            parameters.put("session_id", session);
        }
        
        // message_type is always put, unlike session_id.
        parameters.put("message_type", messageType);
        
        String chsm = "";
        try {
            // messageType is not hashed; chsm covers version and session only, plus a fixed
            // suffix.
            chsm = Encoding.md5(version + session +"ottsccmessagegetmymessage");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MY_MESSAGE, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<Message>>() {

            @Override
            public List<Message> apply(String result) throws Exception {

                Message.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Message.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                if(response != null) {
                    return response.getMessages();
                }

                return null;
            }
        });
    }

    /**
     * Applies action to one message and emits the server's reply when its code is 1.
     */
    public static Flowable<OttResponse> setMyMessageStatus(final Context context, final String session, final String messageId, final String action) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("msg_id", messageId);
        parameters.put("action", action);
        String chsm = "";
        try {
            // chsm covers version, session, messageId and action plus a fixed suffix.
            chsm = Encoding.md5(version + session + messageId + action + "ottsccmessagesetmymessagestatus");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.SET_MY_MESSAGE_STATUS, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, OttResponse>() {

            @Override
            public OttResponse apply(String result) throws Exception {

                OttResponse response = null;

                try {
                    Gson gson = new Gson();
                    response = gson.fromJson(result, OttResponse.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if(!"1".equals(response.getCode())) {

                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Redeems a coupon code for the session and emits the whole CouponResponse.
     */
    public static Flowable<RedeemInfo.CouponResponse> redeemCouponCode(final Context context, final String session, final String couponCode) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("redeem_code", couponCode);

        String sTime = getSTime();
        parameters.put("stime", sTime);
        
        String chsm = "";
        try {
            // chsm covers version, session, couponCode and sTime plus a salted suffix.
            chsm = Encoding.md5(version + session + couponCode + sTime + "ottscccouponredeemcouponcode@COUPON_SALT_PLACEHOLDER");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.REDEEM_COUPON_CODE, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, RedeemInfo.CouponResponse>() {

            @Override
            public RedeemInfo.CouponResponse apply(String result) throws Exception {

            	RedeemInfo.CouponResponse response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, RedeemInfo.CouponResponse.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        // Only -003 and SESSION_ERROR codes throw; any other non-1 code is emitted
                        // inside the response, so callers read its code to tell a redemption from
                        // a refusal.
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Lists past coupon redemptions for the session.
     */
    public static Flowable<List<RedeemInfo>> getCouponRedeemHistory(final Context context, final String session) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        
        String chsm = "";
        try {
            // chsm covers version and session plus a fixed suffix.
            chsm = Encoding.md5(version + session + "ottscccoupongetcouponredeemhistory");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_COUPON_REDEEM_HISTORY, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<RedeemInfo>>() {

            @Override
            public List<RedeemInfo> apply(String result) throws Exception {

            	RedeemInfo.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, RedeemInfo.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }
                        else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                if(response != null) {
                    return response.getRedeemInfo();
                }

                return null;
            }
        });
    }

    /**
     * Overload that starts at record 0 with an empty data source.
     */
    public static Flowable<SearchResult.Response> searchKeywordProduct(final Context context, final String session, final String keyword, final int recEnd, final String timeSorting) {

        return searchKeywordProduct(context, session, keyword, 0, recEnd, "", timeSorting);
    }

    /**
     * Searches products by keyword on the CDN search endpoint with a GET, asking for records
     * recStart to recEnd, and emits the whole response.
     */
    public static Flowable<SearchResult.Response> searchKeywordProduct(
            final Context context, final String session, final String keyword,
            final int recStart, final int recEnd, final String dataSource, final String timeSorting) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        // A blank session is sent as 0, and that same value is hashed.
        String session_id = TextUtils.isEmpty(session) ? "0" : session;
        parameters.put("session_id", session_id);
        String sTime = getSTime();
        parameters.put("stime", sTime);
        String chsm = "";
        try {
            // The search hash has no suffix: only version, session_id and sTime.
            chsm = Encoding.md5(version + session_id + sTime);
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // toUrl writes the Boolean false into the URL as the text false.
        parameters.put("is_adult", false);
        parameters.put("otf", "0");

        parameters.put("keyword", keyword);
        // Record bounds are sent as decimal strings; toUrl URL-encodes the keyword, so a space
        // becomes a plus sign.
        parameters.put("recstart", String.valueOf(recStart));
        parameters.put("recend", String.valueOf(recEnd));
        parameters.put("dataSource", dataSource);
        if(!TextUtils.isEmpty(timeSorting)) {
            parameters.put("sorting", timeSorting);
        }
        // get with toUrl puts every parameter, chsm included, into the query string in insertion
        // order.
        return get(context, toUrl(Method.SEARCH_KEYWORD_PRODUCT, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, SearchResult.Response>() {


            @Override
            public SearchResult.Response apply(String result) throws Exception {

                SearchResult.Response response = null;

                try {
                    Gson gson = new Gson();
                    response = gson.fromJson(result, SearchResult.Response.class);
                    if (response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    } else {
                    	// 顯示上架時間課程
                    	if (App.EnableOnTimeDisplay) {
							// When the flag is on, each result group whose data type is vod is
							// rebuilt with only the products whose start time has passed on the
							// tuned clock; other groups stay as they are.
							for (int i = 0; i < response.getResults().size(); i++) {
								if(response.getResults().get(i).getDataType().equals("vod")){
									List<Product> filterVodList = new ArrayList<>();
									for (int j = 0; j < response.getResults().get(i).getResult().size(); j++) {
										try {
											 // Both times are in seconds; with now at 1000, a
											 // product starting at 1200 is dropped, and one
											 // starting at 900 or 1000 is kept.
											 long nowTime = Utils.GetTunedTime().getTime()/1000;
											long productStartTime = response.getResults().get(i).getResult().get(j).getStartTimeLong();
											 // skip products whose start time has not been reached yet
											 if (nowTime < productStartTime) {
												 continue;
											}
										} catch (Exception e) {
											// If reading either time throws, the stack trace is
											// printed and the product is still added below.
											e.printStackTrace();
										}
										filterVodList.add(response.getResults().get(i).getResult().get(j));
									}
									// The filtered list replaces the group's products in place, so
									// the returned response holds only the kept products.
									response.getResults().get(i).setResult(filterVodList);

								}
							}
						}
                    }
                } catch (Exception e) {
                // This catch covers parsing and filtering alike; a caught exception is printed and
                // the response as built so far is returned.
                e.printStackTrace();
            }
                return response;
            }
        });
    }

    /**
     * Filtered VOD search on the CDN endpoint by category, country and year range with optional
     * sorting; emits the result groups.
     */
    public static Flowable<List<SearchResult>> searchVodFilter(
            final Context context, final String session, final String customCategory, final String customCountry,
            final String fromYear, final String toYear, final String timeSorting, final int recStart, final int recEnd) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        // Signed like searchKeywordProduct: a blank session becomes 0, and chsm is the MD5 of
        // version, session_id and sTime.
        String session_id = TextUtils.isEmpty(session) ? "0" : session;
        parameters.put("session_id", session_id);
        String sTime = getSTime();
        parameters.put("stime", sTime);
        String chsm = "";
        try {
            chsm = Encoding.md5(version + session_id + sTime);
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        parameters.put("is_adult", false);

        if(!TextUtils.isEmpty(customCategory)) {
            parameters.put("category", customCategory);
        }

        if(!TextUtils.isEmpty(customCountry)) {
            parameters.put("country", customCountry);
        }

        if(!TextUtils.isEmpty(fromYear)) {
            parameters.put("fromyear", fromYear);
        }

        if(!TextUtils.isEmpty(toYear)) {
            parameters.put("toyear", toYear);
        }

        // The record bounds go in as Integer objects; toUrl writes them through toString, the same
        // text searchKeywordProduct sends.
        parameters.put("recstart", recStart);
        parameters.put("recend", recEnd);
        if(!TextUtils.isEmpty(timeSorting)) {
            parameters.put("sorting", timeSorting);
        }
        parameters.put("otf", "0");

        return get(context, toUrl(Method.SEARCH_VOD_FILTER, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<SearchResult>>() {


            @Override
            public List<SearchResult> apply(String result) throws Exception {

            	SearchResult.Response response = null;

                try {
                    Gson gson = new Gson();
                    response = gson.fromJson(result, SearchResult.Response.class);
                    if (response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    } else {
                    	// 顯示上架時間課程
                    	if (App.EnableOnTimeDisplay) {
							// The same start-time filter as searchKeywordProduct, but here the
							// outer catch takes only Gson syntax errors, so other failures outside
							// the per-product try reach the subscriber as errors.
							for (int i = 0; i < response.getResults().size(); i++) {
								if(response.getResults().get(i).getDataType().equals("vod")){
									List<Product> filterVodList = new ArrayList<>();
									for (int j = 0; j < response.getResults().get(i).getResult().size(); j++) {
										try {
											 long nowTime = Utils.GetTunedTime().getTime()/1000;
											long productStartTime = response.getResults().get(i).getResult().get(j).getStartTimeLong();
											 // skip products whose start time has not been reached yet
											 if (nowTime < productStartTime) {
												 continue;
											}
										} catch (Exception e) {
											e.printStackTrace();
										}
										filterVodList.add(response.getResults().get(i).getResult().get(j));
									}
									response.getResults().get(i).setResult(filterVodList);

								}
							}
						}
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                if(response != null) {
                    return response.getResults();
                }

                return null;
            }
        });    	
    }
    
    /**
     * Fetches the user's tickets; colorType is sent as the action field.
     */
    public static Flowable<List<WrapTicketDetail>> getMyTicket(
            final Context context, final String session, final String colorType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("action", colorType);

        String chsm = "";
        try {
            // chsm covers version, session and colorType plus a salted suffix.
            chsm = Encoding.md5(version + session + colorType +"ottsccticketgetmyticket@TICKET_SALT_PLACEHOLDER");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LOG.d("parameters: " + parameters.keySet());
        return post(context, Method.GET_TICKET, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<WrapTicketDetail>>() {

            @Override
            public List<WrapTicketDetail> apply(String result) throws Exception {

                WrapTicketDetail.Response response = null;
                List<WrapTicketDetail> wrapTicketDatailList = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, WrapTicketDetail.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        if (response.getCode().contains("-003")){
                            throw new ResponseException(response.getCode(), "-003");
                        }
                        else if (OttResponse.Code.SESSION_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }
                        else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (ResponseException e) {
                    // Server errors are rethrown unchanged; any other exception is only printed
                    // and leaves the response as parsed, possibly null.
                    throw e;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(response != null) {
                    wrapTicketDatailList = response.getWrapTicketDetail();
                }
                return wrapTicketDatailList;
            }
        });
    }
    
    /**
     * Fetches personal recommendations with the action fixed to 5 and an optional category.
     */
    public static Flowable<List<Product>> getMyRecommend(
            final Context context, final String session, final String categoryId) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        String version = getSccApiVersion();

        parameters.put("version", version);
        parameters.put("session_id", session);
        parameters.put("action", "5");
        if(!TextUtils.isEmpty(categoryId)) {
            parameters.put("category_id", categoryId); 
        }

        String chsm = "";
        try {
            // The literal 5 is hashed in place of the action field; categoryId is sent but not
            // hashed.
            chsm = Encoding.md5(version + session + "5" +"ottsccrecommendgetmyrecommend");
            parameters.put("chsm", chsm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return post(context, Method.GET_MY_RECOMMEND, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<Product>>() {

            @Override
            public List<Product> apply(String result) throws Exception {
            	
            	// The full body is logged at debug level before parsing.
            	LOG.d("getMyRecommend result: "+result);

            	MyRecommend.Response response = null;
            	List<Product> list = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, MyRecommend.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        // Same mapping as getMyFavorite: 00000-997 and REDIRECT_ERROR codes use
                        // the code as the message.
                        if("00000-997".equals(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        } else if(OttResponse.Code.REDIRECT_ERROR.contains(response.getCode())) {
                            throw new ResponseException(response.getCode(), response.getCode());
                        }   else {
                            throw new ResponseException(response.getCode(), response.getMessage());
                        }
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }
                LOG.d("response: " + response);
                if(response != null) {
                	list = response.getrecommendList();
                }

                return list;
            }
        });
    }

    /**
     * Fetches the menu entries for a device type from an unsigned endpoint with a GET.
     */
    public static Flowable<List<MenuInfo>> getMainMenu(
            final Context context, final String deviceType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
        
        parameters.put("deviceType", deviceType);

        return get(context, toUrl(Method.GET_MAIN_MENU, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<MenuInfo>>() {

            @Override
            public List<MenuInfo> apply(String result) throws Exception {

                MenuInfo.Response response = null;
                
                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, MenuInfo.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }
                
                List<MenuInfo> menuInfo = null;
                
                if(response != null) {
                	menuInfo = response.getMenuInfoList();
                }

                return menuInfo;
            }
        });
    }

    /**
     * Overload using the filter type new.
     */
    public static Flowable<UIInfo.Response> getUILayoutById(
            final Context context, final String deviceType, final String menuId){

        return getUILayoutById(context, deviceType, menuId, "new");
    }

    /**
     * Overload with getStr set to 0.
     */
    public static Flowable<UIInfo.Response> getUILayoutById(
            final Context context, final String deviceType, final String menuId, final String filterType) {

        return getUILayoutById(context, deviceType, menuId, filterType, 0);
    }

    /**
     * Fetches the UI layout for one menu, sending the fixed app version and OS name, and emits the
     * whole response.
     */
    public static Flowable<UIInfo.Response> getUILayoutById(final Context context,
                                                            final String deviceType,
                                                            final String menuId,
                                                            final String filterType,
                                                            final int getStr) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("appVersion", "7.12.60");
        parameters.put("deviceType", deviceType);
        parameters.put("appOS", "android");
        parameters.put("menuId", menuId);
        // getStr is sent only together with a non-empty filterType; with an empty filterType both
        // are omitted.
        if(!TextUtils.isEmpty(filterType)) {
            parameters.put("filterType", filterType);
            parameters.put("getStr", getStr);
        }
        
        return get(context, toUrl(Method.GET_UI_LAYOUT_BY_ID, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, UIInfo.Response>() {

            @Override
            public UIInfo.Response apply(String result) throws Exception {

                UIInfo.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, UIInfo.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }
                
                return response;
            }
        });
    }
    
	/**
	 * Builds the image URL for imgId without sending a request; an id of a b gives
	 * GET_HAMI_VIDEO_IMG followed by ?imageId=a+b.
	 */
	public static String buildHamiVideoImagePath(final Context context, final String deviceType, final String imgId){

		LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
			    
		parameters.put("imageId", imgId);
		String url = Method.GET_HAMI_VIDEO_IMG;
		url = toUrl(url, parameters);
		return url;
	}
    
    /**
     * Overload without a content filter.
     */
    public static Flowable<EpgLite> getEpgLite(final Context context, final String type) {

        return getEpgLite(context, type, "");
    }

    /**
     * Fetches the light program guide for a device type, optionally for one content.
     */
    public static Flowable<EpgLite> getEpgLite(final Context context, final String type, final String contentId) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
        
        parameters.put("deviceType", type);
        if(!TextUtils.isEmpty(contentId)) {
            // Plain endpoints take the content id under the camel-case CONTENT_ID key.
            parameters.put(CONTENT_ID, contentId);
        }

        return get(context, toUrl(Method.GET_EPG_LITE, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, EpgLite>() {
            @Override
            public EpgLite apply(String result) throws Exception {

                EpgLite epgLite = null;

                try {

                    Gson gson = new Gson();
                    epgLite = gson.fromJson(result, EpgLite.class);

                    if(epgLite == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(epgLite.getCode())) {
                        throw new ResponseException(epgLite.getCode(), epgLite.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return epgLite;
            }
        });
    }

    /**
     * Fetches guide categories for one content, optionally within one menu.
     */
    public static Flowable<EpgCategory> getEpgCategoryByContentId(final Context context, final String contentId, final String menuId, final String deviceType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("deviceType", deviceType);
        parameters.put(CONTENT_ID, contentId);
        if(!TextUtils.isEmpty(menuId)) {
            parameters.put("menuId", menuId);
        }

        return get(context, toUrl(Method.GET_EPG_CATEGORY_BY_CONTENT_ID, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, EpgCategory>() {
            @Override
            public EpgCategory apply(String result) throws Exception {

            	EpgCategory epgCategory = null;

                try {

                    Gson gson = new Gson();
                    epgCategory = gson.fromJson(result, EpgCategory.class);

                    if(epgCategory == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(epgCategory.getCode())) {
                        throw new ResponseException(epgCategory.getCode(), epgCategory.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return epgCategory;
            }
        });
    }

    /**
     * Fetches the guide for one content on one date; the date string is sent as given under the
     * capitalised key Date.
     */
    public static Flowable<UIInfo.Response> getEpgByContentIdAndDate(final Context context, final String date, final String contentId, final String deviceType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("deviceType", deviceType);
        parameters.put("Date", date);
        parameters.put(CONTENT_ID, contentId);

        return get(context, toUrl(Method.GET_EPG_BY_CONTENT_ID_AND_DATE, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, UIInfo.Response>() {
            @Override
            public UIInfo.Response apply(String result) throws Exception {

                UIInfo.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, UIInfo.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Fetches widget ads for a device type, sending the fixed app version.
     */
    public static Flowable<Ad.Response> getWidgetAd(final Context context, final String deviceType) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("appVersion", "7.12.60");
        parameters.put("deviceType", deviceType);

        return get(context, toUrl(Method.GET_WIDGET_AD, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Ad.Response>() {
            @Override
            public Ad.Response apply(String result) throws Exception {

                Ad.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Ad.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Fetches messages of one type and emits the response's getOlympicMessages list rather than
     * getMessages.
     */
    public static Flowable<List<Message>> getOlympicMsg(final Context context, final String type) {

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("type", type);

        return get(context, toUrl(Method.GET_OLYMPIC_MSG, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<Message>>() {
            @Override
            public List<Message> apply(String result) throws Exception {

                Message.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Message.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                if(response != null) {
                    return response.getOlympicMessages();
                }
                return null;
            }
        });
    }
    
    /**
     * Follows a server-supplied link: getMoreUrl is appended unencoded after GET_MORE, and
     * deviceType is added as an encoded parameter.
     */
    public static Flowable<UIInfo.Response> getMore(final Context context, final String deviceType, final String getMoreUrl) {
    	
    	StringBuilder sb = new StringBuilder();
    	
    	try {
        	sb.append(getMoreUrl);
			// The & separator expects getMoreUrl to already start the query string: ?id=7 becomes
			// GET_MORE?id=7&deviceType= followed by the encoded type.
			sb.append("&");
			sb.append("deviceType=");
			sb.append(URLEncoder.encode(deviceType, "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

    	String method = Method.GET_MORE+sb.toString();
    	
        return get(context, method).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, UIInfo.Response>() {

            @Override
            public UIInfo.Response apply(String result) throws Exception {
                
                UIInfo.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, UIInfo.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }
                
                return response;
            }
        });
    }
    
    /**
     * Fetches related VOD for productId; any parsed response is emitted, whatever its code.
     */
    public static Flowable<RecommendVod> getRecommendListById(final Context context, final String productId){
    	
    	LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("productId", productId);

        return get(context, toUrl(Method.GET_RECOMMEND_LIST_BY_ID, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, RecommendVod>() {
            @Override
            public RecommendVod apply(String result) throws Exception {

            	RecommendVod response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, RecommendVod.class);

                    // 其他status code都可正常回傳
                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return response;
            }
        });
    }
    
    /**
     * Fetches one VOD's details, with an optional category style.
     */
    public static Flowable<Vod> getVodInfoById(final Context context, final String deviceType, final String productId, final String categoryStyle){

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("appVersion", "7.12.60");
        parameters.put("deviceType", deviceType);
        parameters.put("productId", productId);
        
    	if(!TextUtils.isEmpty(categoryStyle)) {
    		parameters.put("categoryStyle", categoryStyle);
    	}

        return get(context, toUrl(Method.GET_VOD_INFO_BY_ID, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Vod>() {
            @Override
            public Vod apply(String result) throws Exception {

            	Vod response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Vod.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                return response;
            }
        });
    }

    /**
     * Reads the server time, sent as seconds in sysTime, and emits it as a Date.
     */
    public static Flowable<Date> getSysTime(final Context context) {

        return get(context, Method.GET_SYS_TIME).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Date>() {
            @Override
            public Date apply(String result) throws Exception {

                Date date = null;

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String sysTime = jsonObject.getString("sysTime");
                    // Seconds are scaled to milliseconds: a sysTime of 1500 yields a Date
                    // 1,500,000 ms after the epoch.
                    date = new Date(Long.parseLong(sysTime)*1000);
                } catch (JsonSyntaxException e) {

                    // org.json never throws JsonSyntaxException, so a missing key, bad JSON or
                    // non-numeric value reaches the subscriber as an error.
                    e.printStackTrace();
                }

                return date;
            }
        });
    }
    
	/**
	 * Fetches search keywords for a device type with a POST to an unsigned endpoint.
	 */
	public static Flowable<Keywords> getSearchKeyword(
			final Context context, final String deviceType) {

		LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

		parameters.put("appVersion", "7.12.60");
		parameters.put("deviceType", deviceType);

		return post(context, Method.GET_SEARCH_KEYWORD, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Keywords>(){
					@Override
					public Keywords apply(String result)throws Exception {
						Keywords.Response response = null;
						try {
							Gson gson = new Gson();
							response = gson.fromJson(result, Keywords.Response.class);
							if (response == null) {
								throw new ResponseException(NO_RESPONSE_MESSAGE);
							} else if (!"1".equals(response.getCode())) {
								throw new ResponseException(response.getCode(), response.getMessage());
							}
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							// Parse failures are rethrown as ResponseException here, not turned
							// into a null item.
							throw new ResponseException(e.getMessage());
						}
						if (response != null) {
							return response.getKeywords();
						}
						return null;
					}
				});
	}
    
	/**
	 * Same request and parsing as getSearchKeyword, against the auto-complete endpoint.
	 */
	public static Flowable<Keywords> getAutoCompleteFile(
			final Context context, final String deviceType) {

				LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

		parameters.put("appVersion", "7.12.60");
		parameters.put("deviceType", deviceType);

		return post(context, Method.GET_AUTO_COMPLETE_FILE, parameters).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, Keywords>(){
					@Override
					public Keywords apply(String result)throws Exception {
						Keywords.Response response = null;
						try {
							Gson gson = new Gson();
							response = gson.fromJson(result, Keywords.Response.class);
							if (response == null) {
								throw new ResponseException(NO_RESPONSE_MESSAGE);
							} else if (!"1".equals(response.getCode())) {
								throw new ResponseException(response.getCode(), response.getMessage());
							}
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							throw new ResponseException(e.getMessage());
						}
						if (response != null) {
							return response.getKeywords();
						}
						return null;
					}
				});
	}
    
    /**
     * Fetches the filter options for VOD search, with type fixed at 2.
     */
    public static Flowable<List<Filter>> getVodFilterInfo(final Context context, final String deviceType){

        LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

        parameters.put("appVersion", "7.12.60");
        parameters.put("deviceType", deviceType);
        parameters.put("type", "2");

        return get(context, toUrl(Method.GET_VOD_FILTER_INFO, parameters)).observeOn(AndroidSchedulers.mainThread()).map(new Function<String, List<Filter>>() {
            @Override
            public List<Filter> apply(String result) throws Exception {

            	Filter.Response response = null;

                try {

                    Gson gson = new Gson();
                    response = gson.fromJson(result, Filter.Response.class);

                    if(response == null) {
                        throw new ResponseException(NO_RESPONSE_MESSAGE);
                    } else if (!"1".equals(response.getCode())) {
                        throw new ResponseException(response.getCode(), response.getMessage());
                    }
                } catch (JsonSyntaxException e) {

                    e.printStackTrace();
                }

                if(response != null) {
                	return response.getFilters();
                }

                return null;
            }
        });
    }
    
	/**
	 * Fetches camera information for a location and emits the response without checking its code.
	 */
	public static Flowable<CameraInfo.Response> getMultiViewInfo(
			final Context context, final String locationId) {

				LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();

		parameters.put("locationId", locationId);

		// url starts empty, so it is always built from GET_MULTI_VIEW_INFO and locationId.
		String url = "";
		if (TextUtils.isEmpty(url)) {
			url = toUrl(Method.GET_MULTI_VIEW_INFO, parameters);
		}
		return get(context, url).observeOn(AndroidSchedulers.mainThread())
				.map(new Function<String, CameraInfo.Response>() {
					@Override
					public CameraInfo.Response apply(String result)throws Exception {

						CameraInfo.Response response = null;

						try {

							Gson gson = new Gson();
							response = gson.fromJson(result,CameraInfo.Response.class);
							if (response == null) {

								throw new ResponseException(NO_RESPONSE_MESSAGE);
							}
						} catch (JsonSyntaxException e) {

							e.printStackTrace();
						}

						return response;
					}
				});
	}

    /**
     * GET helper; method must already be a full URL with any query string attached.
     */
    private static Flowable<String> get(Context context, String method) {

        return RxHelper.get(context, method);
    }

    /**
     * POST helper that hands the ordered map to RxHelper.
     */
    private static Flowable<String> post(Context context, String method, LinkedHashMap<String, Object> parameters) {

        return RxHelper.post(context, method, parameters);
    }

    /**
     * POST variant that also passes a content type through to RxHelper.
     */
    @SuppressWarnings("unused")
    private static Flowable<String> post(Context context, String method, LinkedHashMap<String, Object> parameters, String contentType) {

        return RxHelper.post(context, method, parameters, contentType);
    }

	/**
	 * Appends the map as a query string in insertion order: the first key gets ?, later keys &,
	 * values go through toString and UTF-8 URL encoding, keys are not encoded. A map of a to x y
	 * and b to 2 gives method?a=x+y&b=2, and an empty map returns method unchanged.
	 */
	public static String toUrl(final String method, LinkedHashMap<String, Object> parameters) {
		StringBuilder sb = new StringBuilder();

		try {
			
			int count = 0;
			
			Iterator<String> iterator = parameters.keySet().iterator();
			
			while (iterator.hasNext()) {
				
				String key = iterator.next();
				
				// count only decides between ? for the first pair and & for the rest.
				if(count==0){
					sb.append("?");
				}else{
					sb.append("&");
				}
				
				sb.append(key);
				sb.append("=");
				
				// A null value throws here; the catch only prints it, so the URL ends with that
				// key and = and all later keys are dropped.
				String value = URLEncoder.encode(
						((Object) parameters.get(key)).toString(), "UTF-8");
				sb.append(value);
				
				count++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		String url = method+sb.toString();
		return url;
	}

	/**
	 * Derives a device id as the MD5 of joined identifiers: Wi-Fi MAC, Bluetooth address, Android
	 * id, Build.SERIAL and the GSF value in hex, with colons removed. Order and content set the
	 * result, so changing any part changes the id sent to the login endpoints.
	 */
	private static String getDeviceId(Context context) {

		String deviceId = "";
		String macAddress = "";
		String macAddressSerial = "";
		String serial = Build.SERIAL;

		// The Wi-Fi MAC is the first part; an absent MAC adds nothing.
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifiManager.getConnectionInfo();
		String wifiMac = info.getMacAddress();
		// the placeholder MAC returned by newer Android versions is ignored
		if (wifiMac != null && !"02:00:00:00:00:00".equals(wifiMac)) {
			macAddress += wifiMac;
		}
		
		macAddressSerial += macAddress;
		
		// Settings.Secure.getString returns null for an unset key, and string concatenation then
		// appends the text null.
		String blueToothAddress = Settings.Secure.getString(context.getContentResolver(), "bluetooth_address");
		
		macAddressSerial += blueToothAddress;
		
		String androidId = Settings.Secure.getString(context.getContentResolver(), GSF_ID_KEY);
		
		macAddressSerial += androidId;
		
		macAddressSerial += serial;
		// GSF_ID_KEY is the selection argument; only a first row with at least two columns is
		// used.
		Cursor cursor = context.getContentResolver().query(GSF_URI, null, null, new String[] { GSF_ID_KEY }, null );
		if (cursor != null) {
			if (cursor.moveToFirst() && cursor.getColumnCount() >= 2){
				try {
					// The second column is parsed as a decimal long and appended in hex, so 255
					// becomes ff; a null or non-numeric value is printed and skipped.
					macAddressSerial += Long.toHexString(Long.parseLong(cursor.getString(1)));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// The cursor is closed whether or not a row was read.
			cursor.close();
		}
		
		// Colons are removed after all parts are joined, so they vanish from the Bluetooth address
		// as well as the MAC.
		macAddressSerial = macAddressSerial.replace(":", "");
		
		try {
			char[] data = macAddressSerial.toCharArray();
			
			// If MD5 is unavailable, the stack trace is printed and the returned id stays an empty
			// string.
			deviceId = Encoding.md5(String.copyValueOf(data));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		return deviceId;
	}

    /**
     * Whole seconds since the epoch from the Joda clock, truncated: 12,345 ms gives 12.
     */
    private static String getSTime() {

        Long tsLong = new DateTime().getMillis() / 1000;
        String sTime = tsLong.toString();

        return sTime;
    }

    /**
     * A release of 9 gives android_9.
     */
    private static String getDeviceOS() {

        String deviceOS = "android_" + Build.VERSION.RELEASE;

        return deviceOS;
    }

    private static String getOttApiVersion() {

        String version = "1.0";

        return version;
    }

    /**
     * Version for every SCC request; it is both sent and hashed, so changing it changes every
     * chsm.
     */
    private static String getSccApiVersion() {

        String version = "2.0";

        return version;
    }
}
