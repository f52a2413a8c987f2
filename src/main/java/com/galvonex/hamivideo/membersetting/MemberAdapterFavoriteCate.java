/*
 * Shows the favorites category tabs above two grids and keeps the tab highlight in step with
 * focus. Focusing tab 0 or 1 shows the matching scroll view (the TV or SP grid) and draws that tab
 * with a green oval. Leaving a tab by down, left or BACK first stores its id in `exitId2`, so the
 * focus-loss handler can tell leaving the row from moving along it. Only a tab left that way keeps
 * the green text and underline that mark the current category. `exitId` holds the focused or
 * selected tab's id, and the grids use it as their up target.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.MenuBean;
import com.galvonex.hamivideo.toolset.Const;

import java.util.List;

public class MemberAdapterFavoriteCate extends ListAdapter<MenuBean, MemberAdapterFavoriteCate.MovieViewHolder> {

    private final String TAG = "FavoriteCate";
    MovieViewHolder movieViewHolder;
    private MemberActivity act;
    private int layoutId;
    /**
     * `exitId` starts at 3000 before any tab takes focus; `exitId2` is 0 while focus has not left
     * the row.
     */
    public int exitId2, exitId;
    ScrollView recyclerScrollFavorite, recyclerScrollFavorite2;

    public MemberAdapterFavoriteCate(MemberActivity act, DiffUtil.ItemCallback<MenuBean> diffCallback, int layoutId) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        this.exitId = 3000;

        // Both scroll views are looked up once here, so they must already be in the activity's
        // layout when the adapter is built.
        recyclerScrollFavorite = (ScrollView) act.findViewById(R.id.recyclerScrollFavorite);
        recyclerScrollFavorite2 = (ScrollView) act.findViewById(R.id.recyclerScrollFavorite2);
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        setFocusListener(view);
        setKeyListener(view);

        return movieViewHolder = new MovieViewHolder(view);
    }

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            int viewId = v.getId();
            Log.e(TAG, "onFocusChange id=" + viewId + " hasFocus=" + hasFocus);
            if (hasFocus) {

                // Clearing `exitId2` on each gain means a later loss counts as leaving the row
                // only if the key handler sets it again.
                exitId2 = 0;
                exitId = viewId;

                // The loop compares the list index with `bean.pos` and uses every bean's stored
                // view, so it assumes `pos` matches the list order and that every tab has been
                // bound.
                int pos = ((MenuBean)v.getTag()).pos;
                List<MenuBean> menuBeanList = getCurrentList();
                for (int i = 0; i < menuBeanList.size(); i++) {
                    MenuBean bean = menuBeanList.get(i);
                    if (i == pos) {
                        bean.view.setBackgroundResource(R.drawable.back_green_oval);
                        ((TextView)bean.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(24, 24, 24));
                        // The focused tab shows its oval and dark text in place of the underline.
                        bean.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);// green line
                    } else {
                        ((TextView)bean.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                        bean.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                    }
                }

                setVisible(pos);
            } else {
                v.setBackground(null);

                // For example, pressing down on tab 0 sets `exitId2` to its id before focus moves,
                // so tab 0 stays green with its underline; moving right leaves `exitId2` at 0, so
                // it turns grey.
                if (exitId2 == exitId) {
                    ((TextView)v.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(80, 227, 194));
                    v.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                } else {
                    ((TextView)v.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                    v.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {

        MenuBean bean = getItem(position);
        holder.bind(bean);

        View view = holder.itemView;
        view.setTag(bean);
        view.setId(bean.id);
        bean.view = view;
    }

    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode=" + keyCode + " getAction=" + event.getAction() + " getId=" + v.getId());

            // while a key is held, only every third repeat is handled
            int cnt = event.getRepeatCount();
            if (cnt > 0) {
                if (cnt % 3 != 0)
                    return true;
            }

            int viewId = v.getId();
            // Every key up but BACK's is consumed, so no other up event reaches default handling,
            // including a DPAD_CENTER click.
            if(event.getAction() == KeyEvent.ACTION_UP){
                return keyCode != KeyEvent.KEYCODE_BACK;
            } else {

                MenuBean bean = (MenuBean) v.getTag();
                int pos = bean.pos;

                // Nothing sits above the tabs, so UP is always consumed.
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Down from tab 0 goes to the TV grid's last focused card, or to the
                    // activity's exit view when that grid is empty; if the grid adapter is null,
                    // no target is set.
                    if (pos == 0) {
                        if (act.memberAdapterFavoriteTV != null) {
                            if (act.memberAdapterFavoriteTV.getCurrentList().size() > 0) {
                                exitId2 = viewId;
                                v.setNextFocusDownId(act.memberAdapterFavoriteTV.exitId);
                            } else {
                                exitId2 = viewId;
                                v.setNextFocusDownId(act.exitId);
                            }
                        }
                    } else if (pos == 1) {
                        if (act.memberAdapterFavoriteSP != null) {
                            if (act.memberAdapterFavoriteSP.getCurrentList().size() > 0) {
                                exitId2 = viewId;
                                v.setNextFocusDownId(act.memberAdapterFavoriteSP.exitId);
                            } else {
                                exitId2 = viewId;
                                v.setNextFocusDownId(act.exitId);
                            }
                        }
                    }
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    // Right from the last tab is consumed so focus cannot leave the row that way.
                    if (pos == getItemCount() - 1)
                        return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (pos == 0) {
                        exitId2 = viewId;
                        v.setNextFocusLeftId(act.exitId);
                    }
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    View view = act.findViewById(act.exitId);
                    // When the exit view is not found, BACK is not consumed and falls through to
                    // the default handling.
                    if (view != null) {
                        exitId2 = viewId;
                        view.requestFocus();
                        return true;
                    }
                }
            }

            return false;
        }
    };

    /**
     * Only rows 0 and 1 switch grids; any other value leaves both scroll views as they are.
     */
    public void setVisible(int nRow) {
        if (nRow == 0) {
            recyclerScrollFavorite.setVisibility(View.VISIBLE);
            recyclerScrollFavorite2.setVisibility(View.INVISIBLE);
            // The visible grid's adapter is passed to `act.setnonResult` together with the message
            // to show.
            act.setnonResult(act.memberAdapterFavoriteTV, "無收藏資料");
        } else if (nRow == 1){
            recyclerScrollFavorite.setVisibility(View.INVISIBLE);
            recyclerScrollFavorite2.setVisibility(View.VISIBLE);
            act.setnonResult(act.memberAdapterFavoriteSP, "無收藏資料");
        }
    }

    /**
     * Marks tab `pos` as the current category without giving it focus, and skips tabs whose view
     * is not yet bound.
     */
    public void setFocus(int pos) {
        List<MenuBean> menuBeanList = getCurrentList();
        for (int i = 0; i < menuBeanList.size(); i++) {
            MenuBean bean = menuBeanList.get(i);
            if (bean.view != null) {
                if (i == pos) {
                    ((TextView)bean.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(80, 227, 194));
                    bean.view.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
                    // Setting both ids to the selected tab makes a later focus loss on that tab
                    // keep its selected look.
                    exitId = exitId2 = bean.view.getId();
                } else {
                    ((TextView)bean.view.findViewById(R.id.nameTextview)).setTextColor(Color.rgb(170, 170, 170));
                    bean.view.findViewById(R.id.imagePhoto).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "MemberLMAdapter.Holder";
        private TextView nameTextView;
        private ImageView imagePhoto;
        private View itemView;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = itemView.findViewById(R.id.nameTextview);
            imagePhoto = itemView.findViewById(R.id.imagePhoto);

            // The tab's inner container is sized and spaced from the screen width, with the right
            // margin setting the gap between tabs.
            ViewGroup.LayoutParams param = itemView.findViewById(R.id.imageRelative).getLayoutParams();
            ((RecyclerView.LayoutParams)param).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_ITEM_WIDTH_RATIO);
            ((RecyclerView.LayoutParams)param).height = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_ITEM_HEIGHT_RATIO);
            ((RecyclerView.LayoutParams)param).rightMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_ITEM_INTERVAL_RATIO);
            itemView.findViewById(R.id.imageRelative).setLayoutParams(param);

            ViewGroup.LayoutParams param2 = nameTextView.getLayoutParams();
            ((RelativeLayout.LayoutParams)param2).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO);
            ((RelativeLayout.LayoutParams)param2).bottomMargin = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_BOTTOM_RATIO);
            nameTextView.setLayoutParams(param2);
            nameTextView.setTextSize(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_RATIO / Const.dm.density);

            // The underline uses the text's width and a height of its own.
            ViewGroup.LayoutParams param3 = imagePhoto.getLayoutParams();
            ((RelativeLayout.LayoutParams)param3).width = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_TEXT_WIDTH_RATIO);
            ((RelativeLayout.LayoutParams)param3).height = (int)(Const.dm.widthPixels * Const.MEMBER_FAVORITE_CATE_UNDERLINE_HEIGHT_RATIO);
            imagePhoto.setLayoutParams(param3);
        }

        public void bind(MenuBean bean) {

            nameTextView.setText(bean.name);
            // An id that is a multiple of 1000, such as 3000, is drawn as selected; for any other
            // id, bind leaves the colour and underline as they were.
            if (bean.id % 1000 == 0) {
                nameTextView.setTextColor(Color.rgb(80, 227, 194));
                itemView.findViewById(R.id.imagePhoto).setVisibility(View.VISIBLE);
            }
        }
    }
}
