/*
 * Routes deferred actions and value results to app operations, with the branch chosen by the kind
 * given at construction. One instance can serve as an action listener and as a value callback; the
 * execute2 entry point has an empty body. onAction maps kinds 0 to 7 to specific HamiApi calls and
 * sends any other kind to the Hollywood device load. onValue treats kind 22 as a result for the
 * VOD player and every other kind as a continue-watching click. The two stored objects are cast to
 * whatever each branch expects, so each kind must be paired with matching objects or the cast
 * throws.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;

public final class Callback implements ActionListener, Callback2, ValueCallback2 {

    /**
     * Selects the branch in both onAction and onValue, which read different values: onAction tests
     * 0 to 7 and onValue tests only 22.
     */
    public final int kind;

    /**
     * Its meaning depends on kind: for kind 3 it is the dialog to dismiss, for kind 22 the player
     * activity, and in onValue's default branch the clicked holder.
     */
    public final Object first;

    /**
     * Second argument for the chosen call, such as the result callback for kinds 0 to 2 or the
     * dialog for kind 22.
     */
    public final Object second;

    @Override
    public void onAction(Object ignored) {
        Dialog dialog;
        switch (this.kind) {
            case 0:
                HamiApi.fetchFavoriteCategories((Activity) this.first, (ResultCallback4) this.second);
                return;
            case 1:
                HamiApi.loadPaymentData((Context) this.first, (ResultCallback4) this.second);
                return;
            case 2:
                HamiApi.loadMessageSubscription((Context) this.first, (ResultCallback4) this.second);
                return;
            case 3:
                dialog = (Dialog) this.first;
                Context context = (Context) this.second;
                // Order: clear the shown flag, dismiss, clear saved profile data, then check the
                // profiles again, so the check runs after the data is cleared.
                HamiApi.userProfileDialogShown = false;
                dialog.dismiss();
                HamiApi.clearUserProfilePrefs(context);
                HamiApi.checkUserProfiles(context);
                return;
            case 4:
                HamiApi.reloadRecommendedRow((Context) this.first, (HomePageController) this.second, null);
                return;
            case 5:
                HamiApi.loadWatchHistory((LifecycleActivity) this.first, 0, (ResultListener2) this.second);
                return;
            case 6:
                HamiApi.loadApiStaticData((MemberActivity) this.first, (AuthorityCallback) this.second);
                return;
            case 7:
                HamiApi.reloadMyTickets((Context) this.first, this.second);
                return;
            default:
                // Any kind outside 0 to 7 lands here; for example, kind 22 would cast first to
                // LifecycleActivity.
                HamiApi.loadHollywoodDevice((LifecycleActivity) this.first, (AdsController) this.second);
                return;
        }
    }

    @Override
    public void onValue(Object obj) {
        final Dialog dialog;
        switch (this.kind) {
            case 22:
                PlayerActivityVod playerActivityVod = (PlayerActivityVod) this.first;
                dialog = (Dialog) this.second;
                VodInfo vodInfo = (VodInfo) obj;
                boolean isForeground = PlayerActivityVod.isForeground;
                // Builds the product from the result alone and publishes it to the shared page
                // state before the stream fetch, so later readers of episodeInfo see this episode.
                VodInfo2 vodProduct = AppUtils.buildProductInfo(vodInfo, null, null);
                HamiActivity.instance.pageState.episodeInfo = vodProduct;
                // The holder carries the activity, the product and the dialog on to the stream URL
                // result.
                HamiApi.fetchStreamUrl(playerActivityVod, vodProduct.contentId, new TaggedHolder(playerActivityVod, vodProduct, dialog, 15, false));
                return;
            default:
                // Every kind other than 22 ends up here.
                final ClickHandler continueWatchViewHolder = (ClickHandler) this.first;
                ContentBean contentBean = (ContentBean) this.second;
                // Unlike case 22, this merges the clicked content bean into the product info and
                // also records it as the selected product.
                VodInfo2 watchedProduct = AppUtils.buildProductInfo((VodInfo) obj, contentBean, null);
                HamiActivity.instance.pageState.episodeInfo = watchedProduct;
                HamiApi.selectedProduct = contentBean;
                // The launching activity comes from the adapter of the holder's owner, so that
                // owner must be a ProgramViewHolder.
                CardAdapter3 row = ((ProgramViewHolder) continueWatchViewHolder.owner).adapter;
                Intent intent = new Intent(row.activity, (Class<?>) PlayerActivityVod.class);
                intent.putExtra("from", "VOD_INFO");
                intent.putExtra("where", "CONTINUE");
                intent.putExtra("vodType", contentBean.vodType);
                String category = watchedProduct.category;
                // The category extra is set only when a category is present, so the player finds
                // it absent rather than null.
                if (category != null) {
                    intent.putExtra("category", category);
                }
                // Starts the player for a result with request code 1, which comes back to that
                // activity's onActivityResult.
                row.activity.startActivityForResult(intent, 1);
                return;
        }
    }

    @Override
    public void execute2() {
        // Nothing calls execute2; its body (the saved account list's delete, on the
        // unconstructed AccountListAdapter) stands in CallbackUnreached.java (not built).
    }

    /**
     * Stores the arguments without checks; mismatched types fail only when a branch casts them.
     */
    public Callback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
