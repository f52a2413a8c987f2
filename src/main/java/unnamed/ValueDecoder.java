/*
 * Decodes a tagged binary value format in which each value is preceded by a type byte. readValue
 * dispatches on that byte and calls itself for container members, so nesting is handled by
 * recursion. Unknown types give null, which containers drop.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class ValueDecoder extends AbstractDeviceContext {
    public long timestamp;
    public long[] startTimes;
    public long[] endTimes;

    /**
     * Type codes: 0 double, 1 boolean (true only for byte 1), 2 string, 3 key-value object ended
     * by type 9, 8 counted map, 10 counted list, 11 date. Anything else returns null without
     * consuming bytes.
     */
    public static Serializable readValue(int type, ByteBuffer2 buffer) {
        if (type != 0) {
            boolean value = false;
            if (type != 1) {
                int index = 0;
                if (type != 2) {
                    if (type != 3) {
                        if (type != 8) {
                            if (type != 10) {
                                if (type != 11) {
                                    return null;
                                }
                                // The date is a double of milliseconds truncated to long, followed
                                // by 2 more bytes that are skipped unread.
                                Date date = new Date((long) Double.longBitsToDouble(buffer.readLong()));
                                buffer.skip(2);
                                return date;
                            }
                            // A negative count makes the ArrayList constructor throw. Null members
                            // are dropped but still counted, so the list can be shorter than the
                            // count.
                            int readInt = buffer.readInt();
                            ArrayList arrayList = new ArrayList(readInt);
                            while (index < readInt) {
                                Serializable readValue = readValue(buffer.readUnsignedByte(), buffer);
                                if (readValue != null) {
                                    arrayList.add(readValue);
                                }
                                index++;
                            }
                            return arrayList;
                        }
                        return readMap(buffer);
                    }
                    // Entries continue until the end-of-object marker (type 9)
                    HashMap hashMap = new HashMap();
                    while (true) {
                        // The key is read before the type byte, so the end marker 9 must itself
                        // follow a length-prefixed key.
                        String readString = readString(buffer);
                        int readUnsignedByte = buffer.readUnsignedByte();
                        if (readUnsignedByte == 9) {
                            return hashMap;
                        }
                        Serializable readValue2 = readValue(readUnsignedByte, buffer);
                        if (readValue2 != null) {
                            hashMap.put(readString, readValue2);
                        }
                    }
                } else {
                    return readString(buffer);
                }
            } else {
                if (buffer.readUnsignedByte() == 1) {
                    value = true;
                }
                return Boolean.valueOf(value);
            }
        }
        return Double.valueOf(Double.longBitsToDouble(buffer.readLong()));
    }

    public static HashMap readMap(ByteBuffer2 buffer) {
        int readInt = buffer.readInt();
        // Like lists: a negative count throws, null values are skipped and a repeated key keeps
        // the last value.
        HashMap hashMap = new HashMap(readInt);
        for (int i = 0; i < readInt; i++) {
            String readString = readString(buffer);
            Serializable readValue = readValue(buffer.readUnsignedByte(), buffer);
            if (readValue != null) {
                hashMap.put(readString, readValue);
            }
        }
        return hashMap;
    }

    public static String readString(ByteBuffer2 buffer) {
        int readUnsignedShort = buffer.readUnsignedShort();
        // Decodes with the platform default charset. Example: a length of 3 copies the next 3
        // bytes and advances the position by 5 in total.
        int start = buffer.position;
        buffer.skip(readUnsignedShort);
        return new String(buffer.data, start, readUnsignedShort);
    }

    public ValueDecoder(Object owner) {
        super(owner);
    }
}
