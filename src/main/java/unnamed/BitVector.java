/*
 * Stores a growable sequence of bits packed 32 per int word, lowest bit first within each word.
 * Bits are appended with addBit or addBits, read back by index with getBit, and compared or hashed
 * by bit count plus word contents. Both append methods call ensureCapacity before writing.
 */
package unnamed;

import java.util.Arrays;

public final class BitVector implements Cloneable {

    public int[] words;
    public int bitCount;

    public BitVector() {
        this.bitCount = 0;
        this.words = new int[1];
    }

    public final void addBit(boolean state) {
        ensureCapacity(this.bitCount + 1);
        if (state) {
            // Bit n lives in word n/32 at position n mod 32, so bit 37 sets mask 1<<5 in words[1].
            words[this.bitCount / 32] |= 1 << (this.bitCount & 0x1f);
        }
        this.bitCount++;
    }

    public final void addBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            ThrowHelper.throwIllegalArgument("Num bits must be between 0 and 32");
            return;
        }
        ensureCapacity(bitCount + numBits);
        // Walks from the highest requested bit down, so addBits(5, 3) appends 1, 0, 1 in that
        // order.
        for (int lp = numBits; lp > 0; lp--)
            addBit(((value >> (lp - 1)) & 0x1) == 1);
    }

    public final void ensureCapacity(int size) {
        if (size > words.length * 32) {
            // Rounds up to whole words, so a size of 33 bits yields 2 words; existing words are
            // copied and new ones start at zero.
            int[] newArray = new int[(size + 31) / 32];
            System.arraycopy(words, 0, newArray, 0, words.length);
            this.words = newArray;
        }
    }

    public final Object clone() {
        BitVector copy = new BitVector(0);
        copy.words = words.clone();
        copy.bitCount = this.bitCount;
        return copy;
    }

    // Leaves the fields unset; clone() fills them in.
    public BitVector(int ignored) {
    }

    public final boolean getBit(int pos) {
        return (words[pos / 32] & (1 << (pos & 0x1f))) != 0;
    }

    public final int getSizeInBytes() {
        // Rounds up to whole bytes, so 9 bits report 2.
        return (bitCount + 7) / 8;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof BitVector))
            return false;
        BitVector other = (BitVector) obj;
        return bitCount == other.bitCount && Arrays.equals(words, other.words);
    }

    public final int hashCode() {
        return 31 * bitCount + Arrays.hashCode(words);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(bitCount);
        for (int lp = 0; lp < bitCount; lp++) {
            // Puts a space before every group of eight bits, including the first.
            if ((lp & 7) == 0)
                sb.append(' ');
            sb.append(getBit(lp) ? 'X' : '.');
        }
        return sb.toString();
    }

}
