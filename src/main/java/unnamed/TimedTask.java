/*
 * Orders scheduled tasks by time and then by sequence, so tasks due at the same time keep sequence
 * order. cancelled is volatile, so a flag set on one thread is seen by others.
 */
package unnamed;

public final class TimedTask implements Comparable {
    public volatile boolean cancelled;
    public final Runnable task;
    public final long time;
    public final int sequence;

    public TimedTask(Runnable task, Long time, int sequence) {
        this.task = task;
        // A null time throws on unboxing.
        this.time = time;
        this.sequence = sequence;
    }

    @Override  // java.lang.Comparable
    public int compareTo(Object other) {
        // Comparisons are used instead of subtraction so large time gaps cannot overflow.
        int result = (this.time < ((TimedTask)other).time ? -1 : (this.time == ((TimedTask)other).time ? 0 : 1));
        if(result == 0) {
            int ownSequence = this.sequence;
            int otherSequence = ((TimedTask)other).sequence;
            return ownSequence < otherSequence ? -1 : (ownSequence == otherSequence ? 0 : 1);
        }
        return result;
    }
}
