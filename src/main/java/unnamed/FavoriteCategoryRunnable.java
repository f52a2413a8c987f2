/*
 * Delivers a favorite-category response to a ResultCallback4 when run, in one of two shapes picked
 * by which constructor built it. Any exception thrown along the way, including one from the
 * callback itself, is swallowed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteCategoryRunnable implements Runnable {
    public final FavoriteCategory.FavoriteCategoryResponse info;
    public final ResultCallback4 callback;
    public final int mode;

    @Override
    public final void run() {
        // Mode 0 hands over the whole response; any other mode hands over only the sub-category
        // list of the response's top category.
        switch (this.mode) {
            case 0: {
                try {
                    this.callback.onSuccess(this.info);
                } catch (Exception ignored) {
                }
                break;
            }
            default:
                try {
                    List<FavoriteCategory> favoriteCategories = new ArrayList<>();

                    FavoriteCategory favoriteCategory = this.info.getFavoriteCategory();
                    favoriteCategories = favoriteCategory.getSubFavoriteCategoryList();

                    // Only this branch checks for a null callback; in mode 0 a null callback
                    // throws and the catch absorbs it.
                    if (this.callback != null) {
                        this.callback.onSuccess(favoriteCategories);
                    }
                } catch (Exception ignored) {
                }
        }
    }

    /**
     * Argument order picks the mode: callback first gives mode 0, info first gives mode 1.
     */
    public FavoriteCategoryRunnable(ResultCallback4 callback, FavoriteCategory.FavoriteCategoryResponse info) {
        this.mode = 0;
        this.info = info;
        this.callback = callback;
    }

    public FavoriteCategoryRunnable(FavoriteCategory.FavoriteCategoryResponse info, ResultCallback4 callback) {
        this.mode = 1;
        this.info = info;
        this.callback = callback;
    }
}
