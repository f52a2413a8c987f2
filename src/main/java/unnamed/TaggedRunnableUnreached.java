package unnamed;

/**
 * TaggedRunnable's app branch 5: a liked title's preview video in the profile screen (ProfileVideoTask with a videoUrl); LikeVodAdapter builds its refreshTask but nothing posts it or sets a URL. Not built, kept as it stood (fragment).
 */
final class TaggedRunnableUnreached {
         case 5: {
            ProfileVideoTask task = (ProfileVideoTask)this.target;
            try {
               // A detached fragment or missing view throws here, and the catch below swallows it.
               View view = (VideoView)task.fragment.getView().findViewById(R.id.userprofileRecmd_videoView);
               com.galvonex.hamivideo.HamiApi.player.stopPlayback();
               String url = task.videoUrl;
               // A null or empty URL hides the video view instead of starting playback.
               if (url != null && !url.isEmpty()) {
                  ContentUrl content = new ContentUrl();
                  content.setEncryptType("ae");
                  content.setUrl(task.videoUrl);
                  com.galvonex.hamivideo.HamiApi.playbackStarted = true;
                  view.setVisibility(View.VISIBLE);
                  com.galvonex.hamivideo.HamiApi.playMedia(0L, content);
               } else {
                  view.setVisibility(View.INVISIBLE);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }

            return;
         }
}
