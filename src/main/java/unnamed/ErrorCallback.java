/*
 * Single-method callback that delivers a failure as an Exception.
 */
package unnamed;

public interface ErrorCallback {
    void onError(Exception e);
}
