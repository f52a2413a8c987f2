/*
 * Routes the responses and errors of several API requests through one ApiCallback, choosing the
 * handler by caseId, which is fixed at construction. The same caseId also fixes what type target
 * is cast to, from a BillingInfo or ResultCallback4 up to a whole activity. onResponse and onError
 * switch on the same ids, so each case's success and failure paths stay paired. Any id outside
 * 0–8, including the 9 set by the first constructor, falls to the subscription handlers. Several
 * handlers write shared static state in HamiApi or PlayerActivityCh, and every error handler calls
 * super.onError.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.galvonex.hamivideoframework.exception.ResponseException;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * ApiCallback shared by several requests.
 *
 * <p>{@link #caseId} selects how a response or an error is handled and what kind of
 * object {@link #target} is.</p>
 *
 * @see ApiCallback
 */
public final class BundleUpdateCallback extends ApiCallback {

    /**
     * Values 0–8 pick a specific handler pair and any other value picks the subscription pair;
     * handlers that cast target outside a try throw ClassCastException if target does not match
     * the type that case expects.
     */
    public final int caseId;

    /**
     * Only onSyncTime, onKeywords and onSyncTimeError check target for null; the other handlers
     * cast and call it directly.
     */
    public final Object target;

    /**
     * Constructor for the "updateBundleOrder" request; its result is handled as a subscription result.
     *
     * @param activity The activity issuing the request.
     * @param list     The request arguments.
     * @param target   The activity that shows the result.
     */
    public BundleUpdateCallback(LifecycleActivity activity, List list, LifecycleActivity target) {
        // Only this constructor passes a request name and arguments to ApiCallback; the other one
        // calls the no-argument super and does not keep its Context.
        super(activity, "updateBundleOrder", list);
        // 9 is not one of the listed cases, so both switches send this callback to the default
        // subscription handlers.
        this.caseId = 9;
        this.target = target;
    }

