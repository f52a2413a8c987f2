/*
 * ImageView that draws only a circle-cropped copy of a downloaded logo, placed by fractions of its
 * own size. onSizeChanged records the view's width and height. loadBitmap fetches the image
 * through Glide and uses that height to scale and crop it into the logo field. onDraw then paints
 * the stored bitmap. A load that completes while the height is still 0 is dropped, so the view
 * must be laid out before its image arrives.
 */
package com.galvonex.hamivideo.cardtype;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import unnamed.AppUtils;

public class Type5Logo extends ImageView {

    private int h;
    private int w;
    /**
     * Passed to drawBitmap in onDraw; init sets its colour, style and stroke width.
     */
    private Paint paint = new Paint();
    private Bitmap logo;
    static final String TAG = "CustomView";


    public Type5Logo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public Type5Logo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Type5Logo(Context context) {
        super(context);
        init();
    }

    public void init() {
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
    }

    public Bitmap getLogo() {
        return logo;
    }

    /**
     * Returns null for null input. Otherwise it draws an opaque circle on a transparent canvas of
     * the same size, then draws the bitmap in SRC_IN mode, which keeps bitmap pixels only where
     * the circle is. The result is a round image with transparent corners.
     */
    public Bitmap getCroppedBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());


            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            int color = 0xff424242;
            paint.setColor(color);
            // The centre and radius both come from the width, so the crop assumes a square input.
            // Here the input always is square, because loadBitmap scales it to 0.78h by 0.78h. For
            // h = 200 the logo is 156 px: the centre is (76.5, 78) and the radius is 73.
            canvas.drawCircle(bitmap.getWidth() / 2 - 1.5f, bitmap.getWidth() / 2,
                    bitmap.getWidth() / 2 - 5, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }
            return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the cropped logo is drawn; the image drawable itself is not painted.
        Log.e(TAG, "logo = " + logo);
        if (logo != null) {
            // The anchor point is shifted up and left by 0.3h to give the bitmap's top-left
            // corner. For w = 400 and h = 200 it lands at (15, about 20.3).
            float x = w * 0.1875f;
            float y = h * 0.4014f;
            canvas.drawBitmap(logo, x - h * 0.3f, y - h * 0.3f, paint);
        }
    }
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.w = w;
        this.h = h;
        invalidate();
    }

    public void loadBitmap(String url) {
            // The Glide signature is part of the cache key, so a new AppUtils.startTime forces a
            // fresh fetch.
            Glide.with(this).asBitmap().load(url).signature(AppUtils.startTime).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {
                // this is called when the target is cleared on lifecycle call or for some other reason.
            }

            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // h is 0 until onSizeChanged runs, and a scaled size of 0 cannot be used, so a
                // result that arrives before layout is not stored.
                if (h > 0) {
                    // Only the first bitmap is kept; once logo is set, later results for this view
                    // skip the scale and crop.
                    if (logo == null) {
                        logo = Bitmap.createScaledBitmap(bitmap, (int) (h * 0.78f), (int) (h * 0.78f), true);
                        logo = getCroppedBitmap(logo);
                        invalidate();
                        Log.e(TAG, "onResourceReady, invalidate");
                    }
                    // A second redraw half a second later runs on every result while h is
                    // positive, even when the logo was already set.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            invalidate();
                            Log.e(TAG, "onResourceReady, invalidate");
                        }
                    }, 500);
                } else
                    Log.e(TAG, "h<0");
            }
        });
    }
}
