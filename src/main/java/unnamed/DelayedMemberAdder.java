/*
 * Adds one used-voucher entry to the MemberActivity's usedVouchers list, taking the product title
 * from the activity's vodOrders when a matching productId is found. If vodOrders is empty when the
 * task runs, it reposts itself on the activity's handler every 100 ms. On the 20th empty run it
 * gives up waiting and adds the entry with an empty product title. After adding, it submits a copy
 * of the list to usedVoucherAdapter. On the path where orders were present it also re-attaches the
 * adapter and refreshes the count shown on the second category tab.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class DelayedMemberAdder implements Runnable {
    public final MemberActivity activity;
    public final String ticketSeq;
    public final String validUntil;
    public final int position;
    public final String productId;
    /**
     * Starts as "" and is replaced only by a matching order's title1Order, so it stays "" when no
     * order matches or the retry limit is reached.
     */
    public String productTitle;
    public final String programName;
    public final int counts;
    public final String watchDeadline;
    public final String compareTime;
    /**
     * Counts runs that found vodOrders empty; it is never reset, so the limit below covers the
     * whole life of this instance.
     */
    public int retryCount;
    public final int section;
    public final String startTime;
    public final List details;
    public final String title;
    public final int type;

    public DelayedMemberAdder(MemberActivity memberActivity, String title, int type, int counts, String ticketSeq, String startTime, String validUntil, List details, String programName, String watchDeadline, String compareTime, String productId, int section, int position) {
        this.retryCount = 0;
        this.productTitle = "";
        this.title = title;
        this.type = type;
        this.counts = counts;
        this.ticketSeq = ticketSeq;
        this.startTime = startTime;
        this.validUntil = validUntil;
        this.details = details;
        this.programName = programName;
        this.watchDeadline = watchDeadline;
        this.compareTime = compareTime;
        this.productId = productId;
        this.section = section;
        this.position = position;
        this.activity = memberActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MemberActivity memberActivity = this.activity;
        // An empty order list means no title can be looked up yet, so the task waits instead of
        // adding an entry without a title straight away.
        if (memberActivity.vodOrders.size() == 0) {
            int retries = this.retryCount + 1;
            this.retryCount = retries;
            // Trace: the first empty run sets retries to 1 and reposts. The 20th sets it to 20 and
            // falls through, so there are 19 reposts, about 1.9 s of waiting.
            if (retries < 20) {
                memberActivity.handler.postDelayed(this, 100L);
                return;
            }
            // The sort key is section * 1000 + position, e.g. section 2, position 5 gives 2005. It
            // keeps entries from different sections apart only while position stays below 1000.
            memberActivity.usedVouchers.add(new MemberTag(this.title, this.type, this.counts, this.ticketSeq, this.startTime, this.validUntil, this.details, this.programName, this.watchDeadline, this.compareTime, this.productId, this.productTitle, (this.section * 1000) + this.position, this.position));
            // A new ArrayList copy is submitted rather than the live usedVouchers list, so the
            // adapter holds a list that later add calls do not change.
            memberActivity.usedVoucherAdapter.submitList(new ArrayList<>(memberActivity.usedVouchers));
            return;
        }
        // Linear search that stops at the first order whose productId equals this one; later
        // duplicates are ignored.
        int i = 0;
        while (true) {
            if (i >= memberActivity.vodOrders.size()) {
                break;
            }
            if (this.productId.equals(((OrderBean) memberActivity.vodOrders.get(i)).productId)) {
                this.productTitle = ((OrderBean) memberActivity.vodOrders.get(i)).title1Order;
                break;
            }
            i++;
        }
        memberActivity.usedVouchers.add(new MemberTag(this.title, this.type, this.counts, this.ticketSeq, this.startTime, this.validUntil, this.details, this.programName, this.watchDeadline, this.compareTime, this.productId, this.productTitle, (this.section * 1000) + this.position, this.position));
        memberActivity.usedVoucherAdapter.submitList(new ArrayList<>(memberActivity.usedVouchers));
        memberActivity.usedVoucherView.setAdapter(memberActivity.usedVoucherAdapter);
        // The category label update is skipped when the class adapter is null or has fewer than
        // two items.
        ListAdapterBase classAdapter = memberActivity.voucherClassAdapter;
        if (classAdapter == null) {
            return;
        }
        List items = classAdapter.differ.getCurrentList();
        if (items == null || items.size() <= 1) {
            return;
        }
        // Index 1 is read as a CategoryTag. Its label becomes title plus the current count, e.g. a
        // title T with 3 used vouchers shows "T(3)".
        CategoryTag categoryTag = (CategoryTag) items.get(1);
        View view = categoryTag.view;
        if (view != null) {
            TextView textView = view.findViewById(R.id.nameTextview);
            if (textView != null) {
                textView.setText(categoryTag.title + "(" + memberActivity.usedVouchers.size() + ")");
            }
        }
    }
}
