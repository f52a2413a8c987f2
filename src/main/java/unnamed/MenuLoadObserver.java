package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class MenuLoadObserver extends ApiCallback {
    public final String categoryId;
    public final String categoryName;
    public final String categoryType;
    public final Context context;

    public MenuLoadObserver(Context context, String str, String str2, String str3, Context context2) {
        this.categoryId = str;
        this.categoryType = str2;
        this.categoryName = str3;
        this.context = context2;
    }

    @Override
    public final void onResponse(Object obj) {
        UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) obj;
        HamiVideoPlayer player = HamiApi.player;
        try {
            HomePageController homePageController = HamiActivity.instance.pageState;
            List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
            if (uiInfoList != null) {
                homePageController.sections = uiInfoList;
            } else {
                homePageController.getClass();
                homePageController.sections = new ArrayList();
            }
            homePageController.renderPage(this.categoryId, this.categoryType, this.categoryName);
            HamiActivity.instance.findViewById(R.id.recyclerViewTopMenu).setVisibility(View.INVISIBLE);
            HamiActivity.instance.findViewById(R.id.recyclerViewTopMenuMask).setVisibility(View.INVISIBLE);
            if (homePageController.groupLayouts.size() > 0) {
                RecyclerView recyclerView = (RecyclerView) ((LinearLayout) homePageController.groupLayouts.get(0)).findViewById(R.id.recyclerView1);
                if (recyclerView != null) {
                    recyclerView.addOnScrollListener(new FocusOnScrollListener());
                }
            } else {
                View viewFindViewById = HamiActivity.instance.findViewById(LeftMenuAdapter.resolveBaseId());
                if (viewFindViewById != null) {
                    viewFindViewById.requestFocus();
                }
            }
            HamiApi.loadContentList(this.context, homePageController, null);
            View viewFindViewById2 = HamiActivity.instance.findViewById(R.id.progressRelative);
            if (viewFindViewById2 != null) {
                viewFindViewById2.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            if (HamiActivity.instance != null) {
                View progressView = HamiActivity.instance.findViewById(R.id.progressRelative);
                if (progressView != null) {
                    progressView.setVisibility(View.INVISIBLE);
                }
            }
            ToastHelper.makeText(0, this.context, e.getMessage()).show();
        }
    }

    @Override
    public final void onError(Throwable th) {
        super.onError(th);
        HamiVideoPlayer player = HamiApi.player;
        String message = th.getMessage();
        ToastHelper.makeText(0, this.context, message).show();
    }
}
