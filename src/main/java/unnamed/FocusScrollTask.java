/*
 * Runnable posted on AppUtils.mainHandler that moves the channel focus in rowRecycler to
 * rowPosition and then loads that row's adapter into nextRecycler. Each run first scrolls so the
 * target item can be laid out; if its view still does not exist, the task reposts itself every 100
 * ms, spending the shared AppUtils.ticks budget. Once the view is found it restyles all bound name
 * labels, focuses the chosen one and schedules a ScrollAndFocusTask after 100 ms, storing it in
 * AppUtils.pendingRunnable so a newer selection can cancel it.
 */
package unnamed;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityCh;

import hami.androidtv.R;

import java.util.List;

public final class FocusScrollTask implements Runnable {
    public final RecyclerView rowRecycler;
    public final int rowPosition;
    public final int scrollOffset;
    public final RecyclerView nextRecycler;
    public final PlayerActivityCh playerActivity;
    public final int nextPosition;
    public final String channelId;
    public final String programId;
    public final boolean flag;
    public final int childIndex;

    public FocusScrollTask(int row, int scroll, int nextPosIndex, int childIndex, RecyclerView rowRecycler, RecyclerView nextRecycler, PlayerActivityCh playerActivity, String channelId, String programId, boolean flag) {
        this.rowRecycler = rowRecycler;
        this.rowPosition = row;
        this.scrollOffset = scroll;
        this.playerActivity = playerActivity;
        this.nextRecycler = nextRecycler;
        this.nextPosition = nextPosIndex;
        this.flag = flag;
        this.channelId = channelId;
        this.programId = programId;
        this.childIndex = childIndex;
    }

    @Override
    public final void run() {
        // The jump lets the item be laid out; findViewByPosition returns null until it is, which
        // sends control to the retry branch.
        rowRecycler.scrollToPosition(rowPosition);
        View itemViewSelected = ((LinearLayoutManager) rowRecycler.getLayoutManager()).findViewByPosition(rowPosition);
        //刚好在view中，繼續執行
        if (itemViewSelected != null) {
            // The smooth scroll target is clamped at 0: with rowPosition 2 and scrollOffset -5 the
            // sum -3 becomes 0.
            int rowFirst = rowPosition + scrollOffset;
            rowRecycler.smoothScrollToPosition(rowFirst < 0 ? 0 : rowFirst);
            ChannelState adapter = (ChannelState) rowRecycler.getAdapter();
            if (null != adapter) {
                List oldItems = adapter.differ.getCurrentList();
                if (null != oldItems && oldItems.size() > rowPosition) {
                    ChannelTag rowItem = (ChannelTag) (oldItems.get(rowPosition));
                    if (null != rowItem) {
                        //重置焦點
                        for (int i = 0; i < oldItems.size(); i++) {
                            ChannelTag item = (ChannelTag) oldItems.get(i);
                            if (null != item.itemView) {
                                TextView nameTV = item.itemView.findViewById(R.id.nameTextview);
                                nameTV.setTextColor(Color.parseColor("#EEEEEE"));
                                nameTV.setBackground(null);
                            }
                        }
                        //指定焦點
                        if (null != rowItem.itemView) {
                            rowItem.itemView.requestFocus();
                        }
                        TextView selectedNameTV = itemViewSelected.findViewById(R.id.nameTextview);
                        if (selectedNameTV != null) {
                            selectedNameTV.setTextColor(Color.parseColor("#00FFC4"));
                            selectedNameTV.setBackgroundColor(Color.parseColor("#333333"));
                            if (null != playerActivity && null != playerActivity.channelState) {
                                playerActivity.channelState.selectedId = itemViewSelected.getId();
                            }
                        }

                        nextRecycler.setAdapter(rowItem.adapter);//设置不同子

                        if (null != playerActivity.cmdPanelView) {
                            playerActivity.cmdPanelView.requestFocus();
                        }

                        // 延遲選取子列表，取消尚未執行的選取
                        Handler handler = AppUtils.mainHandler;
                        // Resets the shared retry counter to 50 and cancels any selection still
                        // waiting, so rapid moves leave only the latest ScrollAndFocusTask queued.
                        AppUtils.ticks = 50;
                        if (AppUtils.pendingRunnable != null) {
                            handler.removeCallbacks(AppUtils.pendingRunnable);
                        }
                        Runnable subSelect = new ScrollAndFocusTask(
                                nextRecycler, nextPosition, flag, playerActivity, channelId, programId, childIndex
                        );
                        handler.postDelayed(AppUtils.pendingRunnable = subSelect, 100);
                        return;
                    }
                }
            }
            // A missing adapter, list or row item ends the task with no retry.
            return;
        } else {
            // Pre-decrement: with ticks at 50 the task reposts at most 49 times; at 1 it falls
            // through and stops.
            if (--AppUtils.ticks > 0) {
                AppUtils.mainHandler.postDelayed(this, 100);
                return;
            }
        }
        //重試次數用完，就直接停止
        AppUtils.mainHandler.removeCallbacks(this);
    }
}
