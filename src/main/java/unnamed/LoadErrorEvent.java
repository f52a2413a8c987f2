package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of a live channel's load (HamiApi.reloadLiveChannel) after the session was renewed
 * ("-003", PlayingRecordCallback2). The media-source role of the merged class is in
 * LoadErrorForward (left out with MediaSourceEventForwarder).
 */
public final class LoadErrorEvent implements ActionListener {
    public final Object owner;
    public final Object info;
    public final Object data;
    public final Object extra;
    public final boolean flag;

    /**
     * Valid only for objects built by the second constructor.
     */
    @Override
    public void onAction(Object result) {
        LifecycleActivity activity = (LifecycleActivity) this.owner;
        String first = (String) this.info;
        String second = (String) this.data;
        Object payload = this.extra;
        HamiApi.reloadLiveChannel(activity, first, flag, second, payload);
    }

    public LoadErrorEvent(LifecycleActivity owner, String info, boolean flag, String data, Object extra) {
        this.owner = owner;
        this.info = info;
        this.flag = flag;
        this.data = data;
        this.extra = extra;
    }
}
