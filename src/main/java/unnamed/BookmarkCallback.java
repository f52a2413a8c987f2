/*
 * Handles three kinds of API response, with the constructor choosing the mode: mode 0 gets the
 * user's bookmarks, mode 1 gets a list that decides how a title opens, and mode 2 gets a user
 * profile. In mode 0 the matching bookmark's time goes onto the home page controller's vodInfo and
 * detail area before the VOD player may start. Mode 1 picks playVodInfo, playVodIfAvailable or
 * loadVodDetail, and mode 2 sets the device user profile. onError lets the superclass act first,
 * sends "-003" codes to a session check with a BookmarkErrorCallback, and shows dialogs or other
 * fallbacks for each mode. context and target are typed Object and cast back for each mode, so
 * every handler relies on the matching constructor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.Iterator;
import java.util.List;

public final class BookmarkCallback extends ApiCallback
{
    // selects which request this callback handles; set by the constructor used
    public final int mode;
    /**
     * In modes 0 and 1, context holds the HomePageController and target holds a BaseActivity; in
     * mode 2 they hold the second Context and a TaskDispatcher.
     */
    public final Object context;
    public final Object target;
    /**
     * In mode 0 this is matched against each bookmark's content id; in mode 1 it is passed on to
     * the play or detail call.
     */
    public final String contentId;
    /**
     * In mode 0, only the value "2" keeps the fetched bookmark list on vodInfo; any other value
     * clears it.
     */
    public final String vodType;
    public final String category;
    public final String fromScreen;
    
    /**
     * Mode 0, and the only constructor that passes "getMyBookmark" and the list to super.
     */
    public BookmarkCallback(final BaseActivity baseActivity, final List list, final String contentId, final HomePageController homePageController, final String vodType, final String category, final BaseActivity activity, final String fromScreen) {
        super(baseActivity, "getMyBookmark", list);
        this.mode = 0;
        this.contentId = contentId;
        this.context = homePageController;
        this.vodType = vodType;
        this.category = category;
        // The last BaseActivity argument, not the first, becomes target: it starts the player and
        // receives the error dialogs, while the first goes only to the superclass constructor.
        this.target = activity;
        this.fromScreen = fromScreen;
    }
    
    public BookmarkCallback(final BaseActivity activity, final HomePageController context, final String contentId, final BaseActivity target, final String vodType, final String category, final String fromScreen) {
        this.mode = 1;
        this.context = context;
        this.contentId = contentId;
        this.target = target;
        this.vodType = vodType;
        this.category = category;
        this.fromScreen = fromScreen;
    }
    
    public BookmarkCallback(final Context context, final Context context2, final TaskDispatcher target, final String contentId, final String vodType, final String category, final String fromScreen) {
        this.mode = 2;
        // The second Context, not the first, is stored; it is later used for the profile call, the
        // session check, the dialog and the toast.
        this.context = context2;
        this.target = target;
        this.contentId = contentId;
        this.vodType = vodType;
        this.category = category;
        this.fromScreen = fromScreen;
    }
    
    @Override
    public final void onSuccess(final Object o) {
        switch (this.mode) {
            case 0: {
                final List list = (List)o;
                final BaseActivity baseActivity = (BaseActivity)this.target;
                final HomePageController homePageController = (HomePageController)this.context;
                final HamiVideoPlayer player = HamiApi.player;
                try {
                    String bookmarkTime;
                    // bookmarkTime is reset to "0" on every pass, so it keeps a time only when the
                    // loop breaks on a match: with A at "30", B at "120" and contentId B, the
                    // result is "120".
                    final String defaultTime = bookmarkTime = "0";
                    final Iterator<Bookmark> iterator = list.iterator();
                    while (true) {
                        final boolean hasNext = iterator.hasNext();
                        bookmarkTime = defaultTime;
                        if (!hasNext) {
                            break;
                        }
                        final Bookmark bookmark = iterator.next();
                        // A bookmark with a null content id throws here; the catch swallows it and
                        // skips every later step, the player launch included.
                        if (bookmark.getContentId().equals(this.contentId)) {
                            bookmarkTime = bookmark.getTime();
                            break;
                        }
                    }
                    // Without vodInfo nothing is stored, but the detail area update and the player
                    // launch below still run.
                    if (homePageController.vodInfo != null) {
                    // A null time is stored as "0", while updateProgress below still gets the
                    // value as found.
                    if (bookmarkTime == null) {
                        homePageController.vodInfo.bookmarkTime = "0";
                    }
                    else {
                        homePageController.vodInfo.bookmarkTime = bookmarkTime;
                    }
                    if ("2".equals(this.vodType)) {
                        homePageController.vodInfo.bookmarkList = list;
                    }
                    else {
                        homePageController.vodInfo.bookmarkList = null;
                    }
                    }
                    final VodInfoArea detailHolder = homePageController.detailHolder;
                    if (detailHolder != null) {
                        detailHolder.updateProgress(bookmarkTime);
                        if (detailHolder.viewHolder.playLayout.isShown()) {
                            detailHolder.viewHolder.requestDefaultFocus();
                        }
                        else {
                            detailHolder.viewHolder.heartLayout.requestFocus();
                        }
                    }
                    // Only a non-null, non-empty category starts the player, with request code 1,
                    // "from" set to "VOD_INFO" and a null "where" extra.
                    if (this.category != null && !this.category.isEmpty()) {
                        final Intent intent = new Intent(baseActivity, PlayerActivityVod.class);
                        intent.putExtra("from", "VOD_INFO");
                        intent.putExtra("where", (String)null);
                        intent.putExtra("vodType", this.vodType);
                        intent.putExtra("category", this.category);
                        baseActivity.startActivityForResult(intent, 1);
                        // A PlayerActivityVod caller finishes after launching the new one, so
                        // players do not stack up.
                        if (baseActivity instanceof PlayerActivityVod) {
                            ((PlayerActivityVod)baseActivity).finish();
                        }
                    }
                }
                catch (Exception ex) {}
                return;
            }
            case 1: {
                final List list = (List)o;
                final HomePageController homePageController = (HomePageController)this.context;
                final HamiVideoPlayer player = HamiApi.player;
                // Without a controller or its vodInfo, the response is dropped with no playback.
                if (homePageController == null) {
                    return;
                }
                try {
                    if (homePageController.vodInfo == null) {
                        return;
                    }
                    // With no authorised product, it falls through to playVodInfo, which looks up
                    // the title's (vodType: its product id) playing record. Otherwise hasResults is
                    // set and contentId (the display type) "1" picks playback over loading details.
                    if (list.size() == 0) {
                        HamiApi.playVodInfo(homePageController, (LifecycleActivity)this.target, this.vodType, this.contentId, this.category);
                        return;
                    }
                    homePageController.vodInfo.hasResults = true;
                    final boolean equals = this.contentId.equals("1");
                    if (equals) {
                        HamiApi.playVodIfAvailable((BaseActivity)this.target, homePageController.vodInfo.vodInfo, this.vodType, homePageController, this.contentId, this.category);
                    }
                    else {
                        HamiApi.loadVodDetail(homePageController, (LifecycleActivity)this.target, this.vodType, this.contentId, this.category);
                    }
                }
                catch (Exception ex2) {}
                return;
            }
            default: {
                final UserProfile2 userProfile = (UserProfile2)o;
                final HamiVideoPlayer player = HamiApi.player;
                try {
                    // Only a profile code of "1" sets the device profile, using an AdapterSpec
                    // built on the stored TaskDispatcher; a null code throws and is swallowed
                    // below.
                    if (userProfile.getCode().equals("1")) {
                        HamiApi.setDeviceUserProfile((Context)this.context, userProfile.getUserProfileId(), new AdapterSpec((TaskDispatcher)this.target, 3));
                    }
                }
                catch (Exception ex3) {}
                return;
            }
        }
    }
    
    @Override
    public final void onError(final Throwable t) {
        switch (this.mode) {
            case 0: {
                final BaseActivity baseActivity = (BaseActivity)this.target;
                // Every mode lets the superclass handle the error first; only a ResponseException
                // with a non-null code gets further handling here.
                super.onError(t);
                final HamiVideoPlayer player = HamiApi.player;
                if (t instanceof ResponseException) {
                    final String code = ((ResponseException)t).code;
                    if (code == null) {
                        return;
                    }
                    // Codes are matched with contains, so any code holding "-003", such as
                    // "A-003", counts; the "-003" check runs first.
                    if (code.contains("-003")) {
                        final BaseActivity baseActivity2 = (BaseActivity)this.target;
                        // The argument order differs from modes 1 and 2; several arguments are
                        // Strings, so a swap would still compile but pass wrong values.
                        HamiApi.checkSessionStatus(baseActivity2, new BookmarkErrorCallback(baseActivity2, this.contentId, this.fromScreen, this.vodType, (HomePageController)this.context, this.category));
                    }
                    else if (code.contains("-007")) {
                        // "-007" and "-010" both show the user profile dialog; in mode 0, other
                        // codes get nothing beyond the superclass.
                        HamiApi.showUserProfileMsgDialog(baseActivity);
                    }
                    else if (code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog(baseActivity);
                    }
                }
                return;
            }
            case 1: {
                final BaseActivity baseActivity = (BaseActivity)this.target;
                super.onError(t);
                final HamiVideoPlayer player = HamiApi.player;
                if (t instanceof ResponseException) {
                    final String code = ((ResponseException)t).code;
                    if (code == null) {
                        return;
                    }
                    if (code.contains("-003")) {
                        final BaseActivity baseActivity2 = (BaseActivity)this.target;
                        HamiApi.checkSessionStatus(baseActivity2, new BookmarkErrorCallback(baseActivity2, this.vodType, this.contentId, (HomePageController)this.context, this.fromScreen, this.category));
                    }
                    else if (code.contains("-007")) {
                        HamiApi.showUserProfileMsgDialog(baseActivity);
                    }
                    else if (code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog(baseActivity);
                    }
                    else {
                        // Any other code falls back to playVodInfo, the same call an empty list
                        // makes in onSuccess; errors that are not a ResponseException do not.
                        HamiApi.playVodInfo((HomePageController)this.context, (LifecycleActivity)baseActivity, this.vodType, this.contentId, this.category);
                    }
                }
                return;
            }
            default: {
                super.onError(t);
                final HamiVideoPlayer player = HamiApi.player;
                if (t instanceof ResponseException) {
                    final ResponseException ex = (ResponseException)t;
                    final String code = ex.code;
                    if (code == null) {
                        return;
                    }
                    if (code.contains("-003")) {
                        HamiApi.checkSessionStatus((Context)this.context, new BookmarkErrorCallback((Context)this.context, this.contentId, this.vodType, this.category, this.fromScreen, (TaskDispatcher)this.target));
                    }
                    else if (code.contains("-010")) {
                        HamiApi.showUserProfileMsgDialog((Context)this.context);
                    }
                    else {
                        // The toast text is the code, a space and the exception message, e.g.
                        // "A-005 timeout"; a null message appears as "null".
                        ToastHelper.makeText(1, (Context)this.context, StringUtils.concatBuilder(code, " ").append(ex.getMessage()).toString()).show();
                    }
                }
                return;
            }
        }
    }
}
