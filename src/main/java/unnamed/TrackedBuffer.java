/*
 * A decoder buffer that also carries a mutable long position.
 */
package unnamed;

public class TrackedBuffer extends DecoderBuffer {
    public long position;

    public TrackedBuffer(int capacity) {
        super(capacity);
    }
}
