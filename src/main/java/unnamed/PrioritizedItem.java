/*
 * Pairs an fn2 item with a priority and orders only by ascending priority, so equal priorities
 * compare as 0.
 */
package unnamed;

public final class PrioritizedItem implements Comparable {

    public final fn2 item;
    public final int priority;

    public PrioritizedItem(int priority, fn2 item) {
        this.priority = priority;
        this.item = item;
    }

    @Override
    public final int compareTo(Object obj) {
        return Integer.compare(this.priority, ((PrioritizedItem) obj).priority);
    }
}
