/*
 * Callbacks reporting an index change, an index removal, or a fractional offset at an index.
 */
package unnamed;

public interface ListListener {
  void onIndexChanged(int index);

  void onIndexRemoved(int index);

  void onOffsetChanged(int index, float offset);
}
