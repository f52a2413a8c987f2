/*
 * Accepts only directories whose name differs from matchingName, compared exactly and
 * case-sensitively.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.Charset;

public final class NonMatchingDirFilter implements FileFilter {
    public final String matchingName;

    public NonMatchingDirFilter(String matchingName) {
        this.matchingName = matchingName;
    }

    @Override
    public final boolean accept(File file) {
        Charset charset = ReportFileStore.CHARSET;
        return file.isDirectory() && !file.getName().equals(matchingName);
    }
}
