package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies one search response when run. Mode 0 replaces the results, passing sort, filter and
 * page; any other mode merges them.
 */
public final class ResultsUpdater implements Runnable {

    public final SearchSourceResult.SearchResponse resultHolder;
    public final SearchPanel request;
    public final int mode;
    public final String sortField;
    public final String filterValue;
    public final int page;

    public ResultsUpdater(SearchSourceResult.SearchResponse resultHolder, int mode, SearchPanel request, String sortField, String filterValue, int page) {
        this.resultHolder = resultHolder;
        this.mode = mode;
        this.request = request;
        this.sortField = sortField;
        this.filterValue = filterValue;
        this.page = page;
    }

    @Override
    public final void run() {
        SearchSourceResult.SearchResponse holder = this.resultHolder;
        // A null result list becomes an empty one, so the panel never receives null.
        List<SearchSourceResult> results = ((holder.getResults() != null) ? holder.getResults() : new ArrayList<>());
        int mode = this.mode;
        SearchPanel request = this.request;
        if (mode == 0) {
            request.onSearchResults(results, this.sortField, this.filterValue, this.page);
        } else {
            request.mergeResults(results);
        }
        request.hideKeyboard();
        String tlChsm = holder.getTLChsm();
        String tlReqSorting = holder.getTLReqSorting();
        List<String> tlReqDataSource = holder.getTLReqDataSource();
        // These are static, so they are shared by every SearchPanel and overwritten on each run,
        // including with nulls from the response.
        SearchPanel.lastChsm = tlChsm;
        SearchPanel.lastSorting = tlReqSorting;
        SearchPanel.lastDataSources = tlReqDataSource;
    }
}
