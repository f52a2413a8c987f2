/*
 * Pairs an owning Task with a list of children that starts empty and is filled by callers.
 */
package unnamed;

import java.util.ArrayList;

public final class TaskBuffer {
    public final ArrayList children;
    public final Task owner;

    public TaskBuffer(Task task) {
        this.owner = task;
        this.children = new ArrayList();
    }
}
