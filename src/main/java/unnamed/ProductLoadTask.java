/*
 * Runnable that handles a favorite-category response for the activity that asked for it, doing one
 * of two jobs picked by which constructor built it. Mode 0 maps error codes in the response to
 * device authorization, a session check that gets a SessionRetryTask, or a profile message dialog.
 * Mode 1 takes the product list of the first sub-category and may record its ids in the shared
 * HamiApi.favoriteIds map. It then pushes the list into the screen that the activity type and data
 * payload point at: home cards, a channel grid or the VOD info area.
 */
package unnamed;

import android.os.Handler;
import android.util.ArrayMap;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;

import java.util.ArrayList;
import java.util.List;

public final class ProductLoadTask implements Runnable {
    // 0: react to the response's error code, 1: apply the favorite list to the current screen
    public final int mode;
    public final String path;

    public final FavoriteCategory.FavoriteCategoryResponse response;

    public final BaseActivity context;

    public final String productId;

    public final Object data;

    /**
     * Argument order alone selects the mode: response, context, path sets mode 0, while response,
     * path, context sets mode 1.
     */
    public ProductLoadTask(FavoriteCategory.FavoriteCategoryResponse response, BaseActivity context, String path, String productId, Object data) {
        mode = 0;
        this.response = response;
        this.context = context;
        this.path = path;
        this.productId = productId;
        this.data = data;
    }

    public ProductLoadTask(FavoriteCategory.FavoriteCategoryResponse response, String path, BaseActivity context, Object data, String productId) {
        mode = 1;
        this.response = response;
        this.path = path;
        this.context = context;
        this.data = data;
        this.productId = productId;
    }

