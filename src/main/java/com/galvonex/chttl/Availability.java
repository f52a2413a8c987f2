/*
 * Gathers static checks that gate work on the state of the device and UI: network connectivity,
 * Bluetooth LE support, and whether a fragment or activity can still be used. The lookupNetwork
 * overloads run the connectivity check. On success they show an optional view and call back; on
 * failure they toast a message. The forms without a message supply the app's default not-connected
 * string.
 */
package com.galvonex.chttl;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import hami.androidtv.R;

public class Availability {
    public interface Callback {
        void available();
    }

    public interface Callback2 {
        void available();
        void notAvailable();
    }

    public static boolean network(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when there is no default network, so that case reads as
        // offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }

    public static boolean ble(Context context) {
        // The API level is tested first, so hasSystemFeature is only asked about LE on API 18 or
        // later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 &&
                context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static void lookupNetwork(Context context, View view, Availability.Callback callback) {
        lookupNetwork(context, view, context.getString(R.string.alert_network_is_not_connected), callback);
    }

    public static void lookupNetwork(Context context, View view, Callback2 callback) {
        lookupNetwork(context, view, context.getString(R.string.alert_network_is_not_connected), callback);
    }

    public static void lookupNetwork(Context context, View view, String message, Availability.Callback callback) {
        if (Availability.network(context)) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            if (callback != null) {
                callback.available();
            }
        } else if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void lookupNetwork(Context context, View view, String message, Availability.Callback2 callback) {
        if (Availability.network(context)) {
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }

            if (callback != null) {
                callback.available();
            }
        } else {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            // Unlike the Callback form, Callback2 is told about the offline case too, after any
            // toast.
            if (callback != null) {
                callback.notAvailable();
            }
        }
    }

    public static boolean fragment(Fragment fragment) {
        // Context, activity and view must all be present, so a detached fragment or one whose view
        // is gone reads as unusable.
        return fragment != null && fragment.getContext() != null && fragment.getActivity() != null &&
                fragment.getView() != null;
    }

    public static boolean activity(Activity activity) {
        boolean usable = activity != null && !activity.isFinishing();
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            usable = usable && !activity.isDestroyed();
        }
        return usable;
    }

}
