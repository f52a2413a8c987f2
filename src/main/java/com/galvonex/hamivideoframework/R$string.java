/*
 * Constant integer resource identifiers for string resources: entries named for ratings and one
 * for an alert that the network is not connected, read by callers through these fields.
 */
package com.galvonex.hamivideoframework;

/**
 * Note: This class is a part of aapt generated R class.
 */
public final class R$string {
    public static final int Rating_ADULT = 2131886082;

    public static final int Rating_NONE = 2131886083;

    public static final int Rating_R12 = 2131886084;

    public static final int Rating_R15 = 2131886085;

    public static final int Rating_R18 = 2131886086;

    public static final int Rating_R6 = 2131886087;

    public static final int Rating_RG = 2131886088;

    public static final int alert_network_is_not_connected = 2131886121;

    private R$string() {}
}
