package unnamed;

import android.view.View;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * The bullet screen's "on" row: it turns the messages on for the playing channel and polls its
 * chat room (DeferredTask), again after each answer's period, until the bullet screen is turned
 * off.
 */
public final class BulletScreenClickListener implements View.OnClickListener, ResultCallback4 {
    public final BulletScreenController controller;
    public final PlayerActivityCh player;
    public final String channelName;
    public final String pendingMessage;

    public BulletScreenClickListener(BulletScreenController controller, PlayerActivityCh player, String channelName, String pendingMessage) {
        this.controller = controller;
        this.player = player;
        this.channelName = channelName;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public final void onClick(View view) {
        this.controller.cancel(true);
        this.controller.container.setVisibility(View.VISIBLE);
        this.controller.dialog.dismiss();
        poll();
    }

    public final void poll() {
        new Thread(new DeferredTask(this.player, this.player.contentId, this, this.controller)).start();
    }

    /** The answer's period in seconds until the next poll. */
    @Override
    public final void onSuccess(Object period) {
        if (this.controller.isActive()) {
            int seconds = period instanceof Integer ? (Integer) period : 5;
            this.controller.mainHandler.postDelayed(this::poll, Math.max(1, seconds) * 1000L);
        }
    }

    @Override
    public final void onError(Object error) {
    }
}
