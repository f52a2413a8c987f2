/*
 * Waits for the host controller's search card adapter before hiding the loading panel and moving
 * focus. The same instance reposts itself on the host handler every 100 ms, and its attempts
 * counter persists across those runs. On the 50th run it stops waiting and hides the panel and
 * requests focus anyway.
 */
package unnamed;

import android.view.View;

import hami.androidtv.R;

public final class FocusRetryRunnable implements Runnable {

    public final boolean preferFirst;
    public final int fallbackId;
    /**
     * Counts the runs of this one instance; a freshly built instance starts again from zero.
     */
    public int attempts;
    public final SearchFilterController host;

    public FocusRetryRunnable(SearchFilterController host, boolean preferFirst, int fallbackId) {
        this.host = host;
        this.preferFirst = preferFirst;
        this.fallbackId = fallbackId;
    }

    @Override
    public void run() {
        // 1. 先確認 CardAdapter 是否有資料
        // 2. 再 setFocus

        View root = host.filterArea;
        ActivityHost activity = host.activity;
        CardAdapter2 cardAdapter = host.mHamiSearchVodCardAdapter;
        boolean preferFirst = this.preferFirst;
        int fallbackId = this.fallbackId;

        if (cardAdapter == null) {
            // cardAdapter 尚未就緒 → 重試直到上限
            if (++attempts < 50) {
                host.handler.postDelayed(this, 100);
            } else {
                // 放棄後隱藏載入面板
                View panel = root.findViewById(R.id.progressRelative3);
                panel.setVisibility(View.INVISIBLE);

                // 再來對 focus 做處理
                // preferFirst requires filterAdapters to have at least one entry.
                View target = activity.findViewById(preferFirst ? host.filterAdapters[0].selectedPosition : fallbackId);
                if (target != null) {
                    target.requestFocus();
                }
            }

        } else {
            View panel = root.findViewById(R.id.progressRelative3);
            panel.setVisibility(View.INVISIBLE);

            // 再來對 focus 做處理
            if (preferFirst) {

                int firstFilterId = host.filterAdapters[0].selectedPosition;
                if (activity.findViewById(firstFilterId) != null) {
                    activity.findViewById(firstFilterId).requestFocus();
                }

            } else {
                if (activity.findViewById(fallbackId) != null) {
                    activity.findViewById(fallbackId).requestFocus();
                }
            }

        }
    }



}
