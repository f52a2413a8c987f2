/*
 * Declares a storage that is opened and checked, reads its layout and a table plus SparseArray
 * into HashMaps, writes tables back, and removes or updates single hp entries.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.database.DatabaseIOException;

import java.io.IOException;
import java.util.HashMap;

public interface DatabaseStorage {
    void open() throws DatabaseIOException;

    void setMaxAge(long maxAge);

    boolean isOpen() throws DatabaseIOException;

    void readLayout(HashMap layout) throws IOException;

    void readSparseTable(HashMap table, SparseArray sparseTable) throws IOException;

    void removeEntry(hp entry);

    void writeTables(HashMap tables) throws IOException;

    void updateCache(hp entry, boolean remove);
}
