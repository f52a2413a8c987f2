/*
 * Drives one horizontal row of cards on a home page. It inflates a layout chosen by the row's
 * card-type string, binds each ContentBean to a ProgramViewHolder, and gives every card view the
 * same focus and key listeners. Focus gains and losses resize and dim the row container, scroll
 * the page to the row and remember which card had focus, using ids whose base is (row index + 2) *
 * 1000. Clicks go through onCardClick, optionally after checkParentalAndPlay, which picks among
 * player activities, purchase and subscription popups, link dialogs, search and the left menu by
 * card type and action type, and hands some cases to launchCardAction. The row is also a CardNode
 * in a chain linked through parent and next, and it reads shared static state such as the purchase
 * list, the menu-mode flag and the last sync time.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivitySp;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.SearchActivity;
import com.google.gson.Gson;

import hami.androidtv.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Serves as both the list adapter and this row's CardNode, so the focus chain and the card views
 * come from the same object.
 */
public final class CardAdapter3 extends ListAdapterBase implements CardNode {
    public final LifecycleActivity activity;
    public final RecyclerView recyclerView;
    public int rowCount;
    /**
     * Starts at (index + 2) * 1000, e.g. 2000 for row 0 and 5000 for row 3. When a card loses
     * focus it becomes that card's view id, so for an id of 5004 onCardClick's "% 1000" yields 4,
     * the card to refocus. getFocusId returns whatever it currently holds.
     */
    public int focusIdBase;
    /**
     * Neighbours in the CardNode chain; both start null and change only through setParent and
     * setNext.
     */
    public CardNode parent = null;
    public CardNode next = null;
    public String sectionTitle;
    public List items;
    /**
     * The subscription popup most recently built by a subscribe path; each such path replaces it
     * before calling loadRecordList with this adapter as the callback.
     */
    public QrCodePopup dialog;
    /**
     * Always the same object as this.
     */
    public final CardAdapter3 self;
    public final String cardType;
    /** The row's card type under HamiApi's name (loadContentList looks for the "14" row). */
    public final String rowType;
    /**
     * Source of the card type, auto-play channel and filter tag fields copied in the constructor;
     * onCardClick and onActionClick read its title again for tracking labels.
     */
    public final UiInfo cardData;
    public final HomePageController page;
    public final String autoPlayChannel;
    public final String filterTagImage;
    public final String filterProductId;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the adapter, so
     * construction must happen on a thread that has one, normally the main thread.
     */
    public final Handler handler = new Handler();
    public boolean isRefreshing = false;
    public boolean isPlaying = false;
    /**
     * Overwritten by every createViewHolder call, so it refers to the most recently created
     * holder, not to any particular position.
     */
    public ProgramViewHolder holder;
    /**
     * Id of the card that most recently gained focus, set in onFocusChanged; resetFocus puts it
     * back to 0.
     */
    public int lastFocusedId;
    public long timestamp;
    /**
     * Thirty unfocused ranking badges; entry i is the badge for rank i + 1, so only indices 0 to
     * 29 exist.
     */
    public final int[] topRankIconsUnfocused = {
            R.drawable.top1_unfocused, R.drawable.top2_unfocused, R.drawable.top3_unfocused,
            R.drawable.top4_unfocused, R.drawable.top5_unfocused, R.drawable.top6_unfocused,
            R.drawable.top7_unfocused, R.drawable.top8_unfocused, R.drawable.top9_unfocused,
            R.drawable.top10_unfocused, R.drawable.top11_unfocused, R.drawable.top12_unfocused,
            R.drawable.top13_unfocused, R.drawable.top14_unfocused, R.drawable.top15_unfocused,
            R.drawable.top16_unfocused, R.drawable.top17_unfocused, R.drawable.top18_unfocused,
            R.drawable.top19_unfocused, R.drawable.top20_unfocused, R.drawable.top21_unfocused,
            R.drawable.top22_unfocused, R.drawable.top23_unfocused, R.drawable.top24_unfocused,
            R.drawable.top25_unfocused, R.drawable.top26_unfocused, R.drawable.top27_unfocused,
            R.drawable.top28_unfocused, R.drawable.top29_unfocused, R.drawable.top30_unfocused
    };
    /**
     * Focused counterparts of the unfocused badges, with the same thirty entries indexed by rank
     * minus one.
     */
    public final int[] topRankIconsVodFocused = {
            R.drawable.top1_vod_focused, R.drawable.top2_vod_focused, R.drawable.top3_vod_focused,
            R.drawable.top4_vod_focused, R.drawable.top5_vod_focused, R.drawable.top6_vod_focused,
            R.drawable.top7_vod_focused, R.drawable.top8_vod_focused, R.drawable.top9_vod_focused,
            R.drawable.top10_vod_focused, R.drawable.top11_vod_focused, R.drawable.top12_vod_focused,
            R.drawable.top13_vod_focused, R.drawable.top14_vod_focused, R.drawable.top15_vod_focused,
            R.drawable.top16_vod_focused, R.drawable.top17_vod_focused, R.drawable.top18_vod_focused,
            R.drawable.top19_vod_focused, R.drawable.top20_vod_focused, R.drawable.top21_vod_focused,
            R.drawable.top22_vod_focused, R.drawable.top23_vod_focused, R.drawable.top24_vod_focused,
            R.drawable.top25_vod_focused, R.drawable.top26_vod_focused, R.drawable.top27_vod_focused,
            R.drawable.top28_vod_focused, R.drawable.top29_vod_focused, R.drawable.top30_vod_focused
    };
    /**
     * Rent-style focused badges, again thirty entries indexed by rank minus one.
     */
    public final int[] topRankIconsRentFocused = {
            R.drawable.top1_rent_focused, R.drawable.top2_rent_focused, R.drawable.top3_rent_focused,
            R.drawable.top4_rent_focused, R.drawable.top5_rent_focused, R.drawable.top6_rent_focused,
            R.drawable.top7_rent_focused, R.drawable.top8_rent_focused, R.drawable.top9_rent_focused,
            R.drawable.top10_rent_focused, R.drawable.top11_rent_focused, R.drawable.top12_rent_focused,
            R.drawable.top13_rent_focused, R.drawable.top14_rent_focused, R.drawable.top15_rent_focused,
            R.drawable.top16_rent_focused, R.drawable.top17_rent_focused, R.drawable.top18_rent_focused,
            R.drawable.top19_rent_focused, R.drawable.top20_rent_focused, R.drawable.top21_rent_focused,
            R.drawable.top22_rent_focused, R.drawable.top23_rent_focused, R.drawable.top24_rent_focused,
            R.drawable.top25_rent_focused, R.drawable.top26_rent_focused, R.drawable.top27_rent_focused,
            R.drawable.top28_rent_focused, R.drawable.top29_rent_focused, R.drawable.top30_rent_focused
    };
    /**
     * One listener instance, given this adapter, that createViewHolder attaches to every card view
     * in the row.
     */
    public final FocusChangeHandler focusListener = new FocusChangeHandler(this, 25);
    /**
     * Like the focus listener, a single key listener given this adapter and attached to every card
     * view.
     */
    public final FocusKeyListener keyListener = new FocusKeyListener(this, 25);
    /**
     * Set to true just before a stream fetch is started for a card whose user is not logged in.
     * While it is true, onCardClick still sends tracking and cancels the page's delayed tasks, but
     * it skips all of its action handling. Volatile, so a write from another thread is seen by the
     * click path.
     */
    public volatile boolean busy = false;
    /**
     * Time in milliseconds of the last purchase tap on a type "1" row; onCardClick uses it for a
     * three-second debounce.
     */
    public long lastClickTime = 0L;
    /**
     * Position of this row on the page. It sets the initial focus id base, the row the page
     * scrolls to on focus, and which group layout supplies the title for "more" dialogs.
     */
    public final int index;

