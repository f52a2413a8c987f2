/*
 * Shows a member's orders as a grid of focusable cards on a D-pad driven screen and opens a shared
 * detail panel for the selected order. onCreateViewHolder inflates each card and attaches the
 * shared focus and key listeners, and onBindViewHolder styles the card by product type and tags it
 * with its OrderBean. The key listener reads that tag and the bean's pos to keep focus inside the
 * grid or send it to views named by exitId values. Focus changes keep exitId pointing at the last
 * card that gained or lost focus. DPAD_CENTER fills and toggles detailOrderRelative, and BACK
 * hides it again.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.OrderBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * A ListAdapter, so rows come from the list submitted to it and are diffed with the callback
 * passed in.
 */
public class MemberAdapterOrder extends ListAdapter<OrderBean, MemberAdapterOrder.MovieViewHolder> {
    private final String TAG = "MemberAdapterOrder";
    /**
     * Id of the view that focus should return to; starts as mainId * 1000 and after that holds the
     * id of the card whose focus last changed, which is the bean id set in onBindViewHolder.
     */
    public int exitId;
    /**
     * Holds only the most recently created holder; each call to onCreateViewHolder overwrites it.
     */
    MemberAdapterOrder.MovieViewHolder movieViewHolder;
    private MemberActivity act;
    private int layoutId;
    private int mainId;
    /**
     * Number of columns the key navigation assumes: 4 by default, 3 when mainId is 16.
     */
    private int col = 4;
    private RecyclerView recyclerView;

    /**
     * Detail panel in the activity layout, shared by all cards; its visibility decides whether
     * keys navigate the grid or only act on the panel.
     */
    private RelativeLayout detailOrderRelative;

    public MemberAdapterOrder(MemberActivity act, @NonNull DiffUtil.ItemCallback<OrderBean> diffCallback, int layoutId, int mainId, RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        this.mainId = mainId;
        // With mainId 7 the starting exit target is id 7000; the first focus change replaces it.
        this.exitId = mainId * 1000;
        this.recyclerView = recyclerView;
        detailOrderRelative = (RelativeLayout)this.act.findViewById(R.id.detailOrderRelative);

        if (mainId == 16) {
            this.col = 3;
        }
    }


    @Override
    public MemberAdapterOrder.MovieViewHolder onCreateViewHolder(ViewGroup container, int viewType) {

        View v = LayoutInflater.from(container.getContext())
                .inflate(layoutId, container, false);
        // Turning off clipping lets a card draw outside its own bounds and the container's
        // padding, for example while it animates.
        container.setClipChildren(false);
        container.setClipToPadding(false);
        setFocusListener(v);
        setKeyListener(v);
        // The holder is returned and also kept in movieViewHolder.
        return movieViewHolder = new MemberAdapterOrder.MovieViewHolder(v);
    }

