package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The page of cards that a menu (or a function page) shows: one group a section of the
 * getUILayoutById answer, each a title over a row of cards, stacked in the activity's homeLinear
 * inside mainScrollView. Rows are chained as CardNodes, top to bottom. The "more" grid of a 2701
 * record and the top menu of sub-categories are drawn here too.
 */
public final class HomePageController {
    public final LifecycleActivity activity;
    public final Context context;
    /** True for the home page of HamiActivity, false for a function page (PlayerActivitySp). */
    public final boolean isHome;
    public final Handler handler = new Handler();

    // The page being shown
    public String categoryId;
    public String subCategoryId;
    public List<UiInfo> sections = new ArrayList<>();
    public UiInfo currentPage;
    public List<MenuCategory> categoryInfo;
    public List menuItems;
    public TopMenuHolder menuAdapter;
    public CardAdapter3 selectedAdapter;
    public CardAdapter2 mainAdapter;
    public String backgroundImageUrl;
    public List needsFrontPage;
    public List rentedItems;

    // The views of the page
    public ScrollView mainScroll;
    /** The top menu (recyclerViewTopMenu), which renderMenu fills. */
    public RecyclerView recycler;
    /** The card that up left for the top menu, where down on a tab goes back to. */
    public int focusViewId;
    public View moreLayout;
    public View allMessage;
    public View topArea;
    public LinearLayout type1Linear;
    public final ArrayList<LinearLayout> groupLayouts = new ArrayList<>();
    public final ArrayList<LinearLayout> recyclerViews = new ArrayList<>();
    public final ArrayList<CardNode> rowNodes = new ArrayList<>();
    public final ArrayList bannerHolders = new ArrayList();
    public final ArrayList bannerPagers = new ArrayList();
    public final ArrayList bannerRows = new ArrayList();
    public ProgramCardHolder typeOneBanner;
    public ProgramCardHolder2 typeThreeBanner;
    public View voucherArea;
    public TextView voucherHint2b;

    // The rotating message bar (SwitchRunnable kind 6); its views are those of the message card.
    public List messages;
    public int messageIndex;
    public float pivotBaseY;
    public View frontPanel;
    public View backPanel;
    public TextView frontTitle;
    public TextView backTitle;
    public TextView frontContent;
    public TextView backContent;
    public TextView titleText;
    public TextView messageText;
    public ImageView backgroundImage;
    public View indicatorView;
    public ImageView iconImage;
    public View iconContainer;
    public boolean styleDefault;
    public boolean style3;
    public boolean style3301;
    public boolean style3302;
    public boolean style3302Alt;
    public boolean style3304;
    public boolean messageDefault;
    public boolean message3;
    public boolean message3301;
    public boolean message3302;
    public boolean message3302Alt;
    public boolean message3304;
    public final Runnable refreshTask = new SwitchRunnable(this, 6);
    public ArrayList<Integer> typeThirtyOneIndices = new ArrayList<>();
    public Runnable[] delayedTasks = new Runnable[0];

    // The VOD that a card of this page opened, shared with the players
    public VodInfo2 vodInfo;
    public VodInfo2 episodeInfo;
    public VodInfoArea detailHolder;
    public VodInfoArea playerState;
    public Object extraInfo;
    public String subTitleText;

    // The names HamiApi reads the page by.
    /** The top menu's entries (menuItems), which HamiApi.logout draws again through render. */
    public List items;
    /** The page's card rows (groupLayouts). */
    public final ArrayList<LinearLayout> rows = groupLayouts;
    /** The preview panels of the hero (type "3") and feature (type "1") banners and the 1902
     * cards, which HamiApi.schedulePreview resets; this page draws no banner, so they stay unset. */
    public CardHolder heroPanel;
    public CardHolder featurePanel;
    public final ArrayList<CardHolder> cards = new ArrayList<>();
    /** A VOD title's info panel on the page, which HamiApi.openWithoutRecord resets; none is drawn. */
    public VodInfoPanel vodInfoPanel;

    public HomePageController(LifecycleActivity activity, boolean isHome) {
        this.activity = activity;
        this.context = activity;
        this.isHome = isHome;
        this.mainScroll = (ScrollView) activity.findViewById(R.id.mainScrollView);
        this.moreLayout = activity.findViewById(R.id.moreRelative);
    }

