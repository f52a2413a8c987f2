package unnamed;

/**
 * Loads the member's favourites of one category (getMyFavorite, a blocking call, so on its own
 * thread; HamiApi.sendRequestAsync) and hands the answer to ProductLoadTask on the UI thread: code
 * "1" marks the screen's favourites (data says where), any other code goes to its error handling.
 * No answer does nothing.
 */
public final class FavoriteRequestTask implements Runnable {
    public final BaseActivity activity;
    public final String userId;
    public final String profileId;
    public final String path;
    public final String productId;
    public final Object data;

    public FavoriteRequestTask(BaseActivity activity, String userId, String profileId, String path, String productId,
            Object data) {
        this.activity = activity;
        this.userId = userId;
        this.profileId = profileId;
        this.path = path;
        this.productId = productId;
        this.data = data;
    }

    @Override
    public void run() {
        FavoriteCategory.FavoriteCategoryResponse answer;
        try {
            answer = ApiRequests.getMyFavorite(activity, userId, profileId, path, productId, "0");
        } catch (Exception e) {
            answer = null;
        }
        if (answer == null) {
            return;
        }
        if ("1".equals(answer.getCode())) {
            activity.runOnUiThread(new ProductLoadTask(answer, path, activity, data, productId));
        } else {
            activity.runOnUiThread(new ProductLoadTask(answer, activity, path, productId, data));
        }
    }
}
