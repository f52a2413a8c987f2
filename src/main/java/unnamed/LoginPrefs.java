/*
 * Reads and writes the stored login session and the device token through preferences. The session
 * is kept as JSON under "login". Each getter checks that the key exists, parses it through
 * getLoginInfo and returns "" when the key is missing or the JSON does not parse. saveLoginInfo
 * replaces the session and empties the stored playing record.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public abstract class LoginPrefs {

    /**
     * One Gson instance serves every parse and serialize call in this class.
     */
    public static final Gson GSON = new Gson();

    /**
     * Prefers getAuthLoginAccountHidden; when that is null, empty or only whitespace, it falls
     * back to getLoginAccount.
     */
    public static String getLoginToken(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        String loginToken = getLoginInfo(context).getAuthLoginAccountHidden();
        if (loginToken == null || loginToken.isEmpty()) {
            return getLoginAccount(context);
        }
        // Walks the string by code point so that supplementary characters are tested whole. For
        // example, "  a" is returned as is, while "   " falls through to the fallback.
        final int length = loginToken.length();
        for (int offset = 0; offset < length; ) {
            int codepoint = loginToken.codePointAt(offset);
            if (!Character.isWhitespace(codepoint)) {
                return loginToken;
            }
            offset += Character.charCount(codepoint);
        }
        return getLoginAccount(context);
    }

    /**
     * Returns "" when the key is missing, the stored string is empty, the JSON parses to null, the
     * token is expired, or anything throws.
     */
    public static String getDeviceToken(Context context) {
        String deviceToken = "";
        try {
            if (!Prefs.hasValue(context, "authDeviceToken")) {
                return "";
            }

            String authDeviceToken = AdPreferences.getString(context, "authDeviceToken");
            if (TextUtils.isEmpty(authDeviceToken)) {
                return "";
            }

            UserAuth auth = GSON.fromJson(authDeviceToken, UserAuth.class);
            if (auth == null) {
                return "";
            }

            if (auth.isAuthDeviceTokenExpired()) {
                return "";
            }
            return auth.getAuthDeviceToken();
        } catch (Exception e) {
            // deviceToken is still "" at this point, so any exception also yields an empty string.
            return deviceToken;
        }
    }

    public static String getLoginAccount(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        return getLoginInfo(context).getAuthLoginAccount();
    }

    public static String getLoginAccountType(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        return getLoginInfo(context).getAuthLoginAccountType();
    }

    public static String getLoginId(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        return getLoginInfo(context).getAuthLoginId();
    }

    public static String getLoginType(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        return getLoginInfo(context).getAuthLoginType();
    }

    /**
     * Returns null when the key is absent or the JSON is malformed. The getters call this several
     * times, and each call parses the stored JSON again.
     */
    public static LoginSession getLoginInfo(Context context) {
        if (Prefs.hasValue(context, "login")) {
            final String json = AdPreferences.getString(context, "login");
            try {
                return GSON.fromJson(json, LoginSession.class);
            } catch (JsonSyntaxException e) {
            }
        }
        return null;
    }

    /**
     * @param context context
     * @return sessionid
     */
    public static String getSessionId(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        return getLoginInfo(context).getSessionId();
    }

    public static String getUserId(Context context) {
        if (!Prefs.hasValue(context, "login")) {
            return "";
        }
        if (getLoginInfo(context) == null) {
            return "";
        }
        // A null user id becomes "" here, while the other single-field getters pass a null field
        // straight through.
        if (getLoginInfo(context).getUserId() == null) {
            return "";
        }
        return getLoginInfo(context).getUserId();
    }

    public static void saveLoginInfo(Context context, LoginSession loginSession) {
        // Serializes the whole session, replacing whatever was stored under the key before.
        AdPreferences.putString(context, "login", GSON.toJson(loginSession));
        // 登入後清空
        AdPreferences.putString(context, "PersonalVodPlayingRecord", "");
    }


}
