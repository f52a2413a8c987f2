/*
 * Forwards a boolean result to the owner's Handler as message code 1 with the boxed value, so it
 * is handled on that Handler's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class BooleanCallbackAdapter implements BooleanCallback {
    public final HandlerOwner owner;

    public BooleanCallbackAdapter(HandlerOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean value) {
        HandlerOwner owner = this.owner;
        Handler handler = owner.handler;
        Boolean boxedValue = Boolean.valueOf(value);
        Message message = handler.obtainMessage(1, boxedValue);
        handler.sendMessage(message);
    }
}