    /**
     * Shared by every card. Each style change runs 100 ms later through recyclerView, and it
     * applies only when mainId is 7 or 16; other mainIds change just the padding.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(final View v, boolean hasFocus) {
            int id = v.getId();
            Log.e(TAG, "onFocusChange id=" + id + " hasFocus=" + hasFocus);
            if(hasFocus )
            {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // focus
                        int padding = (int) (Const.dm.widthPixels * Const.TYPE_2_PADDING_RATIO);
                        v.setPadding(padding, padding, padding, padding);
                        if (mainId == 7) {
                            v.setBackgroundResource(R.drawable.member_order_5_focused);
                        } else if (mainId == 16){
                            v.setBackgroundResource(R.drawable.member_order_1_focused);
                        }
                    }
                }, 100L);

            }
            else  // lose focus
            {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // An unfocused card returns to 1 px padding on each side.
                        v.setPadding(1, 1, 1, 1);
                        if (mainId == 7) {
                            v.setBackgroundResource(R.drawable.member_order_5_unfocused);
                        } else if (mainId == 16){
                            v.setBackgroundResource(R.drawable.member_order_1_unfocused);
                        }
                    }
                }, 100L);

                // Applied at once rather than after the delay, so the card leaves any raised
                // elevation and scales back to its normal size over 300 ms.
                v.setTranslationZ(0);
                v.animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(300)
                        .start();
            }
            // Runs on both gain and loss of focus, so exitId is the id of the card that most
            // recently lost or gained focus.
            exitId = id;

        }

    };

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Returning true consumes the key; returning false lets the framework move focus, using any
     * next-focus id set here.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
            Log.e(TAG, "onKey keyCode=" + keyCode + " getAction=" + keyEvent.getAction() + " getId=" + view.getId());

            int repeatCnt = keyEvent.getRepeatCount();
            // Throttles held keys: repeats 1 and 2 are swallowed, repeat 3 passes, 4 and 5 are
            // swallowed, 6 passes, so a held key acts on one repeat in three.
            if (repeatCnt > 0 && (repeatCnt % 3) != 0) {
                return true;
            }

            view.getId();
            boolean ret = false;

            // Only ACTION_UP opens or closes the detail panel; every other action goes to grid
            // navigation or to the open panel.
            if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // The tag is the OrderBean stored in onBindViewHolder.
                    OrderBean dataItem = (OrderBean) view.getTag();

                    TextView vTitle = (TextView) act.findViewById(R.id.detailTitle);
                    TextView vSTime = (TextView) act.findViewById(R.id.detailSTime);
                    TextView vETime = (TextView) act.findViewById(R.id.detailETime);

                    // The panel copies the card's already formatted start/fee and end texts rather
                    // than formatting the bean's values again.
                    TextView vSTimeOrFee = (TextView) view.findViewById(R.id.sTimeOrFee);
                    TextView vSETime = (TextView) view.findViewById(R.id.eTime);
                    String endTimeOrder = dataItem.endTimeOrder;
                    vTitle.setText(dataItem.title1Order);
                    vSTime.setText(vSTimeOrFee.getText());
                    vETime.setText(vSETime.getText());

                    // A null or empty end time means the panel shows no expired marker.
                    if (endTimeOrder != null && !endTimeOrder.equals("")) {
                        vSETime.setVisibility(View.VISIBLE);

                        String triggerTime = endTimeOrder;
                        // The panel parses the end time with dashes. A string in another form
                        // throws ParseException, which is ignored, so detailExpired keeps its
                        // previous visibility.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long expiredMs = 0;
                        try {
                            expiredMs = formatter.parse(triggerTime).getTime();
                            if (System.currentTimeMillis() > expiredMs) { // 已逾期
                                act.findViewById(R.id.detailExpired).setVisibility(View.VISIBLE);
                            } else {
                                act.findViewById(R.id.detailExpired).setVisibility(View.INVISIBLE);
                            }
                        } catch (ParseException e) {
                        }
                    } else {
                        act.findViewById(R.id.detailExpired).setVisibility(View.INVISIBLE);
                    }

                    // The same key toggles the panel: pressing center on any card while it shows
                    // hides it.
                    if (detailOrderRelative.getVisibility() == View.VISIBLE) {
                        detailOrderRelative.setVisibility(View.INVISIBLE);
                    } else {
                        detailOrderRelative.setVisibility(View.VISIBLE);
                    }
                }
                // Every ACTION_UP is consumed, whatever the key.
                ret = true;
            } else {
                // While the panel is hidden, keys move around the grid. pos is treated as the
                // bean's zero-based index in row-major order.
                if (detailOrderRelative.getVisibility() == View.INVISIBLE) {

                    OrderBean dataItem = (OrderBean) view.getTag();
                    int pos = dataItem.pos;

                    // Items with pos below col are in the top row, so UP points focus at the
                    // exitId of the activity's memberAdapterOrderType and returns false so the
                    // framework moves there.
                    if ( (col > pos) && (keyCode == KeyEvent.KEYCODE_DPAD_UP) ) {
                        view.setNextFocusUpId(act.memberAdapterOrderType.exitId);
                    } else if ( (getItemCount() <= (col+pos)) && (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) ) {
                        // last row: keep focus here
                        ret = true;
                    } else if ( ((pos % col) == (col-1) || (getItemCount() == 1)) && (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) ) {
                        // Consumes RIGHT on the last column or when only one item exists. For
                        // example, with col 4, pos 3 and pos 7 stop here, while DOWN on the line
                        // above stops pos 3 of 7 items because 7 <= 3 + 4.
                        ret = true;
                    } else if ( ((pos % col == 0) && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) ) {
                        // LEFT on the first column hands focus to the view whose id is the
                        // activity's exitId, again by returning false.
                        view.setNextFocusLeftId(act.exitId);
                    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // BACK moves focus to the activity's exitId view directly and consumes the
                        // key.
                        View v = act.findViewById(act.exitId);
                        v.requestFocus();
                        ret = true;
                    }
                } else { // detail showing
                    // With the panel showing, BACK closes it and every key is consumed, so focus
                    // cannot leave the card under the panel.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        detailOrderRelative.setVisibility(View.INVISIBLE);
                    }
                    ret = true;

                }
            }

            return ret;
        }
    };



    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberAdapterOrder.MovieViewHolder holder, int position) {

        // Binding runs in a fixed order: style the card, then set the tag, the id and the
        // back-reference that the listeners and the bean depend on.
        OrderBean curOrderBean = getItem(position);

        holder.bind(curOrderBean);
        View itemView = holder.itemView;
        itemView.setTag(curOrderBean);
        // The card's view id becomes the bean id, which is what the focus listener stores in
        // exitId.
        itemView.setId(curOrderBean.id);
        // Gives the bean a reference to its current card. When RecyclerView recycles the view,
        // this reference may point at a card showing another order.
        curOrderBean.view = itemView;
    }

    /**
     * Looks up the card's child views once; bind then restyles them on every bind, because a
     * recycled card may have shown the other product type.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private ImageView imagePhoto;
        private View itemView;
        private static final String TAG = "MemberLMAdapter.Holder";

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameTextView = (TextView) itemView.findViewById(R.id.nameTextview);
            this.imagePhoto = (ImageView) itemView.findViewById(R.id.imagePhoto);
            // The expired badge is sized as a share of screen width, once per holder rather than
            // on every bind.
            MaterialCardView expiredCard = (MaterialCardView)itemView.findViewById(R.id.expired);

            RelativeLayout.LayoutParams paramsExpired = (RelativeLayout.LayoutParams)expiredCard.getLayoutParams();
            paramsExpired.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_EXPIRED_WIDTH_RATIO);
            paramsExpired.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_EXPIRED_HEIGHT_RATIO);
            expiredCard.setLayoutParams(paramsExpired);
            // Only the top-right corner of the badge gets the 5f rounding; the other corners keep
            // the card's existing shape.
            ShapeAppearanceModel hiddenShape = expiredCard.getShapeAppearanceModel().toBuilder()
                    .setTopRightCorner(CornerFamily.ROUNDED, 5f)
                    .build();
            expiredCard.setShapeAppearanceModel(hiddenShape);

        }

        /**
         * Styles the card according to productTypeOrder. Types "5" and "1" each set size, colors
         * and texts, and any other type only gets its title.
         */
        public void bind(OrderBean movieBean) {

            // Type "5" cards have no photo: imagePhoto is hidden and a small VIP icon is shown
            // instead.
            if (movieBean.productTypeOrder.equals("5")) {
                itemView.setBackgroundResource(R.drawable.member_order_5_unfocused);

                MaterialCardView expiredCard = (MaterialCardView)itemView.findViewById(R.id.expired);
                expiredCard.setBackgroundColor(Color.rgb(24, 24, 24));
                this.imagePhoto.setVisibility(View.INVISIBLE);

                // for itemview
                RecyclerView.LayoutParams paramsItem = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                paramsItem.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_WIDTH_RATIO);
                paramsItem.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_HEIGHT_RATIO);
                paramsItem.rightMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_HORI_INTERVAL_RATIO);
                itemView.setLayoutParams(paramsItem);


                RelativeLayout.LayoutParams paramsName = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
                paramsName.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_NAME_LEFT_RATIO);
                paramsName.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_NAME_TOP_RATIO);
                nameTextView.setLayoutParams(paramsName);
                // Text size in sp is screen width times a ratio divided by density. For example,
                // 1920 px × 0.01 / 2.0 gives 9.6.
                nameTextView.setTextSize(Const.dm.widthPixels * Const.MEMBER_ORDER_5_NAME_RATIO / Const.dm.density);
                nameTextView.setTextColor(Color.rgb(0x88,0x88,0x88));

                TextView vSTimeOrFee = (TextView) itemView.findViewById(R.id.sTimeOrFee);
                RelativeLayout.LayoutParams paramsSTimeOrFee = (RelativeLayout.LayoutParams) vSTimeOrFee.getLayoutParams();
                paramsSTimeOrFee.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_STIME_WIDTH_RATIO);
                paramsSTimeOrFee.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_STIME_HEIGHT_RATIO);
                paramsSTimeOrFee.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_STIME_LEFT_RATIO);
                paramsSTimeOrFee.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_STIME_TOP_RATIO);
                vSTimeOrFee.setLayoutParams(paramsSTimeOrFee);
                vSTimeOrFee.setTextSize(Const.dm.widthPixels * Const.MEMBER_ORDER_5_STIME_RATIO / Const.dm.density);
                vSTimeOrFee.setTextColor(Color.rgb(0xdd,0xdd,0xdd));
                vSTimeOrFee.setLetterSpacing((float)0.143);
                // With no start time, the text is left as the layout or an earlier bind set it.
                if ((movieBean.startTimeOrder != null) && !movieBean.startTimeOrder.equals("")) {
                    vSTimeOrFee.setText("授權開始 " + Tool.timeFormatMember(movieBean.startTimeOrder));
                }

                TextView vETime = (TextView) itemView.findViewById(R.id.eTime);
                RelativeLayout.LayoutParams paramsETime = (RelativeLayout.LayoutParams) vETime.getLayoutParams();
                paramsETime.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_ETIME_WIDTH_RATIO);
                paramsETime.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_ETIME_HEIGHT_RATIO);
                paramsETime.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_ETIME_LEFT_RATIO);
                paramsETime.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_ETIME_TOP_RATIO);
                vETime.setLayoutParams(paramsETime);
                vETime.setTextSize(Const.dm.widthPixels * Const.MEMBER_ORDER_5_ETIME_RATIO / Const.dm.density);
                vETime.setTextColor(Color.rgb(0xdd,0xdd,0xdd));
                vETime.setLetterSpacing((float)0.143);
                // The prefix is set first so the formatted end time can be appended to it below.
                vETime.setText("授權結束 ");

                // A null end time leaves the bare prefix and does not touch the badge's
                // visibility.
                if (movieBean.endTimeOrder != null) {
                    if (movieBean.endTimeOrder.equals("")) {
                        // An empty end time is shown as an open authorization, and the badge is
                        // hidden.
                        vETime.setText("授權中　                    ");
                        expiredCard.setVisibility(View.INVISIBLE);
                    } else {
                        String triggerTime = movieBean.endTimeOrder;
                        vETime.setText(vETime.getText()+ Tool.timeFormatMember(triggerTime));

                        // Type "5" parses the end time with slashes, while type "1" and the detail
                        // panel use dashes. A value in the other form throws, the exception is
                        // ignored, and the badge keeps its previous visibility.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        long expiredMs = 0;
                        try {
                            expiredMs = formatter.parse(triggerTime).getTime();
                            if (System.currentTimeMillis() > expiredMs) { // 已逾期
                                expiredCard.setVisibility(View.VISIBLE);
                            } else {
                                expiredCard.setVisibility(View.INVISIBLE);
                            }
                        } catch (ParseException e) {
                        }
                    }
                }


                // 開通vip的小圖
                ImageView vipIcon = (ImageView) itemView.findViewById(R.id.imageVipSmall);
                // The VIP icon's size and position are all shares of screen width, like the rest
                // of the card.
                RelativeLayout.LayoutParams paramsGoldIcon = (RelativeLayout.LayoutParams) vipIcon.getLayoutParams();
                paramsGoldIcon.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_VIP_WIDTH_RATIO);
                paramsGoldIcon.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_VIP_HEIGHT_RATIO);
                paramsGoldIcon.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_VIP_LEFT_RATIO);
                paramsGoldIcon.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_5_VIP_TOP_RATIO);
                vipIcon.setLayoutParams(paramsGoldIcon);
                vipIcon.setVisibility(View.VISIBLE);


            } else if (movieBean.productTypeOrder.equals("1")) {
                // Type "1" cards show a poster photo, a fee line and a viewing deadline.
                itemView.setBackgroundResource(R.drawable.member_order_1_unfocused);

                MaterialCardView expiredCard = (MaterialCardView)itemView.findViewById(R.id.expired);
                expiredCard.setBackgroundColor(Color.rgb(0x33,0x33,0x33));

                // 設置大小
                RecyclerView.LayoutParams paramsItem = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                paramsItem.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_WIDTH_RATIO);
                paramsItem.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_HEIGHT_RATIO);
                paramsItem.rightMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_HORI_INTERVAL_RATIO);
                itemView.setLayoutParams(paramsItem);

                RelativeLayout.LayoutParams paramsPhoto = (RelativeLayout.LayoutParams)imagePhoto.getLayoutParams();
                paramsPhoto.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_IMAGE_WIDTH_RATIO);
                paramsPhoto.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_IMAGE_HEIGHT_RATIO);
                paramsPhoto.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_IMAGE_LEFT_RATIO);
                paramsPhoto.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_IMAGE_TOP_RATIO);
                imagePhoto.setLayoutParams(paramsPhoto);
                imagePhoto.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams paramsName = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
                paramsName.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_NAME_WIDTH_RATIO);
                paramsName.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_NAME_LEFT_RATIO);
                paramsName.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_NAME_TOP_RATIO);
                nameTextView.setLayoutParams(paramsName);
                nameTextView.setTextSize(Const.dm.widthPixels * Const.MEMBER_ORDER_1_NAME_RATIO / Const.dm.density);
                nameTextView.setTextColor(Color.rgb(0xa6,0x90,0x70));

                // The load is skipped when there is no image URL, so a recycled card keeps its old
                // picture. Tool.imageCacheTime goes into Glide's cache key, so a new value forces
                // a fresh fetch.
                if (movieBean.imageUrlOrder != null) {
                    Glide.with(act).load(movieBean.imageUrlOrder).signature(Tool.imageCacheTime).centerCrop().into(imagePhoto);
                }

                TextView vSTimeOrFee = (TextView) itemView.findViewById(R.id.sTimeOrFee);
                RelativeLayout.LayoutParams paramsSTimeOrFee = (RelativeLayout.LayoutParams) vSTimeOrFee.getLayoutParams();
                paramsSTimeOrFee.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_FEE_WIDTH_RATIO);
                paramsSTimeOrFee.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_FEE_HEIGHT_RATIO);
                paramsSTimeOrFee.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_FEE_LEFT_RATIO);
                paramsSTimeOrFee.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_FEE_TOP_RATIO);
                vSTimeOrFee.setLayoutParams(paramsSTimeOrFee);
                vSTimeOrFee.setTextSize(Const.dm.widthPixels * Const.MEMBER_ORDER_1_FEE_RATIO / Const.dm.density);
                vSTimeOrFee.setTextColor(Color.rgb(0x88,0x88,0x88));
                vSTimeOrFee.setLetterSpacing((float)0.1);
                // The fee is joined as text, so a null feeOrder would show the word null before
                // the currency suffix.
                vSTimeOrFee.setText("單次付費金額 " + (movieBean.feeOrder + "元"));

                TextView vETime = (TextView) itemView.findViewById(R.id.eTime);
                RelativeLayout.LayoutParams paramsETime = (RelativeLayout.LayoutParams) vETime.getLayoutParams();
                paramsETime.width = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_ETIME_WIDTH_RATIO);
                paramsETime.height = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_ETIME_HEIGHT_RATIO);
                paramsETime.leftMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_ETIME_LEFT_RATIO);
                paramsETime.topMargin = (int) (Const.dm.widthPixels * Const.MEMBER_ORDER_1_ETIME_TOP_RATIO);
                vETime.setLayoutParams(paramsETime);
                vETime.setTextSize(Const.dm.widthPixels * Const.MEMBER_ORDER_1_ETIME_RATIO / Const.dm.density);
                vETime.setTextColor(Color.rgb(0x88,0x88,0x88));
                vETime.setLetterSpacing((float)0.1);

                // Same badge rule as type "5": empty hides it, null leaves it as it was, and a
                // past deadline shows it.
                if (movieBean.endTimeOrder != null) {
                    if (movieBean.endTimeOrder.equals("")) {
                        expiredCard.setVisibility(View.INVISIBLE);
                    } else {
                        String triggerTime = movieBean.endTimeOrder;
                        vETime.setText("觀賞期限 "+ Tool.timeFormatMember(triggerTime));

                        // Dashed pattern, matching the one the detail panel uses for the same
                        // field.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long expiredMs = 0;
                        try {
                            expiredMs = formatter.parse(triggerTime).getTime();
                            if (System.currentTimeMillis() > expiredMs) {
                                expiredCard.setVisibility(View.VISIBLE);
                            } else {
                                expiredCard.setVisibility(View.INVISIBLE);
                            }
                        } catch (ParseException e) {
                        }
                    }
                }
            }

            // A null title leaves whatever name the card already shows.
            if (movieBean.title1Order != null)
                nameTextView.setText(movieBean.title1Order);
        }
    }
}
