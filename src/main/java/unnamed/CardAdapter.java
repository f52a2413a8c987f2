/*
 * Binds ContentBean items into the card views of one RecyclerView row, and cardType picks both the
 * layout inflated in createViewHolder and the binding path in onBindViewHolder. Director and actor
 * cards ("-2") size their name label to the title's length. They show an actor photo or a
 * screenwriter badge by matching the title against the name lists in the detail host's VodInfo2.
 * Type 19 cards fill their program labels and load a cover with Glide. Each bound view is tagged
 * with its bean and given the bean's id, and the bean keeps a reference back to the view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

import java.util.List;

public final class CardAdapter extends ListAdapterBase {

    public PlayerActivityVod activity;
    /**
     * Supplies vodInfo, whose actor and screenwriter name lists decide which image a "-2" card
     * shows.
     */
    public VodInfoArea detailHost;
    public VodInfo2 contentInfo;
    /**
     * Used in a String switch, so it must be set before views are created or bound; a null value
     * throws NullPointerException.
     */
    public String cardType;
    public long timestamp;
    public int columnCount;
    public CardAdapter leftAdapter;
    public CardAdapter rightAdapter;
    public CardAdapter centerAdapter;
    public int lostFocusId;
    public int focusedId;
    public int rowIndex;
    /**
     * Attached to every card view this adapter creates, together with keyListener.
     */
    public FocusDispatcher focusListener;
    public RecyclerView recyclerView;
    public KeyListenerDispatcher keyListener;

    public CardAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        View view;
        // Only "-2" gets the director/actor layout; "19" and every other value fall back to the
        // type 19 layout.
        switch (cardType) {
            case "-2":
                view = LayoutInflater.from(context).inflate(R.layout.card_director_actor, viewGroup, false);
                break;
            case "19":
            default:
                view = LayoutInflater.from(context).inflate(R.layout.card_type_19, viewGroup, false);
                break;
        }
        // With clipping off on the parent, cards can draw outside the row's bounds.
        viewGroup.setClipChildren(false);
        viewGroup.setClipToPadding(false);
        view.setOnFocusChangeListener(focusListener);
        view.setOnKeyListener(keyListener);
        return new ProgramViewHolder2(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int position) {
        ProgramViewHolder2 holder = (ProgramViewHolder2) viewHolderBase;
        ContentBean contentBean = (ContentBean) getItem(position);
        ImageView screenwriterBadge = holder.screenwriterPhoto;
        CardAdapter adapter = holder.adapter;
        View itemView = holder.itemView;
        ImageView photoImage = holder.photoImage;
        TextView nameView = holder.nameTextView;
        if (nameView != null) {
            nameView.setText(contentBean.thatTitle1);
        }
        try {
            // The card type is read through the holder's adapter. A value other than "-2" or "19"
            // binds nothing beyond the name text.
            switch (adapter.cardType) {
                case "-2": {
                    VodInfo2 vodInfo = adapter.detailHost.vodInfo;
                    int otherChars = 0;
                    int ideographs = 0;
                    for (int k = 0; k < contentBean.thatTitle1.length(); k++) {
                        if (Character.isIdeographic(contentBean.thatTitle1.charAt(k))) {
                            ++ideographs;
                        } else {
                            ++otherChars;
                        }
                    }
                    // non-ideographic characters count as half a character width
                    int units = (int) ((double) otherChars * 0.5 + (double) ideographs);
                    // Example: six ideographs give 6 units, which is over the limit of 5, so the
                    // label width becomes (2 × paddingRatio + 6 × charWidthRatio) × screen width.
                    // "Tom Hanks" gives 9 × 0.5 = 4.5, truncated to 4, and keeps its layout width.
                    if (units > 5) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) nameView.getLayoutParams();
                        float screenWidth = Dimens.displayMetrics.widthPixels;
                        float textWidth = units * LayoutRatios.charWidthRatio;
                        layoutParams.width = (int) ((LayoutRatios.paddingRatio * 2.0F + textWidth) * screenWidth);
                        nameView.setLayoutParams(layoutParams);
                    }
                    // Both images are hidden first, so a recycled view does not keep an image from
                    // its previous item. A null or "celeb" vodType leaves them hidden.
                    photoImage.setVisibility(View.GONE);
                    screenwriterBadge.setVisibility(View.GONE);
                    if (contentBean.vodType != null) {
                        if (!contentBean.vodType.equals("celeb")) {
                            List actorNames = vodInfo.actorNames;
                            int pos = 0;
                            while (pos < actorNames.size()) {
                                if (contentBean.thatTitle1.equals(actorNames.get(pos))) {
                                    photoImage.setVisibility(View.VISIBLE);
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) photoImage.getLayoutParams();
                                    layoutParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * LayoutRatios.labelWidthRatio);
                                    layoutParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * LayoutRatios.labelHeightRatio);
                                    photoImage.setLayoutParams(layoutParams);
                                    break;
                                }
                                ++pos;
                            }
                            // The screenwriter check is skipped at position 0. When it matches,
                            // the badge replaces any actor photo shown just above.
                            if (position > 0) {
                                List screenwriterNames = vodInfo.screenwriterNames;
                                for (pos = 0; pos < screenwriterNames.size(); ++pos) {
                                    if (contentBean.thatTitle1.equals(screenwriterNames.get(pos))) {
                                        photoImage.setVisibility(View.GONE);
                                        screenwriterBadge.setVisibility(View.VISIBLE);
                                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) screenwriterBadge.getLayoutParams();
                                        layoutParams.width = (int) ((float) Dimens.displayMetrics.widthPixels * LayoutRatios.labelWidthRatio);
                                        layoutParams.height = (int) ((float) Dimens.displayMetrics.widthPixels * LayoutRatios.labelHeightRatio);
                                        screenwriterBadge.setLayoutParams(layoutParams);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                case "19": {
                    holder.programNameView.setText(contentBean.thatTitle1);
                    TextView imdbRatingView = itemView.findViewById(R.id.imdbRating);
                    ImageView newLabel = itemView.findViewById(R.id.labelNew);
                    ImageView movieLabel = itemView.findViewById(R.id.labelMovie);
                    TextView upDataView = itemView.findViewById(R.id.upData);
                    AppUtils.bindProductViews(adapter.activity, contentBean, null, null, imdbRatingView, newLabel, movieLabel, null, upDataView);
                    PlayerActivityVod activity = adapter.activity;
                    // Without a URL no image request is made; the placeholder cover is shown
                    // instead.
                    if (contentBean.thatUrl != null) {
                        (((com.bumptech.glide.Glide.with(activity).load(contentBean.thatUrl)
                                .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime))).centerCrop()).placeholder(R.drawable.empty_cover)).into(photoImage);
                    } else {
                        // Clearing cancels any earlier Glide request on this recycled ImageView,
                        // so that request cannot replace the placeholder later.
                        com.bumptech.glide.Glide.with(activity).clear(photoImage);
                        photoImage.setImageResource(R.drawable.empty_cover);
                    }
                    CardAdapter3.setOwnedBadgeForItem(contentBean, (ImageView) itemView.findViewById(R.id.parentalLockMaskImageView));
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        // These lines run even when a step inside the try threw, because that catch swallows the
        // exception. The view can then still be found by id or tag, and the bean still reaches its
        // view.
        itemView.setTag(contentBean);
        itemView.setId(contentBean.id);
        contentBean.view = itemView;
    }

    /** The first card id of this row (rows 0, 1 and 2 of VodInfoArea start at 2000, 3000, 4000). */
    public int baseId;

    /** How many cards the row holds. */
    public final int getDataCount() {
        return countItems();
    }

    /** The request code that a card's activity is started with (0: none). */
    public int requestCode;

    /** When a purchase card was last clicked (clicks within 3 s of it are ignored). */
    public long lastClickTime;

    /** How many cards the row holds, against how many fit the screen (FocusDispatcher). */
    public final float getCardCount() {
        // Returns the same count as getDataCount, widened to float.
        return countItems();
    }
}
