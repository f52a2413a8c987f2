package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvonex.hamivideo.PlayerActivityVod;

import hami.androidtv.R;

/**
 * The MOD subscription popup of the VOD page (popup_mod_subscription): the subscribe page in a web
 * view beside the explanation parts A, B (the device authorization) and C. VodInfoArea builds it,
 * VodBanner shows it on the play button of a title this device may not play.
 */
public final class SubscriptionPopup {
    public PlayerActivityVod activity;
    public PopupWindow popupWindow;
    public View webView;
    public LinearLayout explanation;
    public View partA;
    public View partB;
    public View authDeviceDesc;
    public View partC;
    public PurchaseInfo purchaseInfo;

    /** The title line (part A). */
    public final void setTitle(String title) {
        if (this.partA != null) {
            ((TextView) this.partA).setText(title);
        }
    }

    /** Shows the popup over the page, dimmed behind, from the anchor's window. */
    public final void show(View anchor) {
        if (this.popupWindow == null || this.partA == null) {
            return;
        }
        this.popupWindow.setContentView(this.partA.getRootView());
        View alpha = this.activity.findViewById(R.id.alpha70);
        if (alpha != null) {
            alpha.setVisibility(View.VISIBLE);
        }
        this.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /** Closes the popup and the dimming. */
    public final void dismiss() {
        View alpha = this.activity.findViewById(R.id.alpha70);
        if (alpha != null) {
            alpha.setVisibility(View.INVISIBLE);
        }
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }
}
