/*
 * Fills the empty-search screen from a list of UI info entries, each handled by its type string.
 * Type 19 hides the other search sections, shows the empty layout and lists the group's elements
 * horizontally. Type 30 asks HamiApi for more data for the group. Type 2901 shows up to six
 * suggestions in a three-column grid and schedules a scroll between the two lists. Failure hides
 * the empty layout and returns focus to the search box.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.HamiActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class HomeDataListener implements ResultCallback4 {
    public final SearchPanel owner;

    public HomeDataListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object object) {
        SearchPanel searchPanel = this.owner;
        ActivityHost activity = searchPanel.activity;
        // Any exception, including a bad cast, is handled as an error and hides the empty layout.
        // Entries after the failing one are then skipped.
        try {
            UiInfo.UiInfoResponse response = (UiInfo.UiInfoResponse) object;

            // Looked up once before the loop and shared by all three types: it holds the group
            // list, goes to the type 30 fetch and is the target of the delayed scroll.
            RecyclerView groupRecyclerView = activity.findViewById(R.id.search_empty_recyclerView1);
            for (UiInfo uiInfo : response.getUiInfoList()) {

                // Type strings are compared with equals on the entry's type, so a null type throws
                // and takes the error path described above.
                if (uiInfo.getType().equals("19")) {
                    searchPanel.setBlankGroupVisibility(View.GONE);
                    searchPanel.setHotSearchVisibility(View.GONE);
                    searchPanel.setHistoryVisibility(View.GONE);
                    searchPanel.setClearHistoryVisibility(View.GONE);
                    activity.findViewById(R.id.search_empty_layout).setVisibility(View.VISIBLE);
                    // The empty layout is shown even when the group has no elements; only the
                    // adapter and the focus request depend on there being elements.
                    if (!(uiInfo.getElements().isEmpty())) {
                        groupRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        groupRecyclerView.setAdapter(new SearchGroupAdapter(searchPanel, groupRecyclerView, uiInfo));
                        groupRecyclerView.requestFocus();
                    }

                } else if (uiInfo.getType().equals("30")) {
                    // The fetch receives this listener, the group list and the entry inside a
                    // TaggedHolder; the entry's elements are not used here.
                    HamiApi.fetchMore(activity, uiInfo.getMoreId(), new TaggedHolder(this, groupRecyclerView, uiInfo, 17, false));
                } else if (uiInfo.getType().equals("2901")) {
                    List<ContentBean> suggestList = new ArrayList<>();
                    // Takes at most 6 elements; fewer are used as they are.
                    for (int i = 0; i < Math.min(6, uiInfo.getElements().size()); i++) {
                        ProductInfo2 productInfo = (ProductInfo2) uiInfo.getElements().get(i);
                        // Each bean gets 100000 + i and i, so the third element gets 100002 and 2.
                        suggestList.add(new ContentBean(uiInfo, productInfo, 100000+i, i));
                    }
                    RecyclerView suggestRecyclerView = activity.findViewById(R.id.search_empty_recyclerView2);
                    // The other sections are hidden only when at least one suggestion exists; an
                    // empty 2901 entry leaves the screen as it was.
                    if (!suggestList.isEmpty()) {
                        searchPanel.setBlankGroupVisibility(View.GONE);
                        searchPanel.setHotSearchVisibility(View.GONE);
                        searchPanel.setHistoryVisibility(View.GONE);
                        searchPanel.setClearHistoryVisibility(View.GONE);
                        activity.findViewById(R.id.search_empty_layout).setVisibility(View.VISIBLE);
                        // Three columns means the maximum of six suggestions fills two rows.
                        suggestRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
                        ListAdapterBase adapter = new CardAdapter3(searchPanel.activity, null, suggestRecyclerView, 0, HamiActivity.instance.pageState, uiInfo);
                        adapter.submitList(suggestList);
                        suggestRecyclerView.setAdapter(adapter);
                        // Posted on the group list with a 500 ms delay, giving the new adapter
                        // time before the scroll runnable acts on both lists.
                        groupRecyclerView.postDelayed(new ScrollRunnable(9, groupRecyclerView, suggestRecyclerView), 500);
                    }
                }
            }
        } catch (Exception e) {
            onError(object);
        }
    }

    @Override
    public final void onError(Object object) {
        SearchPanel searchPanel = this.owner;
        ActivityHost activity = searchPanel.activity;
        // Any exception here is swallowed. For example, if the layout is missing, the call throws
        // before the focus request and focus stays where it was.
        try {
            activity.findViewById(R.id.search_empty_layout).setVisibility(View.GONE);
            searchPanel.searchEdit.requestFocus();
        } catch (Exception ignored) {
        }
    }
}
