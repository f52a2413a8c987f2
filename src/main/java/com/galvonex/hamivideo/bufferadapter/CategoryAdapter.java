/*
 * Shows a row of category tabs in a RecyclerView for the player screen and links each tab to that
 * category's channel list. Each bound row stores its CategoryBean in the view tag, and the bean
 * keeps a back-reference to the row view. The focus listener uses the tag to swap the channel
 * list's adapter and uses the back-references to reset every tab's style. The key listener
 * reschedules the activity's and Tool's delayed runnables on every key, steers D-pad up/down to
 * views recorded in exitId fields, and wraps left/right at the ends. Both listeners are attached
 * in onCreateViewHolder, so every row gets them.
 */
package com.galvonex.hamivideo.bufferadapter;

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

import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.CategoryBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;

import java.util.List;

public class CategoryAdapter extends ListAdapter<CategoryBean, CategoryAdapter.MovieViewHolder> {
    private final String TAG = "CategoryAdapter";
    RecyclerView recyclerView;
    private PlayerActivityCh act;
    private int layoutId;
    MovieViewHolder movieViewHolder;
    /**
     * Id of the tab that most recently lost focus, set by the focus listener; a tab regaining
     * focus with this id skips the channel-adapter check.
     */
    public int exitId;

    public CategoryAdapter(PlayerActivityCh act, @NonNull DiffUtil.ItemCallback<CategoryBean> diffCallback, int layoutId, RecyclerView recyclerView) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e(TAG, "onCreateViewHolder");
        // 使用 LayoutInflater 加载布局
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // With clipping off, item content drawn outside a child's bounds or into the parent's
        // padding stays visible.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(view);
        setKeyListener(view);
        // Only the most recently created holder is kept in movieViewHolder.
        return (movieViewHolder = new MovieViewHolder(view));
    }


    // 設置 View 獲得焦點時的回調
    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    //load event listener
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id = v.getId();
            Log.e(TAG, "onFocusChange id=" + id + " hasFocus=" + hasFocus);
            if (hasFocus) {
                TextView textView = (TextView) v.findViewById(R.id.nameTextview);
                textView.setTextColor(Color.rgb(30, 30, 30));
                textView.setBackgroundResource(R.drawable.oval_focused);
                // The channel list is checked only when focus lands on a tab other than the one
                // that last lost focus, and its adapter is replaced only if it differs, so
                // returning to the same tab leaves the channel list as it is.
                if (id != exitId) {
                    // show the channels of the focused category
                    RecyclerView lv = (RecyclerView) act.findViewById(R.id.recyclerViewChannel);
                    CategoryBean category = (CategoryBean) v.getTag();
                    if(!category.channelAdapter.equals(lv.getAdapter())){
                        lv.setAdapter(category.channelAdapter);
                    }
                }

            } else {
                // On focus loss, every bean that still has a bound view is restyled, not just v;
                // onBindViewHolder nulls stale references so recycled rows are not touched twice.
                exitId = id;
                List<CategoryBean> list = getCurrentList();
                for (int i = 0; i < list.size(); i++) {
                    View view = list.get(i).view;
                    if (view != null) {
                        TextView textView = (TextView) view.findViewById(R.id.nameTextview);
                        textView.setTextColor(Color.rgb(255, 255, 255));
                        textView.setBackground(null);

                    }
                }
            }
        }
    };

    //load key listener
    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {

            Log.e(TAG, "onKey keyCode=" + keyCode + " getAction=" + event.getAction()
                    + " getId=" + view.getId());
            // Runs for both key down and key up, before any filtering, so any key press pushes
            // both runnables back.
            act.mHandler.removeCallbacks(act.runnableTimerSetting);
            act.mHandler.postDelayed(act.runnableTimerSetting, 7000L);
            Log.e(TAG, "runnableTimerContinueHint, time = " + System.currentTimeMillis());

            //remove previous hint
            Tool.mHandler.removeCallbacks(Tool.runnableTimerContinueHint);
            Tool.mHandler.postDelayed(Tool.runnableTimerContinueHint, Const.REMIND_CONTINUE_TIME_PERIOD);

            CategoryBean category = (CategoryBean) view.getTag();
            int pos = category.pos;
            int count = event.getRepeatCount();
            // Throttles held keys: repeat count 0 passes, counts 1 and 2 are consumed, count 3
            // passes, and so on, so a held arrow moves one step per three repeats.
            if (!(count <= 0 || count % 3 == 0)) {
                return true;
            }
            int id = view.getId();
            // Key up is consumed here, so only key down moves focus.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                return true;
            }
            // Up and down jump to views whose ids were recorded elsewhere; if no such view exists,
            // control reaches return false and default focus search runs.
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                View view2 = act.findViewById(act.exitId);
                if (view2 != null) {
                    view2.requestFocus();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                View view2 = act.findViewById(category.channelAdapter.exitId);
                if (view2 != null) {
                    view2.requestFocus();
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

                // With a single tab, left and right are consumed and focus stays put.
                if (getItemCount() == 1) {
                    return true;
                }
                // Right on the last tab wraps to position 0; otherwise the list scrolls three
                // positions ahead (pos 4 scrolls toward 7) and false is returned so the system
                // moves focus to the next tab.
                if (pos == getItemCount() - 1) {
                    Tool.requestFocus(recyclerView, 0, 2);
                    return true;
                } else {
                    recyclerView.smoothScrollToPosition(pos + 3);
                }

                if (pos == getItemCount() - 1) {
                    return true;
                }
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (getItemCount() == 1) {
                    return true;
                }
                // Left on the first tab wraps to the last one; otherwise the list scrolls three
                // back, clamped at 0 (pos 2 gives -1, which becomes 0).
                if (pos == 0) {
                    //move to last one
                    Tool.requestFocus(recyclerView, getItemCount() - 1, 2);
                    return true;
                } else {
                    int value = pos - 3;

                    if (value < 0) {
                        value = 0;
                    }
                    recyclerView.smoothScrollToPosition(value);
                }
            } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back hides the activity's overlay through setVisible(false), moves focus to
                // video_view_t and consumes the key.
                act.setVisible(false);
                act.video_view_t.requestFocus();
                return true;
            }


            return false;
        }
    };

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        // The tag and id set here are what the listeners read. A recycled itemView may still be
        // referenced by the bean it showed before, so that link is cleared before this bean claims
        // the view.
        CategoryBean cat = getItem(position);
        holder.bind(cat);
        View itemView = holder.itemView;
        itemView.setTag(cat);
        itemView.setId(cat.id);
        for (CategoryBean other : getCurrentList()) {
            if (other != cat && other.view == itemView) {
                other.view = null;
            }
        }
        cat.view = itemView;
    }

    /**
     * Finds a view's index by comparing it with each bean's bound view; an unknown view returns 0,
     * the same as the first item.
     */
    public int getPosition(View view) {

        List<CategoryBean> list = getCurrentList();
        for (int i = 0; i < list.size(); i++) {
            View v = list.get(i).view;
            if (v != null && v.equals(view)) {
                return i;
            }
        }
        return 0;
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MemberLMAdapter.Holder";
        private View itemView;
        private TextView nameTextView;
        private ImageView imagePhoto;
        private int baseRightMargin;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextview);
            nameTextView.setGravity(0x11);
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();

            // Height, margin and text size are derived from screen width times ratios, so the tabs
            // scale with the display.
            params.height = (int) (Const.dm.widthPixels * Const.TYPE_GALLERY_TV4_HEIGHT_RATIO);
            params.leftMargin = (int) (Const.dm.widthPixels * Const.TYPE_GALLERY_CLASS_RATIO);
            // Captures the layout's own right margin before bind changes it, so recycled holders
            // can be restored.
            baseRightMargin = params.rightMargin;
            nameTextView.setLayoutParams(params);
            nameTextView.setTextColor(Color.WHITE);
            // setTextSize takes sp, so pixels are divided by density; for example, 30 px at
            // density 2 gives 15, which renders about 30 px at default font scale.
            nameTextView.setTextSize(Const.dm.widthPixels * Const.TYPE_GALLERY_CLASS_RATIO / Const.dm.density);
        }

        // 綁定數據到 ViewHolder
        public void bind(CategoryBean item) {
            nameTextView.setText(item.name);
            int len = item.name.length(); //textView length
            ViewGroup.MarginLayoutParams params = (RelativeLayout.LayoutParams) nameTextView.getLayoutParams();
            // Width is the name length plus two, times one unit truncated to int; with a 28.8 px
            // unit and a 4-character name this gives 6 × 28 = 168 px.
            params.width = (int) (len + 2) * (int) (Const.dm.widthPixels * Const.TYPE_GALLERY_CLASS_RATIO);
            // Only the last item, when there are several, gets an extra unit of right margin;
            // every other bind resets to the base, because a recycled holder would otherwise keep
            // the larger margin.
            if (getItemCount() > 1 && getCurrentList().get(getItemCount() - 1).equals(item)) {
                params.rightMargin = (int) (Const.dm.widthPixels * Const.TYPE_GALLERY_CLASS_RATIO);
            } else {
                params.rightMargin = baseRightMargin;
            }
        }
    }
}
