/*
 * Single-method callback signalling that an operation has finished, with no result.
 */
package com.galvonex.chttl;

public interface OnCompleteListener {
    void onComplete();
}
