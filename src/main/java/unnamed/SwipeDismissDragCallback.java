/*
 * Drag callback for a SwipeDismissBehavior that captures a child, lets it move only horizontally,
 * fades it as it moves and on release either sends it off one side or snaps it back.
 * onViewCaptured records the pointer and the starting left, and clamping, fading and the release
 * decision all measure from that left. The behavior's c value chooses among the clamp and release
 * branches, and d and e scale the fade thresholds. After release, a SettleRunnable is posted if
 * a.o reports that settling continues.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class SwipeDismissDragCallback extends ViewDragCallback {

    public final SwipeDismissBehavior behavior;
    public int originalLeft;
    /**
     * -1 means no pointer holds the view; tryCaptureView then accepts any pointer, otherwise only
     * the capturing one.
     */
    public int activePointerId;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        int width;
        WeakHashMap weakHashMap = ViewTagStore.viewMap;
        // getLayoutDirection returns 1 for right-to-left, so isLtr == 1 means RTL.
        int isLtr = child.getLayoutDirection();

        // the allowed horizontal range depends on the swipe direction and the layout direction
        int minBound, maxBound;
        // Example with originalLeft 100 and width 300 in LTR: c == 0 clamps left to 100..400, c ==
        // 1 to -200..100, and any other c to -200..400. RTL swaps the ranges for c == 0 and c ==
        // 1.
        int state = this.behavior.c;
        if (state == 0) {
            minBound = this.originalLeft;
            if (isLtr == 1) {
                width = child.getWidth();
                minBound -= width;
                maxBound = this.originalLeft;
            } else {
                width = child.getWidth();
                maxBound = minBound + width;
            }
        } else if (state == 1) {
            minBound = this.originalLeft;
            if (isLtr == 1) {
                width = child.getWidth();
                maxBound = minBound + width;
            } else {
                width = child.getWidth();
                minBound -= width;
                maxBound = this.originalLeft;
            }
        } else {
            minBound = this.originalLeft - child.getWidth();
            width = this.originalLeft + child.getWidth();
            maxBound = width;
        }

        return Math.min(Math.max(minBound, left), maxBound);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Vertical position is pinned to the current top, so a drag never moves the view up or
        // down.
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        this.activePointerId = activePointerId;
        this.originalLeft = capturedChild.getLeft();
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            // Stops ancestors from intercepting the touch stream while this drag lasts.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        // Example: originalLeft 100, width 200, d 0.1 and e 0.6 give thresholds 120 and 220, so at
        // left 170 the alpha is 1 − 50/100 = 0.5.
        float startAlphaThreshold = (float) this.originalLeft + this.behavior.d * (float) child.getWidth();
        float endAlphaThreshold = (float) this.originalLeft + this.behavior.e * (float) child.getWidth();
        float widthToUse = (float) left;

        if (widthToUse <= startAlphaThreshold) {
            child.setAlpha(1.0F);
        } else if (widthToUse >= endAlphaThreshold) {
            child.setAlpha(0.0F);
        } else {
            float alpha = Math.min(Math.max(0.0F, 1.0F - (widthToUse - startAlphaThreshold) / (endAlphaThreshold - startAlphaThreshold)), 1.0F);
            child.setAlpha(alpha);
        }
    }

    @Override
    public final void onViewReleased(View releasedChild, float xVelocity, float yVelocity) {
        boolean shouldDismiss;
        int targetLeft;

        this.activePointerId = -1;
        int childWidth = releasedChild.getWidth();
        int checkedState = this.behavior.c;

        // A fling decides by direction alone. With c == 2 any nonzero velocity dismisses. With c
        // == 0 it must point rightward in LTR or leftward in RTL, and with c == 1 the opposite
        // way. Any other c never dismisses on a fling.
        if (xVelocity != 0.0F) {
            WeakHashMap weakHashMap = ViewTagStore.viewMap;
            int isLtr = releasedChild.getLayoutDirection();
            if (checkedState != 2) {
                if (checkedState == 0) {
                    if (isLtr == 1 ? !(xVelocity < 0.0F) : !(xVelocity > 0.0F)) {
                        shouldDismiss = false;
                    } else {
                        shouldDismiss = true;
                    }
                } else {
                    boolean isLeftOfStart = checkedState == 1;
                    if (!isLeftOfStart) {
                        shouldDismiss = false;
                    } else if (isLtr == 1) {
                        shouldDismiss = xVelocity > 0.0F;
                    } else {
                        shouldDismiss = xVelocity < 0.0F;
                    }
                }
            } else {
                shouldDismiss = true;
            }
        } else {
            // without a fling, dismiss once the view has moved at least half its width
            int leftDiff = releasedChild.getLeft() - this.originalLeft;
            // Example: width 300 gives a threshold of 150, so a drift of 149 px snaps back and one
            // of 150 dismisses.
            int threshold = Math.round((float) releasedChild.getWidth() * 0.5F);
            if (Math.abs(leftDiff) < threshold) {
                shouldDismiss = false;
            } else {
                shouldDismiss = true;
            }
        }

        if (shouldDismiss) {
            // The dismiss target lies a full width past originalLeft on whichever side the view
            // already sits.
            if (releasedChild.getLeft() < this.originalLeft) {
                targetLeft = this.originalLeft - childWidth;
            } else {
                targetLeft = this.originalLeft + childWidth;
            }
        } else {
            targetLeft = this.originalLeft;
        }

        // When a.o(targetLeft, top) returns true, a SettleRunnable carrying the dismiss decision
        // is posted for the next animation frame; false posts nothing.
        if (this.behavior.a.o(targetLeft, releasedChild.getTop())) {
            SettleRunnable runnable = new SettleRunnable(this.behavior, releasedChild, shouldDismiss);
            WeakHashMap weakHashMap2 = ViewTagStore.viewMap;
            releasedChild.postOnAnimation(runnable);
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        // Capture needs a free or matching pointer and the behavior's r(view) to accept the view.
        return (this.activePointerId == -1 || this.activePointerId == pointerId) && this.behavior.r(view);
    }
}
