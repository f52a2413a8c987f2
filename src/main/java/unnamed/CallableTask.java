/*
 * Marker interface extending raw Callable without adding any methods.
 */
package unnamed;

import java.util.concurrent.Callable;

public interface CallableTask extends Callable {
}
