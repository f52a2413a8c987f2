package com.galvonex.hamivideo.app;

import android.content.Context;

import unnamed.AdapterSpec;
import unnamed.do0;
import unnamed.ms1;
import unnamed.w90;
import unnamed.wz;

public final class HamiGlideModule extends wz {

    @Override
    public final void b(Context context, do0 builder) {
        // A new options object is built on every call before being assigned to builder.l.
        ms1 options = (ms1) new ms1().v(w90.i, false);
        builder.l = new AdapterSpec(options, 17);
    }
}
