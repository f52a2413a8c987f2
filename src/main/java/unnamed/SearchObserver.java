package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Answer of HamiApi.searchKeyword. It hides the progress view and hands the result groups to the
 * SearchPanel target through ResultsUpdater: a first page (start 0) replaces the results, a later
 * page is merged into the shown section.
 */
public final class SearchObserver extends ApiCallback {
    public final LifecycleActivity activity;
    public final Object target;
    public final String source;
    public final int start;
    public final String sorting;
    public final int page;
    public final String keyword;

    public SearchObserver(LifecycleActivity context, LifecycleActivity activity, Object target, String source, int start,
            String sorting, int page, String keyword) {
        this.activity = activity;
        this.target = target;
        this.source = source;
        this.start = start;
        this.sorting = sorting;
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    public final void onResponse(Object value) {
        this.activity.findViewById(hami.androidtv.R.id.searchProgressRelative).setVisibility(View.GONE);
        if (this.target instanceof SearchPanel && value != null) {
            SearchPanel panel = (SearchPanel) this.target;
            panel.handler.post(new ResultsUpdater((SearchSourceResult.SearchResponse) value, this.start == 0 ? 0 : 1,
                    panel, this.source, this.sorting, this.page));
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        this.activity.findViewById(hami.androidtv.R.id.searchProgressRelative).setVisibility(View.GONE);
        ToastHelper.makeText(Toast.LENGTH_LONG, this.activity, throwable.getMessage()).show();
    }
}
