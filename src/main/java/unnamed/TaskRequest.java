/*
 * Base class for a request made through a ServiceClient, carrying a request code and extras;
 * subclasses decide in shouldRun whether to run and receive the outcome in handleResult.
 */
package unnamed;

import android.os.Bundle;

public abstract class TaskRequest {
    public final ServiceClient owner;
    public boolean done;
    public final ServiceClient holder;
    public final int requestCode;
    public final Bundle extras;
    public Boolean active;
    
    public TaskRequest(final ServiceClient parent, final int requestCode, final Bundle extras) {
        this.owner = parent;
        this.holder = parent;
        this.active = Boolean.TRUE;
        this.done = false;
        this.requestCode = requestCode;
        this.extras = extras;
    }
    
    public abstract void handleResult(final RequestResult result);
    
    public abstract boolean shouldRun();
    
    /**
     * Sets active to null under this request's lock, then leaves the client's pending list while
     * holding that list as the lock, so list edits synchronized the same way cannot interleave.
     */
    public final void cancel() {
        synchronized (this) {
            this.active = null;
        }
        synchronized (ServiceClient.getPendingRequests(this.holder)) {
            ServiceClient.getPendingRequests(this.holder).remove(this);
        }
    }
}