    /**
     * Rebuilds the page from sections: one group a section with elements, in answer order. A
     * section of type 1903 is drawn as a CardRow, every other type as a CardAdapter3 row whose
     * card layout the type picks. The menu's sub-categories become menuItems for renderMenu.
     */
    public final void renderPage(String categoryId, String type, String name) {
        clearPage();
        this.categoryId = categoryId;
        this.pageType = type;
        this.menuItems = findSubCategories(categoryId);
        this.items = this.menuItems;
        LinearLayout container = activity.findViewById(R.id.homeLinear);
        LayoutInflater inflater = LayoutInflater.from(activity);
        CardNode previous = null;
        int index = 0;
        for (UiInfo section : sections) {
            List<ProductInfo2> elements = section.getElements();
            // A continue-watching row (type 14) may come without elements: it is built hidden, and
            // the member's playing records fill and show it (HamiApi.loadRecommendedVods).
            if ((elements == null || elements.isEmpty()) && !"14".equals(section.getType())) {
                continue;
            }
            // Card ids are (row + 2) * 1000 + position, so id / 1000 - 2 gives the row back.
            ArrayList<ContentBean> beans = new ArrayList<>();
            for (int i = 0; elements != null && i < elements.size(); i++) {
                beans.add(new ContentBean(section, elements.get(i), (index + 2) * 1000 + i, i));
            }
            LinearLayout group;
            CardNode node;
            if ("1903".equals(section.getType())) {
                group = (LinearLayout) inflater.inflate(R.layout.card_type_1903, container, false);
                CardRow row = new CardRow(activity, group, section.getType(), index, this, section.getSubTitle(), section.getTitleType(), section.getType());
                row.title = categoryId;
                bindRowViews(row, group);
                row.bindItems(beans);
                node = row;
            } else {
                group = (LinearLayout) inflater.inflate(R.layout.unit_card_group, container, false);
                if (index == 0 && "1".equals(section.getType())) {
                    // A first row of type "1" has the banner of its focused card above it.
                    typeOneBanner = bindBanner((ViewGroup) inflater.inflate(R.layout.home_banner, group, false));
                    group.addView(typeOneBanner.rootView, 0);
                }
                RecyclerView recyclerView = group.findViewById(R.id.recyclerView1);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                CardAdapter3 adapter = new CardAdapter3(activity, new CardContext(1), recyclerView, index, this, section);
                adapter.sectionTitle = section.getTitle();
                adapter.rowCount = beans.size();
                adapter.submitList(beans);
                recyclerView.setAdapter(adapter);
                if ("1".equals(section.getType()) && type1Linear == null) {
                    type1Linear = group;
                }
                node = adapter;
            }
            TextView title = group.findViewById(R.id.title);
            if (title != null) {
                title.setText(section.getTitle());
            }
            group.setTag(index);
            if (beans.isEmpty()) {
                group.setVisibility(View.GONE);
            }
            container.addView(group);
            groupLayouts.add(group);
            rowNodes.add(node);
            if (previous != null) {
                previous.setNext(node);
                node.setParent(previous);
            }
            previous = node;
            index++;
        }
        if (mainScroll != null) {
            mainScroll.scrollTo(0, 0);
        }
    }

