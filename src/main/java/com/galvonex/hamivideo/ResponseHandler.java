package com.galvonex.hamivideo;

import android.content.Context;
import android.widget.Toast;

import unnamed.ApiCallback;
import unnamed.ResultCallback4;
import unnamed.ToastHelper;

/**
 * Hands a screen's parsed answer to its callback; an error is told in a toast. kind 0 is the
 * page's UI layout, 1 the medal table.
 */
public final class ResponseHandler extends ApiCallback {
    public final Context context;
    public final ResultCallback4 callback;
    public final int kind;

    public ResponseHandler(Context context, ResultCallback4 callback, int kind) {
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResponse(Object result) {
        this.callback.onSuccess(result);
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        this.callback.onError(throwable);
        ToastHelper.makeText(Toast.LENGTH_LONG, this.context, throwable.getMessage()).show();
    }
}
