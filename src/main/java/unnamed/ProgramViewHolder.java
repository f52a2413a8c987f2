/*
 * Builds and fills one card in a RecyclerView row, where the card's look depends on the adapter's
 * card type string. The constructor looks up the shared name, photo and program-name views. For
 * card types "8" and "21" it also resizes the card and its children as fractions of the screen
 * width held in Dimens. bind switches on the same card type to fill text, load images with Glide,
 * toggle badges and labels, and attach click, focus and key listeners, and it hands several types
 * to helper binders. Because holders are reused, many branches set a view's visibility in both
 * directions so an earlier item's state does not linger.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.model.ProgramIcon;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds one card. Through the adapter reference, bind reaches the card type, host activity, page
 * controller, section data and handler, and every holder of the same adapter shares these.
 */
public final class ProgramViewHolder extends ViewHolderBase {
    /**
     * The owning adapter, read on every bind instead of copied, so bind always sees the adapter's
     * current card type, page and filters.
     */
    public final CardAdapter3 adapter;
    /**
     * The root card view. Most views that bind touches are looked up by id under it on each call
     * instead of being cached.
     */
    public final View itemView;
    /**
     * Found by id in the constructor. findViewById returns null when the layout for this card type
     * has no such id, so bind checks this field before setting the title.
     */
    public TextView nameText;
    /**
     * Not final: the "29"/"2901" branch and the "11"/"18" branch of bind assign a different view
     * to it, and the new view stays in the field for later binds of this holder.
     */
    public ImageView photoImage;
    /**
     * Found by id "nameProgram". The "21" branch of the constructor assigns it again to the view
     * it has just resized.
     */
    public TextView programNameText;

