package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityVod;

import java.util.List;

/**
 * The observer of several HamiApi requests; kind picks what the answer is for: 0 a message
 * subscription deleted, 1 a profile deleted, 2 a profile PIN checked, 7 the profile list, 10 the
 * bookmarks of a content, 11 the member's messages (each handed to the callback in target), 3 a
 * renewed session (stored, then the callback in target is told; errors go to the one in extra),
 * 12 the playing record of the VOD on the player's detail page (kept as its resume point).
 */
public final class CompositeObserver extends ApiCallback {
    public final int kind;
    public final Context context;
    public final Object target;
    public final Object extra;

    /**
     * kinds 0, 1, 2 and 7: target is the callback (or, for 1, the dialog), first and second the
     * request's ids.
     */
    public CompositeObserver(Context context, Object target, Context context2, String first, Object second, int kind) {
        this.kind = kind;
        this.context = context2;
        this.target = target;
        this.extra = second;
    }

    /**
     * kind 3: the session of login is renewed; callback hears of success, errorCallback of errors.
     */
    public CompositeObserver(Context context, LoginSession login, Context context2, ResultCallback4 callback,
            ResultCallback4 errorCallback, int kind) {
        this.kind = kind;
        this.context = context2;
        this.target = callback;
        this.extra = errorCallback;
    }

    /**
     * kind 10: the bookmarks of productId/contentId for callback.
     */
    public CompositeObserver(Context context, List exclusiveError, ResultCallback4 callback, Context context2,
            String contentId, String productId) {
        super(context, "getMyBookmark", exclusiveError);
        this.kind = 10;
        this.context = context2;
        this.target = callback;
        this.extra = productId;
    }

    /**
     * kind 11: the messages of messageType for callback (which may be null).
     */
    public CompositeObserver(Context context, String messageType, Object owner, ResultCallback4 callback,
            Context context2) {
        this.kind = 11;
        this.context = context2;
        this.target = callback;
        this.extra = owner;
    }

    /**
     * kind 12: the playing record of vodInfo, shown on the player's detail page.
     */
    public CompositeObserver(LifecycleActivity activity, List exclusiveError, HomePageController homePage,
            LifecycleActivity activity2, String title, VodInfo2 vodInfo) {
        super(activity, "getMyPlayingRecord", exclusiveError);
        this.kind = 12;
        this.context = activity2;
        this.target = vodInfo;
        this.extra = homePage;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1:
                if (target instanceof Dialog) {
                    ((Dialog) target).dismiss();
                } else if (target instanceof ResultCallback4) {
                    ((ResultCallback4) target).onSuccess(result);
                }
                return;
            case 3:
                keepSession(context, (LoginSession) result);
                if (target != null) {
                    ((ResultCallback4) target).onSuccess(result);
                }
                return;
            case 12: {
                List categories = (List) result;
                if (categories == null || categories.isEmpty()) {
                    return;
                }
                List records = ((PlayingRecordCategory) categories.get(0)).getPlayingRecords();
                if (records != null && !records.isEmpty()) {
                    ((VodInfo2) target).playingRecord = (PlayingRecord) records.get(0);
                    if (context instanceof PlayerActivityVod && ((PlayerActivityVod) context).vodController != null) {
                        ((PlayerActivityVod) context).vodController.updatePlayStatus();
                    }
                }
                return;
            }
            default:
                if (target != null) {
                    ((ResultCallback4) target).onSuccess(result);
                }
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        Object listener = kind == 3 ? extra : target;
        if (listener instanceof ResultCallback4) {
            ((ResultCallback4) listener).onError(error);
        }
    }

    /**
     * A renewed session replaces the stored session id and serial number; the rest of the stored
     * login stays.
     */
    public static void keepSession(Context context, LoginSession renewed) {
        LoginSession login = LoginPrefs.getLoginInfo(context);
        if (login == null || renewed == null) {
            return;
        }
        if (!TextUtils.isEmpty(renewed.getSessionId())) {
            login.setSessionId(renewed.getSessionId());
        }
        if (!TextUtils.isEmpty(renewed.getSerialNo())) {
            login.setSerialNo(renewed.getSerialNo());
        }
        LoginPrefs.saveLoginInfo(context, login);
    }
}
