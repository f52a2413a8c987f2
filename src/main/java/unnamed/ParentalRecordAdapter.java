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

/**
 * Binds subscribed products for the member page's parental list.
 */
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
        // A null or empty list both count as 0 items.
        return (list == null || list.size() == 0) ? 0 : this.items.size();
    }

    @Override // unnamed.ItemAdapter
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.member_myparental_item, viewGroup, false);
        ParentalViewHolder holder = new ParentalViewHolder(inflate);
        holder.posterImage = (ImageView) inflate.findViewById(R.id.memberPosterImageView);
        holder.titleText = (TextView) inflate.findViewById(R.id.memberTitleTextView);
        holder.seriesText = (TextView) inflate.findViewById(R.id.memberSeriesTextView);
        holder.timeText = (TextView) inflate.findViewById(R.id.memberTimePeriodTextView);
        return holder;
    }

    @Override // unnamed.ItemAdapter
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        ParentalViewHolder holder = (ParentalViewHolder) viewHolder;
        View view = holder.itemView;
        try {
            Product productInfo = ((SubscribedProduct) this.items.get(position)).getProductInfo();
            ((GlideRequest) ((GlideRequest) com.bumptech.glide.a.e(view.getContext()).p(ApiRequests.getImageUrl(productInfo.getImageId())).w(AppUtils.startTime)).q(2131231001)).I(holder.posterImage);
            holder.titleText.setText(productInfo.getName());
            // A series still running shows the displayed episode number, and a finished one shows
            // the total content count. The speed-up flag "1" overrides both.
            String str = productInfo.getSeriesDone().equals("1") ? "更新至第" + productInfo.getDisplaySeries() + "集" : "全" + productInfo.getContentCount() + "集";
            if (productInfo.getIsSpeedup().equals("1")) {
                str = "新集數即將更新";
            }
            holder.seriesText.setText(str);
            // Keeps only the text before the first space of the end time, which is the date part
            // of "date time".
            holder.timeText.setText("下架日期 : " + productInfo.getEndTime().split(" ")[0]);
            view.setOnKeyListener(new GridKeyListener(this, position, 3));
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }
}
