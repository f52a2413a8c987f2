/*
 * Backs the left-hand menu list: a ListAdapter inflates one row per LeftMenuBean, sizes it from
 * the screen width and attaches shared focus and key listeners to each row. Binding sets each
 * row's view id to its adapter position. The key listener uses those ids to send focus up to the
 * sign-in control from the first row and down to the exit button from the last. Focus changes
 * switch LeftMenu between the expanded panel and the icon bar and record the focused row in the
 * static exitId. A centre-key release logs an analytics event and hands the list and row to
 * Tool.setLeftMenuFocus.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.LeftMenu;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.LeftMenuBean;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class LeftMenuAdapter extends ListAdapter<LeftMenuBean, LeftMenuAdapter.MovieViewHolder> {
    private static final String TAG = "LeftMenuAdapter";
    /**
     * Time of the last centre-key release that was accepted; a later release within 1000 ms of it
     * is dropped.
     */
    private long prevKeyTime;
    private RxAppCompatActivity act;
    private int layoutId;
    /**
     * Holds only the most recently created holder and is overwritten on each onCreateViewHolder
     * call.
     */
    MovieViewHolder movieViewHolder;

    //id of the last focused menu item
    public static int exitId;

    public LeftMenuAdapter(RxAppCompatActivity act,
                           @NonNull DiffUtil.ItemCallback<LeftMenuBean> diffCallback,
                           int layoutId) {
        super(diffCallback);
        this.act = act;
        this.layoutId = layoutId;
        Log.e(TAG, "new LeftMenuAdapter");
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // Turning off clipping on the list lets a row draw outside its own bounds without being
        // cut off.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(itemView);
        setKeyListener(itemView);
        movieViewHolder = new MovieViewHolder(itemView);
        return movieViewHolder;
    }

    /**
     * Protected so a subclass can attach a different focus behaviour.
     */
    protected void setFocusListener(View itemView) {
        itemView.setOnFocusChangeListener(onFocusChangeListener);
    }

    protected void setKeyListener(View itemView) {
        itemView.setOnKeyListener(onKeyListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        LeftMenuBean movie = getItem(position);
        holder.bind(movie);
        View view = holder.itemView;
        view.setTag(movie);
        // The id is the adapter position, so the key listener can test for the first row (0) and
        // the last row (getItemCount()-1), and exitId stores a position.
        view.setId(position);
        // Stores the bound row on the bean, so code that holds only the bean can reach its view.
        movie.view = view;
    }

    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            Log.e(TAG, "onFocusChange");
            // When a row gains focus, the expanded panel is shown and the icon bar is hidden.
            if(hasFocus){
                exitId = view.getId();
                Log.e(TAG, exitId+" hasFocus");
                LeftMenu.getRecyclerLinear0().setVisibility(View.VISIBLE);
                LeftMenu.getMenuIconBar().setVisibility(View.INVISIBLE);
                view.setBackgroundResource(R.drawable.gradient_underline);
            }else{
                Log.e(TAG, view.getId()+" !hasFocus");
                // The panel collapses only if focus did not move to the sign-in or exit control.
                // Moving from a row to either of those keeps the expanded menu visible.
                if(!LeftMenu.getSignInUp().isFocused() && !LeftMenu.getExitButton().isFocused()) {
                    LeftMenu.getRecyclerLinear0().setVisibility(View.INVISIBLE);
                    LeftMenu.getMenuIconBar().setVisibility(View.VISIBLE);
                }
                view.setBackground(null);
            }
        }
    };

    /**
     * 按鍵監聽
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey keyCode="+keyCode+" getAction="+event.getAction()+" getId="+v.getId());
            int repeat = event.getRepeatCount();
            // On a held key, only every third auto-repeat is acted on. Repeats 1 and 2 are
            // consumed, 3 passes, 4 and 5 are consumed, 6 passes, which slows focus movement to a
            // third of the repeat rate.
            if (repeat > 0) {
                Log.e(TAG, "長按, count = " + repeat + " of keyCode = " + keyCode);
                if (repeat % 3 != 0)
                    return true;
            }
            int vId = v.getId();
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    // The widget ad request and the clearing of mContentId run before the
                    // one-second throttle, so they also happen on releases that are then dropped.
                    Api.getWidgetAd(act, HamiActivity.act.cardRightArea);
                    Api.mContentId = null;
                    if (System.currentTimeMillis() - prevKeyTime < 1000) {
                        return true;
                    }
                    prevKeyTime = System.currentTimeMillis();
                    Log.e(TAG, "onKeyCenter");
                    // Takes a snapshot of the current list as an array for Tool.setLeftMenuFocus.
                    LeftMenuBean[] arr = new LeftMenuBean[getCurrentList().size()];
                    LeftMenuBean[] leftMenuBeans = getCurrentList().toArray(arr);
                    // The tag is the bean set in onBindViewHolder, so its name labels the
                    // analytics event.
                    LeftMenuBean leftMenuBean = (LeftMenuBean) v.getTag();
                    Api.firebaseLogger(act,FirebaseAnalytics.getInstance(act), Const.EVENTNAME_SIDEBAR, Const.EVENTCATEGORY_LEFTMENU, Const.EVENTACTION_BUTTON_CLICK, leftMenuBean.name);
                    Tool.setLeftMenuFocus(leftMenuBeans,v);
                }
            } else {
                // This branch handles every action other than ACTION_UP. Up on the first row and
                // down on the last row move focus out of the list and consume the event.
                if (vId == 0 && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    Log.e(TAG, "onKeyUp "+v.getId());
                    LeftMenu.getSignInUp().requestFocus();
                    return true;
                } else if (vId == getItemCount()-1 && keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    Log.e(TAG, "onKeyDown");
                    LeftMenu.getExitButton().requestFocus();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    Log.e(TAG, "onKeyRight");
                    //id passed in the intent, 2000 by default
                    int nextMenuId = 2000;
                    nextMenuId = act.getIntent().getIntExtra("exitId2", nextMenuId);
                    v.setNextFocusRightId(nextMenuId);
                    Log.e(TAG, "right: nextMenuId = "+nextMenuId);
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) { //lock focus
                    // Consuming left keeps focus from leaving the menu on that side.
                    return true;
                }
            }
            // Returning false lets the framework's default navigation run, such as moving up or
            // down between rows.
            return false;
        }
    };

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "LeftMenuAdapter.Holder";
        private TextView nameTextView;
        private ImageView imageDownload;
        private View itemView;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;

            //link xml
            nameTextView    = itemView.findViewById(R.id.nameTextview);
            imageDownload   = itemView.findViewById(R.id.imagePhoto);

            //layout size
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            // Every size scales with widthPixels, height included, so rows keep their shape across
            // screens. On a 1920-pixel-wide screen a ratio of 0.1 gives 192 px, with the cast
            // truncating any fraction.
            layoutParams.width = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LINEAR_WIDTH_RATIO);
            layoutParams.height  = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LINEAR_HEIGHT_RATIO);
            layoutParams.leftMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_LEFT_RATIO);
            layoutParams.topMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LINEAR_MARGIN_RATIO);
            layoutParams.bottomMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LINEAR_MARGIN_RATIO);
            itemView.setLayoutParams(layoutParams);

            // The cast requires the image's parent in the row layout to be a LinearLayout.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) imageDownload.getLayoutParams();
            layoutParams1.width = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_WIDTH_RATIO);
            layoutParams1.height  = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_HEIGHT_RATIO);
            layoutParams1.leftMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_MARGIN_RATIO);
            layoutParams1.topMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_MARGIN_RATIO);
            layoutParams1.rightMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_MARGIN_RATIO);
            layoutParams1.bottomMargin = (int)(Const.dm.widthPixels*Const.LEFTMENU_MENU_LOGO_MARGIN_RATIO);
            imageDownload.setLayoutParams(layoutParams1);
        }


        public void bind(LeftMenuBean std) {
            nameTextView.setText(std.name);
            imageDownload.setImageResource(std.getResId());
        }

    }
}
