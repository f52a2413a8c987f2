package com.galvonex.hamivideoframework.model;

/**
 * 設備類型定義
 */

public interface DeviceType {
    /**
     * 手機
     */
    String PHONE = "1";

    /**
     * PAD
     */
    String PAD = "2";

    /**
     * PC
     */
    String PC = "3";

    /**
     * 電視
     */
    String TV = "4";

    /**
     * 盒子
     */
    String STB = "5";
    /**
     * VR 眼鏡
     */
    String HEADSET = "6";

}
