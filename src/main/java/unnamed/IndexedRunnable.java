package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted work that needs a target and a position; kind picks the branch.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int position;
    public final int kind;

    public IndexedRunnable(Object target, int position, int kind) {
        this.target = target;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // AppUtils.scheduleRecyclerPosition: brings the item into the list and focuses it,
                // retrying every 100 ms while it is not laid out, as RecyclerScrollTask does.
                RecyclerView recyclerView = (RecyclerView) target;
                if (recyclerView.getLayoutManager() == null) {
                    return;
                }
                recyclerView.scrollToPosition(position);
                View item = recyclerView.getLayoutManager().findViewByPosition(position);
                if (item != null) {
                    item.requestFocus();
                } else if (--AppUtils.ticks > 0) {
                    AppUtils.mainHandler.postDelayed(this, 100);
                }
                return;
            }
            case 4:
                openParentalTitle();
                return;
            case 7:
                playTitle();
                return;
            default:
        }
    }

    /**
     * Kind 4 (GridKeyListener 3, OK on a card of the member page's parental list): the card's title
     * opens (its detail and purchase popup, which asks for the parental PIN).
     */
    private void openParentalTitle() {
        ParentalRecordAdapter adapter = (ParentalRecordAdapter) ((GridKeyListener) target).target;
        ParentalProduct product = (ParentalProduct) adapter.items.get(position);
        if (com.galvonex.hamivideo.HamiActivity.instance != null) {
            com.galvonex.hamivideo.HamiApi.startPurchaseDialog(adapter.activity, null, product.getProductId(),
                    product.getCategoryStyle(), null, "家長管控片單", com.galvonex.hamivideo.HamiActivity.instance.pageState);
        }
    }

    /**
     * Kind 7: the VOD player plays its title once a popup that asked first (PIN, 18+ warning) is
     * gone, or when it opens on a "continue" card: from the bookmark, which the continue popup
     * offers.
     */
    public IndexedRunnable(com.galvonex.hamivideo.PlayerActivityVod activity) {
        this(activity, 0, 7);
    }

    private void playTitle() {
        com.galvonex.hamivideo.PlayerActivityVod activity = (com.galvonex.hamivideo.PlayerActivityVod) target;
        VodInfo2 vodInfo = activity.vodInfo;
        if (activity.isFinishing() || vodInfo == null || activity.vodController == null
                || activity.vodController.viewHolder == null) {
            return;
        }
        String length = vodInfo.lengthSeconds == null || vodInfo.lengthSeconds.isEmpty() ? "0" : vodInfo.lengthSeconds;
        activity.vodController.viewHolder.playContent(vodInfo.title, vodInfo.contentId, length, "1",
                vodInfo.displayVolume, false, false);
    }
}
