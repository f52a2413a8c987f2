package unnamed;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * One row of the bullet screen: a message enters from the right edge and leaves at the left in
 * 8 seconds.
 */
public final class BulletScreenRow {
    public final Context context;
    public final FrameLayout frame;

    public BulletScreenRow(Context context, FrameLayout frame) {
        this.context = context;
        this.frame = frame;
    }

    public final void show(String text, int color) {
        final TextView view = new TextView(this.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(20f);
        view.setSingleLine(true);
        this.frame.addView(view);
        int width = this.frame.getWidth() > 0 ? this.frame.getWidth() : this.context.getResources().getDisplayMetrics().widthPixels;
        TranslateAnimation animation = new TranslateAnimation(width, -width, 0f, 0f);
        animation.setDuration(8000L);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                frame.post(() -> frame.removeView(view));
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        view.startAnimation(animation);
    }

    public final void clear() {
        this.frame.removeAllViews();
    }
}
