package unnamed;

import android.content.Context;

import com.galvonex.chttl.Prefs;

/**
 * The name under which the ads, the cards and the players read and write the app's settings store;
 * every call goes to com.galvonex.chttl.Prefs.
 */
public final class AdPreferences {

    public static boolean contains(Context context, String key) {
        return Prefs.hasValue(context, key);
    }

    public static String get(Context context, String key) {
        return Prefs.getString(context, key);
    }

    public static String getString(Context context, String key) {
        return Prefs.getString(context, key);
    }

    /** Whether key holds a value: its callers ask whether a sign-in is kept ("login", LoginPrefs' JSON). */
    public static boolean getBoolean(Context context, String key) {
        return !android.text.TextUtils.isEmpty(Prefs.getString(context, key));
    }

    public static void put(Context context, String key, Object value) {
        Prefs.set(context, key, value);
    }

    public static void putInt(Context context, String key, int value) {
        Prefs.set(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        Prefs.set(context, key, value);
    }
}
