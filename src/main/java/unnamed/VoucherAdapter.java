/*
 * Binds MemberTag items to voucher cards in the member screen. The tag's type code picks each
 * card's title, validity text and status label. For type 8, the status depends on whether the
 * watch deadline falls before the compare time. Every card created shares the adapter's single
 * focus listener and single key listener. Binding links each card view and its tag both ways.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class VoucherAdapter extends ListAdapterBase {
    public final MemberActivity activity;
    public final int layoutRes;
    public int delayMillis;
    public final int viewType = 2;
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, 18);
    public long lastClickTime = 0L;
    public final FocusKeyListener keyListener = new FocusKeyListener(this, 20);

    /**
     * Both strings are parsed as "yyyy-MM-dd HH:mm:ss", and a tag counts as expired only when
     * watchDeadline is strictly earlier than compareTime. Equal times give false.
     */
    public static boolean isExpired(MemberTag mt) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String watchDeadline = mt.watchDeadline;
        String compareTime = mt.compareTime;
        try {
            Date begin = sdf.parse(watchDeadline);
            Date end = sdf.parse(compareTime);
            long a = begin.getTime();
            long b = end.getTime();
            boolean isExpired = a < b;
            if (b != -1L) {
                long c = b - 2592000000L;
                new Date(c);
            }
            return isExpired;
        } catch (ParseException e) {
            HamiVideoPlayer hamiVideoPlayer = com.galvonex.hamivideo.HamiApi.player;
            return true;
        }
    }

    public VoucherAdapter(MemberActivity activity, int intervalSeconds) {
        super(null);
        this.activity = activity;
        this.layoutRes = R.layout.card_member_voucher;
        // Seconds are converted to milliseconds, so 3 gives 3000.
        this.delayMillis = intervalSeconds * 1000;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        VoucherViewHolder holder = (VoucherViewHolder) viewHolder;
        MemberTag tag = (MemberTag) getItem(position);
        TextView timeText = holder.timeText;
        TextView nameText = holder.nameText;
        TextView status = holder.suggestText;
        String name = tag.name;
        // A null name skips all the text updates, but the view's tag and id and the tag's view
        // reference are still set below.
        if (name != null) {
            // Only codes 84, 8 and 81 set the three texts. Any other code leaves those views
            // showing whatever they held before.
            if (String.valueOf(tag.type).equals("84")) {
                nameText.setText("單片抵用券");
                String end = tag.validUntil;
                timeText.setText("有效期至 " + end);
                status.setText("立即使用");
                status.setTextColor(Color.rgb(17, 17, 17));
            } else if (String.valueOf(tag.type).equals("8")) {
                String title = tag.title;
                nameText.setText(title);
                String date = tag.watchDeadline;
                timeText.setText("觀賞到期期限 " + date);
                // An expired type-8 tag reads "used" in grey; otherwise it reads "continue
                // watching" in near-black.
                if (isExpired(tag)) {
                    status.setText("已使用");
                    status.setTextColor(Color.rgb(96, 86, 86));
                } else {
                    status.setText("繼續觀看");
                    status.setTextColor(Color.rgb(17, 17, 17));
                }
            } else if (String.valueOf(tag.type).equals("81")) {
                nameText.setText("單片抵用券");
                String end = tag.validUntil;
                timeText.setText("有效期至 " + end);
                status.setText("已過期");
                status.setTextColor(Color.rgb(96, 86, 86));
            }
            String program = tag.programName;
            holder.programNameText.setText(program);
        }
        View itemView = holder.itemView;
        // The view's tag points to the item and the item holds the view, so code that has either
        // one can reach the other.
        itemView.setTag(tag);
        itemView.setId(tag.viewId);
        tag.view = itemView;
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutRes, parent, false);
        // Turning off clipping lets cards draw beyond the parent's bounds and padding.
        parent.setClipChildren(false);
        parent.setClipToPadding(false);
        view.setOnFocusChangeListener(focusListener);
        view.setOnKeyListener(keyListener);
        return new VoucherViewHolder(this, view);
    }
}
