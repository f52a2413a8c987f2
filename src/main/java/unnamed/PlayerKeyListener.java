/*
 * Routes remote-control key events to one of three behaviours of a channel player activity, picked
 * by the mode given at construction. Mode 0 drives a seek bar, moving playback in fixed steps and
 * switching a live or not-live indicator image. Mode 1 handles keys on the player's controls and
 * video view: key-up runs actions tied to whichever view has focus, and other actions switch
 * channels or open the program list. Any other mode only handles the program list, where back
 * closes it. Every branch reads and writes fields of the shared player activity, such as its
 * handlers, focus index, layouts and channel state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.SearchActivity;

import hami.androidtv.R;

public final class PlayerKeyListener implements View.OnKeyListener {
    /**
     * Selects the key table in onKey: 0 for the seek bar, 1 for the player controls and video
     * view, any other value for the all-program list.
     */
    public final int mode;
    public final PlayerActivityCh player;

    public PlayerKeyListener(PlayerActivityCh player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    /**
     * Returns true when the event is consumed; false lets the view and activity go on to process
     * the key, as with back in mode 1.
     */
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PlayerActivityCh player = this.player;
        switch (mode) {
            // Modes other than 0 and 1 consume every key; only back does anything, closing the
            // program list and giving focus back to the video view.
            default:
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        player.setAllProgramVisible(false);
                        player.videoView.requestFocus();
                        return true;
                }
                return true;
            case 0:
                // Any key event on the seek bar, down or up, restarts the 10-second timer that
                // hides the controls, so they stay up while the user is seeking.
                Handler handler = player.uiHandler;
                ControlsHideTask controlsHideTask = player.hideDpadTask;
                handler.removeCallbacks(controlsHideTask);
                handler.postDelayed(controlsHideTask, 10000L);
                // In mode 0 the listener must be attached to a SeekBar, or this cast throws.
                SeekBar seekBar = (SeekBar) view;
                switch (keyEvent.getAction()) {
                    case KeyEvent.ACTION_DOWN:
                        switch (keyCode) {
                            // Left steps back 10000 units and clears every pending message on the
                            // static handler first. For example, focusIndex 25000 becomes 15000,
                            // while 8000 would give -2000 and is clamped to 0.
                            case KeyEvent.KEYCODE_DPAD_LEFT:
                                PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
                                int newProgress = player.focusIndex;
                                newProgress -= 10000;
                                // A result of exactly 0 also takes the else branch, which gives
                                // the same progress of 0.
                                if (newProgress > 0) {
                                    player.focusIndex = newProgress;
                                    seekBar.setProgress(newProgress);
                                    HamiApi.player.seekTo(player.focusIndex);
                                    ImageView imageView = player.findViewById(R.id.activity_player_ch_seekbar_live_image);
                                    // The live image shows only when progress sits exactly at the
                                    // seek bar's maximum; any earlier position shows the not-live
                                    // image.
                                    if (player.focusIndex == seekBar.getMax()) {
                                        imageView.setImageResource(R.drawable.player_activity_ch_seekbar_live_image);
                                    } else {
                                        imageView.setImageResource(R.drawable.player_activity_ch_seekbar_not_live_image);
                                    }
                                } else {
                                    player.focusIndex = 0;
                                    seekBar.setProgress(0);
                                    HamiApi.player.seekTo(0L);
                                    ImageView imageView = player.findViewById(R.id.activity_player_ch_seekbar_live_image);
                                    if (player.focusIndex == seekBar.getMax()) {
                                        imageView.setImageResource(R.drawable.player_activity_ch_seekbar_live_image);
                                    } else {
                                        imageView.setImageResource(R.drawable.player_activity_ch_seekbar_not_live_image);
                                    }
                                }
                                return true;
                            // Right steps forward 10000 units and is clamped to the maximum. For
                            // example, with max 600000 and focusIndex 595000 the sum 605000 is cut
                            // back to 600000, and the live image is shown.
                            case KeyEvent.KEYCODE_DPAD_RIGHT:
                                PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
                                player.focusIndex += 10000;
                                if (player.focusIndex > seekBar.getMax()) {
                                    player.focusIndex = seekBar.getMax();
                                }
                                seekBar.setProgress(player.focusIndex);
                                HamiApi.player.seekTo(player.focusIndex);
                                ImageView imageView = player.findViewById(R.id.activity_player_ch_seekbar_live_image);
                                if (player.focusIndex == seekBar.getMax()) {
                                    imageView.setImageResource(R.drawable.player_activity_ch_seekbar_live_image);
                                } else {
                                    imageView.setImageResource(R.drawable.player_activity_ch_seekbar_not_live_image);
                                }
                                return true;
                        }
                        // Other keys on the seek bar, and all key-up events, leave the switch and
                        // end in the final return false, so they are not consumed.
                        break;
                }
                break;
            case 1:
                ControlsHideTask resumeTask = player.resumeTask;
                Handler uiHandler = player.uiHandler;
                // Only key-up runs the focused-view actions, so each press acts once. Down events
                // and repeats take the else branch below.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    uiHandler.removeCallbacks(resumeTask);
                    // Every key-up restarts the 7-second resume task and the controls' hide timer.
                    uiHandler.postDelayed(resumeTask, 7000L);
                    // restart the 8-hour idle runnable
                    Handler appHandler = AppUtils.uiHandler;
                    // 28800000 ms is 8 hours; each key-up pushes this runnable back to a full 8
                    // hours from now.
                    Runnable idleRunnable = AppUtils.workerPool;
                    appHandler.removeCallbacks(idleRunnable);
                    appHandler.postDelayed(idleRunnable, 28800000L);
                    player.resetHideTimer();
                    String channelProductId;
                    String channelContentId;
                    switch (keyCode) {
                        // Back sets skipBackPress unless focus is on the video view or the
                        // not-subscribed layout. It hides the controls and is not consumed, so the
                        // activity still receives back.
                        case KeyEvent.KEYCODE_BACK:
                            if (!view.equals(player.videoView) && !view.equals(player.notSubscribedLayout)) {
                                player.skipBackPress = true;
                            }
                            player.setControllerVisible(false);
                            break;
                        // Three audio keys open the audio track dialog; the key is not consumed.
                        case KeyEvent.KEYCODE_POUND:
                        case KeyEvent.KEYCODE_LANGUAGE_SWITCH:
                        case KeyEvent.KEYCODE_MEDIA_AUDIO_TRACK:
                            HamiApi.player.showAudioTrackDialog(player);
                            break;
                        // The guide key refreshes the channel group only from the video view and
                        // is consumed only there.
                        case KeyEvent.KEYCODE_GUIDE:
                            if (view.equals(player.videoView)) {
                                player.refreshChannelGroup(false);
                                return true;
                            }
                            return false;
                        // Center and Enter are dispatched on which view has focus. Apart from the
                        // EPG and video-view branches, every branch ends in return false below, so
                        // the key is not consumed.
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                        case KeyEvent.KEYCODE_ENTER:
                            if (view.equals(player.returnTvLayout)) {
                                player.setControllerVisible(false);
                                player.onBackPressed();
                            } else if (view.equals(player.channelPanel)) {
                                Intent intent = new Intent(player, SearchActivity.class);
                                intent.putExtra("to", "Search");
                                player.startActivity(intent);
                            } else if (view.equals(player.subscribeLayout)) {
                                // Subscription runs only when the player controller exists. It
                                // builds a purchase item for product 10437 with the current
                                // content id and type 8, then loads its record list.
                                AdsController playerController = player.playerController;
                                if (playerController != null) {
                                    HamiVideoPlayer currentPlayer = HamiApi.player;
                                    // The live subscription is product 10437: its purchase item
                                    // and the popup of its sales plans.
                                    String serviceId = "10437";
                                    String contentId = player.contentId;
                                    BillingInfo purchaseItem = new BillingInfo("10437", "10437", contentId, "", "", "", 8);
                                    QrCodePopup planDialog = new QrCodePopup(player, playerController);
                                    planDialog.setMessage("\u8a02\u95b1\u65b9\u6848");
                                    planDialog.anchorView = player.getWindow().getDecorView().getRootView();
                                    // Without a stored login token the key returns false and the
                                    // record list is not loaded.
                                    String token = LoginPrefs.getLoginToken(player);
                                    if (TextUtils.isEmpty(token)) {
                                        return false;
                                    }
                                    // The sales plans of the product open the purchase popup.
                                    HamiApi.loadRecordList(player, serviceId, purchaseItem, playerController);
                                }
                            } else if (view.equals(player.resolutionLayout)) {
                                // Quality settings open only while the not-subscribed layout is
                                // invisible. A tracking event is posted first when the current
                                // channel and group entry exist.
                                if (player.notSubscribedLayout.getVisibility() == View.INVISIBLE) {
                                    ContentRef currentChannel = player.getCurrentChannel();
                                    if (currentChannel != null) {
                                        // This size check keeps get() inside the list. For
                                        // example, with 3 groups and groupIndex 3 the tracking
                                        // call is skipped rather than throwing.
                                        if (player.channelState.differ.getCurrentList().size() > player.groupIndex) {
                                            ChannelTag entry = (ChannelTag) player.channelState.differ.getCurrentList().get(player.groupIndex);
                                            HamiApi.postDelayedTracking(player, "TV\u983b\u9053\u4e8b\u4ef6", player.groupIndex + "/" + entry.menuId + "|" + player.typeValue, "\u8a2d\u5b9a", currentChannel.productId + "|" + currentChannel.channelName);
                                        }
                                    }
                                    if (HamiApi.player != null) {
                                        View alpha08 = player.findViewById(R.id.alpha08);
                                        if (alpha08 != null) {
                                            alpha08.setVisibility(View.VISIBLE);
                                        }
                                        HamiApi.player.showPictureQualityDialog(player);
                                    }
                                }
                            } else if (view.equals(player.bulletScreenLayout)) {
                                // The bullet-screen controller is built once and kept in
                                // popupDialog; later presses reuse it and only build a new dialog.
                                if (player.popupDialog == null) {
                                    LinearLayout container = player.findViewById(R.id.bulletscreenContainer);
                                    BulletScreenController controller = new BulletScreenController();
                                    controller.container = container;
                                    controller.enabled = false;
                                    controller.selectedRow = 0;
                                    controller.scrollIndex = 0;
                                    controller.rowCount = 1;
                                    controller.mainHandler = new Handler();
                                    controller.scrollHandler = new Handler();
                                    controller.rowCount = 6;
                                    controller.rows = new BulletScreenRow[6];
                                    container.removeAllViews();
                                    int i = 0;
                                    while (true) {
                                        LinearLayout layout;
                                        FrameLayout frame;
                                        // Six rows are added, each a FrameLayout inside the
                                        // container wrapped by a BulletScreenRow; when the loop
                                        // finishes, the controller is stored on the player.
                                        if (i < 6) {
                                            layout = container;
                                            frame = new FrameLayout(layout.getContext());
                                            // Each row fills the width and is 40 dp high. For
                                            // example, at density 2.0 that is 80 px.
                                            frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, layout.getContext().getResources().getDisplayMetrics())));
                                            layout.addView(frame);
                                            controller.rows[i] = new BulletScreenRow(container.getContext(), frame);
                                            i++;
                                        } else {
                                            player.popupDialog = controller;
                                            break;
                                        }
                                    }
                                }

                                TextView channelNameView = player.findViewById(R.id.dpahint_channelname);
                                BulletScreenController controller = player.popupDialog;
                                String pendingMessage = player.chatRoomId;
                                String channelName = channelNameView.getText().toString();
                                // A new fullscreen translucent dialog replaces the controller's
                                // previous one on every press.
                                controller.dialog = new Dialog(player, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                                controller.dialog.setContentView(R.layout.dialog_bulletscreen);
                                controller.dialog.findViewById(R.id.disableLinearLayout).setOnFocusChangeListener(new RadioFocusListener(controller, player, 0));
                                controller.dialog.findViewById(R.id.enableLinearLayout).setOnFocusChangeListener(new RadioFocusListener(controller, player, 1));
                                // Choosing disable cancels the controller, hides the row container
                                // and closes the dialog. Enable is passed the channel name shown
                                // on screen and the player's chatRoomId.
                                controller.dialog.findViewById(R.id.disableLinearLayout).setOnClickListener(v -> { controller.cancel(false); controller.container.setVisibility(View.GONE); controller.dialog.dismiss(); });
                                controller.dialog.findViewById(R.id.enableLinearLayout).setOnClickListener(new BulletScreenClickListener(controller, player, channelName, pendingMessage));
                                controller.dialog.show();
                                // Initial focus goes to the option matching the controller's
                                // current state.
                                if (controller.isEnabled()) {
                                    controller.dialog.findViewById(R.id.enableLinearLayout).requestFocus();
                                } else {
                                    controller.dialog.findViewById(R.id.disableLinearLayout).requestFocus();
                                }
                            } else if (view.equals(player.myFavoriteLayout)) {
                                ContentRef currentChannel = player.getCurrentChannel();
                                if (currentChannel != null) {
                                    channelContentId = currentChannel.contentId;
                                    channelProductId = currentChannel.productId;
                                    // The heart is judged by comparing drawable constant states: a
                                    // white heart means the channel is not yet a favorite, so this
                                    // press adds it.
                                    if (player.favoriteImage.getDrawable().getConstantState() == player.getResources().getDrawable(R.drawable.heart_white).getConstantState()) {
                                        // The channel's favorite flag is set before the add
                                        // request goes out, tagged 22 for its callback.
                                        currentChannel.favorite = true;
                                        if (player.channelState.differ.getCurrentList().size() > player.groupIndex) {
                                            ChannelTag entry = (ChannelTag) player.channelState.differ.getCurrentList().get(player.groupIndex);
                                            HamiApi.postDelayedTracking(player, "TV\u983b\u9053\u4e8b\u4ef6", player.groupIndex + "/" + entry.menuId + "|" + player.typeValue, "\u52a0\u5165\u6536\u85cf", channelProductId + "|" + currentChannel.channelName);
                                        }
                                        HamiApi.addFavorite(player, channelContentId, new TaggedHolder2(22, this, currentChannel, false));
                                    } else {
                                        currentChannel.favorite = false;
                                        if (player.channelState.differ.getCurrentList().size() > player.groupIndex) {
                                            ChannelTag entry = (ChannelTag) player.channelState.differ.getCurrentList().get(player.groupIndex);
                                            HamiApi.postDelayedTracking(player, "TV\u983b\u9053\u4e8b\u4ef6", player.groupIndex + "/" + entry.menuId + "|" + player.typeValue, "\u53d6\u6d88\u6536\u85cf", channelProductId + "|" + currentChannel.channelName);
                                        }
                                        // Removal is tagged 23 and also sets initialLoad on the
                                        // player.
                                        HamiApi.removeFavorite(player, channelContentId, new TaggedHolder2(23, this, currentChannel, false));
                                        player.initialLoad = true;
                                    }
                                }
                            } else if (view.equals(player.languageLayout)) {
                                if (player.notSubscribedLayout.getVisibility() == View.INVISIBLE) {
                                    ContentRef currentChannel = player.getCurrentChannel();
                                    if (currentChannel != null) {
                                        if (player.channelState.differ.getCurrentList().size() > player.groupIndex) {
                                            ChannelTag entry = (ChannelTag) player.channelState.differ.getCurrentList().get(player.groupIndex);
                                            HamiApi.postDelayedTracking(player, "TV\u983b\u9053\u4e8b\u4ef6", player.groupIndex + "/" + entry.menuId + "|" + player.typeValue, "\u8a9e\u8a00", currentChannel.productId + "|" + currentChannel.channelName);
                                        }
                                    }
                                    View alpha08 = player.findViewById(R.id.alpha08);
                                    if (alpha08 != null) {
                                        alpha08.setVisibility(View.VISIBLE);
                                    }
                                    HamiApi.player.showAudioTrackDialog(player);
                                }
                            } else if (view.equals(player.epgLayout)) {
                                player.setControllerVisible(false);
                                player.allProgramLayout.setVisibility(View.VISIBLE);
                                player.refreshChannelGroup(true);
                                return true;
                            } else if (view.equals(player.videoView)) {
                                // When the not-subscribed screen is visible and its title matches
                                // the sign-in text, playback pauses and the login dialog opens
                                // instead of the controls; the key is consumed either way.
                                if (player.notSubscribedLayout.getVisibility() == View.VISIBLE) {
                                    if (player.notSubscribedTitle.getText().equals("\u8acb\u5148\u767b\u5165")) {
                                        AdsController playerController = player.playerController;
                                        if (playerController != null) {
                                            HamiApi.player.pause();
                                            BaseActivity activity = playerController.activity;
                                            // The callback is stored before the dialog starts so
                                            // it is already there when sign-in reports back.
                                            LoginDialog.listener = new LoginCallback(playerController, 2);
                                            new LoginDialog(activity).show();
                                        }
                                        return true;
                                    }
                                }
                                // Otherwise Center or Enter on the video view shows the controls
                                // and is consumed.
                                player.setControllerVisible(true);
                                return true;
                            }
                            return false;
                    }
                    return false;
                } else {
                    // Down events and repeats land here, so holding a channel key keeps switching
                    // channels.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_DPAD_UP:
                        case KeyEvent.KEYCODE_PAGE_UP:
                        case KeyEvent.KEYCODE_CHANNEL_UP:
                            if (view.equals(player.videoView)) {
                                player.subscribeLayout.setVisibility(View.GONE);
                                // A channel switches only while the time-setting view is invisible
                                // and channel state exists. The subscribe layout is hidden
                                // regardless, and the key is not consumed.
                                if (player.timeSettingView.getVisibility() == View.INVISIBLE && player.channelState != null) {
                                    player.switchChannel(false);
                                }
                            }
                            return false;
                        case KeyEvent.KEYCODE_DPAD_DOWN:
                            // Down from the guide's setting buttons is taken in, so focus stays on
                            // that row.
                            if (view.equals(player.focusResolutionLayout) || view.equals(player.focusLanguageLayout) || view.equals(player.focusFavoriteLayout) || view.equals(player.focusAllDayLayout)) {
                                return true;
                            }
                            // falls through
                        case KeyEvent.KEYCODE_PAGE_DOWN:
                        case KeyEvent.KEYCODE_CHANNEL_DOWN:
                            if (view.equals(player.videoView)) {
                                player.subscribeLayout.setVisibility(View.GONE);
                                if (player.timeSettingView.getVisibility() == View.INVISIBLE && player.channelState != null) {
                                    player.switchChannel(true);
                                }
                            }
                            return false;
                        // Left on the video view hides the D-pad hint if present, opens the
                        // all-program list with the program layout hidden, and refreshes the
                        // channel group.
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if (view.equals(player.videoView)) {
                                if (player.dpadHintView != null) {
                                    player.setDpadHintVisible(false);
                                }
                                player.allProgramLayout.setVisibility(View.VISIBLE);
                                player.findViewById(R.id.program_layout).setVisibility(View.INVISIBLE);
                                player.refreshChannelGroup(false);
                                return true;
                            }
                            return false;
                    }
                    return false;
                }
        }
        return false;
    }
}
