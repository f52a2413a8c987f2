/*
 * A three-pane TV program guide, driven by the D-pad, with a channel list, a date list and a
 * program list. onCreate binds each list to its adapter for selection and focus, and to a click
 * listener tagged 0, 1 or 2. When a functionId extra is present, it also requests a UI layout
 * whose result goes to MenuLoadCallback. loadEpg reads the selected channel and date, queries the
 * EPG endpoint and hands the parsed JSON to UiInfoCallback. The static resumed flag and the
 * exitProgIndex intent extra carry state across pause, stop and resume.
 */
package com.galvonex.hamivideo;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

import com.galvonex.chttl.Availability;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ActivityTask;
import unnamed.ApiRequests;
import unnamed.LifecycleActivity;
import unnamed.ChannelGuideAdapter;
import unnamed.EpgItemClickListener;
import unnamed.EpgListAdapter;
import unnamed.HttpRequests;
import unnamed.JsonResponseParser;
import unnamed.ProductInfo2;
import unnamed.RequestHelper;
import unnamed.ToastErrorObserver;
import unnamed.UiInfoCallback;

public class TpeEpgActivity extends LifecycleActivity {
    /**
     * Set true in onResume and false in onPause, so it can be read without an instance to tell
     * whether this screen is in the foreground.
     */
    public static boolean resumed;
    public ListView channelList;
    public EpgListAdapter channelAdapter;
    public ListView dateList;
    public EpgListAdapter dateAdapter;
    public ListView programList;
    public ChannelGuideAdapter programAdapter;
    /**
     * The integer tells the three listeners apart: 0 serves the channel list, 1 the date list and
     * 2 the program list, matching the wiring in onCreate.
     */
    public final EpgItemClickListener channelClickListener = new EpgItemClickListener(this, 0);
    public final EpgItemClickListener dateClickListener = new EpgItemClickListener(this, 1);
    public final EpgItemClickListener programClickListener = new EpgItemClickListener(this, 2);

