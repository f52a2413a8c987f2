/*
 * Holds one key with two clashing values and turns them into an error report.
 */
package unnamed;

public final class KeyValueTriple {
    public final Object key;
    public final Object leftValue;
    public final Object rightValue;

    public KeyValueTriple(Object key, Object leftValue, Object rightValue) {
        super();
        this.key = key;
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    /**
     * Builds but does not throw the exception; for key k with values 1 and 2 the message reads
     * "Multiple entries with same key: k=1 and k=2".
     */
    public final IllegalArgumentException buildDuplicateKeyException() {
        return new IllegalArgumentException("Multiple entries with same key: " + this.key + "=" + this.leftValue + " and " + this.key + "=" + this.rightValue);
    }
}
