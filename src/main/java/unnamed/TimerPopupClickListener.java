package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.Timer;

/**
 * The buttons of the channel's "still watching?" reminder. Built as (activity, timer, popup) it
 * closes the channel: the shared player is released and a player screen finishes. Built as
 * (timer, activity, popup) it continues watching. Both stop the countdown and close the reminder.
 */
public final class TimerPopupClickListener implements View.OnClickListener {
    public final LifecycleActivity activity;
    public final Timer timer;
    public final PopupWindow popupWindow;
    public final boolean close;

    public TimerPopupClickListener(LifecycleActivity activity, Timer timer, PopupWindow popupWindow) {
        this.activity = activity;
        this.timer = timer;
        this.popupWindow = popupWindow;
        this.close = true;
    }

    public TimerPopupClickListener(Timer timer, LifecycleActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.timer = timer;
        this.popupWindow = popupWindow;
        this.close = false;
    }

    @Override
    public final void onClick(View view) {
        timer.cancel();
        activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
        popupWindow.dismiss();
        if (!close) {
            return;
        }
        HamiApi.playbackStarted = false;
        HamiApi.player.releasePlayer();
        if (activity instanceof PlayerActivityVod || activity instanceof PlayerActivityCh) {
            activity.finish();
        }
    }
}
