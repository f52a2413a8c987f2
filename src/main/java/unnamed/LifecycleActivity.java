package unnamed;

import android.os.Bundle;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.subjects.BehaviorSubject;

/**
 * Republishes each activity callback as an ActivityEvent on lifecycleSubject.
 */
public abstract class LifecycleActivity extends ActivityHost {
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create, start and resume are emitted after super, so observers see a component already
        // in that state.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Destroy, pause and stop are emitted before super, so observers act while the component
        // is still in the old state.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * Binds a stream to this screen: it completes at the event that matches the one at which it
     * was subscribed (CREATE to DESTROY, START to STOP, RESUME to PAUSE).
     */
    public final LifecycleTransformer asObservable() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
