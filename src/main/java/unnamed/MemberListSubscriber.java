/*
 * Feeds history results to a MemberActivity through onNext, and on refresh posts work to the
 * dialog's RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import java.util.List;

public final class MemberListSubscriber implements ResultCallback4, Refreshable {

    public final MemberActivity activity;

    public MemberListSubscriber(MemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Object resp) {
    }

    @Override
    public void onNext(Object resp) {
        try {
            List history = (List) resp;
            activity.updateRecords(history);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void refresh() {
        final Runnable reloadHistory;
        RecyclerView v = (RecyclerView) this.activity.dialogHelper.recyclerView;
        reloadHistory = new SwitchRunnable2(this, 29);
        // Posting runs the SwitchRunnable2 of mode 29 later on the view's UI thread, not inside
        // this call.
        v.post(reloadHistory);
    }
}
