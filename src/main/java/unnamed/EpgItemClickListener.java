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

    public EpgItemClickListener(TpeEpgActivity epgPanel, int mode) {
        this.mode = mode;
        this.activity = epgPanel;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int m = mode;
        TpeEpgActivity p = activity;
        switch (m) {
            case 0:
                // Any exception is swallowed, so a failed click leaves the selection unchanged.
                try {
                    p.channelAdapter.focusedPosition = position;
                    p.channelAdapter.notifyDataSetChanged();
                    p.channelList.requestFocus();
                    p.dateList.requestFocus();
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    p.dateAdapter.focusedPosition = position;
                    p.dateAdapter.notifyDataSetChanged();
                    p.loadEpg();
                } catch (Exception ignored) {
                }
                break;
            default:
                // Without a login, only the second toast is shown and no player starts.
                if (HamiApi.isLoggedIn(p)) {
                    try {
                        // Which label is visible picks the action: lookback opens the VOD player,
                        // current opens the channel player, otherwise a toast appears only for a
                        // program that is not yet available.
                        if (view.findViewById(R.id.tpe_epg_lookback_textView).getVisibility() == View.VISIBLE) {
                            // Only the first program info entry is used; an empty list throws, and
                            // the catch makes the click do nothing.
                            String str = p.programAdapter.getItem(position).getProgramInfo().get(0).getProgramName();
                            String str2 = p.programAdapter.getItem(position).getProgramInfo().get(0).getTsId();
                            p.programAdapter.getItem(position).getContentId();
                            String str4 = p.programAdapter.getItem(position).getProgramInfo().get(0).getStartTime();

                            Intent intent = new Intent(p, PlayerActivityVod.class);
                            intent.putExtra("programName", str);
                            // The ts id is sent under the key "mContentId".
                            intent.putExtra("mContentId", str2);
                            intent.putExtra("startTime", str4);
                            p.startActivity(intent);
                        } else if (view.findViewById(R.id.tpe_epg_current_textView).getVisibility() == View.VISIBLE) {
                            String str = p.programAdapter.getItem(position).getLink();
                            Intent intent = new Intent(p, PlayerActivityCh.class);
                            intent.putExtra("contentId", str);
                            // Fixed category, source and menu extras mark the guide screen as the
                            // caller.
                            intent.putExtra("categoryId", "/新版UX/Hami電視");
                            intent.putExtra("from", "TpeEpgActivity");
                            intent.putExtra("menuId", "99");
                            p.startActivity(intent);
                        } else if (p.programAdapter.getItem(position).getProgramInfo().get(0).noAvailable()) {
                            ToastHelper.makeText(1, p, "此節目尚未開播，可由行動裝置加入提醒喔!").show();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    ToastHelper.makeText(1, p, "請登入後收看").show();
                }
                break;
        }
    }
}
