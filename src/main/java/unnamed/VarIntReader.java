package unnamed;

/**
 * Reads EBML varints of 1 to 8 bytes. The 8-byte buffer holds one whole varint, and state lets a
 * later call reuse a first byte that has already been read.
 */
public final class VarIntReader {
    /**
     * MASKS[i] is the marker bit for a length of i + 1 bytes.
     */
    public static final long[] MASKS = {128, 64, 32, 16, 8, 4, 2, 1};
    public final byte[] buffer;
    /** Current State can be 0 or 1. 0: Not started, 1: Started. */
    public int state;
    /** The length of the varint, in bytes. */
    public int length;

    public VarIntReader() {
        buffer = new byte[8];
    }

    /** Decodes a var int. */
    public static long decodeVarint(byte[] data, int varintLength, boolean removeLengthMask) {
        // Example: {0x40, 0x02} with length 2 and mask removal gives 0x40 & ~0x40 = 0, then (0 <<
        // 8) | 0x02 = 2.
        long value = data[0] & 0xFF;
        if (removeLengthMask) {
            value &= ~MASKS[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            value <<= 8;
            value |= data[i] & 0xFF;
        }
        return value;
    }

    /**
     * Reads a varint in EBML format. The position of the first set bit of the first byte gives the
     * length of the varint.
     *
     * @param input the input to read from.
     * @param allowEndOfInput whether reaching the end of the input before the first byte is allowed.
     * @param removeLengthMask whether the result should have the length mask removed or not.
     * @param maximumAllowedLength the maximum allowed length for this value.
     * @return the varint value, -1 at the end of the input, 0 if no length mask is found, or -2 if
     *     the length exceeds {@code maximumAllowedLength}.
     */
    public long readVarint(
            ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) {
        // If readFully throws after the first byte, state stays 1, so the retry reads only the
        // remaining bytes.
        if (state == 0) {
            if (!input.tryReadFully(buffer, 0, 1, allowEndOfInput)) {
                return -1;
            }
            int firstByte = buffer[0] & 0xFF;
            int xLength = -1;
            // A first byte of 0 has no marker bit, and the result is then 0.
            for (int i = 0; i < MASKS.length; i++) {
                long mask = MASKS[i];
                if ((firstByte & mask) == mask) {
                    xLength = i + 1;
                    break;
                }
            }
            length = xLength;
            if (xLength == -1) {
                Diagnostics.reportError("No valid varint length mask found");
                return 0;
            }
            state = 1;
        }
        // On -2 the first byte has already been consumed, but the remaining bytes have not.
        if (length > maximumAllowedLength) {
            // This value is too large; reset state.
            state = 0;
            return -2;
        }
        if (length != 1) {
            input.readFully(buffer, 1, length - 1);
        }
        state = 0;
        return decodeVarint(buffer, length, removeLengthMask);
    }

    public VarIntReader(byte[] buffer, int state, int length) {
        this.buffer = buffer;
        this.state = state;
        this.length = length;
    }
}
