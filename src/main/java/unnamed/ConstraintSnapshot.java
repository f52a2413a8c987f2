/*
 * Holds twelve DurationFieldBase slots and twenty-three ConstraintSpec slots, and merges values
 * into them from a Chronology. updateFrom reads each slot's counterpart through the source's
 * getters. It overwrites a slot only when isDimensionSet or isSpecSet accepts the fetched value.
 * Repeated calls therefore layer several sources, and a later source wins only for the values it
 * actually supplies. All fields are public and unsynchronized, so callers may also read or replace
 * them directly between merges.
 */
package unnamed;

public final class ConstraintSnapshot {
    /**
     * Public and initially null; a slot stays null until a caller assigns it or a source supplies
     * a value whose f() returns true.
     */
    public DurationFieldBase dimensionA;
    public DurationFieldBase dimensionB;
    public DurationFieldBase dimensionC;
    public DurationFieldBase dimensionD;
    public DurationFieldBase dimensionE;
    public DurationFieldBase dimensionF;
    public DurationFieldBase dimensionG;
    public DurationFieldBase dimensionH;
    public DurationFieldBase dimensionI;
    public DurationFieldBase dimensionJ;
    public DurationFieldBase dimensionK;
    public DurationFieldBase dimensionL;
    public ConstraintSpec specA;
    public ConstraintSpec specB;
    public ConstraintSpec specC;
    public ConstraintSpec specD;
    public ConstraintSpec specE;
    public ConstraintSpec specF;
    public ConstraintSpec specG;
    public ConstraintSpec specH;
    public ConstraintSpec specI;
    public ConstraintSpec specM;
    public ConstraintSpec specN;
    public ConstraintSpec specO;
    public ConstraintSpec specP;
    public ConstraintSpec specQ;
    public ConstraintSpec specR;
    public ConstraintSpec specS;
    public ConstraintSpec specT;
    public ConstraintSpec specU;
    public ConstraintSpec specV;
    public ConstraintSpec specW;
    public ConstraintSpec specX;
    public ConstraintSpec specY;
    public ConstraintSpec specZ;

    /**
     * Null-safe test used by updateFrom: null yields false without calling f(), so a getter
     * returning null never clears an existing slot.
     */
    public static boolean isDimensionSet(DurationFieldBase dimension) {
        return dimension == null ? false : dimension.f();
    }

    /**
     * Same null handling as isDimensionSet, but delegating to the spec's v().
     */
    public static boolean isSpecSet(ConstraintSpec spec) {
        return spec == null ? false : spec.v();
    }

    // Copies every supported value from the source, leaving the others unchanged.
    public final void updateFrom(Chronology source) {
        // Each block calls its getter once, tests the result, then assigns. A null source throws
        // NullPointerException here, before any field changes. Example: with dimensionA already
        // set to X, a source returning null or a value whose f() is false leaves X in place.
        DurationFieldBase dimension = source.getDimensionA();
        if (isDimensionSet(dimension)) {
            this.dimensionA = dimension;
        }

        dimension = source.getDimensionB();
        if (isDimensionSet(dimension)) {
            this.dimensionB = dimension;
        }

        dimension = source.getDimensionC();
        if (isDimensionSet(dimension)) {
            this.dimensionC = dimension;
        }

        dimension = source.getDimensionD();
        if (isDimensionSet(dimension)) {
            this.dimensionD = dimension;
        }

        dimension = source.getDimensionE();
        if (isDimensionSet(dimension)) {
            this.dimensionE = dimension;
        }

        dimension = source.getDimensionF();
        if (isDimensionSet(dimension)) {
            this.dimensionF = dimension;
        }

        dimension = source.getDimensionG();
        if (isDimensionSet(dimension)) {
            this.dimensionG = dimension;
        }

        dimension = source.getDimensionH();
        if (isDimensionSet(dimension)) {
            this.dimensionH = dimension;
        }

        dimension = source.getDimensionI();
        if (isDimensionSet(dimension)) {
            this.dimensionI = dimension;
        }

        dimension = source.getDimensionJ();
        if (isDimensionSet(dimension)) {
            this.dimensionJ = dimension;
        }

        dimension = source.getDimensionK();
        if (isDimensionSet(dimension)) {
            this.dimensionK = dimension;
        }

        dimension = source.getDimensionL();
        if (isDimensionSet(dimension)) {
            this.dimensionL = dimension;
        }

        ConstraintSpec spec = source.getSpecM();
        if (isSpecSet(spec)) {
            this.specM = spec;
        }

        spec = source.getSpecN();
        if (isSpecSet(spec)) {
            this.specN = spec;
        }

        spec = source.getSpecO();
        if (isSpecSet(spec)) {
            this.specO = spec;
        }

        spec = source.getSpecP();
        if (isSpecSet(spec)) {
            this.specP = spec;
        }

        spec = source.getSpecQ();
        if (isSpecSet(spec)) {
            this.specQ = spec;
        }

        spec = source.getSpecR();
        if (isSpecSet(spec)) {
            this.specR = spec;
        }

        spec = source.getSpecS();
        if (isSpecSet(spec)) {
            this.specS = spec;
        }

        spec = source.getSpecT();
        if (isSpecSet(spec)) {
            this.specT = spec;
        }

        spec = source.getSpecU();
        if (isSpecSet(spec)) {
            this.specU = spec;
        }

        spec = source.getSpecV();
        if (isSpecSet(spec)) {
            this.specV = spec;
        }

        spec = source.getSpecW();
        if (isSpecSet(spec)) {
            this.specW = spec;
        }

        spec = source.getSpecX();
        if (isSpecSet(spec)) {
            this.specX = spec;
        }

        spec = source.getSpecY();
        if (isSpecSet(spec)) {
            this.specY = spec;
        }

        spec = source.getSpecZ();
        if (isSpecSet(spec)) {
            this.specZ = spec;
        }

        spec = source.getSpecA();
        if (isSpecSet(spec)) {
            this.specA = spec;
        }

        spec = source.getSpecB();
        if (isSpecSet(spec)) {
            this.specB = spec;
        }

        spec = source.getSpecC();
        if (isSpecSet(spec)) {
            this.specC = spec;
        }

        spec = source.getSpecD();
        if (isSpecSet(spec)) {
            this.specD = spec;
        }

        spec = source.getSpecE();
        if (isSpecSet(spec)) {
            this.specE = spec;
        }

        spec = source.getSpecF();
        if (isSpecSet(spec)) {
            this.specF = spec;
        }

        spec = source.getSpecG();
        if (isSpecSet(spec)) {
            this.specG = spec;
        }

        spec = source.getSpecH();
        if (isSpecSet(spec)) {
            this.specH = spec;
        }

        spec = source.getSpecI();
        if (isSpecSet(spec)) {
            this.specI = spec;
        }

    }
}
