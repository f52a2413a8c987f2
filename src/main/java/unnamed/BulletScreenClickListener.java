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
    public final String chatRoomId;

    public BulletScreenClickListener(BulletScreenController controller, PlayerActivityCh player, String channelName, String chatRoomId) {
        this.controller = controller;
        this.player = player;
        this.channelName = channelName;
        this.chatRoomId = chatRoomId;
    }

    @Override
    public final void onClick(View view) {
        this.controller.cancel(true);
        this.controller.container.setVisibility(View.VISIBLE);
        this.controller.dialog.dismiss();
        poll();
    }

    public final void poll() {
        // The chat room id is the one TaskDispatcher3 0 kept from the channel's schedule.
        new Thread(new DeferredTask(this.player, this.chatRoomId, this, this.controller)).start();
    }

    /** The answer's period in milliseconds (getChatRoomMSGPeriodInt) until the next poll. */
    @Override
    public final void onSuccess(Object period) {
        if (this.controller.isActive()) {
            int millis = period instanceof Integer ? (Integer) period : 5000;
            this.controller.mainHandler.postDelayed(this::poll, Math.max(1000, millis));
        }
    }

    @Override
    public final void onError(Object error) {
        onSuccess(null);
    }
}
