/*
 * Immutable pair of an EndIconDelegate3 and an int index.
 */
package unnamed;

public final class IndexedDescriptor {
    public final int index;
    public final EndIconDelegate3 delegate;

    public IndexedDescriptor(EndIconDelegate3 marsFile, int i) {
        this.index = i;
        this.delegate = marsFile;
    }
}
