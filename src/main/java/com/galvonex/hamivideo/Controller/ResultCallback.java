/*
 * Routes a finished request's result by kind. Only kind 4 acts: it casts target to
 * MedalinfoActivity and result to MedalInfoResponse and passes both to bindMedalInfo. Other kinds
 * and every error are dropped.
 */
package com.galvonex.hamivideo.Controller;

import com.galvonex.hamivideo.MedalinfoActivity;
import com.galvonex.hamivideoframework.model.MedalInfoResponse;

import unnamed.ResultCallback4;

/**
 * A screen's request answer; kind says which. 4: the medal table, drawn on the medal page.
 */
public final class ResultCallback implements ResultCallback4 {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 4:
                // A target or result of another type throws ClassCastException here.
                MedalinfoActivity.bindMedalInfo((MedalinfoActivity) this.target, (MedalInfoResponse) result);
                return;
            default:
                return;
        }
    }

    @Override
    public void onError(Object error) {
    }
}
