/*
 * One typed flag that can be read from a Bundle, a JSONObject or SharedPreferences, falling back
 * to its default when the value is absent. The type code picks the Java type in every reader: 0 is
 * Boolean, 1 Integer, 2 Long, 3 Float, and any other code String. The default comes from the base
 * class and must be an instance of that type, or the cast in each reader throws
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;

import org.json.JSONObject;

public final class FlagValue extends BasePreferenceHolder {
    public final int type;

    /**
     * Hands the key, id and fallback to the base class in that order.
     */
    public FlagValue(int id, int type, Object fallback, String key) {
        super(key, id, fallback);
        this.type = type;
    }

    @Override
    public final Object readFromBundle(Bundle bundle) {
        int t = type;
        Object def = defaultValue;
        String k = (String) key;
        switch (t) {
            case 0: {
                String fullKey = "com.google.android.gms.ads.flag.".concat(k);
                return bundle.containsKey(fullKey) ? Boolean.valueOf(bundle.getBoolean(fullKey)) : (Boolean) def;
            }
            case 1: {
                String fullKey = "com.google.android.gms.ads.flag.".concat(k);
                return bundle.containsKey(fullKey) ? Integer.valueOf(bundle.getInt(fullKey)) : (Integer) def;
            }
            case 2: {
                String fullKey = "com.google.android.gms.ads.flag.".concat(k);
                return bundle.containsKey(fullKey) ? Long.valueOf(bundle.getLong(fullKey)) : (Long) def;
            }
            case 3: {
                String fullKey = "com.google.android.gms.ads.flag.".concat(k);
                return bundle.containsKey(fullKey) ? Float.valueOf(bundle.getFloat(fullKey)) : (Float) def;
            }
            // In the string case, an entry that exists but holds null, or holds a non-string
            // value, returns null rather than the default.
            default: {
                String fullKey = "com.google.android.gms.ads.flag.".concat(k);
                return bundle.containsKey(fullKey) ? bundle.getString(fullKey) : (String) def;
            }
        }
    }

    @Override
    public final Object readFromJson(JSONObject json) {
        int t = type;
        Object def = defaultValue;
        String k = (String) key;
        switch (t) {
            case 0:
                String j = k;
                boolean z2 = ((Boolean) def).booleanValue();
                return Boolean.valueOf(json.optBoolean(j, z2));
            case 1:
                String j2 = k;
                int i2 = ((Integer) def).intValue();
                return Integer.valueOf(json.optInt(j2, i2));
            case 2:
                String j3 = k;
                long l = ((Long) def).longValue();
                return Long.valueOf(json.optLong(j3, l));
            case 3:
                String j4 = k;
                // JSON numbers come back as double, so the float default is widened and the result
                // is narrowed back to float.
                double d = (double) ((Float) def).floatValue();
                return Float.valueOf((float) json.optDouble(j4, d));
            default:
                String j5 = k;
                return json.optString(j5, (String) def);
        }
    }

    @Override
    public final Object readFromPreferences(SharedPreferences sharedPreferences) {
        int t = type;
        Object def = defaultValue;
        String k = (String) key;
        switch (t) {
            case 0:
                boolean bool = ((Boolean) def).booleanValue();
                return Boolean.valueOf(sharedPreferences.getBoolean(k, bool));
            case 1:
                int intVal = ((Integer) def).intValue();
                return Integer.valueOf(sharedPreferences.getInt(k, intVal));
            case 2:
                long longVal = ((Long) def).longValue();
                return Long.valueOf(sharedPreferences.getLong(k, longVal));
            case 3:
                float floatVal = ((Float) def).floatValue();
                return Float.valueOf(sharedPreferences.getFloat(k, floatVal));
            default:
                String strVal = (String) def;
                return sharedPreferences.getString(k, strVal);
        }
    }
}
