package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The answer of a day's programme list (getEpgByContentIdAndDate, TaskRunnable mode 0): the VOD
 * player looks for the next programme in it. update says whether the list is the next day's,
 * asked because the current programme was the last one of its day.
 */
public final class ResultSubscriber extends ApiCallback {
    public final Context context;
    public final boolean update;

    public ResultSubscriber(LifecycleActivity activity, LifecycleActivity context, boolean update) {
        this.context = context;
        this.update = update;
    }

    @Override
    public final void onResponse(Object result) {
        UiInfo.UiInfoResponse response = (UiInfo.UiInfoResponse) result;
        if (context instanceof PlayerActivityVod && response != null && response.getUiInfoList() != null
                && !response.getUiInfoList().isEmpty()) {
            ((PlayerActivityVod) context).findNextEpisode(response.getUiInfoList().get(0), update);
        }
    }
}
