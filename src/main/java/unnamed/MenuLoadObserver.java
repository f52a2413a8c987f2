/*
 * Handles the response to a category UI-info request. It stores the returned sections in the
 * activity's HomePageController, renders the page for the category and hides the top menu and its
 * mask. It then wires scrolling focus on the first group or, if there is no group, moves focus to
 * the left-menu button. Finally it starts loading the content list and hides the progress view.
 * Exceptions in that sequence are caught: the progress view is hidden and the message is toasted.
 * onError toasts the error message after the base handling.
 */
package unnamed;

import android.content.Context;
import android.view.View;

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

    /**
     * The first context parameter is not stored; context2 is the one used for toasts and content
     * loading.
     */
    public MenuLoadObserver(Context context, String categoryId, String categoryType, String categoryName, Context context2) {
        this.categoryId = categoryId;
        this.categoryType = categoryType;
        this.categoryName = categoryName;
        this.context = context2;
    }

    @Override
    public final void onResponse(Object response) {
        UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) response;
        HamiVideoPlayer player = HamiApi.player;
        try {
            HomePageController homePageController = HamiActivity.instance.pageState;
            List<UiInfo> uiInfoList = uiInfoResponse.getUiInfoList();
            if (uiInfoList != null) {
                // A null list is replaced with an empty one, so renderPage always sees a non-null
                // sections list.
                homePageController.sections = uiInfoList;
            } else {
                homePageController.getClass();
                homePageController.sections = new ArrayList();
            }
            // Sections must be assigned before this call, because rendering reads the controller's
            // current sections.
            homePageController.renderPage(this.categoryId, this.categoryType, this.categoryName);
            HamiActivity.instance.findViewById(R.id.recyclerViewTopMenu).setVisibility(View.INVISIBLE);
            HamiActivity.instance.findViewById(R.id.recyclerViewTopMenuMask).setVisibility(View.INVISIBLE);
            // With at least one group, a scroll listener is added to the first group's
            // recyclerView1. With none, focus goes to the left-menu button so it has a visible
            // target.
            if (homePageController.groupLayouts.size() > 0) {
                RecyclerView recyclerView = (RecyclerView) homePageController.groupLayouts.get(0).findViewById(R.id.recyclerView1);
                if (recyclerView != null) {
                    recyclerView.addOnScrollListener(new FocusOnScrollListener());
                }
            } else {
                View menuButton = HamiActivity.instance.findViewById(LeftMenuAdapter.resolveBaseId());
                if (menuButton != null) {
                    menuButton.requestFocus();
                }
            }
            // Content loading starts only after the page layout exists, because it is passed the
            // controller that renderPage has just populated.
            HamiApi.loadContentList(this.context, homePageController, null);
            View progressView = HamiActivity.instance.findViewById(R.id.progressRelative);
            if (progressView != null) {
                progressView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            // The instance is checked here because a null HamiActivity.instance is one way to
            // reach this catch, through the dereference at the start of the try.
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
    public final void onError(Throwable error) {
        // Base error handling runs before the toast.
        super.onError(error);
        HamiVideoPlayer player = HamiApi.player;
        String message = error.getMessage();
        ToastHelper.makeText(0, this.context, message).show();
    }
}
