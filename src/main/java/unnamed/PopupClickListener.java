/*
 * Click listener bound to an activity, a popup and a mode number; for handled modes it hides the
 * activity's alpha70 overlay and dismisses the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import hami.androidtv.R;

public final class PopupClickListener implements View.OnClickListener {
    public final int mode;
    public final BaseActivity activity;
    public final PopupWindow popupWindow;

    public PopupClickListener(BaseActivity baseActivity, PopupWindow popupWindow, int mode) {
        this.mode = mode;
        this.activity = baseActivity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        // Modes 0, 2, 3 and 4 only hide the dimming overlay and close the popup. Other modes do
        // nothing.
        switch (mode) {
            case 0:
            case 2:
            case 3:
            case 4:
                // INVISIBLE keeps the overlay's layout space, unlike GONE.
                activity.findViewById(R.id.alpha70).setVisibility(View.INVISIBLE);
                popupWindow.dismiss();
                return;
        }
    }
}
