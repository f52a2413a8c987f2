/*
 * Updates a TabLayout's scroll position as pages scroll, holding the layout only weakly so the
 * listener does not keep it alive; once the layout is collected, callbacks do nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

/**
 * A PageScrollListener that updates a {@link TabLayout} when the view pager scrolls.
 */
public final class TabLayoutPageChangeListener implements PageScrollListener {
  public int previousScrollState;
  public int scrollState;
  public final WeakReference<TabLayout> layoutRef;

  public TabLayoutPageChangeListener(TabLayout tabLayout) {
    layoutRef = new WeakReference<>(tabLayout);
  }

  public final void onPageScrolled(int position, float positionOffset) {
    TabLayout tabLayout = layoutRef.get();
    if (tabLayout != null) {
      // Text and indicator are always updated unless scrollState is 2. With scrollState 2 and
      // previous state 1, both are updated; with previous state 0, neither is.
      boolean updateText = scrollState != 2 || previousScrollState == 1;
      boolean updateIndicator = scrollState != 2 || previousScrollState != 0;
      tabLayout.setScrollPosition(position, positionOffset, updateText, updateIndicator);
    }
  }
}
