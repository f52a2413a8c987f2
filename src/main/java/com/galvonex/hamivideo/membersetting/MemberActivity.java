/*
 * Builds and refreshes a TV member-center screen made of a left menu and one panel for each entry:
 * records, favorites, orders, messages, coupons, vouchers, settings, common problems and device
 * info. onCreate sizes every panel as a ratio of the screen width stored in Dimens.displayMetrics,
 * attaches layout managers and adapters, and seeds the order, coupon and voucher lists with null
 * so that their adapters exist before any data arrives. onResume starts the network loads. The
 * update methods turn the beans they are given into row beans and keep one adapter per list. Each
 * row gets a view id made of a list-specific base plus its index, which the scroll and focus code
 * turns back into a position. currentTab holds a menu or section id that decides whether an update
 * also changes visibility, empty text or focus, and delayed work goes through the activity's
 * Handler and posted runnables.
 */
package com.galvonex.hamivideo.membersetting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.bumptech.glide.Glide;
import com.galvonex.chttl.Prefs;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import hami.androidtv.R;

import unnamed.ApiRequests;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.AthStatus;
import unnamed.AudioFocusHelper;
import unnamed.AudioFocusListener;
import unnamed.AuthorityCallback;
import unnamed.LifecycleActivity;
import unnamed.CategoryAdapter;
import unnamed.CategoryTag;
import unnamed.ChannelNavigator;
import unnamed.CouponAdapter;
import unnamed.CouponItem;
import unnamed.DelayedMemberAdder;
import unnamed.DelayedTask2;
import unnamed.Dimens;
import unnamed.EditorActionHandler;
import unnamed.FavoriteBean;
import unnamed.FavoriteCardAdapter;
import unnamed.FavoriteCategory;
import unnamed.FavoriteProduct;
import unnamed.FocusBackgroundListener;
import unnamed.FocusChangeHandler;
import unnamed.FocusKeyListener;
import unnamed.FocusStyleListener;
import unnamed.FocusTask;
import unnamed.GridSpacingDecoration;
import unnamed.HistoryTag;
import unnamed.HamiVideoPlayer;
import unnamed.InfoAdapter;
import unnamed.InfoItem;
import unnamed.LeftMenuAdapter2;
import unnamed.LeftMenuController;
import unnamed.ListAdapterBase;
import unnamed.LoginPrefs;
import unnamed.MemberMessageAdapter;
import unnamed.ResultCallback4;
import unnamed.LogoutClickListener;
import unnamed.MemberKeyListener;
import unnamed.MemberListAdapter;
import unnamed.MemberListCallback;
import unnamed.MemberOrderAdapter;
import unnamed.MemberOrderAdapter2;
import unnamed.MemberPostRunnable;
import unnamed.MemberSettingBean;
import unnamed.MemberSettingMenuAdapter;
import unnamed.MemberTag;
import unnamed.Order;
import unnamed.OrderBean;
import unnamed.ParentalRecordAdapter;
import unnamed.PlayingRecord;
import unnamed.Product;
import unnamed.ProductAuthorization;
import unnamed.ProductInfo;
import unnamed.RecordAdapter;
import unnamed.RemindItem;
import unnamed.RedeemInfo;
import unnamed.ServiceEntitlements;
import unnamed.StateHolder;
import unnamed.TaskRunnable3;
import unnamed.TicketInfo;
import unnamed.TicketSummary;
import unnamed.ToggleFlag;
import unnamed.TypedWrapper;
import unnamed.VoucherAdapter;
import unnamed.VoucherClassAdapter;

public class MemberActivity extends LifecycleActivity {
    /**
     * Static, so other classes can read it without holding the activity. It is set to true at the
     * start of onResume and to false in onPause.
     */
    public static boolean isActivityActive;
    /**
     * Adapter for the list of voucher type 81. updateVoucherList creates it on first need and
     * writes it back, together with the RecyclerView it used, at the end of each call for that
     * type.
     */
    public VoucherAdapter expiredVoucherAdapter;
    public RecyclerView unusedVoucherView;
    public RecyclerView usedVoucherView;
    public RecyclerView expiredVoucherView;
    public ScrollView voucherScroll;
    /**
     * Hint label above the voucher grids. updateVoucherHint sets both its text and its margins,
     * and the margins differ between an empty and a filled list.
     */
    public TextView voucherHint;
    public List cachedList;
    /**
     * Left menu list. onCreate fills it only while it has no children, and updateFavoriteList
     * moves focus to its second child when the favorites panel has nothing to show.
     */
    public RecyclerView leftMenuView;
    public RecyclerView settingMenuView;
    /**
     * Settings option adapter, created near the end of onCreate. updateOrderList moves currentTab
     * from 16 to 7 only once this is non-null.
     */
    public MemberSettingMenuAdapter settingMenuAdapter;
    /**
     * Popup built by showLogoutDialog. Each call replaces it with a newly built PopupWindow, so
     * only the most recent one stays reachable through this field.
     */
    public PopupWindow logoutPopup;
    /**
     * True only while a showFavoriteProducts call that posted a delayed scroll is still running.
     * That method sets it back to false before it returns.
     */
    public boolean scrollPending;
    /**
     * Set by onRestart. onResume posts its MemberPostRunnable only while this is false, so after a
     * restart that post is skipped.
     */
    public boolean restarted;
    /**
     * Reposts left for the delayed favorite refocus; set to 20 when one is scheduled.
     */
    public int scrollRetries;
    /**
     * Set to true in onCreate. In parental mode, the first onResume clears it and then runs the
     * same three loads as every later resume.
     */
    public boolean firstLoad;
    /**
     * Rows for the records grid. The same list object is cleared and refilled on each update, and
     * a new one is made only while it is null.
     */
    public ArrayList recordItems;
    public RecyclerView recordView;
    /** The messages panel (menu 9): its list and adapter, made on first load. */
    public RecyclerView messageView;
    public MemberMessageAdapter messageAdapter;
    public RecordAdapter recordAdapter;
    public ScrollView recordScroll;
    /**
     * The category list last passed to updateFavoriteList, replaced by an empty list when that
     * call gets null. showFavoriteProducts searches it to resolve a category id.
     */
    public List favoriteCategories;
    /**
     * Rows for the favorites grid. Like recordItems, it is reused and cleared instead of being
     * replaced once it exists.
     */
    public ArrayList favoriteItems;
    public CategoryAdapter favoriteCategoryAdapter;
    public CategoryAdapter favoriteSubCategoryAdapter;
    public RecyclerView favoriteCategoryView;
    public RecyclerView favoriteSubCategoryView;
    public FavoriteCardAdapter favoriteAdapter;
    public RecyclerView favoriteView;
    public RelativeLayout favoriteSubCategoryLayout;
    /**
     * True from onCreate until updateFavoriteList completes a pass. An empty result while
     * currentTab is 5 returns early and leaves it true, so the next load still takes the
     * first-load path.
     */
    public boolean favoriteFirstLoad;
    public RecyclerView orderTypeView;
    public MemberOrderAdapter2 orderTypeAdapter;
    /**
     * OrderBean rows for order type "5"; vodOrders below holds the rows for type "1".
     * updateOrderList fills both.
     */
    public List monthlyOrders;
    public MemberOrderAdapter monthlyOrderAdapter;
    public RecyclerView monthlyOrderView;
    public List vodOrders;
    public MemberOrderAdapter vodOrderAdapter;
    public RecyclerView vodOrderView;
    public CouponAdapter couponAdapter;
    public TextView redeemSendButton;
    public EditText redeemCodeEdit;
    public RecyclerView couponView;
    /**
     * CouponItem rows, reused and cleared by updateCouponList in the same way as the other row
     * lists.
     */
    public ArrayList couponItems;
    public ScrollView couponScroll;
    public RecyclerView voucherClassView;
    /**
     * Rows for voucher types 84, 8 and 81 in that order. updateVoucherList creates each list
     * lazily and fills it.
     */
    public List unusedVouchers;
    public List usedVouchers;
    public List expiredVouchers;
    public VoucherClassAdapter voucherClassAdapter;
    public VoucherAdapter unusedVoucherAdapter;
    public VoucherAdapter usedVoucherAdapter;
    /**
     * Created together with the activity, so it posts to the thread that built the activity. It
     * carries the 100 ms focus, scroll and voucher tasks.
     */
    public final Handler handler = new Handler();
    /**
     * Number of favorite categories at the last update. A larger new count makes
     * updateFavoriteList rebuild the category tabs; an equal or smaller count only redraws them.
     */
    public int favoriteCategoryCount = 0;
    public ServiceEntitlements orderHolder = null;
    public JsonObject pageState = null;
    public AthStatus memberTaskHolder = null;
    /**
     * Compared with 18001, the id given to the second voucher tab in onCreate (18000 + 1). This
     * field is never assigned in the code shown here.
     */
    public int selectedVoucherTab = 0;
    /**
     * True from onRestart until the next onPause. It gates the used-voucher hint refresh in
     * updateVoucherList and updateFavoriteList.
     */
    public boolean returnedFromRestart = false;
    /**
     * Holds a menu id such as 2 (records) or 5 (favorites), or the order section 16. Updates
     * change visibility, empty text, scrolling or focus only when it matches their own panel.
     */
    public int currentTab = 0;
    public int previousMenuId = 0;
    public int previousPosition = 0;
    /**
     * One focus-style listener shared by the cancel and confirm buttons of every logout popup.
     */
    public final FocusStyleListener logoutFocusListener = new FocusStyleListener(2);
    /**
     * Key and focus listeners shared by the redeem-code field and the send button, so both react
     * in the same way.
     */
    public final MemberKeyListener redeemKeyListener = new MemberKeyListener(this, 1);
    public final FocusChangeHandler redeemFocusListener = new FocusChangeHandler(this, 8);

