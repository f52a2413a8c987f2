/*
 * Supplies the day-of-week header cells for a month grid, one TextView per weekday, ordered to
 * start at the calendar's first day of the week. getItem and getView share the same wrap-around
 * mapping from list position to Calendar day number, and getView writes that day into the shared
 * calendar field before reading its names, so the cell text and its description come from one
 * setting.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarWeekAdapter extends BaseAdapter {
    public final int daysInWeek;
    public final int firstDayOfWeek;
    /**
     * Calendar.NARROW_FORMAT is used from Android API level 26; older releases get the short name.
     */
    public static final int dayNameStyle =
            Build.VERSION.SDK_INT >= 26 ? Calendar.NARROW_FORMAT : Calendar.SHORT;
    public final Calendar calendar = CalendarUtils.getInstance(null);

    public CalendarWeekAdapter() {
        Calendar calendar = this.calendar;
        // getMaximum(DAY_OF_WEEK) is 7 for the Gregorian calendar, which also fixes getCount.
        this.daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
        this.firstDayOfWeek = calendar.getFirstDayOfWeek();
    }

    @Override
    public final int getCount() {
        return this.daysInWeek;
    }

    @Override
    public final Object getItem(int position) {
        int count = this.daysInWeek;
        if (position >= count) {
            return null;
        }
        // Wraps past the last day: with firstDayOfWeek 2 (Calendar.MONDAY) and position 6, value 8
        // exceeds 7 and becomes 1, Calendar.SUNDAY.
        int value = position + this.firstDayOfWeek;
        return Integer.valueOf(value > count ? value - count : value);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        int value = position + this.firstDayOfWeek;
        int count = this.daysInWeek;
        if (value > count) {
            value -= count;
        }
        Object[] formatArgs = new Object[1];
        Calendar calendar = this.calendar;
        calendar.set(Calendar.DAY_OF_WEEK, value);
        // The visible label follows the view's configuration locale, while the content description
        // below uses the default locale and the long name.
        textView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayNameStyle, textView.getResources().getConfiguration().locale));
        String string = viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header);
        formatArgs[0] = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
        textView.setContentDescription(String.format(string, formatArgs));
        return textView;
    }
}
