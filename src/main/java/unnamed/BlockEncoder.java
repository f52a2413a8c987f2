/*
 * Steps through the symbols of a BlockData and writes the matching encoded block for each one to a
 * BlockSink. The constructor and bind point the sink at a format built from the block header and
 * the label, then clear the cursor. advanceRun moves symbolIndex and the run cursor, and
 * getBlockFlags and writeBlock read the current symbol. The shared BlockState and the run fields
 * only take part when isActive is set. While it is false, flags come from block.flags and no match
 * block exists, so writeBlock writes nothing.
 */
package unnamed;

public final class BlockEncoder {
    /**
     * Per-block state read by the methods below: per-symbol sample and sub-data flags, run
     * lengths, the data buffer, a position and an optional fixed match block.
     */
    public final BlockState state;
    public BlockData block;
    public BlockPosition position;
    public final BlockSink writer;
    public final String label;
    /**
     * Reused scratch space for the header that writeBlock builds after the data.
     */
    public final ByteBuffer2 headerBuffer;
    /**
     * Holds exactly one byte, the length-and-flag byte that writeBlock writes first.
     */
    public final ByteBuffer2 lengthBuffer;
    /**
     * Wraps a match block's own byte array when its size field is zero.
     */
    public final ByteBuffer2 tempBuffer;
    /**
     * Index of the current symbol. advanceRun moves it forward by one per call, and resetState
     * sets it back to 0.
     */
    public int symbolIndex;
    public boolean isActive;
    /**
     * Position in state.runLengths, plus the count of symbols already taken from that run.
     */
    public int runIndex;
    public int runCount;
    public int lastCount;

    public BlockEncoder(BlockSink out, BlockData blockData, BlockPosition pos, String label) {
        this.state = new BlockState();
        this.headerBuffer = new ByteBuffer2();
        this.lengthBuffer = new ByteBuffer2(1);
        this.tempBuffer = new ByteBuffer2();
        this.writer = out;
        this.block = blockData;
        this.position = pos;
        this.label = label;
        // bind repeats the two assignments above, sets the sink's format and clears state, so
        // every new encoder starts inactive at symbol 0.
        this.bind(blockData, pos);
    }

    /**
     * Returns the current symbol's flags, with bit 30 added when an enabled match block exists.
     * Active with sampleFlags true and a match gives 1 | 1073741824 = 1073741825. Inactive returns
     * block.flags[symbolIndex] unchanged, because findMatchBlock returns null then.
     */
    public final int getBlockFlags() {
        int result;
        if (!this.isActive) {
            result = this.block.flags[this.symbolIndex];
        } else if (this.state.sampleFlags[this.symbolIndex]) {
            result = 1;
        } else {
            result = 0;
        }

        // extra flag when a matching block is present
        if (this.findMatchBlock() != null) {
            return result | 1073741824;
        } else {
            return result;
        }
    }

    /**
     * A match block fixed in state wins; otherwise the header's blocks entry at
     * state.position.index is used. Either is returned only when enabled, so a null array, a null
     * entry or a disabled block all yield null.
     */
    public final EncodedBlock findMatchBlock() {
        if (!this.isActive) {
            return null;
        } else {
            BlockState blockState = this.state;
            BlockPosition blockPosition = blockState.position;
            int base = FlagRegistry.base;
            int index = blockPosition.index;
            EncodedBlock matchBlock = blockState.matchBlock;
            if (matchBlock == null) {
                EncodedBlock[] blocks = this.block.header.blocks;
                if (blocks == null) {
                    matchBlock = null;
                } else {
                    matchBlock = blocks[index];
                }
            }

            if (matchBlock != null && matchBlock.enabled) {
                return matchBlock;
            }

            return null;
        }
    }

