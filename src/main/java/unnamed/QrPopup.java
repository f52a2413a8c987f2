package unnamed;

import com.galvonex.hamivideo.PlayerActivityVod;

/**
 * The VOD page's purchase popup state: the QR popup of the page and what it is to say about the
 * title (VodInfoArea.showPurchasePopup fills it).
 */
public final class QrPopup {
    public final PlayerActivityVod activity;
    public final VodInfoArea area;
    public final PurchaseInfo info = new PurchaseInfo();
    public final QrCodePopup popup;

    public QrPopup(PlayerActivityVod activity, VodInfoArea area) {
        this.activity = activity;
        this.area = area;
        this.popup = new QrCodePopup(activity, area);
    }
}
