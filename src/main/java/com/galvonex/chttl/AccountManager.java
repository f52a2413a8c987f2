/*
 * Keeps the signed-in session as one Gson JSON string under the "login" preference key, read and
 * written through Prefs. Setters serialize a LoginSession and clear the "PersonalVodPlayingRecord"
 * key alongside it. Getters parse the JSON again on every call and pull one field out of it. The
 * session-id updaters read the whole JSON, change one field and write it all back, so other fields
 * survive as long as Gson can round-trip them.
 */
package com.galvonex.chttl;

import android.content.Context;

import unnamed.LoginSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public class AccountManager {
    /**
     * True when the stored string is neither empty nor "null". The JSON is not parsed here, so a
     * malformed value still counts as a login.
     */
    public static boolean hasLogin(Context context) {
        return Prefs.hasValue(context, "login");
    }

    /**
     * 清除登入資訊
     *
     * @param context
     */
    public static void reset(Context context) {
        // Writing empty strings is enough to clear both keys, because Prefs.hasValue treats an
        // empty value as absent.
        Prefs.set(context, "login", "");
        Prefs.set(context, "PersonalVodPlayingRecord", "");
    }

    /**
     * 設定登入資訊
     *
     * @param context
     * @param login
     */
    public static void setLogin(Context context, LoginSession login) {
        // Gson turns a null login into the text "null", which hasValue also reads as no login.
        Prefs.set(context, "login", new Gson().toJson(login));
        Prefs.set(context, "PersonalVodPlayingRecord", "");
    }

    /**
     * 取得登入資訊
     *
     * @param context
     * @return login (nullable)
     */
    public static LoginSession getLogin(Context context) {
        if (Prefs.hasValue(context, "login")) {
            String json = Prefs.getString(context, "login");
            try {
                // Malformed JSON is logged and falls through to the null return below, just as
                // when no login is stored.
                return new Gson().fromJson(json, LoginSession.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 取得sessionId
     *
     * @param context
     * @return sessionId (nullable)
     */
    public static String getSessionId(Context context) {
        // Yields an empty string, not null, when no login is stored or it fails to parse. getLogin
        // runs twice here, so the JSON is parsed on each call.
        return Prefs.hasValue(context, "login") && getLogin(context) != null
                ? getLogin(context).getSessionId() : "";
    }

    /**
     * 取得loginId
     *
     * @param context
     * @return loginId (nullable)
     */
    public static String getLoginId(Context context) {
        return Prefs.hasValue(context, "login") && getLogin(context) != null
                ? getLogin(context).getAuthLoginId() : "";
    }

    /**
     * 取得loginType
     *
     * @param context
     * @return loginType (nullable)
     */
    public static String getLoginType(Context context) {
        return Prefs.hasValue(context, "login") && getLogin(context) != null
                ? getLogin(context).getAuthLoginType() : "";
    }

    /**
     * 取得帳號
     *
     * @param context
     * @return account (nullable)
     */
    public static String getAccount(Context context) {
        return Prefs.hasValue(context, "login") && getLogin(context) != null
                ? getLogin(context).getAuthMemberAccount() : "";
    }

    /**
     * 清除sessionId
     *
     * @param context
     */
    public static void resetSessionId(Context context) {
        if (Prefs.hasValue(context, "login")) {
            String json = Prefs.getString(context, "login");
            try {
                LoginSession login = new Gson().fromJson(json, LoginSession.class);
                login.setSessionId("");
                Prefs.set(context, "login", new Gson().toJson(login));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新sessionId
     *
     * @param context
     * @param sessionId
     */
    public static void updateSessionId(Context context, String sessionId) {
        if (Prefs.hasValue(context, "login")) {
            String json = Prefs.getString(context, "login");
            try {
                // The parsed session is changed and written back whole, so every other stored
                // field keeps its value. With no stored login nothing happens.
                LoginSession login = new Gson().fromJson(json, LoginSession.class);
                login.setSessionId(sessionId);
                Prefs.set(context, "login", new Gson().toJson(login));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    public static void updateNickname(Context context, String nickname) {
        if (Prefs.hasValue(context, "login")) {
            String json = Prefs.getString(context, "login");
            try {
                LoginSession login = new Gson().fromJson(json, LoginSession.class);
                Prefs.set(context, "login", new Gson().toJson(login));
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }
}
