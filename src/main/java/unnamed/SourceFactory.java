/*
 * Abstract factory whose single method, create, subclasses implement to supply a Source.
 */
package unnamed;

public abstract class SourceFactory {
    public abstract Source create();
}
