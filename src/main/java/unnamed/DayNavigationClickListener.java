/*
 * Moves a MaterialCalendar by months when a navigation control is clicked, with the step chosen by
 * the direction given at construction: 0 goes one item past the view H0 finds, any other value one
 * item before F0(). Both paths copy the base calendar reached through monthHolder, add the offset
 * and pass a new CalendarSelection to the calendar's g method.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Calendar;

public final class DayNavigationClickListener implements View.OnClickListener {
    public final int direction;
    public final MaterialCalendar calendar;
    public final com.google.android.material.datepicker.d monthHolder;

    public DayNavigationClickListener(MaterialCalendar materialCalendar, com.google.android.material.datepicker.d navigationHolder, int direction) {
        this.direction = direction;
        this.calendar = materialCalendar;
        this.monthHolder = navigationHolder;
    }

    @Override
    public final void onClick(View view) {
        int direction = this.direction;
        com.google.android.material.datepicker.d navigationHolder = this.monthHolder;
        MaterialCalendar materialCalendar = this.calendar;
        switch (direction) {
            case 0:
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) materialCalendar.o.getLayoutManager();
                View findViewByPosition = linearLayoutManager.H0(0, false, linearLayoutManager.v());
                // A missing view gives position -1, so the offset becomes 0.
                int position = findViewByPosition == null ? -1 : ViewHolderCompat.getPosition(findViewByPosition);
                int i2 = position + 1;
                if (i2 < materialCalendar.o.getAdapter().l()) {
                    Calendar calendar = CalendarUtils.copyOf(navigationHolder.d.h.h);
                    // Field 2 is Calendar.MONTH, so an offset of 3 lands three months after the
                    // copied base.
                    calendar.add(2, i2);
                    materialCalendar.g(new CalendarSelection(calendar));
                    return;
                }
                return;
            default:
                int i = ((LinearLayoutManager) materialCalendar.o.getLayoutManager()).F0() - 1;
                // A negative offset makes the click do nothing.
                if (i >= 0) {
                    Calendar calendar2 = CalendarUtils.copyOf(navigationHolder.d.h.h);
                    calendar2.add(2, i);
                    materialCalendar.g(new CalendarSelection(calendar2));
                    return;
                }
                return;
        }
    }
}
