/*
 * Callback that is handed one data item of type T.
 */
package com.galvonex.chttl;

public interface OnNextListener<T> {
    void onNext(T data);
}
