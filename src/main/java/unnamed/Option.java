/*
 * Named option whose identity is its non-empty key alone. equals and hashCode ignore value and
 * converter, so two options with the same key collide in sets and maps whatever they hold.
 */
package unnamed;

import android.text.TextUtils;

public final class Option {
    public static final DefaultOptionConverter defaultConverter = new DefaultOptionConverter(23);
    public final OptionConverter converter;
    public final String key;
    public volatile byte[] keyBytes;
    public final Object value;

    public Option(String key, Object value, OptionConverter converter) {
        if (TextUtils.isEmpty(key)) {
            Errors.raise("Must not be null or empty");
            // Reached only if Errors.raise returns; throwing null then raises a
            // NullPointerException, so construction never completes with an empty key.
            throw null;
        }
        this.key = key;
        this.value = value;
        this.converter = converter;
    }

    /**
     * Arguments run value first, then key, the reverse of the constructor's order.
     */
    public static Option of(Object value, String key) {
        return new Option(key, value, defaultConverter);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Option) {
            return this.key.equals(((Option) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("Option{key='"), this.key, "'}");
    }
}
