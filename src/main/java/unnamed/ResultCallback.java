/*
 * Defers one of four HamiApi calls until onAction fires. kind picks the call, and the stored
 * context, payload and listener are cast to what that call needs. The data argument of onAction is
 * not used.
 */
package unnamed;

import android.content.Context;

import com.galvonex.hamivideo.HamiApi;

public final class ResultCallback implements ActionListener {

    public final Context context;
    public final String key;
    public final String label;
    public final Object payload;
    public final Object listener;

    public final int kind;

    /**
     * orderType is stored as label. key and label reach every call, but at different argument
     * positions in each.
     */
    public ResultCallback(Context context, String key, String orderType, Object payload, Object listener, int kind) {
        this.kind = kind;
        this.context = context;
        this.key = key;
        this.label = orderType;
        this.payload = payload;
        this.listener = listener;
    }

    @Override
    public void onAction(Object data) {
        switch (kind){
            case 0:
        HamiApi.purchaseProduct((LifecycleActivity) context, this.key, this.label, (ContentBean) this.payload, (ValueCallback2) listener);break;
            case 1:
        // In this branch context is passed as a plain Context and payload must be a String.
        HamiApi.updateUserProfileInfo(this.context, this.key, this.label, (String) this.payload,(ResultCallback4) this.listener);break;
            case 2:
        // Here payload must be a HomePageController and listener holds a String rather than a
        // callback.
        HamiApi.loadVodDetail(((HomePageController) this.payload), (LifecycleActivity) this.context, this.key, this.label, (String) this.listener);break;
            // Every kind other than 0, 1 and 2 goes to consumeRenewal, with payload cast to
            // LicenseRenewer.
            default:
        HamiApi.consumeRenewal(((LicenseRenewer) this.payload), (ResultCallback4) this.listener, (LifecycleActivity) this.context, this.key, this.label);
        break;

        }
    }

}
