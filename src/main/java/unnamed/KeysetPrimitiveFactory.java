/*
 * Adapts a KeyManagerBinding and a TypeDescriptor to KeyManagerProvider. Primitive requests wrap
 * the binding in a TypedValueAdapter for either the requested class or the binding's primaryClass.
 * The other methods report the runtime classes of the binding and descriptor, and the key set of
 * the binding's primitives map.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Set;

public final class KeysetPrimitiveFactory implements KeyManagerProvider {
  public final KeyManagerBinding primitiveSet;
  public final TypeDescriptor keyManager;

  public KeysetPrimitiveFactory(KeyManagerBinding primitiveSet,
      TypeDescriptor keyManager) {
    this.primitiveSet = primitiveSet;
    this.keyManager = keyManager;
  }

  @Override
  public final DualHolder getPrimitive(Class classObject)
      throws GeneralSecurityException {
    try {
      return new TypedValueAdapter(primitiveSet, classObject);
    } catch (IllegalArgumentException e) {
      throw new GeneralSecurityException("Primitive type not supported", e);
    }
  }

  @Override
  public final DualHolder getPrimaryPrimitive() {
    // No try/catch here, so an IllegalArgumentException from the adapter propagates unchecked.
    return new TypedValueAdapter(primitiveSet, primitiveSet.primaryClass);
  }

  @Override
  public final Class getPrimitiveSetClass() {
    return primitiveSet.getClass();
  }

  @Override
  public final Class getKeyManagerClass() {
    return keyManager.getClass();
  }

  @Override
  public final Set getPrimitiveKeys() {
    return primitiveSet.primitives.keySet();
  }
}
