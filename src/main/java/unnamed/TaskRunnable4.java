/*
 * Runs one of several small UI and network jobs, chosen by taskId, using three untyped argument
 * slots whose meaning changes from job to job. Jobs 0 and 1 start network requests on a player
 * activity. Each request is gated by a network-availability check bound to the activity's
 * lifecycle, and its result goes to a callback. Jobs 3 and 6 restyle views, job 4 logs an
 * audio-track choice, and any other id does nothing. A throwable raised inside run() leaves it
 * unchanged through rethrow.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import io.reactivex.Flowable;
import java.util.List;

public final class TaskRunnable4 implements Runnable {

    /**
     * Selects the job in run(); values other than 0, 1, 3, 4 and 6 make run() return without
     * effect.
     */
    public final int taskId;

    /**
     * Cast in run() to whatever the selected job needs, such as the player activity in jobs 0 and
     * 1, a view in job 3 or the result list in job 6; a wrong type surfaces as a
     * ClassCastException from run().
     */
    public Object firstArg;

    public Object secondArg;

    public Object thirdArg;

    public TaskRunnable4(int taskId, Object first, Object second, Object third) {
        this.taskId = taskId;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Stores the same four values as the other constructor, only in a different parameter order.
     */
    public TaskRunnable4(Object third, Object first, Object second, int taskId, boolean flag) {
        this.taskId = taskId;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    @Override
    public final void run() {
        try {
            switch (this.taskId) {
                case 0: {
                    PlayerActivityCh activity = (PlayerActivityCh) this.firstArg;
                    // The availability stream is composed with the activity's lifecycle stream,
                    // and RequestHelper.bind joins it with the layout request before the callback
                    // subscribes.
                    Flowable chain = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                    String query = (String) this.secondArg;
                    Flowable flow = ApiRequests.getUiLayout(activity, query, "new", 0, "all");
                    // The callback gets the query again, together with the grid state taken from
                    // thirdArg.
                    RequestHelper.bind(activity, flow, chain)
                            .subscribeWith(new ContentLoadCallback(activity, activity, "", query, "", (ChannelGridState) this.thirdArg));
                    return;
                }
                case 1: {
                    LifecycleActivity activity = (PlayerActivityCh) this.firstArg;
                    Flowable chain = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
                    Flowable flow = ApiRequests.getEpgCategoryByContentId(activity, (String) this.secondArg, (String) this.thirdArg, "");
                    RequestHelper.bind(activity, flow, chain)
                            .subscribeWith(new BundleUpdateCallback(activity, activity, 3));
                    return;
                }
                case 3: {
                    TextView label = (TextView) this.secondArg;
                    FilterAreaAdapter adapter = (FilterAreaAdapter) ((FocusChangeHandler) this.thirdArg).target;
                    int startIndex = adapter.startIndex;
                    int selectedPosition = adapter.selectedPosition;
                    View area = (View) this.firstArg;
                    // Equal indexes mark this area as the selected one, so it gets the selected
                    // background and text in rgb(0, 255, 196); otherwise the background is removed
                    // and the text turns grey, rgb(170, 170, 170).
                    if (startIndex == selectedPosition) {
                        area.setBackgroundResource(R.drawable.back_filter_area_selected);
                        label.setTextColor(Color.rgb(0, 255, 196));
                    } else {
                        area.setBackground(null);
                        label.setTextColor(Color.rgb(170, 170, 170));
                    }
                    return;
                }
                case 4:
                    // The last value joins the two labels' texts with a bar, so labels "A" and "B"
                    // log "A|B".
                    HamiApi.logEvent((PlayerActivityCh) ((MultiTypeHandler2) this.thirdArg).target, "audio_track_selected",
                            HamiVideoPlayer.selectedAudioTrack, "auto",
                            ((TextView) this.firstArg).getText() + "|" + ((TextView) this.secondArg).getText());
                    return;
                case 6: {
                    String category = (String) this.secondArg;
                    SearchPanel panel = ((FocusRetryTask) this.thirdArg).owner;
                    List results = (List) this.firstArg;
                    // A null list changes nothing. An empty one brings back the blank, hot-search
                    // and history groups and hides the results.
                    if (results != null && results.isEmpty()) {
                        panel.setBlankGroupVisibility(View.VISIBLE);
                        panel.setHotSearchVisibility(View.VISIBLE);
                        panel.setHistoryVisibility(View.VISIBLE);
                        panel.setClearHistoryVisibility(View.VISIBLE);
                        panel.setResultsVisibility(View.GONE);
                        panel.setSortVisibility(View.GONE);
                        panel.resultListView.setVisibility(View.GONE);
                        panel.rootView.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.GONE);
                    } else if (results != null && !results.isEmpty()) {
                        panel.setBlankGroupVisibility(View.GONE);
                        panel.setHotSearchVisibility(View.GONE);
                        panel.setHistoryVisibility(View.GONE);
                        panel.setClearHistoryVisibility(View.GONE);
                        panel.setResultsVisibility(View.VISIBLE);
                        // For non-empty results the category decides which list shows. The first
                        // literal shows resultListView and hides the sort control while keeping
                        // its space. The second shows the nested scroll view instead. Any other
                        // category shows both the sort control and resultListView.
                        if (category.equals("頻道")) {
                            panel.setSortVisibility(View.INVISIBLE);
                            panel.resultListView.setVisibility(View.VISIBLE);
                            panel.rootView.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.GONE);
                        } else if (category.equals("節目")) {
                            panel.setSortVisibility(View.INVISIBLE);
                            panel.resultListView.setVisibility(View.GONE);
                            panel.rootView.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.VISIBLE);
                        } else {
                            panel.setSortVisibility(View.VISIBLE);
                            panel.resultListView.setVisibility(View.VISIBLE);
                            panel.rootView.findViewById(R.id.searchProgNestedScrollView).setVisibility(View.GONE);
                        }
                    }
                    return;
                }
                default:
            }
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword only lets the compiler treat this branch as
            // finished.
            throw rethrow(e);
        }
    }

    /** Hands any throwable on unchanged out of run(), which declares none (checked ones too). */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so no check happens, and checked exceptions pass
        // through as they are.
        throw (T) throwable;
    }
}
