/*
 * Serves as one callback object for several unrelated screens: the kind fixed at construction
 * selects the branch of onSuccess, onError and close, and the type target is cast to. Kind 0 hands
 * a chat room id to a channel player reached through a MultiTypeHandler2. Kind 2 turns a VOD
 * completion result into a recommendation dialog, and kind 8 updates a terms-of-service screen.
 * The other callbacks ignore kind and cast target directly, so each callback must be paired with a
 * target of the matching type, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.VodPlayerListener;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

public final class TaskDispatcher3 implements ResultCallback4, ActionListener, PlaybackCallback, ProgressCallback, DialogCallback {

    public final int kind;

    /**
     * Receiver of the callbacks; its runtime type must suit both the kind and the callback being
     * invoked.
     */
    public Object target;

    @Override
    public void onAction(Object message) {
        // Target is the profile add fragment. Only the message text comes from the caller; the other
        // request fields come from the editor.
        UserProfileAddFragment profileEditor = (UserProfileAddFragment) this.target;
        profileEditor.showFragment(UserProfileLikeFragment.newInstance(profileEditor.nickname, UserProfileBaseActivity.selectedIconId, profileEditor.ratingCode, message.toString()));
    }

    @Override
    public void onSuccess(Object result) {
        // Kinds other than 0, 2 and 8 are ignored on success.
        switch (this.kind) {
            case 0:
                PlayerActivityCh playerActivityCh = (PlayerActivityCh) ((MultiTypeHandler2) this.target).target;
                // The id is assigned before the runnable is queued, so it is already set when the
                // runnable runs.
                playerActivityCh.chatRoomId = result.toString();
                playerActivityCh.runOnUiThread(new PlayerUiRunnable(this, 0));
                return;
            case 2:
                VodPlayerListener vodPlayerListener = (VodPlayerListener) this.target;
                PlayerActivityVod playerActivityVod = vodPlayerListener.activity;
                try {
                    // Any failure while building the dialog, including a result that is not a
                    // RecommendResponse, backs out of the player instead.
                    final Dialog dialog = new Dialog(playerActivityVod, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
                    dialog.setContentView(R.layout.dialog_complete_vod);
                    final ImageView cover1 = dialog.findViewById(R.id.complete_vod_imageView1);
                    final ImageView cover2 = dialog.findViewById(R.id.complete_vod_imageView2);
                    final ImageView cover3 = dialog.findViewById(R.id.complete_vod_imageView3);
                    final View slot1 = dialog.findViewById(R.id.complete_vod_frameLayout1);
                    final View slot2 = dialog.findViewById(R.id.complete_vod_frameLayout2);
                    final View slot3 = dialog.findViewById(R.id.complete_vod_frameLayout3);
                    final ImageView closeButton = dialog.findViewById(R.id.close_imageView);
                    closeButton.setOnFocusChangeListener(new FocusChangeHandler(closeButton, 23));
                    closeButton.setOnClickListener(new ClickHandler(6, this, dialog, false));
                    // Focus goes to the first slot once the dialog is shown, as it is the only
                    // slot that is never hidden when the dialog appears.
                    dialog.setOnShowListener(shown -> slot1.requestFocus());
                    dialog.setOnKeyListener(new DialogKeyListener(dialog, playerActivityVod));
                    final RecommendResponse completionInfo = (RecommendResponse) result;
                    // Up to three items are shown; slots without an item are hidden.
                    if (!completionInfo.getRecommendVod().isEmpty()) {
                        String imageUrl = ApiRequests.getImageUrl(((ProductInfo2) completionInfo.getRecommendVod().get(0)).getImageId());
                        // AppUtils.startTime is the Glide signature, so a cached cover is reused
                        // only while that value is unchanged; default_cover shows while loading.
                        Glide.with(playerActivityVod).load(imageUrl).signature(AppUtils.startTime).placeholder(R.drawable.default_cover).into(cover1);
                        // Slots past the list size are set to GONE, which also keeps their click
                        // listeners from firing; for example, two items show slots 1 and 2 and
                        // hide slot 3.
                        if (completionInfo.getRecommendVod().size() > 1) {
                            String imageUrl2 = ApiRequests.getImageUrl(((ProductInfo2) completionInfo.getRecommendVod().get(1)).getImageId());
                            Glide.with(playerActivityVod).load(imageUrl2).signature(AppUtils.startTime).placeholder(R.drawable.default_cover).into(cover2);
                        } else {
                            slot2.setVisibility(View.GONE);
                        }
                        if (completionInfo.getRecommendVod().size() > 2) {
                            String imageUrl3 = ApiRequests.getImageUrl(((ProductInfo2) completionInfo.getRecommendVod().get(2)).getImageId());
                            Glide.with(playerActivityVod).load(imageUrl3).signature(AppUtils.startTime).placeholder(R.drawable.default_cover).into(cover3);
                        } else {
                            slot3.setVisibility(View.GONE);
                        }
                        // Each listener gets its slot index, 0 to 2, together with the same
                        // response and dialog.
                        slot1.setOnClickListener(new RecommendVodClickListener(this, completionInfo, dialog, 0));
                        slot2.setOnClickListener(new RecommendVodClickListener(this, completionInfo, dialog, 1));
                        slot3.setOnClickListener(new RecommendVodClickListener(this, completionInfo, dialog, 2));
                        dialog.show();
                        return;
                    }
                    // With no recommendations, the built dialog is never shown and the player
                    // backs out.
                    playerActivityVod.onBackPressed();
                    return;
                } catch (Exception e) {
                    playerActivityVod.onBackPressed();
                    return;
                }
            // loadCompleted is set on success and on error alike.
            case 8:
                ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
                ((SonyTvProjectTermsOfServiceFragment) this.target).successDialog.setVisibility(View.VISIBLE);
                ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.loadCompleted = true;
                return;
        }
    }

    /**
     * Kind 1 treats target as a channel player and finishes it; every other kind backs out of a
     * VOD player.
     */
    public void close() {
        switch (this.kind) {
            case 1:
                ((PlayerActivityCh) this.target).finish();
                return;
            default:
                ((PlayerActivityVod) this.target).onBackPressed();
                return;
        }
    }

    /**
     * onStart, onFinish and onComplete do nothing for any kind.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onComplete(long value) {
    }

    @Override
    public void onEvent(int event, String text, int status, int code) {
        // Only event 4 with status 0 stops the card's video; every other combination is ignored.
        if (event == 4 && status == 0) {
            ((VideoCardHolder) this.target).stopVideo();
        }
    }

    /**
     * Hides the VideoView target and clears the shared playbackStarted flag; the preview is
     * stopped only when the player reports state 3.
     */
    @Override
    public void onDismiss() {
        ((VideoView) this.target).setVisibility(View.INVISIBLE);
        HamiApi.playbackStarted = false;
        if (HamiApi.player.getState() == 3) {
            HamiApi.player.stopPreview();
        }
    }

    @Override
    public void onError(Object error) {
        switch (this.kind) {
            case 0:
                PlayerActivityCh playerActivityCh = (PlayerActivityCh) ((MultiTypeHandler2) this.target).target;
                // On failure the id becomes an empty string rather than keeping its old value, and
                // the runnable is queued with 1 instead of 0.
                playerActivityCh.chatRoomId = "";
                playerActivityCh.runOnUiThread(new PlayerUiRunnable(this, 1));
                return;
            case 2:
                VodPlayerListener vodPlayerListener = (VodPlayerListener) this.target;
                PlayerActivityVod playerActivityVod = vodPlayerListener.activity;
                try {
                    // If the error is not a Throwable, or the toast throws, the method returns
                    // without backing out and the player stays open.
                    ToastHelper.makeText(Toast.LENGTH_LONG, playerActivityVod, ((Throwable) error).getMessage()).show();
                    playerActivityVod.onBackPressed();
                    return;
                } catch (Exception e) {
                    return;
                }
            case 8:
                ((SonyTvProjectTermsOfServiceFragment) this.target).loadingProgressBar.setVisibility(View.INVISIBLE);
                ((SonyTvProjectTermsOfServiceFragment) this.target).failedDialog.setVisibility(View.VISIBLE);
                ((SonyTvProjectTermsOfServiceFragment) this.target).presenter.loadCompleted = true;
                return;
        }
    }

    public TaskDispatcher3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Backing out of the VOD player's 18+ warning (kind 3): the player goes back, as close does.
     */
    @Override
    public void onCancelled() {
        close();
    }
}
