/*
 * Input buffer that holds sample bytes and optional supplemental bytes, growing the sample buffer
 * on demand. How it grows is fixed by the replacement mode: 1 uses heap buffers, 2 direct buffers,
 * and any other mode throws when more room is needed. Callers write after ensureSpaceForWrite,
 * call flip before reading, and clearData before reuse.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer$InsufficientCapacityException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DecoderBuffer extends BaseBuffer {
    public final int bufferReplacementMode;

    public final BufferInfo formatHolder;
    public DecoderFactory pendingFormat;

    public ByteBuffer supplementalData;
    public long timeUs;

    public ByteBuffer data;

    public boolean decodeOnly;

    static {
        // Runs once, when the class is loaded.
        ModuleRegistry.registerModule("media3.decoder");
    }

    public DecoderBuffer(int i) {
        this.formatHolder = new BufferInfo();
        this.bufferReplacementMode = i;
    }

    public void clearData() {
        // clear resets position and limit only; old bytes stay but will be overwritten.
        this.flags = 0;
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).clear();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).clear();
        }
        this.decodeOnly = false;
    }

    public final ByteBuffer allocate(int i) {
        int i2 = this.bufferReplacementMode;
        if (i2 == 1) {
            return ByteBuffer.allocate(i);
        }
        if (i2 != 2) {
            ByteBuffer byteBuffer = this.data;
            // The message reports 0 capacity when no buffer exists yet.
            throw new DecoderInputBuffer$InsufficientCapacityException("Buffer too small (" + (byteBuffer == null ? 0 : byteBuffer.capacity()) + " < " + i + ")");
        }
        return ByteBuffer.allocateDirect(i);
    }

    public final void ensureSpaceForWrite(int i) {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer == null) {
            this.data = allocate(i);
            return;
        }
        int capacity = byteBuffer.capacity();
        int position = byteBuffer.position();
        // Needed size counts bytes already written. Example: capacity 100, position 80, request 30
        // gives 110, so a 110-byte buffer replaces it.
        int i2 = i + position;
        if (capacity >= i2) {
            this.data = byteBuffer;
            return;
        }
        ByteBuffer allocate = allocate(i2);
        // Keeps the byte order of the old buffer so later multi-byte reads are unchanged.
        allocate.order(byteBuffer.order());
        if (position > 0) {
            ((Buffer) byteBuffer).flip();
            // Copies the bytes written so far, leaving the new position at the old one so writing
            // continues after them.
            allocate.put(byteBuffer);
        }
        this.data = allocate;
    }

    public final void flip() {
        ByteBuffer byteBuffer = this.data;
        if (byteBuffer != null) {
            ((Buffer) byteBuffer).flip();
        }
        ByteBuffer byteBuffer2 = this.supplementalData;
        if (byteBuffer2 != null) {
            ((Buffer) byteBuffer2).flip();
        }
    }
}
