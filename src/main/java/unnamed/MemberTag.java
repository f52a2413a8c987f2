package unnamed;

import android.view.View;

import java.util.List;

/**
 * One single-title voucher of the member page. type is the voucher list it belongs to: 84 unused,
 * 8 used, 81 expired. name is the voucher group's title and title the product it was used for;
 * validUntil ends the voucher, watchDeadline ends the viewing it bought, compared with compareTime
 * (the server time).
 */
public final class MemberTag {
    public final String name;
    public final int type;
    public final int counts;
    public final String ticketSeq;
    public final String startTime;
    public final String validUntil;
    public final List details;
    public final String programName;
    public final String watchDeadline;
    public final String compareTime;
    public final String productId;
    public final String title;
    public final int viewId;
    public final int position;
    public View view;

    public MemberTag(String name, int type, int counts, String ticketSeq, String startTime, String validUntil, List details,
            String programName, String watchDeadline, String compareTime, String productId, String title, int viewId,
            int position) {
        this.name = name;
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
        this.title = title;
        this.viewId = viewId;
        this.position = position;
    }
}
