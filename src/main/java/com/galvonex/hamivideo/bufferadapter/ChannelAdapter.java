/*
 * Shows one row of channel cards in the player activity's channel overlay and drives
 * remote-control navigation across them. Each adapter backs one row, and rows are linked through
 * nextAdapter and prevAdapter, so pressing left or right at a row's end moves focus into the
 * neighbouring row's list. The focus listener enlarges and highlights a card and records which
 * card last left focus in exitId and the static exitId2. The key listener restarts the activity's
 * timers on every key, then plays a channel, opens the program guide, returns to the category
 * strip or hides the overlay. onBindViewHolder sets each view's tag and id, and both listeners
 * rely on these to find the bean and the neighbouring views.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.CategoryBean;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.cardtype.Type10;
import com.galvonex.hamivideo.cardtype.Type1001;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One instance backs one category row; adapterIndex is its position in the activity's category
 * list, and the click and guide handlers use it to index that list.
 */
public class ChannelAdapter extends ListAdapter<RightBean, ChannelAdapter.MovieViewHolder> {
    private final String TAG = "ChannelAdapter";
    public PlayerActivityCh act;
    public int mainId;
    public int adapterIndex;
    /**
     * Holds only the holder most recently created in onCreateViewHolder, not the holder for any
     * particular position.
     */
    MovieViewHolder movieViewHolder;
    /**
     * A null link ends the chain; the left and right handlers check for null before following it,
     * so the first and last rows keep focus at their ends.
     */
    public ChannelAdapter nextAdapter = null;
    public ChannelAdapter prevAdapter = null;

    public RecyclerView recyclerView;
    /**
     * Formats today's date in the yyyy-MM-dd form that is passed to the program guide request.
     */
    private SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd");
    /** id of the card that last changed focus, shared by all instances */
    public static int exitId2 ;
    /** id of the card that last lost focus in this adapter */
    public int exitId;

