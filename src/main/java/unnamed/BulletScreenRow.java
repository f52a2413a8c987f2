/*
 * Scrolls queued text strings from right to left across one FrameLayout row, each as a TextView
 * moved by a linear ObjectAnimator at 120dp per second. scrollNext takes the head of pendingTexts
 * only when the rightmost active view has left enough room at the right edge, and otherwise posts
 * one delayed retry sized to the missing room. activeViews pairs each on-screen view with its
 * animator, so setRunning(false) can cancel and remove them all and empty the queue.
 * setRunning(true) restarts the flow, and nothing scrolls while width is 0 or less.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class BulletScreenRow {
    /**
     * Texts waiting to be shown, taken in arrival order; scrollNext peeks at the head and removes
     * it only once there is room for it.
     */
    public final ArrayDeque<String> pendingTexts = new ArrayDeque<>();
    /**
     * Views on screen with their animators; scrollNext reads their positions to find the tail of
     * the row.
     */
    public final ArrayList<ActiveView> activeViews = new ArrayList<>();
    public final Handler handler = new Handler();

    public final Context context;
    public final FrameLayout container;
    public boolean retryScheduled = false;
    public boolean running = true;   // 原本就跑
    public boolean clearing = false; // 這輪關閉中

    public int width = 0;
    public int textColor = Color.WHITE;

    public BulletScreenRow(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;

        container.getViewTreeObserver().addOnPreDrawListener(
                new ContainerPreDrawListener(this, container));
    }


    /**
     * Builds one 22sp view with a black shadow of radius 5 and 10dp by 5dp padding. scrollNext
     * uses it for both the measuring probe and the added view, so both get the same size.
     */
    public final TextView createTextView(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f);
        view.setTextColor(textColor);
        view.setShadowLayer(5f, 0f, 0f, Color.BLACK);
        int horizontal = dpToPx(10), vertical = dpToPx(5);
        view.setPadding(horizontal, vertical, horizontal, vertical);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public final int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final void setRunning(boolean value) {
        running = value;
        if (!value) {
            // 這一輪立刻收攤
            clearing = true;
            retryScheduled = false;
            // Drops every retry posted on this handler, so no delayed call arrives after the row
            // has stopped.
            handler.removeCallbacksAndMessages(null);

            // 停掉並移除現有 View
            ArrayList<ActiveView> snapshot = new ArrayList<>(activeViews);
            for (ActiveView entry : snapshot) {
                try {
                    // Listeners are removed before cancel because cancelling an ObjectAnimator
                    // still calls onAnimationEnd, which would otherwise run each view's end
                    // listener.
                    entry.animator.removeAllListeners();
                    entry.animator.cancel();
                    container.removeView(entry.view);
                } catch (Exception ignore) {}
            }
            activeViews.clear();
            pendingTexts.clear();
            clearing = false;
        } else {
            // 有排柵就續跑
            clearing = false;
            scrollNext();
        }
    }


    public final void scrollNext() {
        if (!running || clearing || width <= 0 || pendingTexts.isEmpty()) {
            return;
        }

        // Peeked rather than taken, so the text stays queued when the room check below posts a
        // retry instead.
        final String next = pendingTexts.peek();

        // 用同樣字串量寬
        TextView probe = createTextView(next);
        probe.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(dpToPx(40), View.MeasureSpec.AT_MOST));
        int measuredWidth = probe.getMeasuredWidth();

        // 滾動速度：每秒 120dp（px/s）
        final float pxPerSecond = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 120f, context.getResources().getDisplayMetrics()
        );

        final float containerWidth = width;

        // 這一段訊息至少要有的空檔
        final float requiredGap = measuredWidth * 0.25f + 0.15f * pxPerSecond;


        // 找出尾端的 X（view 是從右往左滾，計算 rightEdge 最合理）
        float rightEdge = -1f;
        // rightEdge ends as the largest right edge among active views. With no views it stays -1
        // and the gap counts as unlimited.
        for (ActiveView active : activeViews) {
            View view = active.view;
            float right = view.getTranslationX()+ view.getWidth();
            if (right > rightEdge) rightEdge = right;

        }

        // 尾端到右邊框的空檔（尚未離開可視區）
        final float availableGap = (rightEdge < 0) ? Float.MAX_VALUE : (containerWidth - rightEdge);

        // 不夠就排一個重試：把不足的空檔換成時間再 wait
        if (availableGap < requiredGap) {
            // Turns the missing room into wait time: 60px short at 240 px/s gives 250 ms, and the
            // 1 ms floor keeps the delay positive.
            final long retryDelay = Math.max(1, (long)(((requiredGap - availableGap) / pxPerSecond) * 1000f));
            if (!retryScheduled) {
                retryScheduled = true;
                handler.postDelayed(new SwitchRunnable2(this, 25), retryDelay);
            }
            return; // 暫不出列，等下次再試
        }

        // 到這裡才真正放行：出列 → 建 TextView → 啟動動畫
        pendingTexts.poll();
        // The text has already left the queue here, so if the row stopped it is dropped rather
        // than shown.
        if (!running || clearing) return; // 開關已關閉

        TextView scrollTextView = createTextView(next);
        // A zero probe width falls back to the new view's width, then to measuring it with the
        // same limits as the probe.
        if (measuredWidth <= 0) measuredWidth = scrollTextView.getWidth();
        if (measuredWidth <= 0) {
            scrollTextView.measure(
                    View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(dpToPx(40), View.MeasureSpec.AT_MOST));
            measuredWidth = scrollTextView.getMeasuredWidth();
        }

        container.addView(scrollTextView);
        scrollTextView.setTranslationX(containerWidth);

        // Travel is the row width plus the text width, so speed stays at pxPerSecond: 1080 + 200 =
        // 1280px at 240 px/s gives 5333 ms, never below 600 ms.
        long animDuration = Math.max((long) ((width + measuredWidth) / pxPerSecond * 1000f), 600L);

        ObjectAnimator animator = ObjectAnimator.ofFloat(
                scrollTextView, "translationX", containerWidth, -measuredWidth);
        animator.setDuration(animDuration);
        animator.setInterpolator(new LinearInterpolator());

        ActiveView entry = new ActiveView(scrollTextView, animator);
        activeViews.add(entry);

        animator.addListener(new AnimationEndListener(this, scrollTextView, entry));
        animator.start();
    }




}
