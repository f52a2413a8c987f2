package unnamed;

import com.galvonex.hamivideo.PlayerHolder;

/**
 * AppHelpers' method that nothing in the tree calls (the first audio track chosen once the player
 * knows its renderers; it reads a PlayerHolder that the first commit does not hold): not built,
 * kept as it stood.
 */
class AppHelpersUnreached {
    public void onPlayerUpdate() {
        switch (this.kind) {
            default:
                PlayerController playerController = PlayerHolder.player;
                // PlayerHolder.player must be set before this runs. Track 0 is chosen only with
                // more than one renderer and while selectedTrackIndex is still 255.
                if (playerController.rendererCount > 1 && playerController.selectedTrackIndex == 255) {
                    playerController.selectAudioTrack(0);
                }
        }

    }
}
