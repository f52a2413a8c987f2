package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * The "apply for a refund" button of AppUtils' refund popup (an order bought within its refund
 * period): refunds are handled by customer service, so the popup closes and a toast names the
 * order and its period and says where to ask.
 */
public final class RefundClickListener implements View.OnClickListener {
    public final MemberActivity activity;
    public final PopupWindow popupWindow;
    public final String title;
    public final String startTime;
    public final String endTime;

    public RefundClickListener(MemberActivity activity, PopupWindow popupWindow, String title, String startTime,
            String endTime) {
        this.activity = activity;
        this.popupWindow = popupWindow;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public void onClick(View view) {
        popupWindow.dismiss();
        ToastHelper.makeText(1, activity, "「" + title + "」(" + startTime + " ~ " + endTime
                + ") 退費申請請洽線上客服").show();
    }
}
