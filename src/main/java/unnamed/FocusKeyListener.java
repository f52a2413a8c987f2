package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Key listener of the cards and menu rows; kind says what owner is: 8 a LeftMenuAdapter row, 23 a
 * CardAdapter2 grid card, 25 a CardAdapter3 card. Other kinds handle no key here.
 */
public final class FocusKeyListener implements View.OnKeyListener {
    public final Object owner;
    public final int kind;

    public FocusKeyListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (kind) {
            case 8:
                return onMenuKey(view, keyCode, event);
            case 23:
                return onGridKey(view, keyCode, event);
            case 25:
                return onCardKey(view, keyCode, event);
            default:
                return false;
        }
    }

    private static boolean isOk(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER;
    }

    /** OK selects the menu entry and loads its page; right leaves the menu for the first row. */
    private boolean onMenuKey(View view, int keyCode, KeyEvent event) {
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                ArrayList items = LeftMenuController.menuItems;
                int index = items == null ? -1 : items.indexOf(view.getTag());
                if (index >= 0) {
                    AppUtils.selectMenuItem(index);
                }
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && event.getAction() == KeyEvent.ACTION_DOWN) {
            HomePageController page = HamiActivity.instance == null ? null : HamiActivity.instance.pageState;
            if (page != null && !page.rowNodes.isEmpty()) {
                LeftMenuController.updateLoginState(3);
                return focusRow(page.rowNodes.get(0));
            }
        }
        return false;
    }

    /** OK opens the card of the "more" grid; down on its last line asks for the next page. */
    private boolean onGridKey(View view, int keyCode, KeyEvent event) {
        CardAdapter2 adapter = (CardAdapter2) owner;
        ContentBean bean = (ContentBean) view.getTag();
        if (bean == null) {
            return false;
        }
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                adapter.handleClick(bean);
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN
                && bean.pos >= adapter.countItems() - adapter.spanCount) {
            adapter.loadMore(bean.pos, bean);
        }
        return false;
    }

    /**
     * OK opens the card (through the parental check on a locked menu). Up and down move to the
     * card last focused in the row above or below; left on the first card goes to the left menu.
     */
    private boolean onCardKey(View view, int keyCode, KeyEvent event) {
        CardAdapter3 adapter = (CardAdapter3) owner;
        if (isOk(keyCode)) {
            if (event.getAction() == KeyEvent.ACTION_UP && view.getTag() instanceof ContentBean) {
                HomePageController page = adapter.page;
                if (page != null && HamiApi.pendingList != null && HamiApi.pendingList.contains(page.categoryId)) {
                    adapter.checkParentalAndPlay(view);
                } else {
                    adapter.onCardClick(view);
                }
            }
            return true;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                return focusRow(adapter.getParent());
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return focusRow(adapter.getNext());
            case KeyEvent.KEYCODE_DPAD_LEFT:
                ContentBean bean = (ContentBean) view.getTag();
                if (bean != null && bean.pos == 0 && adapter.page != null && adapter.page.isHome) {
                    View menu = adapter.activity.findViewById(LeftMenuAdapter.resolveBaseId());
                    if (menu != null) {
                        menu.requestFocus();
                        return true;
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** Focuses the row's remembered card, or its first card, and scrolls the page to the row. */
    private static boolean focusRow(CardNode row) {
        if (row == null) {
            return false;
        }
        View rowView = row.getView();
        View card = rowView.findViewById(row.getFocusId());
        if (card == null && rowView instanceof RecyclerView && ((RecyclerView) rowView).getChildCount() > 0) {
            card = ((RecyclerView) rowView).getChildAt(0);
        }
        if (card == null) {
            card = rowView.findViewById(R.id.card_type_1903_first_area_top_area);
        }
        if (card == null) {
            return false;
        }
        card.requestFocus();
        return true;
    }
}
