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
    public List items;
    public final TaggedRunnable refreshTask = new TaggedRunnable(this, 5);
    public String emptyText = "";

    public LikeVodAdapter(UserVodFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }

    @Override
    public final int countItems() {
        List list = this.items;
        return list == null ? 0 : list.size();
    }

    /**
     * Any exception while binding is printed and swallowed, so the row can be left partly bound.
     */
    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        ImageTextViewHolder imageTextViewHolder = (ImageTextViewHolder) viewHolderBase;
        UserVodFragment fragment = this.fragment;
        try {
            Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(((Product) this.items.get(i)).getImageId())).placeholder(R.drawable.logo_empty2)
                    .into(imageTextViewHolder.leftIcon);
            imageTextViewHolder.titleText.setText(((Product) this.items.get(i)).getName());
            String imdbRating = ((Product) this.items.get(i)).getImdbRating();
            imageTextViewHolder.subtitleText.setText(imdbRating);
            String additionalTag = ((Product) this.items.get(i)).getAdditionalTag();
            // With no tag, both badge images are cleared and the price text shows the subtitle.
            if (additionalTag == null || additionalTag.isEmpty()) {
                imageTextViewHolder.rightIcon.setImageDrawable(null);
                imageTextViewHolder.badgeIcon.setImageDrawable(null);
                imageTextViewHolder.priceText.setText(getSubtitle((Product) this.items.get(i)));
            } else {
                // Tags starting with _00 and _02 name the images of the upper and lower left badges
                String[] split = additionalTag.split(";");
                // A later part with the same prefix replaces an earlier one, e.g. "_00a;_00b"
                // keeps "_00b". Empty parts from ";;" are skipped.
                String str = "";
                String str2 = str;
                String str3 = str2;
                for (int i2 = 0; i2 < split.length; i2++) {
                    if (!split[i2].equals("")) {
                        if (split[i2].startsWith("_00")) {
                            str = split[i2];
                        } else if (split[i2].startsWith("_01")) {
                            str2 = split[i2];
                        } else if (split[i2].startsWith("_02")) {
                            str3 = split[i2];
                        }
                    }
                }
                if (str == null || str.isEmpty()) {
                    imageTextViewHolder.rightIcon.setImageDrawable(null);
                } else {
                    Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(str)).into(imageTextViewHolder.rightIcon);
                }
                // The subtitle text is set only when there is no lower badge image.
                if (str3 == null || str3.isEmpty()) {
                    imageTextViewHolder.badgeIcon.setImageDrawable(null);
                    imageTextViewHolder.priceText.setText(getSubtitle((Product) this.items.get(i)));
                } else {
                    Glide.with(fragment.getContext()).load(ApiRequests.getImageUrl(str3)).into(imageTextViewHolder.badgeIcon);
                    imageTextViewHolder.priceText.setText("");
                }
            }
            // Both listeners capture the position as it is at bind time.
            imageTextViewHolder.itemView.setOnFocusChangeListener(new LikeVodFocusListener(this, i));
            imageTextViewHolder.itemView.setOnClickListener(new TopMenuClickListener(this, i, 2));
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userprofile_likevod_item, viewGroup, false);
        ImageTextViewHolder imageTextViewHolder = new ImageTextViewHolder(inflate);
        imageTextViewHolder.itemView = inflate.findViewById(R.id.userprofile_likeVodItem_linearLayout);
        imageTextViewHolder.leftIcon = (ImageView) inflate.findViewById(R.id.userprofile_likeVodItem_imageView);
        imageTextViewHolder.rightIcon = (ImageView) inflate.findViewById(R.id.userprofile_likeItem_leftup_imageView);
        imageTextViewHolder.badgeIcon = (ImageView) inflate.findViewById(R.id.userprofile_likeItem_leftdown_imageView);
        imageTextViewHolder.priceText = (TextView) inflate.findViewById(R.id.userprofile_likeItem_leftdown_textView);
        imageTextViewHolder.subtitleText = (TextView) inflate.findViewById(R.id.userprofile_likeItem_rightup_textView);
        inflate.findViewById(R.id.userprofile_likeItem_rightdown_imageView);
        imageTextViewHolder.titleText = (TextView) inflate.findViewById(R.id.userprofile_likeVodItem_textView);
        return imageTextViewHolder;
    }

    /**
     * Returns "" for any product whose type is not "2", and for any exception, such as a null
     * field or an unparsable contract date.
     */
    public final String getSubtitle(Product product) {
        try {
            if (product.getType().equals("2")) {
                if (product.getSeriesClientUpdate().equals("1")) {
                    List<VodLite> vodLiteInfo = product.getVodLiteInfo();
                    // Dates are parsed in the default time zone and divided by 1000, so they
                    // compare in seconds with the fragment's currentTime.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String str = "";
                    int i = 1;
                    // Use the volume whose contract period contains the current time
                    for (int i2 = 0; i2 < vodLiteInfo.size(); i2++) {
                        // Every volume whose period holds the current time overwrites str, so the
                        // last match in list order wins.
                        VodLite vodLite = vodLiteInfo.get(i2);
                        if (!(vodLite.contractStart == null || vodLite.contractEnd == null)) {
                            long time = simpleDateFormat.parse(vodLite.contractStart).getTime() / 1000;
                            long time2 = simpleDateFormat.parse(vodLite.contractEnd).getTime() / 1000;
                            long j = this.fragment.currentTime;
                            // A currentTime of 0 or less matches no volume, which leaves str empty
                            // and gives "更新至第集".
                            if (j > 0 && j >= time && time2 >= j) {
                                str = vodLite.displayVolume;
                                // Once any current volume has a "(完)" title, the complete-series
                                // text is used even if a later volume matches without one.
                                if (vodLite.contentTitle != null && vodLite.contentTitle.contains("(完)")) {
                                    i = 0;
                                }
                            }
                        }
                    }
                    if (i == 0) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("全");
                        sb.append(str);
                        sb.append("集");
                        return sb.toString();
                    }
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("更新至第");
                    sb2.append(str);
                    sb2.append("集");
                    String sb3 = sb2.toString();
                    // The speedup flag replaces only the updated-to text, because the complete
                    // text has already returned above.
                    if (product.getIsSpeedup().equals("1")) {
                        return "新集數即將更新";
                    }
                    return sb3;
                } else {
                    // A null seriesDone counts as not "1". Here "1" gives the updated-to text, and
                    // any other value gives the total content count.
                    boolean equals2 = product.getSeriesDone() != null ? product.getSeriesDone().equals("1") : false;
                    String str2;
                    if (equals2) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("更新至第");
                        sb4.append(product.getDisplaySeries());
                        sb4.append("集");
                        str2 = sb4.toString();
                    } else {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("全");
                        sb5.append(product.getContentCount());
                        sb5.append("集");
                        str2 = sb5.toString();
                    }
                    // In this branch the speedup flag replaces both texts.
                    if (product.getIsSpeedup().equals("1")) {
                        return "新集數即將更新";
                    }
                    return str2;
                }
            }
            return "";
        } catch (Exception exc) {
            exc.printStackTrace();
            return "";
        }
    }
}
