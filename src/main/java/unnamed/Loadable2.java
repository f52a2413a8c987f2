/*
 * A job that loads, possibly failing with IOException, and is later released.
 */
package unnamed;

import java.io.IOException;

public interface Loadable2 {
    void load() throws IOException;

    void release();
}
