/*
 * Key pairing a reflected method with an index. equals and hashCode use only the index and the
 * method's name, so overloads with the same name and index are equal. For a method named run at
 * index 2 the hash is "run".hashCode() + 62.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        // Access checks are suppressed once, at construction, for every later reflective call
        // through this key.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MethodKey) {
            MethodKey other = (MethodKey) obj;
            if (this.index == other.index && this.method.getName().equals(other.method.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
