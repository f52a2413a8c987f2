/*
 * Mutable holder for one favorite entry: string fields from the favorites data, plus the bound
 * View and its list position, with a toString for logging.
 */
package unnamed;

import android.view.View;

public final class FavoriteBean {

    /**
     * Every value here is kept as a string, counts, times and flags included, so no parsing
     * happens in this class.
     */
    public String categoryId, categoryFavorite, subCategoryFavorite, imageUrlFavorite, title1Favorite, contentCountFavorite, endTimeFavorite, contentIdFavorite, productIdFavorite, displaySeries, seriesDone, categoryStyle, title2Favorite, isSpeedup;
    public int favoriteId;

    public View view;
    public int position;

    public FavoriteBean() {
    }

    @Override
    public String toString() {
        // Prints the string fields in quotes and the id and position as numbers. The view appears
        // only as true or false, showing whether one is attached, so nothing of the View itself is
        // printed.
        return "FavoriteBean{" +
                "categoryId='" + categoryId +
                "'categoryFavorite='" + categoryFavorite + '\'' +
                ", subCategoryFavorite='" + subCategoryFavorite + '\'' +
                ", imageUrlFavorite='" + imageUrlFavorite + '\'' +
                ", title1Favorite='" + title1Favorite + '\'' +
                ", contentCountFavorite='" + contentCountFavorite + '\'' +
                ", endTimeFavorite='" + endTimeFavorite + '\'' +
                ", contentIdFavorite='" + contentIdFavorite + '\'' +
                ", productIdFavorite='" + productIdFavorite + '\'' +
                ", displaySeries='" + displaySeries + '\'' +
                ", seriesDone='" + seriesDone + '\'' +
                ", categoryStyle='" + categoryStyle + '\'' +
                ", isSpeedup='" + isSpeedup + '\'' +
                ", id=" + favoriteId +
                ", view=" + (view != null) +
                ", pos=" + position +
                '}';
    }
}
