/*
 * A handle for a download task: enqueue it on a download thread, cancel it, or remove it.
 */
package unnamed;

public interface TaskHandle {
    void enqueue(DownloadThread task);

    void cancel();

    void remove();
}
