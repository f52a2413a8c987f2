package unnamed;

import android.widget.Toast;

/**
 * The result callback of several requests (fetchStreamUrl, fetchMore, loadEpgList,
 * loadContentStatus...): kind picks the branch, and tertiary, secondary and target hold what the
 * caller passed, in that order.
 */
public final class TaggedHolder implements ResultCallback4 {
    /** The callback of the request in flight, cleared by HamiRequestObserver. */
    public static Object currentCallback;

    public final int kind;
    public final Object tertiary;
    public final Object secondary;
    public final Object target;

    public TaggedHolder(Object tertiary, Object secondary, Object target, int kind, boolean unused) {
        this.kind = kind;
        this.tertiary = tertiary;
        this.secondary = secondary;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 15:
            case 29:
            case 30:
                onPlayerSuccess(result);
                return;
            default:
        }
    }

    @Override
    public void onError(Object error) {
        switch (kind) {
            case 15:
            case 29:
            case 30:
                onPlayerError(error);
                return;
            default:
        }
    }

    /**
     * Kind 30: the next episode's stream of the VOD player (tertiary the player, secondary the
     * episode's metadata, target its content id).
     */
    public TaggedHolder(com.galvonex.hamivideo.PlayerActivityVod activity, Object metaData, String contentId) {
        this(activity, metaData, contentId, 30, false);
    }

    /**
     * 15: the title picked on the VOD player's end dialog may be played (target the dialog); 30:
     * the next episode may be played; both play the answer's stream in the player. 29: the
     * content status of an episode picked in the VOD page's list: a ready one plays.
     */
    private void onPlayerSuccess(Object result) {
        if (kind == 29) {
            SeriesItemTag tag = (SeriesItemTag) secondary;
            VolumeAdapter adapter = (VolumeAdapter) ((KeyListenerDispatcher) tertiary).target;
            for (ContentStatusInfo status : (ContentStatusInfo[]) result) {
                if (tag.contentId.equals(status.getContentId())) {
                    if ("1".equals(status.getStatus()) && adapter.dataHelper != null) {
                        adapter.dataHelper.volumeLayout.setVisibility(android.view.View.INVISIBLE);
                        adapter.dataHelper.viewHolder.playContent(tag.title, tag.contentId, tag.lengthSeconds, "0",
                                tag.displayVolume, false, false);
                    } else {
                        ToastHelper.makeText(Toast.LENGTH_LONG, adapter.activity, "影片努力趕工上片中，請您稍後。").show();
                    }
                    return;
                }
            }
            return;
        }
        com.galvonex.hamivideo.PlayerActivityVod activity = (com.galvonex.hamivideo.PlayerActivityVod) tertiary;
        String contentId;
        if (kind == 15) {
            ((android.app.Dialog) target).dismiss();
            VodInfo2 vodInfo = (VodInfo2) secondary;
            contentId = vodInfo.contentId;
            activity.programName = vodInfo.title;
        } else {
            contentId = (String) target;
        }
        activity.contentId = contentId;
        if (activity.vodInfo != null) {
            activity.vodInfo.contentId = contentId;
        }
        if (activity.programNameText != null) {
            activity.programNameText.setText(activity.programName);
        }
        com.galvonex.hamivideo.HamiApi.currentChannelId = null;
        // as VodBanner.playContent: the playing episode's engine goes first (preparePlayer builds
        // one only when none exists)
        com.galvonex.hamivideo.HamiApi.player.releasePlayer();
        com.galvonex.hamivideo.HamiApi.playbackStarted = true;
        com.galvonex.hamivideo.HamiApi.playMedia(0L, (ContentUrl) result);
        activity.scheduleHideControls();
    }

    private void onPlayerError(Object error) {
        if (kind == 29) {
            VolumeAdapter adapter = (VolumeAdapter) ((KeyListenerDispatcher) tertiary).target;
            ToastHelper.makeText(Toast.LENGTH_LONG, adapter.activity, "影片努力趕工上片中，請您稍後。").show();
            return;
        }
        com.galvonex.hamivideo.PlayerActivityVod activity = (com.galvonex.hamivideo.PlayerActivityVod) tertiary;
        if (kind == 15) {
            ((android.app.Dialog) target).dismiss();
        }
        if (error instanceof Throwable && ((Throwable) error).getMessage() != null) {
            ToastHelper.makeText(Toast.LENGTH_LONG, activity, ((Throwable) error).getMessage()).show();
        }
        if (kind == 30) {
            activity.onBackPressed();
        }
    }
}
