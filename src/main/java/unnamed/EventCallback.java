/*
 * Single-method callback that is handed an AppConfig when an event fires.
 */
package unnamed;

public interface EventCallback {
    void onEvent(AppConfig config);
}
