package unnamed;

import android.view.View;
import android.widget.Toast;

import com.galvonex.hamivideo.HamiActivity;

import hami.androidtv.R;

/**
 * The home screen's network check (SwitchRunnable 17) answered, on the UI thread. Kind 1, online:
 * the screen starts (as after a restart) and the loading view goes. Kind 0, offline: the user is
 * told and the check runs again in 3 s.
 */
public final class RunnableTask implements Runnable {
    public final SwitchRunnable owner;
    public final int kind;

    public RunnableTask(SwitchRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        HamiActivity activity = (HamiActivity) owner.target;
        if (activity.isFinishing()) {
            return;
        }
        if (kind == 1) {
            activity.initPlayback();
            activity.findViewById(R.id.progressRelative).setVisibility(View.INVISIBLE);
        } else {
            ToastHelper.makeText(Toast.LENGTH_LONG, activity, "網路連線異常，請檢查網路設定").show();
            activity.handler.postDelayed(activity.layoutRunnable, 3000L);
        }
    }
}
