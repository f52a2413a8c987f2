/*
 * Runs a deferred EPG request for one content ID and date through a LifecycleActivity. When run,
 * it binds the request with the activity's network-availability Flowable and hands the result to a
 * ResultSubscriber built with the update flag.
 */
package unnamed;

public final class TaskRunnable implements Runnable {

    public final Object payload;
    public final Object target;
    public final Object manager;
    public final boolean directMode;
    public final int mode;

    /**
     * The date is kept in the field named manager, and the update flag in directMode.
     */
    public TaskRunnable(LifecycleActivity activity, String epgId, String date, boolean update) {
        this.mode = 0;
        this.target = activity;
        this.payload = epgId;
        this.manager = date;
        this.directMode = update;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 loads an EPG (the measurement modes that R8 had merged in are in TaskRunnableLibrary.java).
        switch (mode) {
            case 0:
                LifecycleActivity activity = (LifecycleActivity) target;
                final String epgId = (String) payload;
                final String epgDate = (String) manager;
                // The network-availability Flowable is composed with the activity's asObservable
                // transformer before it is passed to RequestHelper.bind with the EPG request.
                io.reactivex.Flowable until = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                // The activity is given to ResultSubscriber twice, followed by the directMode
                // flag.
                RequestHelper.bind(activity, ApiRequests.getEpgByContentIdAndDate(activity, epgId, epgDate), until).subscribeWith(new ResultSubscriber(activity, activity, directMode));
                break;
        }
    }
}
