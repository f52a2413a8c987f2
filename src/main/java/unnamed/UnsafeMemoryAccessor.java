/*
 * Reads and writes float, double, boolean and byte values at raw offsets through sun.misc.Unsafe.
 * Floats and doubles travel as their int and long bit patterns through Unsafe getInt/putInt and
 * getLong/putLong. Booleans and bytes go through the helpers in MemoryAccessor2, with
 * IS_BIG_ENDIAN choosing the big- or little-endian one. Each method also branches on variant.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends UnsafeAccessBase
{
    public final int variant;
    
    public UnsafeMemoryAccessor(final Unsafe unsafe, final int variant) {
        super(unsafe);
        this.variant = variant;
    }
    
    @Override
    public final double getDouble(final Object target, final long offset) {
        // The 8 bytes read as a long are reinterpreted as IEEE 754 bits, e.g. 0x3FF0000000000000
        // gives 1.0.
        return (this.variant != 0) ? Double.longBitsToDouble(this.unsafe.getLong(target, offset)) : Double.longBitsToDouble(this.unsafe.getLong(target, offset));
    }
    
    @Override
    public final float getFloat(final Object target, final long offset) {
        // The same holds for 4 bytes: 0x3F800000 gives 1.0f.
        return (this.variant != 0) ? Float.intBitsToFloat(this.unsafe.getInt(target, offset)) : Float.intBitsToFloat(this.unsafe.getInt(target, offset));
    }
    
    @Override
    public final void putBoolean(final Object target, final long offset, final boolean value) {
        // The default label comes first in the text but is still taken only when variant is not 0.
        switch (this.variant) {
            default: {
                if (MemoryAccessor2.IS_BIG_ENDIAN) {
                    // A boolean is stored as one byte, 1 for true and 0 for false, through the
                    // same byte-order helper as putByte.
                    MemoryAccessor2.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
                    return;
                }
                MemoryAccessor2.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
                return;
            }
            case 0: {
                if (MemoryAccessor2.IS_BIG_ENDIAN) {
                    MemoryAccessor2.putByteBigEndian(target, offset, (byte)(value ? 1 : 0));
                    return;
                }
                MemoryAccessor2.putByteLittleEndian(target, offset, (byte)(value ? 1 : 0));
                return;
            }
        }
    }
    
    @Override
    public final void putByte(final Object target, final long offset, final byte value) {
        switch (this.variant) {
            default: {
                if (MemoryAccessor2.IS_BIG_ENDIAN) {
                    MemoryAccessor2.putByteBigEndian(target, offset, value);
                    return;
                }
                MemoryAccessor2.putByteLittleEndian(target, offset, value);
                return;
            }
            case 0: {
                if (MemoryAccessor2.IS_BIG_ENDIAN) {
                    MemoryAccessor2.putByteBigEndian(target, offset, value);
                    return;
                }
                MemoryAccessor2.putByteLittleEndian(target, offset, value);
                return;
            }
        }
    }
    
    @Override
    public final void putDouble(final Object target, final long offset, final double value) {
        if (this.variant == 0) {
            // doubleToLongBits folds every NaN into the single pattern 0x7ff8000000000000, so a
            // NaN's payload is not kept.
            final long bits = Double.doubleToLongBits(value);
            this.unsafe.putLong(target, offset, bits);
            return;
        }
        final long bits = Double.doubleToLongBits(value);
        this.unsafe.putLong(target, offset, bits);
    }
    
    @Override
    public final void putFloat(final Object target, final long offset, final float value) {
        if (this.variant == 0) {
            // floatToIntBits likewise writes every NaN as 0x7fc00000.
            this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
            return;
        }
        this.unsafe.putInt(target, offset, Float.floatToIntBits(value));
    }
    
    @Override
    public final boolean getBoolean(final Object target, final long offset) {
        switch (this.variant) {
            default: {
                // Reading picks the helper by the same IS_BIG_ENDIAN flag as putBoolean, so a
                // stored flag reads back.
                return MemoryAccessor2.IS_BIG_ENDIAN ? MemoryAccessor2.getBooleanBigEndian(target, offset) : MemoryAccessor2.getBooleanLittleEndian(target, offset);
            }
            case 0: {
                return MemoryAccessor2.IS_BIG_ENDIAN ? MemoryAccessor2.getBooleanBigEndian(target, offset) : MemoryAccessor2.getBooleanLittleEndian(target, offset);
            }
        }
    }
}
