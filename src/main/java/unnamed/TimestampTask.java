/*
 * Calls the reflected method held by BaseTask statically with the task context's Android context
 * and the enabled option, then writes the returned long into the shared message builder. The
 * builder is locked during the write so other tasks sharing it cannot interleave.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampTask extends BaseTask {

    public final boolean enabled;

    public TimestampTask(TaskContext taskContext, TaskScheduler taskScheduler, int i) {
        super(taskContext, "RjfRn/7K/Mx2/M8Fl6a7u1D5niklht4X0VG1cOixOa4SuaPG6Qd7la4v6f0IM/MO", "cZ2qwY2ZIJRch325gepGJtH7dQ9IcqmfWvaHdfiFi6Y=", taskScheduler, i, 61);
        this.enabled = taskContext.options.enabled;
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        // The cast unboxes the result, so a null return throws NullPointerException.
        long longVal = (Long) this.method.invoke(null, this.taskContext.context, Boolean.valueOf(this.enabled));
        synchronized (this.builder) {
            AbstractMessageBuilder abstractMessageBuilder = this.builder;
            // A builder already marked built is reopened with makeMutable and its flag cleared
            // before the value is applied.
            if (abstractMessageBuilder.built) {
                abstractMessageBuilder.makeMutable();
                abstractMessageBuilder.built = false;
            }
            com.google.android.gms.internal.pal.n.G((com.google.android.gms.internal.pal.n) abstractMessageBuilder.instance, longVal);
        }
    }
}
