/*
 * Binds one member message to a list row: title, HTML body, optional rounded icon and a relative
 * timestamp. Whether an icon exists decides how wide the title and body may grow, and the date is
 * shown raw first, then replaced by a relative form once it parses.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class MessageViewHolder extends ViewHolderBase {
    public final TextView titleView;
    public final TextView bodyView;
    public final TextView timeView;
    public final ImageView iconView;
    public final MemberMessageAdapter adapter;

    public MessageViewHolder(MemberMessageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = itemView.findViewById(R.id.nameTextview);
        bodyView = itemView.findViewById(R.id.bodyMessage);
        timeView = itemView.findViewById(R.id.timeMessage);
        iconView = itemView.findViewById(R.id.messageImageView);
    }

    public final void bind(Message2 message) throws ParseException {
        titleView.setText(message.getTitle());
        // A null body is rendered as an empty string so fromHtml always gets text.
        bodyView.setText(android.text.Html.fromHtml(message.getContent() == null ? "" : message.getContent(), android.text.Html.FROM_HTML_MODE_LEGACY));

        ViewGroup.LayoutParams titleParams = titleView.getLayoutParams();
        ViewGroup.LayoutParams bodyParams = bodyView.getLayoutParams();

        // With no icon id the icon is hidden and both text views span 1324 px; with one, they
        // shrink to 1000 px to leave room for the icon.
        if (message.getIconImageId() == null || message.getIconImageId().isEmpty()) {
            iconView.setVisibility(View.GONE);
            titleParams.width = 1324;
            bodyParams.width = 1324;
        } else {
            iconView.setVisibility(View.VISIBLE);
            titleParams.width = 1000;
            bodyParams.width = 1000;

            String imageUrl = ApiRequests.getImageUrl(message.getIconImageId());
            // The image loads against the adapter's activity, with 8 px rounded corners and
            // AppUtils.startTime as its cache signature.
            Glide.with(this.adapter.activity).load(imageUrl)
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8))
                    .signature(AppUtils.startTime).into(iconView);
        }

        // The params are written back so the width change takes effect in layout.
        titleView.setLayoutParams(titleParams);
        bodyView.setLayoutParams(bodyParams);

        // A null or empty date clears timeView's text and returns early.
        if (message.getDateTime() == null || message.getDateTime().isEmpty()) {
            timeView.setText("");
            return;
        }

        // The date must match "yyyy-MM-dd HH:mm:ss" in the default time zone. Anything else throws
        // ParseException out of bind, leaving the raw date text shown.
        timeView.setText(message.getDateTime());
        // The parsed epoch milliseconds go to AppUtils.formatRelativeTime, whose result replaces
        // the raw text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long time = sdf.parse(message.getDateTime()).getTime();
        timeView.setText(AppUtils.formatRelativeTime(time));
    }
}
