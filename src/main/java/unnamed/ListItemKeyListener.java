/*
 * Handles remote-control keys for list items. For the device popup, releasing OK or Enter passes
 * this item's tag to HamiApi.setHollywoodDevice and closes the popup, and every key event is
 * consumed. For the product grid, key presses move the selection by rows of five, ask the dialog
 * for another page as the focus nears the end of the loaded items, start a purchase or open a
 * nested Type26Dialog on OK, and on Back step to the first item before dismissing.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

import java.util.ArrayList;

/**
 * Key listener shared by two kinds of target. Mode 0 casts the target to HollywoodDevicePopup, and
 * any other mode casts it to TypeCardWrapper (the Type26Dialog grid).
 */
public final class ListItemKeyListener implements View.OnKeyListener {
    public final int mode;
    public final Object target;
    public final String tag;

    public ListItemKeyListener(String tag, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.tag = tag;
    }

    @Override
    public final boolean onKey(final View v, int keyCode, final KeyEvent event) {
        // Stays false, so grid keys that are not handled, key releases and any caught exception
        // leave the event to default handling.
        boolean handled = false;
        String actionType;

        switch (this.mode) {
            case 0:
                HollywoodDevicePopup popup = (HollywoodDevicePopup) this.target;
                // Acts on ACTION_UP only; the down half of the press does nothing but is still
                // consumed by the return below.
                if (event.getAction() == KeyEvent.ACTION_UP)
                    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
                        HamiApi.setHollywoodDevice(popup.activity, this.tag, popup.adsController);
                        // Clearing the listener first means this dismiss() does not run the
                        // popup's dismiss callback.
                        popup.popupWindow.setOnDismissListener(null);
                        popup.popupWindow.dismiss();
                    }

                return true;
            default:
                TypeCardWrapper adapter = (TypeCardWrapper) this.target;
                final ArrayList<ProductInfo2> items = adapter.items;
                final Type26Dialog dialog = adapter.dialog;
                try {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // Assumes the focused view is a direct child of the RecyclerView;
                        // otherwise the cast throws and the catch below swallows it.
                        final int pos = ((RecyclerView) v.getParent()).getChildAdapterPosition(v);
                        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                            // Prefetches when the focused item is within ten of the loaded count
                            // and no load is running, e.g. with 40 items loaded, pressing Down at
                            // position 30 calls loadPage(40 + pageSize).
                            if (dialog.hasMore && !dialog.loading && adapter.getCount() <= pos + 10) {
                                dialog.loadPage(adapter.getCount() + adapter.pageSize);
                            }
                            // move one row (5 items) down, or to the last item when the next row is partial
                            if (pos + 5 < adapter.getCount() || (pos / 5 + 1) * 5 < adapter.getCount()) {
                                // With 12 items, from position 7 the target 12 is past the end,
                                // but (7/5+1)*5 = 10 < 12 shows a partial row exists, so item 11
                                // is selected; from 11, both 16 and 15 are not below 12, so
                                // nothing moves.
                                adapter.selectItem(pos + 5 >= adapter.getCount() ? adapter.getCount() - 1 : pos + 5);
                            }
                            // Consumed even when the selection stays put, so Android's default
                            // focus search does not run for this key.
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                            // In the first row (positions 0 to 4) Up is consumed and does nothing.
                            if (pos >= 5) {
                                adapter.selectItem(pos - 5);
                            }
                            return true;
                        } else if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                                && adapter.enabled) {
                            // Tags starting with "35" pass the item's link to the purchase dialog
                            // and post DelayedAdapterTask with mode 0; other tags pass the product
                            // id and mode 1. Action type "2" starts a purchase, "4" opens a nested
                            // Type26Dialog for the item, and any other type is consumed without
                            // action.
                            if (tag.startsWith("35")) {
                                actionType = items.get(pos).getActionType();
                                if (actionType.equals("2")) {
                                    adapter.enabled = false;
                                    dialog.findViewById(R.id.type26_progressBar).setVisibility(View.VISIBLE);
                                    HamiApi.startPurchaseDialog(HamiActivity.instance, null,
                                            items.get(pos).getLink(), "", "", "", HamiActivity.instance.pageState);
                                    // View.postDelayed runs the task on the main thread about one
                                    // second after the purchase dialog is started.
                                    v.postDelayed(new DelayedAdapterTask(adapter, 0), 1000);
                                } else if (actionType.equals("4")) {
                                    new Type26Dialog(dialog.getContext(), items.get(pos).getTitle(), items.get(pos).getLink(), 0).show();
                                }
                            } else {
                                actionType = items.get(pos).getActionType();
                                if (actionType.equals("2")) {
                                    adapter.enabled = false;
                                    dialog.findViewById(R.id.type26_progressBar).setVisibility(View.VISIBLE);
                                    HamiApi.startPurchaseDialog(HamiActivity.instance, null,
                                            items.get(pos).getProductId(), "", "", "", HamiActivity.instance.pageState);
                                    v.postDelayed(new DelayedAdapterTask(adapter, 1), 1000);
                                } else if (actionType.equals("4")) {
                                    new Type26Dialog(dialog.getContext(), items.get(pos).getTitle(), items.get(pos).getLink(), 0).show();
                                }
                            }
                            return true;
                        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back first jumps to the first item; a second Back from position 0
                            // dismisses the dialog.
                            if (pos != 0) {
                                adapter.selectItem(0);
                            } else {
                                dialog.dismiss();
                            }
                            return true;
                        }
                    }
                } catch (Exception e) {
                    HamiVideoPlayer player = HamiApi.player;
                }
                return handled;
        }
    }
}
