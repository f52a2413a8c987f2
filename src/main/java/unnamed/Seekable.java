/*
 * Declares a target that can seek to a long position or cancel.
 */
package unnamed;

public interface Seekable {
    void seekTo(long position);

    void cancel();
}
