/*
 * Handles one page answer for a Type26Dialog's card grid: each answer hides the progress bar and,
 * on success, adds the first section's elements to the grid. The first answer, seen by the dialog
 * having no loader yet, also builds the five-column grid, stores it as the loader and scrolls to
 * the top; an empty answer or an error clears hasMore and loading, which stops the paging.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import hami.androidtv.R;

/**
 * A page of a Type26Dialog's cards (the UI layout of its menu, type 0): the first page puts the
 * card grid in place, each page adds the cards of the answer's first section. An error ends the
 * paging.
 */
public final class CardPageCallback implements ResultCallback4 {
    public final Type26Dialog dialog;
    public final int startIndex;

    public CardPageCallback(Type26Dialog dialog, int startIndex) {
        this.dialog = dialog;
        this.startIndex = startIndex;
    }

    @Override
    public void onSuccess(Object result) {
        Type26Dialog dialog = this.dialog;
        dialog.findViewById(R.id.type26_progressBar).setVisibility(View.INVISIBLE);
        UiInfo.UiInfoResponse response = (UiInfo.UiInfoResponse) result;
        List<UiInfo> sections = response.getUiInfoList();
        // No sections means the list has ended, and loading is cleared so the dialog is not left
        // waiting.
        if (sections == null || sections.isEmpty()) {
            dialog.hasMore = false;
            dialog.loading = false;
            return;
        }
        UiInfo section = sections.get(0);
        TypeCardWrapper grid = (TypeCardWrapper) dialog.loader;
        if (grid == null) {
            dialog.maxCount = response.getMaxRecCountValue();
            // Rounds up to whole rows of five: a maxCount of 12 gives (12+4)/5 = 3.
            dialog.pageIndex = (dialog.maxCount + 4) / 5;
            RecyclerView recyclerView = dialog.findViewById(R.id.type26RecyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(dialog.getContext(), 5));
            grid = new TypeCardWrapper(dialog, section, recyclerView);
            dialog.loader = grid;
            recyclerView.setAdapter(grid);
            grid.addPage(section.getElements());
            grid.scrollTo(0);
            return;
        }
        grid.addPage(section.getElements());
    }

    @Override
    public void onError(Object error) {
        this.dialog.findViewById(R.id.type26_progressBar).setVisibility(View.INVISIBLE);
        this.dialog.hasMore = false;
        this.dialog.loading = false;
    }
}
