/*
 * Plain holder with no behavior: a path, three untyped object slots, a closed flag and three
 * serializable data slots.
 */
package unnamed;

import java.io.Serializable;

public final class AssetStreamLoader {
    public String path;
    public Object compressedHandler;
    public Object executor;
    public Object extra;
    public boolean closed;
    public Serializable primaryData;
    public Serializable secondaryData;
    public Serializable resultData;
}
