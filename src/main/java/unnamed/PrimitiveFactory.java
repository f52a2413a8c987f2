/*
 * Adapter that wraps a primitive collection in a WrappedCryptoPrimitive and reports
 * CryptoPrimitive as both its primitive class and its key class.
 */
package unnamed;

import java.util.logging.Logger;

public final class PrimitiveFactory implements PrimitiveAdapter {
    static {
        Logger.getLogger(PrimitiveFactory.class.getName());
    }

    @Override
    public final Object create(PrimitiveCollection primitives) {
        return new WrappedCryptoPrimitive(primitives);
    }

    @Override
    public final Class getPrimitiveClass() {
        return CryptoPrimitive.class;
    }

    @Override
    public final Class getKeyClass() {
        return CryptoPrimitive.class;
    }
}
