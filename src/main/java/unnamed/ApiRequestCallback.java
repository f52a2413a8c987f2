/*
 * Handles the reply to a paged search query made for a SearchFilterController. A successful reply
 * takes the first SearchResult in the list, stores or merges it into the controller, and rebinds
 * the controller with the query's filters. A failed reply is routed by its ResponseException code.
 * The filters, the page start and the end are kept so that a retry can rebuild the same query.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.List;

public final class ApiRequestCallback extends ApiCallback {
    public final Context context;
    public final int start;
    public final int end;
    public final Object target;
    public final String category;
    public final String country;
    public final String fromYear;
    public final String toYear;
    public final String sorting;

    public ApiRequestCallback(Context context, Object target, int start, String category, String country, String fromYear, String toYear, String sorting, int end, Context context2) {
        this.target = target;
        this.start = start;
        this.category = category;
        this.country = country;
        this.fromYear = fromYear;
        this.toYear = toYear;
        this.sorting = sorting;
        this.end = end;
        this.context = context2;
    }

    @Override
    public final void onSuccess(Object response) {
        // An empty list leaves result null. On the first page the controller then holds null. On a
        // later page nothing is appended, but the controller is still rebound.
        SearchResult result = null;
        List<SearchResult> list = (List<SearchResult>) response;
        HamiVideoPlayer player = HamiApi.player;
        try {
            if (list.size() > 0) {
                result = list.get(0);
            }

            // Any other target type is ignored, so nothing is bound.
            if (target instanceof SearchFilterController) {
                // A start of 0 (the first page) replaces the stored result. A later page appends
                // its products to those already held.
                if (start == 0) {
                    SearchFilterController controller = (SearchFilterController) target;
                    controller.mHamiSearchVodResult = result;
                    controller.bindResults(category, country, fromYear, toYear, sorting);
                } else {
                    SearchFilterController controller = (SearchFilterController) target;
                    // Needs resultData from an earlier first-page response. Any exception in this
                    // method ends it quietly, without refreshing.
                    List<Product> existingProducts = controller.mHamiSearchVodResult.getResult();
                    if (result != null) {
                        List<Product> newProducts = result.getResult();
                        // New products are appended in place to the list held by the stored
                        // result, and that same list is then set back.
                        existingProducts.addAll(newProducts);
                        controller.mHamiSearchVodResult.setResult(existingProducts);
                    }
                    controller.bindResults(category, country, fromYear, toYear, sorting);
                }
            }
        } catch (Exception e) { }
    }

    @Override
    public final void onError(Throwable t) {
        // The base class handles the error first. The branches below only add responses for
        // ResponseException codes; a null code or any other Throwable gets nothing more.
        super.onError(t);
        HamiVideoPlayer player = HamiApi.player;
        if (t instanceof ResponseException) {
            String errorCode = ((ResponseException) t).code;
            if (errorCode != null) {
                // Codes are matched by substring in this order, so a code containing both "-003"
                // and "-007" takes this retry path. The retry callback gets every query parameter
                // and the target, so it can request the same page again.
                if (errorCode.contains("-003")) {
                    HamiApi.checkSessionStatus(context, new SessionRetryCallback(context, category, country, fromYear, toYear, sorting, start, end, target));
                    return;
                }
                if (errorCode.contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(context);
                } else if (errorCode.contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(context);
                } else {
                    // Any other code is shown as the code, a space and the message; for example,
                    // code "E-100" with message "fail" shows "E-100 fail".
                    ToastHelper.makeText(1, context, StringUtils.concatBuilder(errorCode, " ").append(t.getMessage()).toString()).show();
                }
            }
        }
    }
}
