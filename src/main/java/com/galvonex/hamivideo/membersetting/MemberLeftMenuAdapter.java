/*
 * Drives the left-hand menu of the member screen as a RecyclerView list adapter whose item views
 * all share one focus listener and one key listener. When an item gains focus, its id is stored in
 * this adapter's exitId, the matching content panel is shown and the item is restyled. D-pad
 * right, or releasing center, calls focusRight, which moves focus into that panel and writes the
 * id into the activity's exitId. That value decides which item keeps the gray highlight, both when
 * focus leaves it and when bind refreshes it. The activity's layout must already hold every panel
 * before the constructor looks them up.
 */
package com.galvonex.hamivideo.membersetting;

import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MenuBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;

public class MemberLeftMenuAdapter extends ListAdapter<MenuBean, MemberLeftMenuAdapter.MovieViewHolder> {
    private static final String TAG = "MemberLeftMenuAdapter";
    private int layoutId;
    private MemberActivity act;
    /**
     * Id of the menu item that most recently gained focus. It differs from act.exitId, which is
     * set only when focus moves from an item into its content panel.
     */
    public int exitId;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call overwrites it.
     */
    MovieViewHolder movieViewHolder;
    /**
     * Content panels on the right side of the activity, looked up once in the constructor and
     * switched by setVisible.
     */
    private RelativeLayout memberRecord;
    private RelativeLayout memberFavorite;
    private RelativeLayout memberOrder;
    private RelativeLayout memberMessage;
    private RelativeLayout memberCoupon;
    private RelativeLayout memberOrderMore;
    private RelativeLayout memberFeedBack;
    private RelativeLayout memberSetting;
    private RelativeLayout memberInfo;

