/*
 * On click, reveals the host's full-size image view and loads the stored URL into it with Glide.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

public final class ImageLoadClickListener implements View.OnClickListener {
    public final ActivityHost host;
    public final String imageUrl;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        // The view must exist in the host's current layout; a null result throws on the next line.
        ImageView imageview = this.host.findViewById(R.id.type206FullImageView);
        imageview.setVisibility(View.VISIBLE);
        // The signature makes AppUtils.startTime part of Glide's cache key for this load.
        Glide.with(this.host)
                .load(this.imageUrl)
                .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))
                .into(imageview);
    }

    public ImageLoadClickListener(ActivityHost host, String imageUrl) {
        this.host = host;
        this.imageUrl = imageUrl;
    }
}
