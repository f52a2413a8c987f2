/*
 * Decodes a base-64 string into bytes using the shared table AtomicHelper3.base64DecodeTable,
 * which maps each input byte to a 6-bit value or to a negative marker. A fast path converts whole
 * four-character groups at once. A character-by-character state machine then handles markers,
 * skipped characters and a trailing partial group. Any character it cannot accept leaves input
 * unread and raises an illegal-argument error.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Base64Decoder {

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    public static byte[] decode(String str) {
        byte[] bytes = str.getBytes(UTF8_CHARSET);
        int length = bytes.length;
        // Sized for the largest possible result, three bytes per four characters (8 characters
        // give 6), and trimmed at the end when fewer bytes were written.
        byte[] out = new byte[(length * 3) / 4];
        int[] decodeTable = AtomicHelper3.base64DecodeTable;
        int pos = 0;
        int state = 0;
        int bits = 0;
        int outPos = 0;
        while (true) {
            if (pos < length) {
                if (state == 0) {
                    // Fast path: decode whole groups of four characters at once
                    while (pos + 4 <= length) {
                        int group = (decodeTable[bytes[pos] & 255] << 18) | (decodeTable[bytes[pos + 1] & 255] << 12) | (decodeTable[bytes[pos + 2] & 255] << 6) | decodeTable[bytes[pos + 3] & 255];
                        // OR-ing the shifted values stays non-negative only if all four table
                        // values are non-negative, so any marker in the group drops to the slow
                        // path.
                        if (group >= 0) {
                            out[outPos + 2] = (byte) group;
                            out[outPos + 1] = (byte) (group >> 8);
                            out[outPos] = (byte) (group >> 16);
                            outPos += 3;
                            pos += 4;
                        } else {
                            break;
                        }
                    }
                    if (pos >= length) {
                        break;
                    }
                    state = 0;
                }
                int next = pos + 1;
                int value = decodeTable[bytes[pos] & 255];
                // state counts the data characters of the current group held in bits (0 to 3).
                // State 4 means one marker was seen after two characters and a second one is
                // required. State 5 means the data has ended and only table value -1 may follow. A
                // value of -1 is skipped in every state.
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            if (state != 3) {
                                if (state != 4) {
                                    if (state == 5 && value != -1) {
                                        break;
                                    }
                                } else if (value == -2) {
                                    state++;
                                } else if (value != -1) {
                                    break;
                                }
                            } else if (value >= 0) {
                                bits = (bits << 6) | value;
                                out[outPos + 2] = (byte) bits;
                                out[outPos + 1] = (byte) (bits >> 8);
                                out[outPos] = (byte) (bits >> 16);
                                outPos += 3;
                                pos = next;
                                state = 0;
                            } else if (value == -2) {
                                // Three characters hold 18 bits, and the top 16 of them are the
                                // two output bytes.
                                out[outPos + 1] = (byte) (bits >> 2);
                                out[outPos] = (byte) (bits >> 10);
                                outPos += 2;
                                state = 5;
                            } else if (value != -1) {
                                break;
                            }
                        } else if (value >= 0) {
                            bits = (bits << 6) | value;
                            state++;
                        } else if (value == -2) {
                            // Two characters hold 12 bits; shifting off the low 4 leaves the
                            // single output byte.
                            out[outPos] = (byte) (bits >> 4);
                            state = 4;
                            outPos++;
                        } else if (value != -1) {
                            break;
                        }
                    } else if (value >= 0) {
                        bits = (bits << 6) | value;
                        state++;
                    } else if (value != -1) {
                        break;
                    }
                } else if (value >= 0) {
                    bits = value;
                    state = 1;
                } else if (value != -1) {
                    break;
                }
                pos = next;
            } else {
                break;
            }
        }
        // Input left over means the loop stopped at an invalid character
        if (pos < length) {
            ThrowHelper.throwIllegalArgument("bad base-64");
            return null;
        }
        // A group cut short without markers still yields bytes: two leftover characters give one
        // byte and three give two. A single leftover character cannot form a byte and is rejected.
        if (state == 1) {
            ThrowHelper.throwIllegalArgument("bad base-64");
            return null;
        } else if (state != 2) {
            if (state == 3) {
                out[outPos] = (byte) (bits >> 10);
                outPos++;
                out[outPos] = (byte) (bits >> 2);
                outPos++;
            } else if (state == 4) {
                ThrowHelper.throwIllegalArgument("bad base-64");
                return null;
            }
        } else {
            out[outPos] = (byte) (bits >> 4);
            outPos++;
        }
        // Example: four characters whose last two are markers allocate 3 bytes but write 1, so a
        // 1-byte copy is returned.
        if (outPos == out.length) {
            return out;
        }
        byte[] trimmed = new byte[outPos];
        System.arraycopy(out, 0, trimmed, 0, outPos);
        return trimmed;
    }

}