    /**
     * Shared by every item view; v.getId() is the MenuBean id because onBindViewHolder assigns it
     * to the item view.
     */
    View.OnFocusChangeListener onFocusChangeListener=new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            TextView nameTextView  = v.findViewById(R.id.nameTextview);
            ImageView imagePhoto  = v.findViewById(R.id.imagePhoto);
            int id=v.getId();
            android.util.Log.e(TAG,"onFocusChange id="+id+" hasFocus="+hasFocus+" "+exitId+" "+act.exitId);
            if(hasFocus){
                exitId=id;
                setVisible(id);
                v.setBackgroundResource(R.drawable.back_green_oval);
                nameTextView.setTextColor(Color.rgb(24,24,24));
                // The gift item swaps to its focused icon and gets a high translationZ so the icon
                // draws above its neighbours; the parent's clipping is turned off in
                // onCreateViewHolder.
                if(id==10) {
                    imagePhoto.setImageResource(R.drawable.gift_focused);
                    imagePhoto.setTranslationZ(100);
                }
            }else{
                nameTextView.setTextColor(Color.WHITE);
                // An item keeps the gray oval after losing focus only if focus left it into its
                // panel (act.exitId equals its id); moving up or down clears act.exitId first in
                // onKey, so the background is removed.
                if(act.exitId==id){
                    v.setBackgroundResource(R.drawable.back_gray_oval);
                }else{
                    v.setBackground(null);
                }
                if(id==10) {
                    imagePhoto.setImageResource(R.drawable.gift);
                }
                else if(id==9){
                    act.findViewById(R.id.nonResult).setVisibility(View.INVISIBLE);
                } else if(id==7){
                    act.findViewById(R.id.nonResult).setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /**
     * Hides all nine panels, then shows the one for the given id. An id with no case, such as 1,
     * leaves every panel hidden and segmentLine unchanged.
     */
    private void setVisible(int id) {
        memberRecord.setVisibility(View.INVISIBLE);
        memberFavorite.setVisibility(View.INVISIBLE);
        memberOrder.setVisibility(View.INVISIBLE);
        memberMessage.setVisibility(View.INVISIBLE);
        memberCoupon.setVisibility(View.INVISIBLE);
        memberOrderMore.setVisibility(View.INVISIBLE);
        memberFeedBack.setVisibility(View.INVISIBLE);
        memberSetting.setVisibility(View.INVISIBLE);
        memberInfo.setVisibility(View.INVISIBLE);
        switch (id) {
            case 2: //觀看紀錄
                memberRecord.setVisibility(View.VISIBLE);
                // Passes this panel's adapter and an empty-state text to the activity, which
                // decides what nonResult shows.
                act.setnonResult(act.memberAdapterRecord, "\u7121\u89c0\u770b\u8cc7\u6599");
                act.segmentLine.setVisibility(View.VISIBLE);
                break;
            case 5: //收藏
                memberFavorite.setVisibility(View.VISIBLE);
                // Resets the panel's category strip to its first entry each time the menu item
                // gains focus.
                act.memberAdapterFavoriteCate.setFocus(0);
                act.memberAdapterFavoriteCate.setVisible(View.VISIBLE);
                act.segmentLine.setVisibility(View.VISIBLE);
                break;
            case 7: //最近訂單
                memberOrder.setVisibility(View.VISIBLE);
                act.memberAdapterOrderType.setFocus(0);
                act.memberAdapterOrderType.setVisible(View.VISIBLE);
                act.segmentLine.setVisibility(View.VISIBLE);
                break;
            case 9: //通知中心
                memberMessage.setVisibility(View.VISIBLE);
                act.memberAdapterMessageKind.setFocus(0);
                act.memberAdapterMessageKind.setVisible(View.VISIBLE);
                act.segmentLine.setVisibility(View.VISIBLE);
                break;
            case 10: //兌換
                memberCoupon.setVisibility(View.VISIBLE);
                act.setnonResult(act.memberAdapterCoupon, "\u7121\u514c\u63db\u8cc7\u6599");
                // The segment line is shown for ids 2, 5, 7 and 9 and hidden for the other panels.
                act.segmentLine.setVisibility(View.INVISIBLE);
                break;
            case 11: //會員資料
                memberInfo.setVisibility(View.VISIBLE);
                act.segmentLine.setVisibility(View.INVISIBLE);
                // These panels have no list of their own, so the nonResult view is hidden.
                act.findViewById(R.id.nonResult).setVisibility(View.INVISIBLE);
                break;
            case 12: //會員設定
                memberSetting.setVisibility(View.VISIBLE);
                act.segmentLine.setVisibility(View.INVISIBLE);
                act.findViewById(R.id.nonResult).setVisibility(View.INVISIBLE);
                break;
            case 13: //訂購問題
                memberOrderMore.setVisibility(View.VISIBLE);
                act.segmentLine.setVisibility(View.INVISIBLE);
                act.findViewById(R.id.nonResult).setVisibility(View.INVISIBLE);
                break;
            case 14: //問題回覆
                memberFeedBack.setVisibility(View.VISIBLE);
                act.segmentLine.setVisibility(View.INVISIBLE);
                act.findViewById(R.id.nonResult).setVisibility(View.INVISIBLE);
                break;
        }
    }

    protected void setFocusListener(View v) {
        v.setOnFocusChangeListener(onFocusChangeListener);
    }

    /**
     * Picks the first focus target in the panel for a menu id. act.exitId is set only when a
     * target exists, so the gray highlight stays only on an item that focus actually left. Ids 12,
     * 13 and 14 have no branch, so focus stays in the menu.
     */
    protected void focusRight(int id) {
        if (id == 10) {
            if (act.memberAdapterCoupon.getCurrentList().size() > 0) {
                act.exitId = id;
                Tool.requestFocus(act.recyclerViewCoupon,0,0);
            } else {
                act.exitId = id;
                act.redeemCouponEdit.requestFocus();
            }
        } else if (id == 2) {
            act.exitId = id;
            Tool.requestFocus(act.recyclerViewRecord,0,0);
        } else if (id == 5) {
            if (act.memberAdapterFavoriteTV.getCurrentList().size() > 0) {
                act.exitId = id;
                Tool.requestFocus(act.recyclerViewFavoriteTV,0,0);
            } else {
                // With no favorite TV entries, the fallback is the view with id 3000; if it is not
                // found, nothing changes and act.exitId stays as it was.
                View v = act.findViewById(3000);
                if (v != null) {
                    act.exitId = id;
                    v.requestFocus();
                }
            }
        } else if (id == 9) {
            if (act.memberAdapterMessage.getCurrentList().size() > 0) {
                act.exitId = id;
                Tool.requestFocus(act.recyclerViewMessage,0,0);
            } else {
                View v = act.findViewById(8000);
                if (v != null) {
                    act.exitId = id;
                    v.requestFocus();
                }
            }
        } else if (id == 7) {
            if (act.memberAdapterOrder5.getCurrentList().size() > 0) {
                act.exitId = id;
                Tool.requestFocus(act.recyclerViewOrder5,0,0);
            } else {
                View v = act.findViewById(6000);
                if (v != null) {
                    act.exitId = id;
                    v.requestFocus();
                }
            }
        } else if (id == 11) {
            // Uses a computed id, for example 11 * 1000 = 11000.
            View v = act.findViewById(id * 1000);
            if (v != null) {
                act.exitId = id;
                v.requestFocus();
            }
        }
    }

    View.OnKeyListener onKeyListener=new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG,"onKey keyCode="+keyCode+" getAction="+event.getAction()+" getId="+v.getId());
            // While a key is held, only repeat counts 0, 3, 6 and so on are handled; counts 1, 2,
            // 4 and 5 are consumed without any action, which slows scrolling.
            if (event.getRepeatCount() > 0 && event.getRepeatCount() % 3 != 0) {
                return true;
            }
            int id = v.getId();
            // Center acts on release. Every other action, including the center press itself, goes
            // to the else branch, which clears act.exitId and then returns false for center.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // Logs the click to Firebase Analytics with the item's visible label as its
                    // value.
                    Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_SIDEBAR, Const.EVENTCATEGORY_LEFTMENU, Const.EVENTACTION_BUTTON_CLICK, ((TextView)v.findViewById(R.id.nameTextview)).getText().toString());

