package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * The two loads of a program card's picture: kind 0 shows it as the card's thumbnail and shows the
 * card, kind 1 shows it blurred behind the card.
 */
public final class ThumbnailLoadCallback extends CustomTarget<Bitmap> {
    public final ProgramCardHolder2 holder;
    public final int kind;

    public ThumbnailLoadCallback(ProgramCardHolder2 holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        if (kind == 0) {
            holder.thumbnailImage.setImageBitmap(bitmap);
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            holder.cardView.setVisibility(View.VISIBLE);
        } else {
            holder.placeholderImage.setImageBitmap(BlurHelper.blurBitmap(holder.context, bitmap));
            holder.placeholderImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }
}
