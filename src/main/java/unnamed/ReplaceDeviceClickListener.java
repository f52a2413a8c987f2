package unnamed;

import android.view.View;

import com.galvonex.hamivideo.HamiApi;

/**
 * A bound device's row in the studio device popup's replace list (mode 2): OK binds this TV in
 * that device's place (setHollywoodDevice with its index), says which device gave way, and closes
 * the popup without its dismiss action, as binding a free slot does (ListItemKeyListener 0).
 */
public final class ReplaceDeviceClickListener implements View.OnClickListener {
    public final HollywoodDevicePopup popup;
    public final StringBuilder description;
    public final BoundDevice device;

    public ReplaceDeviceClickListener(HollywoodDevicePopup popup, StringBuilder description, BoundDevice device) {
        this.popup = popup;
        this.description = description;
        this.device = device;
    }

    @Override
    public final void onClick(View v) {
        HamiApi.setHollywoodDevice(popup.activity, device.getDeviceIdx(), popup.adsController);
        ToastHelper.makeText(1, popup.activity, description).show();
        popup.popupWindow.setOnDismissListener(null);
        popup.popupWindow.dismiss();
    }
}
