package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.chttl.Prefs;

/**
 * Binds a live card of a type 1 row: the picture, the live mark while the programme is on, and the bar under the channel watched last.
 */
public final class RecentCardBinder {
    private RecentCardBinder() {
    }

    public static void bind(Context context, ContentBean item, View liveIcon, ImageView photo, RecyclerView row, View lastWatch) {
        NotificationHandler.bindLiveInfo(context, item, liveIcon, photo, row);
        if (lastWatch != null) {
            boolean last = item.thatContentId != null && item.thatContentId.equals(Prefs.getString(context, "last_channel"));
            lastWatch.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
