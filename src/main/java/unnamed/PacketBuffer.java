/*
 * Holds packets in buffer, which the methods treat either as a TreeSet of AssetHolder (add2, poll,
 * reset) or as a byte array (append). add2 records the added packet's sequence number in
 * writeIndex. poll releases the lowest-ordered holder only when it carries the sequence that jv1.a
 * derives from lastReadIndex, or when its time b is at or before the cutoff. reset empties the set
 * and sets both indexes to -1.
 */
package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

public final class PacketBuffer {

    public static final byte[] NAL_START_CODE = new byte[]{0, 0, 1};
    public boolean started;
    public Object buffer;
    public int writeIndex;
    public int lastReadIndex;

    // Distance between two 16-bit sequence numbers, allowing for wrap-around
    public static int circularDistance(int a, int b) {
        // Gaps up to 1000 are plain differences. Otherwise a = 65530, b = 5 gives wrapped 11 and
        // returns -11.
        if (Math.abs(a - b) <= 1000) {
            return a - b;
        }

        int max = Math.max(a, b);
        int min = Math.min(a, b);
        int wrapped = min - max + 65536;

        // Wrapping is assumed only when it gives a gap under 1000; otherwise the plain difference
        // is kept.
        if (wrapped >= 1000) {
            return a - b;
        }

        return a < b ? wrapped : -wrapped;
    }

    public synchronized void add2(AssetHolder holder) {
        this.writeIndex = holder.a.c;
        ((TreeSet) this.buffer).add(holder);
    }

    public void append(int start, byte[] bytes, int end) {
        if (!this.started) {
            return;
        }

        int length = end - start;
        byte[] data = (byte[]) buffer;
        int totalRead = length + writeIndex;
        if (data.length < totalRead) {
            // Grows to twice the needed size: writeIndex 10 plus 20 bytes into a 16-byte array
            // gives 60.
            data = Arrays.copyOf(data, totalRead * 2);
            buffer = data;
        }

        System.arraycopy(bytes, start, data, writeIndex, length);
        writeIndex += length;
    }

    public synchronized jv1 poll(long cutoffTime) {
        jv1 packet;

        if (((TreeSet) buffer).isEmpty()) {
            return null;
        }

        AssetHolder holder = (AssetHolder) ((TreeSet) buffer).first();
        int sequenceNumber = holder.a.c;
        if (sequenceNumber == jv1.a(lastReadIndex) || cutoffTime >= holder.b) {
            ((TreeSet) buffer).pollFirst();
            lastReadIndex = sequenceNumber;
            packet = holder.a;
        } else {
            packet = null;
        }
        return packet;
    }

    public synchronized void reset() {
        ((TreeSet) buffer).clear();
        started = false;
        lastReadIndex = -1;
        writeIndex = -1;
    }
}