    /**
     * Formats the current instant as yyyy-MM-dd in the Asia/Taipei zone, whatever the device zone
     * is; loadEpg uses it as the fallback date.
     */
    public static String todayDate() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Taipei"));
        return dateFormat.format(new Date());
    }

    /**
     * Turns a yyyy-MM-dd string into MM/dd followed by a one-character Chinese weekday in
     * parentheses; input shorter than 10 characters makes substring throw.
     */
    public static String formatDateWithWeekday(String dateStr) {
        StringBuilder sb = new StringBuilder();
        sb.append(dateStr.substring(5, 10).replace("-", "/"));
        sb.append(" (");

        // 使用SimpleDateFormat解析日期字符串
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Index 0 is Sunday because Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday),
        // which is why one is subtracted below.
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};

        Calendar c = Calendar.getInstance();
        try {
            // 解析日期字符串到Date对象
            Date date = sdf.parse(dateStr);
            // 将Date对象设置到Calendar中
            c.setTime(date);
        } catch (ParseException e) {
            // If parsing fails, the Calendar keeps the current time, so today's weekday is
            // appended instead of the weekday of dateStr.
            e.printStackTrace();
        }

        // 获取星期几
        String week = weekDays[c.get(Calendar.DAY_OF_WEEK) - 1];

        sb.append(week);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops every pending callback on the shared main handler, including any ActivityTask that
        // onStop posted and that has not yet run.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_tpe_epg);

        channelList = findViewById(R.id.channelList);
        dateList = findViewById(R.id.dateList);
        programList = findViewById(R.id.programList);

        // The channel adapter is built with 1 and the date adapter with 0; both start with
        // position 0 selected and focused, so the first row is highlighted as soon as items
        // arrive.
        EpgListAdapter newChannelAdapter = new EpgListAdapter(1);
        newChannelAdapter.selectedPosition = 0;
        newChannelAdapter.focusedPosition = 0;
        channelAdapter = newChannelAdapter;
        channelList.setAdapter(newChannelAdapter);
        EpgListAdapter newDateAdapter = new EpgListAdapter(0);
        newDateAdapter.selectedPosition = 0;
        newDateAdapter.focusedPosition = 0;
        dateAdapter = newDateAdapter;
        dateList.setAdapter(newDateAdapter);
        programAdapter = new ChannelGuideAdapter();
        programList.setAdapter(programAdapter);

        // Each adapter also serves as its list's selection and focus listener, while clicks go to
        // the matching EpgItemClickListener.
        channelList.setOnItemSelectedListener(channelAdapter);
        channelList.setOnFocusChangeListener(channelAdapter);
        channelList.setOnItemClickListener(channelClickListener);
        dateList.setOnItemSelectedListener(dateAdapter);
        dateList.setOnFocusChangeListener(dateAdapter);
        dateList.setOnItemClickListener(dateClickListener);
        programList.setOnItemSelectedListener(programAdapter);
        programList.setOnFocusChangeListener(programAdapter);
        programList.setOnItemClickListener(programClickListener);

        String functionId = getIntent().getStringExtra("functionId");
        MenuLoadCallback response = new MenuLoadCallback(this, 5);
        // With no functionId extra, no layout request is made.
        if (functionId != null && !functionId.isEmpty()) {
            Flowable chain = HttpRequests.networkAvailability(this);
            Flowable request = ApiRequests.getUiLayout(this, functionId, "new", 0, "all");
            // RequestHelper.bind joins the request with the network-availability flow;
            // ToastErrorObserver receives the outcome together with the callback.
            RequestHelper.bind(this, request, chain).subscribeWith(new ToastErrorObserver(this, response, this));
        }
    }

    public final void loadEpg() {
        // These defaults are sent when no channel row is selected.
        String pgKey = "LIVE,FIFA";
        String isCT = "0";
        String date;
        //利用Item加載對應頻道的節目表
        try {
            int channelPosition = channelList.getSelectedItemPosition();
            ProductInfo2 curChannel;
            if (channelPosition < 0) {
                curChannel = null;
            } else {
                curChannel = (ProductInfo2) channelAdapter.items.get(channelPosition);
            }
            if (curChannel != null) {
                pgKey = curChannel.getSubTitle();
                // isCT becomes "1" only when the channel's additional tag equals "TPE.png"
                // exactly.
                isCT = "TPE.png".equals(curChannel.getAdditionalTag()) ? "1" : "0";
            } else {
                isCT = "0";
            }
            int datePosition = dateList.getSelectedItemPosition();
            if (datePosition >= 0) {
                List dates = dateAdapter.items;
                if (dates != null) {
                    date = (String) dates.get(datePosition);
                } else {
                    date = todayDate();
                }
            } else {
                date = todayDate();
            }
        } catch (Exception e) {
            // Any exception in the block above, such as an out-of-range index or a failed cast,
            // sends an empty pgDate, while pgKey and isCT keep whatever values were assigned
            // before the throw.
            date = "";
        }
        UiInfoCallback responseCallback = new UiInfoCallback(this);
        //節目表API
        if (Availability.network(this)) {
            Flowable chain = HttpRequests.networkAvailability(this);
            LinkedHashMap params = RequestHelper.params("deviceType", "4", "type", "1");
            params.put("fromNow", "0");
            params.put("isCT", isCT);
            params.put("pgKey", pgKey);
            params.put("pgDate", date);
            params.put("channelVoiceType", "0");
            // Emissions are moved to the main thread before the map, so JSON parsing and delivery
            // to UiInfoCallback both run there.
            Flowable source = HttpRequests.get(this,
                    ApiRequests.buildUrl("https://epg-api.example/video/getEpgByKey.php", params), "")
                    .observeOn(AndroidSchedulers.mainThread());
            JsonResponseParser mapper = new JsonResponseParser();
            Flowable request = source.map(mapper);
            RequestHelper.bind(this, request, chain).subscribeWith(new ToastErrorObserver(this, responseCallback, this));
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only keys the focused view did not consume reach this method. Left moves focus one pane
        // to the left; right moves from channels to dates, and from dates it loads the guide.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (dateList.hasFocus()) {
                    dateList.clearFocus();
                    programList.clearFocus();
                    channelList.requestFocus();
                } else if (programList.hasFocus()) {
                    channelList.clearFocus();
                    programList.clearFocus();
                    dateList.requestFocus();
                }
                // Left and right are always consumed, even when no pane changed.
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (channelList.hasFocus()) {
                    channelList.clearFocus();
                    dateList.requestFocus();
                } else if (dateList.hasFocus()) {
                    loadEpg();
                }
                return true;
            // Up and down are swallowed so they never reach the default activity handling.
            case KeyEvent.KEYCODE_DPAD_UP:
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;

        // Restores the program row saved in onStop, placed 100 pixels below the list top; on the
        // first start the extra is absent and 0 is used.
        int programIndex = getIntent().getIntExtra("exitProgIndex", 0);
        programList.setSelectionFromTop(programIndex, 100);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stores -1 when the program list has no selected row, and onResume later passes that
        // value back to setSelectionFromTop.
        getIntent().putExtra("exitProgIndex", programList.getSelectedItemPosition());
        // Queued with zero delay on the shared handler, so an onCreate that clears the handler
        // before it runs cancels it.
        HamiApi.mainHandler.postDelayed(new ActivityTask(this, 24), 0);
    }
}
