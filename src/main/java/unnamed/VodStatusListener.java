/*
 * Handles the result of a content-status lookup for the video in a player holder. If the returned
 * array has an entry whose id matches the current content id and whose status is "1", it saves a
 * bookmark at the start of the video and requests the stream URL. Any other status, or an error
 * callback, shows a long toast asking the user to wait.
 */
package unnamed;

import android.widget.Toast;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

public final class VodStatusListener implements ResultCallback4
{
    public final VodPlayerHolder holder;

    public VodStatusListener(final VodPlayerHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(final Object result)
    {
        final VodPlayerState state = holder.state;
        try
        {
            // A result that is not a ContentStatusInfo array throws here, and the catch below
            // swallows it, so the user sees no message.
            final ContentStatusInfo[] contentStatus = (ContentStatusInfo[])result;

            // The loop does not stop at a match, so duplicate entries for the same id each trigger
            // their own action.
            for (final ContentStatusInfo status : contentStatus)
            {
                if (status.getContentId().equals(state.vodInfo.contentId))
                {
                    if (status.getStatus().equals("1"))
                    {
                        final PlayerActivityVod activity = state.activity;
                        if (activity != null)
                            activity.saveBookmark(PlayerActivityVod.VodBookMarkPosition.FROM_VOD_START);

                        HamiApi.selectedProduct = state.vodInfo.contentBean;
                        HamiApi.fetchStreamUrl(state.activity, state.vodInfo.contentId, new VodBookmarkCallback(state, ""));
                    }
                    else
                        ToastHelper.makeText(Toast.LENGTH_LONG, state.activity, "影片努力趕工上片中，請您稍後。").show();
                }
            }
        }
        catch (final Exception e)
        {
            // do nothing
        }
    }

    @Override
    public final void onError(final Object error)
    {
        ToastHelper.makeText(Toast.LENGTH_LONG, holder.state.activity, "影片努力趕工上片中，請您稍後。").show();
    }
}
