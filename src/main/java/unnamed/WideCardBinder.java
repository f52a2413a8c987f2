package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

/**
 * Binds a wide event card (types 1004 and 10041): its picture and the live mark.
 */
public final class WideCardBinder {
    private WideCardBinder() {
    }

    public static void bind(Context context, ContentBean item, View card, CardAdapter3 adapter, int position, RecyclerView row) {
        View photo = card.findViewById(R.id.imagePhoto);
        NotificationHandler.bindLiveInfo(context, item, card.findViewById(R.id.liveIcon), photo instanceof ImageView ? (ImageView) photo : null, row);
    }
}
