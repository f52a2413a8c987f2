package unnamed;

import com.galvonex.chttl.Prefs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;

import hami.androidtv.R;

import java.util.List;

public final class ScrollFocusListener extends RecyclerView.OnScrollListener {
    /**
     * kind selects both the behaviour and the expected type of target: 0 Animated, 1 LikeFragment,
     * 2 View, otherwise a List of UserProfile3.
     */
    public final int kind;
    public final Object target;

    public ScrollFocusListener(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                // Recompute which scrollbars are needed and where their thumbs sit.
                final Animated animated = (Animated)target;
                final int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                final int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                final int minimumRange = animated.minimumRange;
                final int computeVerticalScrollRange = animated.recyclerView.computeVerticalScrollRange();
                final int r = animated.viewHeight;
                // A bar is needed only when the content exceeds the view and the view is at least
                // minimumRange long.
                animated.needVerticalScrollbar = (computeVerticalScrollRange - r > 0 && r >= minimumRange);
                final int computeHorizontalScrollRange = animated.recyclerView.computeHorizontalScrollRange();
                final int q = animated.viewWidth;
                animated.needHorizontalScrollbar = (computeHorizontalScrollRange - q > 0 && q >= minimumRange);
                if (animated.needVerticalScrollbar || animated.needHorizontalScrollbar) {
                    if (animated.needVerticalScrollbar) {
                        // The viewport midpoint is mapped into view space. For example, offset
                        // 500, view 400 and range 2000 give (500 + 200) * 400 / 2000 = 140.
                        animated.verticalThumbCenterY = (int)((computeVerticalScrollOffset + r / 2.0f) * r / computeVerticalScrollRange);
                        // Thumb length is view squared over range, capped at the view size. For
                        // example, 400 * 400 / 2000 = 80.
                        animated.verticalThumbHeight = Math.min(r, r * r / computeVerticalScrollRange);
                    }
                    if (animated.needHorizontalScrollbar) {
                        animated.horizontalThumbCenterX = (int)((computeHorizontalScrollOffset + q / 2.0f) * q / computeHorizontalScrollRange);
                        animated.horizontalThumbWidth = Math.min(q, q * q / computeHorizontalScrollRange);
                    }
                    final int state = animated.state;
                    // Only states 0 and 1 are moved to 1. Any other state is left unchanged.
                    if (state == 0 || state == 1) {
                        animated.setState(1);
                    }
                }
                else {
                    if (animated.state != 0) {
                        animated.setState(0);
                    }
                }
                break;
            }
            case 1: {
                final LikeListAdapter likeFragment = (LikeListAdapter)target;
                likeFragment.fragment.getView().findViewById(R.id.userprofileLike_PROGRESS_BAR).setVisibility(4);
                recyclerView.requestFocus();
                // Acts once, because the listener removes itself after the first scroll event.
                recyclerView.removeOnScrollListener(this);
                break;
            }
            case 2: {
                ((View)target).findViewById(R.id.userprofileRecmd_PROGRESS_BAR).setVisibility(4);
                recyclerView.requestFocus();
                recyclerView.removeOnScrollListener(this);
                break;
            }
            default: {
                // Focus the row of the currently selected user profile.
                try {
                    final String string = Prefs.getString(HamiActivity.instance, "userProfileId");
                    if (string != null && !string.isEmpty()) {
                        // Focuses the row whose index matches the stored profile id. If no child
                        // exists at that index, focus goes to the first child.
                        for (int i = 0; i < ((List)target).size(); ++i) {
                            if (string.equals(((UserProfile3)((List)target).get(i)).getUserProfileId())) {
                                final View child = recyclerView.getChildAt(i);
                                if (child == null) {
                                    recyclerView.getChildAt(0).requestFocus();
                                    break;
                                }
                                child.requestFocus();
                                break;
                            }
                        }
                    }
                    else {
                        recyclerView.requestFocus();
                    }
                    // Skipped if anything above throws, in which case the listener stays for the
                    // next scroll.
                    recyclerView.removeOnScrollListener(this);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }
}
