/*
 * On success, copies three pieces of order data from the result into fields of the member screen,
 * then requests order history twice, first with "5" and then with "1". Errors are ignored.
 */
package unnamed;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.google.gson.JsonObject;

public final class AuthorityCallback implements ResultCallback4 {
    public final MemberActivity activity;

    public AuthorityCallback(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object error) {
    }

    @Override
    public final void onSuccess(Object result) {
        MemberActivity activity = this.activity;
        // A cast failure or a null anywhere along the getter chain abandons the update. The three
        // fields are assigned only after all the reads succeed, so the activity is then left
        // unchanged.
        try {
            ServiceEntitlements authority = ((OrderWrapper.Data) result).getStaticData().getData().getAuthorityData();
            JsonObject totalAmount = ((OrderWrapper.Data) result).getStaticData().getData().getTotalAmountData();
            AthStatus authStatus = ((OrderWrapper.Data) result).getStaticData().getOrderitemInfo().getAuthStatusData();
            activity.orderHolder = authority;
            activity.pageState = totalAmount;
            activity.memberTaskHolder = authStatus;
            HamiApi.queryOrderHistory(activity, "5");
            HamiApi.queryOrderHistory(activity, "1");
        } catch (Exception e) {
        }
    }
}
