package unnamed;

import java.io.IOException;

/**
 * The media-source role split out of LoadErrorEvent: hands a load error to a source event listener
 * (MediaSourceEventForwarder's dispatch, left out with it).
 */
public final class LoadErrorForward implements ListenerEvent {
    public final Object owner;
    public final Object info;
    public final Object data;
    public final Object extra;
    public final boolean flag;

    public LoadErrorForward(EventContext owner, LoadEvent info, LoadData data, IOException extra, boolean flag) {
        this.owner = owner;
        this.info = info;
        this.data = data;
        this.extra = extra;
        this.flag = flag;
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

}