    /** The banner's views (home_banner), which the focused card of the first row fills. */
    private ProgramCardHolder bindBanner(ViewGroup root) {
        ProgramCardHolder banner = new ProgramCardHolder();
        banner.pageController = this;
        banner.hostActivity = activity;
        banner.uiHandler = handler;
        banner.rootView = root;
        banner.backdropImage = (ImageView) root.findViewById(R.id.bannerBackdrop);
        banner.posterCard = (CardView) root.findViewById(R.id.bannerPosterCard);
        banner.posterImage = (ImageView) root.findViewById(R.id.bannerPoster);
        banner.infoLayout = (RelativeLayout) root.findViewById(R.id.bannerInfo);
        banner.topLabel = (TextView) root.findViewById(R.id.bannerTopLabel);
        banner.subtitleText = (TextView) root.findViewById(R.id.bannerSubtitle);
        banner.titleText = (TextView) root.findViewById(R.id.bannerTitle);
        banner.startLabel = (TextView) root.findViewById(R.id.bannerStartLabel);
        banner.remarkText = (TextView) root.findViewById(R.id.bannerRemark);
        banner.extraText = (TextView) root.findViewById(R.id.bannerExtra);
        banner.genreText = (TextView) root.findViewById(R.id.bannerGenre);
        banner.flagBadge = (ImageView) root.findViewById(R.id.bannerFlag);
        banner.hollywoodBadge = (ImageView) root.findViewById(R.id.bannerHollywood);
        banner.star1 = (ImageView) root.findViewById(R.id.bannerStar1);
        banner.star2 = (ImageView) root.findViewById(R.id.bannerStar2);
        banner.star3 = (ImageView) root.findViewById(R.id.bannerStar3);
        banner.star4 = (ImageView) root.findViewById(R.id.bannerStar4);
        banner.star5 = (ImageView) root.findViewById(R.id.bannerStar5);
        banner.ratingText = (TextView) root.findViewById(R.id.bannerRating);
        banner.spacerMiddle = root.findViewById(R.id.bannerSpacer);
        banner.descriptionText = (TextView) root.findViewById(R.id.bannerDescription);
        banner.liveIndicator = (ImageView) root.findViewById(R.id.bannerLive);
        banner.dateText = (TextView) root.findViewById(R.id.bannerDate);
        banner.timeText = (TextView) root.findViewById(R.id.bannerTime);
        banner.rentIndicator = (ImageView) root.findViewById(R.id.bannerRent);
        return banner;
    }

    /** The categoryInfo of the left-menu entry with this id, or null. */
    private static List findSubCategories(String menuId) {
        ArrayList items = LeftMenuController.menuItems;
        if (items == null || menuId == null) {
            return null;
        }
        for (Object item : items) {
            RemindItem entry = (RemindItem) item;
            if (menuId.equals(entry.menuId) && entry.info != null) {
                return entry.info.getCategoryInfo();
            }
        }
        return null;
    }

