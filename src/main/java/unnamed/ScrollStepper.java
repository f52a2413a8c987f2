package unnamed;

import androidx.core.widget.NestedScrollView;

import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectRedeemFragment;

public final class ScrollStepper implements Runnable {
    public final int direction;
    public final SonyTvProjectRedeemFragment fragment;

    public ScrollStepper(SonyTvProjectRedeemFragment fragment, int dir) {
        this.direction = dir;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Direction 0 passes the current scrollY minus 50; any other value passes plus 50, with
        // the same false and 250 arguments.
        switch (this.direction){
            case 0:
                fragment.contentScrollView.v(fragment.contentScrollView.getScrollY() - 50, false, 250);
                break;
            default:
                fragment.contentScrollView.v(fragment.contentScrollView.getScrollY() + 50, false, 250);
                break;
        }

    }
}
