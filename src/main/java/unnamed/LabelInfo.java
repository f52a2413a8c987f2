package unnamed;

import java.io.Serializable;

/**
 * A label of a product.
 */
public class LabelInfo implements Serializable {
}
