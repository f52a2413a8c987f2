package unnamed;

/**
 * Pairs a Timeline from getInfo with an object from getValue.
 */
public interface ValueSource {
  Timeline getInfo();

  Object getValue();
}
