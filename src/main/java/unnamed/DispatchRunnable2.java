/*
 * Defers one of two tasks until run: case 0 fetches an EPG category for a content id, gated on
 * network availability, and feeds the response to a BundleUpdateCallback wrapping the target; case
 * 2 loads a VOD list into a CardAdapter3 for the controller's activity. The arguments are held as
 * plain Objects and cast only inside run, so a wrong type surfaces there as a ClassCastException.
 * Any other taskType does nothing.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;

// Runs one of several deferred tasks, selected by taskType.
public final class DispatchRunnable2 implements Runnable {

    /**
     * Picks the task run; the arguments are cast to what that task needs.
     */
    public final int taskType;

    public final Object target;
    public Object firstArg;
    public Object thirdArg;
    public Object secondArg;

    /**
     * Takes the activity first but stores it as firstArg, and takes target fourth, unlike the
     * other constructor's order.
     */
    public DispatchRunnable2(BaseActivity activity, Object secondArg, Object thirdArg, Object target, int taskType) {
        this.taskType = taskType;
        this.firstArg = activity;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.target = target;
    }

    public DispatchRunnable2(Object target, Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Leaves every argument null, so run skips the load unless thirdArg, firstArg and secondArg
     * are assigned before it runs.
     */
    public DispatchRunnable2(HomePageController target) {
        this.taskType = 2;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                BaseActivity activity = (BaseActivity) this.firstArg;
                io.reactivex.Flowable network = HttpRequests.networkAvailability(activity);
                String menuId = "";
                String categoryId = (String) this.thirdArg;
                RequestHelper.bind(activity, ApiRequests.getEpgCategoryByContentId(activity, (String) this.secondArg, menuId, categoryId), network).subscribeWith(new BundleUpdateCallback(activity, (TypedWrapper) this.target, 4));
                return;
            }
            case 2:
                if ("31".equals((String) this.thirdArg)) {
                    HomePageController container = (HomePageController) this.target;
                    HamiApi.loadVodList(container.activity, "/新版UX/影劇", (CardAdapter3) this.firstArg, (String) this.secondArg);
                }
                return;
        }
    }
}
