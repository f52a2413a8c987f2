/*
 * Glide target that places a loaded bitmap into either a header (variant 0) or a program card (any
 * other variant). Portrait bitmaps go into the primary image, and their container is resized to a
 * height taken from screen width and a width that keeps the bitmap's aspect ratio; a blurred copy
 * goes to the second image. Landscape and square bitmaps instead hide the container and primary
 * image, and the unblurred bitmap is shown in the second image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BitmapLoadTarget extends CustomTarget<Bitmap> {
    /**
     * Chooses how holder is cast in onResourceReady: 0 needs a HeaderView and every other value a
     * ProgramCardHolder, or the cast throws ClassCastException.
     */
    public final int variant;
    public final ImageView primaryImage;
    public final Object holder;
    public final ImageView blurredImage;

    public BitmapLoadTarget(Object carouselItem, ImageView primary, ImageView blurred,
            int variant) {
        super();
        this.variant = variant;
        this.primaryImage = primary;
        this.blurredImage = blurred;
        this.holder = carouselItem;
    }

    private void onErrorSet(Drawable drawable) {}

    private void onPlaceholderSet(Drawable drawable) {}

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Every variant reaches the same break, so clearing the load leaves whatever bitmaps the
        // views already show.
        switch (this.variant) {
            case 0:
            default:
                break;
        }
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        int variant = this.variant;
        Object holder = this.holder;
        ImageView primaryImage = this.primaryImage;
        ImageView blurredImage = this.blurredImage;
        switch (variant) {
            case 0: {
                final Bitmap decodedBitmap = resource;
                HeaderView headerView = (HeaderView)holder;
                // Only a bitmap strictly taller than it is wide takes this branch; a square one
                // falls to the else branch.
                if (decodedBitmap.getWidth() < decodedBitmap.getHeight()) {
                    // Both sizes scale with screen width. For example, with 1080 pixels, a ratio
                    // of 0.5 and a margin of 0.05, they come to 540 and 54, so the header is 486
                    // pixels tall.
                    int fullHeight = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.HEIGHT_RATIO);
                    int margin = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.MARGIN);
                    View header = headerView.header;
                    // The cast requires header to sit inside a RelativeLayout.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)header.getLayoutParams();
                    float bitmapWidth = decodedBitmap.getWidth();
                    // Width follows the aspect ratio at the target height: a 600 by 900 bitmap at
                    // a height of 486 gives 0.667 × 486, which truncates to 324.
                    int scaledWidth = (int)((bitmapWidth * 1.0f / (float)decodedBitmap.getHeight()) * (float)(fullHeight - margin));
                    layoutParams.height = fullHeight - margin;
                    layoutParams.width = scaledWidth;
                    header.setLayoutParams(layoutParams);
                    primaryImage.setImageBitmap(decodedBitmap);
                    primaryImage.setVisibility(View.VISIBLE);
                    headerView.header.setVisibility(View.VISIBLE);
                    // The blur is built from the original bitmap, uses the holder's host activity
                    // as context, and finishes before this callback returns.
                    Bitmap tmpBitmap = BlurHelper.blurBitmap(headerView.hostActivity, decodedBitmap);
                    blurredImage.setImageBitmap(tmpBitmap);
                } else {
                    // Hidden with INVISIBLE, so the views keep their layout space.
                    headerView.header.setVisibility(View.INVISIBLE);
                    primaryImage.setVisibility(View.INVISIBLE);
                    blurredImage.setImageBitmap(decodedBitmap);
                    // Opacity is set to full because in this branch this image is the only one
                    // given the bitmap.
                    blurredImage.setAlpha(1.0f);
                    primaryImage.setVisibility(View.INVISIBLE);
                }
                break;
            }
            // Applies the same sizing and visibility rules as variant 0 to the program card's
            // poster container.
            default: {
                final Bitmap bitmap = resource;
                ProgramCardHolder programCardHolder = (ProgramCardHolder)holder;

                if (bitmap.getWidth() < bitmap.getHeight()) {
                    int fullHeight = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.HEIGHT_RATIO);
                    int margin = (int)((float)Dimens.displayMetrics.widthPixels * Dimens.MARGIN);
                    View posterCard = programCardHolder.posterCard;
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)posterCard.getLayoutParams();
                    float bitmapWidth = bitmap.getWidth();
                    int scaledWidth = (int)((bitmapWidth * 1.0f / (float)bitmap.getHeight()) * (float)(fullHeight - margin));
                    layoutParams.height = fullHeight - margin;
                    layoutParams.width = scaledWidth;
                    posterCard.setLayoutParams(layoutParams);
                    primaryImage.setImageBitmap(bitmap);
                    primaryImage.setVisibility(View.VISIBLE);
                    programCardHolder.posterCard.setVisibility(View.VISIBLE);
                    Bitmap tmpBitmap = BlurHelper.blurBitmap(programCardHolder.hostActivity, bitmap);
                    blurredImage.setImageBitmap(tmpBitmap);
                } else {
                    programCardHolder.posterCard.setVisibility(View.INVISIBLE);
                    primaryImage.setVisibility(View.INVISIBLE);
                    blurredImage.setImageBitmap(bitmap);
                    blurredImage.setAlpha(1.0f);
                    primaryImage.setVisibility(View.INVISIBLE);
                }

                break;
            }
        }
    }
}
