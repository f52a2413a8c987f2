/*
 * Mutable long holder; the second constructor passes its argument to AppConfig.checkNotNull and
 * keeps nothing.
 */
package unnamed;

public final class ValueHolder2 {
    public long value;

    public ValueHolder2() {
    }

    public ValueHolder2(TypeAdapterFactory typeAdapterFactory) {
        AppConfig.checkNotNull(typeAdapterFactory);
    }
}
