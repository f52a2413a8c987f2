package unnamed;

import java.util.List;

/**
 * What the studio (Hollywood) device popup shows: the playing title, the getHollywoodDevice answer
 * (bound devices, the limits, the unbinding records) and the getHollywoodCopywrite texts.
 * HollywoodDevicePopup.setDeviceData and ContentLoadCallback2 fill it before show().
 */
public final class OverlayInfo {
    public String title;
    public PopupTexts texts;
    public List<BoundDevice> devices;
    public int maxDeviceNumber;
    public int maxRevocationNumber;
    public List<RevocationRecord> revocationRecords;
    public String revocationAvailableTime;
    public String revocationAvailable;
}
