/*
 * Keeps two header tabs and their lists in step as focus moves; tabIndex 0 or 1 selects which tab
 * this listener serves. On gaining focus it colours the tab's header text, shows that tab's
 * recycler, hides the other, sets the empty-state image from the tab's adapter and puts the
 * underline under this tab. On losing focus it turns the text white and places the underline under
 * whichever recycler is still visible. Any other tabIndex does nothing.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

public final class TabFocusListener implements View.OnFocusChangeListener {
    public final TabViews tabHolder;
    public final MemberActivity activity;
    public final int tabIndex;

    /**
     * The tab index fixes for good which header text, underline, recycler and adapter this
     * listener works on.
     */
    public TabFocusListener(TabViews holder, MemberActivity activity, int tabIndex) {
        this.tabIndex = tabIndex;
        this.activity = activity;
        this.tabHolder = holder;
    }
    
    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        
        int tabIndex = this.tabIndex;
        ActivityHost activity = this.activity;
        TabViews tabHolder = this.tabHolder;
        switch (tabIndex) {
            case 0: {
                // The recycler is cast from the holder and then kept as a plain View, since only
                // visibility is used.
                View recyclerView = (RecyclerView) tabHolder.firstRecycler;
                if (hasFocus) {
                    ((TextView) activity.findViewById(R.id.header_text1)).setTextColor(Color.parseColor("#00ffc4"));
                    recyclerView.setVisibility(View.VISIBLE);
                    ((RecyclerView) tabHolder.secondRecycler).setVisibility(View.INVISIBLE);
                    // The empty image is shown when the adapter is null or reports no items, and
                    // hidden when countItems is above 0.
                    ListAdapterBase listAdapter = (MemberMessageAdapter) tabHolder.firstAdapter;
                    if (listAdapter != null) {
                        if (listAdapter.countItems() > 0) {
                            activity.findViewById(R.id.messageEmptyImageView).setVisibility(View.INVISIBLE);
                        } else {
                            activity.findViewById(R.id.messageEmptyImageView).setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity.findViewById(R.id.messageEmptyImageView).setVisibility(View.VISIBLE);
                    }
                    // The underline follows the focused tab: this tab's line is shown and the
                    // other's hidden.
                    activity.findViewById(R.id.header_bottomline1).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.header_bottomline2).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) activity.findViewById(R.id.header_text1)).setTextColor(Color.WHITE);
                    // When the tab loses focus but its recycler is still visible, its underline
                    // stays. When the other tab has already made its own recycler visible, the
                    // underline moves to that tab.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        activity.findViewById(R.id.header_bottomline1).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.header_bottomline2).setVisibility(View.INVISIBLE);
                    } else {
                        activity.findViewById(R.id.header_bottomline1).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.header_bottomline2).setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 1: {
                // Mirrors tab 0 with the roles swapped: header_text2, the second recycler, the
                // second adapter and header_bottomline2.
                View recyclerView = (RecyclerView) tabHolder.secondRecycler;
                if (hasFocus) {
                    ((TextView) activity.findViewById(R.id.header_text2)).setTextColor(Color.parseColor("#00ffc4"));
                    ((RecyclerView) tabHolder.firstRecycler).setVisibility(View.INVISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    ListAdapterBase listAdapter = (MemberMessageAdapter) tabHolder.secondAdapter;
                    if (listAdapter != null) {
                        if (listAdapter.countItems() > 0) {
                            activity.findViewById(R.id.messageEmptyImageView).setVisibility(View.INVISIBLE);
                        } else {
                            activity.findViewById(R.id.messageEmptyImageView).setVisibility(View.VISIBLE);
                        }
                    } else {
                        activity.findViewById(R.id.messageEmptyImageView).setVisibility(View.VISIBLE);
                    }
                    activity.findViewById(R.id.header_bottomline2).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.header_bottomline1).setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) activity.findViewById(R.id.header_text2)).setTextColor(Color.WHITE);
                    // Same rule as tab 0: the underline stays under whichever recycler is visible
                    // when focus leaves.
                    if (recyclerView.getVisibility() == View.VISIBLE) {
                        activity.findViewById(R.id.header_bottomline2).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.header_bottomline1).setVisibility(View.INVISIBLE);
                    } else {
                        activity.findViewById(R.id.header_bottomline2).setVisibility(View.INVISIBLE);
                        activity.findViewById(R.id.header_bottomline1).setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
        }
    }
}
