/*
 * Holds one favorite item for a list: category and subcategory, image URL, title, content count,
 * end time, content and product ids, plus an id and list position.
 */
package com.galvonex.hamivideo.bean;

import android.view.View;

public class FavoriteBean {
        public String categoryFavorite;
        public String subCategoryFavorite;
        public String imageUrlFavorite;
        public String title1Favorite;
        public String contentCountFavorite;
        public String endTimeFavorite;
        public String contentIdFavorite;
        public String productIdFavorite;
        public int id;
        public int pos;
        public View view;

        /**
         * Every value is kept as the string passed in, with no parsing of the count or end time,
         * and view is left null.
         */
        public FavoriteBean(String categoryFavorite, String subCategoryFavorite, String imageUrlFavorite, String title1Favorite, String contentCountFavorite, String endTimeFavorite, String contentIdFavorite, String productIdFavorite, int id, int pos) {
            this.categoryFavorite = categoryFavorite;
            this.subCategoryFavorite = subCategoryFavorite;
            this.imageUrlFavorite = imageUrlFavorite;
            this.title1Favorite = title1Favorite;
            this.contentCountFavorite = contentCountFavorite;
            this.endTimeFavorite = endTimeFavorite;
            this.contentIdFavorite = contentIdFavorite;
            this.productIdFavorite = productIdFavorite;
            this.id = id;
            this.pos = pos;
        }

}
