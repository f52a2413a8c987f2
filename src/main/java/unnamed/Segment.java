/*
 * Plain mutable holder for a float weight and an int offset and length, with no behaviour of its
 * own.
 */
package unnamed;

public final class Segment {

  public float weight;

  public int offset;

  public int length;

}
