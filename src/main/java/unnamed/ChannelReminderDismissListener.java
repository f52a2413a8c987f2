/*
 * When the popup closes, hides the dim overlay, resumes playback in a way chosen by the hosting
 * activity's type, then re-arms the timeout task. Playback state is shared through the static
 * HamiApi.currentChannelId and HamiApi.playbackStarted fields, which each branch reads and resets
 * before starting the channel.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

public final class ChannelReminderDismissListener implements PopupWindow.OnDismissListener {
   public final BaseActivity activity;
   public final String channelCode;
   public final String programCode;
   public final String sourceId;
   public final Runnable timeoutTask;

   public ChannelReminderDismissListener(BaseActivity activity, String channelCode, String programCode, String sourceId, Runnable timeoutTask) {
      this.activity = activity;
      this.channelCode = channelCode;
      this.programCode = programCode;
      this.sourceId = sourceId;
      this.timeoutTask = timeoutTask;
   }

   @Override
   public final void onDismiss() {
      // The cast requires the activity passed in to be a LifecycleActivity.
      LifecycleActivity activity = (LifecycleActivity) this.activity;
      // The overlay is hidden for every activity type.
      activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
      // The channel id is read before the field is cleared, so switchChannel still receives the
      // previous value; this branch switches with mode 0 on every dismissal.
      if(activity instanceof HamiActivity) {
         String channelId = HamiApi.currentChannelId;
         HamiApi.currentChannelId = null;
         HamiApi.playbackStarted = true;
         HamiApi.switchChannel(activity, channelId, 0, null);
      } else if(activity instanceof PlayerActivityCh) {
         // Playback resumes only if it has not started yet, so a later dismissal does not restart
         // the channel.
         if(!HamiApi.playbackStarted) {
            HamiApi.currentChannelId = null;
            HamiApi.playbackStarted = true;
            ((PlayerActivityCh)activity).playChannel(this.channelCode, this.programCode, this.sourceId, "", "", "", 0);
         }
      } else if(activity instanceof PlayerActivityVod) {
         if(!HamiApi.playbackStarted) {
            HamiApi.playbackStarted = true;
            String channelId = HamiApi.currentChannelId;
            HamiApi.currentChannelId = null;
            HamiApi.switchChannel(activity, channelId, 1, null);
         }
      } else if(activity instanceof PlayerActivitySp) {
         // Unlike the VOD branch, this one switches with mode 1 without checking playbackStarted.
         HamiApi.playbackStarted = true;
         String channelId = HamiApi.currentChannelId;
         HamiApi.currentChannelId = null;
         HamiApi.switchChannel(activity, channelId, 1, null);
      }

      Handler handler = AppUtils.uiHandler;
      Runnable task = this.timeoutTask;
      // Removing the task before posting leaves at most one pending copy, however many times the
      // popup is dismissed.
      handler.removeCallbacks(task);
      // rerun after 8 hours
      handler.postDelayed(task, 28800000L);
   }
}
