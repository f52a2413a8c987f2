package unnamed;

import android.app.Activity;

/**
 * Loads the watching profile's favourites (getMyFavorite, a blocking call, so on its own thread;
 * HamiApi.loadFavoriteCategories / loadFavoritesIn) and hands them to the callback on the UI
 * thread: kind 0 the categories (the sub-category list of the answer's "all" category), kind 1 the
 * whole answer. No answer is an onError(null).
 */
public final class ProfileRecordsTask implements Runnable {
    public final Activity activity;
    public final String userId;
    public final String profileId;
    public final String category;
    public final ResultCallback4 callback;
    public final int kind;

    public ProfileRecordsTask(Activity activity, String userId, String profileId, String category,
            ResultCallback4 callback, int kind) {
        this.activity = activity;
        this.userId = userId;
        this.profileId = profileId;
        this.category = category;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        FavoriteCategory.FavoriteCategoryResponse answer;
        try {
            answer = ApiRequests.getMyFavorite(activity, userId, profileId, category, "", "1");
        } catch (Exception e) {
            answer = null;
        }
        if (answer == null || answer.getFavoriteCategory() == null) {
            activity.runOnUiThread(() -> {
                if (callback != null) {
                    callback.onError(null);
                }
            });
            return;
        }
        activity.runOnUiThread(kind == 0 ? new FavoriteCategoryRunnable(answer, callback)
                : new FavoriteCategoryRunnable(callback, answer));
    }
}
