/*
 * Holds a factory, an info string and its object table, and decodes flags from a variable-length
 * number at the start of info. A character below 55296 ends the number, and each earlier character
 * adds its low 13 bits, least significant first. An empty info makes charAt(0) throw
 * StringIndexOutOfBoundsException.
 */
package unnamed;

public final class RawMessageInfo {
    public final com.google.android.gms.internal.pal.b factory;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(com.google.android.gms.internal.pal.b messageInfo, String info, Object[] objects) {
        this.factory = messageInfo;
        this.info = info;
        this.objects = objects;
        char charAt = info.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // characters from the surrogate range carry 13 bits each of a larger value
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int nextIndex = i2 + 1;
            char charAt2 = info.charAt(i2);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = nextIndex;
            } else {
                // The ending character supplies the top bits: 0xE001 followed by 0x0002 gives 1 |
                // (2 << 13) = 16385.
                this.flags = i | (charAt2 << i3);
                return;
            }
        }
    }
}
