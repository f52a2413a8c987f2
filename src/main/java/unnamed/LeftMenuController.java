/*
 * Keeps the shared state of the left navigation menu (item list, login layout, visibility flag and
 * start index) in static fields and methods, and also acts as a general holder for several other
 * screens. Instances made by the no-arg constructor look their views up in the current activity's
 * leftMenuLayout. The static helpers create such throwaway instances whenever they need the menu's
 * RecyclerView or place view. The other constructors reuse the same ten Object fields for
 * unrelated parts: a full-screen price-card popup with its Handler (mode 6), the search tabs and
 * panels of a SearchActivity, or the views of a UserProfileEditFragment that onSuccess updates
 * after a request succeeds. setMenuItems has to run before getDefaultMenu, getMenuIdByName and the
 * logged-in branch of refreshUserProfile, since those iterate menuItems without checking it for
 * null.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.style.LeadingMarginSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.SearchActivity;

import hami.androidtv.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class LeftMenuController implements ResultCallback4 {
    /**
     * Holds a different object per constructor: a KeyEventHandler in the no-arg one, the
     * FocusKeyListener shared by every price card in mode 6, and a plain View that onSuccess hides
     * in the ten-argument one. Once startSearch runs, it holds the SearchPanel.
     */
    public Object keyListener;

    /**
     * Set by updateLoginState to 2 or 3 only; updatePlaceVisibility shows placeView only when it
     * is 3.
     */
    public static int loginState;

    /**
     * The leftMenuName TextView for menu instances, where setMembershipStatus writes;
     * showSearchTabs treats it as the filter panel's RelativeLayout, and loadVodFilter hides the
     * progress view inside it.
     */
    public Object nameView;

    /**
     * Category list that isMenuEnabled consults only after menuItems gives no match; any id found
     * here takes the enabled state of menu "3".
     */
    public static List menuEntries;

    /**
     * Set to true by updatePlaceVisibility type 4 and to false by type 5; other types keep the
     * previous value, which starts as true.
     */
    public static boolean menuVisible = true;

    /**
     * The leftMenuMenu RecyclerView for menu instances. In search use it becomes the tab strip,
     * and its visibility doubles as the flag showSearchTabs checks before building the tabs.
     */
    public Object menuRecycler;

    /**
     * The leftMenuChangeAccount layout for menu instances and the PopupWindow in mode 6. After
     * showSearchTabs builds it, this holds the ChannelCardHolder tab adapter, which loadVodFilter
     * and startSearch cast and pass on.
     */
    public Object changeAccountView;

    /**
     * getActivity falls back to HamiActivity.instance while this is null or its referent has been
     * cleared, so pointing it at another activity redirects every static lookup in this class.
     */
    public static WeakReference activityRef;

    public static long lastUpdateTime;

    /**
     * Chooses the onSuccess branch: 5 runs the rating update and any other value the child-mode
     * update.
     */
    public final int mode;

    /**
     * Shared menu list; setMenuItems stores the passed list itself, so the in-place edits made by
     * refreshUserProfile act on the same object the adapter was given.
     */
    public static ArrayList<RemindItem> menuItems;

    /**
     * The FocusChangeDispatcher for menu and price-card instances, the UserProfileEditFragment in
     * the ten-argument constructor, and a SearchFilterController after loadVodFilter.
     */
    public Object focusListener;

    /**
     * The leftMenuSignIn layout for menu instances; in mode 6 and search use, a Handler to which
     * startMarquee and loadVodFilter post delayed tasks.
     */
    public Object signInView;

    /**
     * The leftMenuLayout itself for menu instances, the activity in mode 6, the SearchActivity in
     * search use, and a Button or ImageView that onSuccess updates in the ten-argument
     * constructor.
     */
    public Object rootView;

    /**
     * The leftMenuHook ImageView that setMembershipStatus toggles; mode 6 puts the inflated
     * popup_price_list here, and showSearchTabs treats it as the search panel.
     */
    public Object hookView;

    /**
     * The leftMenuPlace layout that updatePlaceVisibility shows or hides; showSearchTabs replaces
     * it with the ArrayList of FilterBean tabs.
     */
    public Object placeView;

    /**
     * Binds a menu instance to the current activity. The views are looked up afresh on each
     * construction, so every static caller sees the views of whichever activity getActivity
     * returns at that moment.
     */
    public LeftMenuController() {
        this.mode = 3;
        // The two listeners are made before the lookups, so they exist even if the try below
        // fails.
        this.keyListener = new KeyEventHandler(this, 0);
        this.focusListener = new FocusChangeDispatcher(this, 1);
        // Any failure, such as getActivity returning null or a missing view id, leaves the
        // remaining view fields null; callers that cast them then throw into their own catch
        // blocks.
        try {
            ConstraintLayout parent = getActivity().findViewById(R.id.leftMenuLayout);
            this.rootView = parent;
            this.menuRecycler = (RecyclerView) parent.findViewById(R.id.leftMenuMenu);
            ConstraintLayout bottomView = (ConstraintLayout) parent.findViewById(R.id.leftMenuBottom);
            this.signInView = (LinearLayout) parent.findViewById(R.id.leftMenuSignIn);
            this.changeAccountView = (LinearLayout) parent.findViewById(R.id.leftMenuChangeAccount);
            this.placeView = (LinearLayout) parent.findViewById(R.id.leftMenuPlace);
            this.nameView = (TextView) parent.findViewById(R.id.leftMenuName);
            this.hookView = (ImageView) parent.findViewById(R.id.leftMenuHook);
        } catch (Exception ex) {
            HamiVideoPlayer player = HamiApi.player;
            return;
        }
    }
    
    /**
     * In the first pass, the first menuItems entry whose id matches decides, and it counts only
     * when it is subscribed and its status is exactly "1". An item "50" that is subscribed but has
     * status "0" gives false without looking further.
     */
    public static boolean isMenuEnabled(String menuId) {
        if (menuItems != null) {
            // An exception here, such as a null menuId, ends the first pass silently, and the
            // search continues in menuEntries.
            try {
                for (int i = 0; i < menuItems.size(); ++i) {
                    RemindItem menuItem = (RemindItem) menuItems.get(i);
                    if ((menuItem.menuId).equals(menuId)) {
                        return menuItem.subscribed && "1".equals(menuItem.status);
                    }
                }
            } catch (Exception ex) {
            }
        }
        // Reached only when menuItems is null, has no entry with this id, or failed during the
        // scan.
        if (menuEntries != null) {
            try {
                Iterator iterator = menuEntries.iterator();
                while (iterator.hasNext()) {
                    if (((MenuCategory) iterator.next()).getMenuId().equals(menuId)) {
                        // A category id inherits the answer for "3", so its result follows
                        // whatever the first pass gives for menu "3".
                        return isMenuEnabled("3");
                    }
                }
            } catch (Exception ex) {}
        }
        // False when neither list knows the id or both lists are null.
        return false;
    }
    
    /**
     * The referent is cast to LifecycleActivity, so the reference must hold one.
     */
    public static LifecycleActivity getActivity() {
        return activityRef == null || activityRef.get() == null 
            ? HamiActivity.instance
            : (LifecycleActivity) activityRef.get();
    }

    /**
     * The chosen item (focused: the menu shown) wins at once. Otherwise the last item with id
     * "139" is returned, or null if there is none. menuItems must be non-null.
     */
    public static RemindItem getDefaultMenu() {
        String frontPage = "139";
        RemindItem frontPageItem = null;
        RemindItem fallbackItem = null;
        for (Object entry : menuItems) {
            RemindItem item = (RemindItem) entry;
            if (item.focused) {
                return item;
            }
            if (item.menuId.equals(frontPage)) {
                frontPageItem = item;
                continue;
            }
            if (item.menuId.equals(null)) {
                fallbackItem = item;
            }
        }
        return frontPageItem != null ? frontPageItem: fallbackItem;
    }

    /**
     * Returns the index of the menu item to start on, or -1 when menuItems is null. Menu mode
     * picks the first item that is neither "-99" nor "-97", so [-99, -97, 139] gives 2. Logged-out
     * users get the first "139", else the first non-special item. Logged-in users get the stored
     * front page if it is present, else an index chosen by how many items are subscribed.
     */
    public static int getFrontPageIndex() {
        if (menuItems == null) {
            return -1;
        }
        if (HamiActivity.isMenuMode) {
            for (int i = 0; i < menuItems.size(); i++)
            {
                if (!menuItems.get(i).menuId.equals("-99")  && !menuItems.get(i).menuId.equals("-97"))
                    return i;
            }
        }
        else
        {
            if (HamiApi.isLoggedIn(getActivity()))
            {   
                for (int i = 0; i < menuItems.size(); i++)
                {
                    // The preference is read again on each pass and gives the same value each
                    // time; a stored "-98" is looked up as "99" instead.
                    String frontPage = StateHolder.getString(getActivity(), "my_frontpage", "");
                    if ("-98".equals(frontPage))
                        frontPage = "99";
                    if (menuItems.get(i).menuId.equals(frontPage))
                        return i;
                }
                int myDefault = 0;
                // Holds the ids of authorized items in list order; only its size and first entry
                // are used. For example, items [-97, 139, 3, 50] with "3" and "50" authorized give
                // authorizedIds = ["3", "50"] and myDefault = 2, so the method returns 2.
                List authorizedIds = new ArrayList();
                // myDefault ends at the index of the last subscribed "3" and stays 0 when there is
                // no subscribed "3".
                for (int i  = 0; i < menuItems.size(); i++)
                {
                    if (menuItems.get(i).subscribed)
                    {
                        if (menuItems.get(i).menuId.equals("3")) {
                            myDefault = i;
                        }
                        authorizedIds.add(menuItems.get(i).menuId);
                    }
                }
                // With nothing subscribed, the logged-in rules use the same order as the
                // logged-out branch: the first "139", then the first non-special item.
                if (authorizedIds.size() == 0)
                {
                    int i =0;
                    while (i < menuItems.size())
                    {
                        if (menuItems.get(i).menuId.equals("139"))
                            return i;
                        i++;
                    }
                    for (i = 0; i < menuItems.size(); i++)
                    {
                        if (!menuItems.get(i).menuId.equals("-99") && !menuItems.get(i).menuId.equals("-97"))
                            return i;
                    }
                }
                else if (authorizedIds.size() == 1)
                {
                    // With exactly one subscribed item, the first item carrying that id is
                    // returned.
                    for (int i = 0; i < menuItems.size(); i++)
                    {
                        if (menuItems.get(i).menuId.equals(authorizedIds.get(0)))
                            return i;
                    }
                }
                else
                {
                    // A myDefault of 0 means either no subscribed "3" or a subscribed "3" at index
                    // 0. Both cases take the first subscribed item, which in the second case is
                    // index 0 anyway. With "50" and "60" subscribed and no "3", the index of "50"
                    // is returned.
                    if (myDefault != 0)
                        return myDefault;
                    else
                    {
                        for (int i = 0; i < menuItems.size(); i++)
                        {
                            if (menuItems.get(i).subscribed)
                                return i;
                        }
                    }
                }
            }
            else
            {
                // For a logged-out user, subscriptions are ignored: the first "139" wins, else the
                // first item that is neither "-99" nor "-97".
                for (int i = 0; i < menuItems.size(); i++)
                {
                    if (menuItems.get(i).menuId.equals("139"))
                        return i;
                }
                for (int i = 0; i < menuItems.size(); i++)
                {
                    if (menuItems.get(i).menuId.equals("-99") || menuItems.get(i).menuId.equals("-97"))
                        continue;
                    return i;
                }
            }

        }

        // Reached when no rule matched, for example with an empty list or one holding only "-99"
        // and "-97" items.
        return 0;

    }

    /**
     * Matches a display name against menuItems and returns the id of the first match. A name found
     * nowhere gives "-98" for the one fixed name in the switch and "" otherwise; getFrontPageIndex
     * reads a stored "-98" as "99". Both menuItems and menuName must be non-null.
     */
    public static String getMenuIdByName(String menuName) {
        for (Object entry : menuItems) {
            RemindItem menuItem = (RemindItem) entry;
            if (menuName.equals(menuItem.name)) {
                return menuItem.menuId;
            }
        }
        switch (menuName) {
            case "開機看頻道": {
                return "-98";
            }
            default: {
                return "";
            }
        }
    }
    
    /**
     * Maps account-type codes "1", "3", "4", "5" and "6" to display labels; any other code gives
     * "". A null type makes the string switch throw a NullPointerException, which is printed, and
     * the method also returns "".
     */
    public static String getAccountTypeName(String type) {
        String ret = "";
        try {
            switch (type) {
                case "1": {
                    ret = "範例公司會員";
                    break;
                }
                case "3": {
                    ret = "HN帳號";
                    break;
                }
                case "4": {
                    ret = "手機門號";
                    break;
                }
                case "5": {
                    ret = "MOD帳號";
                    break;
                }
                case "6": {
                    ret = "Google帳號";
                    break;
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    private final void onMenuLeave(Object menu) {
    }

    private final void onMenuEnter(Object menu) {
    }

    /**
     * Builds and shows the login reminder over a VOD player activity. Every size, heights
     * included, is the screen width times a Dimens ratio, so the popup keeps its proportions
     * across screen widths but not across aspect ratios.
     */
    public static void showRemindLoginPopup(final PlayerActivityVod playerActivityVod) {
        final RelativeLayout popupRoot = (RelativeLayout) playerActivityVod.getLayoutInflater().inflate(R.layout.remind_login, null);
        final RelativeLayout container = (RelativeLayout)popupRoot.findViewById(R.id.remindLoginRelative);
        final FrameLayout.LayoutParams containerParams = (FrameLayout.LayoutParams)container.getLayoutParams();
        containerParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindLoginWidthRatio);
        containerParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindLoginHeightRatio);
        container.setLayoutParams(containerParams);
        final TextView hintView = (TextView)popupRoot.findViewById(R.id.remindHint);
        final RelativeLayout.LayoutParams hintParams = (RelativeLayout.LayoutParams)hintView.getLayoutParams();
        hintParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindHintLeftMarginRatio);
        hintParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindHintTopMarginRatio);
        hintView.setLayoutParams(hintParams);
        // setTextSize takes scaled units, so the pixel size is divided by density. With width
        // 1920, ratio 0.02 and density 2, 38.4 px becomes 19.2, which renders as 38.4 px at the
        // default font scale.
        hintView.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.remindHintTextSizeRatio / Dimens.displayMetrics.density);
        final TextView cancelButton = (TextView)popupRoot.findViewById(R.id.remindCancel);
        final RelativeLayout.LayoutParams cancelParams = (RelativeLayout.LayoutParams)cancelButton.getLayoutParams();
        cancelParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindCancelWidthRatio);
        cancelParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindCancelHeightRatio);
        cancelParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindCancelLeftMarginRatio);
        cancelParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindCancelTopMarginRatio);
        cancelButton.setLayoutParams(cancelParams);
        cancelButton.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.remindCancelTextSizeRatio / Dimens.displayMetrics.density);
        final TextView confirmButton = (TextView)popupRoot.findViewById(R.id.remindConfirm);
        final RelativeLayout.LayoutParams confirmParams = (RelativeLayout.LayoutParams)confirmButton.getLayoutParams();
        confirmParams.width = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindConfirmWidthRatio);
        confirmParams.height = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindConfirmHeightRatio);
        confirmParams.leftMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindConfirmLeftMarginRatio);
        confirmParams.topMargin = (int)(Dimens.displayMetrics.widthPixels * Dimens.remindConfirmTopMarginRatio);
        confirmButton.setLayoutParams(confirmParams);
        confirmButton.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.remindConfirmTextSizeRatio / Dimens.displayMetrics.density);
        // The window has the same size as the container and is focusable, so it receives the
        // remote's key events while it is shown.
        final PopupWindow popupWindow = new PopupWindow(popupRoot, (int)(Dimens.remindLoginWidthRatio * Dimens.displayMetrics.widthPixels), (int)(Dimens.displayMetrics.widthPixels * Dimens.remindLoginHeightRatio), true);
        // Both buttons use one listener class and are both handed the window; the last argument, 0
        // for cancel and 1 for confirm, tells them apart.
        cancelButton.setOnClickListener(new RemindLoginClickListener(playerActivityVod, popupWindow, 0));
        confirmButton.setOnClickListener(new RemindLoginClickListener(playerActivityVod, popupWindow, 1));
        // Focus starts on confirm.
        confirmButton.requestFocus();
        // Dismissal by any path, a button or back, goes through this listener together with the
        // activity.
        popupWindow.setOnDismissListener(new RemindLoginDismissListener(playerActivityVod, 0));
        try {
            // A failure to show the popup is swallowed.
            popupWindow.showAtLocation((View)playerActivityVod.findViewById(R.id.root), Gravity.CENTER, 0, 0);
        }
        catch (Exception ex) {
            final HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * A null or empty list skips the id loop but is still stored and passed to a new adapter,
     * replacing whatever the menu showed.
     */
    public static void setMenuItems(ArrayList menuItems) {
        try {
            if (menuItems != null && menuItems.size() > 0) {
                // Each entry gets a fixed view id so focus can be routed to it
                for (int i = 0; i < menuItems.size(); i++) {
                    ((RemindItem)menuItems.get(i)).id = 30990 + i;
                }
            }
            // The list itself is stored, not a copy, so ids match positions only until the list
            // next changes; refreshUserProfile calls back here after each insert or removal to
            // renumber them.
            LeftMenuController.menuItems = menuItems;
            LifecycleActivity activity = getActivity();
            // A new adapter and a new layout manager are made on each call, so the RecyclerView is
            // fully rebound rather than updated.
            LeftMenuAdapter adapter = new LeftMenuAdapter(activity);
            adapter.submitList(LeftMenuController.menuItems);
            // A throwaway controller is built only to find the RecyclerView in the current
            // activity; if that lookup failed, the null cast throws and the catch below prints it.
            RecyclerView menuList = (RecyclerView) new LeftMenuController().menuRecycler;
            getActivity();
            menuList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            menuList.setAdapter(adapter);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Types 4 and 5 set menuVisible; any other type, such as the 0 from updateLoginState,
     * re-applies the current flag. placeView is VISIBLE only for loginState 3 with menuVisible
     * true, so loginState 2 hides it whatever the type.
     */
    public static void updatePlaceVisibility(int type) {
        try {
            if (type == 4) {
                menuVisible = true;
            }
            else if (type == 5) {
                menuVisible = false;
            }
            if (loginState == 3 && menuVisible) {
                ((LinearLayout) new LeftMenuController().placeView).setVisibility(View.VISIBLE);
                return;
            }
            ((LinearLayout) new LeftMenuController().placeView).setVisibility(View.INVISIBLE);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Applies login state 2 or 3 to the left menu layout and records it in the static field of the
     * same name, which the parameter shadows. Any other value still makes the layout visible and
     * re-runs updatePlaceVisibility, but changes none of the parts.
     */
    public static void updateLoginState(final int loginState) {
        try {
            if (getActivity() != null) {
                View view = getActivity().findViewById(R.id.leftMenuLayout);
                View loginInfo = (LinearLayout) view.findViewById(R.id.leftMenuLoginInfo);
                TextView membership = view.findViewById(R.id.leftMenuMembership);
                View bottomShrink = view.findViewById(R.id.leftMenuBottomShrink);
                View bottomExpand = view.findViewById(R.id.leftMenuBottomExpand);
                View signIn = view.findViewById(R.id.leftMenuSignIn);
                View changeAccount = view.findViewById(R.id.leftMenuChangeAccount);
                View hamiLogo = view.findViewById(R.id.leftMenuLogo);
                View userProfile = view.findViewById(R.id.leftMenuUserProfile);
                ImageView userProfileIcon = view.findViewById(R.id.leftMenuUserProfileIcon);
                RecyclerView menuList = view.findViewById(R.id.leftMenuMenu);

                view.setVisibility(View.VISIBLE);

                // State 2 shows the expanded bottom. Its content then depends on
                // HamiApi.isLoggedIn: profile and change-account for a logged-in user, sign-in and
                // logo otherwise.
                if (loginState == 2) {
                    LeftMenuController.loginState = 2;
                    bottomShrink.setVisibility(View.GONE);
                    bottomExpand.setVisibility(View.VISIBLE);
                    if (HamiApi.isLoggedIn(getActivity())) {
                        loginInfo.setVisibility(View.VISIBLE);
                        signIn.setVisibility(View.GONE);
                        changeAccount.setVisibility(View.VISIBLE);
                        hamiLogo.setVisibility(View.GONE);
                        userProfileIcon.setVisibility(View.VISIBLE);

                        // An empty or missing profile name keeps whatever text the membership view
                        // already had.
                        String userProfileName = Prefs.getString(getActivity(), "userProfileName");
                        if (userProfileName != null && !userProfileName.isEmpty()) {
                            membership.setText(userProfileName);
                        }
                        // ApiRequests turns the icon id into a URL and Glide loads it, showing
                        // empty_icon until the image arrives.
                        String iconImageId = Prefs.getString(getActivity(), "userProfileIconImageId");
                        if (iconImageId != null && !iconImageId.isEmpty()) {
                            getActivity();
                            String url = ApiRequests.getImageUrl(iconImageId);
                            ((com.bumptech.glide.Glide.with(getActivity()).load(url)).placeholder(R.drawable.empty_icon)).into(userProfileIcon);
                        }
                        // Only the logged-in case makes the profile focusable and gives it click
                        // and key listeners. The other branches turn focus off but leave any
                        // listeners set earlier.
                        userProfile.setFocusable(true);
                        userProfile.setOnClickListener(new UserProfileClickListener(0));
                        userProfile.setOnKeyListener(new UserProfileKeyListener(0));
                    } else {
                        loginInfo.setVisibility(View.INVISIBLE);
                        signIn.setVisibility(View.VISIBLE);
                        changeAccount.setVisibility(View.GONE);
                        hamiLogo.setVisibility(View.VISIBLE);
                        userProfileIcon.setVisibility(View.GONE);
                        userProfile.setFocusable(false);
                    }
                } else if (loginState == 3) {
                    // State 3 shows the shrunk bottom and hides login info whatever the login;
                    // sign-in and change-account keep their last visibility.
                    LeftMenuController.loginState = 3;
                    loginInfo.setVisibility(View.GONE);
                    bottomShrink.setVisibility(View.VISIBLE);
                    bottomExpand.setVisibility(View.GONE);
                    hamiLogo.setVisibility(View.VISIBLE);
                    userProfileIcon.setVisibility(View.GONE);
                    userProfile.setFocusable(false);
                    HamiVideoPlayer player = HamiApi.player;
                    // The leftMenu_stg_textView label is hidden only here; the state-2 branch does
                    // not show it again.
                    view.findViewById(R.id.leftMenu_stg_textView).setVisibility(View.INVISIBLE);
                }

                // Only item views the RecyclerView currently holds as children are updated; rows
                // bound later are not touched here.
                for (int i = 0; i < menuList.getChildCount(); i++) {
                    View name = menuList.getChildAt(i).findViewById(R.id.nameTextview);
                    if (loginState == 2) {
                        name.setVisibility(View.VISIBLE);
                    } else if (loginState == 3) {
                        name.setVisibility(View.GONE);
                    }
                }
            }
            // Called with type 0, so menuVisible is kept and placeView follows the new loginState;
            // this runs even when getActivity returned null.
            updatePlaceVisibility(0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Refreshes the profile name and icon from Prefs, then makes menuItems match the login. When
     * logged in, it adds the "-97" entry if missing; when logged out, it strips that entry and the
     * "128" and "10000" entries and clears every subscription flag. Each change ends in
     * setMenuItems, which renumbers ids and rebinds the menu.
     */
    public static void refreshUserProfile(LifecycleActivity activity) {
        try {
            final TextView membership = (TextView) activity.findViewById(R.id.leftMenuLayout).findViewById(R.id.leftMenuMembership);

            String userProfileName = Prefs.getString(activity, "userProfileName");
            if (userProfileName != null && !userProfileName.isEmpty()) {
                membership.setText(userProfileName);
            }
            final ImageView userProfileIcon = (ImageView) activity.findViewById(R.id.leftMenuLayout).findViewById(R.id.leftMenuUserProfileIcon);

            String iconImageId = Prefs.getString(activity, "userProfileIconImageId");
            if (iconImageId != null && !iconImageId.isEmpty()) {
                String url = ApiRequests.getImageUrl(iconImageId);
                ((com.bumptech.glide.Glide.with(activity).load(url)).placeholder(R.drawable.empty_icon)).into(userProfileIcon);
            }
            // With menuItems null, the for-each below throws and the catch prints it, so no entry
            // is added.
            if (HamiApi.isLoggedIn(activity)) {
                boolean created = false;
                for (Object entry : menuItems) {
                    if (((RemindItem) entry).menuId.equals("-97")) {
                        created = true;
                        break;
                    }
                }
                // The new entry goes to index 0, shifting every other item down by one;
                // setMenuItems then renumbers, so an item that had id 30990 gets 30991.
                if (!created) {
                    MenuInfo info = new MenuInfo();
                    info.setName("我的專區");
                    info.setMenuId("-97");
                    info.setDisplaySequence("0");
                    menuItems.add(0, new RemindItem(info));
                    setMenuItems(menuItems);
                }
            }
            else if (menuItems != null) {
                // Stepping i back after each removal makes the next pass test the item that moved
                // into the freed slot: [-97, 128, 3] removes index 0 twice and then keeps "3".
                int i = 0;
                while (i < menuItems.size()) {
                    if (menuItems.get(i).menuId.equals("-97")) {
                        menuItems.remove(i);
                        i--;
                    } else if (menuItems.get(i).menuId.equals("128")) {
                        menuItems.remove(i);
                        i--;
                    } else if (menuItems.get(i).menuId.equals("10000")) {
                        menuItems.remove(i);
                        i--;
                    }
                    i++;
                }
                // With every subscribed flag false, isMenuEnabled gives false for any id found in
                // menuItems.
                for (i = 0; i < menuItems.size(); i++) {
                    menuItems.get(i).subscribed = false;
                }
                // Called even when nothing was removed, so the menu is rebound on every logged-out
                // refresh.
                setMenuItems(menuItems);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies a successful profile-edit request to the views given to the ten-argument
     * constructor; which view each field holds depends on the caller. A cast or lookup failure is
     * printed, and the rest of that branch is skipped.
     */
    @Override
    public void onSuccess(final Object result) {
        switch (this.mode) {
            case 5: {
                final UserProfileEditFragment userProfileEditFragment = (UserProfileEditFragment)this.focusListener;
                try {
                    // Mode 5 stores rating 4 with parental rating "6", resets the three radio
                    // Buttons, sets the three rating images and greys nameView and keyListener. It
                    // then shows the ppin text and a toast.
                    userProfileEditFragment.currentRating = 4;
                    userProfileEditFragment.parentalRating = "6";
                    ((Button)this.rootView).setBackgroundResource(R.drawable.radio_btn_default);
                    ((Button)this.signInView).setBackgroundResource(R.drawable.radio_btn_default);
                    ((Button)this.changeAccountView).setBackgroundResource(R.drawable.radio_btn_default);
                    ((ImageView)this.menuRecycler).setBackgroundResource(R.drawable.ratefree_default);
                    ((ImageView)this.placeView).setBackgroundResource(R.drawable.rate6_default);
                    ((ImageView)this.hookView).setBackgroundResource(R.drawable.rate12_default);
                    ((View)this.nameView).setBackgroundColor(Color.parseColor("#6b6b6b"));
                    ((View)this.keyListener).setBackgroundColor(Color.parseColor("#6b6b6b"));
                    userProfileEditFragment.getView().findViewById(R.id.userprofileEdit_ppin_textView).setVisibility(View.VISIBLE);
                    ToastHelper.makeText(0, userProfileEditFragment.getContext(), "設定完成").show();
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
            default: {
                try {
                    // Any other mode turns child mode off ("0") and shows the toast first. It then
                    // sets the switch image off, points changeAccountView's down focus at radio
                    // button 0, restores four views to VISIBLE and hides the one in keyListener.
                    final UserProfileEditFragment userProfileEditFragment = (UserProfileEditFragment)this.focusListener;
                    userProfileEditFragment.childMode = "0";
                    ToastHelper.makeText(0, userProfileEditFragment.getContext(), "設定完成").show();
                    ((ImageView)this.rootView).setImageResource(R.drawable.ic_switch_off);
                    ((View)this.signInView).setBackgroundResource(R.drawable.userprofile_bg);
                    ((View)this.changeAccountView).setNextFocusDownId(R.id.userprofileEdit_radioButton0);
                    ((View)this.menuRecycler).setVisibility(View.VISIBLE);
                    ((View)this.placeView).setVisibility(View.VISIBLE);
                    ((View)this.hookView).setVisibility(View.VISIBLE);
                    ((View)this.nameView).setVisibility(View.VISIBLE);
                    ((View)this.keyListener).setVisibility(View.INVISIBLE);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * The Google Play price cards over the purchase popup (mode 6), shown at once with one card a
     * sales plan of the product: rootView the activity, hookView popup_price_list, signInView a
     * Handler, keyListener FocusKeyListener 1 (OK buys the card's plan), focusListener
     * FocusChangeDispatcher 0 and changeAccountView the PopupWindow. Voucher code "0": a plan to
     * buy, not a licence held ("1").
     */
    public LeftMenuController(LifecycleActivity activity, ProductOrderInfo info) {
        this.mode = 6;
        this.rootView = activity;
        this.hookView = activity.getLayoutInflater().inflate(R.layout.popup_price_list, null);
        this.signInView = new Handler();
        this.keyListener = new FocusKeyListener(this, 1);
        this.focusListener = new FocusChangeDispatcher(this, 0);
        // The popup covers the full display and is focusable, so key events go to its cards while
        // it is open.
        PopupWindow window = new PopupWindow((View) this.hookView, Dimens.displayMetrics.widthPixels, Dimens.displayMetrics.heightPixels, true);
        // DismissListener gets this controller with code 0.
        window.setOnDismissListener(new DismissListener(this, 0));
        this.changeAccountView = window;
        // Gravity 17 is Gravity.CENTER; with a full-screen window, the zero offsets place it over
        // the whole root view.
        window.showAtLocation(AppUtils.getRootViewFor(activity), 17, 0, 0);
        // The popup is shown before any card is added. Cards are appended in plan order with their
        // index as position, so the first plan's card gets the initial focus and the marquee.
        for (int i = 0; i < info.getSalesplanInfo().size(); i++) {
            bindPriceCard(info.getProductInfo(), info.getSalesplanInfo().get(i), "0", null, null, null, i);
        }
    }

    /**
     * Inflates one card_price card, sizes each part from the screen width, fills it from the
     * arguments and appends it to the pricelsit layout inside hookView. There are three possible
     * contents: a product with a sales plan (price, marketing copy, plan names), a product without
     * a plan whose voucherCode is "1" (licence start and end), or a null product (the two-line
     * more-offers card). rootView must be the activity and hookView a RelativeLayout.
     */
    public void bindPriceCard(Product product, SalesPlan sp, String voucherCode, String startDate, String endDate, String shortDesc, int position) {

        LifecycleActivity activity = (LifecycleActivity) rootView;
        // If pricelsit is missing, the method returns without building anything.
        final LinearLayout pricelist = (LinearLayout) ((RelativeLayout) hookView).findViewById(R.id.pricelsit);

        // These stay "" unless a plan fills them, and the PriceTag built below carries them as
        // they are.
        String s_salesPlanId = "";
        String s_productType = "";
        String s_gookleProductId = "";
        String s_productName = "";
        String s_voucherId = "";

        if (pricelist != null) {

            try {
                LayoutInflater inflater = LayoutInflater.from(activity);
                // addView is the last step in the try, so a card that fails anywhere is logged
                // through HamiActivity.logException and never added.
                View pricecard = inflater.inflate(R.layout.card_price, null);

                RelativeLayout cal = (RelativeLayout)pricecard.findViewById(R.id.card_price_layout);
                RelativeLayout.LayoutParams callayout = (RelativeLayout.LayoutParams)cal.getLayoutParams();
                callayout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.cardPriceWidthRatio);
                callayout.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.cardPriceHeightRatio);
                callayout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.cardPriceLeftMarginRatio);
                callayout.bottomMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.cardPriceBottomMarginRatio);
                callayout.topMargin = 0;

                RelativeLayout priceInfo = (RelativeLayout) cal.findViewById(R.id.price_layout);
                LinearLayout marketing = (LinearLayout) cal.findViewById(R.id.marketing_short_copy_layout);
                RelativeLayout.LayoutParams marketingLayout = (RelativeLayout.LayoutParams)marketing.getLayoutParams();
                marketingLayout.width =  (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingCopyWidthRatio);
                marketingLayout.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingCopyHeightRatio);
                marketingLayout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingCopyMarginRatio);
                marketingLayout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingCopyMarginRatio);

                ImageView marketingIcon = (ImageView) cal.findViewById(R.id.marketing_short_copy_layout_icon);
                LinearLayout.LayoutParams marketingIconLayout = (LinearLayout.LayoutParams)marketingIcon.getLayoutParams();
                marketingIconLayout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingIconSizeRatio);
                marketingIconLayout.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingIconSizeRatio);
                marketingIconLayout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingIconLeftMarginRatio);

                TextView marketingtv = (TextView) cal.findViewById(R.id.marketing_short_copy_layout_text);
                LinearLayout.LayoutParams marketingtvLayout = (LinearLayout.LayoutParams)marketingtv.getLayoutParams();
                marketingtvLayout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingTextWidthRatio);
                marketingtvLayout.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingTextHeightRatio);
                marketingtvLayout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.marketingTextLeftMarginRatio);
                marketingtv.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.marketingTextSizeRatio / Dimens.displayMetrics.density);

                TextView price_title = (TextView) cal.findViewById(R.id.price_title);
                RelativeLayout.LayoutParams price_titleLayout = (RelativeLayout.LayoutParams)price_title.getLayoutParams();
                price_titleLayout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleTopMarginRatio);
                price_titleLayout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleLeftMarginRatio);
                price_titleLayout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleWidthRatio);
                price_title.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.priceTitleTextSizeRatio / Dimens.displayMetrics.density);

                TextView price_title_marquee = (TextView) cal.findViewById(R.id.price_title_marquee);
                RelativeLayout.LayoutParams price_marqueeLayout = (RelativeLayout.LayoutParams)price_title_marquee.getLayoutParams();
                price_marqueeLayout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleTopMarginRatio);
                price_marqueeLayout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleLeftMarginRatio);
                price_marqueeLayout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleWidthRatio);
                price_title_marquee.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.priceTitleTextSizeRatio / Dimens.displayMetrics.density);
                // The marquee copy carries the same text and position as the title but stays
                // hidden until startMarquee swaps the two for the focused card.
                price_title_marquee.setVisibility(View.INVISIBLE);


                TextView price3 = (TextView) cal.findViewById(R.id.price3);
                RelativeLayout.LayoutParams price3Layout = (RelativeLayout.LayoutParams)price3.getLayoutParams();
                price3Layout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.price3WidthRatio);
                price3Layout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleLeftMarginRatio);
                price3Layout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price3TopMarginRatio);
                price3.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.price3TextSizeRatio / Dimens.displayMetrics.density);

                TextView price4 = (TextView) cal.findViewById(R.id.price4);
                RelativeLayout.LayoutParams price4layout = (RelativeLayout.LayoutParams)price4.getLayoutParams();
                price4layout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price4TopMarginRatio);
                price4layout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTitleLeftMarginRatio);
                price4layout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.price3WidthRatio);
                price4.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.price4TextSizeRatio / Dimens.displayMetrics.density);

                TextView price = (TextView) cal.findViewById(R.id.price);
                RelativeLayout.LayoutParams pricelayout = (RelativeLayout.LayoutParams)price.getLayoutParams();
                pricelayout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceTopMarginRatio);
                price.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.priceTextSizeRatio / Dimens.displayMetrics.density);

                // The gradient runs top to bottom over one line height, and REPEAT restarts it on
                // each further line of the price text.
                LinearGradient linearGradient = new LinearGradient(0, 0, 0, price.getLineHeight(), Color.parseColor("#24CBFF"), Color.parseColor("#8E8EFF"), Shader.TileMode.REPEAT);
                price.getPaint().setShader(linearGradient);

                RelativeLayout priceInfo2 = (RelativeLayout) cal.findViewById(R.id.price_layout2);
                RelativeLayout.LayoutParams pl2 = (RelativeLayout.LayoutParams)priceInfo2.getLayoutParams();
                pl2.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.priceLayout2TopMarginRatio);

                ImageView ichecked = (ImageView) cal.findViewById(R.id.ic_checked);
                RelativeLayout.LayoutParams ckparam = (RelativeLayout.LayoutParams)ichecked.getLayoutParams();
                ckparam.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.checkedIconWidthRatio);
                ckparam.height =  (int) (Dimens.displayMetrics.widthPixels * Dimens.checkedIconHeightRatio);
                ckparam.leftMargin =  (int) (Dimens.displayMetrics.widthPixels * Dimens.checkedIconLeftMarginRatio);

                TextView price7 = (TextView) cal.findViewById(R.id.price7);
                RelativeLayout.LayoutParams price7layout = (RelativeLayout.LayoutParams)price7.getLayoutParams();
                price7layout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price7LeftMarginRatio);
                price7.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.price7TextSizeRatio / Dimens.displayMetrics.density);

                TextView price8 = (TextView) cal.findViewById(R.id.price8);
                RelativeLayout.LayoutParams price8layout = (RelativeLayout.LayoutParams)price8.getLayoutParams();
                price8layout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price8TopMarginRatio);
                price8.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.price8TextSizeRatio / Dimens.displayMetrics.density);

                TextView price9 = (TextView) cal.findViewById(R.id.price9);
                RelativeLayout.LayoutParams price9layout = (RelativeLayout.LayoutParams)price9.getLayoutParams();
                price9layout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price9TopMarginRatio);
                price9.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.price9TextSizeRatio / Dimens.displayMetrics.density);

                RelativeLayout ver = (RelativeLayout) cal.findViewById(R.id.price5);
                RelativeLayout.LayoutParams pricever = (RelativeLayout.LayoutParams)ver.getLayoutParams();
                pricever.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.price5WidthRatio);
                pricever.height =  (int) (Dimens.displayMetrics.widthPixels * Dimens.price5HeightRatio);
                pricever.bottomMargin =  (int) (Dimens.displayMetrics.widthPixels * Dimens.price5BottomMarginRatio);
                pricever.leftMargin =  (int) (Dimens.displayMetrics.widthPixels * Dimens.price5LeftMarginRatio);

                TextView price6 = (TextView) cal.findViewById(R.id.price6);
                RelativeLayout.LayoutParams price6layout = (RelativeLayout.LayoutParams)price6.getLayoutParams();
                price6layout.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.price6WidthRatio);
                price6layout.height = (int) (Dimens.displayMetrics.widthPixels * Dimens.price6HeightRatio);
                price6layout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price6TopMarginRatio);
                price6layout.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.price6LeftMarginRatio);
                price6.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.price6TextSizeRatio / Dimens.displayMetrics.density);

                if (product != null) {

                    price_title.setText(product.getName());
                    price_title_marquee.setText(product.getName());
                    if (sp != null) {

                        priceInfo.setVisibility(View.VISIBLE);
                        priceInfo2.setVisibility(View.INVISIBLE);
                        // Only the last character, the currency unit, is shrunk: a price of 300
                        // gives "300元", and the 0.4 span covers index 3 to 4.
                        String pricenum = sp.getPrice() + "元";
                        SpannableString tag = new SpannableString(pricenum);
                        tag.setSpan(new RelativeSizeSpan(0.4f), pricenum.length() - 1, pricenum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        price.setText(tag);

                        // Only an exactly empty copy hides the marketing row; a null copy still
                        // takes the else branch. The icon check below works the same way.
                        if ("".equals(sp.getMarketingShortCopy())) {
                            marketing.setVisibility(View.INVISIBLE);
                        }
                        else {
                            marketing.setVisibility(View.VISIBLE);
                            marketingtv.setText(sp.getMarketingShortCopy());
                        }

                        if ("".equals(sp.getMarketingShortCopyIcon())) {
                            marketingIcon.setVisibility(View.INVISIBLE);
                        }
                        else {
                            // A failed icon load is swallowed, and the card is still added.
                            try {
                                String url = ApiRequests.getImageUrl(sp.getMarketingShortCopyIcon());
                                ((com.bumptech.glide.Glide.with(activity).load(url)).centerCrop()).into(marketingIcon);
                            }
                            catch (Exception ex) {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        }

                        String s = sp.getSalesplanName();

                        // The plan name splits on the escaped break: "A&lt;br /&gt;B" puts "A" in
                        // price3 and "B" in price4. A name with three or more parts leaves both
                        // lines as inflated.
                        String[] sub = s.split("&lt;br /&gt;");

                        if (sub.length == 1) {

                            price3.setText(sub[0]);

                        } else if (sub.length == 2) {
                            price3.setText(sub[0]);
                            price4.setText(sub[1]);
                        }
                        s = sp.getSalesShortDesc();
                        // Each escaped break starts a new bullet line, e.g. "A&lt;br /&gt;B"
                        // becomes " · A\n · B".
                        price6.setText((" · " + s).replace("&lt;br /&gt;", "\n · "));

                        s_salesPlanId = sp.getSalesplanId();

                        // The voucher id comes from the first sub-plan only and stays "" when
                        // there is none.
                        if (sp.getSubSalesplanInfo().size() > 0)
                            s_voucherId = ((SubscriptionPlan) sp.getSubSalesplanInfo().get(0)).getSubSalesPlanId();

                        // The sales type picks the Google Play product type and id. "ByPrice" uses
                        // the plan's sku as an "inapp" product, "MonthByPrice" uses the product's
                        // Google id as a "subs" product, and any other type leaves both "".
                        if (sp.getSalesType().equals("ByPrice")) {
                            s_productType = "inapp";
                            s_gookleProductId = sp.getSku();
                        }
                        else if (sp.getSalesType().equals("MonthByPrice")) {
                            s_productType = "subs";
                            s_gookleProductId = product.getGoogleProductId();
                        }

                    }
                    else {

                        // Without a plan, only voucherCode "1" fills the card, with the licence
                        // period; any other code leaves the info areas as inflated and sets only
                        // the title.
                        if (voucherCode != null && voucherCode.equals("1")) {

                            priceInfo.setVisibility(View.INVISIBLE);
                            priceInfo2.setVisibility(View.VISIBLE);

                            long s = 0;
                            long e = 0;
                            try {
                                 // Dates arrive in seconds and are turned into milliseconds, so
                                 // "60" becomes 60000. Both parses share one try: if startDate
                                 // fails, endDate is not parsed, and a value that was never parsed
                                 // stays 0 and is shown as the epoch.
                                 s = Long.parseLong(startDate) * 1000;
                                 e = Long.parseLong(endDate) * 1000;
                            }
                            catch (Exception ex) {

                            }

                            price8.setText(DateFormat.format("授權開始  yyyy  MM/dd  HH:mm", s).toString());
                            price9.setText(DateFormat.format("授權結束  yyyy  MM/dd  HH:mm", e).toString());

                            // shortDesc must be non-null here, or the card fails and is not added.
                            price6.setText(" · " + shortDesc.replace("&lt;br /&gt;", "\n · "));
                        }

                    }

                    // Built for every product card, priced or licence, from whatever the branches
                    // above set; for a licence card, the plan, voucher and Google ids and the
                    // product type are all "".
                    PriceTag tag = new PriceTag(s_salesPlanId, s_voucherId, product.getAllCategory(), s_gookleProductId, product.getName(), voucherCode, position, s_productType);

                    HamiVideoPlayer player = HamiApi.player;
                    cal.setTag(tag);
                }
                else {
                    // A null product gives the more-offers card: a larger two-line title, every
                    // info area hidden, and a tag with empty ids and a null category and voucher
                    // code.
                    RelativeLayout.LayoutParams titleLayout = (RelativeLayout.LayoutParams) price_title.getLayoutParams();
                    titleLayout.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.moreTitleTopMarginRatio);
                    price_title.setSingleLine(false);
                    price_title.setLines(2);
                    price_title.setTextSize(Dimens.displayMetrics.widthPixels * Dimens.moreTitleTextSizeRatio / Dimens.displayMetrics.density);

                    price_title.setText("查看更多\n"+"Hami Video 優惠方案");
                    priceInfo.setVisibility(View.INVISIBLE);
                    priceInfo2.setVisibility(View.INVISIBLE);
                    ver.setVisibility(View.INVISIBLE);
                    cal.setTag(new PriceTag(s_salesPlanId, s_voucherId, null, s_gookleProductId, s_productName, null, position, s_productType));
                }


                // The card at position 0 starts focused, with the focus background and a running
                // marquee; the other cards get the plain background.
                if (position ==0) {
                    cal.setBackgroundResource(R.drawable.card_price_focus);
                    pricecard.requestFocus();
                    startMarquee(pricecard);

                }
                else {
                    cal.setBackgroundResource(R.drawable.card_price);
                }

                // All cards share the two listener instances made in the constructor; each card's
                // own data lies only in its PriceTag.
                cal.setOnKeyListener((FocusKeyListener)this.keyListener);
                cal.setOnFocusChangeListener((FocusChangeDispatcher)this.focusListener);

                pricelist.addView(pricecard);

            } catch (Exception ex) {
                HamiActivity.logException(ex);
            }
        }
    }


    /**
     * Failures are ignored in every mode, and no view changes.
     */
    @Override
    public void onError(final Object error) {
    }

    /**
     * Stores the caller's views under the field names as they stand. onSuccess casts them to
     * Button, ImageView or View according to mode, so the argument order has to match the branch
     * that will run.
     */
    public LeftMenuController(final UserProfileEditFragment focusListener, final View rootView, final View signInView, final View changeAccountView, final View menuRecycler, final View placeView, final View hookView, final View nameView, final View keyListener, final int mode) {
        this.mode = mode;
        this.rootView = rootView;
        this.signInView = signInView;
        this.changeAccountView = changeAccountView;
        this.menuRecycler = menuRecycler;
        this.placeView = placeView;
        this.hookView = hookView;
        this.nameView = nameView;
        this.keyListener = keyListener;
        this.focusListener = focusListener;
    }

    /**
     * Calls showSearchTabs first because it may create the ChannelCardHolder in changeAccountView,
     * which SearchFilterController receives. rootView must be a SearchActivity, nameView the
     * layout that holds the progress view, and signInView a Handler.
     */
    public void loadVodFilter(final int categoryIndex) {
        final SearchActivity rootView = (SearchActivity)this.rootView;
        this.showSearchTabs(1);
        this.focusListener = new SearchFilterController(rootView, (ChannelCardHolder)this.changeAccountView);
        // Result code 5 is used by both this listener and the MemberTaskCallback below.
        final MultiListener multiListener = new MultiListener(this, 5);
        if (rootView != null) {
            // In menu mode the filter request asks for subType "1"; otherwise the parameter is
            // sent empty.
            String subType = HamiActivity.isMenuMode ? "1" : "";
            // RequestHelper.bind combines this network check with the request below.
            Flowable<Boolean> chain = HttpRequests.networkAvailability(rootView);
            int apiState = ApiRequests.DEFAULT_VALUE;
            LinkedHashMap params = new LinkedHashMap<>();
            params.put("appVersion", AppInfo.getVersionName(rootView));
            params.put("deviceType", "4");
            params.put("type", "2");
            if (!TextUtils.isEmpty("")) {
                params.put("menuId", "");
            }
            params.put("subType", subType);
            // The filter-info request is built from the ordered parameters and observed on the
            // main thread, so its callback runs where views can be touched.
            Flowable request = HttpRequests.get(rootView,
                    ApiRequests.buildUrl("https://api.vod-service.example/VodApi/getVodFilterInfo.php", params), "").observeOn(AndroidSchedulers.mainThread());
            ResponseBuffer buffer = new ResponseBuffer();
            // The response is mapped through a ResponseBuffer before it reaches
            // MemberTaskCallback.
            Flowable sink = request.map(buffer);
            RequestHelper.bind(rootView, sink, chain).subscribe(new MemberTaskCallback(rootView, multiListener, rootView, 5));
        }
        // The filter search uses a category path chosen by menu mode and the
        // SearchFilterController made above as its receiver. After it, the progress view in
        // nameView is hidden, and SearchFocusTask is posted 100 ms later with categoryIndex, so it
        // runs after this method returns.
        HamiApi.searchVodFilter((SearchActivity)this.rootView, HamiActivity.isMenuMode ? "/\u65b0\u7248UX/\u5f71\u5287/\u5152\u7ae5" : "/\u65b0\u7248UX/\u5f71\u5287/\u96fb\u5f712", "", "", "", "0", 0, 23, (SearchFilterController)this.focusListener);
        ((RelativeLayout)this.nameView).findViewById(R.id.progressRelative3).setVisibility(View.INVISIBLE);
        ((Handler)this.signInView).postDelayed(new SearchFocusTask(this, categoryIndex), 100L);
    }

    /**
     * Pauses any playing video, shows the tabs with tab 0 selected, and makes a new SearchPanel
     * over the tab adapter that showSearchTabs created; the panel replaces keyListener. Any
     * exception is dropped without a trace.
     */
    public void startSearch(final String... array) {
        final SearchActivity activity = (SearchActivity)this.rootView;
        try {
            final HamiVideoPlayer player = HamiApi.player;
            if (player != null) {
                player.pause();
            }
            this.showSearchTabs(0);
            SearchPanel panel = new SearchPanel(activity, (ChannelCardHolder)this.changeAccountView, array);
            this.keyListener = panel;
            // The autocomplete and keyword lists load into the same panel, which keyListener still
            // holds when the second call casts it.
            HamiApi.loadAutoComplete(activity, panel, array);
            HamiApi.loadSearchKeywords(activity, (SearchPanel)this.keyListener);
            final SearchPanel currentPanel = (SearchPanel)this.keyListener;
            // Posted with 0 delay on the panel's own handler, so DelayedTask2 runs after the
            // current message finishes rather than inside this call.
            currentPanel.handler.postDelayed(new DelayedTask2(currentPanel, 0, array, 7), 0L);
        }
        catch (Exception ex) {}
    }

    /**
     * Fills the two Google Play text views in hookView; nothing happens if either view is missing
     * or s or list is null.
     */
    public void setPlanDescription(final String s, final List list) {
        final TextView textView = (TextView)((RelativeLayout)this.hookView).findViewById(R.id.google_play2);
        final TextView textView2 = (TextView)((RelativeLayout)this.hookView).findViewById(R.id.google_play3);
        if (textView != null && textView2 != null && s != null && list != null) {
            textView.setText(s);
            final StringBuilder sb = new StringBuilder();
            for (int i = 0; i < list.size(); ++i) {
                // Each entry becomes a bullet entity, its text and two HTML breaks: ["A", "B"]
                // gives "&#8226; A<br><br>&#8226; B<br><br>", which Html.fromHtml turns into
                // bullets separated by blank lines. Entries go into the HTML as they are, so any
                // markup in them is parsed too.
                sb.append("&#8226; ");
                sb.append((String) list.get(i));
                sb.append("<br><br>");
            }
            final Spannable spannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(sb.toString(), null, null));
            // LeadingMarginSpan.Standard(0, 20) indents the wrapped lines of each paragraph by 20
            // px while first lines start at the edge; 18 is SPAN_INCLUSIVE_INCLUSIVE.
            spannable.setSpan(new LeadingMarginSpan.Standard(0, 20), 0, spannable.length(), 18);
            textView2.setText(spannable);
        }
    }

    /**
     * The text "單次付費" alone gets #FFE194; every other text gets #50E3C2. text must be non-null.
     * showIcon switches hookView between VISIBLE and INVISIBLE.
     */
    public void setMembershipStatus(final String text, final boolean showIcon) {
        final TextView textView = (TextView)this.nameView;
        textView.setText(text);
        int defaultColor;
        if (text.equals("單次付費")) {
            defaultColor = Color.parseColor("#FFE194");
        }
        else {
            defaultColor = Color.parseColor("#50E3C2");
        }
        textView.setTextColor(defaultColor);
        // leftMenuChildmode is shown only in menu mode and removed from the layout otherwise.
        if (HamiActivity.isMenuMode) {
            getActivity().findViewById(R.id.leftMenuLayout).findViewById(R.id.leftMenuChildmode).setVisibility(View.VISIBLE);
        }
        else {
            getActivity().findViewById(R.id.leftMenuLayout).findViewById(R.id.leftMenuChildmode).setVisibility(View.GONE);
        }
        final ImageView imageView = (ImageView)this.hookView;
        if (showIcon) {
            imageView.setVisibility(View.VISIBLE);
        }
        else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Swaps the card's static title for the marquee copy, which starts without horizontal
     * scrolling and with an end ellipsis. It then posts SwitchRunnable to signInView's Handler 100
     * ms later, so signInView must be a Handler, as it is in mode 6.
     */
    public void startMarquee(final View view) {
        view.findViewById(R.id.price_title).setVisibility(View.INVISIBLE);
        final TextView textView = (TextView)view.findViewById(R.id.price_title_marquee);
        textView.setVisibility(View.VISIBLE);
        textView.setHorizontallyScrolling(false);
        textView.setSelected(false);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        ((Handler)this.signInView).postDelayed(new SwitchRunnable(textView, 5), 100L);
    }

    /**
     * The two tabs, with ids 55000 and 55001, are built only when menuRecycler is not VISIBLE.
     * Once it is shown, later calls only change the Z order, and selectedTab no longer changes the
     * selected tab.
     */
    public void showSearchTabs(final int selectedTab) {
        final View filterLayout = (RelativeLayout)this.nameView;
        final View searchLayout = (RelativeLayout)this.hookView;
        final RecyclerView menuRecycler = (RecyclerView)this.menuRecycler;
        if (menuRecycler.getVisibility() != View.VISIBLE) {
            // From here on, placeView holds the tab list.
            this.placeView = new ArrayList<>();
            final String[] array = { "\u641c\u5c0b", "\u7be9\u9078" };
            for (int i = 0; i < 2; ++i) {
                ((ArrayList) this.placeView).add(new FilterBean(55000 + i, i, array[i], ""));
            }
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)menuRecycler.getLayoutParams();
            final DisplayMetrics metrics = Dimens.displayMetrics;
            // Without metrics, the strip keeps its inflated size.
            if (metrics != null) {
                int widthPixels = metrics.widthPixels;
                // The strip width is two tab widths, one gap and two outer margins, times the
                // screen width. Ratios of 0.1, 0.02 and 0.01 on 1920 px give (0.2 + 0.02 + 0.02) ×
                // 1920 = 460.8, cast down to 460.
                layoutParams.width = (int)((Dimens.searchTabWidthRatio * 2.0f + (Dimens.searchTabSpacingRatio * 1.0f + Dimens.searchTabMarginRatio * 2.0f)) * widthPixels);
                layoutParams.height = (int)(widthPixels * Dimens.searchTabsHeightRatio);
                layoutParams.leftMargin = (int)(widthPixels * Dimens.searchTabsLeftMarginRatio);
                layoutParams.topMargin = (int)(widthPixels * Dimens.searchTabsTopMarginRatio);
                menuRecycler.setLayoutParams(layoutParams);
            }
            // The adapter is given this controller, and loadVodFilter and startSearch hand it on
            // through changeAccountView.
            final ChannelCardHolder changeAccountView = new ChannelCardHolder((SearchActivity)this.rootView, this);
            this.changeAccountView = changeAccountView;
            // Selected and focused ids start equal, so selectedTab 1 marks 55001 as both.
            changeAccountView.selectedId = changeAccountView.focusedId = 55000 + selectedTab;
            changeAccountView.submitList((ArrayList) this.placeView);
            menuRecycler.setAdapter((ChannelCardHolder)this.changeAccountView);
        }
        menuRecycler.setVisibility(View.VISIBLE);
        // The tab strip stays above both panels. Tab 0 raises the search panel (hookView) to Z 100
        // and tab 1 the filter panel (nameView); any other tab leaves the panels' Z unchanged.
        menuRecycler.setTranslationZ(101.0f);
        if (selectedTab == 0) {
            searchLayout.setTranslationZ(100.0f);
            if (filterLayout != null) {
                filterLayout.setTranslationZ(1.0f);
            }
        }
        else if (selectedTab == 1) {
            filterLayout.setTranslationZ(100.0f);
            if (searchLayout != null) {
                searchLayout.setTranslationZ(1.0f);
            }
        }
    }

    /**
     * Sets only mode; every Object field stays null until a method sets it.
     */
    public LeftMenuController(final int mode) {
        this.mode = mode;
    }

}
