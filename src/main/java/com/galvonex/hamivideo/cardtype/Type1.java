/*
 * Sizes a card's photo, title text and live icon as fractions of the screen width, then fills the
 * card from a RightBean. Each init method finds one child of the inflated card view, rewrites its
 * layout params and returns it. The casts to FrameLayout or RelativeLayout params mean each child
 * must sit in that kind of parent. bind expects views in a fixed order: live icon, photo, then a
 * RecyclerView. It shows the live icon only while the current time lies within the first program's
 * start and end times, and loads the photo URL through Glide.
 */
package com.galvonex.hamivideo.cardtype;

import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideoframework.model.Element;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Date;

import static com.galvonex.hamivideo.toolset.Const.*;
import static com.galvonex.hamivideo.toolset.Tool.imageCacheTime;

public class Type1 {
    final static String TAG = "Type1";
    private static Handler mHandler = new Handler();

    /**
     * Width and height are both fixed fractions of the screen width, so the photo keeps one aspect
     * ratio on every screen apart from rounding; e.g. widthPixels 1080 and a ratio of 0.5 give 540
     * px, and the int cast drops any fraction.
     */
    public static View initImageDownload(View view, DisplayMetrics displaymetrics) {
        ImageView imagePhoto = (ImageView) view.findViewById(R.id.imagePhoto);
        FrameLayout.LayoutParams linearParams2 = (FrameLayout.LayoutParams) imagePhoto.getLayoutParams();
        linearParams2.width = (int) (displaymetrics.widthPixels * TYPE_1_WIDTH_RATIO);
        linearParams2.height = (int) (displaymetrics.widthPixels * TYPE_1_HEIGHT_RATIO);
        imagePhoto.setLayoutParams(linearParams2);
        return imagePhoto;
    }

    public static View initNameTextView(View view, DisplayMetrics displaymetrics) {
        TextView mTextViewTitle = (TextView) view.findViewById(R.id.nameTextview);

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mTextViewTitle.getLayoutParams();
        linearParams.width = (int) (displaymetrics.widthPixels * TYPE_1_WIDTH_RATIO);
        // The height adds the top padding, text band and bottom padding ratios, so the padding set
        // below fits inside the view.
        linearParams.height = (int) (displaymetrics.widthPixels * (TYPE_1_TV_TOP_RATIO + TYPE_1_TV_HEIGHT_RATIO + TYPE_1_TV_BOTTOM_RATIO));
        mTextViewTitle.setLayoutParams(linearParams);

        // Padding is also taken from screen width, so spacing scales with the card.
        mTextViewTitle.setPadding((int) (displaymetrics.widthPixels * TYPE_1_TV_LEFT_RATIO),
                (int) (displaymetrics.widthPixels * TYPE_1_TV_TOP_RATIO),
                (int) (displaymetrics.widthPixels * TYPE_1_TV_RIGHT_RATIO),
                (int) (displaymetrics.widthPixels * TYPE_1_TV_BOTTOM_RATIO));
        // setTextSize takes sp, so the pixel size is divided by density; e.g. 1920 * 0.02 = 38.4
        // px at density 2 gives 19.2, which draws 38.4 px tall at font scale 1.
        mTextViewTitle.setTextSize(displaymetrics.widthPixels * TYPE_1_TITLE_RATIO / displaymetrics.density);

        return mTextViewTitle;
    }

    /**
     * Sizes the live icon and offsets it by left and top margins, all from screen width; the
     * parent must be a RelativeLayout.
     */
    public static View initLiveIcon(View view, DisplayMetrics displaymetrics) {
        ImageView mImageViewLive = (ImageView) view.findViewById(R.id.liveIcon);
        RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) mImageViewLive.getLayoutParams();
        linearParams2.width = (int) (displaymetrics.widthPixels * TYPE_1_LIVE_WIDTH_RATIO);
        linearParams2.height = (int) (displaymetrics.widthPixels * TYPE_1_LIVE_HEIGHT_RATIO);
        linearParams2.leftMargin = (int) (displaymetrics.widthPixels * TYPE_1_LIVE_LEFT_RATIO);
        linearParams2.topMargin = (int) (displaymetrics.widthPixels * TYPE_1_LIVE_TOP_RATIO);
        mImageViewLive.setLayoutParams(linearParams2);
        return mImageViewLive;
    }

    /**
     * views needs at least three entries in the order above, or the indexing or casts throw.
     */
    public static void bind(RxAppCompatActivity activity, RightBean rightBean, View... views) {
        View mImageViewLive = views[0];
        ImageView mImageViewPhoto = (ImageView) views[1];
        RecyclerView recyclerView = (RecyclerView) views[2];

        Element element = rightBean.element;
        // With no element or an empty program list the icon's visibility is left untouched and
        // keeps its earlier state.
        if (element != null && element.getProgramInfo() != null && element.getProgramInfo().size() != 0) {
            // Program times are in seconds; show the live icon while the first program is on air
            String strStartTime = element.getProgramInfo().get(0).getStartTime();
            String strEndTime = element.getProgramInfo().get(0).getEndTime();
            // parseLong throws NumberFormatException on a null or non-numeric time string.
            long lStratTime = Long.parseLong(strStartTime);
            long lEndTime = Long.parseLong(strEndTime);
            // E.g. start 100 and end 200 become 100000 and 200000 ms, the unit currentTimeMillis
            // uses.
            lStratTime = lStratTime * 1000;
            lEndTime = lEndTime * 1000;
            long lCurrent = System.currentTimeMillis();

            Log.e(TAG, "pos = " + ", strStartTime = " + new Date(lStratTime).toString() + ", strEndTime = " + new Date(lEndTime).toString() + ", strCurTime " + new Date(lCurrent).toString());
            // Both bounds are inclusive, so the icon also shows at the exact start and end
            // instants.
            if (lCurrent >= lStratTime && lCurrent <= lEndTime) {
                Log.e(TAG, "Live");
                // A high translationZ draws the icon above sibling views with lower Z.
                mImageViewLive.setTranslationZ(100.0f);
                mImageViewLive.setVisibility(View.VISIBLE);
            } else {
                mImageViewLive.setVisibility(View.INVISIBLE);
            }
        }

        String strPhotoUrl = rightBean.thatUrl;
        // Glide.with(activity) ties the request to the activity's lifecycle. The signature joins
        // Glide's cache key, so a new imageCacheTime value forces a fresh fetch rather than the
        // cached copy. The placeholder shows until the load completes.
        Glide.with(activity)
                .load(strPhotoUrl).signature(imageCacheTime).centerCrop().placeholder(R.drawable.empty_landscape)
                .into(mImageViewPhoto);
    }
}