    /**
     * Shows the products of one favorite category in the grid. A null argument re-resolves the id
     * stored in favoriteAdapter.title, so a refreshed category list can be shown again; with no
     * adapter yet it returns at once. If no category matches, the grid is hidden and, if it had
     * focus, a FocusTask is posted. Otherwise the grid keeps focus through a delayed scroll, and
     * the rows are rebuilt from the products whose isTVProduct() is true.
     */
    public final void showFavoriteProducts(FavoriteCategory category) {
        String categoryId;
        if (category != null) {
            categoryId = category.getCategoryId();
        } else {
            FavoriteCardAdapter current = favoriteAdapter;
            if (current == null) {
                return;
            }
            categoryId = current.title;
        }
        FavoriteCategory selected = null;
        // A category with a non-empty sub list is matched only through its children, never by its
        // own id. Others are matched directly. The last match in list order wins when ids repeat.
        for (FavoriteCategory item : (List<FavoriteCategory>) favoriteCategories) {
            if (item.getSubFavoriteCategoryList() != null && item.getSubFavoriteCategoryList().size() != 0) {
                for (FavoriteCategory subItem : item.getSubFavoriteCategoryList()) {
                    if (subItem.getCategoryId().equals(categoryId)) {
                        selected = subItem;
                    }
                }
                continue;
            }
            if (item.getCategoryId().equals(categoryId)) {
                selected = item;
            }
        }
        View view = favoriteView;
        // No category has the id: focus is moved off the grid before the grid is hidden.
        if (selected == null) {
            if (view.hasFocus()) {
                // The FocusTask carries currentTab and runs 100 ms later, after the grid has
                // already become invisible.
                handler.postDelayed(new FocusTask(this, currentTab, 3), 100L);
            }
            favoriteView.setVisibility(View.INVISIBLE);
            return;
        }
        // The grid is made visible before any delayed scroll is posted, so that the scroll target
        // can be laid out.
        view.setVisibility(View.VISIBLE);
        if (favoriteView.hasFocus()) {
            // item ids start at 24000; keep focus inside the new list
            int focusedId = favoriteAdapter.focusedIndex;
            // Example: focusedIndex 24005 gives position 5. With 8 products the delayed scroll
            // targets 5. With 4 products the else branch targets 24005 - 24001 = 4, one below the
            // old position.
            int position = focusedId - 24000;
            int size = selected.getFavoriteProductList().size();
            RecyclerView recyclerView = favoriteView;
            if (position < size) {
                // The retry count and the pending flag are set before the delayed scroll is posted.
                // The flag is cleared again at the end of this method.
                scrollRetries = 20;
                scrollPending = true;
                handler.postDelayed(new DelayedTask2(this, position, recyclerView, 5), 100L);
            } else {
                focusedId -= 24001;
                scrollRetries = 20;
                scrollPending = true;
                handler.postDelayed(new DelayedTask2(this, focusedId, recyclerView, 5), 100L);
            }
        }
        // The adapter is created once, with 3 columns and starting focus id 24000. Its title keeps
        // the id of the shown category, which a later call with null uses for the lookup.
        FavoriteCardAdapter adapter = favoriteAdapter;
        if (adapter == null) {
            adapter = new FavoriteCardAdapter(null);
            adapter.spanCount = 3;
            adapter.focusListener = new FocusChangeHandler(adapter, 10);
            adapter.lastClickTime = 0L;
            adapter.keyListener = new FocusKeyListener(adapter, 10);
            adapter.activity = this;
            adapter.focusedIndex = 24000;
            adapter.title = categoryId;
            favoriteAdapter = adapter;
        }
        adapter.title = selected.getCategoryId();
        ListAdapterBase listAdapter = favoriteAdapter;
        // When favoriteItems is null a new list is made; otherwise the same list is cleared and
        // refilled. In both cases the adapter receives the field's list object.
        ArrayList items = favoriteItems;
        if (items == null) {
            favoriteItems = new ArrayList<>();
        } else {
            items.clear();
        }
        List<FavoriteProduct> favoriteProductList = selected.getFavoriteProductList();
        // Skipped products keep their source index, so ids and positions can have gaps. Example:
        // products 0 and 2 pass and product 1 does not, giving favoriteId 24000 and 24002 with
        // positions 0 and 2.
        for (int i = 0; i < favoriteProductList.size(); i++) {
            Product product = favoriteProductList.get(i).getProduct();
            if (product.isTVProduct()) {
                String productId = favoriteProductList.get(i).getProductId();
                String selectedCategoryId = selected.getCategoryId();
                int viewId = 24000 + i;
                FavoriteBean item = new FavoriteBean();
                item.categoryId = selectedCategoryId;
                item.categoryFavorite = product.getCategory();
                item.subCategoryFavorite = product.getSubcategory();
                item.imageUrlFavorite = ApiRequests.getImageUrl(product.getImageId());
                item.title1Favorite = product.getName();
                item.contentCountFavorite = product.getContentCount();
                item.endTimeFavorite = product.getEndTime();
                item.contentIdFavorite = product.getContentId();
                item.productIdFavorite = productId;
                item.displaySeries = product.getDisplaySeries();
                item.seriesDone = product.getSeriesDone();
                item.categoryStyle = product.getCategoryStyle();
                item.title2Favorite = product.getType();
                item.isSpeedup = product.getIsSpeedup();
                item.favoriteId = viewId;
                item.position = i;
                favoriteItems.add(item);
            }
        }
        listAdapter.submitList(favoriteItems);
        favoriteView.setAdapter(favoriteAdapter);
        scrollPending = false;
    }

    /**
     * Rebuilds one of the two order lists. Type "5" targets the monthly list with section 7 and
     * "1" the vod list with section 16; any other value returns with nothing changed. Each Order
     * becomes one OrderBean per entry in its orderitemInfo, carrying both order-level and
     * item-level fields. An order with a null or empty item list adds no rows, and a null list
     * leaves the target list empty.
     */
    public final void updateOrderList(String orderType, List list) {
        List orders;
        MemberOrderAdapter adapter;
        RecyclerView recyclerView;
        int section;
        if ("5".equals(orderType)) {
            orders = monthlyOrders;
            adapter = monthlyOrderAdapter;
            recyclerView = monthlyOrderView;
            section = 7;
        } else {
            if (!"1".equals(orderType)) {
                return;
            }
            orders = vodOrders;
            adapter = vodOrderAdapter;
            recyclerView = vodOrderView;
            section = 16;
        }
        // A new list is made only when none exists. The list is stored back into its field after
        // it is submitted further down.
        if (orders != null) {
            orders.clear();
        } else {
            orders = new ArrayList<>();
        }
        if (list != null) {
            int size = list.size();
            // position counts rows across all orders, not within one order. Example with section
            // 7: orders of 1 and 3 items give ids 7000, then 7001, 7002 and 7003.
            int position = 0;
            for (int i = 0; i < size; i++) {
                Order order = (Order) list.get(i);
                String mainSalesPlanName = order.getMainSalesPlanName();
                String authNo = order.getAuthNo();
                String authority = order.getAuthority();
                String stime = order.getStime();
                String etime = order.getEtime();
                String ctime = order.getCtime();
                String onlineOrder = order.getOnlineOrder();
                String orderNo = order.getOrderNo();
                String paytime = order.getPaytime();
                String serialNo = order.getSerialNo();
                String sremark = order.getSremark();
                String subscribeNo = order.getSubscribeNo();
                String totalAmount = order.getTotalAmount();
                String nextChargeDate = order.getNextChargeDate();
                String partCreditCard = order.getPartCreditCard();
                String showCardExpiring = order.getShowCardExpiring();
                List<ProductInfo> orderitemInfo = order.getOrderitemInfo();
                if (orderitemInfo != null && orderitemInfo.size() > 0) {
                    for (int j = 0; j < orderitemInfo.size(); j++) {
                        ProductInfo info = orderitemInfo.get(j);
                        String authEndTime = info.getAuthEndTime();
                        String authStartTime = info.getAuthStartTime();
                        String authStatus = info.getAuthStatus();
                        String categoryStyle = info.getCategoryStyle();
                        String fee = info.getFee();
                        String isPurchasable = info.getIsPurchasable();
                        String listPrice = info.getListPrice();
                        String penalty = info.getPenalty();
                        String productId = info.getProductId();
                        String productName = info.getProductName();
                        String productType = info.getProductType();
                        String salesType = info.getSalesType();
                        String salesplanId = info.getSalesplanId();
                        String salesplanName = info.getSalesplanName();
                        String itemSremark = info.getSremark();
                        String vodType = info.getVodType();
                        String imageId = info.getImageId();
                        // Items without an image id keep a null image URL instead of a built one.
                        String imageUrl = imageId != null ? ApiRequests.getImageUrl(imageId) : null;
                        // Row id = section × 1000 + running position, e.g. 16 × 1000 + 4 = 16004
                        // for the fifth vod row.
                        int viewId = section * 1000 + position;
                        OrderBean item = new OrderBean();
                        item.orderType = com.galvonex.hamivideo.bean.OrderBean.OrderBeanType.SINGLE_PRODUCT;
                        item.productTypeOrder = productType;
                        item.orderNo = orderNo;
                        item.authNo = authNo;
                        item.imageUrlOrder = imageUrl;
                        item.title1Order = productName;
                        item.productId = productId;
                        item.startTimeOrder = stime;
                        item.endTimeOrder = etime;
                        item.feeOrder = fee;
                        item.onlineOrder = onlineOrder;
                        item.id = viewId;
                        item.pos = position;
                        item.mainSalesPlanName = mainSalesPlanName;
                        item.authority = authority;
                        item.cTime = ctime;
                        item.payTime = paytime;
                        item.serialNo = serialNo;
                        item.sreMark = sremark;
                        item.subscribeNo = subscribeNo;
                        item.totalAmount = totalAmount;
                        item.itemInfoList = orderitemInfo;
                        item.authEndTime = authEndTime;
                        item.authStartTime = authStartTime;
                        item.authStatus = authStatus;
                        item.categoryStyle = categoryStyle;
                        item.isPurchasable = isPurchasable;
                        item.listPrice = listPrice;
                        item.penalty = penalty;
                        item.salesType = salesType;
                        item.salesPlanId = salesplanId;
                        item.salesPlanName = salesplanName;
                        item.orderItemInfoSreMark = itemSremark;
                        item.vodType = vodType;
                        item.nextChargeDate = nextChargeDate;
                        item.partCreditCard = partCreditCard;
                        item.showCardExpiring = showCardExpiring;
                        // The type depends on item count and index. A single item stays
                        // SINGLE_PRODUCT. With several items the first becomes
                        // PACKAGE_PRODUCT_PARENT and the rest PACKAGE_PRODUCT_ITEM; for example, 3
                        // items give PARENT, ITEM, ITEM.
                        if (orderitemInfo.size() == 1) {
                            item.orderType = com.galvonex.hamivideo.bean.OrderBean.OrderBeanType.SINGLE_PRODUCT;
                        }
                        if (orderitemInfo.size() > 1 && j == 0) {
                            item.orderType = com.galvonex.hamivideo.bean.OrderBean.OrderBeanType.PACKAGE_PRODUCT_PARENT;
                        }
                        if (orderitemInfo.size() > 1 && j > 0) {
                            item.orderType = com.galvonex.hamivideo.bean.OrderBean.OrderBeanType.PACKAGE_PRODUCT_ITEM;
                        }
                        position++;
                        orders.add(item);
                    }
                }
            }
        }
        RecyclerView view;
        MemberOrderAdapter orderAdapter;
        // A new MemberOrderAdapter receives the section and its RecyclerView. An existing adapter
        // is reused and only receives the new list.
        if (adapter == null) {
            view = recyclerView;
            orderAdapter = new MemberOrderAdapter(this, section, view);
        } else {
            view = recyclerView;
            orderAdapter = adapter;
        }
        orderAdapter.submitList(orders);
        view.setAdapter(orderAdapter);
        if ("5".equals(orderType)) {
            monthlyOrders = orders;
            monthlyOrderAdapter = orderAdapter;
            monthlyOrderView = view;
            // The cast expects orderTypeView to already hold a MemberOrderAdapter2, which onCreate
            // sets before its two seeding calls. The title layout is only tagged with the string,
            // while the first-image flag is passed to the type adapter to apply.
            MemberOrderAdapter2 typeAdapter = (MemberOrderAdapter2) orderTypeView.getAdapter();
            if (monthlyOrders.size() == 0) {
                findViewById(R.id.member_order_monthly_product_title_layout).setTag("INVISIBLE");
                typeAdapter.firstImageVisibility = View.INVISIBLE;
                typeAdapter.updateImageVisibility();
            } else {
                findViewById(R.id.member_order_monthly_product_title_layout).setTag("VISIBLE");
                typeAdapter.firstImageVisibility = View.VISIBLE;
                typeAdapter.updateImageVisibility();
            }
        } else if ("1".equals(orderType)) {
            vodOrders = orders;
            vodOrderAdapter = orderAdapter;
            vodOrderView = view;
            // Same as the monthly branch, but for the vod title layout and the second image flag.
            MemberOrderAdapter2 typeAdapter = (MemberOrderAdapter2) orderTypeView.getAdapter();
            if (vodOrders.size() == 0) {
                findViewById(R.id.member_order_vod_product_title_layout).setTag("INVISIBLE");
                typeAdapter.secondImageVisibility = View.INVISIBLE;
                typeAdapter.updateImageVisibility();
            } else {
                findViewById(R.id.member_order_vod_product_title_layout).setTag("VISIBLE");
                typeAdapter.secondImageVisibility = View.VISIBLE;
                typeAdapter.updateImageVisibility();
            }
        }
        // While currentTab is 16, the single-purchase list is scrolled back to the top, and the
        // menu id is moved to 7 once the setting menu adapter exists.
        if (16 == currentTab) {
            AppUtils.scheduleRecyclerScroll(vodOrderView, 0, 0);
            if (settingMenuAdapter != null) {
                currentTab = 7;
            }
        }
    }

