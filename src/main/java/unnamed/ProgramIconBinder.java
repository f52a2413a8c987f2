package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

/**
 * Adds one of a programme's icons to the icon row of its card, loaded from its image id.
 */
public final class ProgramIconBinder {
    private ProgramIconBinder() {
    }

    public static void addIcon(View card, String imageId) {
        View icons = card.findViewById(R.id.programIcons);
        if (!(icons instanceof android.widget.LinearLayout) || imageId == null || imageId.isEmpty()) {
            return;
        }
        ImageView icon = new ImageView(card.getContext());
        int size = card.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 2;
        ((android.widget.LinearLayout) icons).addView(icon, new android.widget.LinearLayout.LayoutParams(size, size));
        Glide.with(card).load(ApiRequests.getImageUrl(imageId)).into(icon);
    }
}
