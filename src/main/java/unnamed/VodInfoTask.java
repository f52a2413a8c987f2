package unnamed;

import com.galvonex.hamivideo.bufferadapter.VodInfoAreaPlayStatus;

/**
 * Work that VodInfoArea posts once its banner is bound: 0 lays out the banner's buttons (their
 * widths need the first layout pass), 1 shows the title's tags at the banner's two info places,
 * 2 runs the first focus update, 3 focuses the default button and 4 scrolls the page to its top.
 */
public final class VodInfoTask implements Runnable {
    public final VodInfoArea area;
    public final int kind;

    public VodInfoTask(VodInfoArea area, int kind) {
        this.area = area;
        this.kind = kind;
    }

    @Override
    public final void run() {
        VodInfoArea area = this.area;
        VodBanner banner = area.viewHolder;
        if (banner == null || area.activity.isFinishing()) {
            return;
        }
        switch (this.kind) {
            case 0:
                banner.layoutButtons();
                return;
            case 1:
                area.showTagsByPosition(banner.bannerInfoCuTextView, "cu");
                area.showTagsByPosition(banner.bannerInfoCrTextView, "cr");
                return;
            case 2:
                area.runFirstUpdate(area.playStatus != VodInfoAreaPlayStatus.NONE);
                return;
            case 3:
                banner.requestDefaultFocus();
                return;
            default:
                area.scrollToCard(0, true);
        }
    }
}