    /**
     * Runs once per holder. Sizes depend only on the adapter's card type and the screen width, so
     * the layout work is done here and not on each bind.
     */
    public ProgramViewHolder(CardAdapter3 adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.itemView = view;
        this.nameText = (TextView) view.findViewById(R.id.nameTextview);
        this.photoImage = (ImageView) view.findViewById(R.id.imagePhoto);
        this.programNameText = (TextView) view.findViewById(R.id.nameProgram);
        // A switch on a String throws NullPointerException when the value is null, so the
        // adapter's card type must be set before any holder is created.
        String cardType = adapter.cardType;
        // Only the match card ("8") and the poster card ("21") are sized from the screen width here
        switch (cardType) {
            // Match card: the card, both side rows, the logos, the bottom date/time strip, the
            // name, the live icon and the play focus overlay are all sized from the screen width.
            case "8": {
                // The cast assumes the item view already carries RecyclerView.LayoutParams, which
                // is the case when it was inflated with the RecyclerView as parent. Otherwise the
                // cast throws.
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int widthPixels = Dimens.displayMetrics.widthPixels;
                // Each size is screen width times a ratio, truncated by the int cast. For example,
                // 1920 pixels times a ratio of 0.2 gives 384 pixels, and 0.2049 also gives 393
                // rather than 393.4.
                layoutParams.width = (int) (widthPixels * Dimens.type8ItemWidthRatio);
                layoutParams.height = (int) (widthPixels * Dimens.type8ItemHeightRatio);
                // One margin value is used on all four sides, so the gap between neighbouring
                // cards is twice this value.
                int margin = (int) (widthPixels * Dimens.type8ItemMarginRatio);
                layoutParams.rightMargin = margin;
                layoutParams.leftMargin = margin;
                layoutParams.topMargin = margin;
                layoutParams.bottomMargin = margin;
                int padding = (int) (widthPixels * Dimens.type8ItemPaddingRatio);
                // Padding is set directly on the card view, not in its layout params, so it
                // shrinks the space left for the children sized below.
                view.setPadding(padding, padding, padding, padding);
                view.setLayoutParams(layoutParams);

                // The width is kept as a float so the ratio products stay fractional until each is
                // cast to int.
                DisplayMetrics metrics = Dimens.displayMetrics;
                float screenWidth = metrics.widthPixels;

                // The home and visitor rows use the same width and height ratios, which keeps the
                // two sides the same size.
                RelativeLayout homeRow = view.findViewById(R.id.parentRelative);
                // These casts require the row's parent in the layout to be a LinearLayout. The
                // logo casts below require a FrameLayout parent.
                LinearLayout.LayoutParams homeRowParams = (LinearLayout.LayoutParams) homeRow.getLayoutParams();
                homeRowParams.width = (int) (screenWidth * Dimens.type8TeamRowWidthRatio);
                homeRowParams.height = (int) (screenWidth * Dimens.type8TeamRowHeightRatio);
                homeRow.setLayoutParams(homeRowParams);

                View homeLogo = view.findViewById(R.id.imagePhotoHome);
                FrameLayout.LayoutParams homeLogoParams = (FrameLayout.LayoutParams) homeLogo.getLayoutParams();
                homeLogoParams.width = (int) (screenWidth * Dimens.type8TeamLogoWidthRatio);
                homeLogoParams.height = (int) (screenWidth * Dimens.type8TeamLogoHeightRatio);
                homeLogo.setLayoutParams(homeLogoParams);

                TextView homeName = view.findViewById(R.id.homeName);
                LinearLayout.LayoutParams homeNameParams = (LinearLayout.LayoutParams) homeName.getLayoutParams();
                homeNameParams.width = (int) (screenWidth * Dimens.type8TeamNameWidthRatio);
                homeNameParams.height = (int) (screenWidth * Dimens.type8TeamNameHeightRatio);
                homeName.setLayoutParams(homeNameParams);
                // setTextSize(float) takes scaled pixels. Dividing a pixel size by density turns
                // it into dp, which matches sp at a font scale of 1. For example, 1920 × 0.01 =
                // 19.2 px, divided by density 2 gives 9.6, which draws about 19.2 px tall.
                homeName.setTextSize(screenWidth * Dimens.type8TeamNameTextSizeRatio / metrics.density);
                homeName.setLetterSpacing(0.071F);
                // Fixed light grey text. The visitor name below uses the same colour but no letter
                // spacing.
                homeName.setTextColor(Color.rgb(238, 238, 238));

                // Visitor side, sized with the same ratios as the home side above.
                RelativeLayout visitorRow = view.findViewById(R.id.parentRelativeVisitor);
                LinearLayout.LayoutParams visitorRowParams = (LinearLayout.LayoutParams) visitorRow.getLayoutParams();
                visitorRowParams.width = (int) (screenWidth * Dimens.type8TeamRowWidthRatio);
                visitorRowParams.height = (int) (screenWidth * Dimens.type8TeamRowHeightRatio);
                visitorRow.setLayoutParams(visitorRowParams);

                CardView visitorCard = view.findViewById(R.id.imagePhotoVisitorCard);

                View visitorLogo = view.findViewById(R.id.imagePhotoVisitor);
                FrameLayout.LayoutParams visitorLogoParams = (FrameLayout.LayoutParams) visitorLogo.getLayoutParams();
                visitorLogoParams.width = (int) (screenWidth * Dimens.type8TeamLogoWidthRatio);
                visitorLogoParams.height = (int) (screenWidth * Dimens.type8TeamLogoHeightRatio);
                visitorLogo.setLayoutParams(visitorLogoParams);

                TextView visitorName = view.findViewById(R.id.visitorName);
                LinearLayout.LayoutParams visitorNameParams = (LinearLayout.LayoutParams) visitorName.getLayoutParams();
                visitorNameParams.width = (int) (screenWidth * Dimens.type8TeamNameWidthRatio);
                visitorNameParams.height = (int) (screenWidth * Dimens.type8TeamNameHeightRatio);
                visitorName.setLayoutParams(visitorNameParams);
                visitorName.setTextSize(screenWidth * Dimens.type8TeamNameTextSizeRatio / metrics.density);
                visitorName.setTextColor(Color.rgb(238, 238, 238));

                // The bottom strip uses the card's own width ratio, so it spans the full card
                // width.
                LinearLayout bottomLinear = view.findViewById(R.id.bottomLinear);
                LinearLayout.LayoutParams bottomLinearParams = (LinearLayout.LayoutParams) bottomLinear.getLayoutParams();
                bottomLinearParams.width = (int) (screenWidth * Dimens.type8ItemWidthRatio);
                bottomLinearParams.height = (int) (screenWidth * Dimens.type8BottomHeightRatio);
                bottomLinear.setLayoutParams(bottomLinearParams);

                // Date and time share a width ratio and the strip's height ratio. Only the date
                // gets side margins.
                TextView bottomDate = view.findViewById(R.id.bottomDate);
                LinearLayout.LayoutParams bottomDateParams = (LinearLayout.LayoutParams) bottomDate.getLayoutParams();
                bottomDateParams.width = (int) (screenWidth * Dimens.type8BottomTextWidthRatio);
                bottomDateParams.height = (int) (screenWidth * Dimens.type8BottomHeightRatio);
                bottomDateParams.leftMargin = (int) (screenWidth * Dimens.type8DateLeftMarginRatio);
                bottomDateParams.rightMargin = (int) (screenWidth * Dimens.type8DateRightMarginRatio);
                bottomDate.setLayoutParams(bottomDateParams);
                // Same px-to-dp conversion as the team names. Date and time share one text-size
                // ratio.
                bottomDate.setTextSize(screenWidth * Dimens.type8BottomTextSizeRatio / metrics.density);
                bottomDate.setTypeface(null, Typeface.BOLD);
                bottomDate.setLetterSpacing(0.067F);
                bottomDate.setGravity(Gravity.TOP);

                TextView bottomTime = view.findViewById(R.id.bottomTime);
                LinearLayout.LayoutParams bottomTimeParams = (LinearLayout.LayoutParams) bottomTime.getLayoutParams();
                bottomTimeParams.width = (int) (screenWidth * Dimens.type8BottomTextWidthRatio);
                bottomTimeParams.height = (int) (screenWidth * Dimens.type8BottomHeightRatio);
                bottomTime.setLayoutParams(bottomTimeParams);
                bottomTime.setTextSize(screenWidth * Dimens.type8BottomTextSizeRatio / metrics.density);
                bottomTime.setTypeface(null, Typeface.BOLD);
                bottomTime.setLetterSpacing(0.067F);
                bottomTime.setGravity(Gravity.TOP);

                // Same id as the view stored in nameText. Assigning it again below keeps the field
                // on the view that was just resized.
                TextView nameView = view.findViewById(R.id.nameTextview);
                LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) nameView.getLayoutParams();
                nameParams.width = (int) (screenWidth * Dimens.type8NameWidthRatio);
                nameParams.height = (int) (screenWidth * Dimens.type8BottomHeightRatio);
                // The left margin reuses the date's right-margin ratio. The top margin has its own
                // ratio.
                nameParams.leftMargin = (int) (screenWidth * Dimens.type8DateRightMarginRatio);
                nameParams.topMargin = (int) (screenWidth * Dimens.type8NameTopMarginRatio);
                nameView.setGravity(Gravity.CENTER);
                nameView.setLayoutParams(nameParams);
                // Name text size comes from its own ratio, again divided by density so setTextSize
                // receives dp-like units.
                nameView.setTextSize(screenWidth * Dimens.type8NameTextSizeRatio / metrics.density);
                nameView.setLetterSpacing(0.052F);
                nameView.setGravity(Gravity.TOP);
                this.nameText = nameView;

                // Live icon in the card's top-left corner. The chained assignment gives the top
                // and left margins the same value.
                View liveIcon = view.findViewById(R.id.liveIcon);
                RelativeLayout.LayoutParams liveIconParams = (RelativeLayout.LayoutParams) liveIcon.getLayoutParams();
                liveIconParams.width = (int) (screenWidth * Dimens.type8LiveIconWidthRatio);
                liveIconParams.height = (int) (screenWidth * Dimens.type8LiveIconHeightRatio);
                liveIconParams.topMargin = liveIconParams.leftMargin = (int) (screenWidth * Dimens.type8LiveIconMarginRatio);
                liveIcon.setLayoutParams(liveIconParams);
                // Raising translationZ draws the icon above siblings with lower Z, such as the
                // poster underneath.
                liveIcon.setTranslationZ(100.0F);

                // Play overlay with separate top and left offsets, also raised above its siblings.
                View playFocus = view.findViewById(R.id.playFocus);
                RelativeLayout.LayoutParams playFocusParams = (RelativeLayout.LayoutParams) playFocus.getLayoutParams();
                playFocusParams.width = (int) (screenWidth * Dimens.type8PlayFocusWidthRatio);
                playFocusParams.height = (int) (screenWidth * Dimens.type8PlayFocusHeightRatio);
                playFocusParams.topMargin = (int) (screenWidth * Dimens.type8PlayFocusTopMarginRatio);
                playFocusParams.leftMargin = (int) (screenWidth * Dimens.type8PlayFocusLeftMarginRatio);
                playFocus.setLayoutParams(playFocusParams);
                playFocus.setTranslationZ(100.0F);

                ImageView playIcon = view.findViewById(R.id.playFocus);
                RelativeLayout.LayoutParams playIconParams = (RelativeLayout.LayoutParams) playIcon.getLayoutParams();
                playIconParams.width = (int) (screenWidth * Dimens.type8PlayIconWidthRatio);
                playIconParams.height = (int) (screenWidth * Dimens.type8PlayIconHeightRatio);
                playIcon.setLayoutParams(playIconParams);
                playIcon.setTranslationZ(100.0F);
                break;
            }
            // Poster card: the card, its inner row, program name, update text, new/movie labels,
            // rating and tickets badge are sized from the screen width.
            case "21": {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int widthPixels = Dimens.displayMetrics.widthPixels;
                layoutParams.width = (int) (widthPixels * Dimens.itemWidthRatio);
                layoutParams.height = (int) (widthPixels * Dimens.itemHeightRatio);
                // Horizontal and vertical margins use different ratios, unlike the match card,
                // which uses one margin on every side.
                layoutParams.rightMargin = (int) (widthPixels * Dimens.itemMarginRatio);
                layoutParams.leftMargin = (int) (widthPixels * Dimens.itemMarginRatio);
                layoutParams.topMargin = (int) (widthPixels * Dimens.itemVerticalMarginRatio);
                layoutParams.bottomMargin = (int) (widthPixels * Dimens.itemVerticalMarginRatio);
                view.setLayoutParams(layoutParams);
                // Reads the width from Dimens again; it is the same value as widthPixels above.
                int padding = (int) (Dimens.displayMetrics.widthPixels * Dimens.itemPaddingRatio);
                view.setPadding(padding, padding, padding, padding);

                DisplayMetrics metrics = Dimens.displayMetrics;
                float screenWidth = metrics.widthPixels;

                // Inner row sized by rowWidthRatio/rowHeightRatio. bind reuses rowHeightRatio for
                // the whole card height on "more" tiles of this type.
                RelativeLayout rowLayout = view.findViewById(R.id.parentRelative);
                LinearLayout.LayoutParams rowParams = (LinearLayout.LayoutParams) rowLayout.getLayoutParams();
                rowParams.width = (int) (screenWidth * Dimens.rowWidthRatio);
                rowParams.height = (int) (screenWidth * Dimens.rowHeightRatio);
                rowLayout.setLayoutParams(rowParams);

                // The program name gets a fixed box and horizontal padding only. Its text size
                // comes from its own ratio divided by density.
                TextView programNameView = view.findViewById(R.id.nameProgram);
                RelativeLayout.LayoutParams programNameParams = (RelativeLayout.LayoutParams) programNameView.getLayoutParams();
                programNameParams.width = (int) (screenWidth * Dimens.programNameWidthRatio);
                programNameParams.height = (int) (screenWidth * Dimens.programNameHeightRatio);
                programNameView.setLayoutParams(programNameParams);
                programNameView.setTextSize(screenWidth * Dimens.programNameTextSizeRatio / metrics.density);
                int programNamePadding = (int) (screenWidth * Dimens.programNamePaddingRatio);
                programNameView.setPadding(programNamePadding, 0, programNamePadding, 0);
                // Keeps programNameText on the resized view, which bind later fills with the
                // title.
                this.programNameText = programNameView;

                // Padding is set on the right and bottom only. The left and top stay at zero.
                TextView upDataView = view.findViewById(R.id.upData);
                RelativeLayout.LayoutParams upDataParams = (RelativeLayout.LayoutParams) upDataView.getLayoutParams();
                upDataParams.width = (int) (screenWidth * Dimens.upDataWidthRatio);
                upDataParams.height = (int) (screenWidth * Dimens.upDataHeightRatio);
                upDataView.setLayoutParams(upDataParams);
                // Right and bottom padding have separate ratios, both scaled from the screen
                // width.
                upDataView.setPadding(0, 0, (int) (screenWidth * Dimens.upDataPaddingRatio), (int) (screenWidth * Dimens.upDataPaddingBottomRatio));
                upDataView.setTextSize(screenWidth * Dimens.upDataTextSizeRatio / metrics.density);

                // Both label images below get an explicit width and height from their own ratios.
                ImageView labelNewView = view.findViewById(R.id.labelNew);
                RelativeLayout.LayoutParams labelNewParams = (RelativeLayout.LayoutParams) labelNewView.getLayoutParams();
                labelNewParams.width = (int) (screenWidth * Dimens.labelNewWidthRatio);
                labelNewParams.height = (int) (screenWidth * Dimens.labelNewHeightRatio);
                labelNewView.setLayoutParams(labelNewParams);

                // Only the rating's right margin and height are set. Its width stays whatever the
                // layout defines.
                TextView imdbView = view.findViewById(R.id.imdbRating);
                RelativeLayout.LayoutParams imdbParams = (RelativeLayout.LayoutParams) imdbView.getLayoutParams();
                imdbParams.rightMargin = (int) (screenWidth * Dimens.imdbMarginRatio);
                imdbParams.height = (int) (screenWidth * Dimens.imdbHeightRatio);
                imdbView.setLayoutParams(imdbParams);
                imdbView.setPadding(0, 0, (int) (screenWidth * Dimens.imdbPaddingRatio), 0);
                // Rating text size, converted from pixels with the same density division.
                imdbView.setTextSize(screenWidth * Dimens.imdbTextSizeRatio / metrics.density);

                ImageView labelMovieView = view.findViewById(R.id.labelMovie);
                RelativeLayout.LayoutParams labelMovieParams = (RelativeLayout.LayoutParams) labelMovieView.getLayoutParams();
                labelMovieParams.width = (int) (screenWidth * Dimens.labelMovieWidthRatio);
                labelMovieParams.height = (int) (screenWidth * Dimens.labelMovieHeightRatio);
                labelMovieView.setLayoutParams(labelMovieParams);

                // The tickets badge gets a right margin, a size and right padding, all scaled from
                // the screen width.
                ImageView ticketsView = view.findViewById(R.id.labelTickets);
                RelativeLayout.LayoutParams ticketsParams = (RelativeLayout.LayoutParams) ticketsView.getLayoutParams();
                ticketsParams.rightMargin = (int) (screenWidth * Dimens.ticketsMarginRatio);
                ticketsParams.width = (int) (screenWidth * Dimens.ticketsWidthRatio);
                ticketsParams.height = (int) (screenWidth * Dimens.ticketsHeightRatio);
                ticketsView.setLayoutParams(ticketsParams);
                ticketsView.setPadding(0, 0, (int) (screenWidth * Dimens.ticketsPaddingRatio), 0);
                break;
            }
            // Other card types keep the sizes from their XML layouts.
            default:
                break;
        }
    }

    /**
     * Fills the card for one item. cardPosition is read only by types "37", "2701", "1004" and
     * "10041". The other types use item fields, adapter state and the page controller. Every step
     * runs inside one try, so a failure part way leaves the card partly filled.
     */
    public final void bind(int cardPosition, ContentBean item) {
        // Snapshot of adapter state used by the branches. Some branches still read adapter fields
        // directly, such as the filters passed to bindProductViews.
        CardAdapter3 adapter = this.adapter;
        RecyclerView recyclerView = adapter.recyclerView;
        String cardType = adapter.cardType;
        UiInfo cardData = adapter.cardData;
        HomePageController page = adapter.page;
        LifecycleActivity activity = adapter.activity;
        TextView nameText = this.nameText;

        // Any exception thrown by the steps below, including null fields on the item, is caught by
        // the catch at the end of this method, and nothing after the failing step runs.
        try {
            // Runs for every card type whose layout has a nameTextview. Type "1" shows the
            // subtitle, and all others show the first title.
            if (nameText != null) {
                if ("1".equals(cardType)) {
                    nameText.setText(item.thatSubTitle);
                } else {
                    nameText.setText(item.thatTitle1);
                }
            }
            // Null when the layout has no nameProgram view. Branches that call setText on it
            // depend on their layout having that id.
            TextView programName = this.programNameText;
            View itemView = this.itemView;

            // Card types with no case below get only the name text set above.
            switch (cardType) {
                case "1":
                    // Recent-watch card, filled by RecentCardBinder with the live icon and the
                    // last_watch view from this card.
                    RecentCardBinder.bind(activity, item, itemView.findViewById(R.id.liveIcon), this.photoImage, recyclerView,
                            itemView.findViewById(R.id.last_watch));
                    break;
                case "2":
                case "2702":
                case "3421":
                    // Adding ObjectKey(AppUtils.startTime) as a Glide signature makes it part of
                    // the cache key. Cached images are reused while that value stays the same and
                    // fetched again once it changes.
                    com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).placeholder(2131231000).into(this.photoImage);
                    break;
                case "3":
                    // Live-info card, filled by NotificationHandler with the live icon and photo
                    // views.
                    NotificationHandler.bindLiveInfo(activity, item, itemView.findViewById(R.id.liveIcon), this.photoImage, recyclerView);
                    break;
                // Three text lines: first title, description and subtitle, in that order.
                case "5": {
                    TextView nameTextViewOne = itemView.findViewById(R.id.nameTextview);
                    TextView nameTextViewTwo = itemView.findViewById(R.id.nameTextview2);
                    TextView nameTextViewThree = itemView.findViewById(R.id.nameTextview3);
                    nameTextViewOne.setText(item.thatTitle1);
                    nameTextViewTwo.setText(item.descText);
                    nameTextViewThree.setText(item.thatSubTitle);
                    ImageView iconImage = itemView.findViewById(R.id.imagePhoto);
                    if (item.thatUrl != null) {
                        com.bumptech.glide.Glide.with(activity)
                                .load(item.thatUrl)
                                .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))
                                .placeholder(R.drawable.empty_icon)
                                .into(iconImage);
                    }
                    break;
                }
                // Time-slot card. Everything is made visible first, then hidden again when the
                // item is a "more" tile.
                case "6": {
                    programName.setText(item.thatTitle1);
                    TextView time = itemView.findViewById(R.id.timePeriod);
                    ImageView imagePhoto = itemView.findViewById(R.id.imagePhoto);
                    time.setText(item.time);
                    time.setVisibility(View.VISIBLE);
                    programName.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(activity)
                            .load(item.thatUrl)
                            .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))
                            .placeholder(2131231001)
                            .into(this.photoImage);
                    imagePhoto.setVisibility(View.VISIBLE);
                    // The watch-more view is hidden on every bind so a reused view from an earlier
                    // "more" tile does not keep it.
                    itemView.findViewById(R.id.watchMore).setVisibility(View.INVISIBLE);
                    // thatType containing "_more" marks a "more" tile. Only the watch-more view
                    // stays visible, and the time, name and image are hidden.
                    if (item.thatType.contains("_more")) {
                        itemView.findViewById(R.id.watchMore).setVisibility(View.VISIBLE);
                        time.setVisibility(View.INVISIBLE);
                        programName.setVisibility(View.INVISIBLE);
                        imagePhoto.setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                case "7":
                    // Start time, name, program name, photo and hint views are passed to
                    // NotificationHandler, which fills them from the item.
                    NotificationHandler.bindTimeInfo(item, itemView.findViewById(R.id.startTime), itemView.findViewById(R.id.nameTextview),
                            itemView.findViewById(R.id.nameProgram), itemView.findViewById(R.id.imagePhoto),
                            itemView.findViewById(R.id.type7Hint));
                    break;
                case "8":
                    // Match card: RankingPosterLoader fills the whole card view from the item.
                    RankingPosterLoader.bindRankInfo(activity, item, itemView);
                    break;
                // Series card: title, episode status from CardAdapter3, a progress bar, poster and
                // owned badge.
                case "14": {
                    programName.setText(item.thatTitle1);
                    ((TextView) itemView.findViewById(R.id.episodes)).setText(CardAdapter3.getSeriesStatusText(item));
                    ProgressBar progressBar = itemView.findViewById(R.id.progress);
                    String progressFlag = item.categoryStyle;
                    // Progress is set only when categoryStyle is non-empty. The percent is a
                    // fraction, so "0.35" becomes 35.
                    if (progressFlag != null && !progressFlag.equals("")) {
                        try {
                            progressBar.setProgress((int) (Float.parseFloat(item.percent) * 100.0F));
                        } catch (NumberFormatException e) {
                            HamiVideoPlayer player = HamiApi.player;
                        }
                    }
                    com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).placeholder(2131231001).into(this.photoImage);
                    CardAdapter3.setOwnedBadgeForItem(item, (ImageView) itemView.findViewById(R.id.parentalLockMaskImageView));
                    // The listener is attached on every bind, so it always carries the item now
                    // shown and not one from an earlier use of this view.
                    itemView.setOnClickListener(new ClickHandler(7, this, item, false));
                    break;
                }
                // Authorized-content card: title, expiry time, a delayed progress update and the
                // poster.
                case "15": {
                    programName.setText(item.thatTitle1);
                    TextView authEndTimeView = itemView.findViewById(R.id.authEndTime);
                    if (authEndTimeView != null) {
                        String authEndTime = item.authEndTime;
                        // authEndTime needs at least 16 characters. A shorter value makes
                        // substring throw, and the outer catch ends the bind.
                        if (authEndTime != null && !authEndTime.equals("")) {
                            // "MM/dd HH:mm" out of a "yyyy-MM-dd HH:mm..." timestamp
                            authEndTimeView.setText(item.authEndTime.substring(5, 7) + "/"
                                    + item.authEndTime.substring(8, 10) + " "
                                    + item.authEndTime.substring(11, 16));
                        }
                    }
                    ProgressBar progressBar = itemView.findViewById(R.id.progress);
                    if (progressBar != null) {
                        String progressFlag = item.categoryStyle;
                        if (progressFlag != null && !progressFlag.equals("")) {
                            // The progress bar is not set here. A ProgressUpdater is posted on the
                            // adapter's handler to run 100 ms later.
                            adapter.handler.postDelayed(new ProgressUpdater(this, item, progressBar), 100L);
                        }
                    }
                    // Poster loaded through AuthorizedCardBinder instead of the direct Glide call
                    // the other types use.
                    AuthorizedCardBinder.loadPoster(activity, item, this.photoImage);
                    break;
                }
                case "16":
                case "17":
                case "30":
                case "31": {
                    // Product poster card. Glide is given the card's context here instead of the
                    // activity.
                    programName.setText(item.thatTitle1);
                    com.bumptech.glide.Glide.with(itemView.getContext()).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))
                            .placeholder(2131231001).into(this.photoImage);
                    TextView imdbLabel = itemView.findViewById(R.id.imdbRating);
                    ImageView newLabel = itemView.findViewById(R.id.labelNew);
                    ImageView movieLabel = itemView.findViewById(R.id.labelMovie);
                    ImageView ticketsLabel = itemView.findViewById(R.id.labelTickets);
                    TextView upDataLabel = itemView.findViewById(R.id.upData);
                    // bindProductViews sets the rating, new, movie, tickets and update labels from
                    // the item and the adapter's tag and product filters.
                    AppUtils.bindProductViews(adapter.activity, item, adapter.filterTagImage, adapter.filterProductId, imdbLabel, newLabel, movieLabel, ticketsLabel, upDataLabel);
                    break;
                }
                case "13":
                case "19":
                case "1901":
                case "1904": {
                    // "More" tile. Its text colour depends on the page category: category "8" uses
                    // RGB 255/225/148, and all others use 80/227/194.
                    if (item.thatType.contains("_more")) {
                        programName.setText("");
                        TextView watchMoreText = itemView.findViewById(R.id.watchMore);
                        if (page.categoryId.equals("8")) {
                            watchMoreText.setTextColor(Color.rgb(255, 225, 148));
                        } else {
                            watchMoreText.setTextColor(Color.rgb(80, 227, 194));
                        }
                        itemView.findViewById(R.id.watchMore).setVisibility(View.VISIBLE);
                        this.photoImage.setImageResource(R.drawable.watch_more);
                        itemView.findViewById(R.id.labelNew).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.imdbRating).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.upData).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelMovie).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelTickets).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.nameProgram).setVisibility(View.INVISIBLE);
                        // This break leaves the switch, so "more" tiles of these types skip
                        // bindProductViews and their labels stay hidden.
                        break;
                    }
                    // centerCrop scales the poster to fill the image view, cropping whatever
                    // overflows.
                    com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231001)
                            .into(this.photoImage);
                    CardAdapter3.setOwnedBadgeForItem(item, (ImageView) itemView.findViewById(R.id.parentalLockMaskImageView));
                    programName.setText(item.thatTitle1);
                    // The ordinary item path makes shown the labels that a "more" tile may have
                    // hidden earlier.
                    itemView.findViewById(R.id.watchMore).setVisibility(View.INVISIBLE);
                    itemView.findViewById(R.id.labelNew).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.imdbRating).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.upData).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.labelMovie).setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.nameProgram).setVisibility(View.VISIBLE);
                    TextView imdbLabel = itemView.findViewById(R.id.imdbRating);
                    ImageView newLabel = itemView.findViewById(R.id.labelNew);
                    ImageView movieLabel = itemView.findViewById(R.id.labelMovie);
                    ImageView ticketsLabel = itemView.findViewById(R.id.labelTickets);
                    TextView upDataLabel = itemView.findViewById(R.id.upData);
                    AppUtils.bindProductViews(adapter.activity, item, adapter.filterTagImage, adapter.filterProductId, imdbLabel, newLabel, movieLabel, ticketsLabel, upDataLabel);
                    break;
                }
                case "21": {
                    // "More" tile for the poster card. AuthorizedCardBinder styles it with RGB
                    // 255/225/148, whatever the page category.
                    if (item.thatType.contains("_more")) {
                        programName.setText("");
                        AuthorizedCardBinder.applyMoreStyle(itemView, Dimens.displayMetrics, Color.rgb(255, 225, 148));
                        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                        int widthPixels = Dimens.displayMetrics.widthPixels;
                        // Width and height are reset here, but the height is replaced below. A
                        // "more" tile ends up widthPixels × rowHeightRatio tall, and an ordinary
                        // item widthPixels × itemHeightRatio.
                        params.width = (int) (widthPixels * Dimens.itemWidthRatio);
                        params.height = (int) (widthPixels * Dimens.itemHeightRatio);
                        itemView.setLayoutParams(params);
                        itemView.findViewById(R.id.watchMore).setVisibility(View.VISIBLE);
                        this.photoImage.setImageResource(R.drawable.watch_more);
                        itemView.findViewById(R.id.labelNew).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.imdbRating).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.upData).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelMovie).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelTickets).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.imagePhoto2).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.nameProgram).setVisibility(View.INVISIBLE);
                        // Both paths set the card height because a reused view can move between a
                        // "more" tile and an ordinary poster.
                        ViewGroup.MarginLayoutParams moreParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                        moreParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.rowHeightRatio);
                        itemView.setLayoutParams(moreParams);
                    } else {
                        programName.setText(item.thatTitle1);
                        itemView.findViewById(R.id.watchMore).setVisibility(View.INVISIBLE);
                        // Poster loaded through AuthorizedCardBinder.loadPortrait for ordinary
                        // items.
                        AuthorizedCardBinder.loadPortrait(activity, item, this.photoImage);
                        itemView.findViewById(R.id.labelNew).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.imdbRating).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.upData).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.labelMovie).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.labelTickets).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.imagePhoto2).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.nameProgram).setVisibility(View.VISIBLE);
                        ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                        params.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.itemHeightRatio);
                        itemView.setLayoutParams(params);
                    }
                    // Unlike the "13"/"19" group, both paths here go on to bindProductViews.
                    TextView imdbLabel = itemView.findViewById(R.id.imdbRating);
                    ImageView newLabel = itemView.findViewById(R.id.labelNew);
                    ImageView movieLabel = itemView.findViewById(R.id.labelMovie);
                    ImageView ticketsLabel = itemView.findViewById(R.id.labelTickets);
                    TextView upDataLabel = itemView.findViewById(R.id.upData);
                    AppUtils.bindProductViews(adapter.activity, item, adapter.filterTagImage, adapter.filterProductId, imdbLabel, newLabel, movieLabel, ticketsLabel, upDataLabel);
                    break;
                }
                case "26": {
                    // The label views are looked up once before the branch, because both paths and
                    // bindProductViews use them.
                    TextView imdbLabel = itemView.findViewById(R.id.imdbRating);
                    ImageView newLabel = itemView.findViewById(R.id.labelNew);
                    ImageView movieLabel = itemView.findViewById(R.id.labelMovie);
                    ImageView ticketsLabel = itemView.findViewById(R.id.labelTickets);
                    TextView upDataLabel = itemView.findViewById(R.id.upData);
                    // "More" tile: same colour rule by page category as the "13"/"19" group.
                    if (item.thatType.contains("_more")) {
                        programName.setText("");
                        TextView watchMoreText = itemView.findViewById(R.id.watchMore);
                        if (page.categoryId.equals("8")) {
                            watchMoreText.setTextColor(Color.rgb(255, 225, 148));
                        } else {
                            watchMoreText.setTextColor(Color.rgb(80, 227, 194));
                        }
                        itemView.findViewById(R.id.watchMore).setVisibility(View.VISIBLE);
                        this.photoImage.setImageResource(R.drawable.watch_more);
                        newLabel.setVisibility(View.INVISIBLE);
                        imdbLabel.setVisibility(View.INVISIBLE);
                        upDataLabel.setVisibility(View.INVISIBLE);
                        movieLabel.setVisibility(View.INVISIBLE);
                        ticketsLabel.setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.imagePhoto2).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.nameProgram).setVisibility(View.INVISIBLE);
                    } else {
                        com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).placeholder(2131231001)
                                .into(this.photoImage);
                        programName.setText(item.thatTitle1);
                        CardAdapter3.setOwnedBadgeForItem(item, (ImageView) itemView.findViewById(R.id.parentalLockMaskImageView));
                        itemView.findViewById(R.id.watchMore).setVisibility(View.INVISIBLE);
                        newLabel.setVisibility(View.VISIBLE);
                        imdbLabel.setVisibility(View.VISIBLE);
                        upDataLabel.setVisibility(View.VISIBLE);
                        movieLabel.setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.imagePhoto2).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.nameProgram).setVisibility(View.VISIBLE);
                        // Only subscribed menu items count, and each one overwrites the tickets
                        // visibility, so the last subscribed item decides. With no subscribed
                        // items the visibility is left unchanged.
                        for (RemindItem menuItem : LeftMenuController.menuItems) {
                            if (menuItem.subscribed) {
                                ProductInfo2 element = item.element;
                                if (element != null && element.getTagImageId_RD() != null) {
                                    // Since subscribed is already true here, the test reduces to
                                    // vipProduct not being "1" and the RD tag equalling
                                    // "tag_apl_label_ticket_2". For example, vipProduct "0" with
                                    // that tag shows the badge, while vipProduct "1" hides it.
                                    if (!("1".equals(menuItem.vipProduct) && menuItem.subscribed) && item.element.getTagImageId_RD().equals("tag_apl_label_ticket_2")) {
                                        ticketsLabel.setVisibility(View.VISIBLE);
                                        continue;
                                    }
                                    ticketsLabel.setVisibility(View.INVISIBLE);
                                    continue;
                                }
                                // An item with no element or no RD tag shows the tickets badge.
                                ticketsLabel.setVisibility(View.VISIBLE);
                            }
                        }
                        itemView.findViewById(R.id.nameProgram).setVisibility(View.VISIBLE);
                    }
                    // Runs for both "more" tiles and ordinary items of this type, after the
                    // visibility changes above.
                    AppUtils.bindProductViews(adapter.activity, item, adapter.filterTagImage, adapter.filterProductId, imdbLabel, newLabel, movieLabel, ticketsLabel, upDataLabel);
                    break;
                }
                case "29":
                case "2901": {
                    // item.element must be non-null here, because getTagImageId is called on it
                    // without a check.
                    TextView tagView = itemView.findViewById(R.id.tagImageId);
                    if (item.element.getTagImageId() != null && !item.element.getTagImageId().isEmpty()) {
                        tagView.setText(item.element.getTagImageId());
                        String categoryStyle = item.categoryStyle;
                        // categoryStyle "1" gives RGB 225/225/148 text on border1, and "2" gives
                        // 80/227/196 on border2. Any other value keeps the tag's previous colours.
                        if (categoryStyle != null && !categoryStyle.equals("") && item.categoryStyle.equals("1")) {
                            tagView.setTextColor(Color.rgb(225, 225, 148));
                            tagView.setBackgroundResource(R.drawable.textview_border1);
                        } else {
                            String categoryStyle2 = item.categoryStyle;
                            if (categoryStyle2 != null && !categoryStyle2.equals("") && item.categoryStyle.equals("2")) {
                                tagView.setTextColor(Color.rgb(80, 227, 196));
                                tagView.setBackgroundResource(R.drawable.textview_border2);
                            }
                        }
                    }
                    String subTitle = item.thatSubTitle;
                    // A null subtitle leaves the program name text unchanged.
                    if (subTitle != null) {
                        programName.setText(subTitle);
                    }
                    // Looks up imagePhoto again and stores it in the field, so the poster is
                    // loaded into that view.
                    this.photoImage = (ImageView) itemView.findViewById(R.id.imagePhoto);
                    com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).placeholder(2131231000)
                            .into(this.photoImage);
                    break;
                }
                // Channel card. The title is set first, then a "more" tile hides it and clears the
                // image to transparent.
                case "35": {
                    nameText.setText(item.thatTitle1);
                    if (item.thatType.contains("_more")) {
                        nameText.setVisibility(View.INVISIBLE);
                        this.photoImage.setVisibility(View.VISIBLE);
                        this.photoImage.setImageResource(android.R.color.transparent);
                        itemView.findViewById(R.id.watchMore).setVisibility(View.VISIBLE);
                        break;
                    }
                    // Ordinary items get their poster from ChannelPosterLoader, and the name,
                    // image and watch-more visibility are all reset.
                    ChannelPosterLoader.load(activity, item, this.photoImage);
                    nameText.setVisibility(View.VISIBLE);
                    this.photoImage.setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.watchMore).setVisibility(View.INVISIBLE);
                    break;
                }
                case "37":
                    // Nothing is bound when the section data is missing or has no elements.
                    if (cardData != null && !cardData.getElements().isEmpty()) {
                        // Position 0 shows the section subtitle, the rest show the element titles
                        ((TextView) itemView.findViewById(R.id.type37Textview))
                                .setText(cardPosition == 0 ? cardData.getSubTitle()
                                        : cardData.getElements().get(cardPosition - 1).getTitle());
                        // The click listener receives this card's position.
                        itemView.setOnClickListener(new PositionClickListener(this, cardPosition, 1));
                    }
                    break;
                // Banner area plus a trending area. The banner list is filtered per user before
                // display.
                case "207": {
                    if (cardData != null && !cardData.getElements().isEmpty()) {
                        ImageView bannerImage = itemView.findViewById(R.id.fifa_ad_imageView);
                        ArrayList<ProductInfo2> filteredList = new ArrayList<>();
                        for (int index = 0; index < cardData.getElements().size(); index++) {
                            boolean isPro = false;
                            // isPro becomes true only when the user is logged in and at least one
                            // menu item has vipProduct "1" and is subscribed.
                            if (HamiApi.isLoggedIn(activity)) {
                                for (RemindItem menuItem : LeftMenuController.menuItems) {
                                    if ("1".equals(menuItem.vipProduct) && menuItem.subscribed) {
                                        isPro = true;
                                    }
                                }
                            }
                            // applyUser "1" is shown to everyone, "2" only to users without the pro flag
                            String applyUser = cardData.getElements().get(index).getApplyUser();
                            // && binds tighter than ||. For elements with applyUser "1", "2" and
                            // "3", a user who is not pro keeps the first two, and a pro user keeps
                            // only the first.
                            if (applyUser.equals("1") || applyUser.equals("2") && !isPro) {
                                filteredList.add(cardData.getElements().get(index));
                            }
                        }
                        // The banner view is made visible and its listeners attached only when at
                        // least one element passes the filter.
                        if (!filteredList.isEmpty()) {
                            bannerImage.setVisibility(View.VISIBLE);
                            // Focus and key listeners get index 0 for the banner area. The
                            // trending area below uses index 1.
                            itemView.findViewById(R.id.type207_relativeLayout)
                                    .setOnFocusChangeListener(new CardAreaFocusListener(this, 0));
                            itemView.findViewById(R.id.type207_relativeLayout)
                                    .setOnKeyListener(new CardKeyListener(this, 0));
                            // One-element arrays act as shared mutable counters. The same array
                            // objects go to BannerRotator and ClickActionListener, so a value
                            // written by one is seen by the other.
                            int[] index = {0};
                            int[] childCurrentIndex = {0};
                            // A single banner is loaded once with 8-pixel rounded corners. Two or
                            // more are handed to a BannerRotator posted on the card view.
                            if (filteredList.size() == 1) {
                                String imageUrl = ApiRequests.getImageUrl(filteredList.get(0).getImageId());
                                com.bumptech.glide.Glide.with(activity)
                                        .load(imageUrl)
                                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
                                        .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))
                                        .placeholder(2131231000)
                                        .into(bannerImage);
                            } else {
                                itemView.post(new BannerRotator(this, index, filteredList, childCurrentIndex, bannerImage));
                            }
                            // The click listener receives the filtered list and the shared current
                            // index.
                            itemView.findViewById(R.id.type207_relativeLayout)
                                    .setOnClickListener(new ClickActionListener(2, this, filteredList, childCurrentIndex));
                        }
                    }
                    // The trending area is wired only when the page has subtitle text. An empty
                    // subtitle still triggers the load, with empty parameters.
                    if (page.subTitleText != null) {
                        itemView.findViewById(R.id.type38_relativeLayout)
                                .setOnFocusChangeListener(new CardAreaFocusListener(this, 1));
                        itemView.findViewById(R.id.type38_relativeLayout)
                                .setOnKeyListener(new CardKeyListener(this, 1));
                        itemView.findViewById(R.id.type38_relativeLayout)
                                .setOnClickListener(new ViewClickListener(this, 8));
                        String groupName;
                        String trendingKeyword;
                        String limitN;
                        if (!page.subTitleText.isEmpty()) {
                            // A "?" is prepended so Uri treats the text as a query string. For
                            // example, "group_name=a&limit_n=10" yields "10" for limit_n. A key
                            // that is missing returns null.
                            Uri uri = Uri.parse("?" + page.subTitleText);
                            groupName = uri.getQueryParameter("group_name");
                            trendingKeyword = uri.getQueryParameter("trending_keyword");
                            limitN = uri.getQueryParameter("limit_n");
                        } else {
                            limitN = "";
                            trendingKeyword = "";
                            groupName = "";
                        }
                        // The trending list is requested on every bind of this card, and
                        // TrendingResultHandler receives the result.
                        HamiApi.loadTrendingList(activity, groupName, trendingKeyword, limitN,
                                new TrendingResultHandler(this));
                    }
                    break;
                }
                case "702": {
                    // Hot-point card: ranking, program name, tag and date.
                    TextView rankingText = itemView.findViewById(R.id.hot_point_ranking_textview);
                    TextView programNameView = itemView.findViewById(R.id.hot_point_progname_textview);
                    TextView tagText = itemView.findViewById(R.id.hot_point_tag_textview);
                    TextView dateText = itemView.findViewById(R.id.hot_point_date_textview);
                    rankingText.setText(item.element.getDescription());
                    // Reads the first entry of programInfo, so the list must be non-empty.
                    programNameView.setText(item.element.getProgramInfo().get(0).getProgramName());
                    // Semicolons in the tag become spaces, so "a;b" shows as "a b".
                    tagText.setText(item.element.getProgramInfo().get(0).getHotTag().replace(";", " "));
                    dateText.setText(item.element.getProgramInfo().get(0).getHotDate());
                    break;
                }
                case "1002": {
                    // Schedule card: favorite heart, poster, today's time, subtitle and the 4K and
                    // free labels, each label shown or hidden.
                    ImageView heart = itemView.findViewById(R.id.imageHeart);
                    if (item.isFavorite) {
                        heart.setVisibility(View.VISIBLE);
                    } else {
                        heart.setVisibility(View.INVISIBLE);
                    }
                    com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).placeholder(2131231000).into(this.photoImage);
                    // With a null todayTime the time text is left unchanged.
                    if (item.todayTime != null) {
                        ((TextView) itemView.findViewById(R.id.timePeriod)).setText(item.todayTime);
                    }
                    programName.setText(item.thatSubTitle);
                    if (item.is4k) {
                        itemView.findViewById(R.id.label4K).setVisibility(View.VISIBLE);
                    } else {
                        itemView.findViewById(R.id.label4K).setVisibility(View.INVISIBLE);
                    }
                    if (item.isFree) {
                        itemView.findViewById(R.id.labelFree).setVisibility(View.VISIBLE);
                    } else {
                        itemView.findViewById(R.id.labelFree).setVisibility(View.INVISIBLE);
                    }
                    break;
                }
                case "1004":
                case "10041":
                    // Wide card: WideCardBinder fills it and receives the adapter, position and
                    // recycler view.
                    WideCardBinder.bind(adapter.activity, item, this.itemView, adapter, cardPosition, adapter.recyclerView);
                    break;
                case "1902": {
                    // "More" tile for the ranking card. The colour rule is the same as in the
                    // "13"/"19" group.
                    if (item.thatType.contains("_more")) {
                        if (cardType.equals("1902")) {
                            TextView watchMoreText = itemView.findViewById(R.id.watchMore);
                            if (page.categoryId.equals("8")) {
                                watchMoreText.setTextColor(Color.rgb(255, 225, 148));
                            } else {
                                watchMoreText.setTextColor(Color.rgb(80, 227, 194));
                            }
                        }
                        itemView.findViewById(R.id.watchMore).setVisibility(View.VISIBLE);
                        this.photoImage.setImageResource(R.drawable.watch_more);
                        itemView.findViewById(R.id.labelNew).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.imdbRating).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.upData).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelMovie).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelTickets).setVisibility(View.INVISIBLE);
                    } else {
                        if (cardType.equals("1902")) {
                            // The poster comes from RankingPosterLoader and the owned badge from
                            // CardAdapter3.
                            RankingPosterLoader.load(activity, item, this.photoImage);
                            CardAdapter3.setOwnedBadgeForItem(item, (ImageView) itemView.findViewById(R.id.parentalLockMaskImageView));
                        }
                        itemView.findViewById(R.id.watchMore).setVisibility(View.INVISIBLE);
                        itemView.findViewById(R.id.labelNew).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.imdbRating).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.upData).setVisibility(View.VISIBLE);
                        itemView.findViewById(R.id.labelMovie).setVisibility(View.VISIBLE);
                    }
                    if ("1902".equals(cardType)) {
                        // Ranks beyond the icon table reuse the last icon
                        int rank = item.pos;
                        int[] rankIcons = adapter.topRankIconsUnfocused;
                        // For example, with 10 icons, pos 3 uses index 3 and pos 12 uses index 9.
                        int iconIndex = rank >= rankIcons.length ? rankIcons.length - 1 : rank;
                        ((ImageView) itemView.findViewById(R.id.imageRanking)).setImageResource(adapter.topRankIconsUnfocused[iconIndex]);
                    }
                    TextView imdbLabel = itemView.findViewById(R.id.imdbRating);
                    ImageView newLabel = itemView.findViewById(R.id.labelNew);
                    ImageView movieLabel = itemView.findViewById(R.id.labelMovie);
                    ImageView ticketsLabel = itemView.findViewById(R.id.labelTickets);
                    TextView upDataLabel = itemView.findViewById(R.id.upData);
                    // Runs for both "more" tiles and ranked items.
                    AppUtils.bindProductViews(adapter.activity, item, adapter.filterTagImage, adapter.filterProductId, imdbLabel, newLabel, movieLabel, ticketsLabel, upDataLabel);
                    break;
                }
                case "2701":
                    // Position 0 gets the filter background and every other position the oval one.
                    // Both are set each bind because views are reused.
                    if (cardPosition == 0) {
                        itemView.setBackgroundResource(R.drawable.back_2701_filter_unfocused);
                        break;
                    }
                    itemView.setBackgroundResource(R.drawable.back_2701_oval_unfocused);
                    break;
                case "11":
                case "18": {
                    // The field now points at imageChannel, so the poster load at the end of this
                    // branch goes there, while the thumbnail goes to imagePhoto.
                    this.photoImage = (ImageView) itemView.findViewById(R.id.imageChannel);
                    programName.setText(item.thatSubTitle);
                    if (item.lengthTime != null) {
                        TextView timePeriod = itemView.findViewById(R.id.timePeriod);
                        timePeriod.setText(item.lengthTime);
                        timePeriod.setVisibility(View.VISIBLE);
                    }
                    // The thumbnail is loaded only when the layout has imagePhoto and the item has
                    // a non-empty thumbnail URL.
                    ImageView thumbnailImage = itemView.findViewById(R.id.imagePhoto);
                    if (thumbnailImage != null) {
                        String thumbnailUrl = item.thatThumbnailImageUrl;
                        if (thumbnailUrl != null && !thumbnailUrl.equals("")) {
                            com.bumptech.glide.Glide.with(activity).load(item.thatThumbnailImageUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231000)
                                    .into(thumbnailImage);
                        }
                    }
                    if (item.lengthTime != null) {
                        TextView timePeriod = itemView.findViewById(R.id.timePeriod);
                        timePeriod.setText(item.lengthTime);
                        timePeriod.setVisibility(View.VISIBLE);
                    }
                    // Loads thatUrl into the channel image, which the field was switched to above.
                    com.bumptech.glide.Glide.with(activity).load(item.thatUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().placeholder(2131231000).into(this.photoImage);
                    break;
                }
                case "4":
                case "10":
                case "32":
                case "1001": {
                    // Channel-row cards: 4K and free labels, duration and subtitle, plus program
                    // icons for type "1001".
                    if (item.is4k) {
                        itemView.findViewById(R.id.label4K).setVisibility(View.VISIBLE);
                    } else {
                        itemView.findViewById(R.id.label4K).setVisibility(View.INVISIBLE);
                    }
                    if (item.isFree) {
                        itemView.findViewById(R.id.labelFree).setVisibility(View.VISIBLE);
                    } else {
                        itemView.findViewById(R.id.labelFree).setVisibility(View.INVISIBLE);
                    }
                    if (item.lengthTime != null) {
                        TextView timePeriod = itemView.findViewById(R.id.timePeriod);
                        timePeriod.setText(item.lengthTime);
                        timePeriod.setVisibility(View.VISIBLE);
                    }
                    String subTitle = item.thatSubTitle;
                    if (subTitle != null) {
                        programName.setText(subTitle);
                    }
                    if (cardType.equals("1001")) {
                        // Program icons are sorted in one pass. The live icon name, read from a
                        // string resource, only sets hasLiveIcon, and empty names are dropped. For
                        // example, [live, "", "hd"] gives hasLiveIcon true and the list ["hd"].
                        ArrayList<String> iconImages = new ArrayList<>();
                        String liveIconName = activity.getResources().getString(R.string.liveIcon_name);
                        Program programInfo = item.currentProgram;
                        boolean hasLiveIcon = false;
                        if (programInfo != null && programInfo.getProgramIcons() != null) {
                            Iterator<ProgramIcon> iterator = item.currentProgram.getProgramIcons().iterator();
                            while (iterator.hasNext()) {
                                String img = iterator.next().getImg();
                                if (liveIconName.equals(img)) {
                                    hasLiveIcon = true;
                                    continue;
                                }
                                if (!"".equals(img)) {
                                    iconImages.add(img);
                                }
                            }
                        }
                        ImageView liveIcon = itemView.findViewById(R.id.liveIcon);
                        // The live icon is raised above its siblings and loaded from the URL built
                        // for the live icon name. Otherwise it is hidden.
                        if (hasLiveIcon) {
                            liveIcon.setTranslationZ(100.0F);
                            liveIcon.setVisibility(View.VISIBLE);
                            String liveIconUrl = ApiRequests.getImageUrl(liveIconName);
                            com.bumptech.glide.Glide.with(activity).load(liveIconUrl).signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)).centerCrop().into(liveIcon);
                        } else {
                            liveIcon.setVisibility(View.INVISIBLE);
                        }
                        for (String iconImage : iconImages) {
                            // Each icon is added in its own try, so one failure does not stop the
                            // icons after it.
                            try {
                                ProgramIconBinder.addIcon(itemView, iconImage);
                            } catch (Exception e) {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        }
                    }
                    // All four types in this group finish by passing the channel and photo views
                    // to ChannelPosterLoader.bindChannelRow.
                    ChannelPosterLoader.bindChannelRow(activity, item, itemView.findViewById(R.id.imageChannel), itemView.findViewById(R.id.imagePhoto), recyclerView);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }
}
