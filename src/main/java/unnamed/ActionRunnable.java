package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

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

    public ActionRunnable(TransportUploader target, SyncRequest payload, int position, Runnable finisher) {
        mode = 1;
        this.target = target;
        this.payload = payload;
        this.position = position;
        this.finisher = finisher;
    }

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
            default -> {
                TransportUploader leftMenuController = (TransportUploader) target;
                SyncRequest syncRequest = (SyncRequest) payload;
                Runnable runnable = (Runnable) finisher;
                TaskQueue taskQueue = (TaskQueue) leftMenuController.hookView;
                try {
                    TaskQueue taskQueue2 = (TaskQueue) leftMenuController.changeAccountView;
                    // The event store task runs under the task queue before the network check, so
                    // it runs whether or not the device is online.
                    taskQueue.runSynchronized(new EventStoreTask(taskQueue2, 1));
                    Context context = (Context) leftMenuController.rootView;
                    // "connectivity" is Context.CONNECTIVITY_SERVICE.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // When there is no connected network, the batch is handed to
                    // ProfileClickListener2 instead of being sent.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        taskQueue.runSynchronized(new ProfileClickListener2(leftMenuController, syncRequest, position, 3));
                    } else {
                        leftMenuController.sendEventBatch(syncRequest, position);
                    }
                } catch (SynchronizationException e) {
                    ((TaggedHolder) leftMenuController.menuRecycler).scheduleUpload(syncRequest, position + 1, false);
                } finally {
                    // The finisher runs on every path, including the SynchronizationException path
                    // where the upload is rescheduled with position + 1.
                    runnable.run();
                }
            }
        }
    }

    public ActionRunnable(DynamicHolder target, int position, RecyclerView payload, TextView finisher) {
        mode = 0;
        this.target = target;
        this.position = position;
        this.payload = payload;
        this.finisher = finisher;
    }
}
