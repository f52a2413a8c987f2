package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

/**
 * Turns a type "207" card's banners: shows the banner at index[0], keeps its position in
 * currentIndex[0] (which the card's click reads), moves on and runs again five seconds later while
 * the card is attached.
 */
public final class BannerRotator implements Runnable {
    public static final long INTERVAL_MS = 5000L;
    public final ProgramViewHolder holder;
    public final int[] index;
    public final List<ProductInfo2> banners;
    public final int[] currentIndex;
    public final ImageView imageView;

    public BannerRotator(ProgramViewHolder holder, int[] index, List<ProductInfo2> banners, int[] currentIndex, ImageView imageView) {
        this.holder = holder;
        this.index = index;
        this.banners = banners;
        this.currentIndex = currentIndex;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (this.banners.isEmpty() || !this.imageView.isAttachedToWindow() && this.index[0] > 0) {
            return;
        }
        int position = this.index[0] % this.banners.size();
        this.currentIndex[0] = position;
        Glide.with(this.holder.adapter.activity)
                .load(ApiRequests.getImageUrl(this.banners.get(position).getImageId()))
                .transform(new RoundedCorners(8))
                .signature(AppUtils.startTime)
                .placeholder(2131231000)
                .into(this.imageView);
        this.index[0] = position + 1;
        this.imageView.postDelayed(this, INTERVAL_MS);
    }
}
