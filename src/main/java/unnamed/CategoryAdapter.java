/*
 * Adapts a list of CategoryTag items on MemberActivity into card views, with two layouts chosen by
 * mode. The constructor tests mode == 1, while view creation and binding test mode == 0. So mode 0
 * gets listeners coded 11, a 3000 delay and poster holders that show product counts. Mode 1 gets
 * listeners coded 12, a 4000 delay and filter holders with centred titles. Card sizes are
 * screen-width fractions from Dimens, set at creation and at bind. updateSubCategoryVisibility
 * shows or hides the activity's favorite sub-category layout based on the given tag's category, or
 * the first item's.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.List;

public final class CategoryAdapter extends ListAdapterBase {

    public final int mode;
    public final View.OnFocusChangeListener focusListener;
    public final View.OnKeyListener keyListener;
    public final MemberActivity activity;
    public int delayMs;

    public int selectedPosition = 0;
    public int selectedId;
    public int focusedId;

    public CategoryAdapter(MemberActivity activity, int mode) {
        super(null);
        this.mode = mode;
        switch (mode) {
            case 1:
                this.focusListener = new FocusChangeHandler(this, 12);
                this.keyListener = new FocusKeyListener(this, 12);
                this.activity = activity;
                this.delayMs = 4000;
                final ScrollView categoryContainer =
                        (ScrollView) activity.findViewById(R.id.recyclerScrollFavorite);
                break;
            default:
                this.focusListener = new FocusChangeHandler(this, 11);
                this.keyListener = new FocusKeyListener(this, 11);
                this.activity = activity;
                this.delayMs = 3000;
                // Modes other than 1 make the favorite scroll container visible.
                activity.findViewById(R.id.recyclerScrollFavorite).setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        switch (mode) {
            case 0: {
                PosterViewHolder posterHolder = (PosterViewHolder) holder;
                // The tag and the view point at each other. The root view gets the tag and the
                // tag's id, and tag.view is replaced by whichever view binds it last, so after
                // recycling it names the current card.
                CategoryTag tag = (CategoryTag) getItem(position);
                View rootView = posterHolder.rootView;
                rootView.setTag(tag);
                rootView.setId(tag.id);
                tag.view = rootView;

                View photoImage = posterHolder.photoImage;
                View imageContainer = posterHolder.imageContainer;
                TextView nameText = posterHolder.nameText;

                // Looks up the tag's category among the activity's favoriteCategories by category
                // id. The loop does not stop at a match, so the last match wins, and with no match
                // the count stays "0". Example: a title "Drama" whose matching category has count
                // "12" shows "Drama(12)".
                String productCount = "0";
                for (FavoriteCategory category : (List<FavoriteCategory>) posterHolder.adapter.activity.favoriteCategories) {
                    if (category.getCategoryId().equals(((FavoriteCategory) tag.data).getCategoryId())) {
                        productCount = category.getRecursiveProductCount();
                    }
                }

                String nameLabel = tag.title + "(" + productCount + ")";
                nameText.setText(nameLabel);

                RecyclerView.LayoutParams imageParams = (RecyclerView.LayoutParams) imageContainer.getLayoutParams();
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
                RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams) photoImage.getLayoutParams();

                // Widths are fractions of the screen width, truncated by the int cast; for
                // example, 1920 pixels times a ratio of 0.15 gives 288. Photo and name both use
                // labelWidthRatio, so they get the same width.
                int fullWidth = Dimens.displayMetrics.widthPixels;
                imageParams.width = (int) (fullWidth * Dimens.imageContainerWidthRatio);
                nameParams.width = (int) (fullWidth * Dimens.labelWidthRatio);
                photoParams.width = (int) (fullWidth * Dimens.labelWidthRatio);

                imageContainer.setLayoutParams(imageParams);
                nameText.setLayoutParams(nameParams);
                photoImage.setLayoutParams(photoParams);
                break;
            }
            default: {
                FilterViewHolder filterHolder = (FilterViewHolder) holder;
                CategoryTag tag = (CategoryTag) getItem(position);
                View photoImage = filterHolder.imageContainer;
                TextView nameText = filterHolder.nameText;

                // Any title containing 電影 is replaced by exactly 電影 on the tag itself, so the
                // shortened title stays on the item for later binds.
                if (tag.title.contains("電影")) {
                    tag.title = "電影";
                }
                nameText.setText(tag.title);

                RecyclerView.LayoutParams imageParams = (RecyclerView.LayoutParams) photoImage.getLayoutParams();
                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();

                // Only titles of four or more characters get the bind-time widths; shorter ones
                // keep what createViewHolder set. Example: 電影 has length 2, so its sizes are left
                // as created.
                if (tag.title.length() >= 4) {
                    int fullWidth = Dimens.displayMetrics.widthPixels;
                    imageParams.width = (int) (fullWidth * Dimens.labelWidthRatio);
                    nameParams.width = (int) (fullWidth * Dimens.secondaryWidthRatio);
                }

                photoImage.setLayoutParams(imageParams);
                nameText.setLayoutParams(nameParams);

                View rootView = filterHolder.rootView;
                rootView.setTag(tag);
                rootView.setId(tag.id);
                tag.view = rootView;
                break;
            }
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        switch (mode) {
            case 0: {
                View inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_favorite_top_menu, parent, false);
                parent.setClipChildren(false);
                parent.setClipToPadding(false);
                inflatedView.setOnFocusChangeListener(this.focusListener);
                inflatedView.setOnKeyListener(this.keyListener);
                return new PosterViewHolder(this, inflatedView);
            }
            default: {
                View inflatedView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.card_favorite_top_menu, parent, false);
                parent.setClipChildren(false);
                parent.setClipToPadding(false);
                inflatedView.setOnKeyListener(this.keyListener);
                inflatedView.setOnFocusChangeListener(this.focusListener);

                FilterViewHolder viewHolder = new FilterViewHolder(inflatedView);
                viewHolder.rootView = inflatedView;

                TextView nameText = inflatedView.findViewById(R.id.nameTextview);
                viewHolder.nameText = nameText;

                ImageView photoImage = inflatedView.findViewById(R.id.imagePhoto);

                RelativeLayout imageContainer = inflatedView.findViewById(R.id.imageRelative);
                viewHolder.imageContainer = imageContainer;

                RecyclerView.LayoutParams imageParams = (RecyclerView.LayoutParams) imageContainer.getLayoutParams();
                int fullWidth = Dimens.displayMetrics.widthPixels;
                imageParams.width = (int) (fullWidth * Dimens.imageWidthRatio);
                imageParams.height = (int) (fullWidth * Dimens.imageHeightRatio);
                imageParams.rightMargin = (int) (fullWidth * Dimens.imageRightMarginRatio);
                imageContainer.setLayoutParams(imageParams);

                RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) nameText.getLayoutParams();
                nameParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.imageWidthRatio);
                nameParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.labelHeightRatio);
                nameText.setLayoutParams(nameParams);

                DisplayMetrics metrics = Dimens.displayMetrics;
                // TextView.setTextSize(float) takes scaled pixels, so the pixel value is divided
                // by density to get dp, which equal sp at the default font scale. Example: width
                // 1920, density 2 and a ratio of 0.02 give 38.4 px, which is set as 19.2.
                float textSize = metrics.widthPixels * Dimens.labelTextSizeRatio / metrics.density;
                nameText.setTextSize(textSize);
                nameText.setGravity(Gravity.CENTER);

                return viewHolder;
            }
        }
    }

    /**
     * With a null tag it falls back to the first item in the differ's current list; an empty list
     * leaves category null and hides the layout.
     */
    public void updateSubCategoryVisibility(CategoryTag tag) {
        FavoriteCategory category = null;
        if (tag != null) {
            category = (FavoriteCategory) tag.data;
        } else if (this.differ.getCurrentList().size() > 0) {
            category = (FavoriteCategory) ((CategoryTag) this.differ.getCurrentList().get(0)).data;
        }

        MemberActivity activity = this.activity;
        // The layout shows only when a category is found and its favorite product list is empty. A
        // null category, or any products at all, hides it. Example: one product gives GONE.
        if (category == null) {
            activity.favoriteSubCategoryLayout.setVisibility(View.GONE);
        } else if (category.getFavoriteProductList().size() == 0) {
            activity.favoriteSubCategoryLayout.setVisibility(View.VISIBLE);
        } else {
            activity.favoriteSubCategoryLayout.setVisibility(View.GONE);
        }
    }
}
