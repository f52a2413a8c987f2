/*
 * Callback wrapper whose behavior depends on the kind passed in with its delegate. It acts as a
 * billing purchase listener, a success/error result callback and an action listener. The
 * delegate's expected type changes with kind and each branch casts it, so a mismatched pair throws
 * ClassCastException wherever it is not caught. Most branches catch and drop their own exceptions.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;


import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainActivity;

import java.util.List;


public final class TypedWrapper implements PurchasesUpdatedListener, ResultCallback4, ActionListener {

    public final int kind;

    public Object delegate;


    public TypedWrapper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            // Kind 15 opens the channel player only when the result is an EpgCategory; any other
            // result does nothing. The content id comes from the controller's popupWindow field
            // cast to String.
            case 15:
                BillingPopupController controller = (BillingPopupController) delegate;
                Context activity = (HamiActivity) controller.activity;
                if (result instanceof EpgCategory) {
                    Intent intent = new Intent(activity, PlayerActivityCh.class);
                    intent.putExtra("contentId", (String) controller.popupWindow);
                    intent.putExtra("categoryId", (String) controller.categoryId);
                    intent.putExtra("from", (String) controller.entrance);
                    // menuId is always sent as an empty string.
                    intent.putExtra("menuId", "");
                    activity.startActivity(intent);
                }
                return;
            case 26:
                return;
            default:
                // The member page's parental list (MemberActivity, ProfileClickListener2 2).
                try {
                    // A result that is not a List throws here, and the catch below drops it
                    // without updating the adapter.
                    List items = (List) result;
                    ParentalRecordAdapter adapter = (ParentalRecordAdapter) delegate;
                    adapter.items = items;
                    adapter.notifyDataChanged();
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
        }

    }

    @Override
    public final void onError(Object error) {
        switch (kind) {
            case 15:
                // On a kind-15 error the watch history is reloaded with 0 and null, whatever the
                // error value is.
                HamiApi.loadWatchHistory((HamiActivity) ((BillingPopupController) delegate).activity, 0, null);
                return;
            case 26:
                // Kind 26 shows only String errors as a toast using the LicenseRenewer's context;
                // other error values and failures while showing the toast are ignored.
                if (error instanceof String) {
                    try {
                        ToastHelper.makeText(1, ((LicenseRenewer) delegate).context, (String) error).show();
                    } catch (Exception e) {
                    }
                }

                return;
            default:
                return;
        }

    }

    @Override
    public final void onAction(Object value) {
        switch (kind) {
            case 5:
                ((ActionListener) delegate).onAction("");
                return;
            default:
                try {
                    SonyTvHamiLauncher launcher = (SonyTvHamiLauncher) delegate;
                    // The project main activity starts only when both thumbnail and cachedBitmap
                    // are set. Any failure, including a null activity instance, resets the front
                    // page state instead.
                    if (launcher.thumbnail != null && launcher.cachedBitmap != null) {
                        Intent intent = new Intent(HamiActivity.instance, SonyTvProjectMainActivity.class);
                        HamiActivity.instance.startActivity(intent);
                    }
                } catch (Exception e) {
                    TaskDispatcher2.resetFrontpageState();
                }

                return;
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult result, List purchases) {
        // This method ignores kind: the delegate must always be a LifecycleActivity.
        LifecycleActivity activity = (LifecycleActivity) delegate;
        // Response code 0 is the billing library's OK code; any other result returns without
        // checking purchases.
        if (result.getResponseCode() != 0) {
            HamiVideoPlayer player = HamiApi.player;
            return;
        }
        HamiVideoPlayer player = HamiApi.player;
        try {
            if (!purchases.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) purchases) {
                    HamiVideoPlayer current = HamiApi.player;
                    // Only purchases that are PURCHASED and not yet acknowledged are sent for
                    // verification as subscriptions ("subs"); pending or acknowledged ones are
                    // skipped.
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                            && !purchase.isAcknowledged()) {
                        HamiApi.verifyPurchase(activity, purchase, "subs");
                    }
                }
            } else {
                // An empty list posts an ActivityTask of kind 2 on a Handler bound to the calling
                // thread's Looper. A null list throws and is dropped by the catch.
                new Handler().post(new ActivityTask(activity, 2));
            }
        } catch (Exception e) {
        }
    }
}
