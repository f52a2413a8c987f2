package com.galvonex.hamivideo;

import android.media.MediaDrm;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

/**
 * The device's DRM engine list for the player tests: it names Widevine as a supported scheme, as
 * an Android TV device does (the framework's answer is native). Nothing is decrypted.
 */
@Implements(MediaDrm.class)
public class ShadowWidevineDrm {
    public static final UUID WIDEVINE = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    @Implementation
    protected static boolean isCryptoSchemeSupported(UUID uuid) {
        return WIDEVINE.equals(uuid);
    }
}
