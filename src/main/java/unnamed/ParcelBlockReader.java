/*
 * Reads and writes Parcel blocks that each begin with an int size and an int tag. seekField skips
 * forward block by block, startField writes headers and patches the size of the previous block,
 * and createSubReader opens a nested reader.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelBlockReader extends FieldParcel {
    public final SparseIntArray offsets;
    public int currentBlock;
    public int nextTag;
    public final Parcel parcel;
    public final int start;
    public final int end;
    public int position;
    public final String name;

    public ParcelBlockReader(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap2(0), new ArrayMap2(0), new ArrayMap2(0));
    }

    public ParcelBlockReader(Parcel parcel, int start, int end, String blockName, ArrayMap2 arrayMap1, ArrayMap2 arrayMap2, ArrayMap2 arrayMap3) {
        super(arrayMap1, arrayMap2, arrayMap3);
        this.currentBlock = -1;
        this.offsets = new SparseIntArray();
        this.nextTag = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.name = blockName;
    }

    @Override
    public final ParcelBlockReader createSubReader() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // The child ends where this reader's next block begins, or at the parent's end if no block
        // has been scanned yet.
        int blockEnd = this.position;
        if (blockEnd == this.start) {
            blockEnd = this.end;
        }
        return new ParcelBlockReader(parcel, dataPosition, blockEnd, StringUtils.concat(new StringBuilder(), this.name, "  "), this.firstMap, this.secondMap, this.thirdMap);
    }

    @Override
    public final boolean seekField(int tag) {
        // Each pass reads the header at position, records its tag and moves past the whole block,
        // until the tag matches or a later one appears. Tags compare as decimal strings, so with
        // current 9 and tag 10, "9" sorts after "10" and the search returns false.
        while (true) {
            int position = this.position;
            int end = this.end;
            int current = this.nextTag;
            if (position >= end) {
                return current == tag;
            } else if (current == tag) {
                return true;
            } else {
                if (String.valueOf(current).compareTo(String.valueOf(tag)) > 0) {
                    return false;
                }
                int offset = this.position;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(offset);
                int size = parcel.readInt();
                this.nextTag = parcel.readInt();
                this.position += size;
            }
        }
    }

    @Override
    public final void startField(int tag) {
        int blockStartForCurrent = this.currentBlock;
        SparseIntArray sparseIntArray = this.offsets;
        Parcel parcel = this.parcel;
        // An open block's size is the distance from its header to the current position. A header
        // at 100 with the position at 120 gives 20, which counts the 8 header bytes, matching how
        // seekField skips.
        if (blockStartForCurrent >= 0) {
            int headerPos = sparseIntArray.get(blockStartForCurrent);
            int blockEnd = parcel.dataPosition();
            parcel.setDataPosition(headerPos);
            parcel.writeInt(blockEnd - headerPos);
            parcel.setDataPosition(blockEnd);
        }
        this.currentBlock = tag;
        sparseIntArray.put(tag, parcel.dataPosition());
        // This 0 is a placeholder that the next startField overwrites.
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }
}
