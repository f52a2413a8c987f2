package unnamed;

import com.galvonex.hamivideo.HamiApi;

/**
 * The confirm listener of the parental PIN asked before a child-mode purchase: once the PIN is
 * accepted, the purchase goes on with the same arguments.
 */
public final class PinConfirmAction implements ActionListener {
    public final LifecycleActivity activity;
    public final String productId;
    public final String planId;
    public final ContentBean content;
    public final ValueCallback2 callback;
    public final int kind;

    public PinConfirmAction(LifecycleActivity activity, String productId, String planId, ContentBean content,
            ValueCallback2 callback, int kind) {
        this.activity = activity;
        this.productId = productId;
        this.planId = planId;
        this.content = content;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onAction(Object value) {
        HamiApi.purchaseProduct(activity, productId, planId, content, callback);
    }
}
