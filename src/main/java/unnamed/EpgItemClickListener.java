/*
 * Handles item clicks on the three lists of an EPG screen, switching on the mode given at
 * construction. Channel and date clicks move the matching adapter's highlighted row, and a date
 * click also reloads the guide. Programme clicks need a login and start a playback activity,
 * chosen by which status label is visible in the clicked row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.TpeEpgActivity;

import hami.androidtv.R;

/**
 * Mode 0 handles the channel list, mode 1 the date list, and any other mode the programme list.
 */
public final class EpgItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;

    public final TpeEpgActivity activity;

    public EpgItemClickListener(TpeEpgActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                try {
                    activity.channelAdapter.focusedPosition = position;
                    activity.channelAdapter.notifyDataSetChanged();
                    // Focus goes to the channel list and then to the date list, so it ends on the
                    // date list with the channel row marked.
                    activity.channelList.requestFocus();
                    activity.dateList.requestFocus();
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    activity.dateAdapter.focusedPosition = position;
                    activity.dateAdapter.notifyDataSetChanged();
                    activity.loadEpg();
                } catch (Exception ignored) {
                }
                break;
            default:
                if (HamiApi.isLoggedIn(activity)) {
                    try {
                        // The look-back label is checked before the current-airing label, so a row
                        // showing both opens the VOD player.
                        if (view.findViewById(R.id.tpe_epg_lookback_textView).getVisibility() == View.VISIBLE) {
                            String programName = activity.programAdapter.getItem(position).getProgramInfo().get(0).getProgramName();
                            String tsId = activity.programAdapter.getItem(position).getProgramInfo().get(0).getTsId();
                            activity.programAdapter.getItem(position).getContentId();
                            String startTime = activity.programAdapter.getItem(position).getProgramInfo().get(0).getStartTime();

                            Intent intent = new Intent(activity, PlayerActivityVod.class);
                            intent.putExtra("programName", programName);
                            // The VOD player gets the programme's tsId under the key mContentId,
                            // with the name and start time of the first ProgramInfo entry.
                            intent.putExtra("mContentId", tsId);
                            intent.putExtra("startTime", startTime);
                            activity.startActivity(intent);
                        } else if (view.findViewById(R.id.tpe_epg_current_textView).getVisibility() == View.VISIBLE) {
                            // Live rows pass the item's link as contentId, along with fixed
                            // category, source and menu extras.
                            String link = activity.programAdapter.getItem(position).getLink();
                            Intent intent = new Intent(activity, PlayerActivityCh.class);
                            intent.putExtra("contentId", link);
                            intent.putExtra("categoryId", "/新版UX/Hami電視");
                            intent.putExtra("from", "TpeEpgActivity");
                            intent.putExtra("menuId", "99");
                            activity.startActivity(intent);
                        } else if (activity.programAdapter.getItem(position).getProgramInfo().get(0).noAvailable()) {
                            ToastHelper.makeText(1, activity, "此節目尚未開播，可由行動裝置加入提醒喔!").show();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    // Without a login, only a notice is shown and no row is read.
                    ToastHelper.makeText(1, activity, "請登入後收看").show();
                }
                break;
        }
    }
}
