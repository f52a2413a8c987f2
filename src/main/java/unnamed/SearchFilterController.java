/*
 * Builds the search page's five stacked filter rows and the grid of results below them.
 * setCategories must run first. It clears the row container and calls createFilterGroup once per
 * FILTER_NAMES entry. Each call inflates a row, fills a FilterAreaAdapter from categories and
 * links it to the previous row's adapter through child1 and child2. bindResults turns
 * mHamiSearchVodResult into result cards, creating CardAdapter2 on its first call and resubmitting
 * to it afterwards. scheduleRefresh posts a delayed FocusRetryRunnable on handler.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.SearchActivity;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class SearchFilterController {
    public final LifecycleActivity activity;
    public final ChannelCardHolder listener;
    /**
     * One adapter per FILTER_NAMES entry, in row order; null until setCategories builds them.
     */
    public FilterAreaAdapter[] filterAdapters = null;
    /**
     * Inflated row views in creation order. Its size is the index createFilterGroup gives the next
     * row, so it must be emptied before rows are rebuilt.
     */
    public final ArrayList groupViews;
    /**
     * Filter source data. The first row lists the categories themselves, and the other four rows
     * read their options from element 0 only, so the list must not be empty when those rows are
     * built.
     */
    public List categories = null;
    /**
     * Assigned while the first row is filled, so it is not set when categories is empty.
     */
    public List filterCategories;
    /**
     * Set to true once setCategories has built every row.
     */
    public boolean initialized = false;
    public final Handler handler = new Handler();
    public CardAdapter2 mHamiSearchVodCardAdapter = null;
    /**
     * Makes setupLayout run only when the first CardAdapter2 is created.
     */
    public boolean firstLoad = true;
    public LinearLayout mHamiSearchFilterLinear = null;
    public final RelativeLayout filterArea;
    public final NestedScrollView scrollMore;
    public final RecyclerView recyclerMore;
    public ArrayList mHamiSearchVodResultList = null;
    public SearchResult mHamiSearchVodResult = null;
    /**
     * Row titles in display order. createFilterGroup picks each row's data by its position in this
     * array, so reordering changes which list fills which row.
     */
    public final String[] FILTER_NAMES = {"分類", "類型", "年份", "地區", "排序"};

    public SearchFilterController(SearchActivity activity, ChannelCardHolder channelListener) {
        this.activity = activity;
        this.listener = channelListener;
        this.groupViews = new ArrayList();
        this.filterArea = (RelativeLayout) activity.findViewById(R.id.filterAreaRelative);
        this.scrollMore = (NestedScrollView) this.filterArea.findViewById(R.id.recyclerScrollMore);
        this.recyclerMore = (RecyclerView) this.filterArea.findViewById(R.id.recyclerViewMore);
        this.marginView = this.scrollMore;
        this.heightView = this.recyclerMore;
        HamiApi.syncSystemTime(activity, null);
    }

    public final void setCategories(List categories) {
        this.categories = categories;
        this.mHamiSearchFilterLinear = (LinearLayout) activity.findViewById(R.id.filterLinear);
        // headerView is set only here, so it stays null until the first call.
        this.headerView = this.mHamiSearchFilterLinear;
        // Emptying both the container and groupViews restarts row indexes at 0; createFilterGroup
        // builds an adapter only for indexes 0 to 4.
        this.mHamiSearchFilterLinear.removeAllViews();
        this.groupViews.clear();
        this.filterAdapters = new FilterAreaAdapter[this.FILTER_NAMES.length];
        for (int i = 0; i < this.FILTER_NAMES.length; i++) {
            if (i == 0) {
                this.filterAdapters[i] = createFilterGroup(this.mHamiSearchFilterLinear, null, this.FILTER_NAMES[i]);
            } else {
                this.filterAdapters[i] = createFilterGroup(this.mHamiSearchFilterLinear, this.filterAdapters[i - 1], this.FILTER_NAMES[i]);
                // child1 points to the row above and child2 to the row below, forming a chain that
                // starts at the first row.
                this.filterAdapters[i - 1].child2 = this.filterAdapters[i];
            }
            if (i == this.FILTER_NAMES.length - 1) {
                // (5 + 65) * 1000 = 70000, which equals the last row's startIndex, (4 + 66) *
                // 1000.
                Integer tag = Integer.valueOf((this.FILTER_NAMES.length + 65) * 1000);
                this.recyclerMore.setTag(tag);
                ((Integer) this.recyclerMore.getTag()).getClass();
            }
        }
        this.initialized = true;
    }

    public final FilterAreaAdapter createFilterGroup(LinearLayout filterLinear, FilterAreaAdapter previousAdapter, String groupName) {
        View groupView = (LinearLayout) this.activity.getLayoutInflater().inflate(R.layout.unit_card_group_filter, null);
        ((TextView) groupView.findViewById(R.id.title)).setText(groupName);
        // The region row is hidden while the activity's static menu-mode flag is set, but it is
        // still built and counted, so later row indexes do not shift.
        if (groupName.equals("地區") && HamiActivity.isMenuMode) {
            groupView.setVisibility(View.GONE);
        }
        // Top padding is a fraction of screen width: the first row uses firstGroupSpacingRatio and
        // later rows use groupSpacingRatio.
        if (filterLinear.getChildCount() > 0) {
            groupView.setPadding(0, (int) (Dimens.displayMetrics.widthPixels * Dimens.groupSpacingRatio), 0, 0);
        } else {
            groupView.setPadding(0, (int) (Dimens.displayMetrics.widthPixels * Dimens.firstGroupSpacingRatio), 0, 0);
        }
        filterLinear.addView(groupView);
        // Read before this row is added at the end, so the first call gets 0.
        int groupIndex = this.groupViews.size();
        RecyclerView filterContent = groupView.findViewById(R.id.recyclerView1);
        // Item ids are (index + 66) * 1000 + position. For example, the fourth year option (index
        // 2, position 3) gets 68 * 1000 + 3 = 68003, and the row's startIndex is its first id,
        // 68000.
        Integer groupInt = Integer.valueOf(groupIndex + 66);
        final List itemBeans = new ArrayList();
        FilterAreaAdapter adapter = null;
        if (groupIndex >= 0 && groupIndex < this.FILTER_NAMES.length) {
            if (groupIndex == 0) {
                for (int i = 0; i < this.categories.size(); i++) {
                    String categoryName = ((FilterCategory) this.categories.get(i)).getCategoryName();
                    String categoryId = ((FilterCategory) this.categories.get(i)).getCategoryId();
                    itemBeans.add(new FilterBean(groupInt.intValue() * 1000 + i, i, categoryName, categoryId));
                    this.filterCategories = this.categories;
                }
            } else if (groupIndex == 1) {
                // Rows 1 to 4 take their options from the first category only. Type and sort items
                // carry just a name, year items a name, id and sub id, and region items a name and
                // id.
                List<FilterOption> mainTypeList = ((FilterCategory) this.categories.get(0)).getSubCategoryInfo();
                for (int i = 0; i < mainTypeList.size(); i++) {
                    String typeName = mainTypeList.get(i).getName();
                    itemBeans.add(new FilterBean(typeName, groupInt.intValue() * 1000 + i, i));
                }
            } else if (groupIndex == 2) {
                List<FilterOption> yearList = ((FilterCategory) this.categories.get(0)).getPublishYear();
                for (int i = 0; i < yearList.size(); i++) {
                    String yearName = yearList.get(i).getName();
                    itemBeans.add(new FilterBean(groupInt.intValue() * 1000 + i, i, yearName, yearList.get(i).getId(), yearList.get(i).getSubId()));
                }
            } else if (groupIndex == 3) {
                List<FilterOption> countryList = ((FilterCategory) this.categories.get(0)).getCountry();
                for (int i = 0; i < countryList.size(); i++) {
                    String countryName = countryList.get(i).getName();
                    itemBeans.add(new FilterBean(groupInt.intValue() * 1000 + i, i, countryName, countryList.get(i).getId()));
                }
            } else if (groupIndex == 4) {
                List<FilterOption> sortList = ((FilterCategory) this.categories.get(0)).getSort();
                for (int i = 0; i < sortList.size(); i++) {
                    String sortName = sortList.get(i).getName();
                    itemBeans.add(new FilterBean(sortName, groupInt.intValue() * 1000 + i, i));
                }
            }
            adapter = new FilterAreaAdapter(FilterBean.NONE);
            adapter.child1 = null;
            adapter.child2 = null;
            adapter.focusListener = new FocusChangeHandler(adapter, 6);
            adapter.keyListener = new FocusKeyListener(adapter, 6);
            adapter.context = this.activity;
            adapter.startIndex = groupInt.intValue() * 1000;
            adapter.selectedPosition = groupInt.intValue() * 1000;
            // selectedId is static, so building the first row resets it to 66000 for every adapter
            // instance.
            if (groupIndex == 0) {
                FilterAreaAdapter.selectedId = groupInt.intValue() * 1000;
            }
            adapter.recyclerView = filterContent;
            adapter.level = groupIndex;
            adapter.filterState = this;
            adapter.child3 = adapter;
            adapter.submitList(itemBeans);
            filterContent.setAdapter(adapter);
        }
        // The first row's previousAdapter is null, so its child1 stays null.
        adapter.child1 = previousAdapter;
        if (previousAdapter != null) {
            previousAdapter.child2 = adapter;
        }
        this.groupViews.add(groupView);
        return adapter;
    }

    public final void scheduleRefresh(int index, boolean progressTag) {
        // Does nothing when the filter area was not found in the layout; otherwise
        // FocusRetryRunnable gets the index and flag and runs 100 ms later on handler.
        if (this.filterArea == null) {
            return;
        }
        this.handler.postDelayed(new FocusRetryRunnable(this, progressTag, index), 100);
    }

    public final void bindResults(String category, String country, String fromYear, String toYear, String sorting) {
        // The same list object is cleared and refilled on every call, and that object is what gets
        // submitted.
        if (this.mHamiSearchVodResultList != null) {
            this.mHamiSearchVodResultList.clear();
        } else {
            this.mHamiSearchVodResultList = new ArrayList();
        }
        // With no result set, the list stays empty and an empty list is submitted.
        if (this.mHamiSearchVodResult != null) {
            List<Product> productArrayList = this.mHamiSearchVodResult.getResult();
            for (int k = 0; k < productArrayList.size(); k++) {
                Product product = productArrayList.get(k);
                int maxCount = this.mHamiSearchVodResult.getMaxCount();
                // Card ids start at 100000 and follow the product's position, so the third product
                // gets 100002; each card also carries the result's max count as text.
                int itemId = 100000 + k;
                ContentBean resultBean = new ContentBean(product, null, String.valueOf(maxCount), itemId, k);
                // The filter of this page rides on each card, so CardAdapter2.loadMore asks the
                // next page with the same category, country, years and sort order.
                resultBean.category = category;
                resultBean.subscriptType = country;
                resultBean.seriesId = fromYear;
                resultBean.episodeNo = toYear;
                resultBean.programType = sorting;
                this.mHamiSearchVodResultList.add(resultBean);
                product.getName();
                product.getId();
                product.getImageId();
                product.getType();
            }
        }
        // The first call creates CardAdapter2 over recyclerMore with this controller and the
        // filter tag values. Later calls only resubmit the list and call notifyDataChanged.
        if (this.mHamiSearchVodCardAdapter == null) {
            String filterTagImage = HamiApi.filterTagImage;
            String filterTagProductId = HamiApi.filterTagProductId;
            this.mHamiSearchVodCardAdapter = new CardAdapter2(this.activity, R.layout.card_type_19, this.recyclerMore, "26", this, filterTagImage, filterTagProductId);
            if (this.firstLoad) {
                this.firstLoad = false;
                this.mHamiSearchVodCardAdapter.setupLayout(this.scrollMore, this.recyclerMore, 1);
            }
            this.recyclerMore.setAdapter(this.mHamiSearchVodCardAdapter);
            this.mHamiSearchVodCardAdapter.submitList(this.mHamiSearchVodResultList);
            return;
        }
        this.mHamiSearchVodCardAdapter.submitList(this.mHamiSearchVodResultList);
        this.mHamiSearchVodCardAdapter.notifyDataChanged();
    }

    /**
     * The views FocusChangeHandler 21 resizes when a card of the first result row takes focus: the
     * result list's scroll box (its top margin), the list (its height) and the filter rows above.
     */
    public View marginView;
    public View heightView;
    public View headerView;
}
