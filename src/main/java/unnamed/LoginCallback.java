package unnamed;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * Told by LoginDialog how a sign-in that a player asked for ended (kind 2: the live player's "請先
 * 登入" hint): after a sign-in the channel is requested again, now with the session; when the
 * dialog closes without one the paused channel plays on.
 */
public final class LoginCallback implements ActionListener {
    public final AdsController controller;
    public final int kind;

    public LoginCallback(AdsController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onAction(Object session) {
        if (!(this.controller.activity instanceof PlayerActivityCh)) {
            return;
        }
        PlayerActivityCh player = (PlayerActivityCh) this.controller.activity;
        if (session != null) {
            player.setNotSubscribedHint("", "", false);
            // The same channel again: switchChannel loads only a channel that is not the current one.
            com.galvonex.hamivideo.HamiApi.currentChannelId = null;
            player.playChannel(player.contentId, player.title, player.programName, "", player.productId, "", 0);
        } else if (com.galvonex.hamivideo.HamiApi.player != null) {
            com.galvonex.hamivideo.HamiApi.player.resume();
        }
    }
}
