/*
 * Static helpers for a TV-style Android UI: left-menu highlighting that also loads the right-hand
 * content area through Api, grid column counts, live/replay status of a program, QR bitmaps,
 * date-string reshaping, a download-rate reading, a "still watching?" popup on a repeating timer,
 * and a server status check. The three requestFocus variants share one handler, one pending
 * runnableFocus and one checkCount, so each new call cancels whatever focus task is still waiting.
 * The reminder cycle starts when runnableTimerContinueHint fires on mHandler. It uses the activity
 * and titles stored by setParams, and the popup's dismiss listener posts the runnable again, so
 * the cycle repeats until setParams clears the activity. Several helpers read global state held
 * elsewhere, such as HamiActivity.act, LeftMenu.leftMenuBeans and Api.mPlayer, so they expect
 * those to be set up first.
 */
package com.galvonex.hamivideo.toolset;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ParseException;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.signature.ObjectKey;
import com.galvonex.hamivideo.Api;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.LeftMenu;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.bean.CategoryBean;
import com.galvonex.hamivideo.bean.LeftMenuBean;
import com.galvonex.hamivideo.bean.RightBean;
import com.galvonex.hamivideo.bufferadapter.CategoryAdapter;
import com.galvonex.hamivideo.bufferadapter.LeftMenuAdapter;
import com.galvonex.hamivideoframework.model.Element;
import com.galvonex.hamivideoframework.model.Program;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class Tool {

    private static final String TAG = "Tool";

    public static Timer updateCacheTime;
    /**
     * Glide signature built from the time this class was loaded; it keeps the same value until
     * something reassigns this public field.
     */
    public static ObjectKey imageCacheTime = new ObjectKey(System.currentTimeMillis());

    private static String ip = "";
    /**
     * The activity and titles saved by setParams, read by runnableTimerContinueHint each time it
     * fires; while act is null a firing only stops the player.
     */
    private static RxAppCompatActivity act = null;
    private static String contentId;
    private static String title1;
    private static String programname;
    private static PopupWindow remindDialog;
    /**
     * Retry budget shared by the three requestFocus methods: each call resets it to 50 and each
     * miss 100 ms apart takes one off, so a target view is polled for about five seconds at most.
     */
    private static int checkCount = 50;
    /**
     * Made with the no-argument constructor, so it posts to the looper of the thread that first
     * loads this class; focus retries and button restyling run there.
     */
    private static Handler handler = new Handler();
    /**
     * Carries runnableTimerContinueHint; the reminder code removes it before posting again so only
     * one timer waits at a time.
     */
    public static Handler mHandler = new Handler();
    /**
     * The single pending focus task; each requestFocus method removes it from handler before
     * replacing it.
     */
    private static Runnable runnableFocus;
    /**
     * Created lazily by getServerStatus and reused by every later call.
     */
    private static RequestQueue serverStatusQueue;

    /**
     * Reads versionName from the package manager for this app's own package; if the lookup fails
     * the empty string is returned.
     */
    public static String getAppVersion(Context context) {
        String version = "";

        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
            Log.e(TAG, "getAppVersion version = "+ version);
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "versionName not found");
        }

        return version;
    }

    /**
     * Clears the highlight from every menu entry, picks the entry to highlight (v, or a default
     * when v is null), highlights it in teal, queues a focus request and asks Api to load that
     * menu's content into HamiActivity's right-hand area.
     */
    public static void setLeftMenuFocus(LeftMenuBean[] leftMenuBean, View v) {

        Log.e(TAG, "setLeftMenuFocus");

        if(leftMenuBean != null) {

            LeftMenuBean l;

            for (int i = 0; i < leftMenuBean.length; i++) {
                l = leftMenuBean[i];

                // Focus is cleared before getResId is called so the icon lookup sees the unfocused
                // state.
                l.focus = false;
                View view = l.view;

                Log.e(TAG, "unfocus menu"+l.name);

                if (view != null) {
                    ImageView imagePhoto = view.findViewById(R.id.imagePhoto);
                    TextView nameTextView = view.findViewById(R.id.nameTextview);
                    imagePhoto.setImageResource(l.getResId());
                    nameTextView.setTextColor(Color.WHITE);
                }
                // The collapsed icon strip is indexed by array position here; getChildAt returns
                // null when the strip has fewer children.
                ImageView imageView = (ImageView) LeftMenu.getLinearIcon().getChildAt(i);
                if (imageView != null) {
                    imageView.setImageResource(l.getResId());
                }
            }

            // With no view given, the first subscribed entry is chosen; if none is subscribed
            // exitId stays 0 and entry 0 is used. Only this branch updates LeftMenuAdapter.exitId.
            int exitId = 0;
            if (v == null) {
                // fall back to the first subscribed menu
                for (int i = 0; i < leftMenuBean.length; i++) {
                    Log.e(TAG, i+" leftMenuBean[i].subscribed"+ leftMenuBean[i].subscribed);
                    if (leftMenuBean[i].subscribed) {
                        exitId = i;
                        break;
                    }
                }
                v = leftMenuBean[exitId].view;
                LeftMenuAdapter.exitId = exitId;
            }

            // v can still be null when the chosen entry has no view yet; then nothing is
            // highlighted and no content is requested.
            if (v != null) {
                ImageView imagePhoto = v.findViewById(R.id.imagePhoto);
                TextView nameTextView = v.findViewById(R.id.nameTextview);
                // The view's tag must hold its LeftMenuBean, or the cast fails.
                LeftMenuBean l1 = (LeftMenuBean) v.getTag();
                l1.focus = true;
                imagePhoto.setImageResource(l1.getResId());
                nameTextView.setTextColor(Color.rgb(12, 239, 210));
                Log.e(TAG, "focus menu"+l1.name);

                // Posted with no delay so the focus request runs after this method returns. It
                // reads LeftMenuAdapter.exitId when it runs, so it focuses the stored entry, which
                // may differ from v when v was passed in; the length check guards a stale index.
                Api.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "requestFocus run exitId="+LeftMenuAdapter.exitId);
                        if (leftMenuBean.length > LeftMenuAdapter.exitId && leftMenuBean[LeftMenuAdapter.exitId].view != null) {
                            leftMenuBean[LeftMenuAdapter.exitId].view.requestFocus();
                        }
                    }
                }, 0);

                // Uses HamiActivity.act and its cardRightArea, so HamiActivity must already be set
                // up.
                Api.getUILayoutByIdConsole(HamiActivity.act, l1.menuId, l1.name, l1.productId, "new", 0, HamiActivity.act.cardRightArea, 50);

                // Here the icon strip is indexed by the bean's own id, not by its array position.
                ImageView imageView = (ImageView) LeftMenu.getLinearIcon().getChildAt(l1.id);
                if (imageView != null) {
                    imageView.setImageResource(l1.getResId());
                }

            }
        }

    }

    /**
     * Scans every entry without stopping, so when several have focus set the last one in array
     * order wins; null when none is focused or the array is null.
     */
    public static LeftMenuBean getCurrentMenu() {
        LeftMenuBean l = null;
        if(LeftMenu.leftMenuBeans != null) {

            for (int i = 0; i < LeftMenu.leftMenuBeans.length; i++) {
                if(LeftMenu.leftMenuBeans[i].focus) {
                    l = LeftMenu.leftMenuBeans[i];
                }
            }
        }
        return l;

    }

    /**
     * Maps an item count to a column count. Counts 1 to 4 give the count itself, 5, 6 and 9 give
     * 3, 7, 8 and 10 to 12 give 4, and 13 to 15 give 5. Any other count uses ceil(n / 3): for
     * example 20 gives 7, 0 gives 0 and -4 gives -1.
     */
    public static int getNumOfColumn(int n) {
        int col = 3;
        if (n <= 0 || n > 4) {
            if (n == 5 || n == 6 || n == 9) {
                col = 3;
            } else if (n == 7 || n == 8 || n == 10 || n == 11 || n == 12) {
                col = 4;
            } else if (n > 12 && n <= 15) {
                col = 5;
            } else {
                col = (int) Math.ceil(n / 3.0);
            }
        } else {
            col = n;
        }
        return col;
    }

    /**
     * Looks only at the first entry of the element's program list. Its start and end are strings
     * of epoch seconds, scaled by 1000 to compare with the clock in milliseconds; for example
     * start "100" and end "200" count as live from 100000 through 200000 ms, both ends included.
     */
    public static int programStatus(Element element) {
        int status = 0;
        try {
            if (element.getProgramInfo() != null && element.getProgramInfo().size() != 0) {
                // The cast expects the list to hold Program objects.
                String start = ((Program) element.getProgramInfo().get(0)).getStartTime();
                String end = ((Program) element.getProgramInfo().get(0)).getEndTime();
                long startTime = Long.parseLong(start) * 1000L;
                long endTime = Long.parseLong(end) * 1000L;
                long s = System.currentTimeMillis();
                if (s >= startTime && s <= endTime) {//直播
                    status = 1;
                } else if (s > endTime) {//回看
                    status = 2;
                } else {//预播
                    status = 3;
                }
            } else {//没有数据
                status = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "banner status="+status);
        return status;
    }

    /**
     * Compares with equals and returns the first match; 0 is returned both for an empty list and
     * when nothing matches, the same as a match at index 0.
     */
    public static int getPosition(List<RightBean> list, RightBean rightBean) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(rightBean)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Joins the non-empty productId of every left-menu entry with commas, for example "A", "" and
     * "B" give "A,B". With no menu or no ids the result is empty.
     */
    public static String getProductIds() {

        String productIds = "";
        StringBuilder ids = new StringBuilder();

        try {
            LeftMenuBean[] l =  LeftMenu.leftMenuBeans;
            if ( l!= null) {
                for (int i = 0; i < l.length; i++) {
                    if (!l[i].productId.equals("")){
                        ids.append(l[i].productId).append(",");
                    }
                }
                // Drops the trailing comma left by the loop.
                if (ids.length() > 0) ids.deleteCharAt(ids.length() - 1);
            }
        } catch (Exception e) {
            Log.e(TAG, "getProductIds onError "+e.getMessage());
        }
        productIds = ids.toString();
        Log.e(TAG, "productIds="+productIds);
        return productIds;
    }

    /**
     * Reads the Wi-Fi connection's IPv4 address through HamiActivity's application context and
     * formats it dotted; any exception, such as HamiActivity.act being null, leaves the empty
     * string.
     */
    public static String getIP() {
        String ipaddress = "";
        try {
            WifiManager wifiManager = (WifiManager) HamiActivity.act.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ip = wifiInfo.getIpAddress();
            ipaddress = Formatter.formatIpAddress(ip);
        } catch (Exception e) {
        }
        return ipaddress;
    }

    /**
     * URL-encodes the session id as UTF-8 and appends it as a query parameter to a fixed
     * subscription address before drawing the QR code; null is returned if encoding or drawing
     * fails.
     */
    public static Bitmap genQRMoreOrder(String sessionId) {
        Bitmap bitmap = null;
        String url = null;
        try {
            url = "https://hamivideo.example//app/subscribe.do?sessionId=" + URLEncoder.encode(sessionId,"utf-8");
            try {
                bitmap = encodeAsBitmap(url);
            } catch (WriterException e) {
            }
        } catch (UnsupportedEncodingException e) {

        }
        return bitmap;
    }

    /**
     * Draws a QR code for a fixed survey address; null when the writer throws.
     */
    public static Bitmap genQRFeedBack() {
        String feedback = "https://www.surveycake.com/s/QRr1v";
        Bitmap bitmap = null;

        try {
            bitmap = encodeAsBitmap(feedback);
        } catch (WriterException e) {
        }
        return bitmap;
    }

    /**
     * Encodes the text as a 400 by 400 QR code. An IllegalArgumentException from the writer gives
     * null, while WriterException is passed on to the caller.
     */
    public static Bitmap encodeAsBitmap(String str) throws WriterException {
        BitMatrix result;
        try {
            result = new MultiFormatWriter().encode(str,
                    BarcodeFormat.QR_CODE, 400, 400, null);
        } catch (IllegalArgumentException iae) {
            return null;
        }
        // Size is taken from the matrix rather than from the requested 400, and the pixel array is
        // filled row by row, offset y * w, with black for set modules and white for the rest.
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];

        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Reshapes a timestamp string: it cuts at the last ':' to drop the seconds, turns the first
     * '-' into a space and the next '-' into '/'. For input shaped "YYYY-MM-DD hh:mm:ss" the
     * result is "YYYY MM/DD hh:mm". Input needs at least two '-' and one ':', otherwise indexOf
     * returns -1 and the substring or charAt call throws.
     */
    public static String timeFormatMember(String s) {
        int idx = s.indexOf("-");
        int idx2 = s.lastIndexOf("-");
        String sub = s.substring(0, s.lastIndexOf(":"));
        sub = sub.replaceFirst(s.charAt(s.indexOf("-"))+"", " ");
        sub = sub.replaceFirst(sub.charAt(sub.indexOf("-"))+"", "/");
        return sub;

    }

    /**
     * Previous sample for getNetworkUsage; both start at 0, so the first reading spans all bytes
     * received since boot over all the time since the epoch.
     */
    private static long lastTotalRxBytes = 0;
    private static long lastTimeStamp = 0;

    /**
     * Every 100 ms it scrolls to the position so the item can be laid out, looks it up, and once
     * found smooth-scrolls to position + rows (position 10 with 3 rows goes to 13) to show the
     * rows after it, then gives the item focus. The layout manager must be a LinearLayoutManager
     * or a subclass.
     */
    public static void requestFocus(RecyclerView recyclerView, int position, int rows) {
        checkCount = 50;
        if (runnableFocus != null) {
            handler.removeCallbacks(runnableFocus);
        }
        runnableFocus = new Runnable() {
            @Override
            public void run() {

                Log.e(TAG, "runnableFocus");

                recyclerView.scrollToPosition(position);
                View currView = ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(position);
                if (currView != null) {
                    int c = position + rows;
                    recyclerView.smoothScrollToPosition(c);

                    Log.e(TAG, "runnableFocus "+"focus "+String.valueOf(currView.getId()));
                    currView.requestFocus();
                } else {
                    // retry until the item has been laid out
                    checkCount--;
                    // After 50 misses the task stops without focusing anything.
                    if (checkCount > 0) {
                        handler.postDelayed(this, 100);
                    } else {
                        handler.removeCallbacks(this);
                    }
                }

            }
        };
        handler.postDelayed(runnableFocus, 100);
    }


    /**
     * Works like requestFocus for a category list paired with a channel list: once the category
     * item is laid out it restyles every category, highlights the current one, puts that
     * category's channel adapter into the channel list and then focuses position2 there.
     */
    public static void requestFocus2(PlayerActivityCh act, RecyclerView recyclerView, int position, RecyclerView mRecyclerViewChannel, int position2, int rows) {
        Log.e(TAG, "requestFocus2");
        checkCount = 50;
        if (runnableFocus != null) {
            handler.removeCallbacks(runnableFocus);
        }
        runnableFocus = new Runnable() {
            @Override
            public void run() {

                recyclerView.scrollToPosition(position);
                View currView = ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(position);
                if (currView != null) {
                    // A negative rows value can push the target below zero, so it is clamped;
                    // position 1 with rows -3 scrolls to 0.
                    int c = position + rows < 0 ? 0 : position + rows;

                    recyclerView.smoothScrollToPosition(c);

                    // The cast expects the category list's adapter to be a CategoryAdapter.
                    CategoryAdapter categoryAdapter = (CategoryAdapter) recyclerView.getAdapter();

                    if (categoryAdapter != null) {

                        List<CategoryBean> categoryBeanList = categoryAdapter.getCurrentList();

                        // Skips all restyling and channel loading when the position is past the
                        // end of the list.
                        if (categoryBeanList != null && categoryBeanList.size() > position) {

                            CategoryBean categoryBean = categoryBeanList.get(position);

                            if (categoryBean != null) {

                                // Only categories whose view has been recorded can be reset to
                                // white text with no background.
                                for (int i = 0; i < categoryBeanList.size() ; i++) {

                                    CategoryBean categoryBean1 = categoryBeanList.get(i);

                                    if (categoryBean1.view != null) {
                                        TextView textView = categoryBean1.view.findViewById(R.id.nameTextview);
                                        textView.setTextColor(Color.rgb(255,255,255));
                                        textView.setBackground(null);
                                    }

                                }

                                TextView textView3 = currView.findViewById(R.id.nameTextview);

                                if (textView3 != null) {
                                    textView3.setTextColor(Color.rgb(80,227,194));
                                    textView3.setBackgroundResource(R.drawable.oval);

                                    if(act.categoryAdapter != null)  {
                                        // The item view's id, not its position, is stored as
                                        // exitId.
                                        act.categoryAdapter.exitId = currView.getId();
                                    }
                                }

                                mRecyclerViewChannel.setAdapter(categoryBean.channelAdapter);

                                // This call replaces runnableFocus and resets checkCount, so the
                                // channel focus gets its own 50-try budget after the category step
                                // succeeds.
                                Tool.requestFocus(mRecyclerViewChannel, position2, 2
                                );

                            }


                        }

                    }
                } else {
                    checkCount--;
                    if (checkCount > 0) {
                        handler.postDelayed(this, 100);
                    } else {
                        handler.removeCallbacks(this);
                    }
                }

            }
        };
        handler.postDelayed(runnableFocus, 100);
    }

    /**
     * Same polling as requestFocus, but it only scrolls and never moves focus.
     */
    public static void requestFocus3(RecyclerView recyclerView, int position, int rows) {
        checkCount = 50;
        if (runnableFocus != null) {
            handler.removeCallbacks(runnableFocus);
        }
        runnableFocus = new Runnable() {
            @Override
            public void run() {

                Log.e(TAG, "runnableFocus3");

                recyclerView.scrollToPosition(position);
                View currView = ((LinearLayoutManager)recyclerView.getLayoutManager()).findViewByPosition(position);
                if (currView != null) {
                    int c = position + rows;
                    recyclerView.smoothScrollToPosition(c);
                } else {
                    checkCount--;
                    if (checkCount > 0) {
                        handler.postDelayed(this, 100);
                    } else {
                        handler.removeCallbacks(this);
                    }
                }

            }
        };
        handler.postDelayed(runnableFocus, 100);
    }

    /**
     * Support is checked for the given uid, but the rate uses device-wide received bytes since the
     * previous call from any caller. Bytes / 1000 / milliseconds is kilobytes per millisecond, so
     * 2,000,000 bytes over 1000 ms gives "2.00". Two calls in the same millisecond divide by zero,
     * giving Infinity, or NaN if no bytes arrived.
     */
    public static String getNetworkUsage(int uid) {
        String netUsageRate = "";
        if (TrafficStats.getUidRxBytes(uid) != TrafficStats.UNSUPPORTED) {
            long totalRxBytes = TrafficStats.getTotalRxBytes();

            long currTimeStamp = System.currentTimeMillis();

            float downloadSpeed = (float)(totalRxBytes - lastTotalRxBytes) / (float)1000 / (float)(currTimeStamp - lastTimeStamp);

            lastTimeStamp = currTimeStamp;
            lastTotalRxBytes = totalRxBytes;

            netUsageRate = String.format("%.2f", downloadSpeed) + " mbps" ;

            return netUsageRate;
        } else {
            return "";
        }
    }

    /**
     * When fired it stops Api.mPlayer, which must be set, and shows the reminder with the values
     * saved by setParams. The reminder's dismiss listener posts this runnable again after
     * REMIND_CONTINUE_TIME_PERIOD, which keeps the cycle going.
     */
    public static Runnable runnableTimerContinueHint = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "runnableTimerContinueHint, time = "+System.currentTimeMillis());

            Api.mPlayer.onStop();

            if (act != null) {
                Tool.remindToContinue(act, runnableTimerContinueHint, contentId, title1, programname);
            }
        }
    };

    /**
     * Stores what the next firing of runnableTimerContinueHint will show; passing a null activity
     * makes later firings only stop the player.
     */
    public static void setParams(RxAppCompatActivity act1, String contentId1, String title2, String programname2) {
        act = act1;
        contentId = contentId1;
        title1 = title2;
        programname = programname2;
    }

    /**
     * Builds the "still watching" popup, dims the screen with the alpha70 overlay and shows it
     * over the activity's anchor view. With a null activity it only cancels the pending reminder
     * timer.
     */
    public static void remindToContinue(RxAppCompatActivity act, Runnable runnableTimerContinueHint, String conId, String names1, String programName) {

        if (act != null) {

            RelativeLayout root = (RelativeLayout) act.getLayoutInflater().inflate(R.layout.remind_continue, null);

            RelativeLayout remindContinueRelative = root.findViewById(R.id.remindContinueRelative);
            FrameLayout.LayoutParams layoutParams45 = (FrameLayout.LayoutParams) remindContinueRelative.getLayoutParams();
            // Every size and margin here, heights included, is a ratio of the screen width, so the
            // layout scales with width alone.
            layoutParams45.width = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_WIDTH_RATIO);
            layoutParams45.height = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_HEIGHT_RATIO);
            remindContinueRelative.setLayoutParams(layoutParams45);


            TextView remindHint = root.findViewById(R.id.remindHint);

            RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) remindHint.getLayoutParams();
            layoutParams5.width = (int) (Const.dm.widthPixels * Const.REMIND_CONTINUE_WINDOW_HINT_WIDTH_RATIO);
            layoutParams5.height = (int) (Const.dm.widthPixels * Const.REMIND_CONTINUE_WINDOW_HINT_HEIGHT_RATIO);
            layoutParams5.leftMargin = (int) (Const.dm.widthPixels * Const.REMIND_CONTINUE_WINDOW_HINT_LEFT_RATIO);
            layoutParams5.topMargin = (int) (Const.dm.widthPixels * Const.REMIND_HINT_WINDOW_HINT_TOP_RATIO);

            remindHint.setLayoutParams(layoutParams5);
            // The pixel size is divided by density because setTextSize(float) takes scaled units
            // rather than pixels.
            remindHint.setTextSize(Const.dm.widthPixels * Const.REMIND_HINT_WINDOW_HINT_RATIO / Const.dm.density);

            String getHint;
            if (names1 != null && !names1.equals("")) {
                // Titles over 20 characters keep their first and last ten; a 25-character title
                // shows characters 0 to 9, "..." and characters 15 to 24.
                if (names1.length() > 20) {
                    // shorten long titles to their first and last ten characters
                    String hintChannelNames = names1.substring(0,10) + "..." + names1.substring(names1.length()-10);
                    getHint = "您是否仍在觀看「" + hintChannelNames + "」呢？";
                } else {
                    getHint = "您是否仍在觀看「" + names1 + "」呢？";
                }
            } else {
                getHint = "您是否仍在觀看呢？";
            }

            remindHint.setText(getHint);

            TextView remindClose = root.findViewById(R.id.remindClose);
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) remindClose.getLayoutParams();

            layoutParams3.width = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_CANCEL_WIDTH_RATIO);
            layoutParams3.height = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_CANCEL_HEIGHT_RATIO);
            layoutParams3.leftMargin = (int) (Const.dm.widthPixels * Const.REMIND_CONTINUE_WINDOW_CLOSE_LEFT_RATIO);
            layoutParams3.topMargin = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_CANCEL_TOP_RATIO);

            remindClose.setLayoutParams(layoutParams3);

            remindClose.setTextSize(Const.dm.widthPixels * Const.EXIT_WINDOW_CANCEL_RATIO / Const.dm.density);

            TextView remindContinue = root.findViewById(R.id.remindContinue);
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) remindContinue.getLayoutParams();

            layoutParams4.width = (int) (Const.dm.widthPixels * Const.REMIND_CONTINUE_WINDOW_CONTINUE_WIDTH_RATIO);
            layoutParams4.height = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_CONFIRM_HEIGHT_RATIO);
            layoutParams4.leftMargin = (int) (Const.dm.widthPixels * Const.REMIND_CONTINUE_WINDOW_CONTINUE_LEFT_RATIO);
            layoutParams4.topMargin = (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_CONFIRM_TOP_RATIO);

            remindContinue.setLayoutParams(layoutParams4);

            remindContinue.setTextSize(Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_CONFIRM_RATIO / Const.dm.density);

            // Kept in a local, so each call makes a new window that only these click handlers
            // close; the true flag makes it focusable so the buttons take key input.
            PopupWindow remindDialog = new PopupWindow(root, (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_WIDTH_RATIO), (int) (Const.dm.widthPixels * Const.REMIND_LOGIN_WINDOW_HEIGHT_RATIO), true);

            remindClose.setOnFocusChangeListener(onFocusChangeListener2);
            remindContinue.setOnFocusChangeListener(onFocusChangeListener2);

            // Close hides the overlay and dismisses the window, which also runs the dismiss
            // listener below, then finishes the activity for VOD and channel players and clears
            // Api.isPlay.
            remindClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    act.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                    remindDialog.dismiss();

                    if (act instanceof PlayerActivityVod
                            || act instanceof PlayerActivityCh) {
                        act.finish();
                    }

                    Api.isPlay = false;
                    Log.e(TAG, "Dana0605b, remindCancel is clicked");
                }
            });

            // Continue only dismisses; resuming playback and re-arming the timer are left to the
            // dismiss listener.
            remindContinue.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    act.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                    remindDialog.dismiss();
                    Log.e(TAG, "Dana0605b, remindConfirm is clicked");
                }
            });
            remindContinue.requestFocus();

            remindDialog.setContentView(root);
            // Runs on every dismissal. It resumes playback in a way chosen by activity type:
            // Api.mContentId is cleared and the saved id is handed back to Api.changeContentId,
            // while the channel player replays with the ids given to this method.
            remindDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                    act.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                    // resume playback on the current screen
                    if (act instanceof HamiActivity) {
                        String tempContentId = Api.mContentId;
                        Api.mContentId = null;
                        Api.isPlay = true;
                        Api.changeContentId(act, tempContentId, 0);
                    } else if (act instanceof PlayerActivityCh) {

                        Api.mContentId = null;
                        Api.isPlay = true;
                        ((PlayerActivityCh) act).play(conId, names1, programName, "", "", "", "", "");
                    } else if (act instanceof PlayerActivityVod) {
                        Api.isPlay = true;
                        String tempContentId = Api.mContentId;
                        Api.mContentId = null;
                        Api.changeContentId(act, tempContentId, 2);
                    } else if (act instanceof PlayerActivitySp) {
                        Api.isPlay = true;
                        String tempContentId = Api.mContentId;
                        Api.mContentId = null;
                        Api.changeContentId(act, tempContentId, 1);
                    }

                    Log.e(TAG, "onDismiss, PlayerActivityCh, runnableTimerContinueHint, time = "+System.currentTimeMillis());
                    // Removing before posting keeps only one reminder pending on mHandler.
                    mHandler.removeCallbacks(runnableTimerContinueHint);
                    mHandler.postDelayed(runnableTimerContinueHint, Const.REMIND_CONTINUE_TIME_PERIOD);
                    Log.e(TAG, "Dana0605b, remindDialog setOnDismissListener");
                    Log.d(TAG, "onDismiss: ");
                }
            });
            remindDialog.setFocusable(true);
            // The overlay is shown before the window and hidden again if showing throws.
            act.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);

            try {
                // The home and special players anchor on full_frame, while the channel and VOD
                // players anchor on root.
                if (act instanceof HamiActivity
                        || act instanceof PlayerActivitySp) {
                    remindDialog.showAtLocation(act.findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
                } else if (act instanceof PlayerActivityCh
                        || act instanceof PlayerActivityVod) {
                    remindDialog.showAtLocation(act.findViewById(R.id.root), Gravity.CENTER, 0, 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
                act.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
            }
        } else {
            if (runnableTimerContinueHint != null) {
                Log.e(TAG, "removeCallbacks runnableTimerContinueHint");
                mHandler.removeCallbacks(runnableTimerContinueHint);
            }
        }
    }

    /**
     * Restyles the reminder buttons 10 ms after a focus change, green with dark text when focused
     * and white text otherwise; it expects each view it is set on to be a TextView.
     */
    private static View.OnFocusChangeListener onFocusChangeListener2 = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            final View vv = v;
            final TextView tv = (TextView) v;
            if (hasFocus) {

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vv.setBackgroundResource(R.drawable.back_green);
                        tv.setTextColor(Color.rgb(30,30,30));
                        Log.e(TAG, "focused: tv.getText() = "+tv.getText());
                    }
                }, 10);
            } else {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        vv.setBackgroundResource(R.drawable.member_coupon_send_unfocused);
                        tv.setTextColor(Color.WHITE);
                        Log.e(TAG, "unfocused: tv.getText() = "+tv.getText());
                    }
                }, 10);
            }
        }
    };

    /**
     * Sends a GET for a JSON object with returnCode, returnMessage and bk_url. Only returnCode
     * "002" acts, by handing bk_url to Api.remindServer; a missing key stops parsing quietly, and
     * network errors are only logged.
     */
    public static void getServerStatus(RxAppCompatActivity act, String server_url) {

        final String url = server_url;

        final RxAppCompatActivity activity = act;

        Log.e(TAG ,"getServerStatus, url = "+url);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG ,"Dana0717a, getServerStatus, Response = "+response.toString());
                try {
                    String returnCode = response.getString("returnCode");
                    String returnMessage = response.getString("returnMessage");
                    String bk_url = response.getString("bk_url");
                    Log.e(TAG ,"Dana0717a, getServerStatus, returnCode = "+returnCode+ ", returnMessage = "+returnMessage+", bk_url = "+bk_url);


                    if (returnCode.equals("002")) {
                        Api.remindServer(activity, bk_url);
                    }

                } catch (JSONException | ParseException e) {
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG ,"getServerStatus, VolleyError = "+error.toString());
            }
        });

        // A single request queue is shared across calls.
        if (serverStatusQueue == null) {
            // Built from the first caller's application context so the queue outlives that
            // activity.
            serverStatusQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        serverStatusQueue.add(request);
    }
}
