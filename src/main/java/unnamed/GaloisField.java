/*
 * Fills expTable with successive powers of 2 reduced by the primitive polynomial, inverts it into
 * logTable, and multiplies by adding logarithms modulo size - 1. The static block builds six
 * fields but keeps only the 0x11D one, in QR_CODE_FIELD.
 */
package unnamed;

// Arithmetic in GF(2^n) built from a primitive polynomial
public final class GaloisField {

    public static final GaloisField QR_CODE_FIELD;
    public final int[] expTable;
    public final int[] logTable;
    public final GfPolynomial zeroPolynomial;
    public final int primitivePolynomial;
    public final int size;
    public final int generatorBase;

    public GaloisField(int primitivePolynomial, int size, int generatorBase) {
        this.primitivePolynomial = primitivePolynomial;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x *= 2; // we're assuming point = 2
            // Doubling past the field size is folded back with the polynomial: in GF(16) with
            // 0x13, 8 doubles to 16, and 16 ^ 0x13 = 3, masked to 3.
            if (x >= size) {
                x ^= primitivePolynomial;
                x &= size - 1;
            }
        }

        // Stops before size - 1, whose power would repeat 1 and overwrite logTable[1] = 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        this.zeroPolynomial = new GfPolynomial(this, new int[]{0});
    }
    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }

        final int[] logTable = this.logTable;
        int logSum = logTable[a] + logTable[b];
        // In GF(16), multiply(2, 8) sums the logs 1 + 3 = 4 and returns expTable[4] = 3.
        return this.expTable[(logSum) % (size - 1)];
    }

    @Override
    public final String toString() {
        return "GF(0x"
                + Integer.toHexString(primitivePolynomial)
                + ','
                + this.size
                + ')';
    }

    static {
        new GaloisField(0x1069, 0x1000, 1); // x^12 + x^6 + x^5 + x^3 + 1
        new GaloisField(0x409, 0x400, 1); // x^10 + x^3 + 1
        new GaloisField(0x43, 0x40, 1); // x^6 + x + 1
        new GaloisField(0x13, 0x10, 1); // x^4 + x + 1
        QR_CODE_FIELD = new GaloisField(0x11D, 0x100, 0); // x^8 + x^4 + x^3 + x^2 + 1
        new GaloisField(0x12D, 0x100, 1); // x^8 + x^5 + x^3 + x^2 + 1
    }

}
