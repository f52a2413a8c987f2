package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideoframework.exception.ResponseException;

import java.util.List;

public final class ApiRequestCallback extends ApiCallback {
    public final Context context;
    public final int mode;
    public final int pageIndex;
    public final Object target;
    public final String param1;
    public final String param2;
    public final String param3;
    public final String param4;
    public final String param5;

    public ApiRequestCallback(Context context, Object target, int mode, String param1, String param2, String param3, String param4, String param5, int pageIndex, Context context2) {
        this.target = target;
        this.mode = mode;
        this.param1 = param1;
        this.param2 = param2;
        this.param3 = param3;
        this.param4 = param4;
        this.param5 = param5;
        this.pageIndex = pageIndex;
        this.context = context2;
    }

    @Override
    public final void onSuccess(Object response) {
        SearchResult result = null;
        List<SearchResult> list = (List<SearchResult>) response;
        HamiVideoPlayer player = HamiApi.player;
        try {
            if (list.size() > 0) {
                result = list.get(0);
            }

            if (target instanceof SearchFilterController) {
                // Mode 0 replaces the stored result. Any other mode appends the new page's
                // products to those already held.
                if (mode == 0) {
                    SearchFilterController controller = (SearchFilterController) target;
                    controller.mHamiSearchVodResult = result;
                    controller.bindResults(param1, param2, param3, param4, param5);
                } else {
                    SearchFilterController controller = (SearchFilterController) target;
                    // Needs resultData from an earlier mode-0 response. Any exception in this
                    // method ends it quietly, without refreshing.
                    List<Product> existingProducts = controller.mHamiSearchVodResult.getResult();
                    // With no new result the existing products stay as they are, but the view is
                    // still refreshed.
                    if (result != null) {
                        List<Product> newProducts = result.getResult();
                        existingProducts.addAll(newProducts);
                        controller.mHamiSearchVodResult.setResult(existingProducts);
                    }
                    controller.bindResults(param1, param2, param3, param4, param5);
                }
            }
        } catch (Exception e) { }
    }

    @Override
    public final void onError(Throwable t) {
        super.onError(t);
        HamiVideoPlayer player = HamiApi.player;
        if (t instanceof ResponseException) {
            String errorCode = ((ResponseException) t).code;
            if (errorCode != null) {
                // These codes trigger a session check that reissues the same request with all
                // parameters, and no message is shown.
                if (errorCode.contains("-003")) {
                    HamiApi.checkSessionStatus(context, new SessionRetryCallback(context, param1, param2, param3, param4, param5, mode, pageIndex, target));
                    return;
                }
                // Codes with "-007" or "-010" open the profile dialog; other codes toast "code
                // message". A null code or a non-ResponseException shows nothing beyond
                // super.onError.
                if (errorCode.contains("-007")) {
                    HamiApi.showUserProfileMsgDialog(context);
                } else if (errorCode.contains("-010")) {
                    HamiApi.showUserProfileMsgDialog(context);
                } else {
                    ToastHelper.makeText(1, context, StringUtils.concatBuilder(errorCode, " ").append(t.getMessage()).toString()).show();
                }
            }
        }
    }
}