    /** Hands a 1903 row its slot layouts and listeners, which bindItems fills. */
    private static void bindRowViews(CardRow row, View group) {
        row.topAreaLayout = (ConstraintLayout) group.findViewById(R.id.card_type_1903_first_area_top_area);
        row.moreButtonLayout = (ConstraintLayout) group.findViewById(R.id.card_type_1903_first_area_bottom_area);
        int[] slotIds = {R.id.card_type_1903_second_area_item_01, R.id.card_type_1903_second_area_item_02,
                R.id.card_type_1903_second_area_item_03, R.id.card_type_1903_second_area_item_04,
                R.id.card_type_1903_second_area_item_05, R.id.card_type_1903_second_area_item_06,
                R.id.card_type_1903_second_area_item_07, R.id.card_type_1903_second_area_item_08,
                R.id.card_type_1903_second_area_item_09, R.id.card_type_1903_second_area_item_10};
        ConstraintLayout[] slots = new ConstraintLayout[slotIds.length];
        for (int i = 0; i < slotIds.length; i++) {
            slots[i] = (ConstraintLayout) group.findViewById(slotIds[i]);
        }
        row.secondAreaLayout01 = slots[0];
        row.secondAreaLayout02 = slots[1];
        row.secondAreaLayout03 = slots[2];
        row.secondAreaLayout04 = slots[3];
        row.secondAreaLayout05 = slots[4];
        row.secondAreaLayout06 = slots[5];
        row.secondAreaLayout07 = slots[6];
        row.secondAreaLayout08 = slots[7];
        row.secondAreaLayout09 = slots[8];
        row.secondAreaLayout10 = slots[9];
        // The caption of area k (top area = 1, slot n = n + 1) that CardFocusListener shows.
        row.extraLayout1 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_01);
        row.extraLabel1 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_01);
        row.extraLayout2 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_02);
        row.extraLabel2 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_02);
        row.extraLayout3 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_03);
        row.extraLabel3 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_03);
        row.extraLayout4 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_04);
        row.extraLabel4 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_04);
        row.extraLayout5 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_05);
        row.extraLabel5 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_05);
        row.extraLayout6 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_06);
        row.extraLabel6 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_06);
        row.extraLayout7 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_07);
        row.extraLabel7 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_07);
        row.extraLayout8 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_08);
        row.extraLabel8 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_08);
        row.extraLayout9 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_09);
        row.extraLabel9 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_09);
        row.extraLayout10 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_10);
        row.extraLabel10 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_10);
        row.extraLayout11 = (ConstraintLayout) group.findViewById(R.id.card_type_1903_caption_11);
        row.extraLabel11 = (TextView) group.findViewById(R.id.card_type_1903_caption_text_11);
        ArrayList<View> areas = new ArrayList<>();
        areas.add(row.topAreaLayout);
        areas.add(row.moreButtonLayout);
        for (ConstraintLayout slot : slots) {
            areas.add(slot);
        }
        for (View area : areas) {
            // The more button opens the row's more dialog; the top area and a slot open their title.
            area.setOnClickListener(area == row.moreButtonLayout ? row.clickListener : v -> row.startPlayback((ContentBean) v.getTag()));
            area.setOnFocusChangeListener(row.focusListener);
        }
    }

    /**
     * Shows the top menu of the page's sub-categories above the rows, a TopMenuHolder tab each.
     * With reset, the tabs start afresh, none selected.
     */
    public final void renderMenu(List items, boolean reset) {
        recycler = (RecyclerView) activity.findViewById(R.id.recyclerViewTopMenu);
        if (recycler == null || items == null) {
            return;
        }
        if (menuAdapter == null || reset) {
            menuAdapter = new TopMenuHolder(this);
        }
        menuAdapter.submitList(new ArrayList(items));
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycler.setAdapter(menuAdapter);
    }

    /**
     * Shows currentPage (the record of a 2701 page) as a grid of cards in the "more" layout, over
     * the rows.
     */
    public final void renderMainCards() {
        UiInfo page = currentPage;
        RecyclerView grid = activity.findViewById(R.id.moreRecyclerView);
        if (page == null || grid == null) {
            return;
        }
        ArrayList<ContentBean> beans = new ArrayList<>();
        List<ProductInfo2> elements = page.getElements();
        for (int i = 0; i < elements.size(); i++) {
            beans.add(new ContentBean(page, elements.get(i), 100000 + i, i));
        }
        mainAdapter = new CardAdapter2(activity, R.layout.card_type_19, grid, page.getType(), this, "", "");
        grid.setLayoutManager(new GridLayoutManager(activity, mainAdapter.spanCount));
        mainAdapter.submitList(beans);
        grid.setAdapter(mainAdapter);
        TextView title = activity.findViewById(R.id.moreTitle);
        if (title != null) {
            title.setText(page.getTitle());
        }
        moreLayout.setVisibility(View.VISIBLE);
        grid.requestFocus();
    }

    /**
     * Scrolls the page so that row index starts at the top. kind 2 and 3 are the taller rows
     * (a live row and an expanded poster row), which keep a little of the row above in sight.
     */
    public final void scrollToRow(int index, boolean smooth, int kind) {
        if (mainScroll == null || index < 0 || index >= groupLayouts.size()) {
            return;
        }
        int top = groupLayouts.get(index).getTop();
        if (kind != 1 && index > 0) {
            top -= groupLayouts.get(index - 1).getHeight() / 4;
        }
        top = Math.max(0, top);
        if (smooth) {
            mainScroll.smoothScrollTo(0, top);
        } else {
            mainScroll.scrollTo(0, top);
        }
    }

    /** A focused 1903 row scrolls to the top of the page. */
    public static void onRowFocused(CardRow row) {
        if (row != null && row.pageController != null) {
            row.pageController.scrollToRow(row.index, false, 1);
        }
    }

    /**
     * Dims every row but the one that holds focus, like CardAdapter3.onFocusChanged does for a
     * single row.
     */
    public static void applyCardAlphas(CardAdapter3 focused) {
        if (focused == null || focused.page == null) {
            return;
        }
        for (LinearLayout group : focused.page.groupLayouts) {
            group.setAlpha(group == focused.recyclerView.getParent() ? 1.0f : 0.5f);
        }
    }

    /** Re-binds the cards of the first row, so live cards show the current programmes again. */
    public final void openCardDetail(CardAdapter3 gridList) {
        if (gridList != null) {
            gridList.notifyDataChanged();
        }
    }

    /** Back from a player: the card that was left gets focus again ("exitId2"). */
    public final void playExitCard() {
        int exitId = activity.getIntent().getIntExtra("exitId2", 2000);
        View card = activity.findViewById(exitId);
        if (card != null) {
            card.requestFocus();
        } else if (!groupLayouts.isEmpty()) {
            View first = groupLayouts.get(0).findViewById(R.id.recyclerView1);
            if (first != null) {
                first.requestFocus();
            }
        }
    }

    /** Starts the message bar with messages (set by the message list answer). */
    public final void showTimeBar() {
        handler.removeCallbacks(refreshTask);
        if (frontPanel == null || messages == null || messages.isEmpty()) {
            return;
        }
        messageIndex = 0;
        handler.post(refreshTask);
    }

    /** Shows the message bar's icon again after a message change. */
    public final void refreshViews() {
        if (iconContainer != null && iconImage != null && iconImage.getDrawable() != null) {
            iconContainer.setVisibility(View.VISIBLE);
        }
    }

    public final void cancelDelayedTasks() {
        handler.removeCallbacks(refreshTask);
        for (Runnable task : delayedTasks) {
            if (task != null) {
                handler.removeCallbacks(task);
            }
        }
        delayedTasks = new Runnable[0];
    }

    /** Removes every row from the page. */
    public final void clearPage() {
        cancelDelayedTasks();
        LinearLayout container = activity.findViewById(R.id.homeLinear);
        if (container != null) {
            container.removeAllViews();
        }
        groupLayouts.clear();
        recyclerViews.clear();
        rowNodes.clear();
        bannerHolders.clear();
        bannerPagers.clear();
        bannerRows.clear();
        type1Linear = null;
        typeOneBanner = null;
        selectedAdapter = null;
        if (moreLayout != null) {
            moreLayout.setVisibility(View.INVISIBLE);
        }
    }

    /** Forgets the page, as after a sign-in or sign-out, so the next load starts afresh. */
    public final void reset() {
        clearPage();
        categoryId = null;
        subCategoryId = null;
        sections = new ArrayList<>();
        currentPage = null;
        menuItems = null;
        items = null;
        vodInfo = null;
        episodeInfo = null;
    }

    /** Marks the favourite products of rows of this card type (18 or 1002). */
    public final void updateFavoriteProducts(String cardType, List<FavoriteProduct> favorites) {
        applyFavorites(cardType, favorites);
    }

    public final void updateProducts(String cardType, List<FavoriteProduct> products) {
        applyFavorites(cardType, products);
    }

    /** Sets isFavorite on the cards of the rows of cardType from the favourite list. */
    public final void applyFavorites(String cardType, List<FavoriteProduct> favorites) {
        for (CardNode node : rowNodes) {
            if (!(node instanceof CardAdapter3) || !cardType.equals(((CardAdapter3) node).cardType)) {
                continue;
            }
            CardAdapter3 adapter = (CardAdapter3) node;
            for (int i = 0; i < adapter.countItems(); i++) {
                ContentBean bean = (ContentBean) adapter.getItem(i);
                bean.isFavorite = false;
                if (favorites != null) {
                    for (FavoriteProduct favorite : favorites) {
                        if (favorite.getProductId() != null && favorite.getProductId().equals(bean.thatProductId)) {
                            bean.isFavorite = true;
                        }
                    }
                }
            }
            adapter.notifyDataChanged();
        }
    }

    /** Draws the top menu again (HamiApi's name for renderMenu). */
    public final void render(List items, boolean reset) {
        renderMenu(items, reset);
    }

    /** The shown menu's type ("8" is the rent menu, which FocusChangeHandler styles in gold). */
    public String pageType = "";

    // A VOD action left pending while signed out (category action "8"): VodInfoArea resumes it.
    public String pendingContentId;
    public String pendingProductId;
    public String pendingCategory;
}
