/*
 * Adapter that shows member information rows, one name and value pair per row, in a RecyclerView
 * driven by remote-control D-pad keys. Each inflated row gets the same focus and key listeners.
 * Focus paints the row dark grey and records the row's view id in exitId. The key listener reads
 * the bound bean's pos from the view tag and uses it to block movement past the first row and to
 * the right. LEFT and BACK hand focus to the view whose id is the activity's exitId.
 * onBindViewHolder links bean and view both ways, and the holder sizes every child as a fraction
 * of the screen width from Const.dm.
 */
package com.galvonex.hamivideo.membersetting;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MemberInfoBean;
import com.galvonex.hamivideo.toolset.Const;

public class MemberAdapterInfo extends ListAdapter<MemberInfoBean, MemberAdapterInfo.MovieViewHolder> {

    private static final String TAG = "MemberAdapterInfo";
    /**
     * The owning activity; the key listener reads its exitId field and looks up views through it.
     */
    private MemberActivity act;
    private int layoutId;
    /**
     * Holds only the holder created most recently; each call to onCreateViewHolder overwrites it.
     */
    MovieViewHolder movieViewHolder;

    public MemberAdapterInfo(MemberActivity act, DiffUtil.ItemCallback<MemberInfoBean> diffCallback, int layoutId) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        // Starting value of exitId until some row first gains focus; after that it holds that
        // row's view id.
        this.exitId = 11000;
    }


    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View llRankTabView =
                LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Turns off clipping on the RecyclerView so a row's drawing is not cut off at the parent's
        // bounds or padding.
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
     * View id of the row that last gained focus; losing focus does not change it.
     */
    public int exitId;
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The id was assigned from the bean's id in onBindViewHolder, so this is the bean id
            // rather than a layout id.
            int index = v.getId();
            Log.e(TAG, "onFocusChange id=" + index + " hasFocus=" + hasFocus);
            if (hasFocus) {
                exitId = index;
                v.setBackgroundColor(Color.rgb(0x22, 0x22, 0x22));
            } else {
                v.setBackground(null);
            }
        }
    };
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode=" + keyCode
                    + " getAction=" + event.getAction() + " getId=" + v.getId());
            // With the existing rule, repeat counts 1 and 2 are swallowed, 3 is handled, 4 and 5
            // are swallowed, 6 is handled, and so on; count 0 (the first press) always goes
            // through.
            int count = event.getRepeatCount();
            if (count > 0) { // 处理长按
                Log.e(TAG, "長按, count = " + count + " of keyCode = " + keyCode);
                // only every third repeat is handled
                if (count % 3 != 0) {
                    return true;
                }
            }
            int index = v.getId();
            // All navigation runs on ACTION_DOWN. The matching UP is consumed so nothing else
            // reacts to it, except BACK's UP, which the activity needs to finish its back handling.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return keyCode != KeyEvent.KEYCODE_BACK;
            }
            // The tag is set in onBindViewHolder, so a key only reaches this point on a row that
            // has been bound.
            MemberInfoBean listBean = (MemberInfoBean) v.getTag();
            int listIndex = listBean.pos;

            // On the first row UP is consumed, so focus stays in the list.
            if (listIndex == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                Log.e(TAG, "onKeyUp " + v.getId());
                return true;
            }
            // On the last row DOWN returns false, so the framework's default focus search decides
            // where focus goes next.
            if (listIndex == getItemCount()-1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                Log.e(TAG, "onKeyDown");
                return false;
            }

            // RIGHT is always consumed, so focus can never leave a row sideways to the right.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                Log.e(TAG, "onKeyRight");
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Points the default left-focus search at the activity's exitId view, then returns
                // false so the framework performs the move.
                v.setNextFocusLeftId(act.exitId);
                return false;
            }

            // BACK moves focus to the activity's exitId view when it exists; if it is not found,
            // the key is left unconsumed for other handlers.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                View exit = act.findViewById(act.exitId);
                if (exit != null) {
                    exit.requestFocus();
                    return true;
                }
                return false;
            }
            return false;
        }
    };


    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {
        MemberInfoBean listBean = getItem(position);
        holder.bind(listBean);
        View itemView = holder.itemView;
        itemView.setTag(listBean);
        // Giving the row the bean's id lets the focus listener record it and lets findViewById
        // locate the row by that id; the bean keeps a reference to its current view.
        itemView.setId(listBean.id);
        listBean.view = itemView;
    }




    /**
     * Computes all sizes once, when the holder is created; bind only changes text.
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
            // Width and height both scale with screen width, so the row keeps its proportions at
            // any resolution.
            itemObj.width = (int)(Const.dm.widthPixels *Const.MEMBER_INFO_WIDTH_RATIO);
            itemObj.height = (int)(Const.dm.widthPixels *Const.MEMBER_MESSAGE_HEIGHT_RATIO);

            itemView.setLayoutParams(itemObj);

            RelativeLayout.LayoutParams obj = (RelativeLayout.LayoutParams)nameTextView.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_INFO_TITLE_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_INFO_TITLE_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels * Const.MEMBER_INFO_TITLE_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_INFO_TITLE_TOP_RATIO);

            nameTextView.setLayoutParams(obj);
            // setTextSize(float) takes sp, so the pixel size is divided by density. For example,
            // width 1920 px, density 2 and a ratio of 0.02 give 38.4 px, which becomes 19.2 sp;
            // this matches the intended pixels only at font scale 1.
            nameTextView.setTextSize((Const.dm.widthPixels *Const.MEMBER_INFO_TITLE_RATIO / Const.dm.density));
            nameTextView.setLetterSpacing(0.07F);
            nameTextView.setTypeface(null, Typeface.BOLD);

            TextView tv = itemView.findViewById(R.id.bodyInfo);
            obj = (RelativeLayout.LayoutParams)tv.getLayoutParams();
            obj.width = (int)(Const.dm.widthPixels *Const.MEMBER_INFO_BODY_WIDTH_RATIO);
            obj.height = (int)(Const.dm.widthPixels *Const.MEMBER_INFO_BODY_HEIGHT_RATIO);
            obj.leftMargin = (int)(Const.dm.widthPixels *Const.MEMBER_INFO_BODY_LEFT_RATIO);
            obj.topMargin = (int)(Const.dm.widthPixels * Const.MEMBER_INFO_BODY_TOP_RATIO);

            tv.setLayoutParams(obj);
            tv.setTextSize((Const.dm.widthPixels *Const.MEMBER_INFO_BODY_RATIO / Const.dm.density));
            tv.setLetterSpacing(0.07F);
        }

        public void bind(MemberInfoBean movieBean) {
            // bodyInfo is looked up again on each bind instead of being cached like the name view.
            nameTextView.setText(movieBean.name);
            ((TextView) itemView.findViewById(R.id.bodyInfo)).setText(movieBean.value);
        }
    }
}
