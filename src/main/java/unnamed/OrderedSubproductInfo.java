package unnamed;

import java.io.Serializable;

/**
 * A sub-product of an order.
 */
public class OrderedSubproductInfo implements Serializable {
}
