/*
 * Shows one row of search filter choices on a TV screen. When a choice is picked, it rebuilds the
 * dependent rows and starts a new VOD search. The top row reaches the rows below it through
 * child3.child2 and then child2 links, and the controller's filterAdapters array, indexed by row,
 * is read to collect each row's current choice. Item ids encode both row and place: row idx owns
 * ids from 66000 + idx*1000 upward, so selectedPosition % 1000 recovers the list index. The
 * collected values become a category, country, sort code and an optional year range for
 * HamiApi.searchVodFilter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;
import java.util.List;

public final class FilterAreaAdapter extends ListAdapterBase {

  public Context context;
  /**
   * Row index. 0 is the top category row, and a choice there reloads every row below it.
   */
  public int level;
  public FocusKeyListener keyListener;
  public FocusChangeHandler focusListener;
  /**
   * Item id, not list index, of the chosen item. Binding compares it with FilterBean.id.
   */
  public int selectedPosition;
  /**
   * Static, so it keeps the last top-row choice across all adapter instances.
   */
  public static int selectedId;
  public SearchFilterController filterState;
  public RecyclerView recyclerView;
  public FilterAreaAdapter child1;
  public FilterAreaAdapter child2;
  public FilterAreaAdapter child3;
  public int startIndex;
  // The id of the choice that lost focus last.
  public int focusedId;

  @Override
  public final void onBindViewHolder(ViewHolderBase holder, int pos) {
    FilterAreaViewHolder filterAreaViewHolder = (FilterAreaViewHolder) holder;
    FilterBean data = (FilterBean) this.getItem(pos);

    View itemView = filterAreaViewHolder.itemView;

    int originalPos = data.pos;
    int id = data.id;
    String name = data.name;
    TextView textView = filterAreaViewHolder.nameTextView;

    if (textView != null) {
      textView.setText(name);

      // Width estimate in full-width units. For example, 2 ideographs plus 2 Latin letters give 2
      // + 2*0.5 = 3, and the cast truncates, so 1 ideograph plus 1 letter gives 1.
      int len = name.length();
      int cw = 0;
      int ew = 0;

      // ideographic characters count as a full width, others as half
      for (int i = 0; i < len; i++) {
        if (Character.isIdeographic(name.charAt(i))) {
          cw++;
        } else {
          ew++;
        }
      }

      int width = (int) (cw + ew * 0.5);

      RelativeLayout.LayoutParams nameParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
      // The layout's original width is saved once in the tag, so that a recycled view can be
      // restored to it when a short name follows a long one.
      if (textView.getTag(R.id.nameTextview) == null) {
        textView.setTag(R.id.nameTextview, nameParams.width);
      }
      // Names of two or more units get a width in proportion to the screen width: units times the
      // per-character ratio, plus padding on both sides.
      if (width >= 2) {
        float screenWidth = Dimens.displayMetrics.widthPixels;
        float charWidth = width * ScreenMetrics.filterCharWidthRatio;
        float padding = ScreenMetrics.filterPaddingRatio * 2;
        nameParams.width = (int) (screenWidth * (charWidth + padding));
        textView.setLayoutParams(nameParams);
      } else {
        nameParams.width = (Integer) textView.getTag(R.id.nameTextview);
        textView.setLayoutParams(nameParams);
      }
    }

    RecyclerView.LayoutParams params =
        (RecyclerView.LayoutParams) itemView.getLayoutParams();
    // The left margin works the same way: the row's first item (pos 0) gets a start margin based
    // on screen width, and every other item gets its saved margin back.
    if (itemView.getTag(R.id.nameTextview) == null) {
      itemView.setTag(R.id.nameTextview, params.leftMargin);
    }
    if (originalPos == 0) {
      params.leftMargin = (int) (Dimens.displayMetrics.widthPixels * ScreenMetrics.filterStartMarginRatio);
      itemView.setLayoutParams(params);
    } else {
      params.leftMargin = (Integer) itemView.getTag(R.id.nameTextview);
      itemView.setLayoutParams(params);
    }

    FilterAreaAdapter adapter = filterAreaViewHolder.adapter;

    if (adapter.selectedPosition == id) {
      itemView.setBackgroundResource(R.drawable.back_filter_area_selected);
      textView.setTextColor(Color.rgb(0, 255, 196));
    } else {
      itemView.setBackground(null);
      textView.setTextColor(Color.rgb(170, 170, 170));
    }

    // The view keeps its FilterBean in the tag and has its id equal to the item id.
    // onFilterSelected reads both to learn what was picked.
    itemView.setTag(data);
    itemView.setId(id);
    data.view = itemView;
  }

  public FilterAreaAdapter(DiffUtil.ItemCallback diffCallback) {
    super(diffCallback);
  }

  @Override
  public final ViewHolderBase createViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_filter_area, parent, false);

    // Turning off clipping lets the items draw outside their parent's bounds and padding.
    parent.setClipChildren(false);
    parent.setClipToPadding(false);

    // The listeners are read from the fields when each holder is created, so they must be set
    // before binding starts. Later changes do not reach views that already exist.
    view.setOnFocusChangeListener(focusListener);
    view.setOnKeyListener(keyListener);

    return new FilterAreaViewHolder(this, view);
  }

  /**
   * Handles a pick. It updates the selection, reloads the lower rows when this is the top row,
   * builds five search values and fires the search.
   */
  public final void onFilterSelected(View view) {
    RecyclerView rv = this.recyclerView;
    SearchFilterController filterState = this.filterState;
    FilterBean data = (FilterBean) view.getTag();

    int originalPosition = data.pos;
    int newViewId = view.getId();
    this.selectedPosition = view.getId();

    if (this.level == 0) {
      selectedId = newViewId;
    }

    // Only the child views that are currently attached are reset here. Off-screen items get the
    // right colours when they are rebound, because binding compares against selectedPosition.
    for (int i = 0; i < rv.getChildCount(); i++) {
      View child = rv.getChildAt(i);
      int childId = child.getId();

      if (childId != this.selectedPosition) {
        child.setBackground(null);
        TextView name = child.findViewById(R.id.nameTextview);
        name.setTextColor(Color.rgb(170, 170, 170));
      }
    }

    FilterAreaAdapter[] subAdapters = filterState.filterAdapters;
    String[] filterNames = filterState.FILTER_NAMES;
    // values has one entry per row: 0 category, 1 subcategory, 2 year, 3 country and 4 sort code.
    String[] values = new String[subAdapters.length];
    String yearAlt = "";

    if (this.level == 0) {
      FilterAreaAdapter current = this.child3.child2;

      for (int idx = 1; idx < filterNames.length; idx++) {
        // each filter row uses its own block of 1000 item ids
        current.selectedPosition = 66000 + idx * 1000;
        // After the reset, the first item of each row is selected. For row 2 the item ids become
        // 68000, 68001 and so on, and selectedPosition 68000 matches item 0.
        RecyclerView subRecyclerView = current.recyclerView;
        ArrayList<FilterBean> items = new ArrayList<>();

        if (idx >= 1 && idx < filterNames.length) {
          if (idx == 1) {
            // The top row's original position picks the category whose lists fill the lower rows.
            FilterCategory category = (FilterCategory) filterState.categories.get(originalPosition);
            List<FilterOption> list = category.getSubCategoryInfo();

            for (int j = 0; j < list.size(); j++) {
              String title = list.get(j).getName();
              items.add(new FilterBean(title, current.selectedPosition + j, j));
            }
          } else if (idx == 2) {
            FilterCategory category = (FilterCategory) filterState.categories.get(originalPosition);
            List<FilterOption> list = category.getPublishYear();

            for (int j = 0; j < list.size(); j++) {
              String title = list.get(j).getName();
              items.add(new FilterBean(current.selectedPosition + j, j, title, list.get(j).getId(), list.get(j).getSubId()));
            }
          } else if (idx == 3) {
            FilterCategory category = (FilterCategory) filterState.categories.get(originalPosition);
            List<FilterOption> list = category.getCountry();

            for (int j = 0; j < list.size(); j++) {
              String title = list.get(j).getName();
              items.add(new FilterBean(current.selectedPosition + j, j, title, list.get(j).getId()));
            }
          } else if (idx == 4) {
            FilterCategory category = (FilterCategory) filterState.categories.get(originalPosition);
            List<FilterOption> list = category.getSort();

            for (int j = 0; j < list.size(); j++) {
              String title = list.get(j).getName();
              items.add(new FilterBean(title, current.selectedPosition + j, j));
            }
          }

          if (idx == 3) {
            FilterCategory category1 = (FilterCategory) filterState.categories.get(originalPosition);

            // An empty country list hides both that row and its title, which is found in the row's
            // parent LinearLayout.
            if (category1.getCountry().size() == 0) {
              subRecyclerView.setVisibility(View.GONE);
              TextView title = (TextView) ((LinearLayout) subRecyclerView.getParent()).findViewById(R.id.title);
              title.setVisibility(View.GONE);
            } else {
              subRecyclerView.setVisibility(View.VISIBLE);
              TextView title = (TextView) ((LinearLayout) subRecyclerView.getParent()).findViewById(R.id.title);
              title.setVisibility(View.VISIBLE);
            }
          }

          current.submitList(items);
          subRecyclerView.setAdapter(current);
          current.notifyDataSetChanged();
        }

        current = current.child2;
      }

      // A top-row pick resets the other filters: an empty subcategory, year and country, and sort
      // code "0".
      values[0] = data.title;
      values[1] = "";
      values[2] = "";
      values[3] = "";
      values[4] = "0";

    } else {

      for (int idx = 0; idx < subAdapters.length; idx++) {
        if (subAdapters[idx] != null) {
          FilterAreaAdapter adapter = subAdapters[idx];
          // For example, 68003 gives index 3, which is used only if the row holds more than 3
          // items.
          int indexInRow = adapter.selectedPosition % 1000;
          if (indexInRow < adapter.getItemCount()) {
            FilterBean item = (FilterBean) subAdapters[idx].getItem(indexInRow);
            String name = item.name;
            String subId = item.subId;
            String title = item.title;

            values[idx] = name;

            // A "全部" entry becomes an empty value. The sort row then maps its three labels to
            // codes 0, 1 and 2, and any other label passes through as text.
            if ("全部".equals(name)) {
              values[idx] = "";
            } else if (idx == 4) {
              if ("人氣".equals(values[idx])) {
                values[idx] = "0";
              } else if ("最新".equals(values[idx])) {
                values[idx] = "1";
              } else if ("評分".equals(values[idx])) {
                values[idx] = "2";
              }
            }

            // For category and country, the item's title takes the place of its name. For year,
            // the value is the title, or subId-title when the two differ.
            if (idx == 0 || idx == 3) {
              values[idx] = title;
            } else if (idx == 2) {
              if (title.equals(subId)) {
                values[idx] = title;
              } else {
                values[idx] = StringUtils.concat(subId, "-", title);
              }
            }
          }
        }
      }

      // A non-empty subcategory is appended to the category as category/subcategory.
      if (!"".equals(values[1])) {
        values[0] = values[0] + "/" + values[1];
      }
    }

    // Drops the current result adapter and the initialized flag before the new search, and shows
    // the progress indicator.
    filterState.mHamiSearchVodCardAdapter = null;
    filterState.initialized = false;
    filterState.filterArea.findViewById(R.id.progressRelative3).setVisibility(View.VISIBLE);

    String startYear = null;
    String endYear = null;

    boolean yearFlag = false;

    // The year value has these cases. A single number sets start and end to it. "A-B" gives start
    // B and end A. A decade label gives its ten-year span. Anything else falls back to start 1900,
    // with the end worked out below from the year row's labels.
    if ("".equals(values[2])) {
    } else {
      try {
        Integer.parseInt(values[2]);
        endYear = values[2];
        startYear = values[2];
      } catch (Exception ex) {
        String[] splitYear = values[2].split("-");
        if (splitYear.length == 2) {
          try {

            Integer.parseInt(splitYear[0]);
            Integer.parseInt(splitYear[1]);
            startYear = splitYear[1];
            endYear = splitYear[0];
          } catch (Exception ex2) {
            endYear = null;
          }
        } else if (values[2].contains("年代")) {
          if (values[2].contains("90")) {
            endYear = "1999";
            startYear = "1990";
          } else if (values[2].contains("80")) {
            endYear = "1989";
            startYear = "1980";
          } else if (values[2].contains("70")) {
            endYear = "1979";
            startYear = "1970";
          } else if (values[2].contains("60")) {
            endYear = "1969";
            startYear = "1960";
          }
        } else {
          // Gathers the numbers found in the year row's labels into a comma list. For example,
          // labels 2024, 2023 and 2022-2010 give "2024,2023,2022,2010".
          FilterAreaAdapter yearAdapter = filterState.filterAdapters[2];
          List<FilterBean> list = yearAdapter.differ.getCurrentList();
          if (list != null) {
            for (int i = 0; i < list.size(); i++) {
              try {
                Integer.parseInt(list.get(i).name);
                yearAlt = yearAlt + list.get(i).name;
                if (i < list.size() - 1) {
                  yearAlt = yearAlt + ",";
                }
              } catch (Exception ex2) {
                String[] ySplit = list.get(i).name.split("-");
                if (ySplit.length == 2) {
                  yearAlt = yearAlt + ySplit[0] + "," + ySplit[1];
                  if (i < list.size() - 1) {
                    yearAlt = yearAlt.concat(",");
                  }
                } else if (list.get(i).name.contains("年代")) {
                  if (list.get(i).name.contains("90")) {
                    yearAlt = yearAlt.concat("1990");
                  } else if (list.get(i).name.contains("80")) {
                    yearAlt = yearAlt.concat("1980");
                  } else if (list.get(i).name.contains("70")) {
                    yearAlt = yearAlt.concat("1970");
                  } else if (list.get(i).name.contains("60")) {
                    yearAlt = yearAlt.concat("1960");
                  }
                  if (i < list.size() - 1) {
                    yearAlt = yearAlt.concat(",");
                  }
                }
              }
            }
          }
          startYear = "1900";
          endYear = null;
        }
      }
    }

    // When the end is still unknown, it becomes one less than the last entry of yearAlt. For
    // "2024,2023,2022,2010" that is 2009, so start 1900 gives the range 1900 to 2009. A single or
    // empty entry leaves the end null and yearFlag false.
    if (startYear == null || endYear == null) {
      if (endYear == null) {
        String[] yearArray = yearAlt.split(",");
        String builder = "";
        for (int i = 0; i < yearArray.length; i++) {
          builder = StringUtils.appendAll(new StringBuilder(builder), yearArray[i], " ");
        }

        if (yearArray.length > 1) {
          try {
            endYear = String.valueOf(Integer.parseInt(yearArray[yearArray.length - 1]) - 1);
            yearFlag = startYear != null;
          } catch (Exception e) {
            yearFlag = false;
          }
        }
      }
    } else {
      yearFlag = true;
    }

    // Without a usable range, empty strings are sent for both years.
    if (!yearFlag) {
      HamiApi.searchVodFilter(this.context, values[0], values[3], "", "", values[4], 0, 23, this.filterState);
    } else {
      HamiApi.searchVodFilter(this.context, values[0], values[3], startYear, endYear, values[4], 0, 23, this.filterState);
    }

    filterState.recyclerMore.setTag(view.getId());
    filterState.scheduleRefresh(view.getId(), false);
  }
}
