/*
 * Provides a device clock corrected by App.systimeoffset: GetTunedTime subtracts that offset, in
 * milliseconds, from the current device time and logs both times.
 */
package com.galvonex.hamivideoframework.util;

import android.net.Uri;
import android.util.Log;

import com.galvonex.hamivideoframework.App;

import java.util.Date;

public class Utils {

    private static final String SHARE_FILENAME = "share.png";
    private static final Uri GSF_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static final String GSF_ID_KEY = "android_id";

    /**
     * For example, a device time of 10:00:05 with systimeoffset 5000 returns 10:00:00; a negative
     * offset moves the time forward.
     */
    public static Date GetTunedTime()
    {
        Date temp = new Date();
        Date date = new Date(temp.getTime() - App.systimeoffset);

        Log.d("OTD","user time="+temp.toLocaleString() +" tunedtime="+date.toLocaleString());
        return date;
    }


    public static void updateSysTimeOffsetSync(){
    }


}
