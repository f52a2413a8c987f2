package unnamed;

/**
 * Puts the videos offered on the like screen (getProfileCommonVod) into its adapter.
 */
public final class LikeListCallback implements ResultCallback4 {
    public final LikeListAdapter adapter;

    public LikeListCallback(LikeListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onSuccess(Object result) {
        adapter.products = ((RecommendVodProfiles) result).getRecommendVodUserProfile();
        adapter.notifyDataChanged();
        adapter.recyclerView.addOnScrollListener(new ScrollFocusListener(adapter, 1));
    }

    /** A refused request changes nothing here (the observer logs it). */
    @Override
    public final void onError(Object error) {
    }
}
