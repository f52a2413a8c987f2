package unnamed;

/**
 * FocusDispatcher's app branch that nothing in the tree constructs and that needs classes the first commit does not hold: 4 (a top menu tab's focus on TopMenuHolder; the home top menu uses TopMenuFocusListener). Not built, kept as it stood (fragment).
 */
final class FocusDispatcherUnreached {
         case 4:
         TopMenuHolder topMenuHolder = (TopMenuHolder)this.owner;
         View checkView = topMenuHolder.checkView;
         ImageView subscribedIcon = (ImageView)view.findViewById(R.id.topMenuSubscribed);
         if (hasFocus) {
            // Stop the preview player while it is ready or buffering
            if (com.galvonex.hamivideo.AppGlobals.player != null && (com.galvonex.hamivideo.AppGlobals.player.getPlaybackState() == 3 || com.galvonex.hamivideo.AppGlobals.player.getPlaybackState() == 2)) {
               com.galvonex.hamivideo.AppGlobals.player.stop();
               // Also cancels AppGlobals.pendingRunnable, so it never runs after this stop.
               com.galvonex.hamivideo.AppGlobals.mainHandler.removeCallbacks(com.galvonex.hamivideo.AppGlobals.pendingRunnable);
            }

            topMenuHolder.focusedId = view.getId();
            ((TextView)view.findViewById(R.id.nameTextview)).setTextColor(Color.parseColor("#181818"));
            view.setBackgroundResource(R.drawable.back_green_oval);
            view.findViewById(R.id.imagePhoto).setVisibility(4);
            // Snaps to 0.8 with no duration, then animates to 1.1 over 300 ms. Focus loss resets
            // the scale to 1.0 at once.
            view.animate().scaleX(0.8F).scaleY(0.8F).setDuration(0L).start();
            view.animate().scaleX(1.1F).scaleY(1.1F).setDuration(300L).start();
            checkView.setVisibility(0);
            subscribedIcon.setImageResource(R.drawable.login_ok_check_black);

         } else {
            view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(0L).start();
            view.setBackground(null);

            for(int i = 0; i < topMenuHolder.owner.recycler.getChildCount(); ++i) {
               View child = topMenuHolder.owner.recycler.getChildAt(i);
               TextView nameView = (TextView)topMenuHolder.owner.recycler.getChildAt(i).findViewById(R.id.nameTextview);
               ImageView photoView = (ImageView)topMenuHolder.owner.recycler.getChildAt(i).findViewById(R.id.imagePhoto);
               if (topMenuHolder.selectedId == child.getId()) {
                  nameView.setTextColor(Color.parseColor("#00FFC4"));
                  photoView.setVisibility(0);
               } else {
                  nameView.setTextColor(Color.parseColor("#FFFFFF"));
                  photoView.setVisibility(4);
               }
            }

            subscribedIcon.setImageResource(R.drawable.login_ok_check);
            checkView.setVisibility(4);
         }

         return;
}
