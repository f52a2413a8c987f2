/*
 * Fills in the home page's featured-movie panel and loads posters with Glide. bindMovieItem finds
 * the row for a ContentBean by its id. It then writes the bean's image, rank icon, titles, year,
 * rating, 4K and Hollywood badges, and either a text score or five star icons, into that row's
 * HeaderView. Each part is reset first, so a reused holder keeps nothing from the previous item.
 * loadPosterInto works on its own and touches only the first view it is given.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Helpers of the home page: the movie detail panel and poster loading, and the device name
 * that requests send as the app name.
 */
public abstract class ViewDragCallback {

    /**
     * Does nothing when item is null. Otherwise view must hold at least one element and the first
     * must be an ImageView, or the index or cast throws. Passing AppUtils.startTime as the Glide
     * signature keys cached images to it, so a new value forces a fresh load of the same URL.
     */
    public static void loadPosterInto(LifecycleActivity context, ContentBean item, View... view) {
        if (item != null) {
            ImageView imageView = (ImageView) view[0];
            com.bumptech.glide.Glide.with(context).load(item.thatUrl).signature(AppUtils.startTime).centerCrop().placeholder(R.drawable.empty_portrait).into(imageView);
        }
    }

    public static String defaultAppName;

    /**
     * args[0] must be a HomePageController. Its bannerHolders and recyclerViews are parallel
     * lists, so the index found in recyclerViews is also used for bannerHolders. When no row
     * matches, nothing is changed.
     */
    public static void bindMovieItem(ContentBean contentBean, Object... args) {
        HomePageController viewController = (HomePageController) args[0];
        ArrayList<HeaderView> bannerHolders = viewController.bannerHolders;
        ArrayList<LinearLayout> rowLayouts = viewController.recyclerViews;
        int position = 0;
        boolean found;
        while (true) {
            if (position >= rowLayouts.size()) {
                found = false;
                break;
            }
            // Each row's tag must be an Integer, because unboxing a null tag throws. The wanted
            // tag is id / 1000 - 2 with integer division, so ids 5000 to 5999 all map to tag 3.
            if ((Integer) rowLayouts.get(position).getTag() == (contentBean.id / 1000 - 2)) {
                found = true;
                break;
            }
            ++position;
        }
        if (found) {
            bannerHolders.get(position).detailView.setVisibility(View.VISIBLE);
            // The top padding is a fixed fraction of the screen width, so it scales with the
            // display instead of being a pixel constant.
            rowLayouts.get(position).setPadding(0, (int) (Dimens.displayMetrics.widthPixels * Dimens.posterPaddingRatio), 0, 0);
            HeaderView holder = bannerHolders.get(position);
            int[] goldRankIcons = holder.goldRankIcons;
            HomePageController contentController = holder.controller;
            ImageView posterView = holder.posterView;
            ImageView placeholderView = holder.placeholderView;
            // The poster starts hidden behind the landscape placeholder. When a URL exists, the
            // card is made invisible, transparent and flat, and the bitmap is handed to a
            // BitmapLoadTarget given the holder and both image views.
            posterView.setVisibility(View.GONE);
            placeholderView.setImageResource(R.drawable.empty_landscape);
            String thatUrl = contentBean.thatUrl;
            String score = contentBean.score;
            if (thatUrl != null) {
                posterView.setImageResource(0);
                holder.posterCard.setVisibility(View.INVISIBLE);
                holder.posterCard.setCardBackgroundColor(Color.TRANSPARENT);
                holder.posterCard.setCardElevation(0.0F);

                com.bumptech.glide.Glide.with(holder.context).asBitmap().load(thatUrl).fitCenter().placeholder(R.drawable.empty_landscape)
                        .into(new BitmapLoadTarget(holder, posterView, placeholderView, 0));
            } else {
                holder.posterCard.setVisibility(View.INVISIBLE);
            }

            // pos is clamped only at the top, to the last gold icon: with 10 gold icons, a pos of
            // 12 shows icon 9. rankIcons is indexed with the same clamped value, so it needs at
            // least as many entries as goldRankIcons.
            int imagePosition = contentBean.pos;
            if (imagePosition >= goldRankIcons.length) {
                imagePosition = goldRankIcons.length - 1;
            }

            // A page category of "8" selects the gold icon set. Any other value uses rankIcons.
            if (contentController.categoryId.equals("8")) {
                holder.rankView.setImageResource(goldRankIcons[imagePosition]);
            } else {
                int[] rankIcons = holder.rankIcons;
                holder.rankView.setImageResource(rankIcons[imagePosition]);
            }

            String productNameEn = contentBean.productNameEn;
            holder.subtitleView.setText(productNameEn);
            String publishYear = contentBean.publishYear;
            holder.yearView.setVisibility(View.GONE);
            if (publishYear != null && publishYear.length() > 0) {
                holder.yearView.setText(publishYear);
                holder.yearView.setVisibility(View.VISIBLE);
            }

            String thatTitle1 = contentBean.thatTitle1;
            holder.titleView.setText(thatTitle1);
            TextView textView = holder.titleView;
            DisplayMetrics displayMetrics = Dimens.displayMetrics;
            // setTextSize takes scaled pixels, so dividing the pixel size by density turns a width
            // fraction into a density-independent size. A 1920-pixel screen at density 2.0 gives
            // 960 × titleTextSizeRatio.
            textView.setTextSize((float) displayMetrics.widthPixels * Dimens.titleTextSizeRatio / displayMetrics.density);

            // A marquee scrolls only while the TextView is selected, so long titles need this call
            // to move.
            holder.titleView.setSelected(true);
            holder.titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.descriptionView.setText(contentBean.descText);
            // All four separator dots start hidden. The rating, 4K and score steps below turn
            // dot2, dot3 and dot4 back on only when their value is shown.
            holder.detailView.findViewById(R.id.dot1).setVisibility(View.GONE);
            holder.detailView.findViewById(R.id.dot2).setVisibility(View.GONE);
            holder.detailView.findViewById(R.id.dot3).setVisibility(View.GONE);
            holder.detailView.findViewById(R.id.dot4).setVisibility(View.GONE);

            // rating must parse as an int from 0 to 6 to index ratingLabels. A non-numeric or
            // out-of-range value, or an empty label, leaves dot2 and the rating hidden.
            holder.ratingView.setVisibility(View.GONE);
            try {
                int level = Integer.parseInt(contentBean.rating);
                if (level >= 0) {
                    String[] ratings = Dimens.ratingLabels;
                    if (level < 7) {
                        String rating = ratings[level];
                        if (rating != null && rating.length() > 0) {
                            holder.ratingView.setText(rating);
                            holder.ratingView.setVisibility(View.VISIBLE);
                            holder.detailView.findViewById(R.id.dot2).setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (Exception e) {
                HamiVideoPlayer logger = HamiApi.player;
            }

            if (contentBean.is4k) {
                holder.detailView.findViewById(R.id.dot3).setVisibility(View.VISIBLE);
                holder.badge4k.setVisibility(View.VISIBLE);
            } else {
                holder.detailView.findViewById(R.id.dot3).setVisibility(View.GONE);
                holder.badge4k.setVisibility(View.GONE);
            }

            Product product = contentBean.product;
            // The constant is on the left, so a null isHollywood counts as not Hollywood instead
            // of throwing.
            if (product != null && "1".equals(product.isHollywood)) {
                holder.detailView.findViewById(R.id.dot6).setVisibility(View.VISIBLE);
                holder.hollywoodBadge.setVisibility(View.VISIBLE);
            } else {
                holder.detailView.findViewById(R.id.dot6).setVisibility(View.GONE);
                holder.hollywoodBadge.setVisibility(View.GONE);
            }

            ImageView[] stars = new ImageView[]{holder.star1, holder.star2, holder.star3, holder.star4, holder.star5};
            holder.detailView.findViewById(R.id.dot4).setVisibility(View.GONE);
            for (int index = 0; index < 5; ++index) {
                stars[index].setVisibility(View.GONE);
            }

            // An IMDb rating takes priority over score. When it is present, the text is shown with
            // a fixed prefix and the stars stay hidden from the reset above.
            String imdbRating = contentBean.imdbRating;
            if (imdbRating != null && !imdbRating.equals("")) {
                holder.scoreView.setVisibility(View.VISIBLE);
                holder.detailView.findViewById(R.id.dot4).setVisibility(View.VISIBLE);
                holder.scoreView.setText("評分" + contentBean.imdbRating);
                // categoryStyle must be non-null here and in every later check. Style "1" on a
                // single-view product uses rgb(255, 225, 148) text and the star_rent icons. Any
                // other case uses rgb(80, 227, 194) and the plain star icons.
                if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                    holder.scoreView.setTextColor(Color.rgb(255, 225, 148));
                } else {
                    holder.scoreView.setTextColor(Color.rgb(80, 227, 194));
                }
            } else if (score != null && !score.equals("") && !score.equals("0") && !score.equals("0.0")) {
                holder.detailView.findViewById(R.id.dot4).setVisibility(View.VISIBLE);

                for (int index = 0; index < 5; ++index) {
                    stars[index].setVisibility(View.VISIBLE);
                }

                holder.scoreView.setText(" (" + score + ")");
                if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                    holder.scoreView.setTextColor(Color.rgb(255, 225, 148));
                } else {
                    holder.scoreView.setTextColor(Color.rgb(80, 227, 194));
                }

                // If parsing fails, the catch leaves the five stars visible with whatever icons
                // they last had.
                try {
                    float starCount = Float.parseFloat(score);
                    int fullStars = (int) starCount;
                    // Tenths of the fraction, with integer division dropping the remainder. A
                    // score of 3.5 gives 3 full stars and 5 tenths, so the fourth star is half. A
                    // score of 4.04 gives 4 and 0, so there is no half star.
                    int tenths = Math.round((starCount - (float) fullStars) * 100) / 10;

                    // Every star is set empty first, so a score that parses but whose whole part
                    // is 0 or above 5 shows five empty stars.
                    for (int index = 0; index < 5; ++index) {
                        if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                            stars[index].setImageResource(R.drawable.star_rent_empty);
                        } else {
                            stars[index].setImageResource(R.drawable.star_empty);
                        }
                    }

                    if (fullStars > 0 && fullStars <= 5) {
                        for (int index = 0; index < fullStars; ++index) {
                            if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                                stars[index].setImageResource(R.drawable.star_rent_full);
                            } else {
                                stars[index].setImageResource(R.drawable.star_full);
                            }
                        }

                        if (tenths > 0) {
                            if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                                stars[fullStars].setImageResource(R.drawable.star_rent_half);
                            } else {
                                stars[fullStars].setImageResource(R.drawable.star_half);
                            }

                            for (int index = fullStars + 1; index < 5; ++index) {
                                if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                                    stars[index].setImageResource(R.drawable.star_rent_empty);
                                } else {
                                    stars[index].setImageResource(R.drawable.star_empty);
                                }
                            }
                        } else {
                            for (int index = fullStars; index < 5; ++index) {
                                if (contentBean.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(contentController.vodInfo)) {
                                    stars[index].setImageResource(R.drawable.star_rent_empty);
                                } else {
                                    stars[index].setImageResource(R.drawable.star_empty);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer logger = HamiApi.player;
                }
            } else {
                // Neither a rating nor a usable score: the score text is cleared and the dot and
                // every star are hidden.
                holder.detailView.findViewById(R.id.dot4).setVisibility(View.GONE);
                holder.scoreView.setText("");
                holder.star1.setVisibility(View.GONE);
                holder.star2.setVisibility(View.GONE);
                holder.star3.setVisibility(View.GONE);
                holder.star4.setVisibility(View.GONE);
                holder.star5.setVisibility(View.GONE);
            }
        }
    }
}
