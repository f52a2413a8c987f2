/*
 * Single-method contract for producing a BuildResult on demand.
 */
package unnamed;

public interface Builder {
  BuildResult build();
}
