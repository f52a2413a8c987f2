/*
 * Single-method interface that maps one Object to another Object.
 */
package unnamed;

public interface Transformer2 {
    Object transform(Object value);
}
