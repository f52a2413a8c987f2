/*
 * Implements a horizontal row of program cards for the channel player screen, built on
 * RecyclerView's ListAdapter with RightBean items. onBindViewHolder stores each RightBean as its
 * card's tag and sets the card's id to the item id. The shared focus and key listeners read the
 * item back from that tag. Focus changes highlight and zoom the card, and remote-control keys
 * either play the program in PlayerActivityCh, open PlayerActivityVod, or hand focus to other
 * panels of the host activity. The adapter reads and changes many public fields of the host
 * activity directly, so it depends on that activity's layout and state.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.CategoryBean;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.cardtype.Type7;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;

public class ProgramAdapter extends ListAdapter<RightBean, ProgramAdapter.MovieViewHolder> {
    public PlayerActivityCh act;
    public RecyclerView recyclerView;
    public int categoryIndex;
    public int contentIndex;
    public int exitId;
    private SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
    private final String TAG = "ProgramAdapter";

    /**
     * exitId starts at 100000 and holds it until a card loses focus or Back is pressed on one;
     * categoryIndex and contentIndex are copied into the activity when a live program is chosen.
     */
    public ProgramAdapter(PlayerActivityCh act, DiffUtil.ItemCallback<RightBean> diffCallback,
                          RecyclerView recyclerView, int categoryIndex, int contentIndex) {
        super(diffCallback);
        this.act = act;
        this.recyclerView = recyclerView;
        this.exitId = 100000;
        this.categoryIndex = categoryIndex;
        this.contentIndex = contentIndex;
    }

    public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.card_type_7, parent, false);
    }

    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both listeners are attached once per created view rather than per bind, because they
        // read everything they need from the view's tag at event time.
        View view = createView(parent.getContext(), parent);
        // Clipping is turned off so the focused card, scaled to 1.1x by zoom, can draw past the
        // row's bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        setFocusListener(view);
        setKeyListener(view);
        // This field only keeps the most recently created holder; it is overwritten on every call.
        movieViewHolder = new MovieViewHolder(view);
        return movieViewHolder;
    }

    MovieViewHolder movieViewHolder;
    View.OnFocusChangeListener onFocusChangeListener =
            new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.e(TAG, "onFocusChange");
                    RightBean rb = (RightBean) v.getTag();
                    if (hasFocus) {
                        Log.e(TAG, v.getId() + " hasFocus");
                        v.setBackgroundResource(R.drawable.back7);
                        zoom(v, true);
                    } else {
                        Log.e(TAG, v.getId() + " !hasFocus");
                        // Remembers the id of the card being left, which equals its bound item's
                        // id, so other code can refocus it later.
                        exitId = v.getId();
                        Log.e(TAG, "exitId=" + exitId);
                        v.setBackgroundResource(R.drawable.back7_);
                        zoom(v, false);
                    }
                }
            };

    View.OnKeyListener onKeyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey event.getAction()=" + event.getAction() + " keyCode=" + keyCode + " id=" + v.getId());
            // Any key press pushes back the activity's settings timer to 7 seconds from now and
            // restarts the continue-watching reminder, so these fire only after the remote sits
            // idle.
            act.mHandler.removeCallbacks(act.runnableTimerSetting);
            act.mHandler.postDelayed(act.runnableTimerSetting, 7000);
            Log.e(TAG, "runnableTimerContinueHint, time = " + System.currentTimeMillis());
            Tool.mHandler.removeCallbacks(Tool.runnableTimerContinueHint);
            Tool.mHandler.postDelayed(Tool.runnableTimerContinueHint, Const.REMIND_CONTINUE_TIME_PERIOD);

            // 遙控器長按快轉功能，長按時不會有任何反應，抓第n次長按時進入主流function
            int n = 3;
            int rc = event.getRepeatCount();
            // While a key is held, only every third repeat gets through: repeat counts 1 and 2 are
            // consumed and ignored, 3 passes, 4 and 5 are dropped, 6 passes. The first press has
            // repeat count 0 and always passes.
            if (rc > 0 && rc % n != 0) return true;

            int id = v.getId();
            // Selection acts on key release, while Back and the D-pad arrows act on every other
            // action, mostly the key-down.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        RightBean rb = (RightBean) v.getTag();
                        // Future programs only show a toast; live programs play in this activity;
                        // anything else opens the VOD player if it has a non-empty thatTsId.
                        if (rb.isFuture) {
                            Toast.makeText(act, "此節目尚未開播，可由行動裝置加入節目提醒喔！", Toast.LENGTH_SHORT).show();
                        } else if (rb.isLive) {
                            act.categoryIndex = categoryIndex;
                            act.contentIndex = contentIndex;
                            int[] newPos = new int[2];
                            // changeContent2 is called twice with the same indexes, once with
                            // false and once with true. Elements 3 and 1 of each result are passed
                            // to play, after the content id, titles and catalog name.
                            String[] track = act.changeContent2(act.categoryIndex, act.contentIndex, false, newPos, 0);
                            String[] trackNext = act.changeContent2(act.categoryIndex, act.contentIndex, true, newPos, 0);
                            CategoryBean cb1 = act.categoryAdapter.getCurrentList().get(act.categoryIndex);
                            String catalogName = "";
                            if (cb1 != null) catalogName = cb1.name;
                            act.play(rb.thatContentID, rb.thatTitle1, rb.thatSubTitle, catalogName, track[3], trackNext[3], track[1], trackNext[1]);
                            act.mHandler.removeCallbacks(act.runnableTimerSetting);
                            // The delayed settings timer is replaced by an immediate run once
                            // playback starts.
                            act.mHandler.post(act.runnableTimerSetting);
                        } else {
                            if (rb.thatTsId != null && !rb.thatTsId.equals("")) {
                                // firebase
                                if (act.categoryAdapter.getCurrentList().size() > categoryIndex) {
                                    CategoryBean cb = act.categoryAdapter.getCurrentList().get(categoryIndex);
                                    // The label joins index, category name and the activity type,
                                    // for example "2/News|" followed by act.type; the value joins
                                    // the card's two titles with "|".
                                    Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_CONTENT_CLICK, categoryIndex + "/" + cb.name + "|" + act.type, Const.EVENTACTION_CARD_CLICK, rb.thatTitle1 + "|" + rb.thatSubTitle);
                                }

                                Intent intent = new Intent(act, PlayerActivityVod.class);
                                intent.putExtra("programName", rb.thatSubTitle);
                                intent.putExtra("mContentId", rb.thatTsId);
                                intent.putExtra("isVod", false);
                                // Starts the VOD player with request code 1 and consumes the key.
                                // Center releases that match no branch fall through to return
                                // false.
                                act.startActivityForResult(intent, 1);
                                return true;
                            }
                        }

                        break;
                }
            } else {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // Back saves the current card, hides the panel with setVisible(false) and
                        // returns focus to the video view.
                        exitId = id;
                        act.setVisible(false);
                        act.video_view_t.requestFocus();
                        return true;
                    case KeyEvent.KEYCODE_DPAD_UP:
                        act.categoryChannel.setVisibility(View.VISIBLE);
                        act.galleryProgram.setVisibility(View.INVISIBLE);
                        // Up restores the channel list and tries to focus the card whose id
                        // ChannelAdapter.exitId2 holds. If no such view exists, the key is not
                        // consumed and default focus search runs.
                        View view = act.findViewById(ChannelAdapter.exitId2);
                        if (null != view) {
                            view.requestFocus();
                            return true;
                        }

                        break;
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Down swaps this row for the all-day schedule, logs the choice and loads
                        // that schedule for the card's channel; the key is always consumed.
                        act.galleryProgram.setVisibility(View.INVISIBLE);
                        act.allDayProgram.setVisibility(View.VISIBLE);
                        // 上傳GA
                        RightBean rightBean2 = (RightBean) v.getTag();
                        if (act.categoryAdapter.getCurrentList().size() > categoryIndex) {

                            CategoryBean cb = act.categoryAdapter.getCurrentList().get(categoryIndex);


                            Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_CHANNEL, categoryIndex + "/" + cb.name + "|" + rightBean2.thatType, Const.EVENTACTION_TVGUIDE_DAILY, rightBean2.thatTitle1 + "|" + rightBean2.thatSubTitle);
                        }

                        act.updateAllDayProgram(rightBean2.thatTitle1, rightBean2.thatContentID, categoryIndex, contentIndex);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        // Scrolls two cards ahead of the move so upcoming cards are on screen.
                        // Position 1 gives -1, clamped to 0. The key is not consumed, so the
                        // framework still moves focus.
                        int leftPos = ((RightBean) v.getTag()).pos - 2;
                        if (leftPos < 0) leftPos = 0;
                        recyclerView.smoothScrollToPosition(leftPos);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        RightBean rightBean = (RightBean) v.getTag();
                        // On the last item the key is consumed, so focus cannot leave the row to
                        // the right; otherwise focus moves normally.
                        recyclerView.smoothScrollToPosition(rightBean.pos + 2);
                        if (rightBean.pos == getItemCount() - 1) return true;
                        break;
                }
            }
            return false;
        }
    };

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }

    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        RightBean item = getItem(position);
        holder.bind(item);
        View view = holder.itemView;
        // The tag and id set here are what the listeners and exitId rely on. item.view keeps a
        // back-reference to the bound view.
        view.setTag(item);
        view.setId(item.id);
        item.view = view;
    }

    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "Program.VH";
        private View itemView;
        private TextView nameTextView, nameProgram;
        private ImageView imageDownload;

        public MovieViewHolder(View view) {
            super(view);

            itemView = view;

            nameTextView = (TextView) itemView.findViewById(R.id.nameTextview);
            imageDownload = (ImageView) itemView.findViewById(R.id.imagePhoto);
            nameProgram = (TextView) itemView.findViewById(R.id.nameProgram);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Card size, gap and padding scale with screen width. On a 1920-pixel-wide screen the
            // width is (int)(1920 * TYPE_7_WIDTH_RATIO), with fractions truncated.
            lp.width = (int) (Const.dm.widthPixels * Const.TYPE_7_WIDTH_RATIO);
            lp.height = (int) (Const.dm.widthPixels * Const.TYPE_7_HEIGHT_RATIO);
            lp.rightMargin = (int) (Const.dm.widthPixels * Const.TYPE_7_INTER_RATIO);
            view.setLayoutParams(lp);
            view.setPadding(
                    (int) (Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO),
                    (int) (Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO),
                    (int) (Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO),
                    (int) (Const.dm.widthPixels * Const.TYPE_7_PADDING_RATIO)
            );
            // initialize views
            Type7.initTextLinear(view, Const.dm);
            Type7.initStartTime(view, Const.dm);
            Type7.initNameTextview(view, Const.dm);
            Type7.initNameProgram(view, Const.dm);
            Type7.initImagePhoto(view, Const.dm);
            Type7.initType7Hint(view, Const.dm);
        }

        public void bind(RightBean item) {
            // Child views are looked up again on every bind and passed to Type7.bind, which fills
            // them from the item.
            Type7.bind(act, item,
                    itemView.findViewById(R.id.startTime),
                    itemView.findViewById(R.id.nameTextview),
                    itemView.findViewById(R.id.nameProgram),
                    itemView.findViewById(R.id.imagePhoto),
                    itemView.findViewById(R.id.type7Hint)
            );
        }
    }

    // card artistic effects
    private void zoom(final View v, boolean b) {
        Log.e(TAG, "zoom " + b);
        if (b) {
            // Raising translationZ to 100 draws the focused card above its neighbours while it
            // grows to 1.1x over 300 ms. Losing focus drops it back to 0 and scale 1.0.
            v.setTranslationZ(100);
            v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
        } else {
            v.setTranslationZ(0);
            v.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
        }
    }

}
