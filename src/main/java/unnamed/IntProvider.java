/*
 * Extends BaseProvider with a single method that reports an integer count.
 */
package unnamed;

public interface IntProvider extends BaseProvider
{
    int getCount();
}
