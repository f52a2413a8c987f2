/*
 * Callback with start, complete-with-value, dismiss and finish steps.
 */
package unnamed;

public interface ProgressCallback {
   void onStart();

   void onComplete(long value);

   void onDismiss();

   void onFinish();
}
