/*
 * Fills grid rows of parental records for a MemberActivity from the items list, one card per
 * ParentalProduct. Each card gets a poster loaded by Glide, a title, an episode line and an
 * end-date line. Each bound row also gets a key listener for its position. Items must be set
 * before rows are bound, because countItems and onBindViewHolder both read the same list.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

import java.util.List;

public final class ParentalRecordAdapter extends ItemAdapter {
    public final MemberActivity activity;
    public List items;
    public final Handler handler = new Handler();

    public ParentalRecordAdapter(MemberActivity activity) {
        this.activity = activity;
    }

    @Override // unnamed.ItemAdapter
    public final int countItems() {
        List list = this.items;
        // A null list counts as empty, so no rows are requested before items are assigned.
        return (list == null || list.size() == 0) ? 0 : this.items.size();
    }

    @Override // unnamed.ItemAdapter
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        // The row is inflated without attaching it, so the list itself adds it to the parent
        // later.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.member_myparental_item, viewGroup, false);
        ParentalViewHolder holder = new ParentalViewHolder(itemView);
        holder.posterImage = (ImageView) itemView.findViewById(R.id.memberPosterImageView);
        holder.titleText = (TextView) itemView.findViewById(R.id.memberTitleTextView);
        holder.seriesText = (TextView) itemView.findViewById(R.id.memberSeriesTextView);
        holder.timeText = (TextView) itemView.findViewById(R.id.memberTimePeriodTextView);
        return holder;
    }

    @Override // unnamed.ItemAdapter
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ParentalViewHolder holder = (ParentalViewHolder) viewHolder;
        View view = holder.itemView;
        try {
            // Any exception while binding is caught below, so fields set before the failure keep
            // what they were given.
            ParentalProduct productInfo = (ParentalProduct) this.items.get(position);
            // Using AppUtils.startTime as the Glide signature ties the cached poster to that
            // value. The empty icon shows until the image arrives.
            com.bumptech.glide.Glide.with(view.getContext())
                    .load(ApiRequests.getImageUrl(productInfo.getImageId()))
                    .signature(AppUtils.startTime)
                    .placeholder(R.drawable.empty_icon)
                    .into(holder.posterImage);
            String name = productInfo.getProductName();
            // The product name is preferred, and the title is used only when the name is null or
            // empty.
            holder.titleText.setText(name != null && !name.isEmpty() ? name : productInfo.getTitle());
            // A series still running shows the displayed episode number, and a finished one shows
            // the total content count. The speed-up flag "1" overrides both. A card without these
            // fields (a movie, a channel) shows no episode line.
            String seriesLine = "";
            if ("1".equals(productInfo.getSeriesDone())) {
                // For example, seriesDone "1" with displaySeries "12" puts 12 into this line,
                // while seriesDone "0" with contentCount "24" takes the next branch and shows 24.
                seriesLine = "更新至第" + productInfo.getDisplaySeries() + "集";
            } else if (productInfo.getContentCount() != null && !productInfo.getContentCount().isEmpty()) {
                seriesLine = "全" + productInfo.getContentCount() + "集";
            }
            if ("1".equals(productInfo.getIsSpeedup())) {
                seriesLine = "新集數即將更新";
            }
            holder.seriesText.setText(seriesLine);
            // The card's end time is epoch seconds; it is shown as its date. No end time, no line.
            String endDate = productInfo.getEndTime(ProductInfo2.DATE_PATTERN);
            holder.timeText.setText(endDate == null || endDate.isEmpty() ? "" : "下架日期 : " + endDate);
            // Every bind installs a fresh listener for this position, which replaces the one left
            // from the row's previous position.
            view.setOnKeyListener(new GridKeyListener(this, position, 3));
        } catch (Exception e) {
            // Only HamiApi.player is read here, and the exception is otherwise dropped.
            HamiVideoPlayer player = HamiApi.player;
        }
    }
}
