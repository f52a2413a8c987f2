/*
 * Subtype of BaseEncoder that declares no members of its own.
 */
package unnamed;

public interface ObjectEncoder extends BaseEncoder {
}