    /**
     * diffCallback goes to the base list adapter. cardData must be non-null, because its getters
     * are called at once.
     */
    public CardAdapter3(LifecycleActivity activity, CardContext diffCallback, RecyclerView recyclerView, int index, HomePageController homePageController, UiInfo cardData) {
        super(diffCallback);
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.cardData = cardData;
        this.cardType = cardData.getType();
        // rowType and cardType always hold the same string.
        this.rowType = this.cardType;
        this.index = index;
        this.rowIndex = index;
        // Keeps the bases of neighbouring rows 1000 apart; index 1 gives 3000.
        this.focusIdBase = (index + 2) * 1000;
        this.self = this;
        cardData.getTitle();
        this.page = homePageController;
        // The auto-play channel and the two filter tag values are captured once here, so later
        // changes to cardData do not reach these final fields.
        this.autoPlayChannel = cardData.getAutoPlayLastChannel();
        this.filterTagImage = cardData.getFilterTagRDImgV2();
        this.filterProductId = cardData.getFilterTagRDProductIdV2();
    }

    /**
     * Hides the badge first, then shows it only in menu mode when productId equals the product id
     * of some entry in the shared purchase list, stopping at the first match. A null view or id
     * returns before visibility is touched. Outside menu mode, or with a null or empty purchase
     * list, the badge stays hidden, and an exception also leaves it hidden because showing happens
     * only right before returning. E.g. purchases with ids "A" and "B" and productId "B": the loop
     * reaches index 1 and shows the badge.
     */
    public static void setOwnedBadge(String productId, ImageView imageTv) {
        if (imageTv == null || productId == null) {
            return;
        }
        try {
            imageTv.setVisibility(View.INVISIBLE);
            if (HamiActivity.isMenuMode) {
                if (HamiApi.purchases == null || HamiApi.purchases.isEmpty()) {
                    imageTv.setVisibility(View.INVISIBLE);
                    return;
                }
                for (int i = 0; i < HamiApi.purchases.size(); i++) {
                    if (productId.equals(((ProductAuthorization) HamiApi.purchases.get(i)).getProductId())) {
                        imageTv.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        } catch (Exception e1) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * Builds the episode status line for a series card. It returns "" for anything that is not
     * productType "2" and whenever a step throws, including a contract date that does not parse.
     * With seriesClientUpdate "1" the episode comes from the VOD entries whose contract window
     * holds the last sync time; otherwise it uses the element's or product's own series-done,
     * display-series and content-count fields. In both paths an isSpeedup flag of "1" gives the
     * coming-soon text, and "0" with no display series gives "".
     */
    public static String getSeriesStatusText(ContentBean contentBean) {
        try {
            if (contentBean.productType != null && !contentBean.productType.equals("") && contentBean.productType.equals("2")) {
                if (contentBean.seriesClientUpdate != null && contentBean.seriesClientUpdate.equals("1")) {
                    List<VodLite> vodLites = null;
                    // The element is preferred only when it has an action type; otherwise the
                    // product's VOD list is used, and with neither the method falls through to
                    // return "".
                    if (contentBean.element != null && contentBean.element.getActionType() != null) {
                        vodLites = contentBean.element.getVodLiteInfo();
                    } else if (contentBean.product != null) {
                        vodLites = contentBean.product.getVodLiteInfo();
                    }

                    if (vodLites != null) {
                        boolean isOngoing = true;
                        String displaySeries = "";
                        // No time zone is set, so contract times are read in the device's default
                        // zone; they are turned into epoch seconds below so they can be compared
                        // with the sync time.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

                        // Every entry is checked, and a later match overwrites an earlier one, so
                        // the last entry whose window contains the sync time supplies the episode
                        // number. E.g. windows [100, 200] and [150, 300] with a sync time of 180:
                        // both match, and the second entry's displayVolume wins.
                        for (int i = 0; i < vodLites.size(); i++) {
                            String contractStart = vodLites.get(i).contractStart;
                            if (contractStart != null) {
                                String contractEnd = vodLites.get(i).contractEnd;
                                if (contractEnd != null) {
                                    long contractStartTime = Objects.requireNonNull(simpleDateFormat.parse(contractStart)).getTime() / 1000L;
                                    long contractEndTime = Objects.requireNonNull(simpleDateFormat.parse(contractEnd)).getTime() / 1000L;
                                    long lastSyncTime = HamiApi.lastSyncTime;
                                    // Both bounds are inclusive, and a sync time of 0 or less
                                    // never matches, so before the first sync displaySeries stays
                                    // "".
                                    if (lastSyncTime > 0L && lastSyncTime >= contractStartTime && contractEndTime >= lastSyncTime) {
                                        displaySeries = vodLites.get(i).displayVolume;
                                        String contentTitle = vodLites.get(i).contentTitle;
                                        // isOngoing only ever flips to false, so one matching
                                        // entry whose title carries the "(完)" marker is enough to
                                        // switch to the total-episodes text, even if later matches
                                        // lack it.
                                        if (contentTitle != null && contentTitle.contains("(完)")) {
                                            isOngoing = false;
                                        }
                                    }
                                }
                            }
                        }

                        String detailedDescription;
                        // With no matching entry, displaySeries is "" and goes into the episode
                        // text as is, unless a speed-up flag of "0" turns the result into "".
                        if (isOngoing) {
                            detailedDescription = "更新至第" + displaySeries + "集";
                            if (contentBean.element != null && contentBean.element.getIsSpeedup() != null && contentBean.element.getIsSpeedup().equals("1")) {
                                detailedDescription = "新集數即將更新";
                            } else if (contentBean.element != null && contentBean.element.getIsSpeedup() != null && contentBean.element.getIsSpeedup().equals("0") && displaySeries.isEmpty()) {
                                detailedDescription = "";
                            }
                            // The product's flag is checked after the element's and returns
                            // directly, so when both exist a product "1", or a product "0" with no
                            // display series, decides the result; in every other case the text
                            // from the element step is returned.
                            if (contentBean.product != null && contentBean.product.getIsSpeedup() != null && contentBean.product.getIsSpeedup().equals("1")) {
                                return "新集數即將更新";
                            } else if (contentBean.product != null && contentBean.product.getIsSpeedup() != null && contentBean.product.getIsSpeedup().equals("0") && displaySeries.isEmpty()) {
                                return "";
                            } else {
                                return detailedDescription;
                            }
                        } else {
                            // The finished path ignores both speed-up flags.
                            detailedDescription = "全" + displaySeries + "集";
                            return detailedDescription;
                        }
                    }
                } else {
                    // Path without client-side update: the element is used when it has an action
                    // type, otherwise the product, and with neither the method returns "".
                    if (contentBean.element != null && contentBean.element.getActionType() != null) {
                        String detailedDescription;
                        // seriesDone "1" gives the updated-to text from the display series; any
                        // other value falls back to the total from getContentCount, and an empty
                        // count gives "".
                        if (contentBean.element.getSeriesDone() != null && contentBean.element.getSeriesDone().equals("1")) {
                            if (contentBean.element.getDisplaySeries() != null && !contentBean.element.getDisplaySeries().equals("")) {
                                detailedDescription = "更新至第" + contentBean.element.getDisplaySeries() + "集";
                            } else {
                                detailedDescription = "";
                            }
                        } else if (contentBean.element.getContentCount() != null && !contentBean.element.getContentCount().equals("")) {
                            detailedDescription = "全" + contentBean.element.getContentCount() + "集";
                        } else {
                            detailedDescription = "";
                        }

                        if (contentBean.element.getIsSpeedup() != null && contentBean.element.getIsSpeedup().equals("1")) {
                            return "新集數即將更新";
                        } else if (contentBean.element.getIsSpeedup() != null && contentBean.element.getIsSpeedup().equals("0") && contentBean.element.getDisplaySeries().isEmpty()) {
                            return "";
                        } else {
                            return detailedDescription;
                        }
                    } else if (contentBean.product != null) {
                        String detailedDescription;
                        if (contentBean.product.getSeriesDone() != null && contentBean.product.getSeriesDone().equals("1")) {
                            if (contentBean.product.getDisplaySeries() != null && !contentBean.product.getDisplaySeries().equals("")) {
                                detailedDescription = "更新至第" + contentBean.product.getDisplaySeries() + "集";
                            } else {
                                detailedDescription = "";
                            }
                        } else if (contentBean.product.getContentCount() != null && !contentBean.product.getContentCount().equals("")) {
                            detailedDescription = "全" + contentBean.product.getContentCount() + "集";
                        } else {
                            detailedDescription = "";
                        }

                        if (contentBean.product.getIsSpeedup() != null && contentBean.product.getIsSpeedup().equals("1")) {
                            return "新集數即將更新";
                        } else if (contentBean.product.getIsSpeedup() != null && contentBean.product.getIsSpeedup().equals("0") && contentBean.product.getDisplaySeries().isEmpty()) {
                            return "";
                        } else {
                            return detailedDescription;
                        }
                    }
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }

        // Reached for non-series products, for cards with no VOD source, and after any caught
        // exception.
        return "";
    }

    /**
     * Applies the same badge rule as setOwnedBadge, but the product id is the card's
     * thatProductId, or its link when that id is empty. A null thatProductId throws inside the try
     * and leaves the badge hidden. E.g. thatProductId "" and link "P1" match a purchase whose id
     * is "P1".
     */
    public static void setOwnedBadgeForItem(ContentBean contentBean, ImageView imageView) {
        if (imageView == null || contentBean == null) {
            return;
        }
        try {
            imageView.setVisibility(View.INVISIBLE);
            if (HamiActivity.isMenuMode) {
                if (HamiApi.purchases == null || HamiApi.purchases.isEmpty()) {
                    imageView.setVisibility(View.INVISIBLE);
                    return;
                }
                String productId = contentBean.thatProductId;
                if (productId.isEmpty()) {
                    productId = contentBean.link;
                }
                for (int i = 0; i < HamiApi.purchases.size(); i++) {
                    if (productId.equals(((ProductAuthorization) HamiApi.purchases.get(i)).getProductId())) {
                        imageView.setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * The RecyclerView is the view this node exposes to the focus chain.
     */
    @Override
    public final View getView() {
        return recyclerView;
    }

    @Override
    public final void setParent(CardNode parent) {
        this.parent = parent;
    }

    @Override
    public final CardNode getParent() {
        return this.parent;
    }

    /**
     * Returns the live base, which changes whenever a card in the row loses focus, so it is not a
     * fixed value per row.
     */
    @Override
    public final int getFocusId() {
        return focusIdBase;
    }

    @Override
    public final int getPosition() {
        return index;
    }

    @Override
    public final CardNode getNext() {
        return next;
    }

    /**
     * Returns rowCount, which is separate from the item count that countItems reports.
     */
    public final int getCount() {
        return rowCount;
    }

    public final String getAutoPlayChannel() {
        return autoPlayChannel;
    }

    public final String getCardType() {
        return cardType;
    }

    /**
     * The card id is the card type, so two rows of the same type report the same id.
     */
    @Override
    public final String getCardId() {
        return cardType;
    }

    /** Replaces the row's cards (the favourites row, ProductLoadTask; TaskRunnable5 6). */
    public final void setItems(List items) {
        // The base class's submitList replaces the shown list; onCardClick later reads the current
        // list back through the base class's differ.
        submitList(items);
    }

    @Override
    public final void setNext(CardNode node) {
        this.next = node;
    }

    /**
     * A type "207" row always reports exactly one item, whatever its list holds; every other type,
     * including a null type, uses the base count.
     */
    @Override
    public final int countItems() {
        if (cardType != null) {
            if ("207".equals(cardType))
                return 1;
        }
        return super.countItems();
    }

    /**
     * Builds the type-specific card view, turns off clipping on the parent so cards can draw
     * outside their own bounds and the parent's padding, and attaches the shared listeners. On any
     * exception it returns the holder created before, which is null if none was created yet.
     */
    @Override
    public final ViewHolderBase createViewHolder(ViewGroup viewGroup) {
        try {
            View cardView = this.createCardView(viewGroup.getContext(), viewGroup);
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
            cardView.setOnFocusChangeListener(focusListener);
            cardView.setOnKeyListener(keyListener);
            this.holder = new ProgramViewHolder(this, cardView);
            return this.holder;
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
            return this.holder;
        }
    }

    /**
     * Besides binding, this sets the card's view id to the item's id, which onFocusChanged
     * records, and gives the item a back-reference to its view so onCardClick can request focus on
     * it later. A failure partway is only printed, and the remaining steps are skipped.
     */
    @Override
    public final void onBindViewHolder(ViewHolderBase viewHolder, int position) {
        final ProgramViewHolder holder = (ProgramViewHolder) viewHolder;
        try {
            ContentBean tag = (ContentBean)this.getItem(position);
            holder.bind(position, tag);
            View view = holder.itemView;
            view.setTag(tag);
            view.setId(tag.id);
            tag.view = view;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches on the row's card type. Several types share a layout (e.g. "4", "10", "11" and "18"
     * all use card_type_18), and any unlisted type falls back to card_type_19. A null cardType
     * throws, because a switch on a null String does.
     */
    public final View createCardView(Context context, ViewGroup viewGroup) {
        View view = null;
        switch (cardType) {
            case "1":
            case "3":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_1, viewGroup, false);
                break;
            case "4":
            case "11":
            case "10":
            case "18":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_18, viewGroup, false);
                break;
            case "2":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_2_, viewGroup, false);
                break;
            case "6":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_6, viewGroup, false);
                break;
            case "7":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_7, viewGroup, false);
                break;
            case "8":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_8, viewGroup, false);
                break;
            case "14":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_14, viewGroup, false);
                break;
            case "5":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_5, viewGroup, false);
                break;
            case "15":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_15, viewGroup, false);
                break;
            case "1001":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_10_sp, viewGroup, false);
                break;
            case "1002":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_1002, viewGroup, false);
                break;
            case "1004":
            case "10041":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_1004, viewGroup, false);
                break;
            case "21":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_21, viewGroup, false);
                break;
            case "-1":
                view = LayoutInflater.from(context).inflate(R.layout.card_bottom_menu, viewGroup, false);
                break;
            case "13":
            case "17":
            case "16":
            case "19":
            case "30":
            case "1901":
            case "1904":
            case "31":
            case "26":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_19, viewGroup, false);
                break;
            case "29":
            case "2901":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_29, viewGroup, false);
                break;
            case "702":
                view = LayoutInflater.from(context).inflate(R.layout.type702_hotpoint_item, viewGroup, false);
                break;
            case "2702":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_2702, viewGroup, false);
                break;
            case "2701":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_2701, viewGroup, false);
                break;
            case "1902":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_1902, viewGroup, false);
                break;
            case "3421":
                view = LayoutInflater.from(context).inflate(R.layout.type3421_smart_reminder, viewGroup, false);
                break;
            case "207":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_38_207, viewGroup, false);
                break;
            case "37":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_37, viewGroup, false);
                break;
            case "35":
                view = LayoutInflater.from(context).inflate(R.layout.card_type_35, viewGroup, false);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.card_type_19, viewGroup, false);
                break;
        }
        return view;
    }

    /**
     * Performs the action named by the card's thatActionType: "2" and "3" open the purchase
     * dialog, "4" opens a function player or a list dialog, "6" opens a program or channel player,
     * and any other value does nothing. A null action type throws, because the switch is on a
     * String.
     */
    public final void launchCardAction(ContentBean contentBean) {
        String actionType = contentBean.thatActionType;
        String thatProductId = contentBean.thatProductId;
        String link = contentBean.link;
        LifecycleActivity activity = this.activity;

        switch (actionType) {
            case "2":
            case "3":
                // The product id is preferred; when it is empty, the card's link is passed in its
                // place.
                if (!thatProductId.equals("")) {
                    HamiApi.startPurchaseDialog(activity, contentBean, contentBean.thatProductId, contentBean.categoryStyle, contentBean.vodType, contentBean.category, this.page);
                } else {
                    HamiApi.startPurchaseDialog(activity, contentBean, contentBean.link, contentBean.categoryStyle, contentBean.vodType, contentBean.category, this.page);
                }
                break;
            case "4":
                // Type "2702" opens the function player without waiting for a result. "2701", and
                // any type starting with "35", open a list dialog in mode 0. Everything else opens
                // the function player for a result with request code 1.
                if (contentBean.thatType.equals("2702")) {
                    Intent intent = new Intent(activity, PlayerActivitySp.class);
                    intent.putExtra("functionId", link);
                    intent.putExtra("fromMenuId", contentBean.thatType);
                    intent.putExtra("title", contentBean.thatTitle1);
                    activity.startActivity(intent);
                    return;
                }
                if (contentBean.thatType.equals("2701")) {
                    new Type26Dialog(activity, contentBean.thatTitle1, link, 0).show();
                    return;
                }
                if (contentBean.thatType.startsWith("35")) {
                    new Type26Dialog(activity, contentBean.thatTitle1, link, 0).show();
                    return;
                }
                Intent spIntent = new Intent(activity, PlayerActivitySp.class);
                spIntent.putExtra("functionId", link);
                spIntent.putExtra("fromMenuId", contentBean.thatType);
                spIntent.putExtra("title", contentBean.thatTitle1);
                activity.startActivityForResult(spIntent, 1);
                break;
            case "6":
                // A future program on a type "7" card, or a future event on a "1004" or "10041"
                // card, only shows a toast; each of the two cases has its own message text.
                if ((contentBean.thatType.equals("7") && contentBean.isFuture) || ((contentBean.thatType.equals("1004") || contentBean.thatType.equals("10041")) && contentBean.isFuture)) {
                    String message = contentBean.thatType.equals("7") ? "此節目尚未開播，可由行動裝置加入節目提醒喔！" : "此賽事尚未開賽";
                    ToastHelper.makeText(0, activity, message).show();
                    return;
                }
                // Type "702" plays the element's first program in the VOD player with the
                // hot_point_vod flag, so the element must hold at least one program.
                if ("702".equals(contentBean.thatType)) {
                    Intent intent = new Intent(activity, PlayerActivityVod.class);
                    intent.putExtra("programName", ((Program) contentBean.element.getProgramInfo().get(0)).getProgramName());
                    intent.putExtra("mContentId", ((Program) contentBean.element.getProgramInfo().get(0)).getTsId());
                    intent.putExtra("isVod", false);
                    intent.putExtra("startTime", ((Program) contentBean.element.getProgramInfo().get(0)).getTime());
                    intent.putExtra("hot_point_vod", true);
                    activity.startActivity(intent);
                    return;
                }
                if (contentBean.thatType.equals("1") || contentBean.thatType.equals("3") || contentBean.thatType.equals("1004") || contentBean.thatType.equals("10041")) {
                    if (contentBean.element != null && contentBean.element.getProgramInfo() != null && contentBean.element.getProgramInfo().size() > 0 && ((Program) contentBean.element.getProgramInfo().get(0)).hasTsId()) {
                        // Both times are in seconds: the current time is divided by 1000, and the
                        // program's end time is parsed as a number, so getEndTime must return a
                        // numeric string.
                        long nowSeconds = (int) (System.currentTimeMillis() / 1000L);
                        long endTime = contentBean.element.getProgramInfo().size() > 0 ? Long.parseLong(((Program) contentBean.element.getProgramInfo().get(0)).getEndTime()) : -1L;
                        // Catch-up is chosen only when the program has ended and programCount is
                        // 0. E.g. end time 1000, now 1200 and programCount 0 open the VOD player
                        // with the card's tsId, while programCount 1 falls through to the channel
                        // player.
                        if (endTime != -1L && nowSeconds > endTime && contentBean.programCount == 0) {
                            Intent intent = new Intent(activity, PlayerActivityVod.class);
                            intent.putExtra("mContentId", contentBean.thatTsId);
                            intent.putExtra("programName", contentBean.thatSubTitle);
                            intent.putExtra("isVod", false);
                            activity.startActivityForResult(intent, 1);
                            return;
                        }
                    }
                }
                Intent channelIntent = new Intent(activity, PlayerActivityCh.class);
                channelIntent.putExtra("productId", thatProductId);
                channelIntent.putExtra("contentId", contentBean.thatContentId);
                channelIntent.putExtra("title1", contentBean.thatTitle1);
                channelIntent.putExtra("programName", contentBean.thatSubTitle);
                channelIntent.putExtra("menuId", this.page.categoryId);
                channelIntent.putExtra("typeTitle", contentBean.typeTitle);
                channelIntent.putExtra("categoryId", "/新版UX/Hami電視");
                // The "from" extra is the activity's simple class name, unless the page's category
                // is "366", "424" or one of the two menu ids from resources, in which case it is
                // "PlayerActivitySp".
                if (!this.page.categoryId.equals("366") && !this.page.categoryId.equals("424") && !this.page.categoryId.equals(activity.getResources().getString(R.string.olympics_menu_Id)) && !this.page.categoryId.equals(activity.getResources().getString(R.string.olympics_menu_Id_test))) {
                    channelIntent.putExtra("from", activity.getClass().getSimpleName());
                } else {
                    channelIntent.putExtra("from", "PlayerActivitySp");
                }
                channelIntent.putExtra("type", contentBean.thatType);
                // The card is stored in the shared pendingProduct field right before the channel
                // player is started.
                HamiApi.pendingProduct = contentBean;
                activity.startActivityForResult(channelIntent, 1);
                break;
        }
    }

    /**
     * Handles a click on a type-207 ProductInfo2 entry. Tracking is sent before the action type is
     * examined, so even entries with no action are counted; a null, empty or "0" action does
     * nothing else. "1" opens a link, "2" the purchase dialog, "3" the VOD player, "4" the
     * function player, "6" the channel player and "10" the subscription popup. "3", "6" and "10"
     * require login, unknown values do nothing, and any exception is swallowed.
     */
    public final void onActionClick(ProductInfo2 productInfo) {
        LifecycleActivity activity = this.activity;
        HomePageController homePageController = this.page;
        try {
            HamiApi.postDelayedTracking(activity, "TV_Content_Click_Event", homePageController.categoryId + "/" + this.cardData.getTitle() + "|207", "卡片點擊", "|" + productInfo.getAdId());
            String actionType = productInfo.getActionType();
            if (actionType == null || actionType.isEmpty() || actionType.equals("0")) {
                return;
            }
            if (actionType.equals("1")) {
                ConfirmDialog2.openLink(activity, productInfo.getLink());
                return;
            }
            if (actionType.equals("2")) {
                HamiApi.startPurchaseDialog(this.activity, null, productInfo.getProductId(), "", "", "", page);
                return;
            }
            if (actionType.equals("3")) {
                if (HamiApi.isLoggedIn(activity)) {
                    if (productInfo.getContentId() != null && !productInfo.getContentId().isEmpty()) {
                        Intent intent = new Intent(activity, PlayerActivityVod.class);
                        intent.putExtra("mContentId", productInfo.getContentId());
                        intent.putExtra("programName", productInfo.getTitle());
                        intent.putExtra("playType", "3");
                        activity.startActivityForResult(intent, 1);
                        return;
                    }
                    ToastHelper.makeText(0, activity, "內容ID資訊欠缺").show();
                    return;
                }
                ToastHelper.makeText(0, activity, "請登入後再點擊").show();
                return;
            }
            if (actionType.equals("4")) {
                Intent intent = new Intent(activity, PlayerActivitySp.class);
                intent.putExtra("functionId", productInfo.getLink());
                intent.putExtra("fromMenuId", "207");
                intent.putExtra("title", productInfo.getTitle());
                activity.startActivityForResult(intent, 1);
                return;
            }
            if (actionType.equals("6")) {
                if (HamiApi.isLoggedIn(activity)) {
                    Intent intent = new Intent(activity, PlayerActivityCh.class);
                    intent.putExtra("contentId", productInfo.getLink());
                    intent.putExtra("categoryId", "/新版UX/Hami電視");
                    intent.putExtra("from", activity.getClass().getSimpleName());
                    intent.putExtra("menuId", "99");
                    activity.startActivity(intent);
                    return;
                }
                ToastHelper.makeText(0, activity, "請登入後再點擊").show();
                return;
            }
            if (actionType.equals("10")) {
                if (HamiApi.isLoggedIn(activity)) {
                    String subscribeParam = productInfo.getSubscribeParam();
                    // The product id fills both id slots of the request, and the subscribe
                    // parameter comes from the entry.
                    BillingInfo contentRequest = new BillingInfo(productInfo.getProductId(), productInfo.getProductId(), "", "", "", subscribeParam, 8);
                    // The popup is created, titled and anchored to the window's root view before
                    // loadRecordList runs with this adapter as its callback.
                    this.dialog = new QrCodePopup(activity, this);
                    this.dialog.setMessage("訂閱方案");
                    this.dialog.anchorView = activity.getWindow().getDecorView().getRootView();
                    HamiApi.loadRecordList(activity, productInfo.getProductId(), contentRequest, this);
                    return;
                }
                ToastHelper.makeText(0, activity, "請登入後再點擊").show();
            }
        } catch (Exception e) {
            HamiVideoPlayer player = HamiApi.player;
        }
    }

    /**
     * The RecyclerView's parent must be a LinearLayout, or the cast on the first line throws
     * before either branch runs.
     */
    public final void onFocusChanged(View view, boolean hasFocus, View rowView) {
        LifecycleActivity activity = this.activity;
        View rowContainer = (LinearLayout) this.recyclerView.getParent();
        if (hasFocus) {
            int id = view.getId();
            // The focused id is also written into the activity's intent as "exitId2", so it stays
            // available as an extra on that intent.
            this.lastFocusedId = id;
            activity.getIntent().putExtra("exitId2", id);
            rowContainer.setAlpha(1.0F);
            // On focus the row becomes fully opaque and gets 160 dp of top padding and a fixed 360
            // dp height; losing focus undoes all three, going to half opacity, no padding and
            // wrap-content height.
            rowContainer.setPadding(0, Config.dpToPx(activity, 160), 0, 0);
            ViewGroup.LayoutParams rowParams = rowContainer.getLayoutParams();
            rowParams.height = Config.dpToPx(activity, 360);
            rowContainer.setLayoutParams(rowParams);
            int row = this.index;
            HomePageController homePageController = this.page;
            // Asks the page to bring this row into view.
            homePageController.scrollToRow(row, false, 3);

            String backgroundImageUrl = homePageController.backgroundImageUrl;
            // The page's background image is loaded into the row container only when the page has
            // a non-empty URL; otherwise the background is left as it is.
            if (backgroundImageUrl != null && !backgroundImageUrl.isEmpty()) {
                String imageUrl = ApiRequests.getImageUrl(homePageController.backgroundImageUrl);
                // Glide's ObjectKey signature uses AppUtils.startTime, so a cached image is reused
                // only while that value stays the same.
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> load = (com.bumptech.glide.Glide.with(activity)
                        .load(imageUrl)
                        .signature(new com.bumptech.glide.signature.ObjectKey(AppUtils.startTime)))
                        .placeholder(2131231000);

                GlideTargetCallback target = new GlideTargetCallback(rowContainer, 2);
                load.into(target);
            }
        } else {
            // Remembering the id of the card that lost focus lets getFocusId and the first-row
            // refocus in onCardClick return to that card.
            this.focusIdBase = view.getId();
            // rowView must contain type38tips_textView, or this lookup returns null and the
            // call throws.
            rowView.findViewById(R.id.type38tips_textView).setVisibility(View.INVISIBLE);
            rowContainer.setBackground(null);
            rowContainer.setAlpha(0.5F);
            rowContainer.setPadding(0, 0, 0, 0);
            ViewGroup.LayoutParams rowParams = rowContainer.getLayoutParams();
            rowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            rowContainer.setLayoutParams(rowParams);
        }
    }

    /**
     * Gate in front of onCardClick. When the login preference is true and the app is not in menu
     * mode, a parental rating of null, empty or "0" plays at once, ratings "2", "3", "4" and "6"
     * first ask for the profile password, and any other rating does nothing. When not logged in,
     * or in menu mode, a confirm dialog is shown instead, and its listener receives the card view.
     */
    public final void checkParentalAndPlay(View view) {
        Gson gson = LoginPrefs.GSON;
        LifecycleActivity activity = this.activity;
        if (AdPreferences.getBoolean(activity, "login") && !HamiActivity.isMenuMode) {
            String parentalRating = AdPreferences.getString(view.getContext(),"parentalRating");
            if (parentalRating == null || parentalRating.isEmpty() || parentalRating.equals("0")) {
                this.onCardClick(view);
            } else if (parentalRating.equals("2") ||parentalRating.equals("3") || parentalRating.equals("6") || parentalRating.equals("4")){
                PasswordDialog passwordDialog = new PasswordDialog(activity, 5);
                passwordDialog.password = AdPreferences.getString(view.getContext(), "userProfileId");
                passwordDialog.listener = new TaggedHolder2(24, this, view, false);
                passwordDialog.show();
            }
        } else {
            ConfirmDialog confirmDialog = new ConfirmDialog(view.getContext(), "warn18_msg_dialog");
            confirmDialog.listener = new TaggedHolder2(26, this, view, false);
            confirmDialog.show();
        }
    }

    /**
     * 卡片點擊
     * @param view 卡片
     */
    public final void onCardClick(View view) {
        // The card's ContentBean comes from the view tag set in onBindViewHolder, so the view must
        // be a bound card; its thatType must be non-null.
        ScrollView scrollView = this.page.mainScroll;
        ContentBean contentBean = (ContentBean)view.getTag();
        LinearLayout linearLayout;
        // Bottom-menu entries: the title decides search; otherwise pos 0 returns to the top, pos 1
        // opens a subscription popup, and other positions do nothing.
        if (contentBean.thatType.equals("-1")) {
            // 底部功能選單：首頁、頻道、搜尋
            int pos = contentBean.pos;
            if (contentBean.thatTitle1.equals("搜尋")) {
                Intent intent = new Intent(this.activity, SearchActivity.class);
                intent.putExtra("to", "Search");
                this.activity.startActivity(intent);
            } else {
                if (pos == 0) {
                    // Scrolls to the top and refocuses the first row's last-left card, using its
                    // focusIdBase % 1000 as the list index, e.g. 2003 gives item 3. A missing row
                    // or adapter skips this, and a missing item or an index outside the list is
                    // caught, so nothing gets focus.
                    scrollView.smoothScrollTo(0, 0);
                    linearLayout = (LinearLayout)this.page.groupLayouts.get(0);
                    RecyclerView firstRow = (RecyclerView)linearLayout.findViewById(R.id.recyclerView1);
                    if (firstRow != null) {
                        CardAdapter3 firstRowAdapter = (CardAdapter3) firstRow.getAdapter();
                        if (firstRowAdapter != null) {
                            int itemIndex = firstRowAdapter.focusIdBase % 1000;
                            try {
                                ContentBean item = (ContentBean)firstRowAdapter.differ.getCurrentList().get(itemIndex);
                                item.view.requestFocus();
                            } catch (Exception e) {
                                HamiVideoPlayer player = HamiApi.player;
                            }
                        }
                    }
                } else if (pos == 1) {
                    HamiApi.postDelayedTracking(this.activity, "TV頻道事件", contentBean.thatSubTitle, "功能點擊", contentBean.thatTitle1);
                    if (HamiApi.isLoggedIn(this.activity)) {
                        // The product id fills both id slots, and the popup title is the text of
                        // the card's nameTextview.
                        BillingInfo contentRequest = new BillingInfo(contentBean.thatProductId, contentBean.thatProductId, "", "", "", "", 8);
                        this.dialog = new QrCodePopup(this.activity, this);
                        TextView textView = (TextView)view.findViewById(R.id.nameTextview);
                        String s = textView.getText().toString();
                        this.dialog.setMessage(s);
                        this.dialog.anchorView = this.activity.getWindow().getDecorView().getRootView();
                        HamiApi.loadRecordList(this.activity, contentBean.thatProductId, contentRequest, this);
                    } else {
                        ToastHelper.makeText(0, this.activity, "請登入後再點擊" + contentBean.thatTitle1).show();
                    }
                }
            }
        } else if (contentBean.thatType.equals("3421")) {
            // Type "3421" cards: tracking uses the row's title and title type, then an ErrorDialog
            // is shown.
            HamiApi.postDelayedTracking(this.activity, "TV_Content_Click_Event", this.page.categoryId + "/" + this.cardData.getTitle() + "|" + "3421", "卡片點擊", "|" + this.cardData.getTitleType());
            ErrorDialog errorDialog = new ErrorDialog(this.activity);
            errorDialog.show();
        } else if (contentBean.thatType.equals("5")) {
            // Type "5" opens the function player with the card's functionId, for a result with
            // request code 1.
            HamiApi.postDelayedTracking(this.activity, "TV_Content_Click_Event", this.page.categoryId + "/" + contentBean.typeTitle + "|" + contentBean.thatType, "卡片點擊", contentBean.thatTitle1 + "|" + contentBean.thatSubTitle);
            Intent spIntent = new Intent(this.activity, PlayerActivitySp.class);
            spIntent.putExtra("functionId", contentBean.functionId);
            spIntent.putExtra("fromMenuId", contentBean.thatType);
            spIntent.putExtra("title", contentBean.thatTitle1);
            this.activity.startActivityForResult(spIntent, 1);
        } else {
            // For every other card, tracking is sent and the page's delayed tasks are cancelled
            // before the busy check, so both happen even when the click is then ignored.
            HamiApi.postDelayedTracking(this.activity, "TV_Content_Click_Event", this.page.categoryId + "/" + contentBean.typeTitle + "|" + contentBean.thatType, "卡片點擊", contentBean.thatTitle1 + "|" + contentBean.thatSubTitle);
            // One delayed task is cancelled per entry of typeThirtyOneIndices, by loop index, so
            // delayedTasks must have at least that many slots.
            for (int taskIndex = 0; taskIndex < this.page.typeThirtyOneIndices.size(); taskIndex++) {
                this.page.handler.removeCallbacks(this.page.delayedTasks[taskIndex]);
            }
            Intent filterIntent;
            Intent intent1;
            if (!this.busy) {
                HamiVideoPlayer player = HamiApi.player;
                // Type "1" rows handle actions "2" and "3" here; any other action on a type "1"
                // row continues into the general handling below.
                if ("1".equals(this.cardType)) {
                    if ("2".equals(contentBean.thatActionType)) {
                        long currentTime = System.currentTimeMillis();
                        // The three-second window restarts on every tap, rejected ones included.
                        // Taps at t, t + 2000 and t + 4500 ms open the dialog only at t, because
                        // 2000 is within 3000 of t and 4500 is within 3000 of 2000.
                        if (currentTime - lastClickTime < 3000L) {
                            lastClickTime = currentTime;
                            return;
                        }
                        lastClickTime = currentTime;
                        if (!"".equals(contentBean.thatProductId)) {
                            // 開啟購買對話框
                            HamiApi.startPurchaseDialog(this.activity, contentBean, contentBean.thatProductId, contentBean.categoryStyle, contentBean.vodType, contentBean.category, this.page);
                        } else {
                            HamiApi.startPurchaseDialog(this.activity, contentBean, contentBean.link, contentBean.categoryStyle, contentBean.vodType, contentBean.category, this.page);
                        }

                        return;
                    } else if ("3".equals(contentBean.thatActionType)) {
                        if (HamiApi.isLoggedIn(this.activity)) {
                            if (contentBean.thatContentId == null || "".equals(contentBean.thatContentId)) {
                                ToastHelper.makeText(0, this.activity, "內容ID資訊欠缺").show();
                                this.busy = false;
                                return;
                            }
                            // In menu mode, a card whose element product name starts with the
                            // product name of any purchase asks for the profile password before
                            // playing, and the first such purchase ends the loop; the element must
                            // be non-null here.
                            if (HamiActivity.isMenuMode && HamiApi.purchases != null && !HamiApi.purchases.isEmpty()) {
                                // 已購買的方案需先輸入密碼
                                for (int i = 0; i < HamiApi.purchases.size(); i++) {
                                    if (contentBean.element.getProductName().startsWith(((ProductAuthorization) HamiApi.purchases.get(i)).getProduct().getName())) {
                                        PasswordDialog passwordDialog = new PasswordDialog(this.activity, 4);
                                        passwordDialog.password = AdPreferences.getString(this.activity, "userProfileId");
                                        passwordDialog.listener = new TaggedHolder2(25, this, contentBean, false);
                                        passwordDialog.show();
                                        return;
                                    }
                                }
                            }
                            intent1 = new Intent(this.activity, PlayerActivityVod.class);
                            intent1.putExtra("mContentId", contentBean.thatContentId);
                            intent1.putExtra("programName", contentBean.thatTitle1);
                            intent1.putExtra("playType", "3");
                            this.activity.startActivityForResult(intent1, 1);
                            return;
                        }

                        // Not logged in: busy is set before the stream fetch, so further clicks
                        // are ignored until something clears it; the ContentClickCallback receives
                        // this adapter and the card.
                        this.busy = true;
                        HamiApi.fetchStreamUrl(this.activity, contentBean.thatContentId, new ContentClickCallback(26, this, contentBean));

                        return;
                    }
                }

                // Type "3" rows with action "3": logged-in users play the content id directly,
                // with no purchase check; otherwise busy is set and the stream fetch goes through
                // a StateHolder callback.
                if ("3".equals(this.cardType) && "3".equals(contentBean.thatActionType)) {
                    if (HamiApi.isLoggedIn(this.activity)) {
                        if (contentBean.thatContentId == null || "".equals(contentBean.thatContentId)) {
                            ToastHelper.makeText(0, this.activity, "內容ID資訊欠缺").show();
                            this.busy = false;
                            return;
                        }
                        intent1 = new Intent(this.activity, PlayerActivityVod.class);
                        intent1.putExtra("mContentId", contentBean.thatContentId);
                        intent1.putExtra("programName", contentBean.thatTitle1);
                        intent1.putExtra("playType", "3");
                        this.activity.startActivityForResult(intent1, 1);
                        return;
                    }
                    this.busy = true;
                    HamiApi.fetchStreamUrl(this.activity, contentBean.thatContentId, new StateHolder(26, this, contentBean, false));
                } else if (!"".equals(contentBean.thatActionType) && !"0".equals(contentBean.thatActionType)) {
                    if ("1".equals(contentBean.thatActionType)) {
                        if (contentBean.link == null || "".equals(contentBean.link)) return;
                        ConfirmDialog2.openLink(this.activity, contentBean.link);
                    } else if ("10".equals(contentBean.thatActionType)) {
                        if (HamiApi.isLoggedIn(this.activity)) {
                            // The subscribe parameter is taken from the card's element, which must
                            // be non-null.
                            String subscribeParam = contentBean.element.getSubscribeParam();
                            BillingInfo contentRequest = new BillingInfo(contentBean.thatProductId, contentBean.thatProductId, "", "", "", subscribeParam, 8);
                            this.dialog = new QrCodePopup(this.activity, this);
                            this.dialog.setMessage("訂閱方案");
                            this.dialog.anchorView = this.activity.getWindow().getDecorView().getRootView();
                            HamiApi.loadRecordList(this.activity, contentBean.thatProductId, contentRequest, this);
                        } else {
                            ToastHelper.makeText(0, this.activity, "請登入後再點擊").show();
                        }
                    } else if ("2".equals(contentBean.thatActionType)) {
                        this.launchCardAction(contentBean);
                    } else if ("3".equals(contentBean.thatActionType)) {
                        // Without login only a type "6" row still plays, using the content id;
                        // other rows show a login toast.
                        if (!HamiApi.isLoggedIn(this.activity)) {
                            if ("6".equals(this.cardType)) {
                                if (contentBean.thatContentId != null && !"".equals(contentBean.thatContentId)) {
                                    intent1 = new Intent(this.activity, PlayerActivityVod.class);
                                    intent1.putExtra("mContentId", contentBean.thatContentId);
                                    intent1.putExtra("programName", contentBean.thatTitle1);
                                    intent1.putExtra("playType", "3");
                                    this.activity.startActivityForResult(intent1, 1);
                                    return;
                                }
                                ToastHelper.makeText(0, this.activity, "內容ID資訊欠缺").show();
                                return;
                            }

                            ToastHelper.makeText(0, this.activity, "請登入後再點擊").show();
                            return;
                        }

                        if ("7".equals(contentBean.thatType) && contentBean.isFuture) {
                            ToastHelper.makeText(0, this.activity, "此節目尚未開播，可由行動裝置加入節目提醒喔！").show();
                            return;
                        }

                        // Catch-up rows: a non-empty tsId plays that program in the VOD player
                        // with the element's channel content id and the first program's start
                        // time. Without a tsId, a type "7" row shows a toast saying replay is not
                        // offered, while "8", "1004" and "10041" rows do nothing.
                        if ("7".equals(this.cardType) || "8".equals(this.cardType) || "1004".equals(this.cardType) || "10041".equals(this.cardType)) {
                            if ((contentBean.thatTsId != null && !"".equals(contentBean.thatTsId))) {
                                intent1 = new Intent(this.activity, PlayerActivityVod.class);
                                intent1.putExtra("mContentId", contentBean.thatTsId);
                                intent1.putExtra("programName", contentBean.thatSubTitle);
                                intent1.putExtra("channelContentId", contentBean.element.getContentId());
                                intent1.putExtra("startTime", ((Program) contentBean.element.getProgramInfo().get(0)).getStartTime());
                                intent1.putExtra("isVod", false);
                                this.activity.startActivityForResult(intent1, 1);
                                return;
                            }

                            if ("7".equals(this.cardType)) {
                                ToastHelper.makeText(0, this.activity, "此節目不提供回看").show();
                                return;
                            }
                        } else if ("14".equals(this.cardType)) {
                            // no-op
                        } else if ("15".equals(this.cardType)) {
                            // Type "15" hands the card to launchCardAction, whose "3" case opens
                            // the purchase dialog rather than playing.
                            this.launchCardAction(contentBean);
                            return;
                        } else {
                            if ("6".equals(this.cardType)) {
                                if (contentBean.thatContentId != null && !"".equals(contentBean.thatContentId)) {
                                    intent1 = new Intent(this.activity, PlayerActivityVod.class);
                                    intent1.putExtra("mContentId", contentBean.thatContentId);
                                    intent1.putExtra("programName", contentBean.thatTitle1);
                                    intent1.putExtra("playType", "3");
                                    this.activity.startActivityForResult(intent1, 1);
                                    return;
                                }
                                ToastHelper.makeText(0, this.activity, "內容ID資訊欠缺").show();
                                return;
                            }

                            // Remaining rows play thatContentId in the VOD player. Type "1" rows
                            // title it with the subtitle and others with title1, and the types
                            // listed below also get isVod false; a null or empty content id shows
                            // a toast instead.
                            intent1 = new Intent(this.activity, PlayerActivityVod.class);
                            intent1.putExtra("mContentId", contentBean.thatContentId);
                            if ("1".equals(this.cardType)) {
                                intent1.putExtra("programName", contentBean.thatSubTitle);
                            } else {
                                intent1.putExtra("programName", contentBean.thatTitle1);
                            }
                            if ("1".equals(this.cardType) || "7".equals(this.cardType) || "8".equals(this.cardType) || "1001".equals(this.cardType) || "1004".equals(this.cardType) || "10041".equals(this.cardType)) {
                                intent1.putExtra("isVod", false);
                            }
                            if (contentBean.thatContentId != null && !"".equals(contentBean.thatContentId)) {
                                this.activity.startActivityForResult(intent1, 1);
                                return;
                            } else {
                                ToastHelper.makeText(0, this.activity, "內容ID資訊欠缺").show();
                            }

                            return;
                        }
                    } else if ("4".equals(contentBean.thatActionType)) {
                        this.launchCardAction(contentBean);
                    } else if ("6".equals(contentBean.thatActionType)) {
                        this.launchCardAction(contentBean);
                    } else if(("19_more").equals(contentBean.thatActionType) || ("1901_more").equals(contentBean.thatActionType) ||
                            ("1902_more").equals(contentBean.thatActionType) || ("1904_more").equals(contentBean.thatActionType)){
                        // The "more" dialog's title is read from the title view of this row's
                        // group layout, picked by index.
                        linearLayout = (LinearLayout)this.page.groupLayouts.get(this.index);
                        TextView textView = (TextView)linearLayout.findViewById(R.id.title);
                        String title = textView.getText().toString();
                        Type26Dialog type26Dialog = new Type26Dialog(this.activity, title, contentBean.link, 1);
                        type26Dialog.show();
                    } else if(("21_more").equals(contentBean.thatActionType)){
                        // The left menu's items are scanned by position, so the index passed to
                        // selectMenuItem is a menu position.
                        ArrayList menuItems = LeftMenuController.menuItems;
                        int menuIndex = -1;

                        // Jumps to the first left-menu entry whose menuId is "8"; if none
                        // exists, the click does nothing.
                        for(int menuPos = 0; menuPos < menuItems.size(); ++menuPos) {
                            if (((RemindItem) menuItems.get(menuPos)).menuId.equals("8")) {
                                menuIndex = menuPos;
                                break;
                            }
                        }

                        if (menuIndex != -1) {
                            AppUtils.selectMenuItem(menuIndex);
                        }
                    } else if(("35_more").equals(contentBean.thatActionType) || ("3501_more").equals(contentBean.thatActionType) || ("3502_more").equals(contentBean.thatActionType)){
                        linearLayout = (LinearLayout)this.page.groupLayouts.get(this.index);
                        TextView textView = (TextView)linearLayout.findViewById(R.id.title);
                        String title = textView.getText().toString();
                        Type26Dialog type26Dialog = new Type26Dialog(this.activity, title, contentBean.link, 1);
                        type26Dialog.show();
                    }else if(("6_more").equals(contentBean.thatActionType)){
                        linearLayout = (LinearLayout)this.page.groupLayouts.get(this.index);
                        TextView textView = (TextView)linearLayout.findViewById(R.id.title);
                        String title = textView.getText().toString();
                        Type26Dialog type26Dialog = new Type26Dialog(this.activity, title, contentBean.link, 1);
                        type26Dialog.show();
                    }
                } else if ("2701".equals(contentBean.thatType)) {
                    if (this.page.menuAdapter != null) {
                        if (LeftMenuController.getDefaultMenu().name.equals("單次付費")) {
                            filterIntent = new Intent(this.activity, SearchActivity.class);
                            filterIntent.putExtra("to", "Filter");
                            filterIntent.putExtra("from", 5);
                            this.activity.startActivity(filterIntent);
                        } else {
                            filterIntent = new Intent(this.activity, SearchActivity.class);
                            filterIntent.putExtra("to", "Filter");
                            filterIntent.putExtra("from", this.page.menuAdapter.selectedId - 1001);
                            this.activity.startActivity(filterIntent);
                        }
                    } else {
                        filterIntent = new Intent(this.activity, SearchActivity.class);
                        filterIntent.putExtra("to", "Filter");
                        filterIntent.putExtra("from", 0);
                        this.activity.startActivity(filterIntent);
                    }
                }
            }
        }

    }

    /** Forgets the card that last had focus, so the row is entered at its first card again. */
    public final void resetFocus() {
        // E.g. row 2 goes back to 4000, the same base the constructor set.
        this.focusIdBase = (this.index + 2) * 1000;
        this.lastFocusedId = 0;
    }

    /** The card that has focus (FocusChangeHandler 25; lastFocusedId is the one that lost it). */
    public int focusedId;
    /** FocusChangeHandler's names: the row's index and the ranking icons (focused, rent, unfocused). */
    public final int rowIndex;
    /**
     * These three fields are declared after the rank arrays, and Java runs instance initializers
     * in textual order, so they refer to the same, already filled arrays rather than null.
     */
    public final int[] rankingFocusedImages = topRankIconsVodFocused;
    public final int[] rankingRentImages = topRankIconsRentFocused;
    public final int[] rankingImages = topRankIconsUnfocused;

    /**
     * A catch-up card whose stream answered 06001-107 (not subscribed, StateHolder's default
     * branch): the subscription popup of the card's product, as the card's subscribe entry opens it.
     */
    public final void showSubscription(ContentBean contentBean) {
        // Same popup flow as the other subscribe paths, but with no subscribe parameter and titled
        // with the card's title1.
        BillingInfo contentRequest = new BillingInfo(contentBean.thatProductId, contentBean.thatProductId, "", "", "", "", 8);
        this.dialog = new QrCodePopup(this.activity, this);
        this.dialog.setMessage(contentBean.thatTitle1);
        this.dialog.anchorView = this.activity.getWindow().getDecorView().getRootView();
        HamiApi.loadRecordList(this.activity, contentBean.thatProductId, contentRequest, this);
    }
}
