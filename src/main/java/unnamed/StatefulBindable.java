/*
 * Marker interface that adds no members to GrowableRandomAccessList.
 */
package unnamed;

public interface StatefulBindable extends GrowableRandomAccessList {}
