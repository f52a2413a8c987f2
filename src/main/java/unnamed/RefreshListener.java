/*
 * Callback interface with one no-argument onRefresh method for implementers.
 */
package unnamed;

public interface RefreshListener
{
    public void onRefresh();
}
