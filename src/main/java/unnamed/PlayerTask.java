package unnamed;

import com.galvonex.hamivideo.PlayerActivityCh;

import io.reactivex.Flowable;

/**
 * Loads the channel list of the live player's menu (kind 1): the channel categories of
 * channelId under menuId, which the player shows as its channel list.
 */
public final class PlayerTask implements Runnable {
    public final int kind;
    public final PlayerActivityCh activity;
    public final String channelId;
    public final String menuId;

    public PlayerTask(int kind, PlayerActivityCh activity, String channelId, String menuId) {
        this.kind = kind;
        this.activity = activity;
        this.channelId = channelId;
        this.menuId = menuId;
    }

    @Override
    public void run() {
        Flowable network = HttpRequests.networkAvailability(activity).compose(activity.asObservable());
        RequestHelper.bind(activity, ApiRequests.getEpgCategoryByContentId(activity, channelId, menuId, ""), network)
                .subscribeWith(new BundleUpdateCallback(activity, activity, 3));
    }
}
