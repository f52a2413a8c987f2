/*
 * Wraps one process-wide SecurePreferences store behind static typed getters and setters. The
 * store is created lazily: each getter and setter first calls getPrefs with the application
 * context when the field is null, so init need not be called explicitly, and later accessors reuse
 * the same instance. Values are stored by their runtime type. A Bundle is parcelled, gzipped and
 * Base64-encoded into a string, and getBundle reverses this. The literal string "null" is treated
 * like an empty value, which is how a Gson-serialized null lands here.
 */
package com.galvonex.chttl;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.galvonex.hamivideoframework.util.LOG;
import com.securepreferences.SecurePreferences;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class Prefs {
    /**
     * Shared by all callers and created on first use; calling init again replaces it.
     */
    public static SecurePreferences preferences;
    private static final String NULL = "null";

    public static void init(Context context) {
        preferences = new SecurePreferences(context, "", context.getPackageName());
    }

    public static SharedPreferences getPrefs(Context context) {
        if (preferences == null) {
            init(context.getApplicationContext());
        }
        return preferences;
    }

    public static void set(Context context, String key, Object value) {
        // A null value is stored as an empty string, which hasValue later reads as absent.
        if (value == null) value = "";
        if (preferences == null) getPrefs(context.getApplicationContext());
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Dispatch is on the runtime type. A value of any other type writes nothing, though commit
        // below still runs.
        if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Bundle)
            editor.putString(key, serializeBundle((Bundle) value));
        // commit writes synchronously, so a get straight after this call sees the new value.
        editor.commit();
    }

    public static Object get(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        // Either way a missing key yields an empty string, so callers such as hasValue can wrap
        // the result in String.valueOf without a null check.
        return preferences.contains(key) ? preferences.getString(key, "") : "";
    }

    public static String getString(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        return preferences.getString(key, "");
    }

    public static Integer getInt(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        return preferences.getInt(key, 0);
    }

    public static Long getLong(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        return preferences.getLong(key, 0);
    }

    public static Float getFloat(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        return preferences.getFloat(key, 0f);
    }

    public static Boolean getBoolean(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        return preferences.getBoolean(key, false);
    }

    public static Bundle getBundle(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        String value = preferences.getString(key, "");
        // An empty or "null" string gives null instead of being decoded.
        return (!TextUtils.isEmpty(value) && !NULL.equals(value)) ? deserializeBundle(value) : null;
    }

    public static String getUnencryptedString(Context context, String key) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        return preferences.getEncryptedString(key, "");
    }

    public static boolean hasValue(Context context, String key) {
        // True only when the stored string is non-empty and not the literal "null"; get runs
        // twice.
        return !TextUtils.isEmpty(String.valueOf(get(context, key))) &&
                !NULL.equals(String.valueOf(get(context, key)));
    }

    public static void dump(Context context) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        for (String key : preferences.getAll().keySet()) {
            LOG.d("key: " + key + ", value: " + (String) preferences.getAll().get(key));
        }
    }

    public static void clear(Context context) {
        if (preferences == null) getPrefs(context.getApplicationContext());
        preferences.edit().clear().commit();
    }

    public static String serializeBundle(Bundle bundle) {
        String serializedBundle = null;
        Parcel parcel = Parcel.obtain();
        try {
            // The bundle is written into a pooled Parcel, whose raw bytes are gzipped and then
            // Base64-encoded with line breaks (DEFAULT).
            parcel.writeBundle(bundle);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            GZIPOutputStream gzipOutputStream =
                    new GZIPOutputStream(new BufferedOutputStream(byteArrayOutputStream));
            gzipOutputStream.write(parcel.marshall());
            // Closing before toByteArray flushes the buffered stream and writes the gzip trailer;
            // reading the bytes earlier would give a truncated stream.
            gzipOutputStream.close();

            serializedBundle = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The parcel goes back to the pool on every path, including failure.
            parcel.recycle();
        }
        return serializedBundle;
    }

    public static Bundle deserializeBundle(String serializedBundle) {
        Bundle bundle = null;
        Parcel parcel = Parcel.obtain();
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            GZIPInputStream gzipInputStream =
                    new GZIPInputStream(new ByteArrayInputStream(Base64.decode(serializedBundle, Base64.DEFAULT)));
            int len;
            // Decompressed bytes are copied out in 1024-byte chunks until read returns -1.
            while ((len = gzipInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            gzipInputStream.close();

            parcel.unmarshall(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
            // unmarshall leaves the position at the end of the data, so it is rewound before
            // readBundle.
            parcel.setDataPosition(0);

            bundle = parcel.readBundle();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            parcel.recycle();
        }
        return bundle;
    }
}
