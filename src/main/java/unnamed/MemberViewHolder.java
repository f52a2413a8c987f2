/*
 * Binds one viewing-history item to a member-page row. The constructor looks up the name, photo
 * and time views once, and bind then picks a layout by item.type. Types "1" and "2" show the
 * poster image, its background, the episode line and the owned badge. Types "3" and "4" show the
 * photo and the clock icon and hide the rest. Images load through Glide with the adapter's
 * activity, and the name and time are filled for every type. Any other type leaves each view's
 * visibility as the previous binding of the recycled row left it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

public final class MemberViewHolder extends ViewHolderBase {
    public final RecordAdapter adapter;
    public final View itemView;
    public final TextView nameText;
    public final ImageView photoImage;
    public TextView timePeriod;

    public MemberViewHolder(RecordAdapter recordAdapter, View inflatedView) {
        super(inflatedView);
        this.adapter = recordAdapter;
        this.itemView = inflatedView;
        nameText = (TextView) inflatedView.findViewById(R.id.nameTextview);
        photoImage = (ImageView) inflatedView.findViewById(R.id.imagePhoto);
        timePeriod = (TextView) inflatedView.findViewById(R.id.timePeriod);
    }

    public final void bind(HistoryTag item) {
        ImageView vodImage;
        MemberActivity memberActivity = adapter.activity;

        String type;

        type = item.type;
        String cardVodEpisode = item.episodeCount;
        String imageUrl = item.imageUrl;

        if (type.equals("1") || type.equals("2")) {
            vodImage = itemView.findViewById(R.id.imagePhotoVod);
            vodImage.setVisibility(View.VISIBLE);
            photoImage.setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.vodBG).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.imageClock).setVisibility(View.GONE);
            TextView seriesText = itemView.findViewById(R.id.series);
            // timePeriod is assigned in the constructor and again in the two type branches. The time
            // text below writes to it.
            timePeriod = itemView.findViewById(R.id.timePeriod);

            // The episode line appears only when a total count is present; otherwise it is hidden
            // but still holds its space (INVISIBLE).
            if (cardVodEpisode != null && !cardVodEpisode.equals("")) {
                String series = "";

                // A positive item.episode adds a prefix; zero, negative or unparseable values
                // leave it empty. For example, episode "5", count "20" and updating "1" give "第5集
                // / 更新至第20集".
                try {
                    int index = Integer.parseInt(item.episode);
                    if (index > 0) {
                        series = "第" + index + "集 / ";
                    }
                } catch (Exception e) {
                }

                String isUpdateToEpisode = item.updating;

                String displayEpisodeText;
                if (isUpdateToEpisode != null && isUpdateToEpisode.equals("1")) {
                    displayEpisodeText = "更新至第" + cardVodEpisode + "集";
                } else {
                    displayEpisodeText = "全" + cardVodEpisode + "集";
                }

                String isNewSeries = item.upcoming;
                // The upcoming flag replaces the count text but keeps the episode prefix, for
                // example "第5集 / 新集數即將更新".
                if (isNewSeries != null && isNewSeries.equals("1")) {
                    displayEpisodeText = "新集數即將更新";
                }

                series += displayEpisodeText;
                seriesText.setText(series);
                seriesText.setVisibility(View.VISIBLE);
            } else {
                seriesText.setVisibility(View.INVISIBLE);
            }

            // The signature from AppUtils.startTime becomes part of Glide's cache key for this
            // image.
            com.bumptech.glide.Glide.with(memberActivity).load(imageUrl).signature(AppUtils.startTime).into(vodImage);
            // CardAdapter3.setOwnedBadge sets the mask view's state from productId; the other
            // branch simply hides that view.
            CardAdapter3.setOwnedBadge(item.productId, (ImageView) itemView.findViewById(R.id.parentalLockMaskImageView));
        } else if (type.equals("3") || type.equals("4")) {
            photoImage.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.imagePhotoVod).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.vodBG).setVisibility(View.INVISIBLE);
            itemView.findViewById(R.id.imageClock).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.series).setVisibility(View.INVISIBLE);
            timePeriod = itemView.findViewById(R.id.timePeriod);
            com.bumptech.glide.Glide.with(memberActivity).load(imageUrl).signature(AppUtils.startTime).into(photoImage);
            itemView.findViewById(R.id.parentalLockMaskImageView).setVisibility(View.INVISIBLE);
        }

        String shortName = item.name;
        if (shortName != null) {
            nameText.setText(shortName);
        }

        String playedAt = item.time;
        if (playedAt != null) {
            // playedAt must contain both ':' and '-'. Without ':' the substring end is -1, and
            // without '-' charAt gets -1; either case throws.
            TextView day = timePeriod;
            // Drop the seconds part of the timestamp.
            String time = playedAt.substring(0, playedAt.lastIndexOf(":")).replaceFirst("" + playedAt.charAt(playedAt.indexOf("-")), "-");
            day.setText(time.replaceFirst("" + time.charAt(time.indexOf("-")), "-"));
        }
    }

}
