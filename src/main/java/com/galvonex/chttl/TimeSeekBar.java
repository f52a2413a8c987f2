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
        // The value is treated as elapsed milliseconds, and subtracting the raw zone offset
        // cancels the shift that format adds. In UTC+8, 3,723,000 ms shows "01:02:03".
        long rawOffset = TimeZone.getDefault().getRawOffset();
        Date date = new Date(value.longValue() - rawOffset);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return simpleDateFormat.format(date);
    }
}
