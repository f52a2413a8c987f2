/*
 * Interface mapping one Resource to another under an OptionsKey.
 */
package unnamed;

public interface Transformer {
    public Resource transform(Resource resource, OptionsKey options);
}
