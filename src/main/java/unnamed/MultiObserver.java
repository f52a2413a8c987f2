package unnamed;

import android.content.Context;
import android.view.View;

import com.galvonex.chttl.Prefs;
import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The observer of several HamiApi requests; kind picks what the answer is for: 0 a profile
 * update, 6 the sales plans of a product, 9 the titles of a category (each handed to the callback
 * in target), 1 a renewed session (stored, then the callback is told), 4 and 5 a card row (the
 * member's playing records; the watched single movies, by PlayingRecordCallback), 7 the
 * auto-complete keywords (kept for a day and given to the search panel), 8 a studio device bound
 * (the play request is sent again), 10 an order verified (the authorised products are loaded
 * again).
 */
public final class MultiObserver extends ApiCallback {
    public final int kind;
    public final Context context;
    public final Object target;
    public final Object extra;

    /**
     * kinds 0, 6, 7 and 8: target is the callback, the search panel or the play request.
     */
    public MultiObserver(Context context, Context context2, Object target, Object extra, int kind) {
        this.kind = kind;
        this.context = context2;
        this.target = target;
        this.extra = extra;
    }

    /**
     * kind 1: the session of login is renewed for callback: a ResultCallback4 hears the new session,
     * an ActionListener (the retry of the request that met "-003") runs.
     */
    public MultiObserver(Context context, LoginSession login, Context context2, Object callback) {
        this.kind = 1;
        this.context = context2;
        this.target = callback;
        this.extra = login;
    }

    /**
     * kinds 4 and 5: a row of cards.
     */
    public MultiObserver(Context context, List exclusiveError, CardAdapter3 adapter, Context context2, Object extra,
            int kind) {
        super(context, kind == 4 ? "getMyRecommend" : "getMyPlayingRecord", exclusiveError);
        this.kind = kind;
        this.context = context2;
        this.target = adapter;
        this.extra = extra;
    }

    /**
     * kind 9: the titles of category for the callback in target.
     */
    public MultiObserver(Context context, List exclusiveError, Object target, Context context2, String category) {
        super(context, "getMyRecommend", exclusiveError);
        this.kind = 9;
        this.context = context2;
        this.target = target;
        this.extra = category;
    }

    /**
     * kind 10: the order of productId verified.
     */
    public MultiObserver(LifecycleActivity activity, List exclusiveError, LifecycleActivity activity2, String productId,
            String productType) {
        super(activity, "createBundleOrder", exclusiveError);
        this.kind = 10;
        this.context = activity2;
        this.target = productId;
        this.extra = productType;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 1:
                CompositeObserver.keepSession(context, (LoginSession) result);
                if (target instanceof ResultCallback4) {
                    ((ResultCallback4) target).onSuccess(result);
                } else if (target instanceof ActionListener) {
                    ((ActionListener) target).onAction(result);
                }
                return;
            case 4: {
                // The continue-watching row (type 14): a card for each of the member's playing records
                // (the first category's) with its title's progress, which opens the title (action
                // type "2"); the row shows while it has one.
                CardAdapter3 row = (CardAdapter3) target;
                ArrayList beans = new ArrayList<>();
                try {
                    for (PlayingRecord record : ((PlayingRecordCategory) ((List) result).get(0)).getPlayingRecords()) {
                        ContentBean bean = new ContentBean(record.getProduct(), null, null, (row.index + 2) * 1000 + beans.size(), beans.size());
                        bean.percent = record.getProduct().getPercent();
                        beans.add(bean);
                    }
                    row.setItems(beans);
                    ((View) HamiActivity.instance.pageState.groupLayouts.get(row.index)).setVisibility(beans.isEmpty() ? View.GONE : View.VISIBLE);
                } catch (Exception e) {
                }
                return;
            }
            case 5:
                new PlayingRecordCallback(context, exclusiveError, "", (CardAdapter3) target, context, (String) extra)
                        .onNext(result);
                return;
            case 7: {
                // The keywords are kept with the time in seconds, so they are downloaded again a day later.
                Keywords keywords = (Keywords) result;
                Prefs.set(context, "auto_complete_date", new Gson().toJson(keywords));
                Prefs.set(context, "auto_complete_update_timestamp", String.valueOf(System.currentTimeMillis() / 1000L));
                ((SearchPanel) target).conditions = keywords.getConditions();
                return;
            }
            case 8: {
                AdsController request = (AdsController) target;
                HamiApi.requestPlay((LifecycleActivity) context, request.channelId, request.label, request.mode, request.playInfo);
                return;
            }
            case 10:
                HamiApi.refreshAuthorization(context);
                return;
            default:
                if (target instanceof ResultCallback4) {
                    ((ResultCallback4) target).onSuccess(result);
                }
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (kind == 4 || kind == 5) {
            return;
        }
        if (target instanceof ResultCallback4) {
            ((ResultCallback4) target).onError(error);
        }
    }
}
