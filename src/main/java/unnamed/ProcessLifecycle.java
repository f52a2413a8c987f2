/*
 * Process-wide singleton that pairs a LifecycleRegistry with activity counters. When resumeCount
 * rises to 1, the very first time emits ON_RESUME; each later time cancels the delayedPauseTask
 * posted on handler instead.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle$Event;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Process-wide lifecycle owner that counts resumed activities.
 */
public final class ProcessLifecycle implements LifecycleOwner {

	public static final ProcessLifecycle INSTANCE = new ProcessLifecycle();

	public int startCount;
	public int resumeCount;
	public boolean isFirstResume = true;
	public Handler handler;
	public boolean isInBackground = true;

	public final UiActionTask delayedPauseTask = new UiActionTask(this, 11);

	public final TaskDispatcher3 delayedStopTask = new TaskDispatcher3(this, 4);

	public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

	public final void activityResumed() {
		resumeCount++;
		if (resumeCount == 1) {
			if (isFirstResume) {
				lifecycleRegistry.handleLifecycleEvent(Lifecycle$Event.ON_RESUME);
				isFirstResume = false;
			}
			else {
				// handler is never assigned in this class, so it must be set before a later resume
				// reaches this line.
				handler.removeCallbacks(delayedPauseTask);
			}
		}
	}

	@Override
	public Lifecycle getLifecycle() {
		return lifecycleRegistry;
	}
}
