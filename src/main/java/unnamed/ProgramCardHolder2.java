/*
 * Fills a program card's views from a ContentBean, choosing views by its thatActionType string.
 * bindProgram sets the tag and margins, then the type-specific details. For "2" that is a detail
 * row with description, year, subtitle, content level, badges and either a text rating or stars.
 * For "3" it is a live icon when now is inside the first program's time span. It then starts two
 * bitmap loads. bindTitle and bindSchedule fill the title and the date/time row, applyGradient
 * colours text, and hideAll hides one of two view groups.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.Date;

/**
 * Binds {@link ContentBean} data to the views of a program card.
 */
public final class ProgramCardHolder2 {

    // ── Context ─────────────────────────────────────────────────────
    public BaseActivity context;
    /**
     * Root of the card layout; the dot views are looked up in it each time they are used.
     */
    public ViewGroup    rootView;
    /**
     * Supplies vodInfo for the rent-style colour check repeated throughout bindProgram.
     */
    public HomePageController pageController;

    // ── Shared views ────────────────────────────────────────────────
    public CardView cardView;
    public VideoView previewVideo;
    public TextView titleText;
    public TextView  tagText;
    public TextView  headerText;

    // ── Subtitle + date/time ────────────────────────────────────────
    public TextView  subtitleText;
    public TextView  dateText;
    public TextView  timeText;

    // ── Thumbnail + info row + badges ───────────────────────────────
    public ImageView thumbnailImage;
    public ImageView placeholderImage;
    public View      infoRow;
    public ImageView liveIcon;
    public ImageView rentIcon;

    // ── Details ─────────────────────────────────────────────────────
    public ConstraintLayout cardContainer;
    public View      topDivider;
    public View      bottomDivider;
    public TextView descriptionText;
    public TextView  episodeLabel;
    public TextView  genreText;
    public TextView  castText;
    public TextView  levelText;
    public TextView ratingText;
    /**
     * Five star images, filled left to right from the score in bindProgram.
     */
    public ImageView starOne, starTwo, starThree, starFour, starFive;
    public ImageView dot3Badge;
    public ImageView hollywoodBadge;

    /**
     * Sets a two-colour linear gradient on tv's paint, sized from timeText's current text bounds
     * whatever tv is. timeText should therefore hold its final text before the call. Types 1 and 3
     * use one colour pair and type 2 another, and any other type leaves the paint unchanged.
     */
    public final void applyGradient(TextView tv, int type){
        Rect bounds = new Rect();
        timeText.getPaint().getTextBounds(timeText.getText().toString(), 0, timeText.getText().length(), bounds);
        // The measured width and height become the gradient's end point, so the colour runs along
        // the diagonal of the text box, and CLAMP repeats the end colours past it.
        float width = bounds.width();
        float height = bounds.height();
        switch (type)
        {
            case 1:
            {
                Shader shader = new LinearGradient(0, 0, width, height, new int[]{
                        Color.parseColor("#ff2006"),
                        Color.parseColor("#f427c2")
                }, new float[]{0, 1}, Shader.TileMode.CLAMP);
                tv.getPaint().setShader(shader);
                break;
            }
            case 2:
            {
                Shader shader = new LinearGradient(0, 0, width, height, new int[]{
                        Color.parseColor("#8e8eff"),
                        Color.parseColor("#31d9ff")
                }, new float[]{0, 1}, Shader.TileMode.CLAMP);
                tv.getPaint().setShader(shader);
                break;
            }

            case 3:
            {
                Shader shader = new LinearGradient(0, 0, width, height, new int[]{
                        Color.parseColor("#ff2006"),
                        Color.parseColor("#f427c2")}
                , new float[]{0, 1}, Shader.TileMode.CLAMP);
                tv.getPaint().setShader(shader);
                break;
            }
            default:
                break;
        }
    }

