package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;

/**
 * Mode 0 treats the adapter as a FavoriteCardAdapter, any other mode as a DumpState. The view's
 * tag must be that adapter's bean type, or the cast throws.
 */
public final class LongClickHandler implements View.OnLongClickListener {

    /**
     * FavoriteCardAdapter or DumpState.
     */
    public final ListAdapterBase adapter;
    public final int mode;

    public LongClickHandler(ListAdapterBase adapterBase, int mode) {
        this.mode = mode;
        this.adapter = adapterBase;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0: {
                FavoriteCardAdapter favoriteCardAdapter = (FavoriteCardAdapter) adapter;
                favoriteCardAdapter.focusedIndex = view.getId();
                FavoriteBean bean = (FavoriteBean) view.getTag();
                HamiApi.startMemberTask(favoriteCardAdapter.activity, bean.id, bean.type, bean.name);
                break;
            }
            default: {
                DumpState dumpState = (DumpState) adapter;
                HistoryTag historyTag = (HistoryTag) view.getTag();
                // A null or empty record id skips the deletion and leaves the focused index
                // unchanged.
                if (historyTag.recordId != null && !historyTag.recordId.equals("")) {
                    dumpState.focusedIndex = view.getId();
                    HamiApi.deletePlayingRecord(dumpState.activity, historyTag.recordId, historyTag.recordType);
                }
                break;
            }
        }
        // Always consumes the long press, even when nothing was deleted.
        return true;
    }
}
