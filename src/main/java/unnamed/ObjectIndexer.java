/*
 * Maps an object to an integer index chosen by each implementer.
 */
package unnamed;

public interface ObjectIndexer {
    int indexOf(Object modelOrTexture);
}
