/*
 * Wraps a Play Billing request and exposes two mutators on it. Both run in the same order: the
 * inherited prepareForWrite first, then a static e0 call on this.message.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.e0;
import com.google.android.gms.internal.play_billing.j;

public final class PurchaseRequestHolder extends PurchaseTask {
    public PurchaseRequestHolder(j request) {
        super(request);
    }

    public final void setFlag(boolean flag) {
        this.prepareForWrite();
        e0.o((e0) this.message, flag);
    }

    public final void clearFlag() {
        this.prepareForWrite();
        e0.p((e0) this.message);
    }
}
