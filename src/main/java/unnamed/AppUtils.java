/*
 * Static helpers that the TV app's screens share for several jobs: picking a left-menu entry and
 * loading its page, posting delayed focus and scroll tasks, building the restart, continue and
 * refund popups, turning product data into view models and card badges, and reading device,
 * account and network facts. Most methods work through shared static state rather than parameters:
 * HamiActivity.instance and its pageState, LeftMenuController.menuItems, the single
 * pendingRunnable posted on mainHandler, the static popupWindow, and the pending content fields.
 * setPendingContext has to run before showRestartPopup, because the popup's fallback switches
 * channel with pendingContentId. The Handlers are created when the class loads, so the class must
 * first be touched on a thread that has a Looper.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.OlympicWebViewActivity;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.SearchActivity;
import com.galvonex.hamivideo.fragment.UserProfileBaseActivity;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideo.sony_tv_project.SonyTvProjectMainActivity;
import com.galvonex.hamivideoframework.model.VodPreview;
import com.google.gson.internal.LinkedTreeMap;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import hami.androidtv.R;

import java.lang.ref.WeakReference;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import com.galvonex.hamivideo.SmartReminderActivity;
import com.galvonex.hamivideoframework.model.ReminderResponse;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.LinkedHashMap;

/**
 * Every member is static, so the class is never instantiated and is used only through its static
 * methods and fields.
 */
public abstract class AppUtils {
    /**
     * Created without an explicit Looper, so it posts to the Looper of the thread that first loads
     * AppUtils; handleLaunchIntent posts on it, and the handler field below refers to the same
     * object.
     */
    public static final Handler uiHandler = new Handler();

