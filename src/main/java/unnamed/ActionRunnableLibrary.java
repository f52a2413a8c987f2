/*
 * Sends a batch of events for a position once a synchronized store task has run, with the network
 * state choosing between sending now and queueing a task for later. The constructor stores the
 * controller, request, position and finisher for mode 1.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

/**
 * The library lambdas that R8 had merged into ActionRunnable, split out when ActionRunnable was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ActionRunnableLibrary {
    public ActionRunnable(LeftMenuController target, SyncRequest payload, int position, Runnable finisher) {
        mode = 1;
        this.target = target;
        this.payload = payload;
        this.position = position;
        this.finisher = finisher;
    }
                LeftMenuController leftMenuController = (LeftMenuController) target;
                SyncRequest syncRequest = (SyncRequest) payload;
                Runnable runnable = (Runnable) finisher;
                TaskQueue taskQueue = (TaskQueue) leftMenuController.hookView;
                /**
                 * If a synchronized step throws SynchronizationException, the upload is
                 * rescheduled at position + 1 with false.
                 */
                try {
                    TaskQueue taskQueue2 = (TaskQueue) leftMenuController.changeAccountView;
                    taskQueue.runSynchronized(new EventStoreTask(taskQueue2, 1));
                    Context context = (Context) leftMenuController.rootView;
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // getActiveNetworkInfo gives null when there is no active network, so null and
                    // disconnected both count as offline and queue ProfileClickListener2 mode 3
                    // instead of sending.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        taskQueue.runSynchronized(new ProfileClickListener2(leftMenuController, syncRequest, position, 3));
                    } else {
                        leftMenuController.sendEventBatch(syncRequest, position);
                    }
                } catch (SynchronizationException e) {
                    ((TaggedHolder) leftMenuController.menuRecycler).scheduleUpload(syncRequest, position + 1, false);
                } finally {
                    // Because it sits in finally, the finisher runs on every path once the try
                    // block is entered, including the failure path.
                    runnable.run();
                }
}
