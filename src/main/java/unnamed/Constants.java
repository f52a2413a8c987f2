/*
 * Defines NONE as 0 and looks up a logger for this class on load.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class Constants {
    public static final int NONE;
    static {
        NONE = 0;
        Logger.getLogger(Constants.class.getName());
    }
}
