/*
 * Sizes a card's image and name label as fixed fractions of the screen width, then fills the card
 * from a RightBean. The init methods run on an inflated card view, and bind then takes the views
 * it needs in a set order. The logo image is not loaded here; bind hands its URL to a Type5Logo.
 */
package com.galvonex.hamivideo.cardtype;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.toolset.Const;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class Type5 {

    public static View initImageDownload(View view, DisplayMetrics metrics) {
        ImageView imagePhoto = view.findViewById(R.id.imagePhoto);

        // The cast requires the image's parent to be a RelativeLayout. Both width and height scale
        // from widthPixels, so the image keeps its shape on any screen width.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_5_WIDTH_RATIO);
        layoutParams.height = (int) (metrics.widthPixels * Const.TYPE_5_HEIGHT_RATIO);
        imagePhoto.setLayoutParams(layoutParams);

        return imagePhoto;
    }

    public static View initNameTextView(View view, DisplayMetrics metrics) {
        TextView nameTextView = view.findViewById(R.id.nameTextview);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
        layoutParams.width = (int) (metrics.widthPixels * Const.TYPE_5_TV_WIDTH_RATIO);
        layoutParams.leftMargin = (int) (metrics.widthPixels * Const.TYPE_5_TV_LEFT_RATIO);
        layoutParams.topMargin = (int) (metrics.widthPixels * Const.TYPE_5_TV_TOP_RATIO);
        nameTextView.setLayoutParams(layoutParams);

        return nameTextView;
    }

    /**
     * v must hold the title, the date-range, the subtitle and the logo view, in that order. v[3]
     * must be a Type5Logo, or the cast below throws ClassCastException.
     */
    public static void bind(RxAppCompatActivity act, RightBean bean, View... v) {
        TextView title = (TextView)v[0];
        TextView episode0 = (TextView) v[1];
        TextView episode1 = (TextView) v[2];
        ImageView ivCharacter = (ImageView) v[3];

        title.setText(bean.thatTitle1);
        episode0.setText(bean.startDate + " - " + bean.endDate);
        episode1.setText(bean.thatSubTitle);
        Type5Logo logo = (Type5Logo)ivCharacter;
        String url = bean.thatUrl;
        logo.loadBitmap(url);
    }

}
