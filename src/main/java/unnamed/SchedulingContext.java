/*
 * Holds together, unchanged after construction, an executor, a clock, an uploader and two
 * TaskQueue stores, one for events and one for state.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class SchedulingContext {

    /**
     * The logger is named after EventLogger, so its records appear under that class's name rather
     * than this one.
     */
    public static final Logger LOGGER = Logger.getLogger(EventLogger.class.getName());
    public final Executor executor;
    public final Clock clock;
    public final TaggedHolder uploader;
    public final TaskQueue eventStore;
    public final TaskQueue stateStore;

    public SchedulingContext(Executor executor, Clock clock, TaggedHolder uploader, TaskQueue eventStore, TaskQueue stateStore) {
        this.executor = executor;
        this.clock = clock;
        this.uploader = uploader;
        this.eventStore = eventStore;
        this.stateStore = stateStore;
    }

}
