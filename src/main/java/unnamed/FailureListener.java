/*
 * Callback contract for reporting an exception to whoever registered it.
 */
package unnamed;

public interface FailureListener {
    void onFailure(Exception exc);
}
