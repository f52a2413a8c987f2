/*
 * Builds one day's column in the player screen's all-day program guide and handles TV remote
 * navigation within it. Each adapter owns a RecyclerView inside its column layout, sizes every
 * view from the screen width, and shows RightBean items in three states: live, upcoming and past.
 * Adapters are linked through prevAdapter and nextAdapter, so the left and right keys can move
 * focus between columns while the host PlayerActivityCh's horizontal scroll shifts by one column
 * width. Binding tags each cell view with its item and stores the view back on the item, and the
 * shared focus and key listeners read that tag. Selecting a cell plays a live channel through the
 * activity, shows a toast for an upcoming show, or opens PlayerActivityVod for a past one.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.galvonex.hamivideo.toolset.Const.*;

public class AllDayProgramAdapter extends ListAdapter<RightBean, AllDayProgramAdapter.MovieViewHolder> {
    private final String TAG = "AllDayProgramAdapter";
    public PlayerActivityCh act;
    public int contentIndex;
    public int categoryIndex;
    public RecyclerView recyclerView;
    public LinearLayout contentItem1;
    /**
     * Column index checked against 0 and 9999 to decide whether the activity's left and right
     * arrows show and whether a left or right key scrolls the guide.
     */
    public int adapterIndex;
    public int mainId;
    public boolean isCurrDate;
    /**
     * Starts as mainId, then holds the id of the cell that last lost focus or received BACK.
     */
    public int exitId;
    /**
     * Neighbouring columns. When one is null, the matching left or right key falls through to
     * default focus handling.
     */
    public AllDayProgramAdapter prevAdapter;
    public AllDayProgramAdapter nextAdapter;
    /**
     * Holds only the most recently created holder; each onCreateViewHolder call replaces it.
     */
    AllDayProgramAdapter.MovieViewHolder movieViewHolder;
    public ImageView alldayUpIcon;
    public ImageView alldayDownIcon;
    /**
     * Epoch milliseconds of the day shown; initView formats it into the column heading.
     */
    private long programTime;

    /**
     * One instance is shared by every cell in this column. It swaps the cell background and
     * updates the up/down icons of this column and the left/right icons of the activity.
     */
    View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            Log.e(TAG, "onFocusChange id=" + v.getId() + " hasFocus=" + hasFocus);
            // The tag is the RightBean set in onBindViewHolder, so this needs a view that has
            // already been bound.
            RightBean data = (RightBean)v.getTag();

            if (hasFocus) {
                Log.e(TAG, v.getId() + " hasFocus " + act.alldayScroll.getScrollX() + " " + act.alldayScroll.getScrollY());
                v.setBackgroundResource(R.drawable.back77);
                // The arrow icons are found through the RecyclerView's parent, which must be a
                // RelativeLayout for the cast to succeed.
                ImageView alldayUpIcon = ((RelativeLayout)recyclerView.getParent()).findViewById(R.id.alldayUpIcon);
                ImageView alldayDownIcon = ((RelativeLayout)recyclerView.getParent()).findViewById(R.id.alldayDownIcon);
                //check if this picture should be gone by condition
                if (data.pos == 0) {
                    alldayUpIcon.setVisibility(View.INVISIBLE);
                } else {
                    alldayUpIcon.setVisibility(View.VISIBLE);
                }
                if (data.pos == getItemCount() - 1) {
                    alldayDownIcon.setVisibility(View.INVISIBLE);
                } else {
                    alldayDownIcon.setVisibility(View.VISIBLE);
                }
                // Index 0 hides the left arrow and index 9999 hides the right arrow; every other
                // index shows both.
                if (adapterIndex == 0) {
                    act.alldayLeftIcon.setVisibility(View.INVISIBLE);
                } else {
                    act.alldayLeftIcon.setVisibility(View.VISIBLE);
                }
                if (adapterIndex == 9999) {
                    act.alldayRightIcon.setVisibility(View.INVISIBLE);
                } else {
                    act.alldayRightIcon.setVisibility(View.VISIBLE);
                }
            } else {
                // On focus loss the id is recorded, the plain background is restored, and this
                // column's arrows are hidden through the fields that initView set.
                exitId = v.getId();
                v.setBackgroundResource(R.drawable.back7_);
                alldayUpIcon.setVisibility(View.INVISIBLE);
                alldayDownIcon.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * Handles select, back and the four arrows for every cell. Returning true consumes the key;
     * returning false lets RecyclerView's default focus search move focus.
     */
    View.OnKeyListener onKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            Log.e(TAG, "onKey event.getAction()=" + event.getAction() + " keyCode=" + keyCode + " id=" + v.getId());
            // Every key event, whatever its action, restarts the activity's settings timer at 7000
            // ms and the shared continue-hint timer at REMIND_CONTINUE_TIME_PERIOD, so both count
            // from the last key event.
            act.mHandler.removeCallbacks(act.runnableTimerSetting);
            act.mHandler.postDelayed(act.runnableTimerSetting, 1000 * 7);

            Log.e(TAG, "runnableTimerContinueHint, time = " + System.currentTimeMillis());
            Tool.mHandler.removeCallbacks(Tool.runnableTimerContinueHint);
            Tool.mHandler.postDelayed(Tool.runnableTimerContinueHint, Const.REMIND_CONTINUE_TIME_PERIOD);

            // Held keys are thinned: repeat counts 1 and 2 are consumed, 3 is handled, 4 and 5 are
            // consumed, 6 is handled. The first press has count 0 and is always handled.
            int repeat = event.getRepeatCount();
            if (repeat > 0) {
                if (repeat%3 != 0)
                    return true;
            }
            int id = v.getId();
            RightBean data = (RightBean)v.getTag();
            int pos = data.pos;

            // Select acts on key release. Every other key is handled only on non-up events, so one
            // press of an arrow is processed once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        // The analytics event is logged only when categoryIndex falls inside the
                        // activity's category list. An out-of-range index skips logging instead of
                        // throwing.
                        if (act.categoryAdapter.getCurrentList().size() > categoryIndex)
                            Api.firebaseLogger(act, FirebaseAnalytics.getInstance(act), Const.EVENTNAME_CONTENT_CLICK, categoryIndex + "/" + act.categoryAdapter.getCurrentList().get(categoryIndex).name + "|" + act.type, Const.EVENTACTION_CARD_CLICK, data.thatTitle1 + "|" + data.thatSubTitle);
                        // Upcoming shows cannot be played. The toast tells the user that a
                        // reminder can be set from a mobile device, and the key is not consumed.
                        if (data.isFuture) {
                            Toast.makeText(act, "此節目尚未開播，可由行動裝置加入節目提醒喔！", Toast.LENGTH_SHORT).show();
                        } else if (data.isLive) {
                            // The activity's indices are set to this column's values and then
                            // passed to changeContent2. The false and true calls return the
                            // current and next program arrays, and elements 3 and 1 of each go to
                            // play.
                            act.categoryIndex = categoryIndex;
                            act.contentIndex = contentIndex;
                            int[] pastLiveCountDown = new int[2];

                            String[] current = act.changeContent2(act.categoryIndex, act.contentIndex, false, pastLiveCountDown, 0);
                            String[] next = act.changeContent2(act.categoryIndex, act.contentIndex, true, pastLiveCountDown, 0);
                            CategoryBean t = act.categoryAdapter.getCurrentList().get(act.categoryIndex);
                            String mCategoryName = "";
                            if (t != null)
                                mCategoryName = t.name;

                            act.play(data.thatContentID, data.thatTitle1, data.thatSubTitle, mCategoryName, current[3], next[3], current[1], next[1]);
                            act.mHandler.removeCallbacks(act.runnableTimerSetting);
                            // A plain post runs the settings runnable right after playback starts
                            // and replaces the 7-second post queued at the top of this method.
                            act.mHandler.post(act.runnableTimerSetting);

                        } else { // 收視已過
                            // A past program with a null or empty thatTsId has nothing to open, so
                            // the key is not consumed.
                            if (data.thatTsId == null || data.thatTsId.equals(""))
                                break;

                            // Opens PlayerActivityVod with request code 1, passing thatTsId as
                            // mContentId, the subtitle as programName and isVod false. The key is
                            // consumed.
                            Intent intent = new Intent(act, PlayerActivityVod.class);
                            intent.putExtra("programName", data.thatSubTitle);
                            intent.putExtra("mContentId", data.thatTsId);
                            intent.putExtra("isVod", false);
                            act.startActivityForResult(intent, 1);
                            return true;
                        }
                        break;
                }
            } else{
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        // BACK records the focused cell's id before calling act.setVisible(false),
                        // and is consumed.
                        exitId = id;
                        act.setVisible(false);
                        return true;
                    case KeyEvent.KEYCODE_DPAD_LEFT: {
                        if (adapterIndex != 9999) {
                            // The scroll step is one column: row width plus right margin, both as
                            // fractions of screen width. On a 1920 px screen with ratios summing
                            // to 0.25, the guide moves 480 px left.
                            int scrollX = act.alldayScroll.getScrollX() - (int) (Const.dm.widthPixels * (PLAYER_ALLDAY_PROGRAM_ROW_WIDTH_RATIO + PLAYER_ALLDAY_PROGRAM_LINEAR_RIGHT_MARGIN_RATIO));
                            act.alldayScroll.scrollTo(scrollX, act.alldayScroll.getScrollY());
                        }
                        if (prevAdapter != null) {
                            int prevAdapterSize = prevAdapter.getItemCount();
                            // indexOfChild gives the view's index among attached children, not its
                            // adapter position. If the previous column has more items than that
                            // index, false lets focus search find the cell on the same row.
                            // Otherwise focus jumps to that column's last cell: with 5 items and
                            // index 7, item 4 gets focus.
                            int viewAtPosition = recyclerView.indexOfChild(v);
                            if (prevAdapterSize > 0) {
                                if (prevAdapterSize > viewAtPosition)
                                    return false;
                                else {
                                    RightBean t = prevAdapter.getCurrentList().get(prevAdapterSize - 1);
                                    if (t.view != null)
                                        t.view.requestFocus();
                                    else
                                        return false;
                                }
                            }
                            // Reached when the previous column is empty or its last cell took
                            // focus. Consuming the key keeps focus in place when the column is
                            // empty.
                            return true;
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_UP:
                        // Consuming UP on the first row stops focus from leaving the column
                        // upward.
                        if (pos == 0) {
                            return true;
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT: {
                        // Scrolls right only for columns past index 0, by the same one-column
                        // step. Focus then follows the same rule as the left key, but uses
                        // nextAdapter.
                        if (adapterIndex > 0) {
                            int scrollX = act.alldayScroll.getScrollX() + (int) (Const.dm.widthPixels * (PLAYER_ALLDAY_PROGRAM_ROW_WIDTH_RATIO + PLAYER_ALLDAY_PROGRAM_LINEAR_RIGHT_MARGIN_RATIO));
                            act.alldayScroll.scrollTo(scrollX, act.alldayScroll.getScrollY());
                        }
                        if (nextAdapter != null) {
                            int nextAdapterSize = nextAdapter.getItemCount();
                            int viewAtPosition = recyclerView.indexOfChild(v);
                            if (nextAdapterSize > 0) {
                                if (nextAdapterSize > viewAtPosition)
                                    return false;
                                else {
                                    RightBean t = nextAdapter.getCurrentList().get(nextAdapterSize - 1);
                                    if (t.view != null)
                                        t.view.requestFocus();
                                    else
                                        return false;
                                }
                            }
                            return true;
                        }
                        break;
                    }
                    case KeyEvent.KEYCODE_DPAD_DOWN:
                        // Consuming DOWN on the last row keeps focus inside this column.
                        if (pos == getItemCount() - 1) {
                            return true;
                        }
                        break;
                }
            }
            return false;
        }
    };

    /**
     * contentItem must contain recyclerView2. initView is posted rather than called, so it runs on
     * a later main-loop pass, after this constructor and its caller have returned.
     */
    public AllDayProgramAdapter(PlayerActivityCh act, DiffUtil.ItemCallback<RightBean> callback, LinearLayout contentItem, int adapterIndex, int mainId, long programTime, boolean isCurrDate, int categoryIndex, int contentIndex) {
        super(callback);
        this.act = act;
        this.contentItem1 = contentItem;

        this.recyclerView = (RecyclerView)contentItem.findViewById(R.id.recyclerView2);
        this.adapterIndex = adapterIndex;
        this.mainId = mainId;
        this.exitId = mainId;
        this.programTime = programTime;
        this.isCurrDate = isCurrDate;
        this.categoryIndex = categoryIndex;
        this.contentIndex = contentIndex;

        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        }, 0);
    }

    /**
     * Sizes the column and its heading texts from the screen width, writes the date heading, and
     * sizes the up/down icons. It keeps references to those icons for the focus listener's
     * focus-loss branch.
     */
    public void initView() {
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)contentItem1.getLayoutParams();
        layoutParams2.width = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_LINEAR_WIDTH_RATIO);
        layoutParams2.height = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_LINEAR_HEIGHT_RATIO);
        layoutParams2.rightMargin = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_LINEAR_RIGHT_MARGIN_RATIO);
        contentItem1.setLayoutParams(layoutParams2);
        Date indexDate = new Date(programTime);
        // The formatted date is split at " 週". The part before it is the heading and the part
        // after it is the weekday label, so splits[1] exists only if the text contains that
        // separator. For "03/05 週二" the heading is "03/05", or TODAY for the current date, and the
        // label is "二".
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd E", Locale.TAIWAN);
        String[] splits = sdf.format(indexDate).split(" 週");
        String title, week;
        if (isCurrDate)
            title = "TODAY";
        else
            title = splits[0];
        week = splits[1];
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)contentItem1.getLayoutParams();
        layoutParams.width = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_LINEAR_WIDTH_RATIO);
        layoutParams.height = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_LINEAR_HEIGHT_RATIO);
        layoutParams.rightMargin = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_LINEAR_RIGHT_MARGIN_RATIO);
        contentItem1.setLayoutParams(layoutParams);
        TextView tv = contentItem1.findViewById(R.id.titleProgram);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)tv.getLayoutParams();
        layoutParams1.height = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_TITLE_HEIGHT_RATIO);
        layoutParams1.bottomMargin = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_TITLE_BOTTOM_MARGIN_RATIO);
        tv.setLayoutParams(layoutParams1);
        // setTextSize takes sp, so the size derived from pixel width is divided by density. A 1920
        // px width at density 2 gives 864 times the ratio.
        tv.setTextSize(Const.dm.widthPixels * 0.9f * Const.PLAYER_ALLDAY_PROGRAM_TITLE_RATIO / Const.dm.density);
        tv.setTypeface(null, Typeface.NORMAL);
        tv.setText(title);
        tv = contentItem1.findViewById(R.id.weekProgram);
        layoutParams1 = (LinearLayout.LayoutParams)tv.getLayoutParams();
        layoutParams1.width = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_WEEK_WIDTH_RATIO);
        layoutParams1.height = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_WEEK_HEIGHT_RATIO);
        layoutParams1.leftMargin = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_PROGRAM_WEEK_LEFT_MARGIN_RATIO);
        tv.setLayoutParams(layoutParams1);
        tv.setTextSize(Const.dm.widthPixels * 0.9f * Const.PLAYER_ALLDAY_PROGRAM_WEEK_RATIO / Const.dm.density);
        tv.setTypeface(null, Typeface.NORMAL);
        tv.setText(week);

        // The icon fields are assigned here. Until initView has run they stay null, and the focus
        // listener's else branch reads them.
        ImageView iv = contentItem1.findViewById(R.id.alldayUpIcon);
        alldayUpIcon = iv;
        RelativeLayout.LayoutParams layoutParamsIV = (RelativeLayout.LayoutParams)iv.getLayoutParams();
        layoutParamsIV.width = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_ICON_TALL_SIDE_RATIO);
        layoutParamsIV.height = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_ICON_SHORT_SIDE_RATIO);
        layoutParamsIV.topMargin = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_UP_ICON_TOP_MARGIN_RATIO);
        iv.setLayoutParams(layoutParamsIV);
        iv = contentItem1.findViewById(R.id.alldayDownIcon);
        alldayDownIcon = iv;
        layoutParamsIV = (RelativeLayout.LayoutParams)iv.getLayoutParams();
        layoutParamsIV.width = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_ICON_TALL_SIDE_RATIO);
        layoutParamsIV.height = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_ICON_SHORT_SIDE_RATIO);
        // The down icon is placed by its bottom margin, so its top margin is set to zero.
        layoutParamsIV.topMargin = 0;
        layoutParamsIV.bottomMargin = (int)(Const.dm.widthPixels * Const.PLAYER_ALLDAY_DOWN_ICON_BOTTOM_MARGIN_RATIO);
        iv.setLayoutParams(layoutParamsIV);
    }

    /**
     * Inflates program_cell without attaching it, because RecyclerView adds the returned view
     * itself.
     */
    public View createView(Context parent, ViewGroup viewGroup) {
        View v = LayoutInflater.from(parent).inflate(R.layout.program_cell, viewGroup, false);
        return v;
    }

    @NonNull
    @Override
    public AllDayProgramAdapter.MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = createView(parent.getContext(), parent);
        // Turning off clipping lets children draw outside the parent's bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);

        // Every cell gets the adapter's same two listener instances. They tell cells apart only
        // through the tag and id set when binding.
        setFocusListener(view);
        setKeyListener(view);
        movieViewHolder = new AllDayProgramAdapter.MovieViewHolder(view);
        return movieViewHolder;
    }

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

        View v = holder.itemView;
        // The tag hands the item to the listeners, and the id becomes what exitId records.
        // item.view lets a neighbouring adapter call requestFocus on this cell during left/right
        // navigation.
        v.setTag(item);
        v.setId(item.id);
        item.view = v;
    }

    /**
     * Sets the size of every part of a cell once, from the screen width, when the holder is
     * created. bind changes only text, colours, icon and visibility.
     */
    class MovieViewHolder extends RecyclerView.ViewHolder{
        private static final String TAG = "AllDay.VH";
        private ImageView imagePhoto;
        private TextView nameProgram;
        private TextView startTime;
        private TextView type7Hint;
        private View itemView;


        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.nameProgram = itemView.findViewById(R.id.nameProgram);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)itemView.getLayoutParams();
            layoutParams.width = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_ROW_WIDTH_RATIO);
            layoutParams.height = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_ROW_HEIGHT_RATIO);
            itemView.setLayoutParams(layoutParams);
            // Starts with the unfocused background, the same one the focus listener restores on
            // focus loss.
            itemView.setBackgroundResource(R.drawable.back7_);
            TextView tv = itemView.findViewById(R.id.nameProgram);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)tv.getLayoutParams();
            layoutParams1.width = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_TV2_WIDTH_RATIO);
            layoutParams1.height = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_TV2_HEIGHT_RATIO);
            tv.setLayoutParams(layoutParams1);
            tv.setPadding(0, (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_TV2_TOP_PADDING_RATIO), 0, 0);
            tv.setTextSize(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_TEXT_RATIO / Const.dm.density);
            tv.setTextColor(Color.rgb(170,170,170));
            tv.setLetterSpacing(0.062f);

            this.startTime = itemView.findViewById(R.id.startTime);
            layoutParams1 = (LinearLayout.LayoutParams)startTime.getLayoutParams();
            layoutParams1.width = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_STARTTIME_WIDTH_RATIO);
            layoutParams1.height = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_STARTTIME_HEIGHT_RATIO);
            startTime.setLayoutParams(layoutParams1);
            startTime.setPadding(0, (int)(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_STARTTIME_TOP_PADDING_RATIO), 0, 0);
            startTime.setTextSize(Const.dm.widthPixels * PLAYER_ALLDAY_PROGRAM_STARTTIME_RATIO / Const.dm.density);
            startTime.setTextColor(Color.rgb(170,170,170));
            startTime.setLetterSpacing(0.065f);
            startTime.setTypeface(null, Typeface.BOLD);
            LinearLayout ll = (LinearLayout)itemView.findViewById(R.id.imageLinear);
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)ll.getLayoutParams();
            layoutParams2.width = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_TYPE_7_LINEAR_WIDTH_RATIO);
            layoutParams2.height = (int)(Const.dm.widthPixels * PLAYER_ALLDAY_TYPE_7_LINEAR_HEIGHT_RATIO);
            ll.setLayoutParams(layoutParams2);

            this.imagePhoto = (ImageView)itemView.findViewById(R.id.imagePhoto);
            layoutParams2 = (LinearLayout.LayoutParams)imagePhoto.getLayoutParams();
            layoutParams2.width = (int)(Const.dm.widthPixels * TYPE_7_ICON_WIDTH_RATIO);
            layoutParams2.height = (int)(Const.dm.widthPixels * TYPE_7_ICON_HEIGHT_RATIO);
            imagePhoto.setLayoutParams(layoutParams2);
            // The live icon is the default image; bind replaces it for past programs and hides it
            // for upcoming ones.
            imagePhoto.setImageResource(R.drawable.play_now);

            this.type7Hint = (TextView)itemView.findViewById(R.id.type7Hint);
            layoutParams2 = (LinearLayout.LayoutParams)type7Hint.getLayoutParams();
            layoutParams2.height = (int)(Const.dm.widthPixels * TYPE_7_TV4_HEIGHT_RATIO);
            layoutParams2.topMargin = (int)(Const.dm.widthPixels * TYPE_7_TV4_TOP_RATIO);
            type7Hint.setLayoutParams(layoutParams2);
            type7Hint.setTextSize(Const.dm.widthPixels * TYPE_7_HINT_RATIO / Const.dm.density);
            type7Hint.setLetterSpacing(0.107f);

        }

        /**
         * Holders are recycled across items in different states, so each branch sets icon
         * visibility and both text colours. The live branch sets play_now again because a past
         * cell may have left play_past.
         */
        public void bind(RightBean item) {
            nameProgram.setText(item.thatSubTitle);
            startTime.setText(item.startTime);

            // Live: white title, magenta start time, and both icon and hint visible.
            if (item.isLive) {
                imagePhoto.setImageResource(R.drawable.play_now);
                imagePhoto.setVisibility(View.VISIBLE);
                type7Hint.setVisibility(View.VISIBLE);
                nameProgram.setTextColor(Color.rgb(255, 255, 255));
                startTime.setTextColor(Color.rgb(244, 39, 194));
            } else if (item.isFuture) {
                // Upcoming: icon and hint are hidden but keep their space. Start time is white and
                // the title grey.
                imagePhoto.setVisibility(View.INVISIBLE);
                type7Hint.setVisibility(View.INVISIBLE);
                startTime.setTextColor(Color.rgb(255, 255, 255));
                nameProgram.setTextColor(Color.rgb(170, 170, 170));
            } else { // 收視已過
                // The replay icon shows only when thatTsId is non-empty, the same test the select
                // handler uses before opening PlayerActivityVod.
                if (item.thatTsId != null && !item.thatTsId.equals("")) {
                    imagePhoto.setImageResource(R.drawable.play_past);
                    imagePhoto.setVisibility(View.VISIBLE);
                } else {
                    imagePhoto.setVisibility(View.INVISIBLE);
                }
                // GONE, unlike the INVISIBLE used for upcoming cells, removes the hint's space
                // from the layout.
                type7Hint.setVisibility(View.GONE);
                nameProgram.setTextColor(Color.rgb(170, 170, 170));
                startTime.setTextColor(Color.rgb(85,85,85));
            }
        }

    }
}
