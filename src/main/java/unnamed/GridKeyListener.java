/*
 * Handles D-pad and back keys for TV lists and grids, with one listener per item, or per grid, and
 * kind choosing the branch of onKey. The game sheet and top menu branches pass focus back and
 * forth. Up from the sheet saves the sheet position in focusedIndex and focuses the menu item at
 * lastIndex, while down from the menu saves lastIndex and focuses the sheet child at focusedIndex,
 * so each side returns to where it was left. Returning true consumes the key; false lets the
 * view's own handling run.
 */
package unnamed;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.membersetting.MemberActivity;

import hami.androidtv.R;

public final class GridKeyListener implements View.OnKeyListener {
    /**
     * Branch selector: 0 game sheet, 1 side game sheet, 2 top menu, 3 parental records, anything
     * else the GridView branch; it must match target's runtime type, since each branch casts
     * target outside any try block.
     */
    public final int kind;
    /**
     * For kinds 0 to 3 the adapter position of the item this listener serves; for the GridView
     * branch the selection seen at the previous left or right press.
     */
    public int lastPosition;
    public final Object target;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                int gamePosition = this.lastPosition;
                GameSheetAdapter gameSheetAdapter = (GameSheetAdapter) target;
                RowContext rowContext = gameSheetAdapter.rowContext;
                try {
                    // Only key-down is acted on in this branch; key-up returns false.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            // Positions 0 to 2 form the top row, so up from there leaves the sheet
                            // for the top menu; from lower rows the key is left to the
                            // RecyclerView.
                            if (gamePosition < 3) {
                                gameSheetAdapter.focusedIndex = gamePosition;
                                if (rowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) rowContext.recyclerView.getAdapter();
                                    // A missing child at lastIndex makes requestFocus throw; the
                                    // catch below then leaves the key unconsumed.
                                    rowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                            RecyclerView recyclerView = gameSheetAdapter.recyclerView;
                            if (gamePosition == 0) {
                                gameSheetAdapter.focusedIndex = gamePosition;
                                if (rowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) rowContext.recyclerView.getAdapter();
                                    rowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            } else if (gamePosition <= 0 || gamePosition >= 3) {
                                recyclerView.smoothScrollToPosition(0);
                                recyclerView.addOnScrollListener(new FocusFirstChildListener(0));
                                return true;
                            } else {
                                // Positions 1 and 2 share the top row with item 0, which is on
                                // screen, so it is focused at once.
                                recyclerView.getChildAt(0).requestFocus();
                                return true;
                            }
                        }
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            case 1:
                int sidePosition = this.lastPosition;
                GameSheetSideAdapter gameSheetSideAdapter = (GameSheetSideAdapter) target;
                RowContext sideRowContext = gameSheetSideAdapter.rowContext;
                try {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            if (sidePosition < 3) {
                                gameSheetSideAdapter.focusedIndex = sidePosition;
                                if (sideRowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) sideRowContext.recyclerView.getAdapter();
                                    sideRowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                            RecyclerView recyclerView = gameSheetSideAdapter.recyclerView;
                            if (sidePosition == 0) {
                                gameSheetSideAdapter.focusedIndex = sidePosition;
                                if (sideRowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) sideRowContext.recyclerView.getAdapter();
                                    sideRowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            } else if (sidePosition <= 0 || sidePosition >= 6) {
                                recyclerView.smoothScrollToPosition(0);
                                recyclerView.addOnScrollListener(new FocusFirstChildListener(1));
                                return true;
                            } else {
                                recyclerView.getChildAt(0).requestFocus();
                                return true;
                            }
                        }
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            case 2:
                TopMenuAdapter menuAdapter = (TopMenuAdapter) target;
                RowContext menuRowContext = menuAdapter.callback;
                int menuPosition = this.lastPosition;
                try {
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        // Left on the first item and right on the last are consumed, so focus
                        // cannot leave the menu sideways; with 5 items, right at position 4 does
                        // nothing.
                        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                            if (menuPosition == 0) {
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                            if (menuPosition == menuAdapter.countItems() - 1) {
                                return true;
                            }
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            menuAdapter.lastIndex = menuPosition;
                            RecyclerView recyclerView = menuRowContext.findViewById(R.id.game_sheet_recyclerView);
                            // The installed sheet adapter's focusedIndex decides which child gets
                            // focus; down is consumed even when the sheet is empty, so focus never
                            // drops below the menu by default.
                            if (recyclerView.getChildCount() > 0) {
                                if (recyclerView.getAdapter() instanceof GameSheetAdapter) {
                                    recyclerView.getChildAt(((GameSheetAdapter) recyclerView.getAdapter()).focusedIndex).requestFocus();
                                    return true;
                                } else if (recyclerView.getAdapter() instanceof GameSheetSideAdapter) {
                                    recyclerView.getChildAt(((GameSheetSideAdapter) recyclerView.getAdapter()).focusedIndex).requestFocus();
                                    return true;
                                }
                            }
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_BACK && menuPosition != 0) {
                            menuRowContext.recyclerView.getChildAt(0).requestFocus();
                            return true;
                        }
                    }
                    return false;
                } catch (Exception e) {
                    return false;
                }
            case 3:
                int recordPosition = this.lastPosition;
                ParentalRecordAdapter parentalRecordAdapter = (ParentalRecordAdapter) target;
                Handler handler = parentalRecordAdapter.handler;
                MemberActivity memberActivity = parentalRecordAdapter.activity;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // Only multiples of 3, the first column of a three-per-row layout, move to
                        // the left menu: 3 and 6 pass, 4 and 5 return false.
                        if (recordPosition == 1 || recordPosition == 2 || recordPosition % 3 != 0) {
                            return false;
                        }
                        // If the menu's child 2 is absent, the key falls through to return false.
                        View menuItem = memberActivity.leftMenuView.getChildAt(2);
                        if (menuItem != null) {
                            menuItem.requestFocus();
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        int countItems = parentalRecordAdapter.countItems();
                        // The last three positions are consumed so down stops at the final row;
                        // with 10 records, positions 7, 8 and 9 are blocked.
                        if (recordPosition == countItems - 1 || recordPosition == countItems - 2 || recordPosition == countItems - 3) {
                            return true;
                        }
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        // Clearing pending callbacks first means only the latest press within 600
                        // ms runs its task, so rapid presses collapse into one.
                        handler.removeCallbacksAndMessages(null);
                        if (keyEvent.getRepeatCount() > 0) {
                            handler.postDelayed(new DelayedTask2(this, view, recordPosition, 6), 600);
                            return true;
                        }
                        handler.postDelayed(new IndexedRunnable(this, recordPosition, 4), 600);
                        return true;
                    }
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    View menuItem = memberActivity.leftMenuView.getChildAt(2);
                    if (menuItem != null) {
                        menuItem.requestFocus();
                        return true;
                    }
                }
                return false;
            default:
                GridView gridView = (GridView) target;
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        int selectedItemPosition = gridView.getSelectedItemPosition();
                        // Equal positions mean the previous press left the selection unmoved, so
                        // the step is made here, clamped to the grid: with 10 items, 9 stays 9 and
                        // 4 becomes 5.
                        if (selectedItemPosition == this.lastPosition) {
                            int next = selectedItemPosition + 1;
                            gridView.setSelection(next > gridView.getCount() - 1 ? gridView.getCount() - 1 : next);
                        }
                        // Recorded before the GridView handles the key, since false is returned
                        // and the grid's own move follows.
                        this.lastPosition = selectedItemPosition;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        int selectedItemPosition = gridView.getSelectedItemPosition();
                        if (selectedItemPosition == this.lastPosition) {
                            int next = selectedItemPosition - 1;
                            gridView.setSelection(next < 0 ? 0 : next);
                        }
                        this.lastPosition = selectedItemPosition;
                    }
                }
                return false;
        }
    }

    /**
     * For kinds 0 to 3; the adapter passed must be the type that kind casts to.
     */
    public GridKeyListener(ItemAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.lastPosition = position;
        this.target = adapter;
    }

    /**
     * Fixes kind 4, so onKey takes the default branch, starting from position 0.
     */
    public GridKeyListener(GridView gridView) {
        this.kind = 4;
        this.target = gridView;
        this.lastPosition = 0;
    }
}
