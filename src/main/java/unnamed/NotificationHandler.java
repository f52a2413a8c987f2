package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds the live parts of a channel card (its picture and the live mark while its programme is on) and the times of a programme card.
 */
public final class NotificationHandler {
    private NotificationHandler() {
    }

    public static void bindLiveInfo(Context context, ContentBean item, View liveIcon, ImageView photo, RecyclerView row) {
        AuthorizedCardBinder.loadInto(context, item.thatUrl, photo, 2131231000);
        if (liveIcon != null) {
            liveIcon.setVisibility(item.isLive ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** A programme card (type 7): start time, channel and programme, picture; the hint shows for a programme to come. */
    public static void bindTimeInfo(ContentBean item, View startTime, View channelName, View programName, View photo, View hint) {
        if (startTime instanceof TextView) {
            ((TextView) startTime).setText(item.startTime);
        }
        if (channelName instanceof TextView) {
            ((TextView) channelName).setText(item.thatTitle1);
        }
        if (programName instanceof TextView) {
            ((TextView) programName).setText(item.thatSubTitle);
        }
        if (photo instanceof ImageView) {
            AuthorizedCardBinder.loadInto(photo.getContext(), item.thatUrl, (ImageView) photo, 2131231000);
        }
        if (hint != null) {
            hint.setVisibility(item.isFuture ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
