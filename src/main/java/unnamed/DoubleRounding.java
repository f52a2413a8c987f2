/*
 * Bit-level tests and a base-2 logarithm for doubles, read straight from the IEEE 754 fields. The
 * fields are the 52 fraction bits (mask 4503599627370495L = 2^52 − 1), the implicit leading bit
 * (4503599627370496L = 2^52) and Math.getExponent. log2RoundedCeiling uses isPowerOfTwo to decide
 * whether to round up, and its subnormal branch rescales and calls itself once.
 */
package unnamed;

import java.math.RoundingMode;

public abstract class DoubleRounding {
    public static final int ZERO;
    static {
        ZERO = 0;
        Math.log(2.0);
    }

    public static boolean isIntegerValued(double x) {
        // Rebuilds the significand with its implicit bit and counts the bits left above the
        // trailing zeros; the value is whole when those bits fit within the exponent. Example: 3.0
        // has significand 2^52 + 2^51 with 51 trailing zeros, and 52 − 51 = 1 ≤ exponent 1, so
        // true; 1.5 has the same significand but exponent 0, so false.
        return GlideUtils.isFinite(x) && (x == 0.0 || 52 - Long.numberOfTrailingZeros(GlideUtils.doubleToLongBits(x) & 4503599627370495L | 4503599627370496L) <= Math.getExponent(x));
    }

    public static boolean isPowerOfTwo(double x) {
        if (x > 0.0 && GlideUtils.isFinite(x)) {
            long v0 = GlideUtils.doubleToLongBits(x) & 4503599627370495L;
            // Normal values (exponent at least -1022) get the implicit bit; subnormals report
            // exponent -1023 and keep only the fraction. Example: 8.0 leaves 2^52 alone, while 6.0
            // leaves 2^52 + 2^51.
            v0 = Math.getExponent(x) >= -1022 ? v0 | 4503599627370496L : v0;
            // v & (v − 1) clears the lowest set bit, so zero means exactly one bit was set.
            if ((v0 & v0 - 1L) == 0L) {
                return true;
            }
        }
        return false;
    }

    public static int log2RoundedCeiling(double x) {
        // The mode is fixed, so only the CEILING branch runs: the result is the exponent plus one
        // unless x is an exact power of two. Example: 5.0 has exponent 2 and is not a power,
        // giving 3; 4.0 gives 2.
        RoundingMode mode = RoundingMode.CEILING;
        boolean roundUp = false;
        if (x > 0.0 && GlideUtils.isFinite(x)) {
            int exponent = Math.getExponent(x);
            if (Math.getExponent(x) >= -1022) {
                boolean powerOfTwo;
                switch (mode) {
                    case UNNECESSARY:
                        if (!isPowerOfTwo(x)) {
                            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                        }
                        break;
                    case FLOOR:
                        break;
                    case CEILING:
                        roundUp = !isPowerOfTwo(x);
                        break;
                    case DOWN:
                        if (exponent < 0) {
                            roundUp = true;
                        }
                        powerOfTwo = isPowerOfTwo(x);
                        roundUp &= !powerOfTwo;
                        break;
                    case UP:
                        if (exponent >= 0) {
                            roundUp = true;
                        }
                        powerOfTwo = isPowerOfTwo(x);
                        roundUp &= !powerOfTwo;
                        break;
                    case HALF_EVEN:
                    case HALF_UP:
                    case HALF_DOWN: {
                        // significand scaled into [1, 2); its square above 2 means past the half-way point
                        double v5 = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 4503599627370495L | 0x3FF0000000000000L);
                        if (v5 * v5 > 2.0) {
                            roundUp = true;
                        }
                        break;
                    }
                    default:
                        ThrowHelper.throwAssertion();
                        return 0;
                }
                if (roundUp) {
                    return exponent + 1;
                }
                return exponent;
            }
            // subnormal value: scale up by 2^52 and correct the result
            return log2RoundedCeiling(x * 4503599627370496.0) - 52;
        }
        // NaN fails x > 0.0, so NaN, zero, negatives and infinities all reach this helper.
        ThrowHelper.throwIllegalArgument("x must be positive and finite");
        return 0;
    }
}
