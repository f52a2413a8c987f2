/*
 * Chooses a Widevine license server address from a device id. A non-empty id is appended to the
 * base URI in WIDEVINE_HAMI_DEFAULT_BASE_URI. An empty or null id selects the test proxy with
 * fixed query parameters. The constructor stores and logs the chosen address, and GetDRMLicenseURL
 * returns the same value without creating an instance.
 */
package com.galvonex.chttl;

import android.text.TextUtils;

import com.galvonex.hamivideoframework.util.LOG;

public class WidevineTestMediaDrmCallback {
    private final String defaultUri;

    public static final String WIDEVINE_HAMI_DEFAULT_BASE_URI =
        "https://drm-license.example:8063/?deviceId=";

    private static final String WIDEVINE_GTS_DEFAULT_BASE_URI =
        "https://proxy.uat.widevine.com/proxy";

    public WidevineTestMediaDrmCallback(String deviceId) {
        if(!TextUtils.isEmpty(deviceId)) {
            defaultUri = WIDEVINE_HAMI_DEFAULT_BASE_URI + deviceId;
        } else {
            defaultUri = WIDEVINE_GTS_DEFAULT_BASE_URI + "?video_id=&provider=widevine_test";
        }

        LOG.d("WidevineTestMediaDrmCallback defaultUri: " + this.defaultUri);
    }

    /**
     * Uses the same selection as the constructor. TextUtils.isEmpty treats null and "" alike.
     */
    public static String GetDRMLicenseURL(String deviceId) {
        String uri;
        if(!TextUtils.isEmpty(deviceId)) {
            uri = WIDEVINE_HAMI_DEFAULT_BASE_URI + deviceId;
        } else {
            uri = WIDEVINE_GTS_DEFAULT_BASE_URI + "?video_id=&provider=widevine_test";
        }
        return uri;
    }
}
