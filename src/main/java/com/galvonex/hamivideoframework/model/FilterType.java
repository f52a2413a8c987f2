/*
 * Shared string constants for the literals "new", "popular" and "score".
 */
package com.galvonex.hamivideoframework.model;

public interface FilterType {
    String LATEST = "new";
    String POPULAR = "popular";
    String SCORE = "score";
}
