package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.galvonex.hamivideo.HamiApi;

import hami.androidtv.R;

/**
 * What runs while the purchase popup is up (HamiApi.notifier): its 方法一, the phone's payment. The
 * order QR token that HamiApi.loadEpgList asks for comes to onValue; the phone's subscribe page of
 * the popup's product with that token is drawn into img_qrcode, and the token's duration (seconds)
 * is counted down once a second through MultiTypeHandler2.onProgress (time8) until it runs out or
 * the popup closes (DismissListener switches this off).
 */
public final class PaymentQrTimer implements Notifier, ValueCallback2, Runnable {
    public final BillingPopupController popup;
    public final String productId;
    public final MultiTypeHandler2 countdown;
    public boolean active = true;
    public int elapsed;
    public long duration;

    public PaymentQrTimer(BillingPopupController popup, String productId) {
        this.popup = popup;
        this.productId = productId;
        this.countdown = new MultiTypeHandler2(popup, 5);
    }

    /**
     * The phone's subscribe page (tvsubscribe.do) of a product or a content with an order QR token,
     * as the VOD player's subscription QR codes show it.
     */
    public static String subscribePage(LifecycleActivity activity, String productId, String contentPk, QrTokenInfo token) {
        String wording = "";
        try {
            wording = AppConfig.authLoginTypeWording.getString(LoginPrefs.getLoginAccountType(activity));
        } catch (Exception ignored) {
        }
        return ApiRequests.getSubscribeUrl(LoginPrefs.getSessionId(activity), productId, "", contentPk, "", "",
                token.getQRToken(), LoginPrefs.getLoginToken(activity), wording);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public void onValue(Object token) {
        String page = subscribePage((LifecycleActivity) popup.activity, productId, "", (QrTokenInfo) token);
        ((ImageView) ((View) popup.entrance).findViewById(R.id.img_qrcode)).setImageBitmap(AppUtils.createQrBitmap(page));
        duration = Long.parseLong(((QrTokenInfo) token).getDuration());
        run();
    }

    @Override
    public void run() {
        if (active && elapsed <= duration) {
            countdown.onProgress(elapsed++, duration);
            HamiApi.mainHandler.postDelayed(this, 1000L);
        }
    }
}
