/*
 * Multi-purpose Runnable: each constructor fixes a type code and fills the payload fields, and run
 * switches on that code. Type 2 restores the matching data-source row and sort row in a
 * SearchPanel's two lists, and retryCount decides where focus lands. Type 3 sizes a VOD card's
 * bookmark progress bar from the selected episode's watched time. While the episode list is still
 * unloaded, it reposts itself on the layout every 100 ms. The static handler and pendingRunnable
 * pair holds one scheduled instance, which cancelPending withdraws.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Map;

public final class TaskRunnable6 implements Runnable {
    /**
     * Handler that pendingRunnable was posted to. cancelPending reads it and clears it together
     * with pendingRunnable.
     */
    public static Handler handler = null;
    public static TaskRunnable6 pendingRunnable = null;
    // Selects which task run() performs.
    public final int type;
    /**
     * The payload fields hold constructor arguments whose types depend on type. run casts them
     * back, so payloads built for one type must only be read under that type.
     */
    public final Object payload4;
    /**
     * In type 2, a value of 5 selects a different focus path. In type 3, it counts reposts from 0.
     * The type 1 constructor stores the retry period times 1000 here.
     */
    public int retryCount;
    public final Object payload1;
    public final Object payload2;
    public final Object payload3;

    /**
     * Removes the stored runnable from the stored handler, if there is one, then clears both
     * statics so that a second call does nothing.
     */
    public static void cancelPending() {
        Handler handler = TaskRunnable6.handler;
        if (handler != null) {
            handler.removeCallbacks(TaskRunnable6.pendingRunnable);
        }
        TaskRunnable6.handler = null;
        TaskRunnable6.pendingRunnable = null;
    }

    public final void run() {
        switch (type) {
            case 2: {
                // Copied to a local so every check below reads one value. The value 5 sends focus
                // to the sort list instead of the data-source list.
                final int retryCount = this.retryCount;
                final RecyclerView recyclerView = (RecyclerView) this.payload2;
                final SearchPanel owner = ((FocusRetryTask) payload4).owner;
                String text = (String) payload1;
                // The placeholder "default" stands for the panel's first data source.
                if (text.equals("default")) {
                    text = owner.dataSources[0];
                }
                int j = 0;
                // Linear search over the visible children for the row whose name text matches. j
                // ends as the match index, or -1 when there is no match.
                while (true) {
                    if (j >= recyclerView.getChildCount()) {
                        j = -1;
                        break;
                    }
                    if (!StringUtils.textMatches(
                            (TextView) recyclerView.getChildAt(j)
                                    .findViewById(R.id.nameTextview),
                            text)) {
                        j++;
                        continue;
                    }
                    // The sort row is hidden for these two groups.
                    if (!text.equals("頻道") && !text.equals("節目")) {
                        owner
                                .setSortVisibility(View.VISIBLE);
                    } else {
                        owner
                                .setSortVisibility(View.INVISIBLE);
                    }
                    break;
                }
                // A match at child 2 gives focusedPosition 79002. With retryCount 5, the adapter
                // is refreshed twice and no scroll is scheduled; otherwise the list scrolls to the
                // matched row.
                if (j != -1) {
                    owner
                            .groupAdapters[4].focusedPosition = 79000 + j;
                    owner
                            .groupAdapters[4].refresh();
                    if (retryCount != 5) {
                        AppUtils.scheduleRecyclerScroll(recyclerView, j, 0);
                    } else {
                        owner
                                .groupAdapters[4].refresh();
                    }
                } else if (retryCount != 5) {
                    // No match and retryCount other than 5: focus goes to the first child, so the
                    // list must hold at least one child.
                    recyclerView.getChildAt(0).requestFocus();
                }
                String sortText = (String) payload3;
                int k = 0;
                // Sort codes "0" to "3" become the label text shown in the sort list, and any
                // other value is searched for unchanged. The loop body runs once and only exists
                // so each match can break out.
                while (true) {
                    if (sortText.equals("3")) {
                        sortText = "關聯性";
                        break;
                    }
                    if (sortText.equals("0")) {
                        sortText = "人氣";
                        break;
                    }
                    if (sortText.equals("1")) {
                        sortText = "最新";
                        break;
                    }
                    if (sortText.equals("2")) {
                        sortText = "評分";
                        break;
                    }
                    break;
                }
                // Same search as above, run over the visible children of the list held by adapter
                // 5.
                final ViewGroup sortList = owner
                        .groupAdapters[5].recyclerView;
                while (true) {
                    if (k >= sortList.getChildCount()) {
                        k = -1;
                        break;
                    }
                    if (StringUtils.textMatches((TextView) sortList
                                    .getChildAt(k)
                                    .findViewById(R.id.nameTextview),
                            sortText)) {
                        break;
                    }
                    ++k;
                }
                // A match at child 1 gives focusedPosition 80001. retryCount 5 focuses that row
                // directly, and any other value only refreshes the adapter. With no match and
                // retryCount 5, the first sort row takes focus and must exist.
                if (k != -1) {
                    owner
                            .groupAdapters[5].focusedPosition = 80000 + k;
                    if (retryCount == 5) {
                        sortList.getChildAt(k).requestFocus();
                    } else {
                        owner
                                .groupAdapters[5].refresh();
                    }
                } else if (retryCount == 5) {
                    sortList.getChildAt(0).requestFocus();
                }
                // Reached on every path through this case, after focus has been settled.
                owner.hideKeyboard();
                return;
            }
            case 3: {
                final LinearLayout linearLayout = (LinearLayout) payload2;
                final SeriesItemTag seriesItemTag = (SeriesItemTag) payload3;
                final int episodeIndex = seriesItemTag.episodeIndex;
                final VodInfo2 vodInfo2 = (VodInfo2) payload1;
                // A null vodInfo2 skips both branches and leaves the bookmark layout unchanged.
                if (vodInfo2 != null && vodInfo2.episodes == null) {
                    // Episodes not loaded yet: retry up to 50 times.
                    if (++retryCount < 50) {
                        // The field, not a local, is incremented, so the count persists across
                        // reposts. Starting from 0, the runnable is reposted 49 times, making 50
                        // runs in all, before it stops.
                        linearLayout.postDelayed(this, 100L);
                    }
                } else if (vodInfo2 != null && episodeIndex >= 0 && episodeIndex < vodInfo2.episodes.size()) {
                    // Reached only when the tag's index lies inside the episode list. A time of
                    // "0" leaves the layout as it was; any other value shows it and sizes the bar.
                    final String time = ((Bookmark) vodInfo2.episodes.get(episodeIndex)).getTime();
                    if (!time.equals("0")) {
                        linearLayout.setVisibility(View.VISIBLE);
                        float progress = 1.0f;
                        try {
                            // Both values are reduced to whole minutes by integer division before
                            // the float step, for example 150 and 600 give 2 / 10 = 0.2. A
                            // duration under 60 (zero whole minutes) or a parse failure leaves
                            // progress at 1.0, a full-width bar.
                            final int durationMinutes = Integer.parseInt(seriesItemTag.duration) / 60;
                            if (durationMinutes != 0) {
                                progress = Integer.parseInt(time) / 60 * 1.0f / durationMinutes;
                            }
                        } catch (Exception e) {
                            final Object companion = HamiApi.player;
                        }
                        final View bookmarkView = ((VolumeCardHolder) payload4).itemView.findViewById(R.id.vodProgressBookmark);
                        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bookmarkView.getLayoutParams();
                        // Width is screen width times progressWidthRatio times progress, truncated
                        // to int. With progress 0.2, the bar is a fifth of the full-ratio width.
                        layoutParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.progressWidthRatio * progress);
                        bookmarkView.setLayoutParams(layoutParams);
                        // Rented single-view titles get the rent gradient. Other titles keep the
                        // view's existing background.
                        if (vodInfo2.rentStatus.equals("1") && AppUtils.isSingleViewProduct(vodInfo2)) {
                            bookmarkView.setBackgroundResource(R.drawable.gradient_progress_rent_vodinfo);
                            return;
                        }
                    }
                }
                return;
            }
        }
    }

    /**
     * Parses the retry period and the expiry time from the token, and either one throws
     * NumberFormatException if it is not numeric. The period is stored times 1000, so a period of
     * 5 becomes 5000.
     */
    public TaskRunnable6(final LifecycleActivity payload4, final QrTokenInfo payload5, final TaggedHolder payload6) {
        type = 1;
        this.payload4 = payload4;
        payload1 = payload5;
        retryCount = Integer.parseInt(payload5.getRetryPeriod()) * 1000;
        payload2 = Long.parseLong(payload5.getExpireTime());
        payload3 = payload6;
    }

    /**
     * Stores its arguments unchanged under type 4.
     */
    public TaskRunnable6(final TaskRunnable4 payload, final int retryCount, final Exception payload2, final byte[] payload3, final Map payload4) {
        type = 4;
        payload1 = payload;
        this.retryCount = retryCount;
        this.payload2 = payload2;
        this.payload3 = payload3;
        this.payload4 = payload4;
    }

    /**
     * Stores the count and the four lists unchanged under type 0.
     */
    public TaskRunnable6(final int retryCount, final ArrayList payload1, final ArrayList payload2, final ArrayList payload3, final ArrayList payload4) {
        type = 0;
        this.retryCount = retryCount;
        this.payload1 = payload1;
        this.payload2 = payload2;
        this.payload3 = payload3;
        this.payload4 = payload4;
    }

    /**
     * Starts the repost counter at 0 so that case 3 allows its full 49 reposts.
     */
    public TaskRunnable6(final VolumeCardHolder holder, final VodInfo2 vodInfo, final LinearLayout bookmarkLayout, final SeriesItemTag tag) {
        type = 3;
        payload1 = vodInfo;
        this.payload2 = bookmarkLayout;
        this.payload3 = tag;
        this.payload4 = holder;
        retryCount = 0;
    }

    /**
     * Built for type 2. Passing retryCount 5 here selects the sort-list focus path in run.
     */
    public TaskRunnable6(final FocusRetryTask task, final String dataSource, final RecyclerView recyclerView, final int retryCount, final String sorting) {
        type = 2;
        payload1 = dataSource;
        payload2 = recyclerView;
        this.retryCount = retryCount;
        this.payload3 = sorting;
        this.payload4 = task;
    }
}
