/*
 * Reads the heights and visibility of a program card holder's views, in two branches for two
 * holder types, and resets a player's volume to 1. The volume branch returns early when there is
 * no player, or when the stream's URI type is 0, 1 or 2 and the player isn't playable.
 */
package unnamed;

/**
 * SwitchRunnable's app branches that nothing in the tree constructs: 3/4 (layout checks of the home page's preview cards, through Pair/CardDelayedTask), 25 (the live player's volume reset through ExoPlayer internals PlayerEngine/VolumeState/FlagRegistry). Not built, kept as they stood (fragments).
 */
final class SwitchRunnableUnreached {
      case 3: {
         // The card holder is the pair's second element.
         ProgramCardHolder cardHolder = (ProgramCardHolder)((Pair)this.target).second;
         if(!(cardHolder.liveIndicator.getHeight() != 0) && !(cardHolder.rentIndicator.getHeight() != 0)) {
            ;
         }

         // Visibility 0 is View.VISIBLE, so this tests that both indicators are hidden or gone.
         if(cardHolder.liveIndicator.getVisibility() != 0 && cardHolder.rentIndicator.getVisibility() != 0) {
            ;
         }

         if(cardHolder.dateText.getHeight() != 0) {
            ;
         }

         if(cardHolder.dateText.getVisibility() != 0 && cardHolder.timeText.getVisibility() != 0) {
            ;
         }

         if(cardHolder.startLabel.getHeight() != 0) {
            ;
         }

         if(cardHolder.remarkText.getHeight() != 0) {
            ;
         }

         return;
      }
      case 4: {
         ProgramCardHolder2 cardHolder = ((CardDelayedTask)this.target).target;
         if(!(cardHolder.liveIcon.getHeight() != 0) && !(cardHolder.rentIcon.getHeight() != 0)) {
            ;
         }

         if(cardHolder.liveIcon.getVisibility() != 0 && cardHolder.rentIcon.getVisibility() != 0) {
            ;
         }

         if(cardHolder.dateText.getHeight() != 0) {
            ;
         }

         if(cardHolder.dateText.getVisibility() != 0 && cardHolder.timeText.getVisibility() != 0) {
            ;
         }

         if(cardHolder.titleText.getHeight() != 0) {
            ;
         }

         if(cardHolder.subtitleText.getHeight() != 0) {
            ;
         }

         return;
      }
      case 25: {
         PlayerController playerController = (PlayerController)this.target;
         // Without a player there is no volume to reset.
         if(playerController.exoPlayer == null) {
            return;
         }

         Uri streamUri = Uri.parse(playerController.streamUrl);
         if(streamUri != null) {
            int uriType = FlagRegistry.getUriType(streamUri);
            // For URI types 0, 1 and 2 a player that reports not playable is left as it is; other
            // types go straight to the reset.
            if(uriType == 0 || uriType == 1 || uriType == 2) {
               PlayerEngine currentPlayer = playerController.exoPlayer;
               if(currentPlayer != null && !currentPlayer.isPlayable()) {
                  return;
               }
            }
         }

         PlayerEngine player = playerController.exoPlayer;
         // checkThread runs before each read of the player's state holder.
         player.checkThread();
         VolumeState previousState = player.stateHolder.volumeState;
         PlayerEngine checkedPlayer = playerController.exoPlayer;
         checkedPlayer.checkThread();
         // A new VolumeState of 1.0 is set only when the volume differs, so a player already at
         // 1.0 gets no set call.
         if(checkedPlayer.stateHolder.volumeState.volume != 1.0F) {
            VolumeState defaultState = new VolumeState(1.0F);
            playerController.exoPlayer.setVolumeState(defaultState);
         }

         PlayerEngine updatedPlayer = playerController.exoPlayer;
         updatedPlayer.checkThread();
         VolumeState updatedState = updatedPlayer.stateHolder.volumeState;
         return;
      }
}
