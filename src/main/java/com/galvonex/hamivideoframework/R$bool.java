package com.galvonex.hamivideoframework;

/**
 * Note: This class is a part of aapt generated R class.
 */
public final class R$bool {
    public static final int is_tablet = 2131034115;

    private R$bool() {}
}
