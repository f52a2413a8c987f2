/*
 * Holds one final string; the byte-array constructor rejects a null array and leaves value null.
 */
package unnamed;

import java.util.Objects;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public StringHolder(byte[] bytes) {
        super();
        Objects.requireNonNull(bytes);
        this.value = null;
    }
}
