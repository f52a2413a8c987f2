/*
 * Shows MessageBean items, one RecyclerView row each. createViewHolder inflates itemLayoutId,
 * attaches the shared focus listener and sizes the icon, title, body, clock and time views from
 * the screen width. onBindViewHolder sets the row size and top gap, fills the texts and reformats
 * the time. It also links each row's up and down focus to its neighbors by view id. These links
 * compare message.pos with the adapter's item count and assume that adjacent messages have ids one
 * apart.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MessageAdapter extends ListAdapterBase
{
    /**
     * Read only for its adapter's item count when finding the first and last rows, so it must be
     * set before any binding.
     */
    public RecyclerView recyclerView;
    public FocusBackgroundListener focusListener;
    /**
     * Layout resource inflated for each row; it must be set before the first createViewHolder
     * call.
     */
    public int itemLayoutId;

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position)
    {
        MessageViewHolder holder = (MessageViewHolder) viewHolder;
        RecyclerView rv = recyclerView;
        MessageBean message = (MessageBean) getItem(position);
        View view = holder.itemView;
        // Inflating with the parent gives each row RecyclerView layout params, which this cast
        // requires.
        RecyclerView.LayoutParams params =
                (RecyclerView.LayoutParams) view.getLayoutParams();
        // Every row gets the same width and height as fractions of the screen width. With a width
        // of 1920 and a ratio of 0.5, a row is 960 px wide.
        int sw = Dimens.displayMetrics.widthPixels;
        int w0 = (int)(sw * Dimens.containerWidthRatio);
        int h0 = (int)(sw * Dimens.containerHeightRatio);
        params.width = w0;
        params.height = h0;
        int i = message.pos;
        // Rows after the first get a top margin as the gap above them. The first row sets 0
        // explicitly, because a recycled view keeps the params it had before.
        if (i > 0)
        {
            h0 = (int)(sw * Dimens.containerTopMarginRatio);
            params.topMargin = h0;
        }
        else
        {
            params.topMargin = 0;
        }
        view.setLayoutParams(params);
        ((TextView)view.findViewById(R.id.myMessageTitle)).setText(message.titleMessage);
        ((TextView)view.findViewById(R.id.myMessageBody)).setText(message.bodyMessage);
        TextView textView1 = (TextView)view.findViewById(R.id.myMessageTime);

        try
        {
            // Parsing and the Date getters both use the default time zone, so the fields shown are
            // the ones written in timeMessage.
            Date timeDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(message.timeMessage);
            // Java evaluates + from left to right, so getYear() + 1900 is added as an int before
            // the string join. The month is 0-based and gets +1. No field is zero-padded, so
            // minute 5 shows as 5, not 05.
            textView1.setText(timeDate.getYear() + 1900 + " " +
                    (timeDate.getMonth() + 1) + "/" + timeDate.getDate() + " " + timeDate.getHours() +
                    ":" + timeDate.getMinutes());
        }
        catch (ParseException e)
        {
            // an unparsable time is shown as its raw text
            AppLogger logger = com.galvonex.hamivideo.AppGlobals.logger;
            Log.w("MessageAdapter", "Unparsable message time", e);
            textView1.setText(message.timeMessage);
        }
        // The row id is the message id, and every focus link below is built from it.
        view.setTag(message);
        int tempId = message.id;
        view.setId(tempId);
        message.view = view;
        // Left and right focus point back at the row itself, so horizontal key presses keep focus
        // on that row.
        tempId = view.getId();
        view.setNextFocusLeftId(tempId);
        tempId = view.getId();
        view.setNextFocusRightId(tempId);
        // Up goes to id - 1 for any row after the first that lies within the item count. For pos 1
        // with id 11, up targets 10.
        if (i > 0)
        {
            int a = rv.getAdapter().getItemCount();
            if (i < a)
            {
                a = view.getId()-1;
                view.setNextFocusUpId(a);
            }
        }
        // Down goes to id + 1 for every row before the last. With 3 items, pos 0 and pos 1 get
        // down links and pos 2 does not.
        if (i >= 0)
        {
            int a = rv.getAdapter().getItemCount()-1;
            if (i < a)
            {
                a = view.getId()+1;
                view.setNextFocusDownId(a);
            }
        }
        // The first row's up and the last row's down point at themselves, so focus stops at the
        // list ends. With a single item only the up link is set here, because the else branch is
        // skipped for pos 0.
        if (i == 0)
        {
            int tmpV = view.getId();
            view.setNextFocusUpId(tmpV);
        }
        else if (i == rv.getAdapter().
                getItemCount()-1)
        {
            int tmpV = view.getId();
            view.setNextFocusDownId(tmpV);
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(itemLayoutId, parent, false);
        // With clipping off on the parent, rows may draw outside their own bounds.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        // One focus listener instance is shared by every row.
        FocusBackgroundListener listener = focusListener;
        view.setOnFocusChangeListener(listener);
        MessageViewHolder holder = new MessageViewHolder(view);
        holder.itemView = view;

        ImageView icon = (ImageView)view.findViewById(
                R.id.myMessageIcon);
        // The RelativeLayout.LayoutParams casts require the icon, title, body, clock and time
        // views to sit directly in a RelativeLayout within the row layout.
        RelativeLayout.LayoutParams iconParams =
                (RelativeLayout.LayoutParams)icon.getLayoutParams();
        // Each size and margin is a fraction of the screen width in pixels, truncated to int, and
        // is read again before each view.
        int stw = Dimens.displayMetrics.widthPixels;
        iconParams.width = (int)(stw * Dimens.iconWidthRatio);
        iconParams.height = (int)(stw * Dimens.iconHeightRatio);
        iconParams.leftMargin = (int)(stw * Dimens.iconLeftMarginRatio);
        iconParams.topMargin = (int)(stw * Dimens.iconTopMarginRatio);
        icon.setLayoutParams(iconParams);

        TextView myMessageTitle = (TextView)view.findViewById(R.id.myMessageTitle);
        RelativeLayout.LayoutParams myMessageTitleParams =
                (RelativeLayout.LayoutParams)myMessageTitle.getLayoutParams();
        stw = Dimens.displayMetrics.widthPixels;
        myMessageTitleParams.width = (int)(stw * Dimens.titleWidthRatio);
        myMessageTitleParams.height = (int)(stw * Dimens.titleHeightRatio);
        myMessageTitleParams.leftMargin = (int)(stw * Dimens.titleLeftMarginRatio);
        myMessageTitleParams.topMargin = (int)(stw * Dimens.titleTopMarginRatio);
        myMessageTitle.setLayoutParams(myMessageTitleParams);
        DisplayMetrics metrics = Dimens.displayMetrics;
        // The pixel size is divided by density because setTextSize expects scaled pixels. At a
        // font scale of 1, 36 px at density 1.5 gives 24.
        myMessageTitle.setTextSize(
          metrics.widthPixels * Dimens.titleTextSizeRatio / (float)metrics.density);
        myMessageTitle.setTypeface(null, Typeface.BOLD);

        TextView myMessageBody = (TextView)view.findViewById(R.id.myMessageBody);
        RelativeLayout.LayoutParams myMessageBodyParams =
                (RelativeLayout.LayoutParams)myMessageBody.getLayoutParams();
        stw = Dimens.displayMetrics.widthPixels;
        myMessageBodyParams.width = (int)(stw * Dimens.bodyWidthRatio);
        myMessageBodyParams.height = (int)(stw * Dimens.bodyHeightRatio);
        myMessageBodyParams.leftMargin = (int)(stw * Dimens.bodyLeftMarginRatio);
        myMessageBodyParams.topMargin = (int)(stw * Dimens.bodyTopMarginRatio);
        myMessageBody.setLayoutParams(myMessageBodyParams);
        metrics = Dimens.displayMetrics;
        myMessageBody.setTextSize(
          metrics.widthPixels * Dimens.bodyTextSizeRatio / (float)metrics.density);

        ImageView clock = (ImageView)view.findViewById(R.id.clock);
        RelativeLayout.LayoutParams clockParams =
                (RelativeLayout.LayoutParams)clock.getLayoutParams();
        stw = Dimens.displayMetrics.widthPixels;
        clockParams.width = (int)(stw * Dimens.clockWidthRatio);
        clockParams.height = (int)(stw * Dimens.clockHeightRatio);
        clockParams.topMargin = (int)(stw * Dimens.clockTopMarginRatio);
        clock.setLayoutParams(clockParams);

        TextView myMessageTime = (TextView)view.findViewById(R.id.myMessageTime);
        RelativeLayout.LayoutParams myMessageTimeParams =
                (RelativeLayout.LayoutParams)myMessageTime.getLayoutParams();
        stw = Dimens.displayMetrics.widthPixels;
        // The time text reuses the clock's height ratio, so both get the same height; its width
        // stays as the layout sets it.
        myMessageTimeParams.height = (int)(stw * Dimens.clockHeightRatio);
        myMessageTimeParams.topMargin = (int)(stw * Dimens.timeTopMarginRatio);
        myMessageTimeParams.rightMargin = (int)(stw * Dimens.timeRightMarginRatio);
        myMessageTime.setLayoutParams(myMessageTimeParams);
        metrics = Dimens.displayMetrics;
        myMessageTime.setTextSize(
          metrics.widthPixels * Dimens.timeTextSizeRatio / metrics.density);
        return holder;
    }

    public MessageAdapter(DiffUtil.ItemCallback context)
    {
        super(context);
    }

}
