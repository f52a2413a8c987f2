/*
 * Abstract Http2Stream handler with a shared default instance and no-op onPrepare hook.
 */
package unnamed;

public abstract class BaseTask2 {
    public static final DefaultBaseTask2 DEFAULT_INSTANCE = new DefaultBaseTask2();

    public abstract void execute(Http2Stream task);

    public void onPrepare(Http2Connection connection) {
    }
}
