package com.galvonex.chttl;

import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Routes touches on a TextView to the ClickableSpan under the finger.
 */
public class ClickableSpanTouchListener implements View.OnTouchListener {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView)) return false;

        TextView tv = (TextView) v;
        CharSequence text = tv.getText();
        if (!(text instanceof Spanned)) return false;

        final int action = event.getAction();

        // DOWN over a span must be consumed so that the matching UP arrives here. The span fires
        // only on UP.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int touchedIndex = getTouchedIndex(tv, event);
            ClickableSpan touchedSpan = getClickableSpanByIndex(tv, touchedIndex);
            if (touchedSpan != null) {
                if (action == MotionEvent.ACTION_UP) {
                    touchedSpan.onClick(tv);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the character index under the touch. Returns -1 when the touch is outside the text
     * of the touched line or inside its ellipsized tail.
     */
    public static int getTouchedIndex(TextView tv, MotionEvent event) {
        if (tv == null || event == null) return -1;
        // Get the local coordinates of the touch event.
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Subtract the padding of the TextView from the X and Y coordinates.
        // The left and top padding is included in the distance that we calculate the offset against,
        // while the right and bottom padding is not included in that distance.
        x -= tv.getTotalPaddingLeft();
        y -= tv.getTotalPaddingTop();

        // Add the scrolled amount of the TextView to the X and Y coordinates.
        x += tv.getScrollX();
        y += tv.getScrollY();

        // Get the layout so that we can determine query the offset only on the touched line.
        Layout layout = tv.getLayout();
        int touchedLine = layout.getLineForVertical(y);

        if (x < layout.getLineLeft(touchedLine) ||
                x > layout.getLineRight(touchedLine) ||
                y < layout.getLineTop(touchedLine) ||
                y > layout.getLineBottom(touchedLine))
            return -1;

        int touchOffset = layout.getOffsetForHorizontal(touchedLine, x);

        // Offset is the index of the char.  Even though this char might be touched, check to see if the touch is closer
        // to the start or end of the character so that the touched index is set correctly.
        if (touchOffset > tv.getText().length() - layout.getEllipsisCount(touchedLine))
            return -1;

        // For example, a touch at x 115 lands at offset 5, whose start is at 120, so the touch
        // belongs to character 4.
        float touchOffsetStartX = layout.getPrimaryHorizontal(touchOffset);
        return touchOffsetStartX > x ? touchOffset - 1 : touchOffset;
    }

    public static ClickableSpan getClickableSpanByIndex(TextView tv, int index) {
        if (tv == null || index < 0) return null;
        CharSequence text = tv.getText();
        if (!(text instanceof Spanned)) return null;
        // A one-character range finds the spans covering that character. With overlapping spans
        // only the first one returned is used.
        ClickableSpan[] spans = ((Spanned) text).getSpans(index, index + 1, ClickableSpan.class);
        if (spans != null && spans.length > 0) {
            return spans[0];
        }
        return null;
    }
}
