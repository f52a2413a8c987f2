/*
 * Binds one FavoriteBean to a favourites card for FavoriteCardAdapter, using one of two layouts on
 * the same item view. Types "3" and "4" show the plain photo. Other types show the VOD image and
 * background, the removal date, the episode text and the ownership badge.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

public final class MemberViewHolder2 extends ViewHolderBase {
    public final FavoriteCardAdapter adapter;
    public final View itemView;
    /**
     * Looked up once in the constructor. The VOD-only views are instead looked up on each bind.
     */
    public final TextView nameText;
    public final ImageView photoView;

    public MemberViewHolder2(FavoriteCardAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
        this.nameText = (TextView) view.findViewById(R.id.nameTextview);
        this.photoView = (ImageView) view.findViewById(R.id.imagePhoto);
        final TextView timePeriod = view.findViewById(R.id.timePeriod);
    }

    /**
     * Each bind sets the visibility of both image views and the VOD background, so a recycled card
     * switches cleanly between the two layouts.
     */
    public final void bindItem(FavoriteBean favoriteBean) {
        final MemberActivity memberActivity = adapter.activity;
        final String title2Favorite = favoriteBean.title2Favorite;
        final String displaySeries = favoriteBean.displaySeries;
        final String endTimeFavorite = favoriteBean.endTimeFavorite;
        final String imageUrlFavorite = favoriteBean.imageUrlFavorite;
        final String productIdFavorite = favoriteBean.productIdFavorite;
        // title2Favorite selects the layout: "3" or "4" uses the photo view, and any other value,
        // including null, uses the VOD layout.
        if ("3".equals(title2Favorite) || "4".equals(favoriteBean.title2Favorite)) {
            this.photoView.setVisibility(View.VISIBLE);
            this.itemView.findViewById(R.id.imagePhotoVod).setVisibility(View.INVISIBLE);
            this.itemView.findViewById(R.id.vodBG).setVisibility(View.INVISIBLE);
            ((TextView) this.itemView.findViewById(R.id.timePeriod)).setText("");
            com.bumptech.glide.Glide.with(memberActivity).load(imageUrlFavorite).signature(AppUtils.startTime).into(this.photoView);
            // The photo layout always hides the lock mask image and clears the time text.
            this.itemView.findViewById(R.id.parentalLockMaskImageView).setVisibility(View.INVISIBLE);
        } else {
            final ImageView vodImageView = this.itemView.findViewById(R.id.imagePhotoVod);
            vodImageView.setVisibility(View.VISIBLE);
            this.photoView.setVisibility(View.INVISIBLE);
            this.itemView.findViewById(R.id.vodBG).setVisibility(View.VISIBLE);
            final TextView timePeriod = this.itemView.findViewById(R.id.timePeriod);
            // A null end time leaves the time text as it was. Otherwise only the part before the
            // first space is shown after the label, so "A B" shows "A".
            if (endTimeFavorite != null) {
                timePeriod.setText("下架日期 : " + endTimeFavorite.split(" ")[0]);
            }
            final TextView seriesText = this.itemView.findViewById(R.id.series);
            // Episode text is set only when displaySeries is non-empty. seriesDone "1" shows the
            // latest episode number, and anything else shows the total contentCountFavorite.
            if (displaySeries != null && !displaySeries.equals("")) {
                String series;
                if (favoriteBean.seriesDone != null && favoriteBean.seriesDone.equals("1")) {
                    series = StringUtils.concat("更新至第", displaySeries, "集");
                } else {
                    series = StringUtils.concat("全", favoriteBean.contentCountFavorite, "集");
                }
                // isSpeedup "1" replaces either text with the fixed coming-soon message.
                if (favoriteBean.isSpeedup != null && favoriteBean.isSpeedup.equals("1")) {
                    series = "新集數即將更新";
                }
                seriesText.setText(series);
                seriesText.setVisibility(View.VISIBLE);
            }
            com.bumptech.glide.Glide.with(memberActivity).load(imageUrlFavorite).signature(AppUtils.startTime).into(vodImageView);
            // The lock mask image is passed to CardAdapter3.setOwnedBadge with the product id,
            // which decides what it shows for the VOD layout.
            CardAdapter3.setOwnedBadge(productIdFavorite, (ImageView) this.itemView.findViewById(R.id.parentalLockMaskImageView));
        }
        // A null title1Favorite clears the name text, so a recycled card does not keep the
        // previous item's title.
        if (favoriteBean.title1Favorite != null) {
            this.nameText.setText(favoriteBean.title1Favorite);
        } else {
            this.nameText.setText("");
        }
    }
}
