package com.galvonex.hamivideo.app;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

@GlideModule
public final class HamiGlideModule extends AppGlideModule {

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // A new options object is built on every call before being set as the builder's default.
        RequestOptions options = new RequestOptions().set(Downsampler.ALLOW_HARDWARE_CONFIG, false);
        builder.setDefaultRequestOptions(options);
    }
}
