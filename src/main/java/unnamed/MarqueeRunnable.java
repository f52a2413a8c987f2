/*
 * When run, it turns one label of the owner's host CardRow into a marquee that scrolls once, and
 * the index given to the constructor chooses the label. Each branch applies the same four TextView
 * calls to a different label.
 */
package unnamed;

import android.text.TextUtils;

public final class MarqueeRunnable implements Runnable {
    /**
     * Index to label: 0–2 pick extraLabel9–11, 3–9 pick extraLabel1–7, and any other value,
     * whether negative or above 9, picks extraLabel8.
     */
    public final int which;
    public final CardFocusListener owner;

    public MarqueeRunnable(CardFocusListener owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int which = this.which;
        CardFocusListener owner = this.owner;
        // The host is read when run executes, not when the runnable is built, so it uses whatever
        // row the owner holds at that moment.
        switch (which) {
            case 0: {
                CardRow row = owner.host;
                // A repeat limit of 1 makes the text scroll through once and then stop.
                row.extraLabel9.setMarqueeRepeatLimit(1);
                // Lets the text stay on one line wider than the view, so there is overflow to
                // scroll.
                row.extraLabel9.setHorizontallyScrolling(true);
                // A TextView marquee animates only while the view is selected or focused, so
                // selecting it starts the scroll without taking focus.
                row.extraLabel9.setSelected(true);
                // Marquee ellipsizing turns the overflow into motion instead of cut-off text.
                row.extraLabel9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 1: {
                CardRow row = owner.host;
                row.extraLabel10.setMarqueeRepeatLimit(1);
                row.extraLabel10.setHorizontallyScrolling(true);
                row.extraLabel10.setSelected(true);
                row.extraLabel10.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 2: {
                CardRow row = owner.host;
                row.extraLabel11.setMarqueeRepeatLimit(1);
                row.extraLabel11.setHorizontallyScrolling(true);
                row.extraLabel11.setSelected(true);
                row.extraLabel11.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 3: {
                // From case 3 on, the label numbers restart at 1, two below the case value.
                CardRow row = owner.host;
                row.extraLabel1.setMarqueeRepeatLimit(1);
                row.extraLabel1.setHorizontallyScrolling(true);
                row.extraLabel1.setSelected(true);
                row.extraLabel1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 4: {
                CardRow row = owner.host;
                row.extraLabel2.setMarqueeRepeatLimit(1);
                row.extraLabel2.setHorizontallyScrolling(true);
                row.extraLabel2.setSelected(true);
                row.extraLabel2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 5: {
                CardRow row = owner.host;
                row.extraLabel3.setMarqueeRepeatLimit(1);
                row.extraLabel3.setHorizontallyScrolling(true);
                row.extraLabel3.setSelected(true);
                row.extraLabel3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 6: {
                CardRow row = owner.host;
                row.extraLabel4.setMarqueeRepeatLimit(1);
                row.extraLabel4.setHorizontallyScrolling(true);
                row.extraLabel4.setSelected(true);
                row.extraLabel4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 7: {
                CardRow row = owner.host;
                row.extraLabel5.setMarqueeRepeatLimit(1);
                row.extraLabel5.setHorizontallyScrolling(true);
                row.extraLabel5.setSelected(true);
                row.extraLabel5.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 8: {
                CardRow row = owner.host;
                row.extraLabel6.setMarqueeRepeatLimit(1);
                row.extraLabel6.setHorizontallyScrolling(true);
                row.extraLabel6.setSelected(true);
                row.extraLabel6.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } case 9: {
                CardRow row = owner.host;
                row.extraLabel7.setMarqueeRepeatLimit(1);
                row.extraLabel7.setHorizontallyScrolling(true);
                row.extraLabel7.setSelected(true);
                row.extraLabel7.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            } default: {
                CardRow row = owner.host;
                row.extraLabel8.setMarqueeRepeatLimit(1);
                row.extraLabel8.setHorizontallyScrolling(true);
                row.extraLabel8.setSelected(true);
                row.extraLabel8.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                return;
            }
        }
    }
}
