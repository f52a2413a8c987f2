/*
 * Immutable value of five playback numbers copied from a SampleRecordBuilder. toBuilder copies
 * them back for editing, and equals and hashCode cover all five fields.
 */
package unnamed;

public final class SampleRecord {

    public final long startTime;
    public final long endTime;
    public final long position;
    public final float rate;
    public final float volume;

    static {
        // When the class loads, this builds a record from a fresh builder and calls
        // MediaUtil.fieldKey for 0 through 4; all the results are discarded.
        SampleRecordBuilder builder = new SampleRecordBuilder();
        new SampleRecord(builder);
        MediaUtil.fieldKey(0);
        MediaUtil.fieldKey(1);
        MediaUtil.fieldKey(2);
        MediaUtil.fieldKey(3);
        MediaUtil.fieldKey(4);
    }

    public SampleRecord(SampleRecordBuilder builder) {
        this.startTime = builder.startTime;
        this.endTime = builder.endTime;
        this.position = builder.position;
        this.rate = builder.rate;
        this.volume = builder.volume;
    }

    /** Returns a {@link SampleRecordBuilder} initialized with the values of this instance. */
    public SampleRecordBuilder toBuilder() {
        SampleRecordBuilder builder = new SampleRecordBuilder(0);
        builder.startTime = startTime;
        builder.endTime = endTime;
        builder.position = position;
        builder.rate = rate;
        builder.volume = volume;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SampleRecord)) {
            return false;
        }
        SampleRecord controls = (SampleRecord) o;
        // Floats are compared with ==, so a NaN rate or volume makes a record unequal even to
        // itself, while 0.0f and -0.0f count as equal.
        return startTime == controls.startTime
                && endTime == controls.endTime
                && position == controls.position
                && rate == controls.rate
                && volume == controls.volume;
    }

    @Override
    public int hashCode() {
        // Each long is folded by XORing its high and low halves: 0x100000002 gives 3.
        int result = (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + (int) (position ^ (position >>> 32));
        // -0.0f compares equal to +0.0f, so it also hashes as 0, which keeps hashCode consistent
        // with equals.
        result = 31 * result + (rate != +0.0f ? Float.floatToIntBits(rate) : 0);
        result = 31 * result + (volume != +0.0f ? Float.floatToIntBits(volume) : 0);
        return result;
    }
}
