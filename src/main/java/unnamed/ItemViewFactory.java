/*
 * accepts tests a data object; createItemView builds a ValueHolder for it.
 */
package unnamed;

public interface ItemViewFactory {

  boolean accepts(Object data);

  ValueHolder createItemView(Object data, int position, int layoutId, OptionsKey options);
}
