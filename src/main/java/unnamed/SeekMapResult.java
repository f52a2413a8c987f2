/*
 * Pairs a start and an end SeekPoint, with value equality and a printed form that shows a single
 * point when both ends are equal.
 */
package unnamed;

public final class SeekMapResult {
    public final SeekPoint start;
    public final SeekPoint end;

    public SeekMapResult(SeekPoint start, SeekPoint end) {
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || SeekMapResult.class != obj.getClass()) return false;
        SeekMapResult other = (SeekMapResult) obj;
        // Both points must be non-null, because equals and hashCode call methods on them directly.
        return this.start.equals(other.start) && this.end.equals(other.end);
    }

    public final int hashCode() {
        return this.end.hashCode() + this.start.hashCode() * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("[");
        sb.append(this.start);
        // When start equals end, only "[start]" is printed. Otherwise the result is "[start,
        // end]".
        return StringUtil.concat(sb, this.start.equals(this.end) ? "" : ", " + (Object) this.end, "]");
    }
}
