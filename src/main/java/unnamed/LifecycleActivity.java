package unnamed;

import android.os.Bundle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Republishes each activity callback as an ActivityEvent on lifecycleSubject.
 */
public abstract class LifecycleActivity extends ActivityHost {
    public final EventSubject lifecycleSubject = new EventSubject();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create, start and resume are emitted after super, so observers see a component already
        // in that state.
        lifecycleSubject.emit(ActivityEvent.CREATE);
    }

    @Override
    public void onDestroy() {
        // Destroy, pause and stop are emitted before super, so observers act while the component
        // is still in the old state.
        lifecycleSubject.emit(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        lifecycleSubject.emit(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.emit(ActivityEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.emit(ActivityEvent.START);
    }

    @Override
    public void onStop() {
        lifecycleSubject.emit(ActivityEvent.STOP);
        super.onStop();
    }

    /**
     * Each call builds a new observable chain over the shared lifecycle source.
     */
    public final LifecycleBinding asObservable() {
        EventSubject lifecycle = this.lifecycleSubject;
        if (lifecycle != null) {
            AtomicReference atomicReference = new AtomicReference();
            io.reactivex.internal.operators.observable.c refSource = new io.reactivex.internal.operators.observable.c(atomicReference);
            LifecycleSource source = new LifecycleSource(refSource, lifecycle, atomicReference);
            io.reactivex.internal.operators.observable.d shared = new io.reactivex.internal.operators.observable.d(source);
            ObservableStage stage = new ObservableStage(shared, 4);
            ObservableStage stage2 = new ObservableStage(stage, 1);
            ObservableStage stage3 = new ObservableStage(shared, 3);
            ContentListParser iterableSupplier = new ContentListParser(16);
            ApiResponseHandler v = new ApiResponseHandler(iterableSupplier);
            int bufferSize = RequestChain.bufferSize;
            StreamSource[] sources = {stage2, stage3};
            // bufferSize must be positive; it is doubled below, so 128 becomes 256.
            ArgumentChecks.verifyPositive(bufferSize, "bufferSize");
            return new LifecycleBinding(new ObservableStage(new ObservableStage(new io.reactivex.internal.operators.observable.a(sources, v, bufferSize << 1), 2), 0));
        }
        // Reached only when lifecycleSubject is null; the return after the throw is never used.
        ThrowHelper.throwNullPointer("lifecycle == null");
        return null;
    }
}
