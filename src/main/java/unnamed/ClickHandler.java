/*
 * Handles clicks for many unrelated views through one listener whose integer kind picks the
 * action, with owner and data holding the two objects that action needs. Each branch casts them to
 * the types it expects, so a mismatched kind and object pair fails with a ClassCastException only
 * when the view is clicked. Most branches dismiss a dialog or popup, then start an API call with a
 * callback built around this handler, or finish an activity.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.VodPlayerListener;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;

import hami.androidtv.R;

/**
 * Shared click listener; {@code kind} selects which action runs on click.
 */
public final class ClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object data;

    public final Object owner;

    @Override
    public final void onClick(View v) {
        LifecycleActivity activity;
        Context ctx;

        // Kinds 3, 4 and 9 and any other unlisted value fall to default, which expects a Dialog in
        // data and a VodBookmarkCallback in owner.
        switch (this.kind) {
            case 0:
                Dialog exitDialog = (Dialog) data;
                exitDialog.dismiss();
                ((PlayerActivityVod) owner).finish();
                return;

            case 1:
                try {
                    // When the profile screen is resumed its active instance is finished first;
                    // any exception in this branch is caught and ignored, so the click then has no
                    // further effect.
                    if (UserProfileBaseActivity.resumed)
                        UserProfileBaseActivity.activeInstance.finish();
                    Context context = (Context) owner;
                    Dialog dialog = (Dialog) data;
                    Callback callback = new Callback(3, dialog, context);
                    HamiApi.checkSessionStatus(context, callback);
                } catch (Exception exception) {
                }
                return;

            case 2:
                WarnPopupController controller = (WarnPopupController) data;
                controller.dismiss();
                activity = (LifecycleActivity) owner;

                // Activities of the checked type stay open and all others finish, but the
                // watch-history load runs in either case with the activity as context.
                if (!(activity instanceof HamiActivity)) {
                    activity.finish();
                }

                HamiApi.loadWatchHistory(activity, 3, null);
                return;

            case 5: {
                Handler handler = (Handler) data;
                // Pending callbacks and messages on the handler are cleared before the QR token
                // request, and the request is skipped entirely when the dialog has no context.
                handler.removeCallbacksAndMessages(null);
                ConfirmDialog confirmDialog = (ConfirmDialog) owner;
                ctx = confirmDialog.getContext();
                StateHolder stateHolder = new StateHolder(20, this, handler, false);
                HamiVideoPlayer player = HamiApi.player;
                if (ctx != null) {
                    io.reactivex.Flowable flowable = HttpRequests.networkAvailability(ctx);
                    RequestHelper.bind(ctx, ApiRequests.authMemberQrToken(ctx), flowable).subscribeWith(new MemberTaskCallback(ctx, stateHolder, ctx, 2));
                }
                return;
            }

            case 6:
                Dialog backDialog = (Dialog) data;
                backDialog.dismiss();
                VodPlayerListener listener = (VodPlayerListener) ((TaskDispatcher3) owner).target;
                listener.activity.onBackPressed();
                return;

            case 7:
                ProgramViewHolder programHolder = (ProgramViewHolder) owner;
                // The row's listener is removed before the purchase check, so further clicks on
                // the same item do not start a second check.
                programHolder.itemView.setOnClickListener(null);
                LifecycleActivity lifecycleActivity = programHolder.adapter.activity;
                ContentBean bean = (ContentBean) data;
                Callback vauleCallback = new Callback(23, this, bean);
                HamiApi.checkAndPurchase(lifecycleActivity, bean.thatProductId, bean.categoryStyle, bean, vauleCallback);
                return;

            case 8: {
                PopupWindow overlayPopup = (PopupWindow) owner;
                activity = (LifecycleActivity) data;
                View checkView = activity.findViewById(R.id.alpha70);
                checkView.setVisibility(View.INVISIBLE);
                overlayPopup.dismiss();
                // The overlay is hidden and the shared player released before anything finishes,
                // and only the two player activity types are closed.
                HamiApi.playbackStarted = false;
                HamiVideoPlayer player = HamiApi.player;
                player.releasePlayer();
                if (activity instanceof PlayerActivityVod || activity instanceof PlayerActivityCh) {
                    activity.finish();
                }
                return;
            }


            case 10: {
                UserProfileLikeFragment fragment = (UserProfileLikeFragment) owner;
                Context fragmentContext = fragment.getContext();
                LikeListAdapter entry = (LikeListAdapter) data;
                TaskDispatcher dispatcher = new TaskDispatcher(this, entry, 2);
                HamiApi.createUserProfile(fragmentContext, fragment.userProfileName, fragment.iconImageId, fragment.parentalPin, fragment.parentalRating, dispatcher);
                return;
            }

            default:
                Dialog epgDialog = (Dialog) data;
                epgDialog.dismiss();
                ActionDispatcher dispatcher = new ActionDispatcher(this, 12);
                VodBookmarkCallback vodPlayer = (VodBookmarkCallback) owner;
                HamiApi.loadEpgList(vodPlayer.holder.activity, dispatcher);
        }
    }

    /**
     * Stores the arguments in the order given; the boolean is not read.
     */
    public ClickHandler(int kind, Object owner, Object data, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    // This form takes the data object first and the owner second.
    public ClickHandler(int kind, Object owner, Object data) {
        // The parameters are stored crosswise: the second argument becomes data and the third
        // becomes owner, the reverse of the four-argument form.
        this.kind = kind;
        this.owner = data;
        this.data = owner;
    }
}