                    focusRight(id);
                    return true;
                }
            } else {
                // Cleared before any move, so the item being left loses its gray oval unless
                // focusRight sets the id again.
                act.exitId = 0;
                if (id == 2 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // Returns false afterwards, so the default focus search still runs using the
                    // view with id 1 as the target.
                    v.setNextFocusUpId(1);
                } else if (id == 11 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Consumed so focus cannot move down past item 11.
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    focusRight(id);
                    return true;
                }else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // Consumed so focus never leaves the menu to the left.
                    return true;
                }
            }
            return false;
        }
    };

    protected void setKeyListener(View v) {
        v.setOnKeyListener(onKeyListener);
    }

    /**
     * The panels are found through the activity, so its content view must be set before
     * construction; a missing panel would be null and setVisible would fail on it.
     */
    public MemberLeftMenuAdapter(MemberActivity act, @NonNull DiffUtil.ItemCallback<MenuBean> diffCallback, int layoutId) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;

        memberRecord = act.findViewById(R.id.memberRecord);
        memberFavorite = act.findViewById(R.id.memberFavorite);
        memberOrder = act.findViewById(R.id.memberOrder);
        memberMessage = act.findViewById(R.id.memberMessage);
        memberCoupon = act.findViewById(R.id.memberCoupon);
        memberOrderMore = act.findViewById(R.id.memberOrderMore);
        memberFeedBack = act.findViewById(R.id.memberFeedBack);
        memberSetting = act.findViewById(R.id.memberSetting);
        memberInfo = act.findViewById(R.id.memberInfo);
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(
                layoutId, parent, false);
        // Clipping is turned off so drawing outside an item's bounds, such as the raised gift
        // icon, is not cut off.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(view);
        setKeyListener(view);
        movieViewHolder=new MovieViewHolder(view);
        return movieViewHolder;
    }

    /**
     * Giving the item view the card's id is what lets both listeners branch on v.getId().
     * card.view is assigned after holder.bind, so on a card's first bind the highlight refresh in
     * bind is skipped.
     */
    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        MenuBean card = getItem(position);

        holder.bind(card);
        View view=holder.itemView;
        view.setTag(card);
        view.setId(card.id);
        card.view=view;
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MemberLMAdapter.Holder";
        private View itemView;
        private ImageView imagePhoto;
        private TextView nameTextView;

        /**
         * All sizes scale with the screen width, including the height, so item proportions follow
         * the width alone.
         */
        public MovieViewHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;

            nameTextView = itemView.findViewById(R.id.nameTextview);
            imagePhoto = itemView.findViewById(R.id.imagePhoto);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.width = (int) (Const.MEMBER_MENU_ITEM_WIDTH_RATIO * Const.dm.widthPixels);
            layoutParams.height = (int) (Const.MEMBER_MENU_ITEM_HEIGHT_RATIO * Const.dm.widthPixels);
            itemView.setLayoutParams(layoutParams);

            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) nameTextView.getLayoutParams();
            layoutParams2.leftMargin = (int) (Const.MEMBER_MENU_TEXT_LEFT_RATIO * Const.dm.widthPixels);
            nameTextView.setLayoutParams(layoutParams2);

            // setTextSize takes scaled pixels, so the pixel size is divided by density; with an
            // illustrative ratio of 0.01, 1920 px width and density 2, the size would be 9.6.
            nameTextView.setTextSize(Const.MEMBER_MENU_TEXT_RATIO * Const.dm.widthPixels / Const.dm.density);

            ImageView imagePhoto = itemView.findViewById(R.id.imagePhoto);
            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) imagePhoto.getLayoutParams();
            layoutParams3.width = (int) (Const.MEMBER_MENU_ICON_WIDTH_RATIO * Const.dm.widthPixels);
            layoutParams3.height = (int) (Const.MEMBER_MENU_ICON_HEIGHT_RATIO * Const.dm.widthPixels);
            layoutParams3.leftMargin = (int) (Const.MEMBER_MENU_ICON_LEFT_RATIO * Const.dm.widthPixels);
            imagePhoto.setLayoutParams(layoutParams3);
        }

        public void bind(MenuBean card) {
            nameTextView.setText(card.name);
            if (card.id == 10) {
                imagePhoto.setImageResource(R.drawable.gift);
                imagePhoto.setVisibility(View.VISIBLE);
            } else if(card.id == 9){
                // The message item gets an icon but stays invisible; only id 10 shows its icon.
                imagePhoto.setImageResource(R.drawable.message);
                imagePhoto.setVisibility(View.INVISIBLE);
            } else {
                imagePhoto.setVisibility(View.INVISIBLE);
            }
            if (card.view != null) {
                // Keep the gray highlight only on the item the focus last left to the right
                act.recyclerView00.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // act.exitId is read when the posted task runs, not when bind was called,
                        // so a value set in between decides the background.
                        if (card.id == act.exitId) {
                            card.view.setBackgroundResource(R.drawable.back_gray_oval);
                        } else {
                            card.view.setBackground(null);
                        }
                    }
                }, 0);
            }
        }
    }
}
