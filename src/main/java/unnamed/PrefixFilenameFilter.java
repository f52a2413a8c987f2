/*
 * Accepts a file name only when it starts with the stored prefix. The directory argument and the
 * charset lookup do not affect the result.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        Charset charset = Encodings.DEFAULT;
        return name.startsWith(this.prefix);
    }
}
