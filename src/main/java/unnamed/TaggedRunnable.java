/*
 * Runs one of three repeating jobs chosen by an integer tag, casting target to the type that job
 * needs. Tag 2 reports player position and bandwidth to a listener each second, tag 3 adds watched
 * time until a three-hour cap and then saves, and tag 8 counts 100 ms ticks before starting a
 * banner stream. Tags 3 and 8 repost this same instance; tag 2 posts the player's pendingAction
 * instead. Other tags do nothing.
 */
package unnamed;

import android.content.Context;

public final class TaggedRunnable implements Runnable {

   /**
    * Must match the target's type, or the cast in run() throws ClassCastException.
    */
   public final int tag;

   public final Object target;

   public TaggedRunnable(final Object target, final int tag) {
      this.tag = tag;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.tag) {
         case 2: {
            HamiVideoPlayer player = (HamiVideoPlayer)this.target;
            TimedValueListener listener = player.stateListener;
            if (listener != null) {
               long position = player.getPositionSec() * 1000L;
               // The bandwidth meter's estimate, in bits per second.
               long bitrate = player.bandwidthMeter == null ? 0L : player.bandwidthMeter.getBitrateEstimate();

               // Bits per second divided by 1E06 gives megabits, e.g. 2,500,000 becomes 2.5.
               listener.onValue(position, bitrate / 1E06F);
               // Reposted only while a listener is set, so clearing it ends the loop.
               player.handler2.postDelayed(player.pendingAction, 1000L);
            }

            return;
         }
         case 3:
            // Counts up once per second for at most three hours, then saves.
            if (RatingFeedback.totalSeenPaidTime <= 10800000L) {
               // The check runs before adding, so at 10,800,000 one more second is added
               // (10,801,000) and the next run saves.
               RatingFeedback.totalSeenPaidTime += 1000L;
               RatingFeedback.handler.postDelayed(this, 1000L);
            } else {
               RatingFeedback.saveWatchTime((Context)this.target);
            }

            return;
         case 8: {
            VodInfoArea area = (VodInfoArea)this.target;
            VodInfo2 vodInfo = area.vodInfo;
            area.releaseOnExit();
            // The counter is compared after adding one, so from 0 the stream starts on the 31st
            // run.
            if (++area.selectedIndex > 30) {
               // Resetting and not reposting ends the loop whether or not playback begins.
               area.selectedIndex = 0;
               String streamUrl = vodInfo.streamUrl;
               if (streamUrl != null && !"".equals(streamUrl)) {
                  if (com.galvonex.hamivideo.HamiApi.player != null) {
                     com.galvonex.hamivideo.HamiApi.player.videoView = area.viewHolder.bannerVideoView;
                  }
                  ContentUrl content = vodInfo.contentUrl;
                  if (content == null) {
                     // A fallback ContentUrl is used only for this call; it is not stored on
                     // vodInfo.
                     content = new ContentUrl();
                  }

                  // Playback starts only if the banner has not already started.
                  if (!area.viewHolder.hasStarted) {
                     HamiVideoPlayer player = com.galvonex.hamivideo.HamiApi.player;
                     if (player != null) {
                        player.pause();
                        com.galvonex.hamivideo.HamiApi.playbackStarted = true;
                        content.setEncryptType("ae");
                        content.setUrl(streamUrl);
                        area.ready = true;
                        com.galvonex.hamivideo.HamiApi.playMedia(0L, content);
                     }
                  }
               }
            } else {
               area.handler.postDelayed(this, 100L);
            }

            return;
         }
      }
   }
}
