/*
 * Routes player events, request results and user actions to screen objects, with kind choosing
 * which delegate type onSuccess, onError and onAction cast to. onEvent ignores kind and runs a
 * buffering watchdog on the player activity's static handler: a buffering event schedules a
 * refresh after 3 seconds, which a playing event cancels. Results cover search categories,
 * repeated license renewal, logout, parental unlock and order unsubscription. Both the success and
 * the error path of an unsubscription hide its overlay and clear the pending flag before
 * reporting.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.util.List;

public final class MultiListener implements ResultCallback4, ActionListener, PlayerEvents {

    /**
     * Each branch casts delegate to its own type, so a mismatched kind and delegate throws there.
     */
    public final int kind;

    public Object delegate;

    @Override
    public void onEvent(String message) {
        try {
            // Every message goes to reportError before it is classified.
            HamiApi.player.reportError(message);
            if (message.contains("EVENT_PLAYER_BUFFERING")) {
                // While the hint flag is set, a buffering event clears it, marks the channel list
                // loaded and cancels pending tasks without scheduling a refresh.
                if (PlayerActivityCh.hintShown) {
                    PlayerActivityCh.hintShown = false;
                    PlayerActivityCh.channelListLoaded = true;
                    PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
                    return;
                }
                PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
                // Removing earlier tasks first keeps at most one refresh waiting; a playing event
                // within 3000 ms cancels it.
                PlayerActivityCh.staticHandler.postDelayed(new RefreshTask(this, 21), 3000L);
            } else if (message.contains("EVENT_PLAYER_PLAYING")) {
                PlayerActivityCh.staticHandler.removeCallbacksAndMessages(null);
            } else if ((message.contains("SocketTimeout") || message.contains("UnknownHost") || message.contains("Connect") || message.contains("Network")) && PlayerActivityCh.epgLoaded) {
                PlayerActivityCh.epgLoaded = false;
                HamiApi.player.reportError("EVENT_NETWORK CH網路不佳提示");
                ((PlayerActivityCh) this.delegate).findViewById(R.id.ch_network_quality_imageView).setVisibility(View.VISIBLE);
                new Handler().postDelayed(new UiActionTask(this, 6), 5000L);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 5:
                try {
                    List list = (List) result;
                    SearchFilterController searchFilterController = (SearchFilterController) ((LeftMenuController) this.delegate).focusListener;
                    searchFilterController.setCategories(list);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 21:
                LicenseRenewer renewController = (LicenseRenewer) this.delegate;
                try {
                    ContentUrl playingLicenseHolder = (ContentUrl) result;
                    // A result that fails to convert keeps the old license, but the next renewal
                    // is still scheduled, so renewal repeats at the controller's interval until an
                    // error cancels it.
                    renewController.licenseInfo = playingLicenseHolder.getPlayingLicenseInfo();
                    renewController.license = playingLicenseHolder.getPlayingLicense();
                } catch (Exception e) {
                }
                HamiApi.mainHandler.postDelayed(new SwitchRunnable2(this, 22), renewController.interval);
                return;
            case 24:
                ((LogoutClickListener) this.delegate).activity.finish();
                return;
            case 7:
                // The title is off the parental list (deleteMyParentalProduct after the PIN): unlocked.
                ((VodBanner) ((FocusKeyListener) this.delegate).owner).parentalLockIcon.setImageResource(R.drawable.userprofile_parental_unlock);
                return;
            default:
                MemberOrderAdapter memberOrderAdapter = (MemberOrderAdapter) ((FocusKeyListener) this.delegate).owner;
                try {
                    // The reset steps can throw, so the catch repeats only hiding the progress
                    // layout and clearing actionPending, which allows another unsubscribe.
                    memberOrderAdapter.activity.findViewById(R.id.member_order_unsubscribe_process_layout).setVisibility(View.GONE);
                    memberOrderAdapter.actionPending = false;
                    memberOrderAdapter.reasonEditText.setText("");
                    memberOrderAdapter.reasonPicker.reset();
                } catch (Exception e) {
                    memberOrderAdapter.activity.findViewById(R.id.member_order_unsubscribe_process_layout).setVisibility(View.GONE);
                    memberOrderAdapter.actionPending = false;
                }
                memberOrderAdapter.showUnsubscribeSucceedToast();
                // Both order history lists are reloaded, then focus goes to the view with id 7 if
                // it exists.
                HamiApi.loadOrderHistory(memberOrderAdapter.activity, "5");
                HamiApi.loadOrderHistory(memberOrderAdapter.activity, "1");
                View findViewById = memberOrderAdapter.activity.findViewById(7);
                if (findViewById != null) {
                    findViewById.requestFocus();
                    return;
                }
                return;
        }
    }

    @Override
    public void onError(Object result) {
        switch (this.kind) {
            case 5:
                return;
            case 21:
                LicenseRenewer renewController = (LicenseRenewer) this.delegate;
                // An error stops the renewal cycle that onSuccess keeps scheduling.
                renewController.cancel();
                return;
            case 24:
                ((LogoutClickListener) this.delegate).activity.finish();
                return;
            default:
                MemberOrderAdapter memberOrderAdapter = (MemberOrderAdapter) ((FocusKeyListener) this.delegate).owner;
                try {
                    memberOrderAdapter.activity.findViewById(R.id.member_order_unsubscribe_process_layout).setVisibility(View.GONE);
                    // Unlike success, an error returns focus to the card that started the
                    // unsubscribe.
                    memberOrderAdapter.recyclerView.findViewById(memberOrderAdapter.selectedCardId).requestFocus();
                    memberOrderAdapter.actionPending = false;
                    memberOrderAdapter.reasonEditText.setText("");
                    memberOrderAdapter.reasonPicker.reset();
                } catch (Exception e) {
                    memberOrderAdapter.activity.findViewById(R.id.member_order_unsubscribe_process_layout).setVisibility(View.GONE);
                    memberOrderAdapter.actionPending = false;
                }
                Throwable error = (Throwable) result;
                if (error instanceof ResponseException) {
                    String code = ((ResponseException) error).code;
                    // Either of these two codes shows a popup with the server message and an
                    // acknowledge button instead of a toast.
                    if (code.contains("05004-057") || code.contains("05004-059")) {
                        WarnPopupController warnPopupController = new WarnPopupController(memberOrderAdapter.activity);
                        warnPopupController.setTexts("", error.getMessage(), memberOrderAdapter.activity.getResources().getString(R.string.i_know), "");
                        warnPopupController.showPopup(AppUtils.getRootViewFor(memberOrderAdapter.activity), 8000, 4);
                        return;
                    }
                    // Other response errors refocus view 7 and show the message as a toast; errors
                    // that are not a ResponseException end after the reset above.
                    View findViewById = memberOrderAdapter.activity.findViewById(7);
                    if (findViewById != null) {
                        findViewById.requestFocus();
                    }
                    ToastHelper.makeText(1, memberOrderAdapter.activity, error.getMessage()).show();
                    return;
                }
                return;
        }
    }

    @Override
    public void onAction(Object result) {
        switch (this.kind) {
            case 3:
                ((ActionListener) this.delegate).onAction("");
                return;
            case 7:
                String value = result.toString();
                FocusKeyListener focusKeyListener = (FocusKeyListener) this.delegate;
                VodBanner vodBanner = (VodBanner) focusKeyListener.owner;
                // The entered value is sent with the banner's title id, and the AdapterSpec with
                // kind 8 receives the response.
                HamiApi.deleteParentalProduct(vodBanner.activity, vodBanner.vodInfo.id, value, new AdapterSpec(this, 8));
                return;
            default:
                try {
                    SonyTvHamiLauncher sonyTvHamiLauncher = (SonyTvHamiLauncher) this.delegate;
                    // The activity starts only when both the thumbnail and the cached bitmap are
                    // present; otherwise the action is dropped.
                    if (sonyTvHamiLauncher.thumbnail != null && sonyTvHamiLauncher.cachedBitmap != null) {
                        Intent intent = new Intent(HamiActivity.instance, SonyTvProjectMainActivity.class);
                        HamiActivity.instance.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }

    /**
     * target becomes the delegate that this kind's branches cast.
     */
    public MultiListener(Object target, int kind) {
        this.kind = kind;
        this.delegate = target;
    }
}
