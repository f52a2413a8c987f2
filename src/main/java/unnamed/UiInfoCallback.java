/*
 * Handles a channel guide layout response for a TpeEpgActivity: the first UiInfo of type "7" or
 * "7001" supplies the program adapter's channels, an empty list clears them, and the channel and
 * date lists lose focus before a SwitchRunnable2 is posted to the program list.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.TpeEpgActivity;

import java.util.List;

/**
 * 頻道導覽 UI 資訊請求的回呼：成功時依類型 "7" 或 "7001" 更新元素，失敗時清空頻道清單。
 */
public final class UiInfoCallback implements ResultCallback4 {
    public final TpeEpgActivity holder;

    public UiInfoCallback(TpeEpgActivity holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object value) {
        @SuppressWarnings({"all", "unchecked"})
        List<UiInfo> list;
        boolean empty;
        // A response that isn't a UiInfoResponse, or whose list is null, returns here without
        // touching the UI.
        try {
            list = ((UiInfo.UiInfoResponse) value).getUiInfoList();
            empty = list.isEmpty();
        } catch (Exception ignored) {
            // 僅讀取共用播放器欄位
            HamiVideoPlayer player = HamiApi.player;
            return;
        }
        try {
            if (!empty) {
                // Both matches end the loop, so the first matching item wins; if none matches, the
                // channels stay unchanged.
                loop:
                for (UiInfo item : list) {
                    // A null type throws into the catch below, which skips the focus steps.
                    if (item.getType().equals("7")) {
                        holder.programAdapter.setChannels(item.getElements());
                        break loop;
                    }
                    if (item.getType().equals("7001")) {
                        holder.programAdapter.setChannels(item.getElements());
                        break;
                    }
                }
            } else {
                holder.programAdapter.setChannels(null);
            }

            holder.channelList.clearFocus();
            holder.dateList.clearFocus();

            holder.programList.post(new SwitchRunnable2((Object) this, 15));
        } catch (Exception ignored) {
            // 僅讀取共用播放器欄位
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    @Override
    public final void onError(Object error) {
        // The adapter is read from programList rather than from holder.programAdapter, and focus
        // moves to programList directly.
        try {
            ((ChannelGuideAdapter) holder.programList.getAdapter()).setChannels(null);
            holder.channelList.clearFocus();
            holder.dateList.clearFocus();
            holder.programList.requestFocus();
        } catch (Exception ignored) {
        }
    }
}
