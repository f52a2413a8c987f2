package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * The retry of a favourites-of-a-category request (HamiApi.loadFavorites) after the session was
 * renewed ("-003", ProductLoadTask): the same path, product and payload are asked again.
 */
public final class SessionRetryTask implements ActionListener {
    public final BaseActivity activity;
    public final String path;
    public final String productId;
    public final Object data;
    public final int kind;

    public SessionRetryTask(BaseActivity activity, String path, String productId, Object data, int kind) {
        this.activity = activity;
        this.path = path;
        this.productId = productId;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public final void onAction(Object session) {
        HamiApi.loadFavorites(activity, path, productId, data);
    }
}
