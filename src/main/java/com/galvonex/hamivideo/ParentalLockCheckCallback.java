/*
 * Handles the result of the subscribed-products request for the VOD player. onSuccess looks for a
 * product whose id equals the current VOD's productId. On the first match it shows the
 * parental-lock icon in the banner and calls releaseOnExit on the controller. Errors are ignored,
 * and an exception while checking is only printed.
 */
package com.galvonex.hamivideo;

import android.widget.ImageView;

import hami.androidtv.R;

import java.util.List;

import unnamed.ResultCallback4;
import unnamed.SubscribedProduct;
import unnamed.VodBanner;

public final class ParentalLockCheckCallback implements ResultCallback4 {
    public final PlayerActivityVod activity;

    public ParentalLockCheckCallback(PlayerActivityVod activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object result) {
    }

    @Override
    public final void onSuccess(Object subscribedProducts) {
        PlayerActivityVod activity = this.activity;
        try {
            List<SubscribedProduct> subscribedProductList = (List<SubscribedProduct>) subscribedProducts;
            for (int i = 0; i < subscribedProductList.size(); i++) {
                // getProductId() is the receiver of equals, so an entry with a null id throws and
                // ends the search through the catch below.
                if (((SubscribedProduct) subscribedProductList.get(i)).getProductId().equals(activity.vodInfo.productId)) {
                    VodBanner viewHolder = activity.vodController.viewHolder;

                    ImageView parentalLockIcon = viewHolder.parentalLockIcon;
                    parentalLockIcon.setImageResource(R.drawable.userprofile_parental_lock);

                    activity.vodController.releaseOnExit();
                    return;
                }
            }
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }
}
