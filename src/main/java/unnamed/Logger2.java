/*
 * Logging sink that takes a level and a message, with a variant that also carries a throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String msg);

    void logThrown(Level level,  String msg, Throwable tr);
}
