package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * The member page's record actions. kind 0 (deletePlayingRecord; first = the title, second = the
 * product id): the record is gone, a toast says so and the history reloads. kind 1
 * (unsubscribeProduct; first = the product id, second = the order number): the unsubscribe toast
 * shows and the monthly orders reload. A refusal toasts the server's message.
 */
public final class MemberRecordObserver extends ApiCallback {
    public final MemberActivity activity;
    public final String first;
    public final String second;
    public final int kind;

    public MemberRecordObserver(Context context, MemberActivity activity, String first, String second, int kind) {
        super(context, kind == 0 ? "deleteMyPlayingRecord" : "unsubscribe", null);
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 0) {
            ToastHelper.makeText(0, activity, "已刪除" + (first == null || first.isEmpty() ? "" : "「" + first + "」")).show();
            HamiApi.loadCategoryVods(activity, "", "", new MemberListCallback(activity, 1));
        } else {
            if (activity.monthlyOrderAdapter != null) {
                activity.monthlyOrderAdapter.showUnsubscribeSucceedToast();
            }
            HamiApi.queryOrderHistory(activity, "5");
        }
    }

    @Override
    public void onError(Throwable error) {
        super.onError(error);
        String message = error.getMessage();
        ToastHelper.makeText(0, activity, message == null || message.isEmpty() ? "操作失敗" : message).show();
    }
}
