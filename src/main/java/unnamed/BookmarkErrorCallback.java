package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

/**
 * Opens the VOD title again once the login session is refreshed after an "-003" answer to its
 * bookmark (kind 0, loadVodAuthorization) or authorization (kind 1, playVodWithAuthorization)
 * request; kind 2 reads the bookmark of a row's title (TaskDispatcher) again.
 */
public final class BookmarkErrorCallback implements ResultCallback4 {
    public final int kind;
    public final Context context;
    public final Object target;
    public final String contentId;
    public final String vodType;
    public final String category;
    public final String where;

    /** Kind 0: the bookmark read of loadVodAuthorization (productId, contentId). */
    public BookmarkErrorCallback(BaseActivity activity, String productId, String contentId, String vodType,
            HomePageController page, String category) {
        this(0, activity, page, productId, contentId, vodType, category);
    }

    /** Kind 1: the authorization query of playVodWithAuthorization. */
    public BookmarkErrorCallback(BaseActivity activity, String contentId, String vodType, HomePageController page,
            String where, String category) {
        this(1, activity, page, contentId, vodType, category, where);
    }

    /** Kind 2: the bookmark read of a row's title. */
    public BookmarkErrorCallback(Context context, String productId, String contentId, String category, String where,
            TaskDispatcher target) {
        this(2, context, target, productId, contentId, category, where);
    }

    private BookmarkErrorCallback(int kind, Context context, Object target, String first, String second,
            String third, String fourth) {
        this.kind = kind;
        this.context = context;
        this.target = target;
        this.contentId = first;
        this.vodType = second;
        this.category = third;
        this.where = fourth;
    }

    @Override
    public void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                // contentId holds the product, vodType the content, category the type.
                HamiApi.loadVodAuthorization((LifecycleActivity) this.context, this.contentId, this.vodType,
                        (HomePageController) this.target, this.category, this.where);
                return;
            case 1:
                HamiApi.playVodWithAuthorization((LifecycleActivity) this.context, this.contentId, this.vodType,
                        (HomePageController) this.target, this.where, this.category);
                return;
            default:
                HamiApi.loadBookmark(this.context, this.contentId, this.vodType, (TaskDispatcher) this.target);
        }
    }

    @Override
    public void onError(Object error) {
    }
}
