/*
 * Plain holder of two public strings, both initialised empty, not null.
 */
package com.galvonex.hamivideoframework.model;

public class HamiProductID {

    public String pname = "";
    public String pid = "";

    public HamiProductID() {

    }
}
