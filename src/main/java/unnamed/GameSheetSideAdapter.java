package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The other game sheet layout (type 341402) as GridKeyListener's kind 1 sees it: the sheet's
 * dialog, its list and the card that last had focus. Nothing in the tree builds one.
 */
public abstract class GameSheetSideAdapter extends ItemAdapter {
    public RowContext rowContext;
    public RecyclerView recyclerView;
    public int focusedIndex;
}
