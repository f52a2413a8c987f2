/*
 * Builds a full-screen popup for password entry and wires it to layout, text and dismiss
 * listeners. show() inflates the layout, scales each panel size, margin and text size from the
 * display width, then picks background, title and dismiss listener by mode and returns the popup
 * without displaying it. setTitleAndClearDigits() rewrites the title and hint and deletes typed
 * input, so it needs show() to have set popupLayout first. removeLayoutListener() undoes the two
 * registrations show() makes, and because it reads layoutListener it throws NullPointerException
 * if show() never ran.
 */
package unnamed;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hami.androidtv.R;

import java.util.ArrayList;

public final class PasswordPopupManager {

    /**
     * Attached as the dismiss listener in every mode, except that mode 2 swaps it for a
     * PasswordDismissListener built with 0.
     */
    public final PasswordDismissListener dismissListener = new PasswordDismissListener(this, 1);
    /**
     * show() adds this same instance to layoutListener's list and removeLayoutListener() removes
     * it, so both must see one object.
     */
    public final VisibilityToggle globalListener = new VisibilityToggle(this, 0);
    /**
     * Replaced on each show(); removeLayoutListener() detaches only the latest one, so calling
     * show() twice leaves the earlier observer registered.
     */
    public CallbackHolder layoutListener;
    public final LifecycleActivity activity;
    public int mode;
    public Object payload;
    public RelativeLayout popupLayout;
    public PopupWindow popupWindow;
    public int pendingMode;
    public String passwordText;
    public final Resources resources;
    /**
     * Set to true only by mode 3; nothing in this class sets it back to false, so it carries over
     * into later show() calls.
     */
    public boolean resetMode;

    /**
     * Resources are read once here, and show() takes every title and hint string from them.
     */
    public PasswordPopupManager(LifecycleActivity activity) {
        this.activity = activity;
        this.resources = activity.getResources();
    }

