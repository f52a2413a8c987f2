package unnamed;

/**
 * GridKeyListener's game sheet parts: kinds 0 and 1 (the keys of the CPBL game sheet's cards, GameSheetAdapter and GameSheetSideAdapter) and kind 2's move down into the sheet. The function page 341202 shows as FunctionRowsDialog's plain list, which has no game sheet, and nothing constructs GameSheetAdapter (only GameSheetCallback/GameSheetCallback2, which nothing constructs) or GameSheetSideAdapter (not in the first commit). Not built, kept as they stood (fragments).
 */
final class GridKeyListenerUnreached {
                            if (recyclerView.getChildCount() > 0) {
                                if (recyclerView.getAdapter() instanceof GameSheetAdapter) {
                                    recyclerView.getChildAt(((GameSheetAdapter) recyclerView.getAdapter()).focusedIndex).requestFocus();
                                    return true;
                                } else if (recyclerView.getAdapter() instanceof GameSheetSideAdapter) {
                                    recyclerView.getChildAt(((GameSheetSideAdapter) recyclerView.getAdapter()).focusedIndex).requestFocus();
                                    return true;
                                }
            case 0:
                int gamePosition = this.lastPosition;
                // This cast, like those for kinds 1 to 3, sits outside the try blocks, so a target
                // of the wrong type throws from onKey instead of returning false.
                GameSheetAdapter gameSheetAdapter = (GameSheetAdapter) target;
                RowContext rowContext = gameSheetAdapter.rowContext;
                try {
                    // Only key-down is handled here; every other action returns false so default
                    // handling still sees it.
                    if (keyEvent.getAction() == 0) {
                        if (keyCode == 19) {
                            // Positions 0 to 2 send focus up to the menu item last used there.
                            // focusedIndex is saved so that a later down press from the menu comes
                            // back to this card.
                            if (gamePosition < 3) {
                                gameSheetAdapter.focusedIndex = gamePosition;
                                if (rowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) rowContext.recyclerView.getAdapter();
                                    // getChildAt gives null when lastIndex is not an attached
                                    // child; the exception is caught below and the key is left
                                    // unhandled.
                                    rowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            }
                        } else if (keyCode == 4) {
                            RecyclerView recyclerView = gameSheetAdapter.recyclerView;
                            if (gamePosition == 0) {
                                gameSheetAdapter.focusedIndex = gamePosition;
                                if (rowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) rowContext.recyclerView.getAdapter();
                                    rowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            } else if (gamePosition <= 0 || gamePosition >= 3) {
                                recyclerView.h0(0);
                                recyclerView.h(new FocusFirstChildListener(0));
                                return true;
                            } else {
                                // Child index 0 is the first attached view, which need not be
                                // adapter position 0.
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
                    if (keyEvent.getAction() == 0) {
                        if (keyCode == 19) {
                            if (sidePosition < 3) {
                                gameSheetSideAdapter.focusedIndex = sidePosition;
                                if (sideRowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) sideRowContext.recyclerView.getAdapter();
                                    sideRowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            }
                        } else if (keyCode == 4) {
                            RecyclerView recyclerView = gameSheetSideAdapter.recyclerView;
                            if (sidePosition == 0) {
                                gameSheetSideAdapter.focusedIndex = sidePosition;
                                if (sideRowContext.recyclerView.getAdapter() instanceof TopMenuAdapter) {
                                    TopMenuAdapter topMenuAdapter = (TopMenuAdapter) sideRowContext.recyclerView.getAdapter();
                                    sideRowContext.recyclerView.getChildAt(topMenuAdapter.lastIndex).requestFocus();
                                }
                                return true;
                            } else if (sidePosition <= 0 || sidePosition >= 6) {
                                recyclerView.h0(0);
                                recyclerView.h(new FocusFirstChildListener(1));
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
                            }
}
