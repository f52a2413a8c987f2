package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.membersetting.MemberActivity;

/**
 * Keys on a card of the member page's parental list (three columns; the card at position).
 * Enter opens the title (its detail and purchase popup, which asks for the parental PIN); a held
 * enter asks for the parental PIN and then takes the title off the list
 * (deleteMyParentalProduct), and the list reloads. Left on the first column, or back, returns to
 * the list's left-menu entry; down on the last row stays.
 */
public final class ParentalKeyListener implements View.OnKeyListener {
    public final ParentalRecordAdapter adapter;
    public final int position;

    public ParentalKeyListener(ParentalRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        MemberActivity activity = adapter.activity;
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return focusMenu(activity);
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return position % 3 == 0 && focusMenu(activity);
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return position >= adapter.countItems() - 3;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: {
                final ParentalProduct product = (ParentalProduct) adapter.items.get(position);
                adapter.handler.removeCallbacksAndMessages(null);
                if (event.getRepeatCount() > 0) {
                    adapter.handler.postDelayed(() -> askToRemove(activity, product), 600L);
                } else if (HamiActivity.instance != null) {
                    HamiApi.startPurchaseDialog(activity, null, product.getProductId(), product.getCategoryStyle(), null,
                            "家長管控片單", HamiActivity.instance.pageState);
                }
                return true;
            }
            default:
                return false;
        }
    }

    private static boolean focusMenu(MemberActivity activity) {
        View entry = activity.leftMenuView.getChildAt(2);
        if (entry == null) {
            return false;
        }
        entry.requestFocus();
        return true;
    }

    private void askToRemove(MemberActivity activity, ParentalProduct product) {
        PasswordDialog dialog = new PasswordDialog(activity, 4);
        dialog.password = com.galvonex.chttl.Prefs.getString(activity, "userProfileId");
        dialog.listener = pin -> HamiApi.deleteParentalProduct(activity, product.getProductId(), (String) pin,
                new ParentalListCallback(adapter) {
                    @Override
                    public void onSuccess(Object result) {
                        HamiApi.loadParentalProducts(activity, new ParentalListCallback(adapter));
                    }
                });
        dialog.show();
    }
}
