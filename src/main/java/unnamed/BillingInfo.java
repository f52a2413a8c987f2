package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galvonex.hamivideo.PlayerActivityCh;

/**
 * What a request carries to its answer. Kind 8 is a subscription: the content, its title or
 * product, the category, the pay type ("BYMONTH") and a parameter, handed through the sales plan
 * request to the purchase popup. Kind 9 is a live channel's watermark: the player and its four
 * corner texts.
 */
public final class BillingInfo implements ApiResultListener {
    public final int kind;
    public String contentId;
    public String title;
    public String productId;
    public String categoryId;
    public String payType;
    public String param;
    public Activity host;
    public TextView textLT;
    public TextView textLB;
    public TextView textRT;
    public TextView textRB;

    public BillingInfo(String contentId, String title, String productId, String categoryId, String payType, String param, int kind) {
        this.contentId = contentId;
        this.title = title;
        this.productId = productId;
        this.categoryId = categoryId;
        this.payType = payType;
        this.param = param;
        this.kind = kind;
    }

    public BillingInfo(Activity host, String contentId, TextView textLT, TextView textLB, TextView textRT, TextView textRB, int kind) {
        this.host = host;
        this.contentId = contentId;
        this.textLT = textLT;
        this.textLB = textLB;
        this.textRT = textRT;
        this.textRB = textRB;
        this.kind = kind;
    }

    /**
     * Kind 9: the watermark setting of the playing channel. When enabled, its text shows in the
     * corner that position names (leftTop, leftBottom, rightTop, rightBottom) at its opacity, and
     * after intervalSec seconds the setting is loaded again (TaskRunnable3 27).
     */
    @Override
    public void onResult(ApiResult value) {
        WatermarkInfo watermark = (WatermarkInfo) value;
        if (watermark == null || !"1".equals(watermark.getEnable())) {
            return;
        }
        String position = watermark.getPosition() == null ? "" : watermark.getPosition();
        TextView corner = position.equals("leftTop") ? textLT : position.equals("leftBottom") ? textLB
                : position.equals("rightBottom") ? textRB : textRT;
        corner.setText(watermark.getText());
        try {
            corner.setAlpha(Float.parseFloat(watermark.getAlpha()));
        } catch (Exception ignored) {
            // no or bad opacity: shown opaque
        }
        corner.setVisibility(View.VISIBLE);
        try {
            long intervalSec = Long.parseLong(watermark.getIntervalSec());
            if (intervalSec > 0 && host instanceof PlayerActivityCh) {
                ((PlayerActivityCh) host).timeoutHandler.postDelayed(new TaskRunnable3(27, contentId, this), intervalSec * 1000);
            }
        } catch (NumberFormatException ignored) {
            // no interval: shown once
        }
    }

    /** Kind 9: no watermark (the corners stay blank). */
    @Override
    public void onFailure(Throwable error) {
    }
}
