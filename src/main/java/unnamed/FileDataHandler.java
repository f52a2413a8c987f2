/*
 * Contract to write an object, read one from a File, and report its data class.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public interface FileDataHandler {

    Class getDataClass();

    void write(Object obj) throws IOException;

    Object readFile(File file) throws FileNotFoundException;
}
