/*
 * Adapter for a list of message cards that also drives a message-detail panel owned by
 * MemberActivity. Focusing a card scales it up by 2%, raises it in Z, and after 100 ms swaps its
 * padding and background drawable. exitId tracks the id of the card whose focus changed last. Key
 * handling splits on the panel's visibility. A CENTER key release toggles the panel open or closed
 * and fills it from the card's bean. While the panel is hidden, D-pad keys move between cards and
 * hand focus to the activity or to another adapter's exitId. While the panel is shown, BACK closes
 * it and UP/DOWN scroll it. mainId chooses which icon the panel shows (9 or 15), and with mainId
 * 9, closing the panel reports the message as read through Api.setMyMessageStatus.
 */
package com.galvonex.hamivideo.membersetting;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MessageBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;

public class MemberAdapterMessage
        extends ListAdapter<MessageBean, MemberAdapterMessage.MovieViewHolder> {

    private final String TAG = "MemberAdapterMessage";
    private MemberActivity act;
    private int layoutId;
    MovieViewHolder movieViewHolder;
    /**
     * Used only as the handler for postDelayed, so the delayed background changes run on the UI
     * thread.
     */
    private RecyclerView recyclerView;
    /**
     * Only the values 9 and 15 change behaviour: 9 marks messages read on close and shows the
     * unread icon, 15 shows the read icon.
     */
    private int mainId;

    public MemberAdapterMessage(MemberActivity act, DiffUtil.ItemCallback<MessageBean> diffCallback, int layoutId, int mainId, RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        this.mainId = mainId;
        // Seeds exitId from mainId until a card's focus changes; for example, mainId 9 gives 9000.
        this.exitId = mainId * 1000;
        this.recyclerView = recyclerView;
    }


    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View llRankTabView =
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Clipping is turned off so the focused card, scaled to 1.02, can draw past its parent's
        // bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(llRankTabView);
        setKeyListener(llRankTabView);
        movieViewHolder = new MovieViewHolder(llRankTabView);
        return movieViewHolder;
    }

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }

    /**
     * Public so other code can read the id of the card focused last.
     */
    public int exitId;
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View v, boolean hasFocus) {
            int index = v.getId();
            Log.e(TAG, "onFocusChange id=" + index + " hasFocus=" + hasFocus);
            if (hasFocus) {
                // The padding and drawable swap is delayed 100 ms, while the Z and scale changes
                // below start at once.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The same pixel padding is applied to all four sides, derived from screen
                        // width.
                        int px = (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO);
                        v.setPadding(px, px, px, px);
                        v.setBackgroundResource(R.drawable.gradient_message_card_focused);
                    }
                }, 100);
                ((View)v.getParent().getParent()).setTranslationZ(100.0f);
                ((View)v.getParent()).setTranslationZ(100.0f);
                // The card, its parent and its grandparent are all raised so the enlarged card
                // draws above neighbouring views. On focus loss only the card's own Z is reset to
                // 0; the two ancestors stay at 100.
                v.setTranslationZ(100.0f);
                // Grows the card by 2% over 300 ms; for example, a 500 px wide card animates to
                // 510 px.
                v.animate().scaleX(1.02f).scaleY(1.02f).setDuration(300).start();
            } else {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // On focus loss the padding shrinks to 1 px and the unfocused drawable is
                        // restored.
                        v.setPadding(1,1,1,1);
                        v.setBackgroundResource(R.drawable.gradient_message_card_unfocused);
                    }
                }, 100);
                v.setTranslationZ(0.0f);
                v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            }
            // Updated on both focus gain and loss, so after focus leaves the list it still names
            // the last card touched.
            exitId = index;
        }
    };
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode=" + keyCode
                    + " getAction=" + event.getAction() + " getId=" + v.getId());
            int count = event.getRepeatCount();
            // Same throttle as the existing rule: repeat counts 3, 6, 9 and so on are handled,
            // counts 1, 2, 4, 5 and so on are swallowed.
            if (count > 0) { // 处理长按
                // only every third repeat is handled
                if (count % 3 != 0) {
                    return true;
                }
            }
            int index = v.getId();
            // Every key release is consumed, BACK included; only the CENTER release does any work.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    MessageBean listBean = (MessageBean) v.getTag();
                    String idBean = null;
                    if (listBean.idMessage == null || listBean.idMessage.equals("")) {
                        idBean = listBean.idMessage;
                    } else {
                        idBean = listBean.idMessage;
                    }
                    // Title and body are always overwritten in the detail panel. The time is
                    // written only when present, so an empty time leaves the previous message's
                    // time text in place.
                    String titleBean = listBean.titleMessage;
                    TextView titleDetail = act.findViewById(R.id.detailMessageTitle);
                    titleDetail.setText(titleBean);
                    String bodyBean = listBean.bodyMessage;
                    TextView bodyDetail = act.findViewById(R.id.detailMessageBody);
                    bodyDetail.setText(bodyBean);
                    String timeBean = null;
                    if (listBean.timeMessage == null || listBean.timeMessage.equals("")) {
                        timeBean = listBean.timeMessage;
                    } else {
                        timeBean = listBean.timeMessage;
                        TextView timeDetail = act.findViewById(R.id.detailTimeMessage);
                        timeDetail.setText(Tool.timeFormatMember(timeBean));
                    }
                    // Maps mainId 9 to 0 (unread icon) and 15 to 1 (read icon); any other mainId
                    // gives -1 and leaves the icon unchanged.
                    int index2 = -1;
                    if (mainId == 9) {
                        index2 = 0;
                    } else if (mainId == 15) {
                        index2 = 1;
                    }
                    ImageView imagePhotoUnread = act.findViewById(R.id.imagePhotoUnread);
                    if (index2 == 0) {
                        imagePhotoUnread.setImageResource(R.drawable.message_unread_2);
                    } else if (index2 == 1) {
                        imagePhotoUnread.setImageResource(R.drawable.message_read);
                    }
                    View detailMessageAll = act.findViewById(R.id.detailMessageAll);
                    // Toggles the panel. When closing it with mainId 9 and a non-empty message id,
                    // the server is told the message was read; opening it sends nothing.
                    if (detailMessageAll.getVisibility() == View.VISIBLE) {
                        detailMessageAll.setVisibility(View.INVISIBLE);
                        if (index2 == 0 && idBean != null && !idBean.equals("")) {
                            Api.setMyMessageStatus(act, idBean, "read");
                        }
                    } else {
                        detailMessageAll.setVisibility(View.VISIBLE);
                    }
                    ScrollView scrollViewContent = act.findViewById(R.id.detailMessageScroll);
                    // Resets the scroll position to the top on every toggle, so each message opens
                    // at its start.
                    scrollViewContent.scrollTo(0, 0);
                }
                return true;
            } else {
                // This branch handles all non-release actions, mainly ACTION_DOWN.
                View detailMessageAll = act.findViewById(R.id.detailMessageAll);
                // With the panel hidden, keys navigate the card list.
                if (detailMessageAll.getVisibility() == View.INVISIBLE) {
                    MessageBean listBean = (MessageBean) v.getTag();
                    int listIndex = listBean.pos;
                    if (listIndex == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        // From the first card, UP targets the exitId of the activity's
                        // memberAdapterMessageKind adapter; returning false lets the framework
                        // move focus there.
                        v.setNextFocusUpId(act.memberAdapterMessageKind.exitId);
                        return false;
                    }
                    // DOWN on the last card and RIGHT anywhere are consumed, so focus stays in
                    // place.
                    if (listIndex == getItemCount()-1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return true;
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        v.setNextFocusLeftId(act.exitId);
                        return false;
                    }

                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // BACK sends focus to the activity's exitId view and consumes the key.
                        act.findViewById(act.exitId).requestFocus();
                        return true;
                    }
                    return false;
                }
                // detail panel is open: BACK closes it, UP/DOWN scroll its content
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Closing by BACK applies the same read-report rule as closing with CENTER:
                    // mainId 9 and a non-empty id.
                    detailMessageAll.setVisibility(View.INVISIBLE);
                    MessageBean listBean = (MessageBean) v.getTag();
                    if (mainId == 9 && listBean.idMessage != null && !listBean.idMessage.equals("")) {
                        Api.setMyMessageStatus(act, listBean.idMessage, "read");
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    ScrollView scrollViewContent = act.findViewById(R.id.detailMessageScroll);
                    int scrollY = scrollViewContent.getScrollY();
                    int height = scrollViewContent.getHeight();
                    // Each UP scrolls up by 3/11 of the visible height, stopping at 0. For
                    // example, height 550 gives a step of 1650 / 11 = 150; from scrollY 100, 100 -
                    // 150 is negative, so the view scrolls to 0.
                    if (scrollY - height*3/11 >= 0) {
                        scrollViewContent.scrollTo(0, (scrollY - height*3/11));
                    } else {
                        scrollViewContent.scrollTo(0, 0);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    ScrollView scrollViewContent = act.findViewById(R.id.detailMessageScroll);
                    int scrollY = scrollViewContent.getScrollY();
                    int height = scrollViewContent.getHeight();
                    // There is no upper bound check here; ScrollView.scrollTo itself clamps to the
                    // child's scroll range.
                    scrollViewContent.scrollTo(0, (scrollY + height*3/11));
                }
                // Every key press while the panel is open is consumed, so focus stays on the
                // current card.
                return true;
            }
        }
    };


    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MessageBean listBean = getItem(position);
        holder.bind(listBean);
        View itemView = holder.itemView;
        itemView.setTag(listBean);
        // The bean's id becomes the view id recorded by the focus listener, and the bean keeps a
        // reference to its current view.
        itemView.setId(listBean.id);
        listBean.view = itemView;
    }




    /**
     * Sizes the card and its children once, as fractions of screen width; bind sets only content
     * and background.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MemberLMAdapter.Holder";
        private View itemView;
        private TextView nameTextView;
        private ImageView imagePhoto;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = itemView.findViewById(R.id.nameTextview);
            imagePhoto = itemView.findViewById(R.id.imagePhoto);

            RecyclerView.LayoutParams itemObj = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            itemObj.width = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_WIDTH_RATIO);
            itemObj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_HEIGHT_RATIO);
            itemObj.bottomMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_VERT_INTERVAL_RATIO);

            itemView.setLayoutParams(itemObj);
            // This solid colour is replaced by the unfocused gradient drawable on the first bind.
            itemView.setBackgroundColor(Color.rgb(0x22, 0x22, 0x22));

            ImageView iv = itemView.findViewById(R.id.imagePhoto);
            RelativeLayout.LayoutParams obj = (RelativeLayout.LayoutParams)iv.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_IMAGE_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_IMAGE_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_IMAGE_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_IMAGE_TOP_RATIO);

            iv.setLayoutParams(obj);

            obj = (RelativeLayout.LayoutParams)nameTextView.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_TITLE_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_TITLE_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_MESSAGE_TITLE_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_MESSAGE_TITLE_TOP_RATIO);

            nameTextView.setLayoutParams(obj);
            // Pixel size divided by density gives the sp value that setTextSize(float) expects.
            nameTextView.setTextSize((Const.dm.widthPixels *Const.MEMBER_MESSAGE_TITLE_ATIO / Const.dm.density));
            nameTextView.setLetterSpacing(0.071F);

            TextView tv = itemView.findViewById(R.id.bodyMessage);
            obj = (RelativeLayout.LayoutParams)tv.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_BODY_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_BODY_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_BODY_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_MESSAGE_BODY_TOP_RATIO);

            tv.setLayoutParams(obj);
            tv.setTextSize((Const.dm.widthPixels *Const.MEMBER_MESSAGE_BODY_RATIO / Const.dm.density));
            tv.setLetterSpacing(0.063F);

            iv = itemView.findViewById(R.id.clockMessage);
            obj = (RelativeLayout.LayoutParams)iv.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_CLOCK_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_CLOCK_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_CLOCK_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_CLOCK_TOP_RATIO);

            iv.setLayoutParams(obj);

            tv = itemView.findViewById(R.id.timeMessage);
            obj = (RelativeLayout.LayoutParams)tv.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_TIME_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_TIME_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_TIME_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_TIME_TOP_RATIO);

            tv.setLayoutParams(obj);
            tv.setTextSize((Const.dm.widthPixels *Const.MEMBER_MESSAGE_TIME_RATIO / Const.dm.density));
            tv.setLetterSpacing(0.158F);
        }

        public void bind(MessageBean movieBean) {
            // Resets the background on each bind so a recycled card does not keep the focused
            // drawable.
            itemView.setBackgroundResource(R.drawable.gradient_message_card_unfocused);
            if (movieBean.titleMessage != null) {
                nameTextView.setText(movieBean.titleMessage);
            }

            if (movieBean.bodyMessage != null) {
                ((TextView) itemView.findViewById(R.id.bodyMessage)).setText(movieBean.bodyMessage);
            }

            // Status "1" shows the read icon and "0" the unread icon; null or any other value
            // leaves the current icon.
            if (movieBean.statusMessage != null) {
                if (movieBean.statusMessage.equals("1")) {
                    imagePhoto.setImageResource(R.drawable.message_read);
                } else if (movieBean.statusMessage.equals("0")) {
                    imagePhoto.setImageResource(R.drawable.message_unread_2);
                }
            }

            // The time is formatted and shown only when non-empty; otherwise the view keeps
            // whatever text it already had.
            if (movieBean.timeMessage != null && !movieBean.timeMessage.equals("")) {
                ((TextView) itemView.findViewById(R.id.timeMessage)).setText(Tool.timeFormatMember(movieBean.timeMessage));
            }
        }
    }
}
