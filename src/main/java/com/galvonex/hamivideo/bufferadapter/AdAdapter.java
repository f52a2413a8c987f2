/*
 * Shows a full-screen ad overlay and keeps a per-ad "last shown" time in a local SQLite table,
 * which decides whether each ad may appear again. getAd filters the server ad list into
 * newRowIndex, keeping only ads that pass the user, display-frequency and menu checks. refreshAd
 * then shows the entry at posAd with Glide and writes the current time for that seriesNo on a
 * background thread through updateTimeStamp, and getAd reads that time back on its next call.
 * prepareDB and saveDB must have created the table and its rows before any time can be stored. Key
 * and focus listeners on the image and text views step through the ads, hide the cover and return
 * focus to backView, while a 5-second callback rotates ads as long as the text view holds focus.
 */
package com.galvonex.hamivideo.bufferadapter;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvonex.hamivideo.LeftMenu;
import com.galvonex.hamivideo.R;
import com.galvonex.hamivideo.toolset.Const;
import com.galvonex.hamivideo.toolset.Tool;
import com.galvonex.hamivideoframework.OttService;
import com.galvonex.hamivideoframework.model.Ad;
import com.galvonex.hamivideoframework.model.Ads;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdAdapter {
    private static final String TAG = "AdAdapter";
    /**
     * Shared handle that every database method reassigns on entry and closes before it returns;
     * most of those methods are synchronized on this adapter.
     */
    private SQLiteDatabase dataBase;
    /**
     * Shared cursor that existInDBSimple, getTimeStamp and showDB each overwrite and close.
     */
    private Cursor cursor;
    private RxAppCompatActivity act;
    private Ad ad;
    private View.OnFocusChangeListener onFocusChangeListener;
    private View.OnKeyListener onKeyListener;
    public ViewGroup adFullCover;
    private ImageView imagePhoto;
    private TextView nameTextview;
    /**
     * Positions in the ad list last passed to getAd. refreshAd uses them as indexes into
     * cardListAd, so both lists must hold the same ads in the same order. The field stays null
     * until getAd runs with a non-empty list.
     */
    private int[] newRowIndex;
    /**
     * Index into newRowIndex, not into cardListAd.
     */
    private int posAd;
    private Runnable callBack;
    private List<AdBean> cardListAd;
    private View backView;
    private CardRightArea cardRightArea;

    public AdAdapter(RxAppCompatActivity act, List<AdBean> cardListAd, CardRightArea cardRightArea){
        // Advances posAd with wrap-around: with 3 ads, 2 becomes 0. It reposts itself only while
        // the cover is visible, so hiding the cover ends the chain.
        this.callBack = new Runnable() {
            @Override
            public void run() {
                // Rotate to the next ad while the cover is visible.
                if(getItemCount() > 0) {
                    posAd = (posAd + 1) % getItemCount();
                    if (adFullCover.getVisibility() == View.VISIBLE) {
                        refreshAd();
                        // The focus listener cancels this pending post when nameTextview loses
                        // focus.
                        nameTextview.postDelayed(callBack, 5000L);
                    }
                }
            }
        };

        // 焦点和按键监听器编写 start
        this.onFocusChangeListener = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if(v == imagePhoto){
                        v.setBackgroundResource(R.drawable.back_right_angle);
                    }else if(v == nameTextview){
                        v.setBackgroundResource(R.drawable.back_green);
                        ((TextView)v).setTextColor(Color.rgb(30, 30 ,30));
                        // Gaining focus on the text starts the 5-second rotation, and the
                        // removeCallbacks call below stops it.
                        nameTextview.postDelayed(callBack, 5000L);
                    }
                } else {
                    if(v == imagePhoto){
                        v.setBackground(null);
                    }else if(v == nameTextview){
                        v.setBackgroundResource(R.drawable.back_black);
                        ((TextView)v).setTextColor(Color.WHITE);
                        nameTextview.removeCallbacks(callBack);
                    }
                }
            }
        };
        this.onKeyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Center is handled on key release, while Back and the arrows are handled on key
                // press. Returning true consumes the event, so the default focus navigation does
                // not also act on it.
                int action = event.getAction();
                if (action == KeyEvent.ACTION_UP) {
                    switch(keyCode){
                        case KeyEvent.KEYCODE_DPAD_CENTER:
                            if(v == imagePhoto){
                                v.setBackgroundResource(R.drawable.back_right_angle);
                            }else if(v == nameTextview){
                                Log.e(TAG, "Alex0317c: nameTextview clicked! ");
                                // backView is set only in readyToFocus, so this path and the Back
                                // path rely on that call having happened first.
                                adFullCover.setVisibility(View.INVISIBLE);
                                backView.requestFocus();
                            }
                            return true;
                        default:
                            break;
                    }
                } else if (action == KeyEvent.ACTION_DOWN) {
                    switch(keyCode){
                        case KeyEvent.KEYCODE_BACK:
                            adFullCover.setVisibility(View.INVISIBLE);
                            backView.requestFocus();
                            return true;
                        case KeyEvent.KEYCODE_DPAD_LEFT:
                            if(v == imagePhoto){
                                // Adding the count before the modulo keeps the result
                                // non-negative: with 3 ads, 0 becomes (0 - 1 + 3) % 3 = 2. With no
                                // ads selected, the remainder by zero throws ArithmeticException.
                                posAd = (posAd - 1 + getItemCount()) % getItemCount();
                                refreshAd();
                                Log.e(TAG, "Alex0317c, KEYCODE_DPAD_LEFT, posAd = " + posAd);
                                return true;
                            }
                            // Falling out of the switch returns false, so arrow keys on the text
                            // view keep their normal focus movement.
                            break;
                        case KeyEvent.KEYCODE_DPAD_RIGHT:
                            if(v == imagePhoto) {
                                posAd = (posAd + 1) % getItemCount();
                                refreshAd();
                                Log.e(TAG, "Alex0317c, KEYCODE_DPAD_RIGHT, posAd = " + posAd);
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        };
        // 焦点和按键监听器编写 end
        this.act = act;
        this.cardListAd = cardListAd;
        this.cardRightArea = cardRightArea;
        adFullCover = act.findViewById(R.id.adFullCover);
        imagePhoto = adFullCover.findViewById(R.id.imagePhoto);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)imagePhoto.getLayoutParams();
        // Width, height and both margins all scale from the screen width, so the layout keeps its
        // proportions across widths but ignores screen height.
        layoutParams.width = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_WIDTH_RATIO);
        layoutParams.height = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_HEIGHT_RATIO);
        layoutParams.leftMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_LEFT_MARGIN_RATIO);
        layoutParams.topMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_IMAGE_TOP_MARGIN_RATIO);
        imagePhoto.setLayoutParams(layoutParams);
        nameTextview = adFullCover.findViewById(R.id.nameTextview);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams)nameTextview.getLayoutParams();
        layoutParams2.width = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_WIDTH_RATIO);
        layoutParams2.height = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_HEIGHT_RATIO);
        layoutParams2.leftMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_LEFT_MARGIN_RATIO);
        layoutParams2.topMargin = (int)(Const.dm.widthPixels * Const.AD_FULL_TEXT_TOP_MARGIN_RATIO);
        nameTextview.setLayoutParams(layoutParams2);
        // setTextSize takes sp, so dividing pixels by density converts them. For example, on a
        // 1920-pixel-wide screen at density 2 the size is 960 times the ratio.
        nameTextview.setTextSize((float)(Const.dm.widthPixels * Const.AD_FULL_TEXT_RATIO / Const.dm.density));
        imagePhoto.setOnFocusChangeListener(onFocusChangeListener); // setOnFocusChangeListener(onFocusChangeListener)是关键
        nameTextview.setOnFocusChangeListener(onFocusChangeListener);
        imagePhoto.setOnKeyListener(onKeyListener); // setOnKeyListen(onKeyListener)是关键
        nameTextview.setOnKeyListener(onKeyListener);
    }
    /**
     * Returns 0 until getAd has produced newRowIndex.
     */
    public int getItemCount(){
        if(newRowIndex != null) {
            return newRowIndex.length;
        }else{
            return 0;
        }
    }
    /**
     * Stores the view that receives focus when the cover closes, shows the current ad and makes
     * the cover visible. Focus is requested through a 0 ms post, so it runs after the current
     * message has finished. The request goes to cardRightArea.adAdapter, so that field must point
     * to this adapter for the focus to land on this overlay.
     */
    public void readyToFocus(View backView){
        this.backView = backView;
        refreshAd();
        adFullCover.setVisibility(View.VISIBLE);
        nameTextview.postDelayed(new Runnable() {
            @Override
            public void run() {
                cardRightArea.adAdapter.nameTextview.requestFocus();
                Log.e(TAG, "nameTextview.requestFocus()");
            }
        }, 0);

    }
    public void refreshAd(){
        Log.e(TAG, "refreshAd, length = " + newRowIndex.length + ", getItemCount() = " + getItemCount());
        String seriesNo, imgUrlTail, imgUrl;
        if(getItemCount() > 0) {
            // Taking posAd modulo the count again keeps the index in range after getAd shrinks the
            // list. For example, posAd 4 with 3 ads shows position 1.
            int pos = posAd % getItemCount();
            imgUrlTail = cardListAd.get(newRowIndex[pos]).image;
            seriesNo = cardListAd.get(newRowIndex[pos]).seriesNo;
            Log.e(TAG, "refreshAd, posAd = " + posAd + ", seriesNo = " + seriesNo);
            if (imgUrlTail != null) {
                imgUrl = OttService.buildHamiVideoImagePath(act, "4", imgUrlTail);
                Log.e(TAG, "imageUrl = " + imgUrl);
                if (imgUrl != null) {
                    try {
                        Glide.with(act)
                                .load(imgUrl)
                                .signature(Tool.imageCacheTime)
                                .centerCrop()
                                .placeholder(R.drawable.empty_landscape)
                                .into(imagePhoto);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                }
                // The time is captured in epoch milliseconds on the calling thread. getAd later
                // parses it with Long.parseLong.
                final String currTimeStamp = String.valueOf(System.currentTimeMillis());
                // The write runs off the calling thread. Because updateTimeStamp is synchronized,
                // it waits for any other synchronized database call on this adapter. Ads with a
                // null image never get a time recorded.
                new Thread() {
                    @Override
                    public void run() {
                        updateTimeStamp(act, seriesNo, currTimeStamp);
                        Log.e(TAG, "refreshAd, updateTimeStamp, seriesNo = " + seriesNo);
                    }
                }.start();
            }
        }
    }

    /**
     * The bundled database is copied only when no file exists, so stored display times survive
     * restarts. copyAssets removes a partly copied file and passes open and copy errors on, so
     * any copy failure returns false.
     */
    public boolean prepareDB(RxAppCompatActivity act){
        boolean result = false;
        File file = new File(Const.PATH , "databases");
        // mkdir creates only the last directory level, so Const.PATH itself must already exist.
        // Its result is ignored when the directory is already there.
        file.mkdir();

        File file1 = new File(Const.PATH + "/databases", Const.DBNAME);

        // A directory with the database's name does not count as present, so a copy is attempted
        // in that case.
        if ((file1.exists()) && (file1.isFile())) {
            Log.e(TAG, "Alex0510b, DB 已經存在!!");
            result = true;
        } else {
            Log.e(TAG, "copyAssets!!");
            try {
                copyAssets(act, Const.PATH);
                result = true;
            } catch (IOException e) {
                result = false;
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Inserts each ad whose seriesNo is not yet stored, with an empty timeStamp, which getAd reads
     * as "never shown". Rows that already exist are left alone, so their recorded times survive a
     * fresh server list. value is reused, but all twelve keys are put again for each insert, so no
     * column carries over from the previous ad.
     */
    public synchronized void saveDB(RxAppCompatActivity act, List<AdBean> adsList){
        long result, resultDB;
        ContentValues value = new ContentValues();
        String databaseFilename = "/data/data/hami.androidtv/databases/" + Const.DBNAME;
        dataBase = act.openOrCreateDatabase(databaseFilename, RxAppCompatActivity.MODE_PRIVATE, null);
        Log.e(TAG, "saveDB, dataBase = " + dataBase);
        for(int i = 0; i < adsList.size(); i++) {
            String seriesNo = adsList.get(i).seriesNo;
            Log.e(TAG, "saveDB, seriesNo = " + seriesNo);
            String childShowType = adsList.get(i).childShowType;
            String childApplyUser = adsList.get(i).childApplyUser;
            String menuId = adsList.get(i).menuId;
            String title = adsList.get(i).title;
            String image = adsList.get(i).image;
            String actionType = adsList.get(i).actionType;
            String link = adsList.get(i).link;
            String updateDate = adsList.get(i).updateDate;
            String showType = adsList.get(i).showType;
            String applyUser = adsList.get(i).applyUser;
            // existInDBSimple opens and closes its own handle, so the insert below goes through
            // the handle opened above.
            if(existInDBSimple(act, seriesNo)){
                Log.e(TAG, seriesNo + ", saveDB, seriesNo existInDBSimple. continue.");
                continue;
            }else{
                Log.e(TAG, seriesNo + ", saveDB, seriesNo not existInDBSimple.");
            }
            value.put("seriesNo", seriesNo);
            value.put("childShowType", childShowType);
            value.put("childApplyUser", childApplyUser);
            value.put("menuId", menuId);
            value.put("title", title);
            value.put("image", image);
            value.put("actionType", actionType);
            value.put("link", link);
            value.put("updateDate", updateDate);
            value.put("showType", showType);
            value.put("applyUser", applyUser);
            value.put("timeStamp", "");
            // insert returns -1 on failure. The loop then stops, so later ads in the list are not
            // saved.
            result = dataBase.insert(Const.TABLENAME, null, value);

            resultDB = result;
            if(resultDB == -1){
                dataBase.close();
                Log.e(TAG, i + ", saveDB, seriesNo = " + seriesNo + ", saveDB, 新增項目失敗");
                break;
            }else{
                // The database is closed early only when the last ad is inserted. If the last ad
                // is skipped, or the list is empty, the isOpen check after the loop closes the
                // handle instead.
                if(i == adsList.size() - 1){
                    Log.e(TAG, i + ", saveDB, dataBase.close(), adsList.size() = " + adsList.size());
                    dataBase.close();
                }
            }
            Log.e(TAG, i + ", saveDB, seriesNo = " + seriesNo + ", saveDB, 新增項目成功");
        }
        if(dataBase.isOpen()){
            dataBase.close();
        }
    }

    /**
     * Reports whether at least one row has this seriesNo. It opens a separate handle, so saveDB's
     * own handle stays untouched. If rawQuery throws, cursor stays null and the method returns
     * false, which leads saveDB to attempt the insert. The nested loop only builds a log string.
     */
    private boolean existInDBSimple(RxAppCompatActivity activity, String seriesNo){
        Log.e(TAG, "existInDBSimple, seriesNo = " + seriesNo);
        String databaseFilename = "/data/data/hami.androidtv/databases/" + Const.DBNAME;
        SQLiteDatabase db = activity.openOrCreateDatabase(databaseFilename, RxAppCompatActivity.MODE_PRIVATE, null);
        String sqlDeleteTable = "select * from " + Const.TABLENAME + " where seriesNo = ?";
        cursor = null;
        try {
            // String.valueOf on a null String returns "null", so a null seriesNo is matched
            // against that literal text.
            cursor = db.rawQuery(sqlDeleteTable, new String[]{String.valueOf(seriesNo)});
            Log.e(TAG, "cursor = " + cursor);
            if (cursor != null) {
                int iRow = cursor.getCount();
                cursor.moveToFirst();
                if(iRow > 0) {
                    String data = "";
                    for(int i = 0; i < iRow; ++i){
                        for (int j = 0; j < cursor.getColumnCount(); j++){
                            data += cursor.getString(j);
                            if(i < cursor.getColumnCount() - 1) {
                                data += ", ";
                            }
                        }
                        cursor.moveToNext();
                    }
                    Log.e(TAG, "existInDBSimple: data = " + data + ", iRow = " + iRow);
                }else{
                    Log.e(TAG, "existInDBSimple: iRow == 0");
                }
            }else{
                Log.e(TAG,"seriesNo = " + seriesNo + ", Hint 1: 請將db準備好!");
            }
        }catch(Exception ex){
            Log.e(TAG,"seriesNo = " + seriesNo + ", Hint 2: 請將db準備好!");
            ex.printStackTrace();
        }
        // The count is read before the cursor is closed, because a closed cursor can no longer
        // report it.
        boolean exists = cursor != null && cursor.getCount() > 0;
        if(cursor != null){
            cursor.close();
        }
        db.close();
        if(exists){
            Log.e(TAG, "existInDBSimple: return true");
            return true;
        }
        Log.e(TAG, "existInDBSimple: return false");
        return false;
    }

    /**
     * update returns the number of rows changed. It is 0 when saveDB never stored this seriesNo,
     * in which case no time is recorded and the ad keeps counting as unseen. showDB then reopens
     * the database to log its full contents.
     */
    public synchronized long updateTimeStamp(RxAppCompatActivity act, String seriesNo, String timeStamp){
        ContentValues value = new ContentValues();
        long result, resultDB;
        String databaseFilename = "/data/data/hami.androidtv/databases/" + Const.DBNAME;
        dataBase = act.openOrCreateDatabase(databaseFilename, RxAppCompatActivity.MODE_PRIVATE, null);
        value.put("timeStamp", timeStamp);
        result = dataBase.update(Const.TABLENAME, value, "seriesNo = ?", new String[]{String.valueOf(seriesNo)});
        resultDB = result;
        dataBase.close();
        Log.e(TAG, "updateTimeStamp, replace, timeStamp = " + timeStamp + ", resultDB = " + resultDB);
        showDB(act);
        return result;
    }
    /**
     * Returns the stored time, or "" when no row matches or the query fails. A NULL column comes
     * back as null, and getAd treats null and "" the same way.
     */
    public synchronized String getTimeStamp(RxAppCompatActivity act, String seriesNo){
        String timeStamp = "";
        String databaseFilename = "/data/data/hami.androidtv/databases/" + Const.DBNAME;
        dataBase = act.openOrCreateDatabase(databaseFilename, RxAppCompatActivity.MODE_PRIVATE, null);
        String sqlDeleteTable = "select * from " + Const.TABLENAME + " where seriesNo = ?";
        try {
            cursor = dataBase.rawQuery(sqlDeleteTable, new String[]{String.valueOf(seriesNo)});
            Log.e(TAG, "cursor = " + cursor);
            if (cursor != null) {
                int iRow = cursor.getCount();
                Log.e(TAG, "existInDB: cursor.getCount() = " + cursor.getCount());
                cursor.moveToFirst();
                if(iRow > 0) {
                    timeStamp = cursor.getString(cursor.getColumnIndex("timeStamp"));
                    Log.e(TAG, "getTimeStamp: timeStamp = " + timeStamp);
                }
                dataBase.close();
            }else{
                Log.e(TAG,"seriesNo = " + seriesNo + ", Hint 1: 請將db準備好!");
            }
        }catch(Exception ex){
            Log.e(TAG,"seriesNo = " + seriesNo + ", Hint 2: 請將db準備好!");
            ex.printStackTrace();
        }finally{
            if(cursor != null){
                cursor.close();
            }
            // The handle may already be closed inside the try, so the isOpen check stops it from
            // being closed twice.
            if(dataBase.isOpen()){
                dataBase.close();
            }
        }
        return timeStamp;
    }
    /**
     * Rebuilds newRowIndex only when the ad list is non-empty. A null or empty ad keeps the
     * previous selection. It returns the same ad it was given, and it reads the database once per
     * ad on the calling thread.
     */
    public Ad getAd(RxAppCompatActivity act, Ad ad) {
        List<Integer> newRowIndexList = new ArrayList<>();
        if (ad != null && ad.getAdsList().size() > 0) {
            List<Ads> ads = ad.getAdsList();
            int newRowNumber = 0;
            for (int i = 0; i < ad.getAdsList().size(); i++) {
                String childApplyUser = ads.get(i).getChildApplyUser();
                String childShowType = ads.get(i).getChildShowType();
                String seriesNo = ads.get(i).getSeriesNo();
                String menuId = ads.get(i).getMenuId();
                // Computed again for each ad from the static menu beans.
                boolean subscriber = isSubscriber();
                String timeStamp = "";
                timeStamp = getTimeStamp(act, seriesNo);
                Log.e(TAG, i + ", Alex0512a, getAd, childApplyUser = " + childApplyUser + ", childShowType = " + childShowType + ", seriesNo = " + seriesNo + ", isSubscriber = " + subscriber + ", timeStamp = " + timeStamp + ", timeStamp == \"\"? " + "".equals(timeStamp) + ", Alex0722e");

                boolean applyCondition = false;
                boolean timeCondition = false;
                String myMenuId = "";
                boolean menuCondition = false;
                // "1" matches every user, while "2" matches only non-subscribers; any other value
                // excludes the ad. childApplyUser and childShowType must be non-null, because
                // equals is called on them.
                if (childApplyUser.equals("1") || (childApplyUser.equals("2") && !subscriber)) {
                    applyCondition = true;
                } else {
                    applyCondition = false;
                }
                // "1": show once; "2": show once per day; "3": always show
                if (childShowType.equals("1")) {
                    // An empty or null time means the ad was never shown, so a show-once ad
                    // qualifies only in that case.
                    if (timeStamp == null || timeStamp.equals("")) {
                        timeCondition = true;
                    } else if (timeStamp != null) {
                        timeCondition = false;
                    }
                } else if (childShowType.equals("2")) {
                    // The deprecated Date getters return local-time calendar fields, so "same day"
                    // follows the device time zone. For example, an ad stored at 23:50 yesterday
                    // qualifies again at 00:10 today.
                    long curTimeStamp = System.currentTimeMillis();
                    Log.e(TAG, i + ", Alex0512a, getAd, curTimeStamp = " + curTimeStamp);
                    Date curDate = new Date(curTimeStamp);
                    int curYear = curDate.getYear();
                    int curMonth = curDate.getMonth();
                    int curDay = curDate.getDate();
                    if (timeStamp == null || (timeStamp != null && timeStamp.equals(""))) {
                        Log.e(TAG, i + ", Alex0519c, #0");
                        timeCondition = true;
                    } else {
                        Log.e(TAG, i + ", Alex0519c, #1");
                        try {
                            long timeStampLong = Long.parseLong(timeStamp);
                            Date timeStampDate = new Date(timeStampLong);
                            int timeStampYear = timeStampDate.getYear();
                            int timeStampMonth = timeStampDate.getMonth();
                            int timeStampDay = timeStampDate.getDate();
                            // A stored time later than now also blocks the ad, so a clock set
                            // backwards does not show it again.
                            if ((curYear == timeStampYear && curMonth == timeStampMonth && curDay == timeStampDay) || curTimeStamp <= timeStampLong) {
                                timeCondition = false;
                            } else {
                                timeCondition = true;
                            }
                        } catch (Exception e) {
                            Log.e(TAG, i + ", Alex0519c, #2, " + e.getMessage());
                            // An unparseable stored time blocks the ad rather than showing it.
                            timeCondition = false;
                        }
                    }
                } else if (childShowType.equals("3")) {
                    // Any showType other than "1", "2" or "3" leaves timeCondition false, so the
                    // ad is excluded.
                    timeCondition = true;
                }

                // LeftMenuAdapter.exitId selects which menu's id the ad must match. An empty or
                // null menuId matches any menu, and when exitId is out of range no menu filter
                // applies.
                if (LeftMenu.leftMenuBeans.length > LeftMenuAdapter.exitId) {
                    myMenuId = LeftMenu.leftMenuBeans[LeftMenuAdapter.exitId].menuId;
                    if (menuId == null || menuId.equals("") || menuId.equals(myMenuId)) {
                        menuCondition = true;
                    } else {
                        menuCondition = false;
                    }
                } else {
                    menuCondition = true;
                }
                Log.e(TAG, i + ", Alex0722v, getAd, isSameMenu = " + menuCondition + ", isApplyUser = " + applyCondition + ", isShowType = " + timeCondition + ", menuId = " + menuId + ", myMenuId = " + myMenuId + ", seriesNo = " + seriesNo);
                Log.e(TAG, i + ", Alex0519c, getAd, isApplyUser = " + applyCondition + ", isShowType = " + timeCondition);
                // All three checks must pass. For example, a "2"/"2" ad already shown today fails
                // on time alone.
                if (applyCondition && timeCondition && menuCondition) {
                    newRowNumber++;
                    newRowIndexList.add(i);
                }
            }
            Log.e(TAG, "getAd, newRows = " + newRowNumber);
            // The position list is copied into a plain array, so getItemCount and refreshAd read a
            // fixed-size snapshot.
            newRowIndex = new int[newRowNumber];
            for (int i = 0; i < newRowNumber; i++) {
                newRowIndex[i] = newRowIndexList.get(i);
                Log.e(TAG, i + ", getAd, newRowIndex[i] = " + newRowIndex[i]);
            }
            Log.e(TAG, "newRowIndex.length = " + newRowIndex.length);
        }
        return ad;
    }
    /**
     * Logs every row as column:value pairs. It opens and closes its own handle after
     * updateTimeStamp has closed its own.
     */
    public synchronized void showDB(RxAppCompatActivity act){
        String databaseFilename = "/data/data/hami.androidtv/databases/" + Const.DBNAME;
        dataBase = act.openOrCreateDatabase(databaseFilename, RxAppCompatActivity.MODE_PRIVATE, null);
        try {
            cursor = dataBase.query(Const.TABLENAME, null, null, null, null, null, null);
            if (cursor != null) {
                int iRow = cursor.getCount();
                cursor.moveToFirst();
                if (iRow > 0) {
                    String data = "";
                    for (int i = 0; i < iRow; ++i) {
                        for (int j = 0; j < cursor.getColumnCount(); j++) {
                            data += cursor.getColumnName(j) + ":" + cursor.getString(j);
                            if(i < cursor.getColumnCount() - 1) {
                                data += ", ";
                            }else{
                                data += ".";
                            }
                        }
                        cursor.moveToNext();
                    }
                    Log.e(TAG, "showDB = " + data);
                } else {
                    Log.e(TAG, "showDB, iRow = 0");
                }
                dataBase.close();
            }else{
                Log.e(TAG,"showDB, Hint 1: 請將db準備好!");
            }
        }catch(Exception ex){
            Log.e(TAG,"showDB, Hint 2: 請將db準備好!");
            ex.printStackTrace();
        }finally{
            if(cursor != null){
                cursor.close();
            }
            if(dataBase.isOpen()){
                dataBase.close();
            }
        }
    }
    /**
     * 複製資料表檔案至指定路徑
     */
    private void copyAssets(RxAppCompatActivity context, String outFileName) throws IOException {
        InputStream dbInputStream = null;
        OutputStream dbOutputStream = null;
        try {
            dbInputStream = context.getAssets().open(Const.DBNAME);
            // Writes to the same path that prepareDB checks, so a successful copy is found on the
            // next check.
            dbOutputStream = new FileOutputStream(outFileName + "/databases/" + Const.DBNAME);
            copyFile(dbInputStream, dbOutputStream);
        }
        catch (IOException e) {
            e.printStackTrace();
            // Removing the partial file makes the next prepareDB see no database and copy again,
            // instead of opening a truncated file.
            new File(outFileName + "/databases/" + Const.DBNAME).delete();
            throw e;
        }

        finally {
            // The input stream is closed, and the output stream is flushed and closed, whether the
            // copy succeeded or failed.
            if (dbInputStream != null)
                dbInputStream.close();
            if (dbOutputStream != null) {
                dbOutputStream.flush();
                dbOutputStream.close();
            }
        }
    }

    /**
     * 複製檔案
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        // Writes only the bytes each read returned, so a 2500-byte file goes out as 1024, 1024 and
        // then 452 bytes. read returns -1 at end of stream.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
    /**
     * True when any menu bean is marked subscribed. A null menu array counts as not subscribed.
     */
    private boolean isSubscriber() {
        if (LeftMenu.leftMenuBeans == null) {
            return false;
        }
        for (int i = 0; i < LeftMenu.leftMenuBeans.length; i++) {
            Log.e(TAG, i + " leftMenuBean[i].subscribed" + LeftMenu.leftMenuBeans[i].subscribed);
            if (LeftMenu.leftMenuBeans[i].subscribed == true) {
                return true;
            }
        }
        return false;
    }
}
