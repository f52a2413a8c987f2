/*
 * Contract for a file cache keyed by CacheKey: store entries, look up a key's file, clear
 * everything.
 */
package unnamed;

import java.io.File;

public interface FileCacheStore {

    void clear();

    void store(CacheKey key, BackendRequest request);

    File getCacheFile(CacheKey key);
}
