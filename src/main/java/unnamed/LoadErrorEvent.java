package unnamed;

import com.galvonex.hamivideo.HamiApi;

import java.io.IOException;

/**
 * One class for two roles: the constructor used decides which of accept or onResult may be called;
 * the other fails on its casts.
 */
public final class LoadErrorEvent implements ListenerEvent, ResultHandler {
    public final Object owner;
    public final Object info;
    public final Object data;
    public final Object extra;
    public final boolean flag;

    public LoadErrorEvent(EventContext owner, LoadEvent info, LoadData data, IOException extra, boolean flag) {
        this.owner = owner;
        this.info = info;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Valid only for objects built by the second constructor.
     */
    @Override
    public void onResult(Object result) {
        LifecycleActivity activity = (LifecycleActivity) this.owner;
        String first = (String) this.info;
        String second = (String) this.data;
        Object payload = this.extra;
        HamiApi.handleResult(activity, first, flag, second, payload);
    }

    /**
     * Valid only for objects built by the first constructor.
     */
    @Override
    public void accept(Object listener) {
        EventContext context = (EventContext) this.owner;
        LoadEvent event = (LoadEvent) this.info;
        LoadData loadData = (LoadData) this.data;
        IOException error = (IOException) this.extra;
        ((SourceEventListener) listener).onLoadError(context.windowIndex, (MediaPeriodRef) context.mediaPeriodId, event, loadData, error, flag);
    }

    public LoadErrorEvent(LifecycleActivity owner, String info, boolean flag, String data, Object extra) {
        this.owner = owner;
        this.info = info;
        this.flag = flag;
        this.data = data;
        this.extra = extra;
    }
}