    /**
     * Moves to the next symbol and reports whether the current run continues. With runLengths {3,
     * 2}, the first two calls return true, and the third returns false and moves runIndex to 1.
     * Inactive encoders only bump symbolIndex and return false. runIndex must stay inside
     * runLengths.
     */
    public final boolean advanceRun() {
        this.symbolIndex++;
        if (!this.isActive) {
            return false;
        } else {
            int count = ++this.runCount;
            int[] runLengths = this.state.runLengths;
            int index = this.runIndex;
            if (count == runLengths[index]) {
                this.runIndex = index + 1;
                this.runCount = 0;
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns the byte count written, or 0 with nothing written when there is no match. The output
     * is one length byte and then the data. When sub data is flagged for this symbol or allowLook
     * is nonzero, a header follows: either an 8-byte one or the stored sub-data table.
     */
    public final int writeBlock(int dataLen, int allowLook) {
        EncodedBlock matchBlock = findMatchBlock();
        if (matchBlock == null) {
            return 0;
        }
        int dataLength = matchBlock.size;
        BlockState blockState = this.state;
        ByteBuffer2 dataBuffer;
        // A nonzero size means the data sits in state.dataBuffer. A zero size means the block
        // carries its own bytes, which are wrapped in tempBuffer with the array length as the data
        // length.
        if (dataLength != 0) {
            dataBuffer = blockState.dataBuffer;
        } else {
            byte[] bytes = matchBlock.bytes;
            int base = FlagRegistry.base;
            int length = bytes.length;
            dataBuffer = this.tempBuffer;
            dataBuffer.wrap(length, bytes);
            dataLength = bytes.length;
        }

        int index = this.symbolIndex;
        int hasSubData;
        if (blockState.hasSubData && blockState.subDataFlags[index]) {
            hasSubData = 1;
        } else {
            hasSubData = 0;
        }

        int hasExtra;
        if (hasSubData == 0 && allowLook == 0) {
            hasExtra = 0;
        } else {
            hasExtra = 1;
        }

        // first byte: data length, high bit marks extra data
        ByteBuffer2 lengthBuffer = this.lengthBuffer;
        // The length is ORed in unmasked, so only lengths up to 127 keep clear of the flag bit.
        // For example, 5 bytes with extra data give 0x85.
        lengthBuffer.data[0] = (byte) ((hasExtra != 0 ? 128 : 0) | dataLength);
        lengthBuffer.setPosition(0);
        BlockSink sink = this.writer;
        sink.write(lengthBuffer, 1, 1);
        sink.write(dataBuffer, dataLength, 1);
        // Without extra data the total is the data plus the length byte, e.g. 5 + 1 = 6.
        if (hasExtra == 0) {
            return dataLength + 1;
        }

        ByteBuffer2 header = this.headerBuffer;
        // The header is 0, 1, 0, then the low byte of allowLook, then dataLen in big-endian order.
        // dataLen 0x00012345 with allowLook 2 gives 00 01 00 02 00 01 23 45, and 5 data bytes
        // return 5 + 1 + 8 = 14.
        if (hasSubData == 0) {
            header.reset(8);
            byte[] headerData = header.data;
            headerData[0] = 0;
            headerData[1] = 1;
            headerData[2] = 0;
            headerData[3] = (byte) (allowLook & 0xff);
            headerData[4] = (byte) (dataLen >> 24 & 0xff);
            headerData[5] = (byte) (dataLen >> 16 & 0xff);
            headerData[6] = (byte) (dataLen >> 8 & 0xff);
            headerData[7] = (byte) (dataLen & 0xff);
            sink.write(header, 8, 1);
            dataLength += 9;
            return dataLength;
        }

        ByteBuffer2 subData = blockState.dataBuffer;
        // Peeks the 16-bit entry count and steps back over it, so the table copied or written
        // below starts at the count. Each entry takes 6 bytes, plus 2 for the count, so 3 entries
        // give 20 bytes.
        int entryCount = subData.readShort();
        subData.skip(-2);
        int subDataLength = entryCount * 6 + 2;
        // A nonzero allowLook makes a copy, so the big-endian field at bytes 2-3 can be raised
        // without touching state.dataBuffer. For example, 0x0010 plus 4 becomes 0x0014, kept to 16
        // bits. Otherwise the stored table is written as is.
        if (allowLook != 0) {
            header.reset(subDataLength);
            byte[] headerData = header.data;
            subData.readBytes(0, headerData, subDataLength);
            int total = ((headerData[2] & 0xff) << 8 | headerData[3] & 0xff) + allowLook;
            headerData[2] = (byte) (total >> 8 & 0xff);
            headerData[3] = (byte) (total & 0xff);
        } else {
            header = subData;
        }
        sink.write(header, subDataLength, 1);
        // Total is the data, one length byte and the whole table, e.g. 5 + 1 + 20 = 26.
        return dataLength + 1 + subDataLength;
    }

    /**
     * Switches to another block and position. The sink gets a new format whose type is the
     * normalized label, and the cursor and state are cleared. It must run before writing from the
     * new block.
     */
    public final void bind(BlockData blockData, BlockPosition position) {
        this.block = blockData;
        this.position = position;
        DecoderConfig config = blockData.header.format.newConfig();
        config.type = TypeNames.normalize(this.label);
        DecoderFactory factory = new DecoderFactory(config);
        this.writer.setFormat(factory);
        this.resetState();
    }

    /**
     * Clears counters, offset, flags and any fixed match block, and returns the cursor to symbol 0
     * of run 0 in inactive mode.
     */
    public final void resetState() {
        BlockState blockState = this.state;
        blockState.count = 0;
        blockState.offset = 0L;
        blockState.pending = false;
        blockState.hasSubData = false;
        blockState.ready = false;
        blockState.matchBlock = null;
        this.symbolIndex = 0;
        this.runIndex = 0;
        this.runCount = 0;
        this.lastCount = 0;
        this.isActive = false;
    }
}