    /**
     * INVISIBLE keeps each view's layout space. Type "2" hides the header, title, subtitle, date,
     * time and icons. Any other type hides the detail row: description, labels, badges, stars,
     * rating and the four dots. A null actionType throws.
     */
    public final void hideAll(String actionType) {
        if (actionType.equals("2")) {
            this.headerText.setVisibility(View.INVISIBLE);
            this.titleText.setVisibility(View.INVISIBLE);
            this.subtitleText.setVisibility(View.INVISIBLE);
            this.dateText.setVisibility(View.INVISIBLE);
            this.timeText.setVisibility(View.INVISIBLE);
            this.liveIcon.setVisibility(View.INVISIBLE);
            this.rentIcon.setVisibility(View.INVISIBLE);
        }
        else {
            this.infoRow.setVisibility(View.INVISIBLE);
            this.descriptionText.setVisibility(View.INVISIBLE);
            this.episodeLabel.setVisibility(View.INVISIBLE);
            this.genreText.setVisibility(View.INVISIBLE);
            this.castText.setVisibility(View.INVISIBLE);

            this.levelText.setVisibility(View.INVISIBLE);
            this.dot3Badge.setVisibility(View.INVISIBLE);
            this.hollywoodBadge.setVisibility(View.INVISIBLE);
            ImageView[] stars = {this.starOne, this.starTwo, this.starThree, this.starFour, this.starFive};
            for (int i = 0; i < 5; ++i) stars[i].setVisibility(View.INVISIBLE);
            this.ratingText.setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.dot1).setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.dot2).setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.dot3).setVisibility(View.INVISIBLE);
            this.rootView.findViewById(R.id.dot4).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * thatActionType and categoryStyle must be non-null, since equals is called on them directly.
     */
    public final void bindProgram(ContentBean bean)
    {
        BaseActivity context = this.context;
        HomePageController pageController = this.pageController;

        // tagImageId is shown as text. A non-empty tag gets rent colours when categoryStyle is "1"
        // and vodInfo is a single-view product, and the default colours otherwise. A null or empty
        // tag only loses its background.
        tagText.setText(bean.tagImageId);
        String score = bean.score;
        String tag = bean.tagImageId;
        if (tag != null && tag.length() > 0) {
            if ((bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo))) {
                tagText.setTextColor(Color.rgb(255, 225, 148));
                tagText.setBackgroundResource(R.drawable.back_tag_rent);
            } else {
                tagText.setTextColor(Color.rgb(80, 227, 194));
                tagText.setBackgroundResource(R.drawable.back_tag_not_rent);
            }
        } else {
            tagText.setBackground(null);
        }
        // Margins scale with screen width, so a ratio r on a 1080 px wide display gives (int)(1080
        // * r) pixels. Types "2" and "3" use the alternative tag ratio.
        RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) tagText.getLayoutParams();
        if (bean.thatActionType.equals("2") || bean.thatActionType.equals("3")) {
            tagLayoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.tagMarginRatioAlt);
        }
        else {
            tagLayoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.tagMarginRatioDefault);
        }
        tagText.setLayoutParams(tagLayoutParams);

        // Types "1", "4" and "6" only move the title down. "2" fills the detail row, "3" checks
        // for a live program, and any other type skips straight to the images.
        if ((bean.thatActionType.equals("1")) || (bean.thatActionType.equals("4")) || (bean.thatActionType.equals("6"))) {
            ConstraintLayout.LayoutParams titleLayoutParams = (ConstraintLayout.LayoutParams) titleText.getLayoutParams();
            titleLayoutParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.titleMarginRatio);
            titleText.setLayoutParams(titleLayoutParams);
        } else if (bean.thatActionType.equals("2")) {
            // Type "2" puts the English product name into the description.
            String descStr = bean.productNameEn;
            this.descriptionText.setText(descStr);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.descriptionText.getLayoutParams();

            // An empty or null name collapses the description to height 0 without changing its
            // visibility.
            if ((descStr != null) && (!descStr.equals(""))) {
                layoutParams.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.descriptionHeightRatio);
                this.descriptionText.setVisibility(View.VISIBLE);
            } else {
                layoutParams.height = 0;
            }
            this.descriptionText.setLayoutParams(layoutParams);

            // Year and subtitle are shown only when present. Otherwise those views keep whatever
            // text and visibility they already had.
            if (bean.publishYear != null) {
                castText.setText(bean.publishYear);
                castText.setVisibility(View.VISIBLE);
            }

            // The episode label gets its text but stays invisible here.
            episodeLabel.setVisibility(View.INVISIBLE);
            episodeLabel.setText(bean.thatTitle1);
            // deferred layout update
            new Handler().postDelayed(new CardDelayedTask(this, 1), 10L);

            if (bean.thatSubTitle != null) {
                this.genreText.setText(bean.thatSubTitle);
                this.genreText.setVisibility(View.VISIBLE);
            }
            // deferred layout update
            new Handler().postDelayed(new CardDelayedTask(this, 2), 10L);

            // All four dots start GONE, taking no space. dot2, dot3 and dot4 come back below only
            // when the level, 4K badge or rating applies; dot1 stays hidden.
            this.rootView.findViewById(R.id.dot1).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.dot2).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.dot3).setVisibility(View.GONE);
            this.rootView.findViewById(R.id.dot4).setVisibility(View.GONE);

            // bean.rating is read as a content rating level from 0 to 6. Null or non-numeric text
            // lands in the catch, and an out-of-range number leaves the level untouched.
            try {
                int level = Integer.parseInt(bean.rating);
                if (level >= 0 && level < 7) {
                    // levelNames must cover indexes 0 to 6. An empty name hides the level text and
                    // leaves dot2 hidden.
                    String levelName = Dimens.levelNames[level];
                    if (levelName != null && levelName.length() > 0) {
                        levelText.setText(levelName);
                        levelText.setVisibility(View.VISIBLE);
                        this.rootView.findViewById(R.id.dot2).setVisibility(View.VISIBLE);
                    } else {
                        levelText.setVisibility(View.INVISIBLE);
                    }
                }
            } catch (Exception e) {
                HamiVideoPlayer player = HamiApi.player;
            }

            // The 4K badge and its dot are shown or removed together, following bean.is4k.
            boolean is4K = bean.is4k;
            if (is4K) {
                this.rootView.findViewById(R.id.dot3).setVisibility(View.VISIBLE);
                this.dot3Badge.setVisibility(View.VISIBLE);
            } else {
                this.rootView.findViewById(R.id.dot3).setVisibility(View.GONE);
                this.dot3Badge.setVisibility(View.GONE);
            }

            // The badge and dot6 appear only when a product exists and its isHollywood is exactly
            // "1". A null product or any other value removes both.
            boolean showHollywood = false;
            Product product = bean.product;

            if (product != null) {
                String isHollywood = product.isHollywood;
                if ("1".equals(isHollywood)) {
                    showHollywood = true;
                }
            }
            if (showHollywood) {
                this.rootView.findViewById(R.id.dot6).setVisibility(View.VISIBLE);
                this.hollywoodBadge.setVisibility(View.VISIBLE);
            } else {
                this.rootView.findViewById(R.id.dot6).setVisibility(View.GONE);
                this.hollywoodBadge.setVisibility(View.GONE);
            }

            // Stars and dot4 are all removed first, so only the branch below decides which rating
            // view shows.
            ImageView[] stars = {this.starOne, this.starTwo, this.starThree, this.starFour, this.starFive};
            View dot4 = this.rootView.findViewById(R.id.dot4);
            dot4.setVisibility(View.GONE);

            for (int idx = 0; idx < 5; ++idx) {
                ImageView star = stars[idx];
                star.setVisibility(View.GONE);
            }

            // A non-empty imdbRating wins: the rating label followed by the value, with the stars
            // left hidden. Otherwise a score that is not null, empty, "0" or "0.0" shows all five
            // stars and the score in parentheses, e.g. " (3.5)".
            String imdbRating = bean.imdbRating;
            if ((imdbRating != null) && (!imdbRating.equals(""))) {
                this.ratingText.setVisibility(View.VISIBLE);
                dot4 = this.rootView.findViewById(R.id.dot4);
                dot4.setVisibility(View.VISIBLE);
                TextView ratingView = this.ratingText;
                String ratingLabel = "評分";

                String ratingValue = bean.imdbRating;
                StringBuilder ratingBuilder = new StringBuilder();
                ratingBuilder.append(ratingLabel);
                ratingBuilder.append(ratingValue);
                ratingView.setText(ratingBuilder.toString());
                // Rating text uses the same rent-or-default colour rule as the tag.
                if ((bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo))) {
                    this.ratingText.setTextColor(Color.rgb(255, 225, 148));
                } else {
                    this.ratingText.setTextColor(Color.rgb(80, 227, 194));
                }
            } else if ((score != null) && (!score.equals("")) && !score.equals("0") && !score.equals("0.0")) {
                dot4 = this.rootView.findViewById(R.id.dot4);
                dot4.setVisibility(View.VISIBLE);

                for (int idx = 0; idx < 5; ++idx) {
                    ImageView star = stars[idx];
                    star.setVisibility(View.VISIBLE);
                }
                TextView ratingView = this.ratingText;
                String scoreValue = bean.score;
                StringBuilder scoreBuilder = new StringBuilder();
                scoreBuilder.append(" (");
                scoreBuilder.append(scoreValue);
                scoreBuilder.append(")");
                ratingView.setText(scoreBuilder.toString());
                if ((bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo))) {
                    this.ratingText.setTextColor(Color.rgb(255, 225, 148));
                } else {
                    this.ratingText.setTextColor(Color.rgb(80, 227, 194));
                }
                try {
                    // 3.5 gives fullStars 3 and halfStar round(0.5 * 100) / 10 = 5, so three full,
                    // one half and one empty star. 3.04 gives round(4.0) / 10 = 0, so no half
                    // star; the fraction must reach about 0.095. Non-numeric text goes to the
                    // catch with the stars as already set.
                    float starFloat = Float.parseFloat(score);
                    int fullStars = (int) starFloat;
                    int halfStar = Math.round((starFloat - fullStars) * 100) / 10;

                    // Every star is reset to empty first, so a whole part outside 1 to 5, such as
                    // 0.5 or 7.2, leaves all five empty.
                    for (int idx = 0; idx < 5; ++idx) {
                        boolean rentStyle = (bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo));
                        ImageView star = stars[idx];
                        if (rentStyle) {
                            star.setImageResource(R.drawable.star_rent_empty);
                        } else {
                            star.setImageResource(R.drawable.star_empty);
                        }
                    }

                    if ((fullStars > 0) && (fullStars <= 5)) {
                        // 填滿星星
                        for (int idx = 0; idx < fullStars; ++idx) {
                            boolean rentStyle = (bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo));
                            ImageView star = stars[idx];
                            if (rentStyle) {
                                star.setImageResource(R.drawable.star_rent_full);
                            } else {
                                star.setImageResource(R.drawable.star_full);
                            }
                        }
                        // 填半星
                        if (halfStar > 0) {
                            boolean halfRentStyle = (bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo));
                            ImageView halfStarView = stars[fullStars];
                            if (halfRentStyle) {
                                halfStarView.setImageResource(R.drawable.star_rent_half);
                            } else {
                                halfStarView.setImageResource(R.drawable.star_half);
                            }

                            // 填空星
                            for (int idx = fullStars + 1; idx < 5; ++idx) {
                                boolean rentStyle = (bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo));
                                ImageView star = stars[idx];
                                if (rentStyle) {
                                    star.setImageResource(R.drawable.star_rent_empty);
                                } else {
                                    star.setImageResource(R.drawable.star_empty);
                                }
                            }
                        } else {
                            // 填空星
                            for (int idx = fullStars; idx < 5; ++idx) {
                                boolean rentStyle = (bean.categoryStyle.equals("1")) && (AppUtils.isSingleViewProduct(pageController.vodInfo));
                                ImageView star = stars[idx];
                                if (rentStyle) {
                                    star.setImageResource(R.drawable.star_rent_empty);
                                } else {
                                    star.setImageResource(R.drawable.star_empty);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
            } else {
                // With neither rating, the text is cleared and the stars and dot4 are removed.
                this.rootView.findViewById(R.id.dot4).setVisibility(View.GONE);
                this.ratingText.setText("");
                this.starOne.setVisibility(View.GONE);
                this.starTwo.setVisibility(View.GONE);
                this.starThree.setVisibility(View.GONE);
                this.starFour.setVisibility(View.GONE);
                this.starFive.setVisibility(View.GONE);
            }
        } else if (bean.thatActionType.equals("3")) {
            // Start and end are Unix seconds from the first program, so 1000 becomes 1,000,000 ms.
            // A non-numeric time throws NumberFormatException out of this method. A missing
            // element or empty list leaves the live icon as it was.
            ProductInfo2 info = bean.element;
            if (info != null && info.getProgramInfo() != null
                    && info.getProgramInfo().size() != 0) {
                String startTime = info.getProgramInfo().get(0).getStartTime();
                String endTime = info.getProgramInfo().get(0).getEndTime();
                long startMillis = 1000L * Long.parseLong(startTime);
                long endMillis = 1000L * Long.parseLong(endTime);
                long now = System.currentTimeMillis();
                (new Date(startMillis)).toString();
                (new Date(endMillis)).toString();
                (new Date(now)).toString();
                // Both ends are inclusive. translationZ 100 raises the icon above its siblings.
                if ((now >= startMillis) && (now <= endMillis)) {
                    this.liveIcon.setTranslationZ(100.0F);
                    this.liveIcon.setVisibility(View.VISIBLE);
                } else {
                    this.liveIcon.setVisibility(View.GONE);
                }
            }
        }

        // The card and both images are hidden before the loads start. With a null thatUrl nothing
        // here shows them again.
        this.cardView.setVisibility(View.INVISIBLE);
        this.thumbnailImage.setVisibility(View.INVISIBLE);
        this.placeholderImage.setVisibility(View.INVISIBLE);
        String url = bean.thatUrl;
        if (url != null) {
            /* 小圖卡 */
            try {
                // Loads the same URL twice as a bitmap with different placeholder resources,
                // handing the results to ThumbnailLoadCallback with index 0 and 1. Exceptions from
                // building the requests are swallowed.
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap().load(url).placeholder(2131231001);
                request.into(new ThumbnailLoadCallback(this, 0));
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request1 = com.bumptech.glide.Glide.with(context).asBitmap().load(url).placeholder(2131231000);
                request1.into(new ThumbnailLoadCallback(this, 1));
            } catch (Exception e) {
                HamiVideoPlayer player = HamiApi.player;
            }
        }
    }

    /**
     * A null title keeps the previous text. The title is left invisible either way, and a
     * CardDelayedTask runs 10 ms later.
     */
    public final void bindTitle(ContentBean bean)
    {
        String title = bean.thatTitle1;
        if (title != null) {
            this.titleText.setText(title);
        }
        this.titleText.setVisibility(View.INVISIBLE);
        // deferred layout update
        new Handler().postDelayed(new CardDelayedTask(this, 0), 10L);

    }


    /**
     * Type "2" beans return at once. Otherwise the subtitle is filled, and the date/time row is
     * chosen by type. 1 shows the first program's start as now airing, 2 a replay marker, and 3 an
     * upcoming start. Any other type removes the dateTime views.
     */
    public final void bindSchedule(int type, ContentBean bean){
        BaseActivity baseActivity = this.context;
        if (bean.thatActionType.equals("2")) {
            return;
        }
        String subTitle = bean.thatSubTitle;
        if (subTitle != null) {
            this.subtitleText.setText(subTitle);
            this.subtitleText.setVisibility(View.VISIBLE);
        }
        // Texts and icons are cleared first, so each branch shows only what it sets itself.
        this.dateText.setText("");
        this.timeText.setText("");
        this.dateText.setVisibility(View.GONE);
        this.timeText.setVisibility(View.GONE);
        // These dateTime views are found through the activity, not rootView, and start visible.
        baseActivity.findViewById(R.id.dateTime).setVisibility(View.VISIBLE);
        baseActivity.findViewById(R.id.dateTime2).setVisibility(View.VISIBLE);
        this.liveIcon.setVisibility(View.GONE);
        this.rentIcon.setVisibility(View.GONE);
        ProductInfo2 info = bean.element;
        this.rentIcon.setVisibility(View.GONE);
        if (type != 1) {
            if (type == 2) {
                baseActivity.findViewById(R.id.dateTime).setVisibility(View.VISIBLE);
                baseActivity.findViewById(R.id.dateTime2).setVisibility(View.VISIBLE);
                String replayText;
                // The text is blank while AppUtils.isInBufferWindow holds for the element, and the
                // fixed replay label otherwise. It is set red and then given gradient 3.
                if (AppUtils.isInBufferWindow(bean.element)) {
                    replayText = "";
                } else {
                    replayText = "重播";
                }

                this.timeText.setText(replayText);
                this.dateText.setVisibility(View.GONE);
                this.timeText.setVisibility(View.VISIBLE);
                this.timeText.setTextColor(Color.RED);
                applyGradient(this.timeText, 3);
            } else if (type == 3) {
                // Seconds become milliseconds. Date's getters read the device's default time zone,
                // and getMonth is zero-based, hence the + 1.
                String startTime = info.getProgramInfo().get(0).getStartTime();
                long startMillis = 1000L * Long.parseLong(startTime);
                this.liveIcon.setVisibility(View.GONE);
                int month;
                int day;
                int hours;
                int minutes;

                month = (new Date(startMillis)).getMonth() + 1;
                day = (new Date(startMillis)).getDate();
                hours = (new Date(startMillis)).getHours();
                minutes = (new Date(startMillis)).getMinutes();
                // The date reads month, space, slash, day, e.g. "12 /25" for 25 December.
                this.dateText.setText(String.valueOf(month) + " /" + String.valueOf(day));
                String hourText = String.valueOf(hours);
                // Hours and minutes under 10 get a leading "0", so 9:05 becomes "09:05" before the
                // upcoming-start label.
                if (hours < 10) {
                    hourText = StringUtils.withPrefix(hours, "0");
                }

                String minuteText = String.valueOf(minutes);
                if (minutes < 10) {
                    minuteText = StringUtils.withPrefix(minutes, "0");
                }

                TextView timeView = this.timeText;
                StringBuilder timeBuilder;
                timeBuilder = new StringBuilder();
                timeBuilder.append(hourText);
                timeBuilder.append(":");
                timeBuilder.append(minuteText);
                timeBuilder.append("開始 敬請期待");
                timeView.setText(timeBuilder.toString());
                this.dateText.setVisibility(View.VISIBLE);
                this.timeText.setVisibility(View.VISIBLE);
                // The gradient is sized from timeText after its new text is set.
                applyGradient(this.timeText, 2);
            } else {
                baseActivity.findViewById(R.id.dateTime).setVisibility(View.GONE);
                baseActivity.findViewById(R.id.dateTime2).setVisibility(View.GONE);
            }
        } else if (info != null) {
            // Type 1 needs a non-empty program list and shows the live icon, a white date and the
            // start time followed by the now-airing label. A null element shows nothing here.
            if (info.getProgramInfo().size() > 0) {
                String startTime = info.getProgramInfo().get(0).getStartTime();
                long startMillis = 1000L * Long.parseLong(startTime);
                this.liveIcon.setVisibility(View.VISIBLE);
                int month;
                int day;
                int hours;
                int minutes;
                month = (new Date(startMillis)).getMonth() + 1;
                day = (new Date(startMillis)).getDate();
                hours = (new Date(startMillis)).getHours();
                minutes = (new Date(startMillis)).getMinutes();
                this.dateText.setTextColor(Color.WHITE);
                TextView dateView = this.dateText;
                StringBuilder dateBuilder;
                dateBuilder = new StringBuilder();
                dateBuilder.append(String.valueOf(month));
                dateBuilder.append(" /");
                dateBuilder.append(String.valueOf(day));
                dateView.setText(dateBuilder.toString());
                String hourText = String.valueOf(hours);
                if (hours < 10) {
                    hourText = StringUtils.withPrefix(hours, "0");
                }
                String minuteText = String.valueOf(minutes);
                if (minutes < 10) {
                    minuteText = StringUtils.withPrefix(minutes, "0");
                }
                TextView timeView = this.timeText;
                timeView.setText(hourText + ":" + minuteText + " 現正播出");
                this.dateText.setVisibility(View.VISIBLE);
                this.timeText.setVisibility(View.VISIBLE);
                // type is 1 here, so the first colour pair is used.
                applyGradient(this.timeText, type);
            }
        }
    }
}