    /**
     * mode chooses the background, the title pair and the dismiss listener; pendingMode and
     * payload are only stored, not read in this class.
     */
    public PopupWindow show(int mode, Object payload, int pendingMode) {
        this.pendingMode = pendingMode;
        this.mode = mode;
        this.payload = payload;

        this.layoutListener = new CallbackHolder(this.activity);
        // The observer goes onto the decor view's tree and globalListener into the holder's list;
        // removeLayoutListener() reverses both with the same pairing.
        this.activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener((GlobalLayoutObserver) this.layoutListener.observer);
        ((ArrayList) this.layoutListener.listeners).add(this.globalListener);

        RelativeLayout relativeLayout = (RelativeLayout) this.activity.getLayoutInflater().inflate(R.layout.four_digits_password, null);
        RelativeLayout pwview_layout = (RelativeLayout) relativeLayout.findViewById(R.id.passwordSettingRelative);
        RelativeLayout.LayoutParams pwRLL = (RelativeLayout.LayoutParams) pwview_layout.getLayoutParams();
        // Sizes scale from widthPixels alone, even the height, so the panel keeps the same
        // proportions on any screen. For example, a 1920-pixel-wide display with a width ratio of
        // 0.5 gives a 960-pixel panel.
        pwRLL.width = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordPanelWidthRatio);
        pwRLL.height = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordPanelHeightRatio);
        pwview_layout.setLayoutParams(pwRLL);

        TextView passwordSettingTitle = (TextView) pwview_layout.findViewById(R.id.passwordSettingTitle);
        RelativeLayout.LayoutParams passwordSettingTitle_RLL = (RelativeLayout.LayoutParams) passwordSettingTitle.getLayoutParams();
        passwordSettingTitle_RLL.topMargin = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordTitleTopMarginRatio);
        passwordSettingTitle.setLayoutParams(passwordSettingTitle_RLL);
        // setTextSize(float) takes scaled pixels, and the product is truncated to an int first, so
        // any fractional size is dropped.
        passwordSettingTitle.setTextSize((int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordTitleTextSizeRatio));

        EditText passwordDigit1 = (EditText) pwview_layout.findViewById(R.id.passwordDigit1);
        RelativeLayout.LayoutParams passwordDigit1_RLL = (RelativeLayout.LayoutParams) passwordDigit1.getLayoutParams();
        passwordDigit1_RLL.width = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordDigitWidthRatio);
        passwordDigit1_RLL.height = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordDigitHeightRatio);
        passwordDigit1_RLL.leftMargin = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordDigitLeftMarginRatio);
        passwordDigit1_RLL.topMargin = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordDigitTopMarginRatio);
        passwordDigit1.setLayoutParams(passwordDigit1_RLL);
        passwordDigit1.setTextSize((int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordDigitTextSizeRatio));
        if (AppUtils.isAmazonDevice(this.activity)) {
            passwordDigit1.setInputType(0x80);
        }

        // Only the first digit field stays visible, so all input lands in passwordDigit1, the
        // field the watcher and the clearing loop both work on.
        int goneVisibility = View.GONE;
        ((EditText) pwview_layout.findViewById(R.id.passwordDigit2)).setVisibility(goneVisibility);
        ((EditText) pwview_layout.findViewById(R.id.passwordDigit3)).setVisibility(goneVisibility);
        ((EditText) pwview_layout.findViewById(R.id.passwordDigit4)).setVisibility(goneVisibility);

        TextView passwordSettingHint = (TextView) pwview_layout.findViewById(R.id.passwordSettingHint);
        RelativeLayout.LayoutParams passwordSettingHint_RLL = (RelativeLayout.LayoutParams) passwordSettingHint.getLayoutParams();
        passwordSettingHint_RLL.topMargin = (int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordHintTopMarginRatio);
        passwordSettingHint.setLayoutParams(passwordSettingHint_RLL);
        passwordSettingHint.setTextSize((int) (ScreenConfig.displayMetrics.widthPixels * ScreenConfig.passwordHintTextSizeRatio));

        this.popupLayout = relativeLayout;
        // Covers the whole display and is created focusable (the last argument is true), so the
        // popup receives key input instead of the activity.
        this.popupWindow = new PopupWindow(this.popupLayout, ScreenConfig.displayMetrics.widthPixels, ScreenConfig.displayMetrics.heightPixels, true);
        this.popupWindow.setOnDismissListener(this.dismissListener);
        // Starts empty on every show(), so text from an earlier popup is not kept.
        this.passwordText = "";

        int modeValue = mode;
        String title = "";
        String subtitle = "";

        switch (modeValue) {
            case 1:
                this.popupLayout.setBackgroundResource(R.drawable.background2_v2);
                // The stored "restricted_password" flag chooses between the remove and set texts;
                // only the set branch also stores an empty "restricted_password_s".
                if (StateHolder.getBoolean(this.activity, "restricted_password")) {
                    title = this.resources.getString(R.string.remove_password_title);
                    subtitle = this.resources.getString(R.string.remove_password_sub);
                } else {
                    title = this.resources.getString(R.string.set_password_title);
                    subtitle = this.resources.getString(R.string.set_password_sub);
                    StateHolder.put(this.activity, "restricted_password_s", "");
                }
                break;
            case 2:
                this.popupLayout.setBackgroundResource(R.drawable.sp_bg);
                title = this.resources.getString(R.string.check_password_title);
                subtitle = this.resources.getString(R.string.check_password_sub);
                // Replaces the default listener set above, so dismissing in mode 2 runs the
                // variant built with 0 instead of 1.
                this.popupWindow.setOnDismissListener(new PasswordDismissListener(this, 0));
                break;
            case 3:
                this.popupLayout.setBackgroundResource(R.drawable.background2_v2);
                this.resetMode = true;
                title = this.resources.getString(R.string.reset_password_title);
                subtitle = this.resources.getString(R.string.reset_password_sub);
                break;
            // Any other mode keeps the inflated background and shows empty title and hint strings.
            default:
                break;
        }

        EditText passwordDigit1_2 = (EditText) this.popupLayout.findViewById(R.id.passwordDigit1);
        // The watcher is attached to the field looked up through popupLayout, after the layout has
        // been stored.
        passwordDigit1_2.addTextChangedListener(new PasswordTextWatcher(this, passwordDigit1_2));

        setTitleAndClearDigits(title, subtitle);
        // Focus goes to the only visible digit field, so input starts there without navigation.
        this.popupLayout.findViewById(R.id.passwordDigit1).requestFocus();

        // The window is built but not shown; the caller must display it.
        return this.popupWindow;
    }

    /**
     * Casts the holder's activity back to LifecycleActivity to reach the same decor view that
     * show() added the observer to.
     */
    public void removeLayoutListener() {
        ((LifecycleActivity) this.layoutListener.activity).getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener((GlobalLayoutObserver) this.layoutListener.observer);
        ((ArrayList) this.layoutListener.listeners).remove(this.globalListener);
    }

    /**
     * Requires popupLayout from show(); the title is always replaced, while a null subtitle leaves
     * the current hint text in place.
     */
    public final void setTitleAndClearDigits(String title, String subtitle) {
        TextView passwordSettingTitle = (TextView) this.popupLayout.findViewById(R.id.passwordSettingTitle);
        TextView passwordSettingHint = (TextView) this.popupLayout.findViewById(R.id.passwordSettingHint);
        EditText passwordDigit1 = (EditText) this.popupLayout.findViewById(R.id.passwordDigit1);
        passwordSettingTitle.setText(title);
        if (subtitle != null) {
            passwordSettingHint.setText(subtitle);
        }
        // Clear the entered digits by sending delete key events
        BaseInputConnection baseInputConnection = new BaseInputConnection(passwordDigit1, true);
        // The loop bound is read again from the field's current length on every pass.
        for (int i = 0; i < passwordDigit1.length(); i++) {
            baseInputConnection.sendKeyEvent(new KeyEvent(0, 67));
        }
    }
}
