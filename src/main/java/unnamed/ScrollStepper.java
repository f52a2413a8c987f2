/*
 * Scrolls a fragment's content view by one fixed vertical step each time it is run. It works with
 * either the redeem fragment or the terms-of-service fragment; both expose a NestedScrollView
 * named contentScrollView. The fragment is stored as Object and resolved by a type check in run.
 */
package unnamed;

import androidx.core.widget.NestedScrollView;

import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectRedeemFragment;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectTermsOfServiceFragment;

public final class ScrollStepper implements Runnable {
    public final int direction;
    /**
     * Typed as Object so that both constructors can share it; run treats anything that is not a
     * redeem fragment as a terms fragment.
     */
    public final Object fragment;

    public ScrollStepper(SonyTvProjectRedeemFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    // The terms page steps its scroll view the same way.
    public ScrollStepper(SonyTvProjectTermsOfServiceFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The view is read when run executes, not at construction, so each run uses the fragment's
        // current field.
        NestedScrollView contentScrollView = fragment instanceof SonyTvProjectRedeemFragment
                ? ((SonyTvProjectRedeemFragment) fragment).contentScrollView
                : ((SonyTvProjectTermsOfServiceFragment) fragment).contentScrollView;
        // Direction 0 passes the current scrollY minus 50; any other value passes plus 50, with
        // a 250 ms smooth scroll.
        switch (this.direction){
            case 0:
                // The x target stays 0, so only the vertical position changes.
                contentScrollView.smoothScrollTo(0, contentScrollView.getScrollY() - 50, 250);
                break;
            default:
                contentScrollView.smoothScrollTo(0, contentScrollView.getScrollY() + 50, 250);
                break;
        }

    }
}
