/*
 * Holds a constant level of 0. Loading the class fetches a logger named after it and discards the
 * result.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggingConstants {
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        Logger.getLogger(LoggingConstants.class.getName());
    }
}
