/*
 * Four string constants naming video quality levels, matched as exact, case-sensitive text.
 */
package com.galvonex.hamivideoframework.model;

public interface Quality {
    String SD    = "sd";
    String HD    = "hd";
    String FHD   = "hd_1080";
    String FOURK = "4K";
}
