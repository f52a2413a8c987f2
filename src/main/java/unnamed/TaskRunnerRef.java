/*
 * Weakly references a TaskRunnerImpl, registered with the queue in TaskRunnerImpl.q, and keeps its
 * k value readable after collection.
 */
package unnamed;

import java.lang.ref.WeakReference;

import org.chromium.base.task.TaskRunnerImpl;

public final class TaskRunnerRef extends WeakReference {
    public final long sequenceNumber;

    public TaskRunnerRef(TaskRunnerImpl taskRunnerImpl) {
        super(taskRunnerImpl, TaskRunnerImpl.q);
        this.sequenceNumber = taskRunnerImpl.k;
    }
}
