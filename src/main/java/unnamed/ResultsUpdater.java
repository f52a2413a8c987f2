/*
 * Applies a search response to a SearchPanel when run. Mode 0 shows the results with the sort
 * field, filter value and page, and any other mode merges them into what is shown. Then the
 * keyboard is hidden and the response's TL values are recorded.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ResultsUpdater implements Runnable {

    public final SearchSourceResult.SearchResponse response;
    public final SearchPanel panel;
    public final int mode;
    public final String sortField;
    public final String filterValue;
    public final int page;

    public ResultsUpdater(SearchSourceResult.SearchResponse response, int mode, SearchPanel panel, String sortField, String filterValue, int page) {
        this.response = response;
        this.mode = mode;
        this.panel = panel;
        this.sortField = sortField;
        this.filterValue = filterValue;
        this.page = page;
    }

    @Override
    public final void run() {
        SearchSourceResult.SearchResponse response = this.response;
        // A null result list is treated as empty, so the panel is still updated and the keyboard
        // hidden.
        List<SearchSourceResult> results = ((response.getResults() != null) ? response.getResults() : new ArrayList<>());
        int mode = this.mode;
        SearchPanel panel = this.panel;
        if (mode == 0) {
            panel.onSearchResults(results, this.sortField, this.filterValue, this.page);
        } else {
            panel.mergeResults(results);
        }
        panel.hideKeyboard();
        String tlChsm = response.getTLChsm();
        String tlReqSorting = response.getTLReqSorting();
        List<String> tlReqDataSource = response.getTLReqDataSource();
        // These are static fields on SearchPanel, so the last response run overwrites them for
        // every panel.
        SearchPanel.lastChsm = tlChsm;
        SearchPanel.lastSorting = tlReqSorting;
        SearchPanel.lastDataSources = tlReqDataSource;
    }
}
