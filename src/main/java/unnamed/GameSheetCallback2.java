/*
 * Fills the game sheet list when a UiInfo response arrives. It hides the progress bar, gives the
 * RecyclerView a three-column grid, and picks an adapter by the first UiInfo's type: "341302" for
 * GameSheetAdapter and "341402" for GameSheetGridAdapter, each handed the full UiInfo list. Any
 * exception in onResult is swallowed.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class GameSheetCallback2 implements ResultCallback4 {

    public final RowContext host;

    public GameSheetCallback2(RowContext row) {
        host = row;
    }

    @Override
    public void onFailure(Object result) {

    }

    @Override
    public void onResult(Object result) {
        try {
            host.findViewById(R.id.game_sheet_progressBar).setVisibility(View.INVISIBLE);

            UiInfo.UiInfoResponse response = (UiInfo.UiInfoResponse) result;

            RecyclerView recyclerViewVertical = (RecyclerView) host.findViewById(R.id.game_sheet_recyclerView);

            LinearLayoutManager layoutManager = new GridLayoutManager(host.getContext(), 3);
            recyclerViewVertical.setLayoutManager(layoutManager);

            // Any other type leaves the RecyclerView without a new adapter but still requests
            // focus. An empty list throws and is caught below, after the progress bar has already
            // been hidden.
            String type = ((UiInfo) response.getUiInfoList().get(0)).getType();
            if (type.equals("341302")) {
                GameSheetAdapter adapterGameSheetAdapter = new GameSheetAdapter(host, recyclerViewVertical);

                recyclerViewVertical.setAdapter(adapterGameSheetAdapter);

                adapterGameSheetAdapter.items = response.getUiInfoList();
                adapterGameSheetAdapter.refresh();
            } else if (type.equals("341402")) {
                GameSheetGridAdapter adapterGameSheetGridAdapter = new GameSheetGridAdapter(host, recyclerViewVertical);

                recyclerViewVertical.setAdapter(adapterGameSheetGridAdapter);

                adapterGameSheetGridAdapter.items = response.getUiInfoList();
                adapterGameSheetGridAdapter.refresh();
            }

            recyclerViewVertical.requestFocus();
        } catch (Exception e) {
        }
    }
}
