/*
 * Runs one of several deferred UI jobs, chosen by kind. Kind 0 requests the current programme for
 * a content id and hands the converted response to an observer tied to the activity's lifecycle.
 * Kind 5 scrolls a member-screen list once the activity's scroll is no longer pending. Kind 6
 * opens a profile password dialog. Any other kind (the search constructor uses 7) polls a search
 * panel until its groups are ready, then shows it and may start a search. target and arg are cast
 * in run() according to kind, so the constructor used and the kind must agree.
 */
package unnamed;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.LinkedHashMap;

public final class DelayedTask2 implements Runnable {
    /**
     * Values 0, 5 and 6 have their own branches; every other value, including 1 to 4, falls into
     * the search-panel branch.
     */
    public final int kind;
    public final Object target;
    public final Object arg;
    /**
     * Not final because the default branch raises it as a retry counter; in the other branches it
     * is a position or mode that is passed along.
     */
    public int index;

    /**
     * index starts at 0 here, which the default branch's retry count relies on.
     */
    public DelayedTask2(SearchPanel panel, String[] keywords) {
        kind = 7;
        target = keywords;
        arg = panel;
    }

    /** Kind 0: the current programme (getEpgLite) of a card or channel (arg), for activity. */
    public DelayedTask2(Object arg, BaseActivity activity, int index, int kind) {
        this.kind = kind;
        this.arg = arg;
        target = activity;
        this.index = index;
    }

    public DelayedTask2(Object arg, View view, int index, int kind) {
        this.kind = kind;
        this.arg = arg;
        target = view;
        this.index = index;
    }

    @Override
    public final void run() {
        // The task to run is selected by kind
        switch (kind) {
            case 0:
                BaseActivity activity = (BaseActivity) target;
                // This availability stream, bound to the activity's lifecycle, is combined with
                // the request pipeline in RequestHelper.bind.
                io.reactivex.Flowable epgObs = HttpRequests.networkAvailability(activity)
                        .compose(((LifecycleActivity) activity).asObservable());
                // arg must be a ContentBean or a ContentRef; any other type makes the cast throw
                // ClassCastException.
                String contentPk = arg instanceof ContentBean
                        ? ((ContentBean) arg).thatContentId : ((ContentRef) arg).contentId;
                int defaultValue = ApiRequests.DEFAULT_VALUE;
                LinkedHashMap<String, String> params = new LinkedHashMap<>();
                params.put("deviceType", "4");
                // A null or empty id leaves contentPk out, so the request carries only deviceType.
                if (!TextUtils.isEmpty(contentPk)) {
                    params.put("contentPk", contentPk);
                }
                String url = ApiRequests.buildUrl(
                        "https://epg.example/api/getEpgLite.php", params);
                // Responses are delivered on the main thread before conversion, so the observer
                // can update views directly.
                io.reactivex.Flowable epgRequest = HttpRequests.get(activity, url, "")
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                ResponseConverter converter = new ResponseConverter(5);
                io.reactivex.Flowable pipeline = epgRequest.map(converter);
                RequestHelper.bind(activity, pipeline, epgObs)
                        .subscribeWith(new HamiRequestObserver(activity, index, arg, (LifecycleActivity) activity));
                return;
            case 5:
                MemberActivity memberActivity = (MemberActivity) arg;
                // While the flag is clear, the list scrolls once, and a negative index skips the
                // scroll; while it is set, this task reposts itself on the activity's handler.
                if (!memberActivity.scrollPending) {
                    if (index >= 0) {
                        AppUtils.scheduleRecyclerScroll(
                                (RecyclerView) target, index, 0);
                    }
                } else {
                    // scrollRetries is decremented before the test, so a value of 3 gives at most 2
                    // more reposts, 100 ms apart.
                    memberActivity.scrollRetries--;
                    Handler handler = memberActivity.handler;
                    if (memberActivity.scrollRetries > 0) {
                        handler.postDelayed(this, 100L);
                    } else {
                        // This also drops any other pending post of this same runnable.
                        handler.removeCallbacks(this);
                    }
                }
                return;
            case 6:
                View anchorView = (View) target;
                PasswordDialog passwordDialog = new PasswordDialog(anchorView.getContext(), 4);
                // The dialog is pre-filled with the stored "userProfileId" preference.
                passwordDialog.password = AdPreferences.getString(
                        anchorView.getContext(), "userProfileId");
                passwordDialog.listener = new ProfileClickListener2(index, this, anchorView);
                passwordDialog.show();
                return;
            default:
                SearchPanel panel = (SearchPanel) arg;
                View panelView = panel.searchArea;
                View inputView = panel.searchEdit;
                // Starting from 0, the 50th run that still finds the groups not ready raises index
                // to 50. It then hides the progress view instead of reposting, after 49 reposts,
                // about 4.9 s in all.
                if (!panel.groupsReady) {
                    // Retry every 100 ms, giving up after 50 attempts
                    index++;
                    if (index < 50) {
                        panel.handler.postDelayed(this, 100L);
                    } else {
                        panel.activity.findViewById(R.id.progressRelative)
                                .setVisibility(View.INVISIBLE);
                    }
                } else {
                    inputView.requestFocus();
                    panelView.setVisibility(View.VISIBLE);
                    // The soft keyboard is requested only when the panel has an input manager;
                    // otherwise the field just gains focus.
                    InputMethodManager imm = panel.inputMethodManager;
                    if (imm != null) {
                        imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
                    }
                    panelView.setTag(LeftMenuAdapter.resolveBaseId());
                    // target must hold a String[] here. An empty array shows the panel without
                    // searching.
                    boolean hasKeywords = ((String[]) target).length > 0;
                    if (hasKeywords) {
                        panel.onSearch(true);
                    }
                }
        }
    }

    public DelayedTask2(Object arg, int index, Object target, int kind) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
        this.index = index;
    }

    /**
     * The mode value is stored in index.
     */
    public DelayedTask2(KeyEvent.Callback hostCallback, Object dataRef, int mode, int kind) {
        this.kind = kind;
        target = hostCallback;
        arg = dataRef;
        index = mode;
    }
}
