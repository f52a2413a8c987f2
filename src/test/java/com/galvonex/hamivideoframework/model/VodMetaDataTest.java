/*
 * Checks that a VodMetaData parsed by Gson from a server rating code turns that code into a label
 * taken from the app's resources under Robolectric.
 */
package com.galvonex.hamivideoframework.model;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VodMetaDataTest {

    @Test
    public void ratingCodeFromTheServerShowsItsLabelFromTheAppResources() {
        Context context = ApplicationProvider.getApplicationContext();
        Gson gson = new Gson();

        VodMetaData r15 = gson.fromJson("{\"rating\":\"6\"}", VodMetaData.class);
        // The test expects code "9" to give an empty string from getRating, not a label or an
        // exception.
        VodMetaData unknown = gson.fromJson("{\"rating\":\"9\"}", VodMetaData.class);

        assertEquals("輔15級", r15.getRating(context));
        assertEquals("", unknown.getRating(context));
    }
}
