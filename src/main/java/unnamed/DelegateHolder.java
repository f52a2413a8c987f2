/*
 * Holds one ResponseSource, set once in the constructor and exposed as a final field.
 */
package unnamed;

public final class DelegateHolder {
    public final ResponseSource delegate;

    public DelegateHolder(ResponseSource responseSource) {
        this.delegate = responseSource;
    }
}
