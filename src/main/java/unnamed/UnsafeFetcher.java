/*
 * A privileged action that finds the sun.misc.Unsafe singleton by reflection. It scans Unsafe's
 * declared fields, makes each one accessible, reads it statically and returns the first value that
 * is an Unsafe. The type code chosen at construction only decides how a failed scan ends: codes 0,
 * 2 and 6 throw NoSuchFieldError, and every other code returns null.
 */
package unnamed;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeFetcher implements PrivilegedExceptionAction {

    /**
     * Picks the branch in run. Any value outside 0–6 takes the default branch, which returns null
     * when nothing matches.
     */
    public final int type;

    public UnsafeFetcher(int type) {
        this.type = type;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        int type = this.type;
        int index = 0;
        Unsafe unsafe;
        Field[] fields;
        int count;
        Field field;
        Class<Unsafe> unsafeClass;
        Object value;
        switch (type) {
            case 0:
                // Each field must be made accessible before it is read, because the fields being
                // scanned are not public. get(null) reads a field with no receiver object.
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    // isInstance is false for null, so a field holding null is skipped rather than
                    // returned.
                    if (unsafeClass.isInstance(value)) {
                        return Unsafe.class.cast(value);
                    }

                    ++index;
                }

                // Reached only when no declared field holds an Unsafe; codes 0, 2 and 6 treat that
                // as an error.
                throw new NoSuchFieldError("the Unsafe");
            case 1:
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        return unsafe;
                    }

                    ++index;
                }

                // Codes 1, 3, 4, 5 and the default return null instead, leaving the caller to
                // handle the absence.
                return null;
            case 2:
                // Reading this static field first loads and initializes UnsafeHolder if that has
                // not yet happened; the scan below then runs as in the other branches.
                unsafe = UnsafeHolder.UNSAFE;
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        return Unsafe.class.cast(value);
                    }

                    ++index;
                }

                throw new NoSuchFieldError("the Unsafe");
            case 3:
                // Same scan as code 1, ending in null.
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        return unsafe;
                    }

                    ++index;
                }

                return null;
            case 4:
                // Same scan as code 1, ending in null.
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        return unsafe;
                    }

                    ++index;
                }

                return null;
            case 5:
                // Same scan as code 1, ending in null.
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        return unsafe;
                    }

                    ++index;
                }

                return null;
            case 6:
                // Same scan as code 0, ending in NoSuchFieldError.
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        return Unsafe.class.cast(value);
                    }

                    ++index;
                }

                throw new NoSuchFieldError("the Unsafe");
            default:
                // Same scan as code 1, ending in null.
                fields = Unsafe.class.getDeclaredFields();
                count = fields.length;

                while (index < count) {
                    field = fields[index];
                    field.setAccessible(true);
                    unsafeClass = Unsafe.class;
                    value = field.get(null);
                    if (unsafeClass.isInstance(value)) {
                        unsafe = Unsafe.class.cast(value);
                        return unsafe;
                    }

                    ++index;
                }

                return null;
        }
    }
}
