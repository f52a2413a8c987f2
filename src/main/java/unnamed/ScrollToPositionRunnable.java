/*
 * Runs on the RecyclerView's queue and waits until the presenter's getResultCount differs from its
 * offset, reposting itself every 100 ms. After that it hides the progress view and scrolls
 * according to the key code it was built with. The attempts counter lives on the instance, so it
 * carries across reposts and is never reset. mode only selects a switch branch, and case 0 and the
 * default branch run the same steps.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class ScrollToPositionRunnable implements Runnable {
    public final int mode;
    public final ContentBean scrollData;
    public final int action;
    public final CardAdapter2 presenter;
    public int attempts;

    public ScrollToPositionRunnable(CardAdapter2 presenter, ContentBean scrollData, int action, int mode) {
        this.mode = mode;
        this.scrollData = scrollData;
        this.action = action;
        this.presenter = presenter;
        this.attempts = 0;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int action = this.action;
        CardAdapter2 presenter = this.presenter;
        ContentBean scrollData = this.scrollData;
        switch (mode) {
            case 0: {
                ActivityHost categoryActivity = presenter.context;
                RecyclerView recyclerView = presenter.recyclerView;

                // The first 49 runs that find the count unchanged repost. The 50th gives up, hides
                // the progress view and scrolls to scrollData.pos.
                if (presenter.getResultCount() == presenter.offset) {
                    // Position not updated yet: retry every 100 ms, up to 50 attempts
                    int count = ++this.attempts;

                    if (count < 50) {
                        recyclerView.postDelayed(this, 100L);
                    } else {
                        categoryActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                        AppUtils.scheduleRecyclerScroll(recyclerView, scrollData.pos, 0);
                    }
                } else {
                    categoryActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                    if (action == KeyEvent.KEYCODE_DPAD_DOWN) {
                        int currentPosition = presenter.getResultCount();
                        // Example: pos 10 with spanCount 4 gives 14. With 20 results the list
                        // scrolls to 14, one row down; with 14 or fewer it scrolls to offset.
                        int nextRowPosition = scrollData.pos + presenter.spanCount;
                        if (currentPosition > nextRowPosition)
                            AppUtils.scheduleRecyclerScroll(recyclerView, nextRowPosition, 0);
                        else
                            AppUtils.scheduleRecyclerScroll(recyclerView, presenter.offset, 0);
                    }
                    // Any action other than down or right only hides the progress view.
                    if (action == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        AppUtils.scheduleRecyclerScroll(recyclerView, presenter.offset, 0);
                    }
                }
                return;
            }
            default: {
                ActivityHost categoryActivity = presenter.context;
                RecyclerView recyclerView = presenter.recyclerView;

                // Same wait-and-retry rule as the case 0 branch, with the same 100 ms delay and
                // 50-run limit.
                if (presenter.getResultCount() == presenter.offset) {
                    // Position not updated yet: retry every 100 ms, up to 50 attempts
                    int count = ++this.attempts;

                    if (count < 50) {
                        recyclerView.postDelayed(this, 100L);
                    } else {
                        categoryActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                        AppUtils.scheduleRecyclerScroll(recyclerView, scrollData.pos, 0);
                    }
                } else {
                    categoryActivity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
                    if (action == KeyEvent.KEYCODE_DPAD_DOWN) {
                        int currentPosition = presenter.getResultCount();
                        int nextRowPosition = scrollData.pos + presenter.spanCount;
                        if (currentPosition > nextRowPosition)
                            AppUtils.scheduleRecyclerScroll(recyclerView, nextRowPosition, 0);
                        else
                            AppUtils.scheduleRecyclerScroll(recyclerView, presenter.offset, 0);
                    }
                    // DOWN and RIGHT are checked separately, but one key code can match only one
                    // of them.
                    if (action == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        AppUtils.scheduleRecyclerScroll(recyclerView, presenter.offset, 0);
                    }
                }
                return;
            }
        }
    }
}
