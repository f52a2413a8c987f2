/*
 * Holds one AesKeyType value, fixed at construction in a final field.
 */
package unnamed;

public final class ContentWrapper {

    public final AesKeyType content;

    public ContentWrapper(AesKeyType content) {
        this.content = content;
    }
}
