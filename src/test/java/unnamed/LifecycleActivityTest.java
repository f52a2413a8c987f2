/*
 * Screen is a minimal LifecycleActivity; the test binds one subject at create and another at
 * resume through asObservable(), then drives the activity with Robolectric's controller to see
 * where each stream completes.
 */
package unnamed;

import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A request bound to a screen ends with the screen's matching lifecycle event. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {

    public static class Screen extends LifecycleActivity {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so that it is already in place while the
            // activity's own creation runs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    @Test
    public void aStreamBoundWhileResumedEndsAtPauseAndOneBoundAtCreateLastsUntilDestroy() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).create();
        PublishSubject<String> sinceCreate = PublishSubject.create();
        TestObserver<String> untilDestroy = sinceCreate.compose(controller.get().asObservable()).test();
        controller.start().resume();
        PublishSubject<String> sinceResume = PublishSubject.create();
        TestObserver<String> untilPause = sinceResume.compose(controller.get().asObservable()).test();

        controller.pause();
        untilPause.assertComplete();
        assertFalse(untilDestroy.isTerminated());

        controller.stop().destroy();
        untilDestroy.assertComplete();
        // No observer left on the subject shows that the binding also unsubscribed upstream, not
        // just completed the downstream observer.
        assertFalse(sinceCreate.hasObservers());
    }
}
