/*
 * Callback that receives a successful result as an untyped Object.
 */
package unnamed;

public interface SuccessCallback {
    public abstract void onSuccess(Object data);
}
