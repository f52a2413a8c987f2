/*
 * Binds each product to a row inflated from userprofile_likevod_item, showing a Glide-loaded
 * poster, the name, the IMDb rating, and either badge images or a subtitle text. Badge images come
 * from semicolon-separated entries of the product's additional tag. The subtitle comes from
 * getSubtitle, which for type "2" products picks a volume by comparing the fragment's currentTime
 * with each volume's contract period. Any exception during binding or formatting is printed, and
 * the row keeps whatever had been set up to that point.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * Lists the liked VOD products of a UserVodFragment. The item list may be null, and the
 * adapter then shows no rows.
 */
public final class LikeVodAdapter extends ItemAdapter {
    public final Handler handler = new Handler();
    public final UserVodFragment fragment;
    /**
     * countItems and onBindViewHolder both read this list, and binding indexes it directly with
     * the row position.
     */
    public List items;
    public final TaggedRunnable refreshTask = new TaggedRunnable(this, 5);
    public String emptyText = "";

    public LikeVodAdapter(UserVodFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int countItems() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) viewHolderBase;
        UserVodFragment fragment = this.fragment;
        // A failing step, such as an index past the list end or a null product field, prints a
        // stack trace instead of propagating. The holder keeps what the earlier steps set.
        try {
            Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(((Product) this.items.get(position)).getImageId())).placeholder(R.drawable.logo_empty2)
                    .into(imageTextViewHolder.leftIcon);
            imageTextViewHolder.titleText.setText(((Product) this.items.get(position)).getName());
            String imdbRating = ((Product) this.items.get(position)).getImdbRating();
            imageTextViewHolder.subtitleText.setText(imdbRating);
            String additionalTag = ((Product) this.items.get(position)).getAdditionalTag();
            // With no tag, both badge images are cleared and the text slot gets the subtitle, so a
            // recycled holder shows no badges from a previous row.
            if (additionalTag == null || additionalTag.isEmpty()) {
                imageTextViewHolder.upperBadgeIcon.setImageDrawable(null);
                imageTextViewHolder.badgeIcon.setImageDrawable(null);
                imageTextViewHolder.priceText.setText(getSubtitle((Product) this.items.get(position)));
            } else {
                // Tags starting with _00 and _02 name the images of the upper and lower left badges
                String[] parts = additionalTag.split(";");
                // Example: the tag "_00a;;_02b" gives upperBadge "_00a" and lowerBadge "_02b".
                // Empty parts are skipped, and when a prefix repeats the last part wins. The whole
                // part, prefix included, is passed to getImageUrl.
                String upperBadge = "";
                String tag01 = upperBadge;
                String lowerBadge = tag01;
                for (int partIndex = 0; partIndex < parts.length; partIndex++) {
                    if (!parts[partIndex].equals("")) {
                        if (parts[partIndex].startsWith("_00")) {
                            upperBadge = parts[partIndex];
                        } else if (parts[partIndex].startsWith("_01")) {
                            tag01 = parts[partIndex];
                        } else if (parts[partIndex].startsWith("_02")) {
                            lowerBadge = parts[partIndex];
                        }
                    }
                }
                if (upperBadge == null || upperBadge.isEmpty()) {
                    imageTextViewHolder.upperBadgeIcon.setImageDrawable(null);
                } else {
                    Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(upperBadge)).into(imageTextViewHolder.upperBadgeIcon);
                }
                // The lower badge and the text share one corner: with a lower badge image the text
                // is blanked, and without one the subtitle is shown.
                if (lowerBadge == null || lowerBadge.isEmpty()) {
                    imageTextViewHolder.badgeIcon.setImageDrawable(null);
                    imageTextViewHolder.priceText.setText(getSubtitle((Product) this.items.get(position)));
                } else {
                    Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(lowerBadge)).into(imageTextViewHolder.badgeIcon);
                    imageTextViewHolder.priceText.setText("");
                }
            }
            // Every bind attaches new listeners carrying the current position, replacing those of
            // the row the holder showed before.
            imageTextViewHolder.itemView.setOnFocusChangeListener(new LikeVodFocusListener(this, position));
            imageTextViewHolder.itemView.setOnClickListener(new TopMenuClickListener(this, position, 2));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userprofile_likevod_item, viewGroup, false);
        ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(view);
        imageTextViewHolder.itemView = view.findViewById(R.id.userprofile_likeVodItem_linearLayout);
        imageTextViewHolder.leftIcon = (ImageView) view.findViewById(R.id.userprofile_likeVodItem_imageView);
        imageTextViewHolder.upperBadgeIcon = (ImageView) view.findViewById(R.id.userprofile_likeItem_leftup_imageView);
        imageTextViewHolder.badgeIcon = (ImageView) view.findViewById(R.id.userprofile_likeItem_leftdown_imageView);
        imageTextViewHolder.priceText = (TextView) view.findViewById(R.id.userprofile_likeItem_leftdown_textView);
        imageTextViewHolder.subtitleText = (TextView) view.findViewById(R.id.userprofile_likeItem_rightup_textView);
        view.findViewById(R.id.userprofile_likeItem_rightdown_imageView);
        imageTextViewHolder.titleText = (TextView) view.findViewById(R.id.userprofile_likeVodItem_textView);
        return imageTextViewHolder;
    }

    /**
     * Only type "2" products get text. Any other type returns an empty string, and so does an
     * exception such as a null field or an unparsable contract date.
     */
    public final String getSubtitle(Product product) {
        try {
            if (product.getType().equals("2")) {
                // With seriesClientUpdate "1", the volume comes from the VOD lite list and the
                // current time; otherwise it comes from the product's own series fields.
                if (product.getSeriesClientUpdate().equals("1")) {
                    List<VodLite> vodLiteInfo = product.getVodLiteInfo();
                    // Contract dates are parsed in the default time zone and converted to seconds,
                    // the unit this comparison assumes for fragment.currentTime.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String volume = "";
                    int ongoing = 1;
                    // Use the volume whose contract period contains the current time
                    for (int volumeIndex = 0; volumeIndex < vodLiteInfo.size(); volumeIndex++) {
                        // Every volume whose period holds the current time overwrites volume, so the
                        // last match in list order wins.
                        VodLite vodLite = vodLiteInfo.get(volumeIndex);
                        if (!(vodLite.contractStart == null || vodLite.contractEnd == null)) {
                            long startSec = simpleDateFormat.parse(vodLite.contractStart).getTime() / 1000;
                            long endSec = simpleDateFormat.parse(vodLite.contractEnd).getTime() / 1000;
                            long now = this.fragment.currentTime;
                            // A currentTime of 0 or less matches no volume, which leaves volume empty
                            // and gives "更新至第集".
                            if (now > 0 && now >= startSec && endSec >= now) {
                                volume = vodLite.displayVolume;
                                // Once a matching volume's title contains "(完)", ongoing stays 0,
                                // even if a later match lacks the marker.
                                if (vodLite.contentTitle != null && vodLite.contentTitle.contains("(完)")) {
                                    ongoing = 0;
                                }
                            }
                        }
                    }
                    // The completed form "全" + volume + "集" is returned without checking the
                    // speed-up flag, which only affects the ongoing text.
                    if (ongoing == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("全");
                        sb.append(volume);
                        sb.append("集");
                        return sb.toString();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("更新至第");
                    sb.append(volume);
                    sb.append("集");
                    String updatedText = sb.toString();
                    // A speed-up flag of "1" replaces the built text with a fixed notice; a null
                    // flag lands in the catch and returns an empty string.
                    if (product.getIsSpeedup().equals("1")) {
                        return "新集數即將更新";
                    }
                    return updatedText;
                } else {
                    // A null seriesDone counts as not done. Done builds "更新至第" + displaySeries +
                    // "集", and any other value builds "全" + contentCount + "集".
                    boolean seriesDone = product.getSeriesDone() != null ? product.getSeriesDone().equals("1") : false;
                    String text;
                    if (seriesDone) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("更新至第");
                        sb.append(product.getDisplaySeries());
                        sb.append("集");
                        text = sb.toString();
                    } else {
                        StringBuilder sb = new StringBuilder();
                        sb.append("全");
                        sb.append(product.getContentCount());
                        sb.append("集");
                        text = sb.toString();
                    }
                    if (product.getIsSpeedup().equals("1")) {
                        return "新集數即將更新";
                    }
                    return text;
                }
            }
            return "";
        } catch (Exception exc) {
            exc.printStackTrace();
            return "";
        }
    }
}
