/*
 * Runs one of several deferred actions on a shared target object, chosen by the type code given at
 * construction. Each case casts target to the one class it expects, so a type paired with a
 * different target fails with ClassCastException. The actions load a cached channel, record
 * favourite product ids, move focus or scroll in lists, clear the image disk cache, renew a
 * license and retry a row scroll. A type with no case does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import java.util.Iterator;
import java.util.List;

public final class SwitchRunnable2 implements Runnable {

    public final int type;

    public final Object target;

    public SwitchRunnable2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 1: {
                final AdsController binding = (AdsController) this.target;
                HamiApi.loadChannelCached((LifecycleActivity) binding.activity, binding.channelId, binding.label, binding.mode, binding.playInfo);
                return;
            }
            case 2: {
                FavoriteCategory.FavoriteCategoryResponse callback = (FavoriteCategory.FavoriteCategoryResponse) this.target;
                try {
                    // Each product id is stored as both key and value in the shared favourite map;
                    // any exception stops the copy and leaves the ids already added in place.
                    final Iterator<FavoriteCategory> iterator = callback.getFavoriteCategory().getSubFavoriteCategoryList().iterator();
                    while (iterator.hasNext()) {
                        for (FavoriteProduct product : iterator.next().getFavoriteProductList()) {
                            HamiApi.favoriteIds.put(product.getProductId(), product.getProductId());
                        }
                    }
                    return;
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            case 3: {
                final RecyclerView recyclerView = (RecyclerView) this.target;
                try {
                    final RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    // Only CardAdapter3 adapters are handled, and any other adapter leaves focus
                    // unchanged; card types other than "7" or a "1004" prefix just focus the first
                    // visible child.
                    if (adapter instanceof CardAdapter3) {
                        final CardAdapter3 cardAdapter = (CardAdapter3) adapter;
                        final String cardType = cardAdapter.cardType;
                        if (!cardType.equals("7") && !cardType.startsWith("1004")) {
                            final View childAt = recyclerView.getChildAt(0);
                            if (childAt != null) {
                                childAt.requestFocus();
                            }
                            return;
                        }
                        // Scroll to the first item that is running now or starts later
                        int index = 0;
                        while (true) {
                            // If every item has already ended, the scroll falls back to position
                            // 0.
                            if (index >= cardAdapter.getItemCount()) {
                                index = 0;
                                break;
                            }
                            final ContentBean itemTag = (ContentBean) cardAdapter.differ.getCurrentList().get(index);
                            final long currentTimeMillis = System.currentTimeMillis();
                            // The clock is read again for each item. Example: with now at 1500, an
                            // item spanning 1000 to 2000 matches, one ending at 1200 is skipped,
                            // and one starting at 1800 also matches.
                            if ((currentTimeMillis >= itemTag.longStart && currentTimeMillis <= itemTag.longEnd) || currentTimeMillis < itemTag.longStart) {
                                break;
                            }
                            index++;
                        }
                        AppUtils.scheduleRecyclerScroll(recyclerView, index, 0);
                        return;
                    }
                } catch (Exception ex) {
                    final View childAt = recyclerView.getChildAt(0);
                    if (childAt != null) {
                        childAt.requestFocus();
                    }
                }
                return;
            }
            case 15: {
                com.galvonex.hamivideo.TpeEpgActivity guide = ((UiInfoCallback) this.target).holder;
                AbsListView listView = guide.programList;
                ChannelGuideAdapter adapter = guide.programAdapter;
                List items = adapter.channels;
                int selected = 0;
                // Select the first channel whose current program is live
                if (items != null && !items.isEmpty() && items.get(0) != null && ((ProductInfo2) adapter.channels.get(0)).getProgramInfo() != null
                        && ((ProductInfo2) adapter.channels.get(0)).getProgramInfo().get(0) != null) {
                    for (int index = 0; index < adapter.channels.size(); index++) {
                        if (((Program) ((ProductInfo2) adapter.channels.get(index)).getProgramInfo().get(0)).isLive()) {
                            selected = index;
                            break;
                        }
                    }
                }
                // The chosen row is placed 200 pixels below the top of the list before the list
                // takes focus.
                listView.setSelectionFromTop(selected, 200);
                guide.programList.requestFocus();
                return;
            }
            case 20: {
                Context activity = (HamiActivity) this.target;
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(activity.getApplicationContext());
                // Clearing is allowed only off the main thread. On the main thread it fails
                // with IllegalArgumentException.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    glide.clearDiskCache();
                } else {
                    throw new IllegalArgumentException("You must call this method on a background thread");
                }
                return;
            }
            case 22: {
                LicenseRenewer renewal = (LicenseRenewer) ((MultiListener) this.target).delegate;
                // Renewal is requested only while the renewer is active, using its activity,
                // license and result callback with the "renew" action.
                if (renewal.active) {
                    LifecycleActivity activity = renewal.activity;
                    String serviceId = renewal.license;
                    HamiApi.consumeRenewal(renewal, renewal.resultCallback, activity, serviceId, "renew");
                }
                return;
            }
            case 28: {
                // MemberListCallback 1, a records answer that failed while the records are open.
                MemberListCallback task = (MemberListCallback) this.target;
                try {
                    // Focus goes to the first entry of the left menu; if that entry or view is
                    // missing the call throws, and the exception is ignored so the runnable ends
                    // quietly.
                    task.activity.leftMenuView.getChildAt(0).requestFocus();
                } catch (Exception ex) {
                    // empty catch block
                }
                return;
            }
            case 25: {
                BulletScreenRow row = (BulletScreenRow) this.target;
                // The retry flag is cleared before the next try, so that the try can post another.
                row.retryScheduled = false;
                row.scrollNext();
                return;
            }
        }
    }
}
