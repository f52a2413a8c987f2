/*
 * Fills the views of one program card from a ContentBean. Every public view field must be assigned
 * before any bind call, because each method dereferences them unchecked. bindItem starts a Glide
 * poster load and then works by action type. For a subscription it fills the subtitle, title,
 * genre, badges and either a rating text or a five-star score. For the current-program type it
 * shows the live indicator while the clock lies inside the first program's span. bindTime fills
 * the date and time texts of non-subscription cards by a type code and colors them through
 * applyGradient. hideContent hides the view group that a given action type does not use.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.Date;

public final class ProgramCardHolder {
    /**
     * Action type of a card for a program on air. For this type bindItem only toggles
     * liveIndicator.
     */
    private static final String ACTION_TYPE_CURRENT_PROGRAM = "3";
    /**
     * Action type of a subscription card: bindItem fills its descriptive views, bindTime returns
     * at once for it, and hideContent hides the time-related views.
     */
    private static final String ACTION_TYPE_SUBSCRIPTION = "2";
    public TextView dateText;
    public TextView timeText;
    public ViewGroup rootView;
    public TextView titleText, descriptionText, subtitleText, startLabel, topLabel, remarkText;
    public ImageView backdropImage, posterImage, rentIndicator, liveIndicator;
    public ImageView star1, star2, star3, star4, star5;
    public TextView extraText, genreText;
    public TextView ratingText;
    public HomePageController pageController;
    public CardView posterCard;
    public VideoView previewVideo;
    public RelativeLayout infoLayout;
    public ConstraintLayout contentLayout;
    public LinearLayout labelRow;
    /**
     * Runs the second title layout task 10 ms after bindItem sets the description.
     */
    public Handler uiHandler;
    /**
     * Serves as Glide's context in bindItem and as the place where bindTime looks up the dateTime
     * and dateTime2 views.
     */
    public LifecycleActivity hostActivity;
    /**
         * 4K
         */
        public ImageView flagBadge;
        /**
         * Shown together with dot6 only when the product's isHollywood is "1".
         */
        public ImageView hollywoodBadge;
    public View spacerTop, spacerMiddle, spacerBottom;

    /**
     * 更新卡片的畫面同步所有狀態
     * @param content   節目內容
     */
    public void bindItem(ContentBean content) {
        // Needed only for its vodInfo, which decides between the gold and the teal rating color.
        HomePageController pageController = this.pageController;
        ImageView posterView = this.posterImage;
        ImageView backdropView = this.backdropImage;
        // The poster is hidden and the backdrop reset to the placeholder first, so a reused card
        // does not keep the previous content's image while the new one loads.
        posterView.setVisibility(View.GONE);
        backdropView.setImageResource(R.drawable.card_area);

        // 載入背景圖
        String bgImgSrc = content.thatUrl;
        String score = content.score;
           // With no image URL the poster card just stays invisible. With a URL, the card is also
           // made transparent and flat, and BitmapLoadTarget mode 1 receives both the poster and
           // the backdrop views.
           if (bgImgSrc != null) {
            posterView.setImageResource(0);
            posterCard.setVisibility(View.INVISIBLE);
            posterCard.setCardBackgroundColor(Color.TRANSPARENT);
            posterCard.setCardElevation(0f);
            try {
                com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> request = (com.bumptech.glide.Glide.with(hostActivity)
                        .asBitmap()
                        .load(bgImgSrc))
                        .placeholder(R.drawable.card_area);
                request.into(new BitmapLoadTarget(this, posterView, backdropView, 1));
            } catch (Exception e) {
                // An exception while starting the load is swallowed, which leaves the placeholder
                // backdrop and the hidden poster.
                HamiVideoPlayer player = HamiApi.player;
            }
        } else {    // No bg image
            posterCard.setVisibility(View.INVISIBLE);
        }

        // thatActionType must not be null, because equals is called on it. A type other than "2"
        // or "3" leaves everything after the image step untouched.
        if (content.thatActionType.equals(ACTION_TYPE_SUBSCRIPTION)) {
            // 卡片的上方說明文字的顯示
            subtitleText.setText(content.productNameEn);
            // Hidden first and shown again only for a non-empty publishYear, so a stale year does
            // not survive a rebind.
            extraText.setVisibility(View.GONE);
            if (content.publishYear != null && content.publishYear.length() > 0) {
                extraText.setText(content.publishYear);
                extraText.setVisibility(View.VISIBLE);
            }

            // 隱藏即免續訂租用文字
            startLabel.setVisibility(View.INVISIBLE);

            // Kept invisible while its text changes. Nothing later in bindItem makes it visible
            // again.
            titleText.setVisibility(View.INVISIBLE);
            titleText.setText(content.thatSubTitle);
            // 文字設定後再調整標題版面
            titleText.post(new TextLayoutAdjuster(this, 0));

            Handler handler = this.uiHandler;
            // An empty thatTitle1 leaves descriptionText's text and visibility as they were after
            // the previous bind.
            if (content.thatTitle1 != null && content.thatTitle1.length() > 0) {
                descriptionText.setText(content.thatTitle1);
                descriptionText.setVisibility(View.VISIBLE);
            }
            // Mode 1 runs on uiHandler after a 10 ms delay rather than through a view's post.
            handler.postDelayed(new TextLayoutAdjuster(this, 1), 10L);

            // All four separator dots start hidden. The genre, 4K and rating steps below show
            // dot2, dot3 and dot4 as needed, while dot1 stays hidden.
            rootView.findViewById(R.id.dot1).setVisibility(View.GONE);
            rootView.findViewById(R.id.dot2).setVisibility(View.GONE);
            rootView.findViewById(R.id.dot3).setVisibility(View.GONE);
            rootView.findViewById(R.id.dot4).setVisibility(View.GONE);

            //類型
            genreText.setVisibility(View.GONE);
            try {
                // rating is an index into Dimens.levelNames and only 0 to 6 is used. A null or
                // non-numeric rating throws and is caught, and an empty name (level 6) is not shown,
                // so genre and dot2 stay hidden.
                int level = Integer.parseInt(content.rating);
                if (level >= 0 && level < 7) {
                    String thatGenre = Dimens.levelNames[level];
                    if (thatGenre != null && thatGenre.length() > 0) {
                        genreText.setText(thatGenre);
                        genreText.setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.dot2).setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                HamiVideoPlayer player = HamiApi.player;
            }

            //4K
            if (content.is4k) {
                // dot3 and the 4K badge are set in both branches, so a rebound card does not keep
                // the previous state.
                rootView.findViewById(R.id.dot3).setVisibility(View.VISIBLE);
                flagBadge.setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.dot3).setVisibility(View.GONE);
                flagBadge.setVisibility(View.GONE);
            }

            //Hollywood
            if ((content.product != null) && "1".equals(content.product.isHollywood)) {
                // A null product counts as not Hollywood. Only the exact string "1" shows dot6 and
                // the badge.
                rootView.findViewById(R.id.dot6).setVisibility(View.VISIBLE);
                hollywoodBadge.setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.dot6).setVisibility(View.GONE);
                hollywoodBadge.setVisibility(View.GONE);
            }

            // 顯示一般節目評分五顆星
            ImageView[] ratingStars = {star1, star2, star3, star4, star5};
            // All five stars and dot4 start hidden. Then one of these is shown: an IMDb text
            // rating, a star score, or nothing.
            rootView.findViewById(R.id.dot4).setVisibility(View.GONE);
            for (int k = 0; k < 5; k++) {
                ratingStars[k].setVisibility(View.GONE);
            }
            // A non-empty imdbRating wins over score: the stars stay hidden and, for 7.5, the text
            // reads "評分7.5". categoryStyle must be non-null. "1" together with
            // isSingleViewProduct(vodInfo) gives gold (255,225,148), and any other case gives teal
            // (80,227,194).
            if(content.imdbRating != null && !content.imdbRating.equals("")) {
                ratingText.setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.dot4).setVisibility(View.VISIBLE);
                ratingText.setText("評分" + content.imdbRating);
                if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                    ratingText.setTextColor(Color.rgb(255, 225, 148));
                } else {
                    ratingText.setTextColor(Color.rgb(80, 227, 194));
                }
            } else {
                // "0" and "0.0" count as no score, like null and empty. Other spellings such as
                // "0.00" still show the stars.
                if (score != null && !score.equals("") && !score.equals("0") && !score.equals("0.0")) {
                    rootView.findViewById(R.id.dot4).setVisibility(View.VISIBLE);
                    for (int k = 0; k < 5; k++) {
                        ratingStars[k].setVisibility(View.VISIBLE);
                    }
                    // The score appears in parentheses after the stars, for example " (3.7)".
                    ratingText.setText(" (" + score + ")");
                    if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                        ratingText.setTextColor(Color.rgb(255, 225, 148));
                    } else {
                        ratingText.setTextColor(Color.rgb(80, 227, 194));
                    }
                    // 設定星等
                    try {
                        // Worked example for "3.7": intPart is 3, decPart is about 0.7, and
                        // Math.round(70)/10 = 7, so stars 1 to 3 are full, star 4 is half and star
                        // 5 is empty. For "4.04", round(4)/10 = 0, so no half star is drawn. A
                        // non-numeric score throws, is caught, and leaves the stars with their
                        // previous images.
                        float floatScore = Float.parseFloat(score);
                        int intPart = (int) floatScore;
                        float decPart = floatScore - intPart;
                        int decPartInt = Math.round(decPart * 100) / 10;
                        int k;
                        // Every star is first reset to the empty image of the chosen set, rent or
                        // regular.
                        for (k = 0; k < 5; k++) {
                            if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                                ratingStars[k].setImageResource(R.drawable.star_rent_empty);
                            } else {
                                ratingStars[k].setImageResource(R.drawable.star_empty);
                            }
                        }
                        // An intPart of 0 or above 5, such as "6.0", leaves all five stars at the
                        // empty image set just above.
                        if (intPart > 0 && intPart <= 5) {
                            for (k = 0; k < intPart; k++) {
                                if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                                    ratingStars[k].setImageResource(R.drawable.star_rent_full);
                                } else {
                                    ratingStars[k].setImageResource(R.drawable.star_full);
                                }
                            }
                            if (decPartInt > 0) {
                                if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                                    ratingStars[k].setImageResource(R.drawable.star_rent_half);
                                } else {
                                    ratingStars[k].setImageResource(R.drawable.star_half);
                                }
                                k++;

                                while (k < 5) {
                                    if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                                        ratingStars[k].setImageResource(R.drawable.star_rent_empty);
                                    } else {
                                        ratingStars[k].setImageResource(R.drawable.star_empty);
                                    }
                                    k++;
                                }
                            } else {
                                while (k < 5) {
                                    if(content.categoryStyle.equals("1") && AppUtils.isSingleViewProduct(pageController.vodInfo)) {
                                        ratingStars[k].setImageResource(R.drawable.star_rent_empty);
                                    } else {
                                        ratingStars[k].setImageResource(R.drawable.star_empty);
                                    }
                                    k++;
                                }
                            }
                        }
                    } catch (Exception e) {
                        HamiVideoPlayer player = HamiApi.player;
                    }
                } else {
                    // With no rating at all, dot4, the rating text and the stars are cleared.
                    rootView.findViewById(R.id.dot4).setVisibility(View.GONE);
                    ratingText.setText("");
                    ratingStars[0].setVisibility(View.GONE);
                    ratingStars[1].setVisibility(View.GONE);
                    ratingStars[2].setVisibility(View.GONE);
                    ratingStars[3].setVisibility(View.GONE);
                    ratingStars[4].setVisibility(View.GONE);
                }
            }
        } else if (content.thatActionType.equals(ACTION_TYPE_CURRENT_PROGRAM)) {
            // 顯示現正播出
            ProductInfo2 thatElement = content.element;

            // Only the first Program is used. Its start and end are Unix seconds, so "60"
            // becomes 60000 ms.
            if (thatElement != null && thatElement.getProgramInfo() != null && thatElement.getProgramInfo().size() != 0) {
                // 現在時間 Unix時間
                String startTime = thatElement.getProgramInfo().get(0).getStartTime();
                String endTime = thatElement.getProgramInfo().get(0).getEndTime();
                // Current-program cards only update liveIndicator. No catch surrounds this branch,
                // so a non-numeric time throws NumberFormatException out of bindItem.
                Long lStart = Long.parseLong(startTime) * 1000;
                Long lEnd = Long.parseLong(endTime) * 1000;

                Long lNow = System.currentTimeMillis();

                Date dNow = new Date(lNow);
                Date dStart = new Date(lStart);
                Date dEnd = new Date(lEnd);


                String sNow = dNow.toString();
                String sStart = dStart.toString();
                String sEnd = dEnd.toString();

                // Both ends count: with start "1000" and end "2000" the indicator shows while now
                // runs from 1,000,000 to 2,000,000 ms. The raised translationZ draws it above its
                // sibling views. Without a program the indicator keeps its previous visibility.
                if (lNow >= lStart && lNow <= lEnd) {
                    liveIndicator.setTranslationZ(100f);
                    liveIndicator.setVisibility(View.VISIBLE);
                } else {
                    liveIndicator.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Shows thatTitle1 as the remark only when it is non-empty. Otherwise remarkText keeps its
     * previous text and visibility.
     */
    public void bindRemark(ContentBean content) {
        if (content.thatTitle1 != null && content.thatTitle1.length() > 0) {
            remarkText.setText(content.thatTitle1);
            remarkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * startLabel ends up visible even when thatSubTitle is empty, and in that case it keeps the
     * text of the previous bind. titleText stays hidden. The PostedTask, built with 8, this
     * holder, the given handler and false, is queued through startLabel.post.
     */
    public void bindStartLabel(ContentBean content, Handler handler) {
        startLabel.setVisibility(View.INVISIBLE);
        titleText.setVisibility(View.INVISIBLE);
        if (content.thatSubTitle != null && content.thatSubTitle.length() > 0) {
            startLabel.setText(content.thatSubTitle);
        }
        startLabel.setVisibility(View.VISIBLE);

        startLabel.post(new PostedTask(8, this, handler, false));
    }

    /**
     * 時間
     * @param type  1:現正播出、2:重播、3:即將播出、其他:隱藏時間
     * @param content
     */
    public void bindTime(int type, ContentBean content) {
        // The dateTime and dateTime2 containers are looked up in the activity, not in rootView.
        ActivityHost lifecycleActivity = this.hostActivity;

        // Subscription cards have no date or time, so nothing here, not even the remark, is
        // touched for them.
        if (content.thatActionType.equals(ACTION_TYPE_SUBSCRIPTION)) {
            return;
        }

        bindRemark(content);

        // The texts, both time views and both indicators are reset before the switch, so values
        // from a previous bind do not leak. The containers are made visible, and only the default
        // case hides them.
        dateText.setText("");
        this.timeText.setText("");
        dateText.setVisibility(View.GONE);
        timeText.setVisibility(View.GONE);
        lifecycleActivity.findViewById(R.id.dateTime).setVisibility(View.VISIBLE);
        lifecycleActivity.findViewById(R.id.dateTime2).setVisibility(View.VISIBLE);
        liveIndicator.setVisibility(View.GONE);
        rentIndicator.setVisibility(View.GONE);

        ProductInfo2 thatElement = content.element;
        boolean isFree = content.isFree;

        // rentIndicator follows isFree alone, whatever the type.
        if (isFree) {
            rentIndicator.setVisibility(View.VISIBLE);
        } else {
            rentIndicator.setVisibility(View.GONE);
        }

        // Stays empty in case 2 when the program is inside the buffer window.
        String dp = "";

        switch (type) {
            case 1:
                // getProgramInfo() must be non-null here, because size() is called on it directly.
                // An empty list leaves both time views hidden.
                if (thatElement != null && thatElement.getProgramInfo().size() > 0) {
                    String startTime = thatElement.getProgramInfo().get(0).getStartTime();

                    // The start is in Unix seconds. The deprecated Date getters read it in the
                    // device's default time zone, and getMonth is zero-based, hence the + 1.
                    Long startMillis = Long.parseLong(startTime) * 1000;
                    liveIndicator.setVisibility(View.VISIBLE);
                    int month = new Date(startMillis).getMonth() + 1;
                    int day = new Date(startMillis).getDate();
                    int hour = new Date(startMillis).getHours();
                    int minute = new Date(startMillis).getMinutes();
                    dateText.setTextColor(Color.WHITE);
                    dateText.setText(month + " /" + day);
                    String strHour = String.valueOf(hour);
                    // Hour and minute are zero-padded, so hour 9 and minute 5 give "09:05 現正播出".
                    // The date text has no padding.
                    if (hour < 10) strHour = "0" + hour;
                    String strMinute = String.valueOf(minute);
                    if (minute < 10) strMinute = "0" + minute;
                    timeText.setText(strHour + ":" + strMinute + " 現正播出");
                    dateText.setVisibility(View.VISIBLE);
                    timeText.setVisibility(View.VISIBLE);
                    applyGradient(timeText, 1);
                }
                break;
            case 2:
                lifecycleActivity.findViewById(R.id.dateTime).setVisibility(View.VISIBLE);
                lifecycleActivity.findViewById(R.id.dateTime2).setVisibility(View.VISIBLE);
                // When isInBufferWindow returns true, timeText is left empty but still visible.
                if (!AppUtils.isInBufferWindow(content.element)) {
                    dp = "重播";
                }
                this.timeText.setText(dp);
                dateText.setVisibility(View.GONE);
                timeText.setVisibility(View.VISIBLE);
                // The red color is set before the mode 3 shader, which then supplies the drawn
                // colors.
                timeText.setTextColor(Color.RED);

                applyGradient(timeText, 3);
                break;
            case 3:
                // Unlike case 1, nothing is checked here. element must be non-null and have at
                // least one Program.
                long mstime = Long.parseLong(thatElement.getProgramInfo().get(0).getStartTime()) * 1000;
                liveIndicator.setVisibility(View.GONE);

                int month2 = new Date(mstime).getMonth() + 1;
                int day2 = new Date(mstime).getDate();
                int hour2 = new Date(mstime).getHours();
                int minute2 = new Date(mstime).getMinutes();
                dateText.setText(month2 + " /" + day2);
                String strHour2 = String.valueOf(hour2);
                if (hour2 < 10) strHour2 = "0" + hour2;
                String strMinute2 = String.valueOf(minute2);
                if (minute2 < 10) strMinute2 = "0" + minute2;
                // For 20:30 this reads "20:30開始 敬請期待", with no space before 開始.
                timeText.setText(strHour2 + ":" + strMinute2 + "開始 敬請期待");
                dateText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.VISIBLE);
                applyGradient(timeText, 2);
                break;

            // Any other type hides both containers. dateText and timeText were already hidden
            // above.
            default:
                lifecycleActivity.findViewById(R.id.dateTime).setVisibility(View.GONE);
                lifecycleActivity.findViewById(R.id.dateTime2).setVisibility(View.GONE);
        }
    }

    /**
     * 不同的 UI 效果(由 case 參數來識別)給文字上色
     */
    public void applyGradient(TextView text, int mode) {
        // Bounds are always measured on timeText, whatever view is passed. bindTime calls this
        // after setting the text, so the gradient spans the new string: for a 200 x 30 px text it
        // runs from (0,0) to (200,30), and CLAMP repeats the end colors beyond that. Modes 1 and 3
        // use the same color pair and mode 2 another. Any other mode leaves the paint's current
        // shader in place.
        Rect bounds = new Rect();
        TextPaint textPaint = this.timeText.getPaint();
        textPaint.getTextBounds(this.timeText.getText().toString(), 0, this.timeText.getText().length(), bounds);
        // 지정된 두 개의 색상 값과 그라디언트 일정량의 값을 정의한다.
        int width = bounds.width();
        int height = bounds.height();
        switch (mode) {
            case 1:
                Shader liveProgram = new LinearGradient(0F, 0F, width, height, new int[]{Color.parseColor("#ff2006"), Color.parseColor("#f427c2")}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
                text.getPaint().setShader(liveProgram);
                break;
            case 2:
                Shader shaderExpect = new LinearGradient(0F, 0F, width, height, new int[]{Color.parseColor("#8e8eff"), Color.parseColor("#31d9ff")}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
                text.getPaint().setShader(shaderExpect);
                break;
            case 3:
                Shader shaderRE = new LinearGradient(0F, 0F, width, height, new int[]{Color.parseColor("#ff2006"), Color.parseColor("#f427c2")}, new float[]{0f, 1f}, Shader.TileMode.CLAMP);
                text.getPaint().setShader(shaderRE);
                break;
        }
    }

    /**
     * 把各項 View 的可見性設為隱藏
     */
    public void hideContent(String type) {
        // Type "2" hides the time, remark and indicator views that subscription cards do not use.
        // Any other type hides the descriptive views, the stars and dots 1 to 4. INVISIBLE keeps
        // their layout space, and views outside the chosen group keep their visibility.
        if (type.equals(ACTION_TYPE_SUBSCRIPTION)) {
            topLabel.setVisibility(View.INVISIBLE);
            startLabel.setVisibility(View.INVISIBLE);
            remarkText.setVisibility(View.INVISIBLE);
            dateText.setVisibility(View.INVISIBLE);
            timeText.setVisibility(View.INVISIBLE);
            liveIndicator.setVisibility(View.INVISIBLE);
            rentIndicator.setVisibility(View.INVISIBLE);
        } else {
            spacerMiddle.setVisibility(View.INVISIBLE);
            subtitleText.setVisibility(View.INVISIBLE);
            titleText.setVisibility(View.INVISIBLE);
            descriptionText.setVisibility(View.INVISIBLE);
            extraText.setVisibility(View.INVISIBLE);
            genreText.setVisibility(View.INVISIBLE);
            flagBadge.setVisibility(View.INVISIBLE);
            hollywoodBadge.setVisibility(View.INVISIBLE);
            ImageView[] ratingStars = {star1, star2, star3, star4, star5};
            for (int k = 0; k < 5; k++) {
                ImageView star = ratingStars[k];
                star.setVisibility(View.INVISIBLE);
            }
            ratingText.setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.dot1).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.dot2).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.dot3).setVisibility(View.INVISIBLE);
            rootView.findViewById(R.id.dot4).setVisibility(View.INVISIBLE);
        }
    }
}
