/*
 * Reports an outcome as either a failure exception or an untyped result object.
 */
package unnamed;

public interface Callback3 {
    void onError(Exception exception);
    void onResult(Object object);
}
