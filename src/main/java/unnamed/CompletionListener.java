/*
 * Callback interface that is handed a Google Play services Task once it completes.
 */
package unnamed;

public interface CompletionListener {
	void onComplete(com.google.android.gms.tasks.Task completed);
}