    public ChannelAdapter(PlayerActivityCh act, DiffUtil.ItemCallback<RightBean> callback, RecyclerView recyclerView, int mainId, int adapterIndex) {
        super(callback);
        this.act=act;
        this.recyclerView=recyclerView;
        this.mainId = mainId;
        // Both ids start at mainId+1 (for example mainId 1000 gives 1001), so the row has a card
        // id to return to before any card has lost focus; each new adapter also overwrites the
        // static exitId2.
        exitId2= exitId = mainId+1;
        this.adapterIndex=adapterIndex;
    }
    //在card中可换别的布局文件
    public View createView(Context context,ViewGroup parent){
       return LayoutInflater.from(context).inflate(R.layout.card_type_10_sp, parent, false);
    }
    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createView(parent.getContext(), parent);
        // Turning off clipping on the parent lets a card scaled to 1.1 and raised on Z draw past
        // its slot without being cut off.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        // Listeners are attached once per created view, not on each bind; they read the current
        // bean from the view tag, so they always see the item that was bound last.
        setFocusListener(view);
        setKeyListener(view);
        return movieViewHolder = new MovieViewHolder(view);
    }

    protected void setFocusListener(View view) {
        view.setOnFocusChangeListener(onFocusChangeListener);
    }
    protected void setKeyListener(View view) {
        view.setOnKeyListener(onKeyListener);
    }
    View.OnFocusChangeListener onFocusChangeListener =new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int id=v.getId();
            Log.e(TAG,"onFocusChange id="+id+ " hasFocus="+hasFocus);
            // The tag is set in onBindViewHolder; on focus gain its thatTitle1 becomes the heading
            // of the activity's more-hint text.
            RightBean tag=(RightBean) v.getTag();
            if(hasFocus){
                v.setBackgroundResource(R.drawable.back);
                zoom(v,true);
                TextView name=v.findViewById(R.id.nameProgram);
                if (name != null) {
                    // A marquee only scrolls while the TextView is selected; on focus loss the
                    // text goes back to an END ellipsis.
                    name.setSelected(true);
                    name.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                }
                act.moreHint.setText(tag.thatTitle1 + "節目表");


            }else{
                // exitId is updated only on focus loss, so it keeps the last card that left this
                // row; the UP and BACK handling elsewhere uses such ids to return focus.
                exitId=id;
                Log.e(TAG,"exitId="+exitId);
                v.setBackground(null);
                //把条目之前 zoom的效果变回去
                zoom(v,false);
                TextView name=v.findViewById(R.id.nameProgram);
                if (name != null) {
                    name.setSelected(false);
                    name.setEllipsize(TextUtils.TruncateAt.END);
                }
            }
            // Set on both gain and loss, so exitId2 holds the id of the card involved in the
            // latest focus change in any row.
            exitId2=id;

        }
    };
    //定义卡片焦点点击事件
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG,"onKey event.getAction()="+ event.getAction()
                    +" keyCode="+keyCode+ " id="+v.getId());
            // Every key event, including auto-repeats that are filtered below, cancels and
            // re-posts runnableTimerSetting seven seconds later, so the timer runs only after
            // seven seconds without key input.
            act.mHandler.removeCallbacks(act.runnableTimerSetting);
            act.mHandler.postDelayed(act.runnableTimerSetting, 7000L);

            //restart the continue-watching reminder
            Log.e(TAG, "runnableTimerContinueHint, time = " + System.currentTimeMillis());
            Tool.mHandler.removeCallbacks(Tool.runnableTimerContinueHint);
            Tool.mHandler.postDelayed(Tool.runnableTimerContinueHint, Const.REMIND_CONTINUE_TIME_PERIOD);


            // Repeats are thinned so held keys move more slowly: the first press (count 0) passes,
            // counts 1 and 2 are consumed, 3 passes, 4 and 5 are consumed, 6 passes.
            int repeatCount = event.getRepeatCount();
            if (repeatCount > 0) {
                if ((repeatCount % 3) != 0) return true;
            }
            RightBean t;
            int id=v.getId();
            View temp;
            // On release only CENTER and DOWN are handled; every other key release is consumed at
            // the final return true of this branch.
            if (event.getAction() == KeyEvent.ACTION_UP) {

                if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                    t = (RightBean) v.getTag();
                    // The placeholder card with subtitle 無收藏頻道 cannot be played; returning false
                    // leaves the event to default handling.
                    if ("無收藏頻道".equals(t.thatSubTitle)) {
                        return false;
                    }
                    // The activity's indices are set before changeContent2 is called, because both
                    // calls below read them.
                    act.categoryIndex=adapterIndex;
                    act.contentIndex=t.pos;
                    if(act.categoryAdapter.getCurrentList().size()>adapterIndex) {
                        Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_CONTENT_CLICK, act.categoryIndex + "/" + act.categoryAdapter.getCurrentList().get(act.categoryIndex).name + "|" + act.type, Const.EVENTACTION_CARD_CLICK, t.thatTitle1 + "|" + t.thatSubTitle);
                    }
                    int[] mode=new int[2];
                    // changeContent2 is called with false and then true, sharing one mode array;
                    // element 3 and element 1 of each result are passed to play.
                    String[] current=act.changeContent2(act.categoryIndex,act.contentIndex,false,mode,0);
                    String[] next=act.changeContent2(act.categoryIndex,act.contentIndex,true,mode,0);
                    CategoryBean c = act.categoryAdapter.getCurrentList().get(act.categoryIndex);
                    String cName = c != null ? c.name : "";
                    act.play(t.thatContentID,t.thatTitle1, t.thatSubTitle,cName,
                            current[3],next[3],current[1],next[1]);
                    //需把之前的停掉再执行
                    act.mHandler.removeCallbacks(act.runnableTimerSetting);
                    // The pending timer is cancelled and then posted with no delay, so the
                    // runnable runs right after playback starts instead of seven seconds later.
                    act.mHandler.post(act.runnableTimerSetting);
                    return false;
                }else if(keyCode==KeyEvent.KEYCODE_DPAD_DOWN){
                    // On DOWN release, the category strip's last-exited card is found by its id
                    // and its nameTextview is recoloured to rgb(80, 227, 194) with an oval
                    // background; if no such view exists, the release is consumed.
                    temp=act.findViewById(act.categoryAdapter.exitId);
                    if (temp!=null) {
                        temp = temp.findViewById(R.id.nameTextview);
                        if (temp != null) {
                            ((TextView) temp).setTextColor(Color.rgb(80, 227, 194));

                            temp.setBackgroundResource(R.drawable.oval);
                            return false;
                        }
                    }
                }
                return true;
            }else {
                // The branch handles every action other than ACTION_UP. BACK stores this card's
                // id, hides the overlay and moves focus to the video view.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitId=id;
                    act.setVisible(false);
                    act.video_view_t.requestFocus();
                    return true;

                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {

                    // UP returns focus to the category card with id categoryAdapter.exitId; if no
                    // view has that id, control reaches the final return false and the default
                    // focus search runs.
                    temp=act.findViewById(act.categoryAdapter.exitId);
                    if(temp!=null){
                        temp.requestFocus();
                        return true;
                    }
                }else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    t=(RightBean)v.getTag();
                    if(act.categoryAdapter.getCurrentList().size()>adapterIndex) {
                        Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_CHANNEL, adapterIndex + "/" + act.categoryAdapter.getCurrentList().get(adapterIndex).name + "|" + t.thatType, Const.EVENTACTION_TVGUIDE, t.thatTitle1+"|"+t.thatSubTitle);
                    }
                    // DOWN on key-down swaps the channel row for the program gallery and requests
                    // today's guide for this channel, passing its row and position; consuming the
                    // event stops the default focus move.
                    act.categoryChannel.setVisibility(View.INVISIBLE);
                    act.galleryProgram.setVisibility(View.VISIBLE);
                    Api.getEpgByContentIdAndDateConsole(act, sdFormat.format(new Date()),t.thatContentID, null,adapterIndex,t.pos,50);
                    return true;
                }
                else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

                    t=(RightBean) v.getTag();
                    // At the first card, focus jumps to the last card of the previous row through
                    // Tool.requestFocus2 with index size-1 and -2; an empty previous row is
                    // skipped once by trying the row before it.
                    if(t.pos==0){
                        if(prevAdapter!=null) {
                            List<RightBean> rightBeans1 = prevAdapter.getCurrentList();
                            if(rightBeans1!=null&&rightBeans1.size()>0) {
                                Tool.requestFocus2(act, act.recyclerViewCategory, prevAdapter.adapterIndex, recyclerView, rightBeans1.size()-1, -2);

                                return true;
                            }
                            else{
                                List<RightBean> rightBeans2 = prevAdapter.prevAdapter != null ? prevAdapter.prevAdapter.getCurrentList() : null;
                                if (rightBeans2 != null && rightBeans2.size() > 0) {
                                    Tool.requestFocus2(act, act.recyclerViewCategory, prevAdapter.prevAdapter.adapterIndex, recyclerView, rightBeans2.size() - 1, -2);
                                    return true;
                                }
                            }
                        }
                    } else {
                        // Focus moves to the view whose id is one less, so it reaches the adjacent
                        // card only when adjacent beans' ids differ by one.
                        v.setNextFocusLeftId(id-1);
                    }
                    // Scrolling keeps three cards of room on the left: position 5 scrolls to 2,
                    // and position 1 gives -2, which is clamped to 0.
                    int k = t.pos - 3;
                    if (k < 0) k = 0;
                    recyclerView.smoothScrollToPosition(k);


                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    t=(RightBean) v.getTag();
                    if(t.pos==getItemCount()-1){
                        if(nextAdapter!=null) {
                            List<RightBean> rightBeans1 = nextAdapter.getCurrentList();
                            if(rightBeans1!=null&&rightBeans1.size()>0) {
                                // At the last card, focus jumps to position 0 of the next row with
                                // direction 2; if that row is empty, the row after it is tried
                                // once.
                                Tool.requestFocus2(act, act.recyclerViewCategory, nextAdapter.adapterIndex, recyclerView, 0, 2);

                                return true;
                            }
                            else{
                                List<RightBean> rightBeans2 = nextAdapter.nextAdapter != null ? nextAdapter.nextAdapter.getCurrentList() : null;
                                if (rightBeans2 != null && rightBeans2.size() > 0) {
                                    Tool.requestFocus2(act, act.recyclerViewCategory, nextAdapter.nextAdapter.adapterIndex, recyclerView, 0, 2);
                                    return true;
                                }
                            }
                        }
                    } else {
                        v.setNextFocusLeftId(id-1);
                    }
                    // Scrolls three positions ahead, so position 4 scrolls to 7. At the last card,
                    // when no neighbour row took focus, returning true keeps focus from leaving
                    // the row.
                    recyclerView.smoothScrollToPosition(t.pos + 3);
                    if (t.pos == getItemCount() - 1) return true;
                }
            }
            return false;
        }
    };

    @Override
    public  void onBindViewHolder(MovieViewHolder holder, int position) {
        RightBean rightBean = getItem(position);
        holder.bind(rightBean);
        View v = holder.itemView;
        // The tag is the bean both listeners read. The id is set from RightBean.id so that
        // findViewById, exitId and the id-1 focus target can find this card.
        v.setTag(rightBean);
        v.setId(rightBean.id);
        rightBean.view=v;
    }

    /**
     * A raised translationZ of 100 draws the focused card above its neighbours while it scales to
     * 1.1 over 300 ms; the reverse path restores Z 0 and scale 1.
     */
    private void zoom(View v,boolean up){
        Log.e(TAG,"zoom "+up);
        if (up) {
            v.setTranslationZ(100);
            v.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).start();
        } else {
            v.setTranslationZ(0);
            v.animate().scaleX(1).scaleY(1).setDuration(300).start();
        }
    }
    class MovieViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "ChannelAdapter.VH";
        private TextView nameTextView;
        private TextView nameProgram;

        private View itemView;
        private ImageView imageDownload;

        public MovieViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            nameTextView = itemView.findViewById(R.id.nameTextview);
            imageDownload = itemView.findViewById(R.id.imagePhoto);
            nameProgram = itemView.findViewById(R.id.nameProgram);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Width, height and margins all come from the screen width times a ratio, so the
            // card's aspect ratio is the same on every screen; with a ratio of 0.1, a
            // 1920-pixel-wide screen gives 192 pixels.
            layoutParams.width = (int)(Const.dm.widthPixels * Const.TYPE_1001_WIDTH_RATIO);
            layoutParams.height = (int)(Const.dm.widthPixels * Const.TYPE_1001_HEIGHT_RATIO);
            ((RecyclerView.LayoutParams) layoutParams).rightMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
            ((RecyclerView.LayoutParams) layoutParams).leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
            ((RecyclerView.LayoutParams) layoutParams).topMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
            ((RecyclerView.LayoutParams) layoutParams).bottomMargin = (int)(Const.dm.widthPixels * Const.TYPE_1001_INTER_RATIO);
            itemView.setLayoutParams(layoutParams);
            //init card-size
            itemView.setPadding((int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO),
                    (int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO),
                    (int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO),
                    (int)(Const.dm.widthPixels * Const.TYPE_1001_PADDING_RATIO));
            Type1001.initParentRelative(itemView, Const.dm);
            // The Type1001 helpers' return values replace the views found by findViewById above.
            nameProgram = (TextView) Type1001.initNameProgram(itemView, Const.dm);
            nameTextView = (TextView) Type1001.initNameTextView(itemView, Const.dm);
            Type1001.initImageChannel(itemView, Const.dm);
            Type1001.initLabel4K(itemView, Const.dm);
            Type1001.initLinearFree(itemView, Const.dm);
            ImageView imageView = itemView.findViewById(R.id.liveIcon);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.width = (int)(Const.dm.widthPixels * Const.TYPE_8_LIVE_WIDTH_RATIO);
            params.height = (int)(Const.dm.widthPixels * Const.TYPE_8_LIVE_HEIGHT_RATIO);
            // Unlike the other sizes, the live icon's left margin is also divided by the display
            // density.
            params.leftMargin = (int)(Const.dm.widthPixels * Const.TYPE_8_LIVE_MARGIN_RATIO/ Const.dm.density);
            imageView.setLayoutParams(params);
            Type1001.initLabelFree(itemView, Const.dm);
            Type1001.initTimePeriod(itemView, Const.dm);
        }

        public void bind(RightBean rightBean) {

            if (nameTextView != null) {
                nameTextView.setText(rightBean.thatTitle1);
            }
            // These labels are shown or hidden on every bind.
            if (rightBean.is4k) {
                itemView.findViewById(R.id.label4K).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.label4K).setVisibility(View.INVISIBLE);
            }
            if (rightBean.isFree) {
                itemView.findViewById(R.id.labelFree).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.labelFree).setVisibility(View.INVISIBLE);
            }
            // The time view uses GONE, so it gives up its space when there is no time, while the
            // 4K and free labels use INVISIBLE and keep theirs.
            if (rightBean.time != null) {
                TextView textView = itemView.findViewById(R.id.timePeriod);
                textView.setText(rightBean.time);
                textView.setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.timePeriod).setVisibility(View.GONE);
            }
            if (rightBean.thatSubTitle != null) {
                nameProgram.setText(rightBean.thatSubTitle);
            }
            // Type10.bind runs last with the holder's program text, channel and photo views and
            // the row's RecyclerView, after the text and labels above have been set.
            Type10.bind(act, rightBean, nameProgram, itemView.findViewById(R.id.imageChannel),itemView.findViewById(R.id.imagePhoto), recyclerView);
        }
    }
}
