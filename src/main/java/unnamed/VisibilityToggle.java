/*
 * Shows or hides the search overlay views of the SearchPanel held in target. Showing reveals
 * alpha_search, dims the filter menu to 0.1 alpha and shows the hint text except on Amazon
 * devices; hiding reverses all three.
 */
package unnamed;

import android.view.View;

import hami.androidtv.R;

public final class VisibilityToggle {
    public final int kind;
    public final Object target;

    public VisibilityToggle(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void applyVisibility(boolean show) {
        // Every kind value takes the default branch, so kind does not change behaviour. target
        // must be a SearchPanel, or the cast throws, since it sits outside the try.
        switch (this.kind) {
            default:
                ActivityHost main = ((SearchPanel) this.target).activity;
                try {
                    if (show) {
                        View alphaView = main.findViewById(R.id.alpha_search);
                        alphaView.setVisibility(View.VISIBLE);
                        View filterMenu = main.findViewById(R.id.recyclerViewSearchFilterMenu);
                        filterMenu.setAlpha(0.1f);

                        if ( !AppUtils.isAmazonDevice(main) ) {
                            View hintText = main.findViewById(R.id.search_hint_text);
                            hintText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        View alphaView = main.findViewById(R.id.alpha_search);
                        alphaView.setVisibility(View.INVISIBLE);
                        View filterMenu = main.findViewById(R.id.recyclerViewSearchFilterMenu);
                        filterMenu.setAlpha(1f);

                        // Hidden on every device, including Amazon ones, where showing never
                        // revealed it.
                        View hintText = main.findViewById(R.id.search_hint_text);
                        hintText.setVisibility(View.INVISIBLE);

                    }
                } catch (Exception e) {
                }
        }
    }
}
