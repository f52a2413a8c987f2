package com.galvonex.chttl;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.florescu.android.rangeseekbar.RangeSeekBar;

public class TimeSeekBar extends RangeSeekBar {
    public TimeSeekBar(Context context) {
        super(context);
    }

    public TimeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String valueToString(Number value) {
        // The value is treated as elapsed milliseconds, and formatting in UTC
        // keeps the zone from shifting it. In UTC+8, 3,723,000 ms shows "01:02:03".
        TimeZone utc = TimeZone.getTimeZone("UTC");
        Date date = new Date(value.longValue());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(utc);
        return simpleDateFormat.format(date);
    }
}
