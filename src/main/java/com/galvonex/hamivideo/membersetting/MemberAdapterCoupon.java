/*
 * Shows coupons in a three-column RecyclerView grid driven by TV remote keys. onCreateViewHolder
 * attaches one shared focus listener and one key listener to each item view. onBindViewHolder tags
 * the view with its CouponBean and sets the bean's id as the view id, which the listeners read
 * back. The visibility of the detail panel detailCouponAll is the shared state that routes keys.
 * While it is INVISIBLE, D-pad keys move focus around the grid edges. While it is shown, keys
 * scroll or close it, and centre toggles it with the chosen bean's coupon list.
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

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.CouponBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;

public class MemberAdapterCoupon extends ListAdapter<CouponBean, MemberAdapterCoupon.MovieViewHolder> {

    private static final String TAG = "MemberAdapterCoupon";
    private MemberActivity act;
    private int layoutId;
    private RecyclerView recyclerView;
    MovieViewHolder movieViewHolder;
    /**
     * Grid column count; row and column edges for key handling are computed from it and bean.pos.
     */
    private int col=3;
    /**
     * Id of the item view that last gained or lost focus, starting at 10000 before any focus
     * change.
     */
    public int exitId;
    /**
     * Detail overlay owned by the activity; its visibility decides whether keys drive the grid or
     * the overlay.
     */
    private RelativeLayout detailCouponAll;

    /**
     * Looks up the detail panel in the activity at construction, so the activity's layout must
     * already be set or the later visibility checks throw NullPointerException.
     */
    public MemberAdapterCoupon(MemberActivity act, DiffUtil.ItemCallback<CouponBean> diffCallback, int layoutId, RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        this.exitId=10000;
        detailCouponAll=(RelativeLayout)act.findViewById(R.id.detailCouponAll);
        this.recyclerView=recyclerView;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Turning off clipping lets a focused item, scaled to 1.1, draw past the grid's bounds
        // instead of being cut off.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(view);
        setKeyListener(view);
        // The field keeps only the most recently created holder.
        return movieViewHolder=new MovieViewHolder(view);
    }
    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }
    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }
    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        CouponBean item=getItem(position);
        holder.bind(item);
        View view = (View)holder.itemView;
        // The tag is what both listeners read back as the bean. The id lets exitId and act.exitId
        // refer to items by bean id, so bean ids must not collide with other view ids used in
        // findViewById.
        item.view=view;
        view.setTag(item);
        view.setId(item.id);

    }
    /**
     * Focus gain enlarges and raises the item and its two ancestors; focus loss shrinks it and
     * resets its Z. Background changes run 100 ms later through recyclerView.postDelayed.
     */
    View.OnFocusChangeListener onFocusChangeListener=new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            Log.e(TAG,"onFocusChange id="+id+" hasFocus="+hasFocus);

            if(hasFocus){
                // Padding on all four sides uses one width ratio, which insets the content inside
                // the focus background drawable.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setPadding((int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO), (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO), (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO), (int)(Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO));
                        v.setBackgroundResource(R.drawable.back_member_coupon);
                    }
                }, 100);
                ((View)v.getParent().getParent()).setTranslationZ(100);
                ((View)v.getParent()).setTranslationZ(100);
                v.setTranslationZ(100);
                // Scale 1.1 over 300 ms; the loss branch animates back to 1 over the same time.
                v.animate().scaleX(1.1f).scaleY(1.1f)
                        .setDuration(300).start();
            }
            else
            {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setBackgroundColor(Color.rgb(0x33,0x33,0x33));
                    }
                }, 100);
                v.setTranslationZ(0);
                v.animate().scaleX(1f).scaleY(1f)
                        .setDuration(300).start();
            }

            // Runs on both gain and loss, so after moving focus between two items the value is the
            // id of the item that gained focus, whose callback fires after the other's loss.
            exitId=id;
        }
    };
    /**
     * Returning true consumes the key; false lets the framework run its default focus search.
     */
    View.OnKeyListener onKeyListener=new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG,"onKey keyCode="+keyCode+" getAction="+event.getAction()+" getId="+v.getId());
            boolean isProcessing=false;
            // Auto-repeat is throttled: of repeat counts 1, 2, 3, 4, 5, 6 only 3 and 6 pass, while
            // the rest are consumed with no action. The first press, count 0, always passes.
            int repeatCount=event.getRepeatCount();
            if(repeatCount>0){
                if(repeatCount % 3 != 0){
                    return true;
                }
            }
            // Every key release is consumed here, so the grid and overlay logic below only sees
            // presses; only a centre release has an effect.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if(keyCode==KeyEvent.KEYCODE_DPAD_CENTER) {
                    CouponBean bean = (CouponBean) v.getTag();
                    String couponD = "";
                    // Builds one entry per coupon as "＊" + name, description and the validity
                    // period, joined by blank lines. The description, start and end arrays must be
                    // at least as long as nameCoupon; an empty nameCoupon yields empty text.
                    for (int i = 0; i < bean.nameCoupon.length; i++) {
                        couponD += "＊";
                        couponD += bean.nameCoupon[i] + "\n";
                        couponD += bean.descriptionCoupon[i] + "\n";
                        couponD += "使用期限：" + bean.startTimeCoupon[i] + " - ";
                        couponD += bean.endTimeCoupon[i];

                        // The blank-line separator is added only between entries, never after the
                        // last, so the text has no trailing gap.
                        if(i < bean.nameCoupon.length - 1){
                            couponD +="\n\n";
                        }

                    }
                    ((TextView)act.findViewById(R.id.detailCouponBody)).setText(couponD);
                    // Centre toggles the overlay; the text is rebuilt on every press, and the
                    // scroll is reset so the overlay always opens at the top.
                    if(detailCouponAll.getVisibility()==View.VISIBLE) {
                        detailCouponAll.setVisibility(View.INVISIBLE);
                    }else
                    {
                        detailCouponAll.setVisibility(View.VISIBLE);
                    }
                    ((ScrollView)act.findViewById(R.id.detailCouponScroll)).scrollTo(0,0);
                }
                return true;
            }
            // Grid mode. Example with 7 items at positions 0 to 6: Up from 0, 1 or 2 leaves the
            // grid; Down from 4, 5 or 6 is consumed because 7 <= 3 + pos; Right from 2 or 5 is
            // consumed; Left from 0, 3 or 6 falls through to the framework.
            if(detailCouponAll.getVisibility()==View.INVISIBLE) {
                int itemPos = ((CouponBean) v.getTag()).pos;

                if (col > itemPos && keyCode == KeyEvent.KEYCODE_DPAD_UP) {

                    // Up from the top row sends focus to the redeem field when present; otherwise
                    // the key is still consumed, so focus stays.
                    if(act.redeemCouponEdit!=null) {
                        act.redeemCouponEdit.requestFocus();
                    }
                    isProcessing=true;
                } else if (getItemCount() <= col + itemPos && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    isProcessing=true;
                } else if (itemPos % col == col - 1 && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    isProcessing=true;
                } else if (itemPos % col == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Left from the first column is not consumed; the framework's focus search
                    // then uses the activity's exitId as the left target.
                    v.setNextFocusLeftId(act.exitId);
                    isProcessing=false;
                } else if(keyCode==KeyEvent.KEYCODE_BACK){
                    // Back returns focus to the activity's exitId view, which is a different field
                    // from this adapter's exitId.
                    act.findViewById(act.exitId).requestFocus();
                    isProcessing=true;
                }
            }else
            {
                // Overlay mode: every key press is consumed, so the grid behind cannot take focus
                // while the panel shows.
                if(keyCode==KeyEvent.KEYCODE_BACK) {
                    detailCouponAll.setVisibility(View.INVISIBLE);
                }
                else if(keyCode==KeyEvent.KEYCODE_DPAD_UP) {
                    ScrollView detailCouponScroll = (ScrollView)act.findViewById(R.id.detailCouponScroll);
                    int detailH=detailCouponScroll.getHeight();
                    int currentY=detailCouponScroll.getScrollY();
                    // Each step is 3/11 of the visible height: a 550 px tall view moves 150 px per
                    // press.
                    int moveY=detailH*3/11;
                    // Clamps at the top: at scrollY 100 a 150 px step would go negative, so it
                    // goes to 0.
                    if (currentY - moveY >= 0) {
                        detailCouponScroll.scrollTo(0, currentY - moveY);
                    }else
                    {
                        detailCouponScroll.scrollTo(0,0);
                    }
                }
                else if(keyCode==KeyEvent.KEYCODE_DPAD_DOWN) {
                    ScrollView detailCouponScroll = (ScrollView)act.findViewById(R.id.detailCouponScroll);
                    int detailH=detailCouponScroll.getHeight();
                    int currentY=detailCouponScroll.getScrollY();
                    int moveY=detailH*3/11;
                    // No bottom check here; ScrollView.scrollTo itself clamps the offset to the
                    // content's height.
                    detailCouponScroll.scrollTo(0, currentY + moveY);
                }
                isProcessing=true;
            }
            return isProcessing;
        }
    };
    /**
     * Caches the name and logo views and sizes all fixed parts of the item once per holder,
     * leaving only the text in bind to change per item.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder{
        private static final String TAG = "MemberLMAdapter.Holder";
        private View itemView;
        private TextView nameTextView;
        private ImageView imagePhoto;
        // label text from the layout, kept so a rebound holder does not append the date twice
        private CharSequence timeLimitLabel;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView=(View)itemView;
            nameTextView = (TextView)itemView.findViewById(R.id.nameTextview);
            imagePhoto=(ImageView)itemView.findViewById(R.id.imagePhoto);

            // The item's params must be RecyclerView.LayoutParams, which holds because the view
            // was inflated against the RecyclerView parent.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            layoutParams.width = (int)(Const.dm.widthPixels * Const.MEMBER_RECORD_CH_WIDTH_RATIO);
            layoutParams.height = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_HEIGHT_RATIO);
            itemView.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams_ImagePhoto = (RelativeLayout.LayoutParams)imagePhoto.getLayoutParams();
            layoutParams_ImagePhoto.width = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_BAR_WIDTH_RATIO);
            layoutParams_ImagePhoto.height = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_BAR_HEIGHT_RATIO);
            imagePhoto.setLayoutParams(layoutParams_ImagePhoto);

            TextView serial = (TextView)itemView.findViewById(R.id.serial);
            RelativeLayout.LayoutParams serialLP = (RelativeLayout.LayoutParams)serial.getLayoutParams();
            serialLP.width = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_WIDTH_RATIO);
            serialLP.height = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_HEIGHT_RATIO);
            serialLP.leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_LEFT_RATIO);
            serialLP.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_TOP_RATIO);
            serial.setLayoutParams(serialLP);
            serial.setTextSize((float) (Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_RATIO/Const.dm.density));
            serial.setLetterSpacing(0.143f);

            TextView serialNumber = (TextView)itemView.findViewById(R.id.serialNumber);
            RelativeLayout.LayoutParams serialNumberLP = (RelativeLayout.LayoutParams)serialNumber.getLayoutParams();
            serialNumberLP.width = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_NUMBER_WIDTH_RATIO);
            serialNumberLP.height = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_NUMBER_HEIGHT_RATIO);
            serialNumberLP.leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_NUMBER_LEFT_RATIO);
            serialNumberLP.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_NUMBER_TOP_RATIO);
            serialNumber.setLayoutParams(serialNumberLP);
            serialNumber.setTextSize((float) (Const.dm.widthPixels * Const.MEMBER_COUPON_SERIAL_NUMBER_RATIO/Const.dm.density));
            serialNumber.setLetterSpacing(0.143f);

            TextView timeLimit = (TextView)itemView.findViewById(R.id.timeLimit);
            RelativeLayout.LayoutParams timeLimitLP = (RelativeLayout.LayoutParams)timeLimit.getLayoutParams();
            timeLimitLP.width = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_TIME_WIDTH_RATIO);
            timeLimitLP.height = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_TIME_HEIGHT_RATIO);
            timeLimitLP.leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_TIME_LEFT_RATIO);
            timeLimitLP.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_TIME_TOP_RATIO);
            timeLimit.setLayoutParams(timeLimitLP);
            timeLimit.setTextSize((float) (Const.dm.widthPixels * Const.MEMBER_COUPON_TIME_RATIO/Const.dm.density));
            timeLimit.setLetterSpacing(0.143f);
            // Captured before any bind so that each bind writes label + date fresh, instead of
            // appending to the text left by a previous item.
            timeLimitLabel = timeLimit.getText();
        }

        /**
         * Null fields leave the text unchanged, so a recycled holder keeps showing the previous
         * coupon's name, code or date for that field.
         */
        public void bind(CouponBean bean) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)nameTextView.getLayoutParams();
            layoutParams.width = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_NAME_WIDTH_RATIO);
            layoutParams.height = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_NAME_HEIGHT_RATIO);
            layoutParams.leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_NAME_LEFT_RATIO);
            layoutParams.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_COUPON_NAME_TOP_RATIO);
            nameTextView.setLayoutParams(layoutParams);
            nameTextView.setTextSize((float) (Const.dm.widthPixels * Const.MEMBER_COUPON_NAME_RATIO/Const.dm.density));
            nameTextView.setLetterSpacing(0.060f);

            if(bean.eventNameCoupon!=null) {
                nameTextView.setText(bean.eventNameCoupon);
            }
            if(bean.redeemCodeCoupon!=null) {
                TextView serialNumber = (TextView)itemView.findViewById(R.id.serialNumber);
                serialNumber.setText(bean.redeemCodeCoupon);
            }
            if(bean.redeemTimeCoupon!=null) {
                TextView timeLimit = (TextView)itemView.findViewById(R.id.timeLimit);
                // Rewrites the formatted time: the first space becomes 年, the first slash becomes
                // 月, and the next space that remains becomes "日 ". replaceFirst treats its pattern
                // as a regex, but a space and a slash have no special meaning there.
                String visitTime = Tool.timeFormatMember(bean.redeemTimeCoupon)
                        .replaceFirst(" ", "年")
                        .replaceFirst("/", "月")
                        .replaceFirst(" ", "日 ");
                visitTime = timeLimitLabel+visitTime;
                timeLimit.setText(visitTime);
            }
        }
    }

}
