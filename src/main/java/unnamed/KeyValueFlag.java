/*
 * Immutable holder pairing a name and a value with an enabled flag.
 */
package unnamed;

public final class KeyValueFlag {

  public final String name;

  public final String value;

  public final boolean enabled;

  public KeyValueFlag(String name, String value, boolean enabled) {
    this.name = name;
    this.value = value;
    this.enabled = enabled;
  }
}
