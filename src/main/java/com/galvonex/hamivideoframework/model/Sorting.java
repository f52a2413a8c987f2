/*
 * String codes for sort orders: POPULAR is 0, LATEST is 1 and SCORE is 2.
 */
package com.galvonex.hamivideoframework.model;

public interface Sorting {
    String POPULAR = "0";
    String LATEST = "1";
    String SCORE = "2";
}
