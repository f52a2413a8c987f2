/*
 * Abstract callback whose single method receives a RequerySource.
 */
package unnamed;

public abstract class RequeryListener {
    public abstract void onRequery(RequerySource mediaMetadata);
}
