package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import hami.androidtv.R;

/**
 * One runnable for two jobs picked by mode, which each constructor fixes. Mode 0 moves focus to a
 * recycler row after a row change. Mode 1 sends an event batch for the left menu.
 */
public final class ActionRunnable implements Runnable {

    public final Object finisher;

    public final int mode;

    public final int position;

    public final Object target;

    public final Object payload;

    @Override
    public final void run() {
        int mode = this.mode;
        Object finisher = this.finisher;
        int position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0 -> {
                DynamicHolder dynamicHolder = (DynamicHolder) target;
                RecyclerView recyclerView = (RecyclerView) payload;
                TextView textView = (TextView) finisher;
                DelayedTask2 delayedTask2 = (DelayedTask2) ((BufferPool) dynamicHolder.payload).arg;
                // A negative position leaves focus where it is.
                if (position >= 0) {
                    View childAt = recyclerView.getChildAt(position);
                    if (childAt == null) {
                        // If no child exists at the position, for example after the last row was
                        // removed, fall back to the row before it.
                        childAt = recyclerView.getChildAt(position - 1);
                        if (childAt == null) {
                            // No rows left: hide the parental section and move focus back to the menu.
                            ParentalAdapter parentalAdapter = (ParentalAdapter) ((GridKeyListener) delayedTask2.arg).target;
                            // 4 is View.INVISIBLE.
                            parentalAdapter.activity.findViewById(R.id.memberMyParental).setVisibility(4);
                            textView.setText("無家長管控資料");
                            ((ParentalAdapter) ((GridKeyListener) delayedTask2.arg).target).activity.menuGroup.getChildAt(2).requestFocus();
                            return;
                        }
                    }
                    childAt.requestFocus();
                }
            }
            case 7 -> {
                // The next home page message starts sliding in (SwitchRunnable 6): it shows now.
                ((HomePageController) ((SwitchRunnable) target).target).messageText.setVisibility(View.VISIBLE);
            }
            default -> {
            }
        }
    }

    // integrator
    /** Kind 7: the start action of the home page message's slide (SwitchRunnable 6). */
    public ActionRunnable(SwitchRunnable target, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = 0;
        this.payload = null;
        this.finisher = null;
    }

    public ActionRunnable(DynamicHolder target, int position, RecyclerView payload, TextView finisher) {
        mode = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
        this.finisher = finisher;
    }
}