    /**
     * Rebuilds the records grid from PlayingRecord items, one HistoryTag each with view id 2000 +
     * index; a null list gives an empty grid. After submitting, and only while currentTab is 2, it
     * either shows the panel and scrolls to the adapter's focused row, or, for an empty list,
     * hides the panel, sets the empty text and focuses the view with id 2.
     */
    public final void updateRecordList(List list) {
        ArrayList items = recordItems;
        if (items != null) {
            items.clear();
        } else {
            recordItems = new ArrayList<>();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                PlayingRecord record = (PlayingRecord) list.get(i);
                int viewId = i + 2000;
                HistoryTag item = new HistoryTag();
                item.imageUrl = ApiRequests.getImageUrl(record.getProduct().getImageId());
                item.name = record.getProduct().getName();
                // The content id comes from the product unless the product's id is empty, in which
                // case the record's own content id is used.
                if (record.getProduct().getContentId().isEmpty()) {
                    item.contentId = record.getContentId();
                } else {
                    item.contentId = record.getProduct().getContentId();
                }
                item.productId = record.getProductId();
                item.time = record.getPlayingTime();
                item.episode = record.getSeriesNumber();
                record.getDisplayVolume();
                item.title1 = record.getContentTitle();
                item.type = record.getProduct().getType();
                item.episodeCount = record.getProduct().getDisplaySeries();
                item.updating = record.getProduct().getSeriesDone();
                item.categoryStyle = record.getProduct().getCategoryStyle();
                item.tags = record.getProduct().getAllCategory();
                item.upcoming = record.getProduct().getIsSpeedup();
                item.viewId = viewId;
                item.position = i;
                recordItems.add(item);
            }
        }
        RecordAdapter adapter = recordAdapter;
        // The adapter is created once, with 3 columns and starting focus id 2000, and is reused on
        // later calls.
        if (adapter == null) {
            adapter = new RecordAdapter(null);
            adapter.spanCount = 3;
            adapter.focusListener = new FocusChangeHandler(adapter, 15);
            adapter.lastClickTime = 0L;
            adapter.keyListener = new FocusKeyListener(adapter, 17);
            adapter.activity = this;
            adapter.focusedId = 2000;
            recordAdapter = adapter;
        }
        adapter.submitList(recordItems);
        recordView.setAdapter(recordAdapter);
        // The empty-text label is cleared whenever rows exist, whichever panel is in view.
        TextView emptyView = findViewById(R.id.nonResult);
        if (recordItems.size() > 0) {
            emptyView.setText("");
            if (currentTab == 2) {
                findViewById(R.id.memberRecord).setVisibility(View.VISIBLE);
                RecordAdapter current = recordAdapter;
                // Turns focusedId back into an index, reading the offset as row × 1000 + column
                // over 3 columns. For offsets below 1000 the index equals the offset. Example:
                // 2007 gives offset 7 and index 7; if there are only 7 items, index 7 is out of
                // range and 6 is scrolled to instead.
                int offset = current.focusedId - 2000;
                int position = offset / 1000 * 3 + offset % 1000;
                int target = position >= current.getItemCount() ? position - 1 : position;
                AppUtils.scheduleRecyclerScroll(recordView, target, 0);
                return;
            }
        } else if (currentTab == 2) {
            // Empty records while this panel is showing: the grid is hidden, the fixed empty text
            // is set, and focus goes to the view with id 2, the same number as this panel's menu
            // id.
            findViewById(R.id.memberRecord).setVisibility(View.INVISIBLE);
            emptyView.setText("\u7121\u89c0\u770b\u6b77\u53f2\u8cc7\u6599");
            View menuItem = findViewById(2);
            if (menuItem != null) {
                menuItem.requestFocus();
            }
        }
    }

    /**
     * Refreshes one voucher list chosen by voucherType: 84, 8 and 81 select the unused, used and
     * expired fields with sections 21, 22 and 23; other values return at once. Missing lists and
     * adapters are created and stored first. With a non-null group the rows are rebuilt only if
     * the ticket sequence numbers differ from those shown. The method is synchronized on the
     * activity, so two calls never run at the same time.
     */
    public final synchronized void updateVoucherList(TicketSummary group, int voucherType) {
        int section;
        VoucherAdapter adapter;
        RecyclerView recyclerView;
        List vouchers;
        if (String.valueOf(voucherType).equals("84")) {
            vouchers = unusedVouchers;
            if (vouchers == null) {
                vouchers = new ArrayList<>();
                unusedVouchers = vouchers;
            }
            adapter = unusedVoucherAdapter;
            section = 21;
            if (adapter == null) {
                adapter = new VoucherAdapter(this, 21);
                unusedVoucherAdapter = adapter;
            }
            recyclerView = unusedVoucherView;
        } else if (String.valueOf(voucherType).equals("8")) {
            vouchers = usedVouchers;
            if (vouchers == null) {
                vouchers = new ArrayList<>();
                usedVouchers = vouchers;
            }
            adapter = usedVoucherAdapter;
            section = 22;
            if (adapter == null) {
                adapter = new VoucherAdapter(this, 22);
                usedVoucherAdapter = adapter;
            }
            recyclerView = usedVoucherView;
            // Type 8 only: after a restart with tab 18001 selected, the hint is refreshed before
            // any new data is applied, so it reflects the adapter's rows as they were.
            if (returnedFromRestart && selectedVoucherTab == 18001) {
                updateVoucherHint(adapter);
            }
        } else {
            if (!String.valueOf(voucherType).equals("81")) {
                return;
            }
            vouchers = expiredVouchers;
            if (vouchers == null) {
                vouchers = new ArrayList<>();
                expiredVouchers = vouchers;
            }
            adapter = expiredVoucherAdapter;
            section = 23;
            if (adapter == null) {
                adapter = new VoucherAdapter(this, 23);
                expiredVoucherAdapter = adapter;
            }
            recyclerView = expiredVoucherView;
        }
        // A null group skips the rebuild; the lists keep their rows and only the adapter hookup
        // and tab label at the end run.
        if (group != null) {
            List<TicketInfo> details = group.details;
            List currentList = adapter.differ.getCurrentList();
            boolean unchanged;
            // Rows count as unchanged only when the sizes match and no index has two different
            // non-null ticketSeq values. A null on either side counts as equal, so shown [A, B]
            // and new [A, null] cause no rebuild.
            if (currentList != null && currentList.size() == details.size()) {
                unchanged = true;
                for (int i = 0; i < details.size(); i++) {
                    String shownSeq = ((MemberTag) currentList.get(i)).ticketSeq;
                    String ticketSeq = details.get(i).ticketSeq;
                    if (shownSeq != null && ticketSeq != null && !shownSeq.equals(ticketSeq)) {
                        unchanged = false;
                    }
                }
            } else {
                unchanged = false;
            }
            if (!unchanged) {
                // vouchers is the object stored in the field for this type, so clearing it empties
                // the stored list before the loop refills it.
                vouchers.clear();
                int size = details.size();
                for (int i = 0; i < size; i++) {
                    String title = group.title;
                    int type = group.type;
                    int counts = group.counts;
                    String ticketSeq = details.get(i).ticketSeq;
                    String startTime = details.get(i).startTime;
                    String endTime = details.get(i).endTime;
                    String projectName = details.get(i).projectName;
                    String authEndTime = details.get(i).authEndTime;
                    String currentTime = details.get(i).currentTime;
                    String productId = details.get(i).productId;
                    // This method adds no type 8 row itself. Each detail with a non-empty
                    // productId gets a DelayedMemberAdder posted 100 ms later, carrying the same
                    // fields, section and index. A detail without a productId gets no task at all.
                    if (String.valueOf(voucherType).equals("8")) {
                        if (productId != null && !productId.equals("")) {
                            handler.postDelayed(new DelayedMemberAdder(this, title, type, counts, ticketSeq, startTime,
                                    endTime, details, projectName, authEndTime, currentTime, productId, section, i),
                                    100L);
                        }
                    } else if (String.valueOf(voucherType).equals("84")) {
                        // View id = section × 1000 + index; for example, the third type 84 voucher
                        // gets 21002.
                        MemberTag item = new MemberTag(title, type, counts, ticketSeq, startTime, endTime, details,
                                projectName, authEndTime, currentTime, productId, "", section * 1000 + i, i);
                        unusedVouchers.add(item);
                        // A copy is submitted after each add, so the adapter receives a new list
                        // object on every pass instead of the field's own list.
                        unusedVoucherAdapter.submitList(new ArrayList<>(unusedVouchers));
                    } else if (String.valueOf(voucherType).equals("81")) {
                        MemberTag item = new MemberTag(title, type, counts, ticketSeq, startTime, endTime, details,
                                projectName, authEndTime, currentTime, productId, "", section * 1000 + i, i);
                        expiredVouchers.add(item);
                        expiredVoucherAdapter.submitList(new ArrayList<>(expiredVouchers));
                    }
                }
                recyclerView.setAdapter(adapter);
            }
        }
        // Shared tail: attach the adapter if the view has none yet, store the fields back, then
        // write the count into the matching voucher tab label as title(count); for example, a tab
        // titled T with 3 vouchers shows T(3). Tab index 0 takes type 84, 1 takes type 8 and 2
        // takes type 81.
        if (String.valueOf(voucherType).equals("84")) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            unusedVouchers = vouchers;
            unusedVoucherAdapter = adapter;
            unusedVoucherView = recyclerView;
            ListAdapterBase classAdapter = voucherClassAdapter;
            if (classAdapter != null) {
                List tabs = classAdapter.differ.getCurrentList();
                if (tabs != null && tabs.size() > 0) {
                    CategoryTag entry = (CategoryTag) tabs.get(0);
                    View tabView = entry.view;
                    // The label changes only when the tab entry already has a view with a
                    // nameTextview child; before the tabs are bound, the count is not shown.
                    if (tabView != null) {
                        TextView nameView = tabView.findViewById(R.id.nameTextview);
                        if (nameView != null) {
                            nameView.setText(entry.title + "(" + unusedVouchers.size() + ")");
                        }
                    }
                }
            }
        } else if (String.valueOf(voucherType).equals("8")) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            usedVouchers = vouchers;
            usedVoucherAdapter = adapter;
            usedVoucherView = recyclerView;
            ListAdapterBase classAdapter = voucherClassAdapter;
            if (classAdapter != null) {
                List tabs = classAdapter.differ.getCurrentList();
                if (tabs != null && tabs.size() > 0) {
                    CategoryTag entry = (CategoryTag) tabs.get(1);
                    View tabView = entry.view;
                    if (tabView != null) {
                        TextView nameView = tabView.findViewById(R.id.nameTextview);
                        if (nameView != null) {
                            nameView.setText(entry.title + "(" + usedVouchers.size() + ")");
                        }
                    }
                }
            }
        } else if (String.valueOf(voucherType).equals("81")) {
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            }
            expiredVouchers = vouchers;
            expiredVoucherAdapter = adapter;
            expiredVoucherView = recyclerView;
            ListAdapterBase classAdapter = voucherClassAdapter;
            if (classAdapter != null) {
                List tabs = classAdapter.differ.getCurrentList();
                if (tabs != null && tabs.size() > 0) {
                    CategoryTag entry = (CategoryTag) tabs.get(2);
                    View tabView = entry.view;
                    if (tabView != null) {
                        TextView nameView = tabView.findViewById(R.id.nameTextview);
                        if (nameView != null) {
                            nameView.setText(entry.title + "(" + expiredVouchers.size() + ")");
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the whole screen once. It reads the ratio constants, hides the action bar, stores
     * fresh display metrics, then sizes each panel in pixels as ratio × screen width, attaches
     * layout managers and adapters, and seeds the order, coupon and voucher lists with null. It
     * ends by posting a ToggleFlag event on the default EventBus.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // The ratios are copied into locals because several panels reuse the same menu-bar and
        // grid values.
        float menuBarWidth = Dimens.menuBarWidth;
        float menuBarTop = Dimens.menuBarTop;
        float menuBarLeft = Dimens.menuBarLeft;
        float menuBarHeight = Dimens.menuBarHeight;
        float gridSpacing = Dimens.gridSpacing;
        float gridPadding = Dimens.gridPadding;
        float contentRight = Dimens.contentRight;
        super.onCreate(bundle);
        // Removes every pending callback and message on the shared main handler, including posts
        // made by other screens such as this activity's own onStop.
        HamiApi.mainHandler.removeCallbacksAndMessages(null);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // The metrics are stored statically. All sizing below, and later in showLogoutDialog and
        // updateVoucherHint, multiplies by their widthPixels.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Dimens.displayMetrics = displayMetrics;
        FirebaseAnalytics.getInstance(this).getAppInstanceId().addOnCompleteListener(task -> {
            // The analytics instance id tags this device's crash reports; a failure only leaves them untagged.
            if (task.isSuccessful() && task.getResult() != null) {
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(task.getResult());
            }
        });
        firstLoad = true;
        setContentView(R.layout.activity_member);
        leftMenuView = (RecyclerView) findViewById(R.id.leftRecyclerView);
        ImageView logoView = findViewById(R.id.imageLogo);
        // The profile icon is loaded only for a non-empty image id; otherwise the logo keeps its
        // layout image. The placeholder shows while Glide loads.
        String iconImageId = Prefs.getString(this, "userProfileIconImageId");
        if (iconImageId != null && !iconImageId.isEmpty()) {
            String iconUrl = ApiRequests.getImageUrl(iconImageId);
            Glide.with(this).load(iconUrl).placeholder(R.drawable.empty_icon).into(logoView);
        }
        TextView subscribedView = findViewById(R.id.subscribedMember);
        // The member label switches to the subscribed text as soon as one menu item is both
        // subscribed and has vipProduct "1". A null menuItems list counts as not subscribed.
        ArrayList homeCategories = LeftMenuController.menuItems;
        boolean subscribed = false;
        if (homeCategories != null) {
            int size = homeCategories.size();
            for (int i = 0; i < size; i++) {
                RemindItem category = (RemindItem) homeCategories.get(i);
                boolean paid = "1".equals(category.vipProduct);
                if (category.subscribed && paid) {
                    subscribed = true;
                    break;
                }
            }
        }
        if (subscribed) {
            subscribedView.setText(R.string.scribedMember_true);
        } else {
            subscribedView.setText(R.string.scribedMember_false);
        }
        ((TextView) findViewById(R.id.signInUpName)).setText(LoginPrefs.getLoginAccount(this) + " \u767b\u9304");
        View signOutView = (TextView) findViewById(R.id.signOut);
        // signOut takes id 1 and points its up, left and right focus at itself, so the d-pad can
        // only leave it downward, to the view with id 2.
        signOutView.setId(1);
        signOutView.setNextFocusUpId(1);
        signOutView.setNextFocusLeftId(1);
        signOutView.setNextFocusRightId(1);
        signOutView.setNextFocusDownId(2);
        signOutView.setOnKeyListener(new MemberKeyListener(this, 0));
        signOutView.setOnFocusChangeListener(new FocusStyleListener(1));
        // The menu is built only while the list has no children. Parental mode gets 5 entries, the
        // normal mode gets 10. The middle argument is the menu id compared against currentTab
        // elsewhere (2 for records, 5 for favorites), and the last one is the position.
        if (leftMenuView.getChildCount() == 0) {
            ArrayList menuEntries = new ArrayList<>();
            if (HamiActivity.isMenuMode) {
                menuEntries.add(new CategoryTag("\u89c0\u770b\u6b77\u53f2", 2, 0));
                menuEntries.add(new CategoryTag("\u6211\u7684\u6536\u85cf", 5, 1));
                menuEntries.add(new CategoryTag("\u5bb6\u9577\u7ba1\u63a7\u7247\u55ae", 7, 2));
                menuEntries.add(new CategoryTag("\u8a2d\u5b9a", 12, 3));
                menuEntries.add(new CategoryTag("\u7cfb\u7d71\u8cc7\u8a0a", 11, 4));
            } else {
                menuEntries.add(new CategoryTag("\u89c0\u770b\u6b77\u53f2", 2, 0));
                menuEntries.add(new CategoryTag("\u6211\u7684\u6536\u85cf", 5, 1));
                menuEntries.add(new CategoryTag("\u8a02\u95b1\u7d00\u9304", 7, 2));
                menuEntries.add(new CategoryTag("\u8a0a\u606f\u901a\u77e5", 9, 3));
                menuEntries.add(new CategoryTag("\u512a\u60e0\u514c\u63db", 10, 4));
                menuEntries.add(new CategoryTag("\u55ae\u7247\u62b5\u7528\u5238", 19, 5));
                menuEntries.add(new CategoryTag("\u7dda\u4e0a\u5ba2\u670d", 14, 6));
                menuEntries.add(new CategoryTag("\u8a2d\u5b9a", 12, 7));
                menuEntries.add(new CategoryTag("\u5e38\u898b\u554f\u984c", 30, 8));
                menuEntries.add(new CategoryTag("\u7cfb\u7d71\u8cc7\u8a0a", 11, 9));
            }
            // The menu adapter receives every panel layout so that it can switch between them when
            // a menu entry gains focus or is chosen.
            LeftMenuAdapter2 menuAdapter = new LeftMenuAdapter2(null);
            menuAdapter.focusListener = new FocusChangeHandler(menuAdapter, 20);
            menuAdapter.keyListener = new FocusKeyListener(menuAdapter, 22);
            menuAdapter.activity = this;
            menuAdapter.recordLayout = (RelativeLayout) findViewById(R.id.memberRecord);
            menuAdapter.favoriteLayout = (RelativeLayout) findViewById(R.id.memberFavorite);
            menuAdapter.orderLayout = (RelativeLayout) findViewById(R.id.memberOrder);
            menuAdapter.messageLayout = (RelativeLayout) findViewById(R.id.memberMessage);
            menuAdapter.couponLayout = (RelativeLayout) findViewById(R.id.memberCoupon);
            menuAdapter.voucherLayout = (RelativeLayout) findViewById(R.id.memberVoucher);
            menuAdapter.orderMoreLayout = (RelativeLayout) findViewById(R.id.memberOrderMore);
            menuAdapter.feedbackLayout = (RelativeLayout) findViewById(R.id.memberFeedBack);
            menuAdapter.settingLayout = (RelativeLayout) findViewById(R.id.memberSetting);
            menuAdapter.commonProblemLayout = (RelativeLayout) findViewById(R.id.memberCommonProblem);
            menuAdapter.infoLayout = (RelativeLayout) findViewById(R.id.memberInfo);
            menuAdapter.submitList(menuEntries);
            leftMenuView.setAdapter(menuAdapter);
            // Posted so that it runs after the menu list has laid out its new adapter.
            leftMenuView.post(new MemberPostRunnable(this, 2));
        }

        recordScroll = (ScrollView) findViewById(R.id.recyclerScrollRecord);
        recordScroll.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams recordScrollParams = (RelativeLayout.LayoutParams) recordScroll.getLayoutParams();
        int width = Dimens.displayMetrics.widthPixels;
        // Margins use screen width even for vertical offsets; for example, width 1920 with a ratio
        // of 0.1 gives a 192 px top margin.
        recordScrollParams.topMargin = (int) (width * Dimens.recordTop);
        recordScrollParams.rightMargin = (int) (width * contentRight);
        recordScroll.setLayoutParams(recordScrollParams);
        recordView = (RecyclerView) findViewById(R.id.recyclerViewRecord);
        LinearLayout.LayoutParams recordParams = (LinearLayout.LayoutParams) recordView.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        float gridWidth = Dimens.gridWidth;
        recordParams.width = (int) (width * gridWidth);
        recordParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recordView.setLayoutParams(recordParams);
        width = Dimens.displayMetrics.widthPixels;
        int recordVerticalPadding = (int) (width * gridPadding);
        // Horizontal padding is twice the vertical padding. Example: width 1920 and a ratio of
        // 0.01 give 38 px left and right and 19 px top and bottom.
        recordView.setPadding((int) (width * 2 * gridPadding), recordVerticalPadding, (int) (width * 2 * gridPadding),
                recordVerticalPadding);
        // Records use a 3-column grid with an item decoration for 3 spans, matching the 3 columns
        // assumed by the index formula in updateRecordList.
        recordView.setLayoutManager(new GridLayoutManager(this, 3));
        int recordSpacing = (int) (Dimens.displayMetrics.widthPixels * gridSpacing);
        recordView.addItemDecoration(new GridSpacingDecoration(3, recordSpacing));
        favoriteFirstLoad = true;

        RelativeLayout categoryLayout = findViewById(R.id.recyclerViewCateRelative);
        RelativeLayout.LayoutParams categoryLayoutParams = (RelativeLayout.LayoutParams) categoryLayout.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        categoryLayoutParams.height = (int) (width * menuBarHeight);
        categoryLayoutParams.leftMargin = (int) (width * menuBarLeft);
        categoryLayoutParams.topMargin = (int) (width * menuBarTop);
        categoryLayout.setLayoutParams(categoryLayoutParams);
        favoriteCategoryView = (RecyclerView) findViewById(R.id.recyclerViewFavoriteCate);
        LinearLayout.LayoutParams categoryParams = (LinearLayout.LayoutParams) favoriteCategoryView.getLayoutParams();
        categoryParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        favoriteCategoryView.setLayoutParams(categoryParams);
        LinearLayout subLayout = findViewById(R.id.memberFavoriteSubLayout);
        RelativeLayout.LayoutParams subLayoutParams = (RelativeLayout.LayoutParams) subLayout.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        subLayoutParams.leftMargin = (int) (width * menuBarLeft);
        subLayoutParams.topMargin = (int) (width * Dimens.subMenuTop);
        subLayout.setLayoutParams(subLayoutParams);
        favoriteSubCategoryLayout = (RelativeLayout) findViewById(R.id.recyclerViewSubCateRelative);
        LinearLayout.LayoutParams subCategoryLayoutParams =
                (LinearLayout.LayoutParams) favoriteSubCategoryLayout.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        subCategoryLayoutParams.width = (int) (width * menuBarWidth);
        subCategoryLayoutParams.height = (int) (width * Dimens.subMenuHeight);
        favoriteSubCategoryLayout.setLayoutParams(subCategoryLayoutParams);
        favoriteSubCategoryView = (RecyclerView) findViewById(R.id.recyclerViewFavoriteSubCate);
        RelativeLayout.LayoutParams subCategoryParams =
                (RelativeLayout.LayoutParams) favoriteSubCategoryView.getLayoutParams();
        subCategoryParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        favoriteSubCategoryView.setLayoutParams(subCategoryParams);
        ScrollView favoriteScroll = findViewById(R.id.recyclerScrollFavorite);
        favoriteScroll.setVerticalScrollBarEnabled(false);
        favoriteScroll.setLayoutParams((LinearLayout.LayoutParams) favoriteScroll.getLayoutParams());
        favoriteView = (RecyclerView) findViewById(R.id.recyclerViewFavorite);
        LinearLayout.LayoutParams favoriteParams = (LinearLayout.LayoutParams) favoriteView.getLayoutParams();
        favoriteParams.width = (int) (Dimens.displayMetrics.widthPixels * gridWidth);
        favoriteParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        favoriteView.setLayoutParams(favoriteParams);
        width = Dimens.displayMetrics.widthPixels;
        int favoriteHorizontalPadding = (int) (width * 2 * gridPadding);
        int favoriteVerticalPadding = (int) (width * gridPadding);
        favoriteView.setPadding(favoriteHorizontalPadding, favoriteVerticalPadding, favoriteHorizontalPadding,
                favoriteVerticalPadding);
        // The favorites grid has the same width ratio, paddings and 3 columns as the records grid.
        favoriteView.setLayoutManager(new GridLayoutManager(this, 3));
        int favoriteSpacing = (int) (Dimens.displayMetrics.widthPixels * gridSpacing);
        favoriteView.addItemDecoration(new GridSpacingDecoration(3, favoriteSpacing));

        orderTypeView = (RecyclerView) findViewById(R.id.member_order_type_option_layout_recycler_view);
        ((ScrollView) findViewById(R.id.member_order_monthly_product_scroll_view)).setVerticalScrollBarEnabled(false);
        monthlyOrderView = (RecyclerView) findViewById(R.id.member_order_monthly_product_recycler_view);
        ((ScrollView) findViewById(R.id.member_order_vod_product_scroll_view)).setVerticalScrollBarEnabled(false);
        vodOrderView = (RecyclerView) findViewById(R.id.member_order_vod_product_recycler_view);
        // The two order-type tabs get ids 6000 and 6001 with positions 0 and 1, and the type
        // adapter's pageIndex starts at the same base, 6000.
        String[] orderTypeNames = {"\u8a02\u95b1\u65b9\u6848", "\u55ae\u6b21\u4ed8\u8cbb"};
        ArrayList orderTypes = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            String name = orderTypeNames[i];
            orderTypes.add(new CategoryTag(name, i + 6000, i));
        }
        MemberOrderAdapter2 typeAdapter = new MemberOrderAdapter2(null);
        // Both section images start hidden. updateOrderList shows an image once its list has rows.
        typeAdapter.firstImageVisibility = View.INVISIBLE;
        typeAdapter.secondImageVisibility = View.INVISIBLE;
        typeAdapter.focusListener = new FocusChangeHandler(typeAdapter, 14);
        typeAdapter.keyListener = new FocusKeyListener(typeAdapter, 16);
        typeAdapter.activity = this;
        if (typeAdapter.menuItemViews != null) {
            typeAdapter.menuItemViews = null;
        }
        typeAdapter.menuItemViews = new ArrayList<>();
        typeAdapter.pageIndex = 6000;
        typeAdapter.subscriptionContainer =
                (ConstraintLayout) findViewById(R.id.member_order_monthly_product_content_layout);
        typeAdapter.subscriptionExtra = (ConstraintLayout) findViewById(R.id.member_order_monthly_product_title_layout);
        typeAdapter.singlePaymentContainer = (ConstraintLayout) findViewById(R.id.member_order_vod_product_content_layout);
        typeAdapter.singlePaymentExtra = (ConstraintLayout) findViewById(R.id.member_order_vod_product_title_layout);
        orderTypeAdapter = typeAdapter;
        typeAdapter.submitList(orderTypes);
        orderTypeView.setAdapter(orderTypeAdapter);
        // Both calls get null, so both order adapters exist and both title layouts start tagged
        // INVISIBLE. They must come after orderTypeView.setAdapter, because updateOrderList casts
        // that adapter.
        updateOrderList("5", null);
        updateOrderList("1", null);

        RelativeLayout couponDetailLayout = findViewById(R.id.detailCouponRelative);
        RelativeLayout.LayoutParams couponDetailParams = (RelativeLayout.LayoutParams) couponDetailLayout.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        couponDetailParams.width = (int) (width * Dimens.couponDetailWidth);
        couponDetailParams.height = (int) (width * Dimens.couponDetailHeight);
        couponDetailLayout.setLayoutParams(couponDetailParams);
        TextView couponTitle = findViewById(R.id.detailCouponTitle);
        RelativeLayout.LayoutParams couponTitleParams = (RelativeLayout.LayoutParams) couponTitle.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        couponTitleParams.width = (int) (width * Dimens.couponTitleWidth);
        couponTitleParams.height = (int) (width * Dimens.couponTitleHeight);
        couponTitleParams.leftMargin = (int) (width * Dimens.couponTitleLeft);
        couponTitleParams.topMargin = (int) (width * Dimens.couponTitleTop);
        couponTitle.setLayoutParams(couponTitleParams);
        DisplayMetrics metrics = Dimens.displayMetrics;
        // setTextSize takes sp, so the pixel size width × ratio is divided by density. Example:
        // width 1920, ratio 0.02 and density 2 give 38.4 px, passed as 19.2.
        couponTitle.setTextSize(metrics.widthPixels * Dimens.couponTitleTextSize / metrics.density);
        ScrollView couponBodyScroll = findViewById(R.id.detailCouponScroll);
        RelativeLayout.LayoutParams couponBodyScrollParams = (RelativeLayout.LayoutParams) couponBodyScroll.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        couponBodyScrollParams.width = (int) (width * Dimens.couponBodyScrollWidth);
        couponBodyScrollParams.height = (int) (width * Dimens.couponBodyScrollHeight);
        couponBodyScrollParams.leftMargin = (int) (width * Dimens.couponBodyScrollLeft);
        couponBodyScrollParams.topMargin = (int) (width * Dimens.couponBodyScrollTop);
        couponBodyScroll.setLayoutParams(couponBodyScrollParams);
        TextView couponBody = findViewById(R.id.detailCouponBody);
        metrics = Dimens.displayMetrics;
        couponBody.setTextSize(metrics.widthPixels * Dimens.couponBodyTextSize / metrics.density);
        TextView couponConfirm = findViewById(R.id.detailCouponConfirm);
        RelativeLayout.LayoutParams couponConfirmParams = (RelativeLayout.LayoutParams) couponConfirm.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        couponConfirmParams.width = (int) (width * Dimens.couponConfirmWidth);
        couponConfirmParams.height = (int) (width * Dimens.couponConfirmHeight);
        couponConfirmParams.leftMargin = (int) (width * Dimens.couponConfirmLeft);
        couponConfirmParams.topMargin = (int) (width * Dimens.couponConfirmTop);
        couponConfirm.setLayoutParams(couponConfirmParams);
        metrics = Dimens.displayMetrics;
        couponConfirm.setTextSize(metrics.widthPixels * Dimens.couponConfirmTextSize / metrics.density);

        couponScroll = (ScrollView) findViewById(R.id.recyclerScrollCoupon);
        couponScroll.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams couponScrollParams = (RelativeLayout.LayoutParams) couponScroll.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        couponScrollParams.topMargin = (int) (width * Dimens.couponListTop);
        couponScrollParams.rightMargin = (int) (width * contentRight);
        couponScroll.setLayoutParams(couponScrollParams);
        couponView = (RecyclerView) findViewById(R.id.recyclerViewCoupon);
        LinearLayout.LayoutParams couponParams = (LinearLayout.LayoutParams) couponView.getLayoutParams();
        couponParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.couponGridWidth);
        couponParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        couponView.setLayoutParams(couponParams);
        width = Dimens.displayMetrics.widthPixels;
        int couponVerticalPadding = (int) (width * gridPadding);
        couponView.setPadding((int) (width * 2 * gridPadding), couponVerticalPadding, (int) (width * 2 * gridPadding),
                couponVerticalPadding);
        couponView.setLayoutManager(new GridLayoutManager(this, 3));
        int couponSpacing = (int) (Dimens.displayMetrics.widthPixels * gridSpacing);
        couponView.addItemDecoration(new GridSpacingDecoration(3, couponSpacing));

        redeemCodeEdit = (EditText) findViewById(R.id.redeemCouponEdit);
        RelativeLayout.LayoutParams redeemEditParams = (RelativeLayout.LayoutParams) redeemCodeEdit.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        redeemEditParams.width = (int) (width * Dimens.redeemEditWidth);
        redeemEditParams.height = (int) (width * Dimens.redeemEditHeight);
        redeemEditParams.leftMargin = (int) (width * Dimens.redeemEditLeft);
        redeemEditParams.topMargin = (int) (width * Dimens.redeemEditTop);
        redeemCodeEdit.setLayoutParams(redeemEditParams);
        redeemCodeEdit.setPadding((int) (Dimens.displayMetrics.widthPixels * Dimens.redeemEditPaddingLeft),
                redeemCodeEdit.getPaddingTop(),
                (int) (Dimens.displayMetrics.widthPixels * Dimens.redeemEditPaddingRight),
                redeemCodeEdit.getPaddingBottom());
        MemberKeyListener keyListener = redeemKeyListener;
        redeemCodeEdit.setOnKeyListener(keyListener);
        redeemCodeEdit.setOnEditorActionListener(new EditorActionHandler(this, 0));
        FocusChangeHandler focusListener = redeemFocusListener;
        redeemCodeEdit.setOnFocusChangeListener(focusListener);
        TextView redeemHint = findViewById(R.id.redeemCouponHint);
        RelativeLayout.LayoutParams redeemHintParams = (RelativeLayout.LayoutParams) redeemHint.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        redeemHintParams.leftMargin = (int) (width * Dimens.redeemHintLeft);
        redeemHintParams.topMargin = (int) (width * Dimens.redeemHintTop);
        redeemHint.setLayoutParams(redeemHintParams);
        metrics = Dimens.displayMetrics;
        redeemHint.setTextSize(metrics.widthPixels * Dimens.redeemHintTextSize / metrics.density);
        redeemSendButton = (TextView) findViewById(R.id.redeemCouponSend);
        RelativeLayout.LayoutParams redeemSendParams = (RelativeLayout.LayoutParams) redeemSendButton.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        redeemSendParams.width = (int) (width * Dimens.redeemSendWidth);
        redeemSendParams.height = (int) (width * Dimens.redeemSendHeight);
        redeemSendParams.leftMargin = (int) (width * Dimens.redeemSendLeft);
        redeemSendParams.topMargin = (int) (width * Dimens.redeemSendTop);
        redeemSendButton.setLayoutParams(redeemSendParams);
        metrics = Dimens.displayMetrics;
        redeemSendButton.setTextSize(metrics.widthPixels * Dimens.redeemSendTextSize / metrics.density);
        redeemSendButton.setOnKeyListener(keyListener);
        redeemSendButton.setOnFocusChangeListener(focusListener);
        // Seeds the coupon adapter with an empty list so the grid has an adapter before coupon
        // data arrives.
        updateCouponList(null);

        voucherHint = (TextView) findViewById(R.id.hintText);
        RelativeLayout.LayoutParams voucherHintParams = (RelativeLayout.LayoutParams) voucherHint.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        voucherHintParams.width = (int) (width * Dimens.voucherHintWidth);
        voucherHintParams.height = (int) (width * Dimens.voucherHintHeight);
        voucherHintParams.leftMargin = (int) (width * Dimens.voucherHintLeft);
        voucherHintParams.topMargin = (int) (width * Dimens.voucherHintTop);
        voucherHint.setLayoutParams(voucherHintParams);
        metrics = Dimens.displayMetrics;
        voucherHint.setTextSize(metrics.widthPixels * Dimens.voucherHintTextSize / metrics.density);
        RelativeLayout voucherClassLayout = findViewById(R.id.recyclerViewClassRelative);
        RelativeLayout.LayoutParams voucherClassLayoutParams =
                (RelativeLayout.LayoutParams) voucherClassLayout.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        voucherClassLayoutParams.width = (int) (width * menuBarWidth);
        voucherClassLayoutParams.height = (int) (width * menuBarHeight);
        voucherClassLayoutParams.leftMargin = (int) (width * menuBarLeft);
        voucherClassLayoutParams.topMargin = (int) (width * menuBarTop);
        voucherClassLayout.setLayoutParams(voucherClassLayoutParams);
        voucherClassView = (RecyclerView) findViewById(R.id.recyclerViewVoucherClass);
        RelativeLayout.LayoutParams voucherClassParams = (RelativeLayout.LayoutParams) voucherClassView.getLayoutParams();
        voucherClassParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        voucherClassView.setLayoutParams(voucherClassParams);

        voucherScroll = (ScrollView) findViewById(R.id.recyclerScrollVoucher);
        voucherScroll.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams voucherScrollParams = (RelativeLayout.LayoutParams) voucherScroll.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        float voucherListTop = Dimens.voucherListTop;
        voucherScrollParams.topMargin = (int) (width * voucherListTop);
        voucherScrollParams.rightMargin = (int) (width * contentRight);
        voucherScroll.setLayoutParams(voucherScrollParams);
        unusedVoucherView = (RecyclerView) findViewById(R.id.recyclerViewVoucher);
        LinearLayout.LayoutParams unusedParams = (LinearLayout.LayoutParams) unusedVoucherView.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        // two voucher cards side by side plus the grid paddings
        float voucherGridWidth = 6.0F * gridPadding + Dimens.voucherCardWidth * 2.0F;
        // Example: gridPadding 0.01 and voucherCardWidth 0.3 give a ratio of 0.66, which is 1267
        // px on a 1920 px screen.
        unusedParams.width = (int) (width * voucherGridWidth);
        unusedParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        float voucherListLeft = Dimens.voucherListLeft;
        unusedParams.leftMargin = (int) (width * voucherListLeft);
        unusedVoucherView.setLayoutParams(unusedParams);
        width = Dimens.displayMetrics.widthPixels;
        float gridVerticalPadding = Dimens.gridVerticalPadding;
        unusedVoucherView.setPadding((int) (width * 2 * gridPadding), (int) (width * gridVerticalPadding),
                (int) (width * 2 * gridPadding), (int) (width * gridVerticalPadding));
        // Voucher lists use 2 columns, unlike the 3 columns of the records, favorites and coupon
        // grids.
        unusedVoucherView.setLayoutManager(new GridLayoutManager(this, 2));
        int unusedSpacing = (int) (Dimens.displayMetrics.widthPixels * gridSpacing);
        unusedVoucherView.addItemDecoration(new GridSpacingDecoration(2, unusedSpacing));

        ScrollView usedScroll = findViewById(R.id.recyclerScrollVoucher2);
        usedScroll.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams usedScrollParams = (RelativeLayout.LayoutParams) usedScroll.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        usedScrollParams.topMargin = (int) (width * voucherListTop);
        usedScrollParams.rightMargin = (int) (width * contentRight);
        usedScroll.setLayoutParams(usedScrollParams);
        usedVoucherView = (RecyclerView) findViewById(R.id.recyclerViewVoucher2);
        LinearLayout.LayoutParams usedParams = (LinearLayout.LayoutParams) usedVoucherView.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        usedParams.width = (int) (voucherGridWidth * width);
        usedParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        usedParams.leftMargin = (int) (width * voucherListLeft);
        int usedHorizontalPadding = (int) (width * 2 * gridPadding);
        int usedVerticalPadding = (int) (width * gridVerticalPadding);
        usedVoucherView.setPadding(usedHorizontalPadding, usedVerticalPadding, usedHorizontalPadding,
                usedVerticalPadding);
        usedVoucherView.setLayoutManager(new GridLayoutManager(this, 2));
        int usedSpacing = (int) (Dimens.displayMetrics.widthPixels * gridSpacing);
        usedVoucherView.addItemDecoration(new GridSpacingDecoration(2, usedSpacing));

        ScrollView expiredScroll = findViewById(R.id.recyclerScrollVoucher3);
        expiredScroll.setVerticalScrollBarEnabled(false);
        RelativeLayout.LayoutParams expiredScrollParams = (RelativeLayout.LayoutParams) expiredScroll.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        expiredScrollParams.topMargin = (int) (voucherListTop * width);
        expiredScrollParams.rightMargin = (int) (width * contentRight);
        expiredScroll.setLayoutParams(expiredScrollParams);
        expiredVoucherView = (RecyclerView) findViewById(R.id.recyclerViewVoucher3);
        LinearLayout.LayoutParams expiredParams = (LinearLayout.LayoutParams) expiredVoucherView.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        expiredParams.width = (int) (voucherGridWidth * width);
        expiredParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        expiredParams.leftMargin = (int) (voucherListLeft * width);
        int expiredHorizontalPadding = (int) (width * 2 * gridPadding);
        int expiredVerticalPadding = (int) (width * gridVerticalPadding);
        expiredVoucherView.setPadding(expiredHorizontalPadding, expiredVerticalPadding, expiredHorizontalPadding,
                expiredVerticalPadding);
        expiredVoucherView.setLayoutManager(new GridLayoutManager(this, 2));
        int expiredSpacing = (int) (Dimens.displayMetrics.widthPixels * gridSpacing);
        expiredVoucherView.addItemDecoration(new GridSpacingDecoration(2, expiredSpacing));

        // The three voucher tabs get ids 18000, 18001 and 18002. updateVoucherList writes counts
        // into them by index 0, 1 and 2.
        String[] voucherTabNames = {"\u672a\u4f7f\u7528", "\u5df2\u4f7f\u7528", "\u5df2\u904e\u671f"};
        ArrayList voucherTabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            String name = voucherTabNames[i];
            voucherTabs.add(new CategoryTag(name, i + 18000, i));
        }
        VoucherClassAdapter classAdapter = new VoucherClassAdapter(null);
        classAdapter.focusListener = new FocusChangeHandler(classAdapter, 19);
        classAdapter.keyListener = new FocusKeyListener(classAdapter, 21);
        classAdapter.activity = this;
        classAdapter.layoutId = R.layout.card_favorite_top_menu;
        classAdapter.focusedId = 18000;
        classAdapter.unusedScroll = (ScrollView) findViewById(R.id.recyclerScrollVoucher);
        classAdapter.usedScroll = (ScrollView) findViewById(R.id.recyclerScrollVoucher2);
        classAdapter.expiredScroll = (ScrollView) findViewById(R.id.recyclerScrollVoucher3);
        voucherClassAdapter = classAdapter;
        classAdapter.submitList(voucherTabs);
        voucherClassView.setAdapter(voucherClassAdapter);
        // Seeds all three voucher adapters with no group, so each grid gets an adapter and each
        // tab label its current count.
        updateVoucherList(null, 84);
        updateVoucherList(null, 8);
        updateVoucherList(null, 81);

        ImageView feedbackQrcode = findViewById(R.id.feedbackQrcode);
        String feedbackUrl = AppConfig.customerServiceUrl;
        Bitmap feedbackBitmap = null;
        // A failed QR build leaves the bitmap null, so the image is cleared instead of the screen
        // crashing.
        try {
            feedbackBitmap = AppUtils.createQrBitmap(feedbackUrl);
        } catch (Exception e) {
            // the QR image stays empty
        }
        feedbackQrcode.setImageBitmap(feedbackBitmap);

        ArrayList options = new ArrayList<>();
        boolean parentalMode = HamiActivity.isMenuMode;
        String versionCode = "";
        // Parental mode offers only two option groups, numbered 0 and 1, both with a last argument
        // of 0.
        if (parentalMode) {
            String[] autoSkip = getResources().getStringArray(R.array.setting_auto_skip);
            options.add(new MemberSettingBean(autoSkip, 0, 0, 0));
            String[] autoPlayPreview = getResources().getStringArray(R.array.setting_auto_play_preview);
            options.add(new MemberSettingBean(autoPlayPreview, 1, 0, 0));
        } else {
            ArrayList frontpageCategories = LeftMenuController.menuItems;
            int group;
            // When menuItems exists, group 0 holds the start-page choices and every later group
            // number shifts up by one. With no menuItems, auto-skip starts at group 0.
            if (frontpageCategories != null) {
                String[] frontpage = getResources().getStringArray(R.array.setting_my_frontpage);
                options.add(new MemberSettingBean(frontpage, 0, 0, 1));
                String[] channelFrontpage = getResources().getStringArray(R.array.setting_my_frontpage);
                // Each option fetches its own array from the resources, and only that array's
                // third entry is replaced before it goes into its bean.
                channelFrontpage[2] = "\u958b\u6a5f\u770b\u983b\u9053";
                options.add(new MemberSettingBean(channelFrontpage, 0, 1, 1));
                int size = frontpageCategories.size();
                int optionIndex = 2;
                for (int i = 0; i < size; i++) {
                    RemindItem category = (RemindItem) frontpageCategories.get(i);
                    String id = category.menuId;
                    // Menu ids -99, -97 and 10000 never become start-page choices. Id 128 is left
                    // out while unsubscribed, and a stored my_frontpage of 128 is then cleared so
                    // the saved choice cannot point at the hidden entry.
                    if (!"-99".equals(id) && !"-97".equals(id) && !"10000".equals(id)) {
                        if ("128".equals(id) && !category.subscribed) {
                            if (StateHolder.getString(this, "my_frontpage", "").equals("128")) {
                                StateHolder.put(this, "my_frontpage", "");
                            }
                            continue;
                        }
                        String[] categoryFrontpage = getResources().getStringArray(R.array.setting_my_frontpage);
                        categoryFrontpage[2] = category.name;
                        // optionIndex counts only the choices that were added, so skipped
                        // categories leave no gap: the first kept category gets index 2.
                        options.add(new MemberSettingBean(categoryFrontpage, 0, optionIndex, 1));
                        optionIndex++;
                    }
                }
                group = 1;
            } else {
                group = 0;
            }
            String[] autoSkip = getResources().getStringArray(R.array.setting_auto_skip);
            options.add(new MemberSettingBean(autoSkip, group, 0, 0));
            String[] autoPlayPreview = getResources().getStringArray(R.array.setting_auto_play_preview);
            options.add(new MemberSettingBean(autoPlayPreview, group + 1, 0, 0));
            // The two low-latency option beans share one group number, right after auto-play
            // preview.
            int latencyGroup = group + 2;
            String[] lowLatency = getResources().getStringArray(R.array.setting_low_latency_setting);
            options.add(new MemberSettingBean(lowLatency, latencyGroup, 0, 1));
            String[] lowLatency1 = getResources().getStringArray(R.array.setting_low_latency_setting1);
            options.add(new MemberSettingBean(lowLatency1, latencyGroup, 1, 1));
        }
        settingMenuAdapter = new MemberSettingMenuAdapter(this, options);
        settingMenuView = (RecyclerView) findViewById(R.id.recyclerViewSettingMenu);
        settingMenuView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        settingMenuView.setAdapter(settingMenuAdapter);
        RecyclerView optionView = findViewById(R.id.recyclerViewSettingMenuSub);
        optionView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        MemberListAdapter optionAdapter = new MemberListAdapter();
        optionAdapter.keyListener = new FocusKeyListener(optionAdapter, 19);
        optionAdapter.focusListener = new FocusChangeHandler(optionAdapter, 17);
        optionAdapter.activity = this;
        optionAdapter.items = options;
        optionAdapter.filterType = 0;
        optionAdapter.recyclerView = optionView;
        // filterItems runs on the full option list before pendingIndex is read from the first
        // remaining item.
        optionAdapter.filterItems();
        Iterator iterator = optionAdapter.items.iterator();
        // pendingIndex is the first item's row plus one, or 0 when no items remain; a first row of
        // 0 gives 1.
        optionAdapter.pendingIndex = iterator.hasNext() ? ((MemberSettingBean) iterator.next()).row + 1 : 0;
        // setHasStableIds may only be called while no observer is registered, so it runs before
        // setAdapter. The common-problem, info and EventBus steps run only on this path; otherwise
        // the exception below is thrown.
        if (!optionAdapter.hasObservers()) {
            optionAdapter.setHasStableIds(true);
            optionView.setAdapter(optionAdapter);
            optionView.setItemAnimator(null);
            RelativeLayout commonProblemLayout = findViewById(R.id.memberCommonProblem);
            // Inside the common-problem panel the first hint is hidden and the second shown, and
            // that panel's own feedbackQrcode gets a separate QR image.
            commonProblemLayout.findViewById(R.id.feedbackHint1).setVisibility(View.INVISIBLE);
            commonProblemLayout.findViewById(R.id.feedbackHint2).setVisibility(View.VISIBLE);
            ImageView problemQrcode = commonProblemLayout.findViewById(R.id.feedbackQrcode);
            Bitmap problemBitmap = null;
            try {
                problemBitmap = AppUtils.createQrBitmap("https://help.example/app/qa/list.do");
            } catch (Exception e) {
                // the QR image stays empty
            }
            problemQrcode.setImageBitmap(problemBitmap);
            ScrollView infoScroll = findViewById(R.id.recyclerScrollInfo);
            infoScroll.setVerticalScrollBarEnabled(false);
            RelativeLayout.LayoutParams infoScrollParams = (RelativeLayout.LayoutParams) infoScroll.getLayoutParams();
            width = Dimens.displayMetrics.widthPixels;
            infoScrollParams.topMargin = (int) (width * Dimens.infoTop);
            infoScrollParams.rightMargin = (int) (width * Dimens.infoRight);
            infoScroll.setLayoutParams(infoScrollParams);
            RecyclerView infoView = findViewById(R.id.recyclerViewInfo);
            LinearLayout.LayoutParams infoParams = (LinearLayout.LayoutParams) infoView.getLayoutParams();
            infoParams.width = (int) (Dimens.displayMetrics.widthPixels * Dimens.infoWidth);
            infoParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoView.setLayoutParams(infoParams);
            width = Dimens.displayMetrics.widthPixels;
            float infoPadding = Dimens.infoPadding;
            int padding = (int) (width * infoPadding);
            // The info list uses one padding value on all four sides.
            infoView.setPadding((int) (width * infoPadding), padding, padding, padding);
            String androidVersion = Build.VERSION.RELEASE;
            String versionName;
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // A failed package lookup shows an empty app version; versionCode keeps its ""
                // default in the same case.
                versionName = "";
            }
            try {
                versionCode = "" + getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
            String uhdSupport = HamiVideoPlayer.supports4k() ? "\u652f\u63f4" : "\u4e0d\u652f\u63f4";
            // Nine title/value rows. The name and device rows share Build.MODEL through the
            // chained assignment below.
            String[][] rows = new String[9][];
            String[] ipRow = {"IP", AppUtils.getIpAddress()};
            String[] memberRow = {"\u5bb6\u5ead\u6210\u54e1ID",
                    AppUtils.formatProfileId(Prefs.getString(this, "userProfileId"))};
            String[] deviceRow = new String[2];
            deviceRow[0] = "\u8a2d\u5099";
            String[] nameRow = new String[2];
            nameRow[0] = "\u540d\u7a31";
            deviceRow[1] = nameRow[1] = Build.MODEL;
            String[] androidRow = {"ANDROID\u7248\u672c", androidVersion};
            String[] appRow = {"APP\u7248\u672c", versionName};
            rows[0] = nameRow;
            rows[1] = deviceRow;
            rows[2] = androidRow;
            rows[3] = appRow;
            rows[4] = memberRow;
            rows[5] = ipRow;
            rows[6] = new String[]{"DRM\u7248\u672c", "4.2.3.2"};
            rows[7] = new String[]{"4K\u652f\u63f4", uhdSupport};
            rows[8] = new String[]{"VersionCode", versionCode};
            ArrayList infoItems = new ArrayList<>();
            int position = 0;
            // Each row has length 2, so all nine become items, with ids 11000 to 11008 and
            // positions 0 to 8; a row of any other length would be skipped without using a
            // position.
            for (int i = 0; i < 9; i++) {
                String[] row = rows[i];
                if (row.length == 2) {
                    String title = row[0];
                    String value = row[1];
                    InfoItem item = new InfoItem();
                    item.title = title;
                    item.value = value;
                    item.viewId = i + 11000;
                    item.position = position;
                    infoItems.add(item);
                    position++;
                }
            }
            InfoAdapter infoAdapter = new InfoAdapter(null);
            infoAdapter.focusListener = new FocusBackgroundListener(infoAdapter, 3);
            infoAdapter.keyListener = new FocusKeyListener(infoAdapter, 13);
            infoAdapter.activity = this;
            infoAdapter.layoutId = R.layout.card_member_info;
            infoAdapter.submitList(infoItems);
            infoView.setAdapter(infoAdapter);
            ToggleFlag event = new ToggleFlag();
            EventBus.getDefault().post(event);
            return;
        }
        throw new IllegalStateException(
                "Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
    }

    /**
     * If HamiActivity.isDestroyed is set, that activity is started again before this one finishes
     * being destroyed.
     */
    @Override
    public final void onDestroy() {
        if (HamiActivity.isDestroyed) {
            startActivity(new Intent(this, HamiActivity.class));
        }
        super.onDestroy();
    }

    /**
     * The guide key opens the default channel and is consumed. Every other key goes to the default
     * handling.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_GUIDE) {
            ChannelNavigator.openDefaultChannel(this);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Clears the active flag and the restart marker, and turns off ChannelNavigator hints, while
     * the screen is not in front.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isActivityActive = false;
        returnedFromRestart = false;
        ChannelNavigator.hintsEnabled = false;
    }

    /**
     * Both flags are set here. restarted suppresses the post in onResume, and returnedFromRestart
     * enables the used-voucher hint refresh until the next onPause.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
        restarted = true;
        returnedFromRestart = true;
    }

    /**
     * Marks the activity active, refreshes the shared metrics, requests audio focus and starts the
     * loads for the current mode. Parental mode gives the parental grid a new adapter on every
     * resume. Normal mode loads coupons, static data, category VODs, favorites, tickets and
     * messages. Any exception is caught and ends the method, so a failing step skips the steps
     * after it.
     */
    @Override
    public final void onResume() {
        super.onResume();
        try {
            isActivityActive = true;
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Dimens.displayMetrics = displayMetrics;
            if (!restarted) {
                restarted = false;
                // A zero-delay post runs after the current message, once the resumed layout can be
                // handled.
                leftMenuView.postDelayed(new MemberPostRunnable(this, 0), 0L);
            }
            AudioFocusHelper audioFocus = HamiActivity.audioFocusHelper;
            if (audioFocus != null) {
                AudioManager audioManager = audioFocus.audioManager;
                if (audioManager != null) {
                    // API 26 and up uses the stored focus request. Older versions request focus on
                    // the music stream.
                    if (Build.VERSION.SDK_INT >= 26) {
                        audioManager.requestAudioFocus(audioFocus.focusRequest);
                    } else {
                        audioManager.requestAudioFocus(new AudioFocusListener(), AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    }
                }
            }
            // In parental mode, both the firstLoad branch and the later path run the same three
            // loads; the branch only clears the flag.
            if (HamiActivity.isMenuMode) {
                RecyclerView parentalView = (RecyclerView) findViewById(R.id.memberMyParental)
                        .findViewById(R.id.memberMyParentalRecyclerView);
                parentalView.setLayoutManager(new GridLayoutManager(this, 3));
                ParentalRecordAdapter parentalAdapter = new ParentalRecordAdapter(this);
                parentalView.setAdapter(parentalAdapter);
                if (firstLoad) {
                    firstLoad = false;
                    HamiApi.loadParentalProducts(this, new TypedWrapper(parentalAdapter, 29));
                    HamiApi.loadCategoryVods(this, "", "", new MemberListCallback(this, 1));
                    HamiApi.loadFavoriteCategories(this, new MemberListCallback(this, 0));
                    return;
                }
                HamiApi.loadParentalProducts(this, new TypedWrapper(parentalAdapter, 29));
                HamiApi.loadCategoryVods(this, "", "", new MemberListCallback(this, 1));
                HamiApi.loadFavoriteCategories(this, new MemberListCallback(this, 0));
                return;
            }
            HamiApi.loadCouponHistory(this);
            HamiApi.loadApiStaticData(this, new AuthorityCallback(this));
            HamiApi.loadCategoryVods(this, "", "", new MemberListCallback(this, 1));
            HamiApi.loadFavoriteCategories(this, new MemberListCallback(this, 0));
            HamiApi.loadMyTickets(this, this);
            loadMessages();
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Loads the member's messages (getMyMessage, all types) into the messages panel; the empty
     * picture shows when there are none.
     */
    public final void loadMessages() {
        // The list and adapter are made once and kept, so later calls only reload the messages.
        if (messageView == null) {
            messageView = (RecyclerView) findViewById(R.id.recyclerViewMessage);
            messageView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            messageAdapter = new MemberMessageAdapter(this, 1, messageView);
            messageView.setAdapter(messageAdapter);
        }
        HamiApi.loadMyMessages(this, "", this, new ResultCallback4() {
            @Override
            public void onSuccess(Object result) {
                // A result that is not a List counts as empty. A list result is copied before it
                // is submitted.
                List messages = result instanceof List ? new ArrayList<>((List) result) : new ArrayList<>();
                messageAdapter.submitList(messages);
                findViewById(R.id.messageEmptyImageView).setVisibility(messages.isEmpty() ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onError(Object error) {
                // On error the current rows stay as they are and only the empty picture is shown.
                findViewById(R.id.messageEmptyImageView).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Posted on the shared main handler, not the activity's own, so a later onCreate clearing
        // that handler removes it if it has not run yet.
        HamiApi.mainHandler.postDelayed(new MemberPostRunnable(this, 1), 0L);
    }

    /**
     * Builds and shows the logout popup. context must be an Activity, since it is cast for
     * inflating and for finding full_frame. Every part is sized as ratio × screen width. The two
     * buttons get LogoutClickListener 0 and 1 and the shared focus style. The popup is focusable
     * so key input goes to it while it is shown.
     */
    public final void showLogoutDialog(Context context) {
        RelativeLayout popupView = (RelativeLayout) ((Activity) context).getLayoutInflater()
                .inflate(R.layout.logout_hint, null);
        RelativeLayout innerLayout = popupView.findViewById(R.id.logoutInnerRelative);
        FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) innerLayout.getLayoutParams();
        int width = Dimens.displayMetrics.widthPixels;
        float logoutWidth = Dimens.logoutWidth;
        innerParams.width = (int) (width * logoutWidth);
        float logoutHeight = Dimens.logoutHeight;
        innerParams.height = (int) (width * logoutHeight);
        innerLayout.setLayoutParams(innerParams);
        ImageView hotVideo = popupView.findViewById(R.id.hotVideo);
        RelativeLayout.LayoutParams hotVideoParams = (RelativeLayout.LayoutParams) hotVideo.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        hotVideoParams.width = (int) (width * Dimens.logoutImageWidth);
        hotVideoParams.height = (int) (width * Dimens.logoutImageHeight);
        hotVideo.setLayoutParams(hotVideoParams);
        ImageView logo = popupView.findViewById(R.id.hamiVideoLogo);
        RelativeLayout.LayoutParams logoParams = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        logoParams.width = (int) (width * Dimens.logoutLogoWidth);
        logoParams.height = (int) (width * Dimens.logoutLogoHeight);
        logoParams.leftMargin = (int) (width * Dimens.logoutLogoLeft);
        logoParams.topMargin = (int) (width * Dimens.logoutLogoTop);
        logo.setLayoutParams(logoParams);
        TextView hint = popupView.findViewById(R.id.logoutHint);
        RelativeLayout.LayoutParams hintParams = (RelativeLayout.LayoutParams) hint.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        hintParams.leftMargin = (int) (width * Dimens.logoutHintLeft);
        hintParams.topMargin = (int) (width * Dimens.logoutHintTop);
        hint.setLayoutParams(hintParams);
        DisplayMetrics metrics = Dimens.displayMetrics;
        hint.setTextSize(metrics.widthPixels * Dimens.logoutHintTextSize / metrics.density);
        TextView cancel = popupView.findViewById(R.id.logoutCancel);
        RelativeLayout.LayoutParams cancelParams = (RelativeLayout.LayoutParams) cancel.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        cancelParams.width = (int) (width * Dimens.logoutCancelWidth);
        cancelParams.height = (int) (width * Dimens.logoutCancelHeight);
        cancelParams.leftMargin = (int) (width * Dimens.logoutCancelLeft);
        cancelParams.topMargin = (int) (width * Dimens.logoutCancelTop);
        cancel.setLayoutParams(cancelParams);
        metrics = Dimens.displayMetrics;
        cancel.setTextSize(metrics.widthPixels * Dimens.logoutCancelTextSize / metrics.density);
        TextView confirm = popupView.findViewById(R.id.logoutConfirm);
        RelativeLayout.LayoutParams confirmParams = (RelativeLayout.LayoutParams) confirm.getLayoutParams();
        width = Dimens.displayMetrics.widthPixels;
        confirmParams.width = (int) (width * Dimens.logoutConfirmWidth);
        confirmParams.height = (int) (width * Dimens.logoutConfirmHeight);
        confirmParams.leftMargin = (int) (width * Dimens.logoutConfirmLeft);
        confirmParams.topMargin = (int) (width * Dimens.logoutConfirmTop);
        confirm.setLayoutParams(confirmParams);
        metrics = Dimens.displayMetrics;
        confirm.setTextSize(metrics.widthPixels * Dimens.logoutConfirmTextSize / metrics.density);
        FocusStyleListener focusListener = logoutFocusListener;
        cancel.setOnFocusChangeListener(focusListener);
        confirm.setOnFocusChangeListener(focusListener);
        cancel.setOnClickListener(new LogoutClickListener(this, 0));
        confirm.setOnClickListener(new LogoutClickListener(this, 1));
        cancel.requestFocus();
        float screenWidth = Dimens.displayMetrics.widthPixels;
        // The popup window takes the same width and height ratios as its inner layout, so the
        // content fills it exactly.
        logoutPopup = new PopupWindow(popupView, (int) (logoutWidth * screenWidth), (int) (screenWidth * logoutHeight),
                true);
        logoutPopup.setContentView(popupView);
        logoutPopup.setFocusable(true);
        try {
            // A failure to show is swallowed, and logoutPopup still holds the popup that was never
            // shown.
            logoutPopup.showAtLocation((View) ((Activity) context).findViewById(R.id.full_frame), Gravity.CENTER, 0, 0);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Places and fills the voucher hint for one adapter and clears the shared nonResult label.
     * With rows it hides nonResultVoucher and uses the normal position; with no rows or a null
     * adapter it shows nonResultVoucher and uses the empty position. The text is chosen by
     * comparing the adapter with the stored adapters in the order 84, 8, 81, and an adapter
     * matching none keeps the current text.
     */
    public final void updateVoucherHint(ListAdapterBase adapter) {
        ((TextView) findViewById(R.id.nonResult)).setText("");
        RelativeLayout.LayoutParams hintParams = (RelativeLayout.LayoutParams) voucherHint.getLayoutParams();
        if (adapter != null && adapter.getItemCount() > 0) {
            findViewById(R.id.nonResultVoucher).setVisibility(View.INVISIBLE);
            hintParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherHintLeft);
            hintParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherHintTop);
            if (unusedVoucherAdapter.equals(adapter)) {
                voucherHint.setText("\u8acb\u65bc\u4f7f\u7528\u671f\u9650\u5167\u4f7f\u7528\uff0c\u903e\u671f\u5c07\u81ea\u52d5\u5931\u6548");
            } else if (usedVoucherAdapter.equals(adapter)) {
                voucherHint.setText("\u50c5\u986f\u793a\u6700\u8fd1\u4e00\u500b\u6708\u5df2\u4f7f\u7528\u7684\u62b5\u7528\u5238");
            } else if (expiredVoucherAdapter.equals(adapter)) {
                voucherHint.setText("\u50c5\u986f\u793a\u6700\u8fd1\u4e00\u500b\u6708\u5df2\u4f7f\u7528\u7684\u62b5\u7528\u5238");
            }
        } else {
            findViewById(R.id.nonResultVoucher).setVisibility(View.VISIBLE);
            hintParams.leftMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherHintEmptyLeft);
            hintParams.topMargin = (int) (Dimens.displayMetrics.widthPixels * Dimens.voucherHintEmptyTop);
            if (unusedVoucherAdapter.equals(adapter)) {
                voucherHint.setText("\u60a8\u76ee\u524d\u6c92\u6709\u672a\u4f7f\u7528\u4e4b\u55ae\u7247\u62b5\u7528\u5238\uff01");
            } else if (usedVoucherAdapter.equals(adapter)) {
                voucherHint.setText("\u60a8\u76ee\u524d\u6c92\u6709\u5df2\u4f7f\u7528\u4e4b\u55ae\u7247\u62b5\u7528\u5238\uff01");
            } else if (expiredVoucherAdapter.equals(adapter)) {
                voucherHint.setText("\u60a8\u76ee\u524d\u6c92\u6709\u5df2\u904e\u671f\u4e4b\u55ae\u7247\u62b5\u7528\u5238\uff01");
            }
        }
        voucherHint.setLayoutParams(hintParams);
    }

    /**
     * Stores the category list and refreshes the favorites panel. The first pass builds the
     * category tabs and, when needed, sub-category tabs, then shows the first category. Later
     * passes rebuild or redraw the tabs and show the stored category again through
     * showFavoriteProducts(null).
     */
    public final void updateFavoriteList(List list) {
        List emptyList = new ArrayList<>();
        favoriteCategories = list != null ? list : emptyList;
        TextView emptyView = findViewById(R.id.nonResult);
        // Refreshes the used-voucher hint after a restart when tab 18001 is selected, the same
        // check as in updateVoucherList.
        if (returnedFromRestart && selectedVoucherTab == 18001) {
            VoucherAdapter usedAdapter = usedVoucherAdapter;
            if (usedAdapter != null) {
                updateVoucherHint(usedAdapter);
            }
        }
        if (list != null && list.size() > 0) {
            emptyView.setText("");
            if (currentTab == 5) {
                findViewById(R.id.memberFavorite).setVisibility(View.VISIBLE);
            }
        } else if (currentTab == 5) {
            findViewById(R.id.memberFavorite).setVisibility(View.INVISIBLE);
            favoriteAdapter.submitList(null);
            emptyView.setText("\u7121\u6211\u7684\u6536\u85cf\u8cc7\u6599");
            View favoriteMenuItem = leftMenuView.getChildAt(1);
            if (favoriteMenuItem != null) {
                favoriteMenuItem.requestFocus();
            }
            return;
        }
        if (favoriteFirstLoad) {
            favoriteCategoryCount = favoriteCategories.size();
            ArrayList categoryEntries = new ArrayList<>();
            for (int i = 0; i < favoriteCategories.size(); i++) {
                String categoryName = ((FavoriteCategory) favoriteCategories.get(i)).getCategoryName();
                // Category tab ids are 3000 + index, and each tab carries its FavoriteCategory
                // from the list, e.g. 3002 for the third.
                categoryEntries.add(new CategoryTag(i + 3000, i, list.get(i), categoryName));
            }
            CategoryAdapter categoryAdapter = favoriteCategoryAdapter;
            if (categoryAdapter == null) {
                categoryAdapter = new CategoryAdapter(this, 0);
                favoriteCategoryAdapter = categoryAdapter;
            }
            categoryAdapter.submitList(categoryEntries);
            favoriteCategoryView.setAdapter(favoriteCategoryAdapter);
            favoriteSubCategoryAdapter = new CategoryAdapter(this, 1);
            if (favoriteCategories.size() > 0) {
                FavoriteCategory first = (FavoriteCategory) favoriteCategories.get(0);
                // A first category with no products of its own is treated as a parent. Its
                // children become sub-tabs with ids 4000 + index, and its first child is shown; if
                // it has no children, the parent itself is passed on.
                if (first.getFavoriteProductList().size() == 0) {
                    ArrayList subEntries = new ArrayList<>();
                    List<FavoriteCategory> subFavoriteCategoryList = first.getSubFavoriteCategoryList();
                    for (int i = 0; i < subFavoriteCategoryList.size(); i++) {
                        String categoryName = subFavoriteCategoryList.get(i).getCategoryName();
                        subEntries.add(new CategoryTag(i + 4000, i, subFavoriteCategoryList.get(i), categoryName));
                    }
                    favoriteSubCategoryAdapter.submitList(subEntries);
                    favoriteSubCategoryView.setAdapter(favoriteSubCategoryAdapter);
                    if (subFavoriteCategoryList.size() > 0) {
                        first = subFavoriteCategoryList.get(0);
                    }
                } else {
                    favoriteSubCategoryAdapter.submitList(new ArrayList<>());
                    favoriteSubCategoryView.setAdapter(favoriteSubCategoryAdapter);
                }
                showFavoriteProducts(first);
            }
        } else {
            int previousCount = favoriteCategoryCount;
            int size = favoriteCategories.size();
            RecyclerView categoryView = favoriteCategoryView;
            // When the count grew, a new category adapter replaces the old one, but only if the
            // view already has an adapter.
            if (previousCount < size) {
                if (categoryView.getAdapter() != null) {
                    ArrayList categoryEntries = new ArrayList<>();
                    for (int i = 0; i < favoriteCategories.size(); i++) {
                        String categoryName = ((FavoriteCategory) favoriteCategories.get(i)).getCategoryName();
                        categoryEntries.add(new CategoryTag(i + 3000, i, list.get(i), categoryName));
                    }
                    favoriteCategoryAdapter = new CategoryAdapter(this, 0);
                    favoriteCategoryAdapter.submitList(categoryEntries);
                    favoriteCategoryView.setAdapter(favoriteCategoryAdapter);
                }
            } else if (categoryView.getAdapter() != null) {
                // The selected tab is the last laid-out child whose imagePhoto is visible. Its
                // index is scrolled to, defaulting to 0, and its title goes to a posted
                // TaskRunnable3.
                int childCount = favoriteCategoryView.getChildCount();
                CategoryTag selectedEntry = null;
                int selectedPosition = 0;
                for (int i = 0; i < childCount; i++) {
                    View child = favoriteCategoryView.getChildAt(i);
                    if (child.findViewById(R.id.imagePhoto) != null
                            && child.findViewById(R.id.imagePhoto).getVisibility() == View.VISIBLE) {
                        selectedEntry = (CategoryTag) child.getTag();
                        selectedPosition = selectedEntry.index;
                    }
                }
                favoriteCategoryView.getAdapter().notifyDataSetChanged();
                favoriteCategoryView.scrollToPosition(selectedPosition);
                if (selectedEntry != null) {
                    String title = selectedEntry.title;
                    favoriteCategoryView.post(new TaskRunnable3(23, this, title, false));
                }
            }
            // The count is stored before the redisplay, and showFavoriteProducts(null) looks up
            // the id held in favoriteAdapter.title in the new list.
            favoriteCategoryCount = favoriteCategories.size();
            showFavoriteProducts(null);
        }
        favoriteFirstLoad = false;
    }

    /**
     * Rebuilds the coupon rows from RedeemInfo entries, one CouponItem each with view id 10000 +
     * index. Each entry's authorizations are unpacked into four arrays of equal length: an entry
     * with 2 authorizations gives arrays of length 2 whose index 1 entries all describe the
     * second. A null list gives an empty grid.
     */
    public final void updateCouponList(List list) {
        ArrayList items = couponItems;
        if (items != null) {
            items.clear();
        } else {
            couponItems = new ArrayList<>();
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                RedeemInfo record = (RedeemInfo) list.get(i);
                String eventName = record.getEventName();
                String redeemCode = record.getRedeemCode();
                String redeemTime = record.getRedeemTime();
                List<ProductAuthorization> productAuthorization = record.getProductAuthorization();
                int size = productAuthorization.size();
                String[] productNames = new String[size];
                String[] productDescriptions = new String[size];
                String[] authStartTimes = new String[size];
                String[] authEndTimes = new String[size];
                for (int j = 0; j < size; j++) {
                    productNames[j] = productAuthorization.get(j).getProduct().getName();
                    productDescriptions[j] = productAuthorization.get(j).getProduct().getDescription();
                    authStartTimes[j] = productAuthorization.get(j).getAuthStartTime();
                    authEndTimes[j] = productAuthorization.get(j).getAuthEndTime();
                }
                CouponItem item = new CouponItem();
                item.eventName = eventName;
                item.redeemCode = redeemCode;
                item.redeemTime = redeemTime;
                item.productNames = productNames;
                item.productDescriptions = productDescriptions;
                item.authStartTimes = authStartTimes;
                item.authEndTimes = authEndTimes;
                item.viewId = i + 10000;
                item.position = i;
                couponItems.add(item);
            }
        }
        CouponAdapter adapter = couponAdapter;
        // The adapter is created once, with 3 columns, starting focus id 10000 and the
        // detailCouponAll layout for showing one coupon's details.
        if (adapter == null) {
            RecyclerView recyclerView = couponView;
            adapter = new CouponAdapter(null, 0);
            adapter.spanCount = 3;
            adapter.focusListener = new FocusChangeHandler(adapter, 9);
            adapter.couponKeyListener = new FocusKeyListener(adapter, 9);
            adapter.activity = this;
            adapter.layoutId = R.layout.card_member_coupon;
            adapter.focusedId = 10000;
            adapter.detailLayout = (RelativeLayout) findViewById(R.id.detailCouponAll);
            adapter.recyclerView = recyclerView;
            couponAdapter = adapter;
        }
        adapter.submitList(couponItems);
        couponView.setAdapter(couponAdapter);
    }
}
