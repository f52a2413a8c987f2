/*
 * Receives progress as a percentage with the processed length, plus a result callback.
 */
package unnamed;

public interface ProgressListener {
	void onProgress(int percentage, long lengthProcessed);

	void onResult(BillingInfo errorCode, Object response, boolean isFinished);
}
