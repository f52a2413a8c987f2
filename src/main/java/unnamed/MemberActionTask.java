package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * Deletes a favourite of the member page (HamiApi.updateMemberRecord, run on its own thread:
 * deleteMyFavorite is a blocking call). On the UI thread afterwards, a success toasts the title and
 * reloads the favourites; a refusal toasts the server's message.
 */
public final class MemberActionTask implements Runnable {
    public final int mode;
    public final LifecycleActivity target;
    public final String userId;
    public final String profileId;
    public final String productId;
    public final String title;
    public final Object extra;

    public MemberActionTask(LifecycleActivity target, String userId, String profileId, String productId, String title,
            Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.userId = userId;
        this.profileId = profileId;
        this.productId = productId;
        this.title = title;
        this.extra = extra;
    }

    @Override
    public final void run() {
        final MemberActivity activity = (MemberActivity) this.target;
        OttResponse response;
        try {
            response = ApiRequests.deleteMyFavorite(activity, userId, profileId, productId);
        } catch (Exception e) {
            response = null;
        }
        final OttResponse answer = response;
        activity.runOnUiThread(() -> {
            if (answer != null && "1".equals(answer.getCode())) {
                ToastHelper.makeText(0, activity, "已刪除" + (title == null || title.isEmpty() ? "" : "「" + title + "」")).show();
                HamiApi.loadProfileRecords(activity, new MemberListCallback(activity, 0));
            } else {
                String message = answer == null ? null : answer.getMessage();
                ToastHelper.makeText(0, activity, message == null || message.isEmpty() ? "刪除失敗" : message).show();
            }
        });
    }
}
