package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.galvonex.hamivideo.OlympicWebViewActivity;

import hami.androidtv.R;

/**
 * "Forgot the PIN" notice of the PIN dialogs (PasswordDialog's forget button, or ten refused
 * entries): the PIN is reset on the web site, so the dialog only says where. action is
 * "resetParentalPin" or "resetUserProfilePin"; profileId is the profile id the PIN belongs to.
 * openLink is a card's link action (actionType "1", 連結): the link opens in the app's web page
 * screen, as the server status "002" page does (MultiTypeHandler2 22).
 */
public final class ConfirmDialog2 extends Dialog {
    public String profileId;
    public String action = "resetParentalPin";

    public ConfirmDialog2(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pin_reset);
        ((TextView) findViewById(R.id.pinReset_message)).setText("resetUserProfilePin".equals(action)
                ? R.string.pin_reset_profile : R.string.pin_reset_parental);
        findViewById(R.id.pinReset_button).setOnClickListener(v -> dismiss());
        findViewById(R.id.pinReset_button).requestFocus();
    }

    public static void openLink(Activity activity, String url) {
        Intent intent = new Intent(activity, OlympicWebViewActivity.class);
        intent.putExtra("is_mod", false);
        intent.putExtra("bk_url", url);
        activity.startActivity(intent);
    }

    /** KeyListenerDispatcher's name for openLink (a link card in the VOD player's lists). */
    public static void show(Activity activity, String url) {
        openLink(activity, url);
    }
}
