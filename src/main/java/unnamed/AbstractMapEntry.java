/*
 * Declares an abstract base that is both a raw Map.Entry and Comparable.
 */
package unnamed;

import java.util.Map;

public abstract class  AbstractMapEntry implements Map.Entry , Comparable {


}
