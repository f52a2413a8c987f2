/*
 * Login-method codes as digit strings, kept as constants so callers compare against named values.
 */
package com.galvonex.hamivideoframework.model;

public interface LoginMethod {

    String OtherDevice = "0";
    String ChtMember = "1";
    String OpenID = "2";
    String BroadbandHN = "3";

    String PhoneNumber = "4";
    String MOD = "5";

    String QRTokenLogin = "7";

    String QRTokenAuth = "8";

}
