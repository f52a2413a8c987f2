/*
 * Hosts the Sony TV project screen: after the base setup it hides the support action bar if
 * present and inflates its layout.
 */
package com.galvonex.hamivideo.sony_tv_project;

import android.os.Bundle;

import hami.androidtv.R;

import unnamed.LifecycleActivity;

public class SonyTvProjectMainActivity extends LifecycleActivity {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.sony_tv_project_main_activity);
    }
}
