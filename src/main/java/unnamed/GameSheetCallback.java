/*
 * Fills the game sheet when the UI info request succeeds. It hides the progress bar, gives the
 * recycler view a three-column grid, chooses one of two adapters from the first item's type code,
 * and focuses the list. Any exception, such as a failed cast or an empty list, is swallowed, so
 * the sheet may stay empty. onError does nothing.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hami.androidtv.R;

public final class GameSheetCallback implements ResultCallback4 {
    public final TopMenuClickListener listener;

    public GameSheetCallback(TopMenuClickListener topMenuClickListener) {
        this.listener = topMenuClickListener;
    }

    @Override
    public final void onSuccess(Object obj) {
        TopMenuAdapter topMenuAdapter = (TopMenuAdapter) listener.adapter;
        try {
            // 4 is View.INVISIBLE, which hides the spinner but keeps its layout space.
            topMenuAdapter.callback.findViewById(R.id.game_sheet_progressBar).setVisibility(4);
            UiInfo.UiInfoResponse uiInfoResponse = (UiInfo.UiInfoResponse) obj;
            RecyclerView recyclerView = (RecyclerView) topMenuAdapter.callback.findViewById(R.id.game_sheet_recyclerView);
            topMenuAdapter.callback.getContext();
            recyclerView.setLayoutManager(new GridLayoutManager(topMenuAdapter.callback.getContext(), 3));
            // the first item's type decides which adapter lays out the sheet
            String type = ((UiInfo) uiInfoResponse.getUiInfoList().get(0)).getType();
            // A type matching neither code leaves the recycler without an adapter, but focus is
            // still requested.
            if (type.equals("341302")) {
                GameSheetAdapter gameSheetAdapter = new GameSheetAdapter(topMenuAdapter.callback, recyclerView);
                recyclerView.setAdapter(gameSheetAdapter);
                // The items are set after the adapter is attached, so notifyDataChanged is needed
                // to publish them.
                gameSheetAdapter.items = uiInfoResponse.getUiInfoList();
                gameSheetAdapter.notifyDataChanged();
            } else if (type.equals("341402")) {
                GameSheetAltAdapter gameSheetAdapter2 = new GameSheetAltAdapter(topMenuAdapter.callback, recyclerView);
                recyclerView.setAdapter(gameSheetAdapter2);
                gameSheetAdapter2.items = uiInfoResponse.getUiInfoList();
                gameSheetAdapter2.notifyDataChanged();
            }
            recyclerView.requestFocus();
        } catch (Exception e) {
        }
    }

    @Override
    public final void onError(Object obj) {
    }
}
