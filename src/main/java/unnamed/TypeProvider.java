/*
 * Single-method contract exposing a raw Class object through getType.
 */
package unnamed;

public interface TypeProvider {

  Class getType();
}
