/*
 * Callback for a span click, given the clicked span's type as a string.
 */
package com.galvonex.chttl;

public interface OnSpanClickListener {
    void onClick(String type);
}