    @Override
    public final void run() {
        ArrayMap favoriteIds;
        switch (mode) {
            case 0:
                // Codes are matched by substring and checked in this order, so a code containing
                // both -008 and -003 goes to device authorization. getCode must not return null,
                // and a code matching none of the checks does nothing.
                boolean containsCode008 = response.getCode().contains("-008");
                BaseActivity baseActivity = context;
                if (containsCode008 || response.getCode().contains("-201")) {
                    HamiApi.authorizeDevice(baseActivity);
                    return;
                } else if (response.getCode().contains("-003")) {
                    HamiApi.checkSessionStatus(baseActivity, new SessionRetryTask(baseActivity, path, productId, data, 0));
                    return;
                } else if (response.getCode().contains("-007")) {
                    // -007 and -010 lead to the same profile dialog.
                    HamiApi.showUserProfileMsgDialog(baseActivity);
                    return;
                } else if (response.getCode().contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(baseActivity);
                    return;
                } else {
                    return;
                }
            default:
                String currentPath = path;
                BaseActivity activity = context;
                String currentProductId = productId;
                favoriteIds = HamiApi.favoriteIds;
                try {
                    List<FavoriteProduct> favoriteProducts;
                    // Only the first sub-category is used; with no sub-categories, or if reading
                    // it throws, the list is empty and the steps below run with zero products.
                    if (!response.getFavoriteCategory().getSubFavoriteCategoryList().isEmpty()) {
                        try {
                            favoriteProducts = ((FavoriteCategory) response.getFavoriteCategory().getSubFavoriteCategoryList().get(0)).getFavoriteProductList();
                        } catch (Exception e) {
                            favoriteProducts = new ArrayList<>();
                        }
                    } else {
                        favoriteProducts = new ArrayList<>();
                    }
                    // Ids are added to the shared favoriteIds map, keyed and valued by the id,
                    // only for these three paths; nothing here removes entries, so on other paths
                    // the map keeps whatever earlier loads put there.
                    if (currentPath.equals("/新版UX/Hami電視") || currentPath.equals("/新版UX/CPBLTV館") || currentPath.equals("/新版UX/運動")) {
                        for (int i = 0; i < favoriteProducts.size(); i++) {
                            String id = favoriteProducts.get(i).getProduct().getId();
                            favoriteIds.put(id, id);
                        }
                    }
                    Object payload = data;
                    if (activity instanceof HamiActivity) {
                        // Without a page state the comma list and the empty-list exit are skipped,
                        // but a CardAdapter3 payload still gets its items below.
                        if (HamiActivity.instance.pageState != null) {
                            if (payload instanceof String) {
                                // Each comma-separated element of the String payload is applied
                                // with the whole favorite list, e.g. "a,b" calls applyFavorites
                                // twice.
                                for (int i = 0; i < ((String) payload).split(",").length; i++) {
                                    HamiActivity.instance.pageState.applyFavorites(((String) payload).split(",")[i], favoriteProducts);
                                }
                            }
                            if (payload instanceof CardAdapter3) {
                                int index = ((CardAdapter3) payload).index;
                                // An empty favorite list posts ExitCallback with the card's index
                                // after 100 ms on a Handler bound to the calling thread's looper,
                                // so this path needs to run on a looper thread.
                                if (favoriteProducts.size() == 0) {
                                    new Handler().postDelayed(new ExitCallback(index, 1), 100);
                                }
                            }
                        }
                        String categoryId;
                        if (payload instanceof CardAdapter3) {
                            if (currentPath.equals("/新版UX/單點電影")) {
                                categoryId = "17";
                            } else {
                                categoryId = "16";
                            }
                            List items = new ArrayList();
                            // Only TV products become cards, but the numeric id and position use i
                            // from the full list, so skipped products leave gaps: with index 1 and
                            // TV products at i 0 and 2, the ids are 3000 and 3002.
                            for (int i = 0; i < favoriteProducts.size(); i++) {
                                Product product = favoriteProducts.get(i).getProduct();
                                if (product.isTVProduct()) {
                                    String name = product.getName();
                                    String pCategoryName = product.getName();
                                    String contentId = product.getContentId();
                                    String id = product.getId();
                                    String authDevice = product.getAuthDevice();
                                    String imageId = product.getImageId();
                                    ContentBean contentBean = new ContentBean(categoryId, new ProductInfo2(), name, pCategoryName, contentId, id, authDevice, "2", imageId, (((CardAdapter3) payload).index + 2) * 1000 + i, i, "我的收藏");
                                    contentBean.thatUrl = ApiRequests.getImageUrl(imageId);
                                    contentBean.product = product;
                                    contentBean.seriesClientUpdate = product.getSeriesClientUpdate();
                                    contentBean.isFavorite = true;
                                    contentBean.epgUpdated = false;
                                    contentBean.imdbRating = product.getImdbRating();
                                    contentBean.tagImageId = product.getTagImageId();
                                    contentBean.productType = product.getType();
                                    contentBean.seriesDone = product.getSeriesDone();
                                    contentBean.displaySeries = product.getDisplaySeries();
                                    contentBean.contentCount = product.getContentCount();
                                    contentBean.additionalTag = product.getAdditionalTag();
                                    contentBean.freeProduct = product.getFreeProduct();
                                    contentBean.categoryStyle = product.getCategoryStyle();
                                    contentBean.programInfoList = product.getRelativeSalesProductGroupInfo();
                                    items.add(contentBean);
                                }
                            }
                            ((CardAdapter3) payload).setItems(items);
                        }
                    } else if (activity instanceof PlayerActivityCh) {
                        if (payload instanceof ChannelGridState) {
                            ChannelGridState channelGridState = (ChannelGridState) payload;
                            List channelItems = new ArrayList();
                            int added = 0;
                            // Every product builds a ContentRef, but only type "3" products are
                            // kept. The position counts all products from startPosition, while
                            // added counts only kept ones, so types 3, 1, 3 give positions start+1
                            // and start+3 with added 0 and 1.
                            for (int i = 0; i < favoriteProducts.size(); i++) {
                                Product product = favoriteProducts.get(i).getProduct();
                                String name = product.getName();
                                String pCategoryName = product.getName();
                                String contentId = product.getContentId();
                                String id = product.getId();
                                String imageId = product.getImageId();
                                ContentRef contentRef = new ContentRef((PlayerActivityCh) activity, name, channelGridState.startPosition + i + 1, added, contentId, imageId, pCategoryName, id, channelGridState.groupId, false);
                                contentRef.selected = false;
                                // The favorite flag comes from the shared map, so it reflects ids
                                // recorded on one of the three paths, possibly by an earlier load.
                                if (favoriteIds.get(id) != null) {
                                    contentRef.favorite = true;
                                }
                                if ("3".equals(product.getType())) {
                                    added++;
                                    channelItems.add(contentRef);
                                    // The delay grows by 10 per list position, so kept channels at
                                    // i 0, 2 and 5 are posted with delays 0, 20 and 50.
                                    HamiApi.postDelayedChannel((PlayerActivityCh) activity, contentRef, i * 10);
                                }
                            }
                            channelGridState.setItems(channelItems);
                            // With no channels and page id 41000, the channel list is scrolled
                            // through scheduleRecyclerScroll with both arguments 0.
                            if (channelItems.size() == 0 && ((PlayerActivityCh) activity).channelState.pageId == 41000) {
                                AppUtils.scheduleRecyclerScroll(((PlayerActivityCh) activity).channelList, 0, 0);
                            }
                        }
                    } else if (activity instanceof PlayerActivityVod) {
                        // This branch reads the static HamiActivity.instance rather than the
                        // player activity; an exception from this lookup lands in the catch below
                        // and skips the rest of the branch.
                        VodInfoArea vodInfoArea = HamiActivity.instance.pageState.detailHolder;
                        // tell the info area whether the current product is among the favorites
                        boolean found = false;
                        // Ids are compared by exact equality, and the loop stops at the first
                        // match.
                        for (int i = 0; i < favoriteProducts.size(); i++) {
                            if (favoriteProducts.get(i).getProduct().getId().equals(currentProductId)) {
                                found = true;
                                break;
                            }
                        }
                        if (vodInfoArea != null) {
                            vodInfoArea.showFavouriteState(found);
                        }
                        if (payload instanceof String) {
                            for (int i = 0; i < ((String) payload).split(",").length; i++) {
                                HamiActivity.instance.pageState.applyFavorites(((String) payload).split(",")[i], favoriteProducts);
                            }
                        }
                    }
                } catch (Exception e) {
                    // failures while applying the favorite list are ignored
                }
                return;
        }
    }
}
