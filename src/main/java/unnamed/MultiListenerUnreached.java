package unnamed;

/**
 * MultiListener.onPurchasesUpdated: a Play Billing purchases answer (ActivityAction, which the first commit does not hold); MultiListener is no PurchasesUpdatedListener and nothing calls it (TypedWrapper answers Play Billing). Not built, kept as it stood (fragment).
 */
final class MultiListenerUnreached {
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
        LifecycleActivity baseActivity = (LifecycleActivity) this.delegate;
        // Any response code other than 0 ends here without reading the list.
        if (billingResult.getResponseCode() != 0) {
            HamiVideoPlayer player = HamiApi.player;
            return;
        }
        HamiVideoPlayer player = HamiApi.player;
        try {
            // An empty list posts ActivityAction instead. new Handler() binds to the calling
            // thread's Looper and throws without one, which the catch below swallows.
            if (!list.isEmpty()) {
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    HamiVideoPlayer currentPlayer = HamiApi.player;
                    Purchase purchase = (Purchase) it.next();
                    // 1 = purchased, 2 = pending
                    int purchaseState = purchase.getPurchaseState();
                    // Any raw purchaseState other than 4, including a missing one, counts as
                    // purchased. Only purchased, unacknowledged items are verified; a missing
                    // acknowledged flag defaults to true, so such items are skipped.
                    if (purchaseState == 1 && !purchase.isAcknowledged()) {
                        HamiApi.verifyPurchase(baseActivity, purchase, "inapp");
                    }
                }
                return;
            }
            new Handler().post(new ActivityAction(baseActivity, 1));
        } catch (Exception e) {
        }
    }

}