    /**
     * Finds the first menu item whose menuId equals clickKey and selects it. When no item matches,
     * index stays -1 and selectMenuItem opens the front page. A "128" item that is not subscribed
     * calls back here with "139".
     */
    public static void selectMenuItemByKey(String clickKey) {
        try {
            ArrayList<RemindItem> list = LeftMenuController.menuItems;
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                // A null menuId on any item checked before the match throws here, and the catch
                // below ends the whole selection without selecting anything.
                if (list.get(i).menuId.equals(clickKey)) {
                    index = i;
                    break;
                }
            }

            selectMenuItem(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks one menu entry as focused, republishes the list, scrolls to it when it sits low in the
     * menu, and then routes by the entry's menuId. The route opens another activity, loads a child
     * profile or a menu page, or swaps in a different entry. Every exception, including an
     * out-of-range index, is printed and stops the rest of the steps.
     */
    public static void selectMenuItem(int index) {
        try {
            int menuIndex = index;

            // -1 is the "nothing chosen" value from selectMenuItemByKey and handleLaunchIntent,
            // and it maps to the front page's index.
            if(menuIndex ==-1){
                menuIndex=LeftMenuController.getFrontPageIndex();
            }
            LeftMenuController.updateLoginState(3);
            // The more panel is hidden before the new page loads, so it does not stay over the
            // page the user picked.
            if (HamiActivity.instance != null) {
                if (HamiActivity.instance.findViewById(R.id.moreRelative).getVisibility() == View.VISIBLE)
                    HamiActivity.instance.findViewById(R.id.moreRelative).setVisibility(View.INVISIBLE);
            }
            ArrayList<RemindItem> menuItems = LeftMenuController.menuItems;
            LeftMenuController controller = new LeftMenuController();

            // Only the item at menuIndex ends up focused, and its id becomes
            // LeftMenuAdapter.baseId. If menuIndex is past the end, nothing is focused here, and
            // menuItems.get below throws into the catch.
            for (int i = 0; i < menuItems.size(); i++) {
                if (i == menuIndex) {
                    menuItems.get(menuIndex).focused = true;
                    LeftMenuAdapter.baseId = menuItems.get(menuIndex).id;
                } else {
                    menuItems.get(i).focused = false;
                }
            }

            // refresh UI
            LeftMenuController.setMenuItems(menuItems);

            // controller is a new LeftMenuController, so menuRecycler is read from that instance
            // and may be null, in which case the scroll is skipped.
            RecyclerView recyclerView = (RecyclerView) controller.menuRecycler;
            // 捲動到選取的項目
            if (recyclerView != null&&menuIndex>9) {
                recyclerView.scrollToPosition(menuIndex);
                recyclerView.addOnScrollListener(new TextColorHighlighter(menuIndex));
            }
            // menuKey and menuId both hold item.menuId, and menuName and menuType both hold
            // item.name, so the page loaders below get the item's name twice.
            RemindItem item = menuItems.get(menuIndex);
            String menuKey = item.menuId;
            String menuName = item.name;
            String menuId = item.menuId;
            String menuType = item.name;
            switch (menuKey) {
                // "-97" opens the member screen on top of the home activity. No page is loaded and
                // the page tasks are not cancelled.
                case "-97": {
                    Intent it = new Intent(HamiActivity.instance, MemberActivity.class);
                    HamiActivity.instance.startActivity(it);
                    break;
                }

                // "-99" opens the search screen with the extra to=Search. Like "-97", it leaves
                // the current page as it is.
                case "-99": {
                    Intent it = new Intent(HamiActivity.instance, SearchActivity.class);
                    it.putExtra("to", "Search");
                    HamiActivity.instance.startActivity(it);
                    break;
                }

                // "11" clears the pending page work and the typeThirtyOneIndices list, shows the
                // progress overlay, and loads a child profile instead of a menu page.
                case "11": {
                    HamiActivity.instance.pageState.cancelDelayedTasks();
                    HamiActivity.instance.pageState.typeThirtyOneIndices = new ArrayList<>();
                    controller.setMembershipStatus(menuType, item.subscribed);
                    HamiActivity.instance.findViewById(R.id.progressRelative).setVisibility(View.VISIBLE);
                    HamiApi.loadChildProfile(HamiActivity.instance, menuId, menuType, menuName);
                    break;
                }
                // When subscribed, "128" loads like any other page but keeps the current page's
                // tasks and indices. When not subscribed, the first "128" entry is removed from
                // the list, the list is republished, and "139" is selected through
                // selectMenuItemByKey, which runs this method again. If "139" is missing, that run
                // falls back to the front page.
                case "128": {
                    if(item.subscribed)
                    {
                        controller.setMembershipStatus(menuType, item.subscribed);
                        HamiApi.loadMenuPage(HamiActivity.instance, menuId, menuType, menuName, HamiActivity.instance.pageState);
                    } else {
                        for (int i=0; i< menuItems.size(); i++){
                            if (menuItems.get(i).menuId.equals("128")){
                                menuItems.remove(i);
                                break;
                            }
                        }
                        LeftMenuController.setMenuItems(menuItems);
                        selectMenuItemByKey("139");
                    }
                    break;
                }

                // Every other key cancels the delayed tasks of the current page, resets
                // typeThirtyOneIndices, records the item's membership status and then loads the
                // menu page into the shared pageState.
                default: {
                    HamiActivity.instance.pageState.cancelDelayedTasks();
                    HamiActivity.instance.pageState.typeThirtyOneIndices = new ArrayList<>();
                    controller.setMembershipStatus(menuType, item.subscribed);
                    HamiApi.loadMenuPage(HamiActivity.instance, menuId, menuType, menuName, HamiActivity.instance.pageState);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The one delayed task shared by schedulePlayerLaunch, scheduleRecyclerScroll and
     * scheduleRecyclerPosition. Scheduling any of them cancels whichever task is still pending, so
     * only the latest request runs.
     */
    public static Runnable pendingRunnable;
    public static final Handler mainHandler = new Handler();
    /**
     * Shared counter, reset to 50 each time one of the three schedulers posts a new task.
     */
    public static int ticks = 50;


    /**
     * Debounces focus changes in the channel player. Each call drops the task that is still
     * waiting and posts a new FocusScrollTask 100 ms later. For example, three calls 40 ms apart
     * run only the third task, 100 ms after the third call.
     */
    public static void schedulePlayerLaunch(int adapterIndex, int recyclerIndex, int timelineIndex, int subIndex,
                                            RecyclerView timelineRecycler, RecyclerView channelRecycler, PlayerActivityCh activity,
                                            String channelHash, String programInfo, boolean isTimeless) {
        ticks = 50;
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }

        pendingRunnable = new FocusScrollTask(
                adapterIndex, timelineIndex, recyclerIndex, subIndex,
                timelineRecycler, channelRecycler, activity,
                channelHash, programInfo, isTimeless
        );
        mainHandler.postDelayed(pendingRunnable, 100);
    }

    public static void openAppStore(Context context) {
        if (isAmazonDevice(context)) {
            // Amazon 裝置
            try {
                Uri uri = Uri.parse("amzn://apps/android?p=hami.androidtv");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        } else {
            // 其他裝置使用 Google Play
            try {
                Uri uri = Uri.parse("market://details?id=hami.androidtv");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage("com.android.vending");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The restart and continue popups share this one field. Each call dismisses the popup held
     * here before creating a new one, so at most one of those two is held here at a time.
     */
    public static PopupWindow popupWindow;
    /**
     * Builds the two-button restart/continue popup over the player, sizes every part from the
     * screen width, and shows it centred on R.id.root. When it cannot be shown, playback starts
     * straight away on pendingContentId. HamiActivity.instance is read without a null check, and
     * when pageState is set, its vodInfo must be set too.
     */
    public static void showRestartPopup(final LifecycleActivity activity) {

        HomePageController pageState = HamiActivity.instance.pageState;
        if (pageState != null) {
            ContentUrl contentUrl = pageState.vodInfo.contentUrl;

            if (contentUrl != null) {

                contentUrl.vodOpeningEndingInfo.getOpeningStartSec();
                contentUrl.vodOpeningEndingInfo.getOpeningEndSec();
            }
        }
        if (activity != null) {

            // The remind_restart layout is inflated without a parent. The code then edits the
            // LayoutParams of each child found inside it.
            RelativeLayout remindRestartRelative = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_restart, null);

            RelativeLayout relative = remindRestartRelative.findViewById(R.id.remindRestartRelative);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relative.getLayoutParams();
            // Heights and margins are scaled by widthPixels as well as widths, so the popup keeps
            // its shape on any screen. For example, a 1920-pixel-wide screen and a ratio of 0.5
            // give 960 pixels.
            relativeParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.popupWidthRatio);
            relativeParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.popupHeightRatio);
            relative.setLayoutParams(relativeParams);

            TextView remindHint = remindRestartRelative.findViewById(R.id.remindHint);
            RelativeLayout.LayoutParams remindHintParams = (RelativeLayout.LayoutParams)remindHint.getLayoutParams();
            remindHintParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintWidthRatio);
            remindHintParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintHeightRatio);
            remindHintParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintLeftRatio);
            remindHintParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintTopRatio);
            remindHint.setLayoutParams(remindHintParams);
            // setTextSize takes scaled pixels, so the width-based pixel size is divided by
            // density. For example, 1920 × 0.02 = 38.4 px on a density-2 screen becomes a text
            // size of 19.2.
            remindHint.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.hintTextSize) / Dimens.displayMetrics.density);

            TextView restart = remindRestartRelative.findViewById(R.id.remindRestart);
            RelativeLayout.LayoutParams restartParams = (RelativeLayout.LayoutParams)restart.getLayoutParams();
            restartParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonWidthRatio);
            restartParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonHeightRatio);
            restartParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.restartLeftRatio);
            restartParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.restartTopRatio);
            restart.setLayoutParams(restartParams);
            restart.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.buttonTextSize) / Dimens.displayMetrics.density);

            TextView continues = remindRestartRelative.findViewById(R.id.remindContinue);
            RelativeLayout.LayoutParams continueParams = (RelativeLayout.LayoutParams)continues.getLayoutParams();
            continueParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueWidthRatio);
            continueParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueHeightRatio);
            continueParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueLeftRatio);
            continueParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueTopRatio);
            continues.setLayoutParams(continueParams);
            continues.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.continueTextSize) / Dimens.displayMetrics.density);

            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }


            // The window gets the same width and height as the inner relative layout. The final
            // true makes the PopupWindow focusable, so D-pad keys go to its buttons.
            popupWindow = new PopupWindow(
                    remindRestartRelative,
                    (int)(Dimens.displayMetrics.widthPixels * Dimens.popupWidthRatio),
                    (int)(Dimens.displayMetrics.widthPixels * Dimens.popupHeightRatio), true
            );

            // Both buttons share the one focusListener, which also styles the refund and continue
            // popups' buttons.
            restart.setOnFocusChangeListener(focusListener);
            continues.setOnFocusChangeListener(focusListener);

            // The click codes tell the handler which button was pressed: 0 for restart and 1 for
            // continue. showContinuePopup uses 2 and 3 on the same layout.
            remindRestartRelative.findViewById(R.id.remindRestart).setOnClickListener(new PopupClickListener2(activity,0));
            remindRestartRelative.findViewById(R.id.remindContinue).setOnClickListener(new PopupClickListener2(activity,1));
            // Focus starts on the continue button, so pressing OK right away keeps the current
            // position.
            remindRestartRelative.findViewById(R.id.remindContinue).requestFocus();

            popupWindow.setContentView(remindRestartRelative);
            // Dismiss code 2 marks this as the restart popup, while showContinuePopup registers
            // code 3.
            popupWindow.setOnDismissListener(new PopupDismissListener3(activity,2));
            popupWindow.setFocusable(true);
            activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
            try{
                // Showing a popup needs an attached anchor. When root is missing or has no window
                // token, the code skips the popup and marks playback as started, then switches
                // channel with pendingContentId.
                if (activity.findViewById(R.id.root) == null) {
                    HamiApi.playbackStarted = true;
                    HamiApi.switchChannel(activity, pendingContentId, 2, null);
                    return;
                }
                if ((activity.findViewById(R.id.root).getWindowToken()) == null) {
                    HamiApi.playbackStarted = true;
                    HamiApi.switchChannel(activity, pendingContentId, 2, null);
                    return;
                }
                try{
                    // A failed show is ignored here, and the code still goes on to flag the VOD
                    // player below.
                    popupWindow.showAtLocation((View) activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
                } catch (Exception e) {
                }
                // restartPopupShown is set only after the show attempt has been made.
                if (activity instanceof  PlayerActivityVod){
                    try{((PlayerActivityVod) activity).restartPopupShown = true;}catch (Exception e){}
                }
            } catch (Exception e) {
                // Any other failure while checking the anchor or flagging the player takes the
                // same route as a missing anchor: playback is marked as started and the channel
                // switches to pendingContentId.
                HamiApi.playbackStarted = true;
                HamiApi.switchChannel(activity, pendingContentId, 2, null);
                return;
            }

        }
    }

    /**
     * Returns true when any of eight screen flags is set, and false only when all eight are clear.
     * The list also covers the home, member, search, web and profile screens, not only the
     * players.
     */
    public static boolean isAnyPlayerActive() {
        return HamiActivity.isResumed ||
                MemberActivity.isActivityActive ||
                PlayerActivitySp.isForeground ||
                PlayerActivityCh.isResumed ||
                SearchActivity.isResumed ||
                OlympicWebViewActivity.isInForeground ||
                UserProfileBaseActivity.resumed ||
                PlayerActivityVod.isForeground;
    }

    /**
     * Holding the activity weakly lets it be collected after it finishes. Readers must check get()
     * for null.
     */
    public static WeakReference<LifecycleActivity> contextRef;
    public static String pendingContentId, pendingTitle, pendingKind;


    /**
     * Stores the content a popup fallback should play. Note the mapping: label goes to
     * pendingContentId and code goes to pendingTitle. A null context clears contextRef, and each
     * call overwrites all four fields.
     */
    public static void setPendingContext(LifecycleActivity context, String label, String code, String kind) {
        contextRef = (context != null) ? new WeakReference<>(context) : null;
        pendingContentId = label;
        pendingTitle = code;
        pendingKind = kind;
    }


    /**
     * Treats the device as a Fire TV class device in two cases: both the manufacturer matches one
     * of the two names and the model starts with "AFT", or the package manager reports the
     * amazon.hardware.fire_tv feature. For example, a matching manufacturer with a model of "BOX1"
     * and no feature gives false. A null context gives false before Build is checked.
     */
    public static boolean isAmazonDevice(Context context) {
        if (context == null) return false;

        // 判斷裝置製造商與機型是否與 Amazon 有關
        boolean isAmazonManufacturer =
                "Amazon".equalsIgnoreCase(Build.MANUFACTURER)||
                "PANASONIC".equalsIgnoreCase(Build.MANUFACTURER);

        boolean hasAmazonModel = Build.MODEL.startsWith("AFT");

        // Amazon 裝置如 Fire TV 會有 amazon.hardware.fire_tv 特徵
        boolean hasFireTvFeature = context.getPackageManager()
                .hasSystemFeature("amazon.hardware.fire_tv");

        // 製造商與機型皆符合，或具備 Fire TV 特徵，就視為 Amazon 裝置
        return (isAmazonManufacturer && hasAmazonModel) || hasFireTvFeature;
    }

    /**
     * True when the account manager returns at least one account of type "com.google". context
     * must be non-null.
     */
    public static boolean hasGoogleAccount(Context context) {
        AccountManager am = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
        Account[] googleAccounts = am.getAccountsByType("com.google");
        return googleAccounts.length != 0;
    }

    /**
     * Uppercases only the first character. For example, "box" becomes "Box", "Box" is returned
     * unchanged and "" gives "". A null str throws.
     */
    public static String capitalizeFirst(String str) {
        if (str.length() == 0) return "";
        char firstChar = str.charAt(0);

        if (Character.isUpperCase(firstChar)) {
            return str;
        } else {
            return Character.toUpperCase(firstChar) + str.substring(1);
        }
    }

    /**
     * Routes the launch by the androidtv_parameter extra. "entrance=TV" posts TaskRunnable2(6),
     * any other value posts TaskRunnable2(7), both after 10 ms on uiHandler, and a missing extra
     * selects the front-page menu item.
     */
    public static void handleLaunchIntent(LifecycleActivity activity) {
        if (activity.getIntent().getStringExtra("androidtv_parameter") != null) {
            if (activity.getIntent().getStringExtra("androidtv_parameter").equals("entrance=TV")) {
                uiHandler.postDelayed(new TaskRunnable2(6), 10);
                // The extra is overwritten with "", not removed. A later call with the same intent
                // therefore sees a non-null value that is not "entrance=TV" and posts task 7, not
                // task 6.
                activity.getIntent().putExtra("androidtv_parameter", "");
            } else {
                uiHandler.postDelayed(new TaskRunnable2(7), 10);
            }
        } else {
            selectMenuItem(-1);
        }
    }


    /**
     * Returns true for a null vodInfo, and true when the label contains "單點". Otherwise it returns
     * true only when a content bean is attached and its thatType equals "21". A bean with a null
     * thatType throws.
     */
    public static boolean isSingleViewProduct(VodInfo2 vodInfo) {
        if(vodInfo!=null){
            String title = vodInfo.label;
            if (title != null && title.contains("單點")) {
                return true;
            }
            ContentBean item = vodInfo.contentBean;
            return item != null && item.thatType.equals("21");
        }
        return true;
    }

    /**
     * Turns a product into a VodInfo2. It drops content entries whose contract has not started
     * yet, picks one remaining entry as the version to show, and copies that entry's VOD metadata.
     * When no entry is left, it builds a slimmer VodInfo2 from the product's own fields. The
     * version is matched by item's title when item is given, and otherwise by id.
     */
    public static VodInfo2 buildProductInfo(VodInfo vodInfo, ContentBean item, String id) {
        Product product = vodInfo.getProduct();

        List<ContentInfo2> contentInfoList = product.getContentInfo();
        int len = contentInfoList.size();
        // Walking from the end means that removing index i never shifts the indices still to be
        // visited. For example, with three entries where only index 2 starts in the future, index
        // 2 is removed and indices 1 and 0 are checked as before.
        for (int i = len - 1; i != -1; i--) {
            ContentInfo2 info = contentInfoList.get(i);
            // The entry is kept only when now is strictly later than contractStart. A start equal
            // to now, or in the future, removes it. A null or unparseable contractStart throws out
            // of the method.
            long end = DateUtils.parseDateTime(contentInfoList.get(i).contractStart).getTime();
            long now = System.currentTimeMillis();
            if (now > end) {
                //合約已開始
            } else {
                //合約尚未開始
                contentInfoList.remove(i);
            }
        }


        String audio = "";
        String language = "";
        // Audio and language always come from the first kept entry's metadata. Gson delivers it as
        // a LinkedTreeMap, and a missing key leaves the value null.
        if(contentInfoList.size()>0){
            LinkedTreeMap map = (LinkedTreeMap) contentInfoList.get(0).getMetaData();
            audio = (String) map.get("audio");
            language = (String) map.get("language");
        }

        //版本
        if (contentInfoList.size() > 0) {
            String productTitle = product.getName();
            product.getType();

            ContentInfo2 oneInfo = null;
            // A version is searched for only when two or more entries remain. With one entry, the
            // fallback below picks it directly.
            if (contentInfoList.size() > 1) { //二個以上才有版本選擇
                // With a card bean, the version whose title equals item.thatTitle1 is chosen, and
                // the product name stays the title.
                if (item != null) {
                    for (int i = 0; i < contentInfoList.size(); i++) {
                        if (item.thatTitle1.equals(contentInfoList.get(i).getTitle())) {
                            oneInfo = contentInfoList.get(i);
                            break;
                        }
                    }
                } else {
                    // Without a bean, a non-empty id selects the version with that id, and the
                    // version's title replaces the product name.
                    if (id != null && !id.equals("")) {
                        for (int i = 0; i < contentInfoList.size(); i++) {
                            if (id.equals(contentInfoList.get(i).getId())) {
                                oneInfo = contentInfoList.get(i);
                                productTitle = oneInfo.getTitle();
                                break;
                            }
                        }
                    }
                }
            }

            //都找不到就預設第一個
            if (oneInfo == null) {
                oneInfo = contentInfoList.get(0);
            }

            String infoType = null;
            String contentId = null;
            if (oneInfo != null) {
                infoType = oneInfo.getType();
                contentId = oneInfo.getId();
            }
            VodInfo2 vodInfo2;

            long startTime = product.getStartTimeLong();
            String length = "";
            String openLength = "";
            String posterImageHash = null, previewImageHash = "";

            List<String> directorsList = null, actorsList = null, scriptwriterList = null;
            String rating = "", episodeGroupInfo = "", episodes = "", publishYear = "", description = "";
            // Only "vod" entries fill the descriptive fields. Other types leave empty strings,
            // null credit lists and a null poster hash.
            if (infoType != null && infoType.equals("vod")) {
                VodMetaData vodMetaData = (VodMetaData)oneInfo.getMetaDataObject();
                publishYear = vodMetaData.getPublishYear();
                rating = vodMetaData.getRating();
                description = vodMetaData.getDescription();
                directorsList = vodMetaData.getDirectorList();
                actorsList = vodMetaData.getActorsList();
                scriptwriterList = vodMetaData.getScreenwriterList();
                episodes = vodMetaData.getSeriesNumber();
                openLength = vodMetaData.getLength();
                posterImageHash = vodMetaData.getPostImageId();

                episodeGroupInfo = vodMetaData.getQuality();

                // The preview is the URL of the first preview whose device is "tv". When there is
                // none, previewImageHash stays "".
                List<VodPreview> lst3 = vodMetaData.getVodPreviews();
                int len3 = lst3.size();
                for (int i = 0; i < len3; i++) {
                    if (lst3.get(i).getDevice().equals("tv")) {
                        previewImageHash = lst3.get(i).getUrl();
                        break;
                    }
                }
            }
            // The running length is exposed only when the product starts no later than
            // HamiApi.lastSyncTime. For example, a start of 1000 against a sync time of 900 leaves
            // length as "".
            if (startTime <= HamiApi.lastSyncTime) {
                length = openLength;
            }


            vodInfo2 = new VodInfo2(product, productTitle, previewImageHash, contentId, publishYear, rating,
                    description, episodes, length, posterImageHash, episodeGroupInfo,
                    directorsList, actorsList, scriptwriterList, audio, language);
            vodInfo2.contentInfoList = contentInfoList;
            vodInfo2.contentBean = item;

            //如有子產品的key
            if (product.getContentInfo().size() > 0) {
                List<Product> relatedProductsList = product.getContentInfo().get(0).getRelatedProducts();
                StringBuilder string = new StringBuilder();
                for (int i = 0; i < relatedProductsList.size(); i++) {
                    string.append(relatedProductsList.get(i).getId()).append(",");
                }
                if (string.length() > 0) {
                    string.deleteCharAt(string.length() - 1);
                    vodInfo2.relatedProductIds = string.toString();
                }
            }

            return vodInfo2;
        } else {
            // No content entry has started. The list is empty here, so audio and language stay ""
            // and the credit lists are new empty lists.
            product = vodInfo.getProduct();

            List<String> directorList = new ArrayList<String>();
            List<String> actorsList = new ArrayList<String>();
            List<String> screenwriterList = new ArrayList<String>();

            List<RelativeSalesGroupInfo> lst = product.getRelativeSalesProductGroupInfo();
            String productTitle = product.getName();
            product.getvodType();
            String contentId = product.getContentId();
            String imdbRating = product.getImdbRating();
            String length = product.getLength();
            String posterHash = product.getImageId();
            String previewHash = "";
            VodInfo2 vodInfo2 = new VodInfo2(product, productTitle, previewHash, contentId, "", imdbRating,
                    "", "", length, posterHash, "",
                    directorList, actorsList, screenwriterList, audio, language);
            vodInfo2.relativeSalesProductGroupInfo = lst;
            return vodInfo2;
        }
    }

    /**
     * Encodes url as a QR code in UTF-8 with error correction level M. Passing 0 for both sizes
     * lets the writer use the code's own size plus its quiet zone, so each module becomes one
     * pixel. Empty input or an encoding error returns null.
     */
    public static Bitmap createQrBitmap(String url) {
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        BitMatrix matrix;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);

            matrix = new QRCodeWriter().encode(url, format, 0, 0, hints);
        } catch (IllegalArgumentException | WriterException iae) {

            return null;
        }

        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] rawData = new int[w * h];

        // Pixels are stored row by row at index y × w + x. For example, with w = 29, module (3, 2)
        // goes to index 61. Set modules become black and all others white.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                rawData[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }


        // ARGB_8888 matches the int colour values in rawData, and a stride of w tells setPixels
        // that each row in the array is w entries long.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rawData, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Parses a yyyy-MM-dd string and returns the weekday as a single Chinese character, from "日"
     * for Sunday to "六" for Saturday.
     */
    public static String getChineseWeekday(String inputDate) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};
        Calendar c = Calendar.getInstance();
        Date date;
        try {
            date = dateFormat.parse(inputDate);
            c.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Calendar numbers the days of the week from 1 for Sunday to 7 for Saturday, so
        // subtracting 1 gives the array index. Sunday becomes 0 and maps to "日".
        return weekDays[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Returns ViewDragCallback.defaultAppName when it is non-empty, and otherwise builds a name
     * from Build.MANUFACTURER and Build.MODEL.
     */
    public static String getDeviceName() {
        String deviceName;
        if (ViewDragCallback.defaultAppName != null && !ViewDragCallback.defaultAppName.equals("")) {
            deviceName = ViewDragCallback.defaultAppName;
        } else {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String manufacturerLower = manufacturer.toLowerCase(Locale.getDefault());
            String productLower = model.toLowerCase(Locale.getDefault());

            // When the model already begins with the manufacturer, compared in lower case, only
            // the model is used. For example, maker "foo" with model "foo box" gives "Foo box",
            // and maker "foo" with model "X1" gives "Foo X1".
            if (productLower.startsWith(manufacturerLower)) {
                deviceName = capitalizeFirst(model);
            } else {
                deviceName = new StringBuilder(
                        capitalizeFirst(manufacturer)).append(" ").append(model).toString();
            }
        }
        return deviceName;
    }

    /**
     * Maps the codes "1" to "6" to device type labels, and any other code gives "". A null
     * deviceType throws, because a switch on a null String throws.
     */
    public static String getDeviceTypeName(String deviceType) {
        String deviceTypeName = "";
        switch (deviceType) {
            case "1":
                deviceTypeName = "手機";
                break;
            case "2":
                deviceTypeName = "平板";
                break;
            case "3":
                deviceTypeName = "電腦";
                break;
            case "4":
                deviceTypeName = "電視";
                break;
            case "5":
                deviceTypeName = "MOD機上盒";
                break;
            case "6":
                deviceTypeName = "頭戴裝置";
                break;
        }
        return deviceTypeName;
    }


    /**
     * Returns the first non-loopback IPv4 address on the first interface that is up, is not
     * loopback and has such an address. "_" stands in when nothing is found, when the system
     * returns no interfaces, or when an exception occurs.
     */
    public static String getLocalIpAddress() {
        String ip = "";

        try {
            Enumeration<NetworkInterface> enumNetworkInterfaces = NetworkInterface.getNetworkInterfaces();

            if (enumNetworkInterfaces == null) {
                return "_";
            }
            while (enumNetworkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = enumNetworkInterfaces.nextElement();
                if (networkInterface.isLoopback() || !networkInterface.isUp()) {//是否返回迴環位址,是否啟動
                    continue;
                }
                Enumeration<InetAddress> enumInetAddress = networkInterface.getInetAddresses();
                while (enumInetAddress.hasMoreElements()) {
                    InetAddress inetAddress = enumInetAddress.nextElement();
                    if (inetAddress.isLoopbackAddress()) {
                        continue;
                    }
                    if (inetAddress instanceof Inet4Address) { // only ipV4 type
                        ip = inetAddress.getHostAddress();
                        break;
                    }
                }
                // An address was found on this interface, so the outer loop stops and later
                // interfaces are not read.
                if (!"".equals(ip)) {
                    break;
                }
            }
        } catch (Exception e) {

        }

        // "" becomes "_" so that callers always get a non-empty string.
        if ("".equals(ip) || ip == null)
            ip = "_";

        return ip;
    }

    public static int toGroupIndex(int channelSize) {
        int groupSize = 0;
        if (channelSize > 0 && channelSize <= 4) {
            return channelSize;
        } else if (channelSize == 5 || channelSize == 6 || channelSize == 9) {
            groupSize = 3;
        } else if (channelSize == 7 || channelSize == 8 || channelSize == 10 || channelSize == 11 ||
                channelSize == 12) {
            groupSize = 4;
        } else if (channelSize > 12 && channelSize <= 15) {
            return 5;
        } else {
            groupSize = (int) Math.ceil(channelSize / 3d);
        }
        return groupSize;
    }

    //將時間轉變成字串顯示多久以前有訊息， 如：'2week ago', '3 days ago',...

    public static String formatRelativeTime(long timestamp) {
        // A timestamp in the future is shown as an absolute time, not a negative "ago".
        long currentTimeMillis = System.currentTimeMillis();

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        if (timestamp > currentTimeMillis) {
            return formatter.format(new Date(timestamp));
        } else {
            long timeDifference = currentTimeMillis - timestamp;
            long seconds = timeDifference / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;
            long weeks = days / 7;

            // Under one hour the result is in minutes, with a minimum of 1. For example, 20
            // seconds ago gives "1 分鐘前", and 59 minutes ago gives "59 分鐘前".
            if (timeDifference < 60 * 60 * 1000) {
                long calc = Math.max(1, minutes);
                return  calc + " 分鐘前";
            } else if (timeDifference < 24 * 60 * 60 * 1000) {
                // From one hour up to 24 hours, the whole hours are shown. For example, 90 minutes
                // ago gives "1 小時前".
                return hours + " 小時前";
            } else if (days < 7) {
                // From one up to six whole days, the days are shown.
                return days + " 天前";
            } else if (days < 30) {
                // From 7 to 29 days, the whole weeks are shown. For example, 20 days gives "2 週前",
                // and 29 days gives "4 週前".
                return weeks + " 週前";
            } else {
                // From 30 days on, the full yyyy-MM-dd HH:mm:ss time in the default locale is
                // shown instead.
                return formatter.format(new Date(timestamp));
            }
        }
    }

    /**
     * Picks each known screen's own root layout by activity type, for use as an anchor or parent
     * view.
     */
    public static View getRootViewFor(BaseActivity currentActivity) {
        View rootView;

        if (currentActivity instanceof HamiActivity) {
            rootView = currentActivity.findViewById(R.id.rootRelative);
        } else if (currentActivity instanceof PlayerActivityVod || currentActivity instanceof PlayerActivityCh) {
            rootView = currentActivity.findViewById(R.id.root);
        } else if (currentActivity instanceof OlympicWebViewActivity) {
            rootView = currentActivity.findViewById(R.id.olympic_web_view_activity_layout);
        } else if (currentActivity instanceof MemberActivity) {
            rootView = currentActivity.findViewById(R.id.full_frame);
        } else if (currentActivity instanceof SonyTvProjectMainActivity) {
            rootView = currentActivity.findViewById(R.id.sony_tv_project_main_activity_layout);
        } else {
            // Any other activity falls back to the root of its window's decor view, so the result
            // is non-null even for screens not listed here.
            rootView = currentActivity.getWindow().getDecorView().getRootView();
        }

        return rootView;
    }

    /**
     * Keeps only the last 35 characters. For example, a 40-character string loses its first 5
     * characters, and a 10-character string is returned whole. Null and "" both give "".
     */
    public static String truncateTail(String str) {
        if (str == null || str.length() <= 0) {
            return "";
        }

        final int len = 35; //只保留最後 35 個字元
        // A negative start means the string is shorter than 35 characters, so it is clamped to 0
        // and substring returns the whole string.
        int start = str.length() - len;
        if (start < 0) {
            start = 0;
        }
        return str.substring(start, str.length());
    }

    /*
            找出產品和現在時間是不是在Buffer時間內
         */
    public static boolean isInBufferWindow(ProductInfo2 info) {
        // Only the first programme entry is used. It must have a buffer time, and any null or
        // empty level returns false.
        if (info.getProgramInfo() != null) {
            if (info.getProgramInfo().size() != 0) {
                if (info.getProgramInfo().get(0).getBufferTime() != null) {
                    // Programme times and the buffer are in seconds and are scaled to
                    // milliseconds. For example, an end of 1000 s with a 600 s buffer gives a
                    // window from 1,000,000 ms to 1,600,000 ms, inclusive at both ends. A
                    // non-numeric time throws.
                    long end = Long.parseLong(info.getProgramInfo().get(0).getEndTime()) * 1000L;
                    long now = System.currentTimeMillis();

                    //輔助觀賞的時間
                    long bufferTime = Long.parseLong(info.getProgramInfo().get(0).getBufferTime()) * 1000L;
                    return (now >= end && now <= (end + bufferTime));
                }
            }
        }
        return false;
    }

    /**
     * 取得節目狀態：1 播放中、2 已結束、3 尚未開始、0 無資料
     * @param info
     * @return
     */
    public static int getProgramStatus(ProductInfo2 info) {
        // The times of the first programme entry are in seconds and are scaled to milliseconds.
        // Both bounds count as "on now". A parse error is caught and returns 0, as a missing entry
        // does.
        try {
            if (info.getProgramInfo() != null && info.getProgramInfo().size() != 0) {
                String start = info.getProgramInfo().get(0).getStartTime();
                String end = info.getProgramInfo().get(0).getEndTime();

                long startTime = Long.parseLong(start) * 1000;
                long endTime = Long.parseLong(end) * 1000;

                long currentTime = System.currentTimeMillis();

                if (currentTime >= startTime && currentTime <= endTime) {
                    return 1; //播

                } else if (currentTime > endTime) {

                    return 2; //回

                } else {

                    return 3; //預
                }
            }

        } catch (Exception e) {
        }
        return 0; //一般
    }


    /**
     * Fills one card's rating label, three badge images and status text from a ContentBean. The
     * ';'-separated additionalTag values are sorted by their _00, _01 and _02 prefixes. The _01
     * badge is hidden when it equals title and the product counts as already licensed. Any
     * exception stops the binding, and views set so far keep their state.
     */
    public static void bindProductViews(Context context, ContentBean item, String title,
                                        String epgLoginFor, TextView imdbRating, ImageView tag0,
                                        ImageView tag1, ImageView tag2, TextView statusTextView) {
        try {
            if (imdbRating != null) {
                // The IMDb rating shows only when the item has a product type and a non-empty
                // rating. Otherwise the view is INVISIBLE, so it keeps its space.
                if (item.productType != null && item.imdbRating != null && !item.imdbRating.equals("")) {
                    imdbRating.setText(item.imdbRating);
                    imdbRating.setVisibility(View.VISIBLE);
                } else {
                    imdbRating.setVisibility(View.INVISIBLE);
                }
            }

            String tag0Hash = null, tag1Hash = null, tag2Hash = null, tag3Hash = null;
            if (item.additionalTag != null) {
                // Each tag is sorted by its prefix, and a later tag with the same prefix
                // overwrites an earlier one. For example, "_00a;;_02b" sets tag0Hash to "_00a" and
                // tag2Hash to "_02b", and the empty piece is skipped.
                String[] arrString = item.additionalTag.split(";");
                for (int i = 0; i != arrString.length; i++) {
                    if (arrString[i].equals("")) {
                        continue;
                    }
                    if (arrString[i].startsWith("_00")) {
                        tag0Hash = arrString[i];
                    } else if (arrString[i].startsWith("_01")) {
                        tag1Hash = arrString[i];
                    } else if (arrString[i].startsWith("_02")) {
                        tag2Hash = arrString[i];
                    } else if (arrString[i].startsWith("_03")) {
                        tag3Hash = arrString[i];
                    }
                }
            }

            if (tag0 != null) {
                tag0.setVisibility(View.INVISIBLE);
                if (tag0Hash != null) {
                    String url = ApiRequests.getImageUrl(tag0Hash);
                    tag0.setVisibility(View.VISIBLE);
                    // The shared startTime signature keys the Glide cache. It stays the same for
                    // one process, so a badge URL loaded again in the same run can come from the
                    // cache.
                    Glide.with(context).load(url)
                            .signature(startTime)
                            .centerCrop()
                            .into(tag0);
                }
            }

            // The tag1 view shows the _02 badge, not the _01 badge. When that badge exists, the
            // status text is hidden in its favour.
            if (tag1 != null) {
                tag1.setVisibility(View.INVISIBLE);
            }
            if (tag2Hash != null) {
                String url = ApiRequests.getImageUrl(tag2Hash);


                if (tag1 != null) {
                    tag1.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url)
                            .signature(startTime)
                            .centerCrop()
                            .into(tag1);

                    statusTextView.setVisibility(View.INVISIBLE);
                }
            } else {
                // Without a _02 badge, the series status text is shown instead. statusTextView is
                // used here without a null check.
                statusTextView.setText(CardAdapter3.getSeriesStatusText(item));
                statusTextView.setVisibility(View.VISIBLE);
            }
            // The tag2 view shows the _01 badge, unless the licence check below removes it.
            if (tag2 != null) {
                tag2.setVisibility(View.INVISIBLE);
                if (title != null && !title.equals("")) {

                    //指定的授權代碼
                    boolean need = false;
                    List<RelativeSalesGroupInfo> lst = null;

                    // The sales groups are taken from the first source that has them:
                    // item.element, then item.product, then item.programInfoList.
                    if (item.element != null && item.element.getRelativeSalesProductGroupInfo() != null) {
                        lst = item.element.getRelativeSalesProductGroupInfo();
                    } else if (item.product != null && item.product.getRelativeSalesProductGroupInfo() != null) {
                        lst = item.product.getRelativeSalesProductGroupInfo();
                    } else if (item.programInfoList != null) {
                        lst = item.programInfoList;
                    }

                    if (lst != null) {
                        for (int n = 0; n != lst.size(); n++) {
                            RelativeSalesGroupInfo p = lst.get(n);
                            if (p == null) {
                                continue;
                            }

                            // TVOD groups are skipped, so only other group types can decide
                            // whether the item counts as licensed.
                            if (p.productGroupType.equals("TVOD")) {
                                continue;
                            }

                            // The first non-TVOD group with entries decides, and the loop stops
                            // there whether need was set or not.
                            if (p.productGroupInfo.size() > 0) {
                                // Pay-per-view style items count as licensed only when the stored
                                // "Authfor" string contains one of the comma-separated codes in
                                // epgLoginFor. The match is by substring, so Authfor "A1,B2"
                                // matches the code "B2". All other items count as licensed at
                                // once.
                                if ((epgLoginFor != null && !epgLoginFor.equals("")) ||
                                        (item.dataSource != null && item.dataSource.equals("單次付費")) ||
                                        (item.category != null && item.category.equals("/新版UX/單點電影")) ||
                                        (item.categoryStyle != null && item.categoryStyle.equals("1"))) {
                                    // 需符合已授權的代碼才隱藏右邊上標
                                    String loginfor = StateHolder.getString(context, "Authfor", "");
                                    String[] epgLoginForArr = epgLoginFor.split(",");
                                    for (int j = 0; j != epgLoginForArr.length; j++) {
                                        if (loginfor.contains(epgLoginForArr[j])) {
                                            need = true;
                                            break;
                                        }
                                    }
                                } else {
                                    need = true;
                                }
                                break;
                            }
                        }
                    }

                    // For a licensed item, the _01 badge that equals title is dropped, so tag2
                    // stays hidden.
                    if (need) {
                        if (tag1Hash != null && title.equals(tag1Hash)) {
                            tag1Hash = null;
                        }
                    }
                }


                if (tag1Hash != null) {
                    String url = ApiRequests.getImageUrl(tag1Hash);
                    tag2.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url)
                            .signature(startTime)
                            .centerCrop()
                            .into(tag2);
                }
            }
        } catch (Exception e) {
        }
    }

    public static Timer timer;
    /**
     * One listener instance is shared by every popup button that this class wires up.
     */
    public static final FocusStyleListener focusListener = new FocusStyleListener(8);

    public static final BackgroundTask workerPool = new BackgroundTask(3);
    public static final BackgroundTask workerQueue = new BackgroundTask(4);
    // The names other callers use for the UI handler and the channel's "still watching?" reminder.
    public static final Handler handler = uiHandler;
    public static final BackgroundTask pendingTask = workerPool;
    public static final BackgroundTask hideRunnable = workerPool;

    /**
     * Same debounce as schedulePlayerLaunch: it cancels the pending shared task and posts a
     * RecyclerScrollTask for position and offset after 100 ms.
     */
    public static void scheduleRecyclerScroll(RecyclerView recyclerView, int position, int offset) {
        ticks = 50;
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }
        pendingRunnable = new RecyclerScrollTask(recyclerView, position, offset);
        mainHandler.postDelayed(pendingRunnable, 100);
    }

    /**
     * Same debounce again, posting an IndexedRunnable for position with code 6. A later call to
     * any of the three schedulers replaces it.
     */
    public static void scheduleRecyclerPosition(RecyclerView recyclerView, int position) {
        ticks = 50;
        if (pendingRunnable != null) {
            mainHandler.removeCallbacks(pendingRunnable);
        }
        pendingRunnable = new IndexedRunnable(recyclerView, position, 6);
        mainHandler.postDelayed(pendingRunnable, 100);
    }

    /**
     * Fixed when the class loads, so every badge loaded in this process uses the same cache
     * signature, and a new process uses a new one.
     */
    public static ObjectKey startTime = new ObjectKey(System.currentTimeMillis());

    /**
     * Builds and shows the refund confirmation popup over the member screen. It sizes the parts
     * from the screen width, fills in the title and start time, and passes title, startTime and
     * endTime to the second button's handler. Here the startTime parameter hides the Glide
     * signature field of the same name.
     */
    public static void showRefundPopup(MemberActivity activity, String title, String productStartTime,
                                 String startTime, String endTime) {
        if (activity != null) {

            RelativeLayout remindRestartRelative = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_refund, null);

            // This layout's root is a FrameLayout, so the inner relative layout's params are
            // FrameLayout.LayoutParams, unlike in the restart popup.
            RelativeLayout relative = (RelativeLayout) remindRestartRelative.findViewById(R.id.remindRefundRelative);
            FrameLayout.LayoutParams relativeParams = (FrameLayout.LayoutParams) relative.getLayoutParams();
            relativeParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.popupWidthRatio);
            relativeParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.refundPopupHeightRatio);
            relative.setLayoutParams(relativeParams);


            TextView detailTitle = (TextView) remindRestartRelative.findViewById(R.id.detailTitle);
            RelativeLayout.LayoutParams detailTitleParams = (RelativeLayout.LayoutParams)detailTitle.getLayoutParams();
            detailTitleParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.detailTitleHeightRatio);
            detailTitleParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.detailTitleTopRatio);
            detailTitle.setLayoutParams(detailTitleParams);
            detailTitle.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.detailTitleTextSize) / Dimens.displayMetrics.density);
            detailTitle.setText(title);

            TextView detailSTime = (TextView) remindRestartRelative.findViewById(R.id.detailSTime);
            RelativeLayout.LayoutParams detailSTimeParams = (RelativeLayout.LayoutParams)detailSTime.getLayoutParams();
            detailSTimeParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.startTimeHeightRatio);
            detailSTimeParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.startTimeTopRatio);
            detailSTime.setLayoutParams(detailSTimeParams);
            detailSTime.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.startTimeTextSize) / Dimens.displayMetrics.density);
            detailSTime.setText(productStartTime);

            TextView detailETime = (TextView) remindRestartRelative.findViewById(R.id.detailETime);
            RelativeLayout.LayoutParams detailETimeParams = (RelativeLayout.LayoutParams)detailETime.getLayoutParams();
            detailETimeParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.endTimeHeightRatio);
            detailETimeParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.endTimeTopRatio);
            detailETime.setLayoutParams(detailETimeParams);
            detailETime.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.endTimeTextSize) / Dimens.displayMetrics.density);
            // The end-time line always shows this fixed text. The endTime argument goes only to
            // the refund handler.
            detailETime.setText("授權結束 訂閱中\u3000                    ");

            TextView remind1 = (TextView) remindRestartRelative.findViewById(R.id.remind1);
            RelativeLayout.LayoutParams remind1Params = (RelativeLayout.LayoutParams)remind1.getLayoutParams();
            remind1Params.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonWidthRatio);
            remind1Params.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonHeightRatio);
            remind1Params.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remind1LeftRatio);
            remind1Params.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remind1TopRatio);
            remind1.setLayoutParams(remind1Params);
            remind1.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.buttonTextSize) / Dimens.displayMetrics.density);

            TextView remind2 = (TextView) remindRestartRelative.findViewById(R.id.remind2);
            RelativeLayout.LayoutParams continueParams = (RelativeLayout.LayoutParams)remind2.getLayoutParams();
            continueParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonWidthRatio);
            continueParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonHeightRatio);
            continueParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remind2LeftRatio);
            // remind2 reuses remind1's top ratio, so the two buttons sit on one row and differ
            // only in their left margins.
            continueParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remind1TopRatio);
            remind2.setLayoutParams(continueParams);
            remind2.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.continueTextSize) / Dimens.displayMetrics.density);

            // This popup is a local variable, not the static popupWindow, so the restart and
            // continue popups do not dismiss it and it does not dismiss them. Only its own
            // handlers receive it.
            PopupWindow popupWindow = new PopupWindow(
                    remindRestartRelative,
                    (int)(Dimens.displayMetrics.widthPixels * Dimens.popupWidthRatio),
                    (int)(Dimens.displayMetrics.widthPixels * Dimens.refundPopupHeightRatio), true
            );

            remind1.setOnFocusChangeListener(focusListener);
            remind2.setOnFocusChangeListener(focusListener);

            // remind1 gets DialogResultHandler with code 4 and the popup so that it can close it,
            // and remind2 gets the refund handler. Focus starts on remind1.
            remindRestartRelative.findViewById(R.id.remind1).setOnClickListener(new DialogResultHandler(4,activity,popupWindow));
            remindRestartRelative.findViewById(R.id.remind2).setOnClickListener(new RefundClickListener(activity,popupWindow,title,startTime,endTime));
            remindRestartRelative.findViewById(R.id.remind1).requestFocus();

            popupWindow.setContentView(remindRestartRelative);
            // Dismiss code 4 tells the listener that the refund popup closed on the member screen.
            popupWindow.setOnDismissListener(new DismissListener(activity,4));
            popupWindow.setFocusable(true);
            activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
            try {

                // The popup is anchored to the member screen's full_frame. A failure to show it is
                // swallowed, and the overlay turned on above stays as it is.
                popupWindow.showAtLocation((View) activity.findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
            } catch (Exception e) {
            }
        }
    }



    /**
     * Builds the same remind_restart popup as showRestartPopup, but with click codes 2 and 3 and
     * dismiss code 3. It replaces any popup held in the static field, and it has no fallback to
     * start playback.
     */
    public static void showContinuePopup(final LifecycleActivity activity) {
        HomePageController pageState = HamiActivity.instance.pageState;
        if (pageState != null) {
            ContentUrl contentUrl = pageState.vodInfo.contentUrl;
            if (contentUrl != null) {
                contentUrl.vodOpeningEndingInfo.getOpeningStartSec();
                contentUrl.vodOpeningEndingInfo.getOpeningEndSec();
            }
        }
        if (activity != null) {

            RelativeLayout remindRestartRelative = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.remind_restart, null);

            RelativeLayout relative = remindRestartRelative.findViewById(R.id.remindRestartRelative);
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) relative.getLayoutParams();
            relativeParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.popupWidthRatio);
            relativeParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.popupHeightRatio);
            relative.setLayoutParams(relativeParams);

            TextView remindHint = remindRestartRelative.findViewById(R.id.remindHint);
            RelativeLayout.LayoutParams remindHintParams = (RelativeLayout.LayoutParams)remindHint.getLayoutParams();
            remindHintParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintWidthRatio);
            remindHintParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintHeightRatio);
            remindHintParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintLeftRatio);
            remindHintParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.hintTopRatio);
            remindHint.setLayoutParams(remindHintParams);
            remindHint.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.hintTextSize) / Dimens.displayMetrics.density);

            TextView restart = remindRestartRelative.findViewById(R.id.remindRestart);
            RelativeLayout.LayoutParams restartParams = (RelativeLayout.LayoutParams)restart.getLayoutParams();
            restartParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonWidthRatio);
            restartParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.buttonHeightRatio);
            restartParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.restartLeftRatio);
            restartParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.restartTopRatio);
            restart.setLayoutParams(restartParams);
            restart.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.buttonTextSize) / Dimens.displayMetrics.density);

            TextView continues = remindRestartRelative.findViewById(R.id.remindContinue);
            RelativeLayout.LayoutParams continueParams = (RelativeLayout.LayoutParams)continues.getLayoutParams();
            continueParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueWidthRatio);
            continueParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueHeightRatio);
            continueParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueLeftRatio);
            continueParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.continueTopRatio);
            continues.setLayoutParams(continueParams);
            continues.setTextSize((Dimens.displayMetrics.widthPixels * Dimens.continueTextSize) / Dimens.displayMetrics.density);

            if (popupWindow != null) {
                popupWindow.dismiss();
                popupWindow = null;
            }


            popupWindow = new PopupWindow(
                    remindRestartRelative,
                    (int)(Dimens.displayMetrics.widthPixels * Dimens.popupWidthRatio),
                    (int)(Dimens.displayMetrics.widthPixels * Dimens.popupHeightRatio), true
            );

            restart.setOnFocusChangeListener(focusListener);
            continues.setOnFocusChangeListener(focusListener);

            remindRestartRelative.findViewById(R.id.remindRestart).setOnClickListener(new PopupClickListener2(activity,2));
            remindRestartRelative.findViewById(R.id.remindContinue).setOnClickListener(new PopupClickListener2(activity,3));
            remindRestartRelative.findViewById(R.id.remindContinue).requestFocus();

            popupWindow.setContentView(remindRestartRelative);
            popupWindow.setOnDismissListener(new PopupDismissListener3(activity,3));
            popupWindow.setFocusable(true);
            activity.findViewById(R.id.alpha70).setVisibility(View.VISIBLE);
            try {
                // The anchor depends on the screen: full_frame on the home and Sp player screens,
                // and root on the channel and VOD players. For any other activity, the popup is
                // built but never shown.
                if (activity instanceof HamiActivity || activity instanceof PlayerActivitySp) {
                    popupWindow.showAtLocation((View) activity.findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
                } else if (activity instanceof PlayerActivityCh || activity instanceof PlayerActivityVod) {
                    popupWindow.showAtLocation((View) activity.findViewById(R.id.root), Gravity.CENTER, 0, 0);
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Returns a blurred copy of sourceBitmap at the same size. RenderScript's blur intrinsic runs
     * at the maximum radius. A null context or any exception returns null, and sourceBitmap itself
     * is left untouched.
     */
    public static Bitmap blurBitmap(Context context, Bitmap sourceBitmap) {
        if (context != null) {
            Bitmap inputBitmap;
            Allocation inputAllocation = null;
            Allocation outputAllocation = null;
            RenderScript rs = null;
            ScriptIntrinsicBlur blurScript = null;
            try {
                // The output bitmap is created first and wrapped as the output allocation, so the
                // blurred pixels can be copied straight into it.
                inputBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                rs = RenderScript.create(context);
                blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

                inputAllocation = Allocation.createFromBitmap(rs, sourceBitmap);
                outputAllocation = Allocation.createFromBitmap(rs, inputBitmap);

                float radius = 25f;
                float MAX_RADIUS = 25f;
                float MIN_RADIUS = 0.1f;
                // ScriptIntrinsicBlur accepts radii above 0 up to 25. The clamp keeps 25 as it is
                // and would pull any other value into that range.
                radius = Math.max(MIN_RADIUS, Math.min(radius, MAX_RADIUS));

                blurScript.setRadius(radius);
                blurScript.setInput(inputAllocation);
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(inputBitmap);
            } catch (Exception e) {
                return null;
            } finally {
                // The allocations, the script and the RenderScript context are destroyed on
                // success and on failure alike. Only inputBitmap outlives the call.
                if (inputAllocation != null) {
                    inputAllocation.destroy();
                }
                if (outputAllocation != null) {
                    outputAllocation.destroy();
                }
                if (blurScript != null) {
                    blurScript.destroy();
                }
                if (rs != null) {
                    rs.destroy();
                }
            }
            return inputBitmap;
        }
        return null;
    }

    /**
     * Loads the smart reminder's texts from the static data service (api_name smartReminder) and
     * hands the ReminderResponse, or the error, to callback.
     */
    public static void loadReminderText(Context context, ResultCallback4 callback) {
        // stream reports network availability, and RequestHelper.bind combines it with the
        // request.
        Flowable stream = HttpRequests.networkAvailability(context);
        LinkedHashMap params = RequestHelper.params("version", "2.0", "action", "get");
        params.put("api_name", "smartReminder");
        try {
            // When the checksum cannot be computed, the error is printed and the request goes out
            // without chsm.
            params.put("chsm", Checksum.compute("2.0getsmartReminderottgetapistaticdata"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The response is moved to the main thread before it is parsed into ReminderResponse, so
        // callback runs on the UI thread.
        Flowable request = HttpRequests.get(context,
                ApiRequests.buildUrl("https://service-cdn.video.example/api/static_data/getApiStaticData.php", params),
                AppConfig.apiToken()).observeOn(AndroidSchedulers.mainThread())
                .map(json -> RequestHelper.parse(json, ReminderResponse.class));
        RequestHelper.bind(context, request, stream).subscribeWith(new ApiCallback(context, "getApiStaticData", null) {
            @Override
            public void onSuccess(Object value) {
                callback.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                // The base ApiCallback handles the error first, and then the caller's callback
                // receives it.
                super.onError(e);
                callback.onError(e);
            }
        });
    }

    /**
     * Subscribes the member to a message tag, or unsubscribes when the screen shows it subscribed.
     */
    public static void toggleMessageTag(SmartReminderActivity activity, String loginId, String tagId, ResultCallback4 callback) {
        // The adapter's selectedItems decides the direction. A tag already selected is
        // unsubscribed using the stored session id, and any other tag is subscribed.
        if (activity.adapter.selectedItems.contains(tagId)) {
            HamiApi.deleteMessageSubscription(activity, LoginPrefs.getSessionId(activity), tagId, callback);
        } else {
            HamiApi.setMessageSubscription(activity, tagId, callback);
        }
    }

    /**
     * The device's first IPv4 address that is not the loopback, or "" when there is none.
     */
    public static String getIpAddress() {
        // Unlike getLocalIpAddress, this also reads interfaces that are down and returns ""
        // instead of "_". A null interface list makes Collections.list throw, and the catch turns
        // that into "".
        try {
            for (java.net.NetworkInterface networkInterface : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no network information: nothing to show
        }
        return "";
    }

    /**
     * The profile id as the system information shows it; "" when there is none.
     */
    public static String formatProfileId(String profileId) {
        return profileId == null ? "" : profileId;
    }

    /**
     * A card's airing state from its programme times (ms): 1 on now, 3 still to come, 2 over
     * (catch-up), 0 without times. The numbers are ProgramCardHolder.bindTime's types.
     */
    public static int getLiveState(ContentBean content) {
        // A card with no positive end time gives 0. The end bound counts as "on now", and only a
        // time strictly after longEnd gives 2. For example, with start 100 and end 200, a now of
        // 50 gives 3, 150 gives 1 and 250 gives 2.
        if (content == null || content.longEnd <= 0) {
            return 0;
        }
        long now = System.currentTimeMillis();
        if (now > content.longEnd) {
            return 2;
        }
        return now >= content.longStart ? 1 : 3;
    }

    /** FocusChangeHandler's name for isSingleViewProduct (a title rented on its own). */
    public static boolean isRentable(VodInfo2 vodInfo) {
        return isSingleViewProduct(vodInfo);
    }
}
