package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.galvonex.hamivideo.OlympicWebViewActivity;

/**
 * A card's link action (actionType "1", 連結): the link opens in the app's web page screen, as the
 * server status "002" page does (MultiTypeHandler2 22).
 */
public final class ConfirmDialog2 {
    private ConfirmDialog2() {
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
