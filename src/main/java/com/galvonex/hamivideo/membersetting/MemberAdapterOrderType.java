/*
 * Shows a row of order-type tabs for D-pad navigation, one per MenuBean, where focusing a tab
 * restyles the whole row and switches which of two order scroll views is visible. onBindViewHolder
 * stores each bean's view, id and tag, so the focus listener and setFocus can walk getCurrentList
 * and restyle every tab. exitId keeps the id of the last tab to gain focus, for other code to send
 * focus back here. exitId2 marks the tab that focus last left through a handled key, so that tab
 * stays green with its underline instead of turning grey. DOWN from tab 0 or 1 goes into
 * memberAdapterOrder5 or memberAdapterOrder1, or to the activity's exitId when that list is empty.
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
import com.galvonex.hamivideo.bean.MenuBean;
import com.galvonex.hamivideo.toolset.Const;

import java.util.List;

public class MemberAdapterOrderType extends ListAdapter<MenuBean, MemberAdapterOrderType.MovieViewHolder> {

    private final String TAG = MemberAdapterOrderType.class.getSimpleName();
    private MemberActivity act;
    private int layoutId;
    /**
     * Id that other views use as a focus target to come back into this row; holds a fixed start
     * value until a tab gains focus.
     */
    public int exitId;
    public int exitId2;
    ScrollView recyclerScrollOrder;
    ScrollView recyclerScrollOrder2;
    /**
     * Only the most recently created holder is kept here.
     */
    MovieViewHolder movieViewHolder;

    public MemberAdapterOrderType(MemberActivity act, DiffUtil.ItemCallback<MenuBean> diffCallback, int layoutId) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        exitId = 6000;
        // Both scroll views come from the activity, so its layout must already be set when the
        // adapter is built; setVisible toggles between them.
        recyclerScrollOrder = (ScrollView) act.findViewById(R.id.recyclerScrollOrder);
        recyclerScrollOrder2 = (ScrollView) act.findViewById(R.id.recyclerScrollOrder2);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Turning off clipping lets item content draw outside the parent's bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(view);
        setKeyListener(view);
        return movieViewHolder = new MemberAdapterOrderType.MovieViewHolder(view);
    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            final int id = v.getId();
            Log.e(TAG, "onFocusChange id=" + id + " hasFocus=" + hasFocus);
            if ( hasFocus) {
                // Cleared on every focus gain, so a tab keeps the green style on blur only if a
                // key handler marks it after this point.
                exitId2 = 0;
                exitId = id;
                MenuBean selItem = (MenuBean) v.getTag();
                // pos comes from the bean tagged in onBindViewHolder; the loop uses item.view
                // without a null check, so every bean in the current list is expected to be bound
                // already.
                int pos = selItem.pos;
                List<MenuBean> currList = getCurrentList();
                for (int i = 0; i<currList.size(); i++) {
                    MenuBean item = currList.get(i);
                    if (i == pos) {
                        // The focused tab gets the oval background with dark text and no
                        // underline; every other tab gets grey text.
                        item.view.setBackgroundResource(R.drawable.back_green_oval);
                        TextView textView = (TextView) item.view.findViewById(R.id.nameTextview);
                        textView.setTextColor(Color.rgb(24,24,24));
                        item.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) item.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170,170,170));
                        item.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    }
                }
                Log.e(TAG, "pos=" + pos);
                setVisible(pos);

            } else {
                // On blur the oval is removed; the tab that a key handler just left from (exitId2)
                // shows green text and its underline, marking it as the chosen type while focus is
                // elsewhere.
                v.setBackground(null);
                if (id == exitId2) {
                    ((TextView) v.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(80,227,194));
                    v.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) v.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170,170,170));
                    v.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    protected void setFocusListener(View v) {
        v.setOnFocusChangeListener(onFocusChangeListener);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int KeyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode=" + KeyCode + " getAction=" + event.getAction() + " getId=" + v.getId());
            // Only let every third repeat of a held key through
            int getRepeatCount = event.getRepeatCount();
            // Repeat count 0 (the first press) passes, 1 and 2 are consumed, 3 passes, then 4 and
            // 5 are consumed, and so on.
            if (getRepeatCount>0 && getRepeatCount%3 != 0) {
                return true;
            }
            int id = v.getId();
            if (event.getAction() == KeyEvent.ACTION_UP) {
                // Only ACTION_DOWN events reach the navigation below; BACK's UP goes on to the activity.
                return KeyCode != KeyEvent.KEYCODE_BACK;
            }
            MenuBean selItem = (MenuBean) v.getTag();
            int pos = selItem.pos;
            // Consuming UP keeps focus from leaving the row upward.
            if (KeyCode == KeyEvent.KEYCODE_DPAD_UP) {
                return true;
            } else if (KeyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                // The target is the list adapter's own exitId, or the activity's exitId when that
                // list is empty. Returning false at the end lets the framework follow the
                // next-focus-down id just set. With a null adapter, or a pos other than 0 or 1, no
                // id is set and the default focus search applies.
                if (pos == 0) {
                    if (act.memberAdapterOrder5 != null) {
                        if (act.memberAdapterOrder5.getCurrentList().size() > 0) {
                            exitId2 = id;
                            v.setNextFocusDownId(act.memberAdapterOrder5.exitId);
                        } else {
                            exitId2 = id;
                            v.setNextFocusDownId(act.exitId);
                        }
                    }
                } else if (pos == 1){
                    if (act.memberAdapterOrder1 != null) {
                        if (act.memberAdapterOrder1.getCurrentList().size() > 0) {
                            exitId2 = id;
                            v.setNextFocusDownId(act.memberAdapterOrder1.exitId);
                        } else {
                            exitId2 = id;
                            v.setNextFocusDownId(act.exitId);
                        }
                    }
                }
            } else if (KeyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                // RIGHT on the last tab is consumed so focus stays in the row; with two tabs, pos
                // 1 stops it.
                if (pos == getItemCount() - 1) {
                    return  true;
                }
            } else if (KeyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // LEFT from the first tab sends focus to the activity's exitId view.
                if (pos == 0) {
                    exitId2 = id;
                    v.setNextFocusLeftId(act.exitId);
                }
            } else if (KeyCode == KeyEvent.KEYCODE_BACK) {
                // BACK on key down returns focus to the activity's exitId view and consumes the
                // key; if that view is not found, it falls through to false so the activity
                // handles it.
                View m = act.findViewById(act.exitId);
                if (m != null) {
                    exitId2 = id;
                    m.requestFocus();
                    return true;
                }
            }
            return false;
        }
    };

    protected void setKeyListener(View v) {
        v.setOnKeyListener(onKeyListener);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MenuBean item = getItem(position);
        holder.bind(item);
        final View itemView = holder.itemView;
        itemView.setTag(item);
        // The bean id becomes the view id, which setNextFocus*Id calls and exitId rely on, so each
        // id must be unique among focusable views.
        itemView.setId(item.id);
        // Refreshed on each bind so the focus code reaches the view now showing this bean.
        item.view = itemView;
    }

    /**
     * Sizes every part of a tab in proportion to the screen width taken from Const.dm, so the row
     * scales with the display.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "MemberLMAdapter.Holder";
        private View itemView;
        private TextView nameTextView;
        private ImageView imagePhoto;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextview);
            imagePhoto = itemView.findViewById(R.id.imagePhoto);

            RelativeLayout imageRelative = (RelativeLayout) itemView.findViewById(R.id.imageRelative);

            // This cast only succeeds when imageRelative is the item root placed directly in the
            // RecyclerView.
            RecyclerView.LayoutParams paramsImageRelative = (RecyclerView.LayoutParams) imageRelative.getLayoutParams();
            // Each size is the screen width times a ratio; for example, a ratio of 0.1 on a
            // 1920-pixel-wide screen gives 192 pixels.
            paramsImageRelative.width = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_ITEM_WIDTH_RATIO);
            paramsImageRelative.height = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_ITEM_HEIGHT_RATIO);
            paramsImageRelative.rightMargin = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_ITEM_INTERVAL_RATIO);
            imageRelative.setLayoutParams(paramsImageRelative);

            RelativeLayout.LayoutParams paramsName = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
            paramsName.width = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO);
            paramsName.bottomMargin = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_BOTTOM_RATIO);
            nameTextView.setLayoutParams(paramsName);

            // The single-argument setTextSize takes sp, so the pixel size is divided by density;
            // for example, 30 px at density 1.5 gives 20.
            nameTextView.setTextSize(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_RATIO / Const.dm.density);

            RelativeLayout.LayoutParams paramsUnderLine = (RelativeLayout.LayoutParams) imagePhoto.getLayoutParams();
            paramsUnderLine.width = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO);
            paramsUnderLine.height = (int) (Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_UNDERLINE_HEIGHT_RATIO);
            imagePhoto.setLayoutParams(paramsUnderLine);
        }

        public void bind(MenuBean item) {
            nameTextView.setText(item.name);
            // Ids that are multiples of 1000 mark the initially selected entry
            if (item.id%1000 == 0) {
                // bind only turns the green style on; the focus listener and setFocus reset it to
                // grey.
                nameTextView.setTextColor(Color.rgb(80, 227, 194));
                itemView.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the scroll view for the given tab and passes that tab's adapter and an empty-result
     * text to the activity; any pos other than 0 or 1 changes nothing.
     */
    public void setVisible(int pos) {
        if (pos == 0) {
            recyclerScrollOrder.setVisibility(View.VISIBLE);
            recyclerScrollOrder2.setVisibility(View.INVISIBLE);
            act.setnonResult(act.memberAdapterOrder5, "無購買資料");
        } else if (pos == 1) {
            recyclerScrollOrder.setVisibility(View.INVISIBLE);
            recyclerScrollOrder2.setVisibility(View.VISIBLE);
            act.setnonResult(act.memberAdapterOrder1, "無購買資料");
        }
    }

    /**
     * Marks tab pos as chosen without moving focus. Setting exitId and exitId2 to its id makes it
     * the return target and keeps its green style after a blur. Unbound beans are skipped, and an
     * out-of-range pos turns every bound tab grey.
     */
    public void setFocus(int pos) {
        List<MenuBean> currList = getCurrentList();
        for (int i=0; i<currList.size(); i++) {
            MenuBean item = currList.get(i);
            if (item.view != null) {
                if (i == pos) {
                    TextView textView = (TextView) item.view.findViewById(R.id.nameTextview);
                    textView.setTextColor(Color.rgb(80,227,194));
                    item.view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                    exitId = exitId2 = item.view.getId();
                } else {
                    ((TextView) item.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170,170,170));
                    item.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

}
