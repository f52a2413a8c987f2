/*
 * Writes debug and error lines to Android's log under one fixed tag. String.valueOf turns a null
 * message into "null".
 */
package com.galvonex.hamivideoframework.util;

import android.util.Log;

/**
 * The framework's debug log, under one tag.
 */
public final class LOG {
    private static final String TAG = "HamiVideo";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    private LOG() {
    }
}
