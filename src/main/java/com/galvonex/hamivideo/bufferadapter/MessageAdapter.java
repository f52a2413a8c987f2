/*
 * Shows a vertical list of message cards, each built from a MessageBean's title, body and
 * timestamp string. The holder constructor sizes the icon, title, body, clock and time views from
 * the screen width. bind sets each card's own size and its top gap and formats the time.
 * onBindViewHolder sets each card's id to the bean's id and links up and down focus to id-1 and
 * id+1, so this relies on the ids being consecutive in list order. Left and right focus point back
 * at the card itself, and the first and last cards also point up or down at themselves. A shared
 * listener swaps the focused and unfocused backgrounds.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MessageBean;
import com.galvonex.hamivideo.toolset.Const;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageAdapter extends ListAdapter<MessageBean, MessageAdapter.MovieViewHolder> {
    private final String TAG = "MessageAdapter";
    private RxAppCompatActivity act;
    private int layoutId;
    private int mainId;
    private RecyclerView recyclerView;
    MovieViewHolder movieViewHolder;

    public int exitId;

    public MessageAdapter(RxAppCompatActivity act,
                          @NonNull DiffUtil.ItemCallback<MessageBean> diffCallback,
                          int layoutId,
                          int mainId,
                          RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        // exitId starts out equal to mainId.
        this.exitId = this.mainId = mainId;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        // No key listener is attached here; movement between cards relies only on the next-focus
        // ids set during binding.
        setFocusListener(itemView);
        movieViewHolder = new MovieViewHolder(itemView);
        return movieViewHolder;
    }

    protected void setFocusListener(View itemView) {
        itemView.setOnFocusChangeListener(onFocusChangeListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        MessageBean movie = getItem(position);
        holder.bind(movie);
        View v = holder.itemView;
        v.setTag(movie);
        // Unlike the position-based ids in the left menu, the id comes from the bean.
        v.setId(movie.id);
        movie.view = v;
        //keep left/right focus on the card, move up/down to the neighbouring cards
        v.setNextFocusLeftId(v.getId());
        v.setNextFocusRightId(v.getId());
        // An up link is set for positions 1 to count-1 and a down link for positions 0 to count-2.
        // With 3 cards whose ids are 10, 11 and 12: card 11 gets up 10 and down 12, card 10 gets
        // down 11, and card 12 gets up 11. The edge rules below then point card 10 up at itself
        // and card 12 down at itself.
        if (0 < movie.pos && movie.pos < recyclerView.getAdapter().getItemCount())
            v.setNextFocusUpId(v.getId()-1);
        if (0 <= movie.pos && movie.pos < recyclerView.getAdapter().getItemCount()-1)
            v.setNextFocusDownId(v.getId()+1);

        //first and last cards keep focus at the list edges
        if (movie.pos == 0)
            v.setNextFocusUpId(v.getId());
        else if (movie.pos == recyclerView.getAdapter().getItemCount()-1)
            v.setNextFocusDownId(v.getId());
    }

    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Log.e(TAG, "onFocusChange id="+v.getId()+" hasFocus="+hasFocus);
            if(hasFocus){
                // Both states set a drawable explicitly, so a recycled card never keeps a stale
                // highlight.
                v.setBackgroundResource(R.drawable.back_32_focused);
            }else{
                v.setBackgroundResource(R.drawable.back_32_unfocused);
            }
        }
    };

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MessageAdapter.Holder";
        private View itemView;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            Log.e(TAG, "MovieViewHolder");
            this.itemView = itemView;

            //layout size
            RelativeLayout.LayoutParams icLayoutParams = (RelativeLayout.LayoutParams) ((ImageView)(itemView.findViewById(R.id.myMessageIcon))).getLayoutParams();
            icLayoutParams.width = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_IMAGE_WIDTH_RATIO);
            icLayoutParams.height  = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_IMAGE_HEIGHT_RATIO);
            icLayoutParams.leftMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_IMAGE_LEFT_MARGIN_RATIO);
            icLayoutParams.topMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_IMAGE_TOP_MARGIN_RATIO);
            itemView.findViewById(R.id.myMessageIcon).setLayoutParams(icLayoutParams);
            RelativeLayout.LayoutParams MTitleLayoutParams = (RelativeLayout.LayoutParams) ((TextView)(itemView.findViewById(R.id.myMessageTitle))).getLayoutParams();
            MTitleLayoutParams.width = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TITLE_WIDTH_RATIO);
            MTitleLayoutParams.height  = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TITLE_HEIGHT_RATIO);
            MTitleLayoutParams.leftMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TITLE_LEFT_MARGIN_RATIO);
            MTitleLayoutParams.topMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TITLE_TOP_MARGIN_RATIO);
            itemView.findViewById(R.id.myMessageTitle).setLayoutParams(MTitleLayoutParams);
            TextView MessageTitle = ((TextView)itemView.findViewById(R.id.myMessageTitle));
            // setTextSize(float) takes sp, so a pixel size is divided by density. For example,
            // 1920 × 0.01 = 19.2 px; at density 2 that gives 9.6 sp, which renders as 19.2 px at
            // the default font scale.
            MessageTitle.setTextSize(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TITLE_RATIO/Const.dm.density);
            MessageTitle.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams MLayoutParams = (RelativeLayout.LayoutParams) ((TextView)(itemView.findViewById(R.id.myMessageBody))).getLayoutParams();
            MLayoutParams.width = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TEXT_WIDTH_RATIO);
            MLayoutParams.height  = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TEXT_HEIGHT_RATIO);
            MLayoutParams.leftMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TEXT_LEFT_MARGIN_RATIO);
            MLayoutParams.topMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TEXT_TOP_MARGIN_RATIO);
            itemView.findViewById(R.id.myMessageBody).setLayoutParams(MLayoutParams);
            TextView MessageBody = ((TextView)itemView.findViewById(R.id.myMessageBody));
            MessageBody.setTextSize(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TEXT_RATIO/Const.dm.density);

            RelativeLayout.LayoutParams MClockParams = (RelativeLayout.LayoutParams) ((ImageView)(itemView.findViewById(R.id.clock))).getLayoutParams();
            MClockParams.width = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_CLOCK_WIDTH_RATIO);
            // The clock icon uses the same height ratio as the time text, so the two match in
            // height.
            MClockParams.height  = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TIME_HEIGHT_RATIO);
            MClockParams.topMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_CLOCK_TOP_MARGIN_RATIO);
            itemView.findViewById(R.id.clock).setLayoutParams(MClockParams);

            RelativeLayout.LayoutParams MTParams = (RelativeLayout.LayoutParams) ((TextView)(itemView.findViewById(R.id.myMessageTime))).getLayoutParams();
            MTParams.height  = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TIME_HEIGHT_RATIO);
            MTParams.topMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TIME_TOP_MARGIN_RATIO);
            MTParams.rightMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TIME_RIGHT_MARGIN_RATIO);
            itemView.findViewById(R.id.myMessageTime).setLayoutParams(MTParams);
            TextView MessageTime = ((TextView)itemView.findViewById(R.id.myMessageTime));
            MessageTime.setTextSize(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_TIME_RATIO/Const.dm.density);

        }


        /**
         * Card sizing is done here, not in the constructor, because the top margin depends on
         * position and a recycled holder must be reset for its new position.
         */
        public void bind(MessageBean std) {

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_WIDTH_RATIO);
            layoutParams.height  = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_HEIGHT_RATIO);
            // Cards after the first get a gap above. At pos 0 the top margin is cleared.
            if (std.pos > 0)
                layoutParams.topMargin = (int)(Const.dm.widthPixels*Const.SP_MESSAGE_CARD_INTERVAL_RATIO);
            else
                layoutParams.topMargin = 0;
            itemView.setLayoutParams(layoutParams);

            ((TextView)itemView.findViewById(R.id.myMessageTitle)).setText(std.titleMessage);
            ((TextView)itemView.findViewById(R.id.myMessageBody)).setText(std.bodyMessage);
            TextView msgTime = ((TextView)itemView.findViewById(R.id.myMessageTime));

            try {
                // The pattern must match timeMessage exactly; any other format throws
                // ParseException.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = format.parse(std.timeMessage);
                // Date.getYear counts from 1900 and getMonth starts at 0, hence the additions.
                // Fields are not zero-padded, so 9:05 is shown as "9:5".
                msgTime.setText(date.getYear()+1900 + " "+(date.getMonth()+1) + "/" + date.getDate() + " " + date.getHours() + ":" + date.getMinutes());
            } catch (ParseException e) {
                // On a parse failure the error is only logged, and the time view keeps whatever
                // text it already had.
                Log.e("MessageAdapter.Holder", e.getMessage());
            }
        }


    }



}
