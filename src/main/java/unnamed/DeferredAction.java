/*
 * Applies focus styling to a category view, chosen by mode. The default mode does no styling
 * itself: it posts a new mode 1 action through the activity's runOnUiThread, passing itself as
 * owner. For that reason the mode 1 path finds the FocusChangeHandler one level deeper, as
 * second.second. On focus, mode 1 records the focused id, highlights the view and shows that
 * category's products. On focus loss it restores the colours according to the adapter's selectedId
 * and focusedId.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Mode 1 styles a category view on focus change. Any other mode reposts itself to the UI thread
 * as a mode 1 action. Mode 0, the library's fragment transition that R8 had merged in, stands in
 * DeferredActionLibrary.java (not built).
 */
public final class DeferredAction implements Runnable {
    public final int mode;
    /**
     * Always the view passed to the constructor.
     */
    public final Object first;
    /**
     * A FocusChangeHandler for the default mode; for mode 1 it is the posting DeferredAction whose
     * own second is the handler.
     */
    public final Object second;
    public final boolean selected;

    @Override
    public final void run() {
        boolean selected = this.selected;
        switch (mode) {
            case 1: {
                // Throws ClassCastException if a mode 1 action is built directly with a handler
                // instead of a wrapping DeferredAction.
                FocusChangeHandler focusHandler = ((FocusChangeHandler) ((DeferredAction) second).second);
                View view = (View) first;
                int id = view.getId();
                // Writing selectedId 0 here matters to the focus-loss branch below, which shows
                // the accent colour only when selectedId and focusedId are equal.
                if (selected) {
                    // select item
                    ((CategoryAdapter) focusHandler.target).selectedId = 0;
                    ((CategoryAdapter) focusHandler.target).focusedId = id;
                    CategoryTag tag = (CategoryTag) view.getTag();
                    ((CategoryAdapter) focusHandler.target).updateSubCategoryVisibility(tag);

                    View photo = view.findViewById(R.id.imagePhoto);
                    view.setBackgroundResource(R.drawable.back_green_oval);
                    TextView nameTextview = view.findViewById(R.id.nameTextview);
                    nameTextview.setTextColor(Color.rgb(24, 24, 24));
                    photo.setVisibility(View.INVISIBLE);
                    FavoriteCategory category = (FavoriteCategory) ((CategoryTag) view.getTag()).data;
                    // A category with no direct products shows its subcategories and the first
                    // one's products. Tag ids start at 4000, so index 2 gets 4002. An empty
                    // subcategory list is treated like a missing one.
                    if (category.getFavoriteProductList().size() == 0) {
                        ArrayList<CategoryTag> categories = new ArrayList<>();
                        if (category.getSubFavoriteCategoryList() != null && category.getSubFavoriteCategoryList().size() > 0) {
                            for (int i = 0; i < category.getSubFavoriteCategoryList().size(); i++) {
                                String categoryName = category.getSubFavoriteCategoryList().get(i).getCategoryName();
                                categories.add(new CategoryTag(4000 + i,
                                        i, category.getSubFavoriteCategoryList().get(i), categoryName));
                            }
                            // The first subcategory replaces the parent, so its products are the
                            // ones shown below.
                            category = category.getSubFavoriteCategoryList().get(0);
                        }

                        ((CategoryAdapter) focusHandler.target).activity.favoriteSubCategoryAdapter = new CategoryAdapter(((CategoryAdapter) focusHandler.target).activity, 1);
                        ((CategoryAdapter) focusHandler.target).activity.favoriteSubCategoryAdapter.submitList(categories);
                        ((CategoryAdapter) focusHandler.target).activity.favoriteSubCategoryView.setAdapter(((CategoryAdapter) focusHandler.target).activity.favoriteSubCategoryAdapter);
                    }
                    ((CategoryAdapter) focusHandler.target).activity.showFavoriteProducts(category);
                } else {
                    view.setBackground(null);
                    TextView nameTextview = view.findViewById(R.id.nameTextview);
                    // A match gets the accent text colour and a visible photo; otherwise the text
                    // turns grey and the photo is hidden.
                    if (((CategoryAdapter) focusHandler.target).selectedId == ((CategoryAdapter) focusHandler.target).focusedId) {
                        nameTextview.setTextColor(Color.rgb(80, 227, 194));
                        view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                    } else {
                        nameTextview.setTextColor(Color.rgb(170, 170, 170));
                        view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    }
                }
                return;
            }
            // This is a repost rather than styling, so second must be a FocusChangeHandler whose
            // target is a CategoryAdapter.
            default: {
                ((CategoryAdapter) ((FocusChangeHandler) second).target).activity.runOnUiThread(new DeferredAction(this, (View) first, selected, 1));
            }
        }
    }

    /**
     * Passing mode 1 makes run() apply focus styling directly.
     */
    public DeferredAction(Object owner, View view, boolean selected, int mode) {
        this.mode = mode;
        first = view;
        this.selected = selected;
        second = owner;
    }
}
