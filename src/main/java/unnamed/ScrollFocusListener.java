/*
 * One-shot scroll listener that acts on an onScrolled callback and then removes itself. Depending
 * on kind, it either hides a progress bar and focuses the list, or moves focus to the row of the
 * user profile stored in preferences.
 */
package unnamed;

import com.galvonex.chttl.Prefs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;

import hami.androidtv.R;

import java.util.List;

public final class ScrollFocusListener extends RecyclerView.OnScrollListener {
    /**
     * kind selects both the behaviour and the expected type of target: 1 LikeFragment,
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
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 1: {
                // Kind 1 casts the target to LikeListAdapter and finds the progress bar in that
                // adapter's fragment's view.
                final LikeListAdapter likeAdapter = (LikeListAdapter)target;
                likeAdapter.fragment.getView().findViewById(R.id.userprofileLike_PROGRESS_BAR).setVisibility(View.INVISIBLE);
                // Focus moves to the list once the bar is hidden, and removing the listener means
                // this runs only once.
                recyclerView.requestFocus();
                recyclerView.removeOnScrollListener(this);
                break;
            }
            // For kind 2 the target is the View that contains the progress bar.
            case 2: {
                ((View)target).findViewById(R.id.userprofileRecmd_PROGRESS_BAR).setVisibility(View.INVISIBLE);
                recyclerView.requestFocus();
                recyclerView.removeOnScrollListener(this);
                break;
            }
            default: {
                // Focus the row of the currently selected user profile.
                try {
                    // The selected profile id is read from preferences through
                    // HamiActivity.instance.
                    final String profileId = Prefs.getString(HamiActivity.instance, "userProfileId");
                    if (profileId != null && !profileId.isEmpty()) {
                        // If no profile in the list matches, nothing is focused but the listener
                        // is still removed below.
                        for (int i = 0; i < ((List)target).size(); ++i) {
                            if (profileId.equals(((UserProfile3)((List)target).get(i)).getUserProfileId())) {
                                // getChildAt counts attached child views, so index i matches list
                                // item i only while the first item is the first child; when there
                                // is no child at i, focus falls back to the first child.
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
                        // With no stored id, the list itself takes focus.
                        recyclerView.requestFocus();
                    }
                    recyclerView.removeOnScrollListener(this);
                }
                catch (Exception ex) {
                    // An exception skips removeOnScrollListener, so the listener stays attached
                    // and runs again on the next scroll.
                    ex.printStackTrace();
                }
                break;
            }
        }
    }
}
