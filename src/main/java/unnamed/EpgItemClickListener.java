package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * Mode 0 handles the EPG list, mode 1 the channel list, and any other mode the program guide.
 */
public final class EpgItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;

    public final EpgPanel activity;

    public EpgItemClickListener(EpgPanel epgPanel, int mode) {
        this.mode = mode;
        this.activity = epgPanel;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int m = mode;
        EpgPanel p = activity;
        switch (m) {
            case 0:
                // Any exception is swallowed, so a failed click leaves the selection unchanged.
                try {
                    p.epgAdapter.currentPosition = position;
                    p.epgAdapter.notifyDataSetChanged();
                    p.channelView.requestFocus();
                    p.epgView.requestFocus();
                } catch (Exception ignored) {
                }
                break;
            case 1:
                try {
                    p.channelAdapter.currentPosition = position;
                    p.channelAdapter.notifyDataSetChanged();
                    p.refreshSelection();
                } catch (Exception ignored) {
                }
                break;
            default:
                // Without a login, only the second toast is shown and no player starts.
                if (HamiApi.isLoggedIn(p.getContext())) {
                    try {
                        // Which label is visible picks the action: lookback opens the VOD player,
                        // current opens the channel player, otherwise a toast appears only for a
                        // program that is not yet available.
                        if (view.findViewById(R.id.tpe_epg_lookback_textView).getVisibility() == View.VISIBLE) {
                            // Only the first program info entry is used; an empty list throws, and
                            // the catch makes the click do nothing.
                            String str = p.guideAdapter.getItem(position).getProgramInfo().get(0).getProgramName();
                            String str2 = p.guideAdapter.getItem(position).getProgramInfo().get(0).getTsId();
                            p.guideAdapter.getItem(position).getContentId();
                            String str4 = p.guideAdapter.getItem(position).getProgramInfo().get(0).getStartTime();

                            Intent intent = new Intent(p.getContext(), PlayerActivityVod.class);
                            intent.putExtra("programName", str);
                            // The ts id is sent under the key "mContentId".
                            intent.putExtra("mContentId", str2);
                            intent.putExtra("startTime", str4);
                            p.getContext().startActivity(intent);
                        } else if (view.findViewById(R.id.tpe_epg_current_textView).getVisibility() == View.VISIBLE) {
                            String str = p.guideAdapter.getItem(position).getLink();
                            Intent intent = new Intent(p.getContext(), PlayerActivityCh.class);
                            intent.putExtra("contentId", str);
                            // Fixed category, source and menu extras mark the guide screen as the
                            // caller.
                            intent.putExtra("categoryId", "/新版UX/Hami電視");
                            intent.putExtra("from", "TpeEpgActivity");
                            intent.putExtra("menuId", "99");
                            p.getContext().startActivity(intent);
                        } else if (p.guideAdapter.getItem(position).getProgramInfo().get(0).noAvailable()) {
                            ToastHelper.makeText(1, p.getContext(), "此節目尚未開播，可由行動裝置加入提醒喔!").show();
                        }
                    } catch (Exception ignored) {
                    }
                } else {
                    ToastHelper.makeText(1, p.getContext(), "請登入後收看").show();
                }
                break;
        }
    }
}