    /**
     * Constructor.
     *
     * @param context Context.
     * @param target  The object that receives the result.
     * @param caseId  Selects how the result is handled.
     */
    public BundleUpdateCallback(Context context, Object target, int caseId) {
        super();
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onResponse(Object value) {
        // Each case casts value to the type its request returns; a wrong type throws before the
        // handler runs.
        switch (caseId) {
            case 0:
                onApiResult((WatermarkInfo) value);
                break;
            case 1:
                onRecommendResult((RecommendResponse) value);
                break;
            case 2:
                onMessageList((List) value);
                break;
            case 3:
                onChannelMenu((EpgCategory) value);
                break;
            case 4:
                onMenuInfo((EpgCategory) value);
                break;
            case 5:
                onRecommendVod((RecommendResponse) value);
                break;
            case 6:
                onCouponList((List) value);
                break;
            case 7:
                onSyncTime((String) value);
                break;
            case 8:
                onKeywords((Keywords) value);
                break;
            default:
                onSubscriptionResult(value);
                break;
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Cases 2, 3, 5 and 8 only run the base error handling and do not notify target.
        switch (caseId) {
            case 0:
                onApiResultError(error);
                break;
            case 1:
                onRecommendError(error);
                break;
            case 2:
                onIgnoredError(error);
                break;
            case 3:
                onIgnoredError(error);
                break;
            case 4:
                onMenuInfoError(error);
                break;
            case 5:
                onIgnoredError(error);
                break;
            case 6:
                onMemberError(error);
                break;
            case 7:
                onSyncTimeError(error);
                break;
            case 8:
                onIgnoredError(error);
                break;
            default:
                onSubscriptionError(error);
                break;
        }
    }

    private void onApiResult(WatermarkInfo value) {
        HamiVideoPlayer player2 = HamiApi.player;
        ((BillingInfo) target).onResult(value);
    }

    private void onRecommendResult(RecommendResponse value) {
        HamiVideoPlayer player2 = HamiApi.player;
        ((ResultCallback4) target).onSuccess(value);
    }

    private void onMessageList(List value) {
        HamiVideoPlayer player2 = HamiApi.player;
        HomePageController homePage = (HomePageController) target;
        // A null list is replaced by an empty one, so showTimeBar always sees a non-null messages
        // field.
        if (value != null) {
            homePage.messages = value;
        } else {
            homePage.messages = new ArrayList<>();
        }
        homePage.showTimeBar();
    }

    private void onChannelMenu(EpgCategory value) {
        HamiVideoPlayer player2 = HamiApi.player;
        // Any exception, whether from a null value or a target that is not a PlayerActivityCh, is
        // swallowed and the channel list is left as it was.
        try {
            List<MenuInfo> menuInfos = value.getMenuInfo();
            ((PlayerActivityCh) target).setupChannelList(menuInfos);
        } catch (Exception ignored) {}
    }

    private void onMenuInfo(EpgCategory value) {
        HamiVideoPlayer player2 = HamiApi.player;
        try {
            // The static cache is written before target is cast, so it is updated even when the
            // cast or the onSuccess call fails.
            PlayerActivityCh.cachedPrograms = value.getMenuInfo();
            ((TypedWrapper) target).onSuccess(value);
        } catch (Exception ignored) {}
    }

    private void onRecommendVod(RecommendResponse response) {
        // This cast sits outside the try, so a wrong target type propagates instead of being
        // swallowed.
        CardAdapter3 adapter = (CardAdapter3) target;
        HamiVideoPlayer player2 = HamiApi.player;
        try {
            // A null list makes size() throw, the outer catch takes it, and the adapter keeps its
            // old items.
            List<ProductInfo2> contentBeans = response.getRecommendVod();
            ArrayList results = new ArrayList<>();
            for (int i = 0; i < contentBeans.size(); i++) {
                // A failure while building one item drops only that item; the loop goes on with
                // the next index.
                try {
                    ProductInfo2 bean = contentBeans.get(i);
                    String title = bean.getTitle();
                    String productName = bean.getProductName();
                    String contentId = bean.getContentId();
                    String productId = bean.getProductId();
                    String authDevice = bean.getAuthDevice();
                    String imageId = bean.getImageId();
                    try {
                        // The id argument is (adapter.index + 2) * 1000 + i; for example, row
                        // index 1 and item 3 give 3003, so ids stay distinct across rows while a
                        // row has fewer than 1000 items.
                        ContentBean item = new ContentBean(
                                "31",
                                bean,
                                title,
                                productName,
                                contentId,
                                productId,
                                authDevice,
                                "2",
                                imageId,
                                (adapter.index + 2) * 1000 + i,
                                i,
                                "因為你看過"
                        );
                        item.isFavorite = true;
                        item.epgUpdated = false;
                        item.imdbRating = bean.getImdbRating();
                        item.tagImageId = bean.getTagImageId();
                        item.productType = bean.getProductType();
                        item.seriesDone = bean.getSeriesDone();
                        item.displaySeries = bean.getDisplaySeries();
                        item.contentCount = bean.getContentCount();
                        item.additionalTag = bean.getAdditionalTag();
                        item.freeProduct = bean.getFreeProduct();
                        results.add(item);
                    } catch (Exception ignored) {}
                } catch (Exception ignored) {}
            }
            // Items are set, and rowCount written, even when every item failed and the list is
            // empty.
            adapter.setItems(results);
            adapter.rowCount = R.integer.isUpdate_success;
            // The row's layout is made visible only when it has at least one item and the page,
            // its groupLayouts and that row's entry are all non-null.
            if (results.size() > 0) {
                HomePageController page = HamiActivity.instance.pageState;
                if (page != null && page.groupLayouts != null && page.groupLayouts.get(adapter.index) != null) {
                    ((LinearLayout) HamiActivity.instance.pageState.groupLayouts.get(adapter.index)).setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception ignored) {}
    }

    private void onCouponList(List value) {
        HamiVideoPlayer player2 = HamiApi.player;
        ((MemberActivity) target).updateCouponList(value);
    }

    private void onSyncTime(String value) {
        ValueCallback2 callback = (ValueCallback2) target;
        HamiVideoPlayer player2 = HamiApi.player;
        try {
            // For "12345", lastSyncTime becomes 12345 and the callback gets 12345; on a null or
            // non-numeric string, lastSyncTime is left unchanged and the callback gets 0.
            HamiApi.lastSyncTime = Long.parseLong(value);
            if (callback != null) {
                callback.onValue(Long.parseLong(value));
            }
        } catch (Exception e) {
            HamiVideoPlayer player3 = HamiApi.player;
            if (callback != null) {
                callback.onValue(0L);
            }
        }
    }

    private void onKeywords(Keywords value) {
        HamiVideoPlayer player2 = HamiApi.player;
        try {
            // The cast is inside the try, so a wrong target type is swallowed like any other
            // failure.
            SearchPanel panel = (SearchPanel) target;
            if (panel != null) {
                panel.popularItems = value.getConditions();
                panel.buildGroups();
            }
        } catch (Exception ignored) {}
    }

    private void onSubscriptionResult(Object value) {
        // Both casts come before the try, so a wrong type here propagates and purchaseVerified is
        // not reset.
        OrderResult orderResponse = (OrderResult) value;
        LifecycleActivity activity = (LifecycleActivity) target;
        HamiVideoPlayer player2 = HamiApi.player;
        try {
            // Code "1" counts as success: the billing popup and the change-account popup are
            // dismissed and their static controllers cleared, then a success popup is shown. Any
            // other code only shows the not-completed toast.
            if (orderResponse.getCode().equals("1")) {
                BillingPopupController billingPopup = HamiApi.billingPopupController;
                if (billingPopup != null) {
                    PopupWindow popupWindow = (PopupWindow) billingPopup.popupWindow;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    // The controller is cleared even when its popupWindow was already null.
                    HamiApi.billingPopupController = null;
                }
                LeftMenuController leftMenu = HamiApi.leftMenuController;
                if (leftMenu != null) {
                    PopupWindow popupWindow = (PopupWindow) leftMenu.changeAccountView;
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    HamiApi.leftMenuController = null;
                }
                WarnPopupController controller = new WarnPopupController(activity);
                controller.setTexts(HamiApi.cachedSessionId + "訂閱成功", "回到" + HamiApi.cachedSessionId + "找部好片來看吧 !", "立即前往", "");
                controller.showPopup(AppUtils.getRootViewFor(activity), 5000, 4);
                // The continue listener is attached after showPopup has already displayed the
                // popup.
                controller.setContinueListener(new ClickHandler(2, controller, activity));
            } else {
                ToastHelper.makeText(1, activity, "「您的Google Play訂閱尚未完成」").show();
            }
            // purchaseVerified is cleared on success, on failure codes and, in the catch, on any
            // exception.
            HamiApi.purchaseVerified = false;
        } catch (Exception ignored) {
            HamiApi.purchaseVerified = false;
        }
    }

    private void onApiResultError(Throwable value) {
        super.onError(value);
        HamiVideoPlayer player2 = HamiApi.player;
        ((BillingInfo) target).onFailure(value);
    }

    private void onRecommendError(Throwable value) {
        super.onError(value);
        HamiVideoPlayer player2 = HamiApi.player;
        ((ResultCallback4) target).onError(value);
    }

    private void onIgnoredError(Throwable value) {
        super.onError(value);
        HamiVideoPlayer player2 = HamiApi.player;
    }

    private void onMenuInfoError(Throwable value) {
        super.onError(value);
        HamiVideoPlayer player2 = HamiApi.player;
        ((TypedWrapper) target).onError(value);
    }

    /**
     * target is cast before the base error handling runs, so a wrong type throws before
     * super.onError.
     */
    private void onMemberError(Throwable throwable) {
        MemberActivity activity = (MemberActivity) target;
        super.onError(throwable);
        HamiVideoPlayer player2 = HamiApi.player;
        // Only a ResponseException with a non-null code gets extra handling. Codes are matched by
        // substring in the order -003, -007, -010; -007 and -010 show the same dialog, and any
        // other code gets no extra handling.
        if (throwable instanceof ResponseException) {
            String code = ((ResponseException) throwable).code;
            if (code != null) {
                if (code.contains("-003")) {
                    // A -003 code triggers a session status check whose result goes to a
                    // CallbackDispatcher for the activity.
                    HamiApi.checkSessionStatus(activity, new CallbackDispatcher(activity, 2));
                } else if (code.contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                } else if (code.contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(activity);
                }
            }
        }
    }

    private void onSyncTimeError(Throwable value) {
        super.onError(value);
        HamiVideoPlayer player2 = HamiApi.player;
        ValueCallback2 callback = (ValueCallback2) target;
        // A failed request reports 0 to a non-null callback, the same value onSyncTime reports
        // when parsing fails.
        if (callback != null) {
            callback.onValue(0L);
        }
    }

    private void onSubscriptionError(Throwable value) {
        super.onError(value);
        HamiVideoPlayer player2 = HamiApi.player;
        // A failed subscription request shows the same toast as a response whose code is not "1".
        ToastHelper.makeText(1, (LifecycleActivity) target, "「您的Google Play訂閱尚未完成」").show();
        HamiApi.purchaseVerified = false;
    }
}
