/*
 * Builds the shared registry during class initialization and fills it with key managers and
 * wrappers. The static block first checks two single-entry factory maps keyed by primitive class.
 * It then creates the registry with z1.m() and calls registerKeyManagers. If setup breaks out
 * early, the registry field stays null. A GeneralSecurityException from registration makes class
 * loading fail.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyManagerRegistry {
    public static final com.google.android.gms.internal.pal.z1 registry;

    static {
        com.google.android.gms.internal.pal.z1 created = null;
        // A duplicate primitive in either factory map skips the rest of the setup.
        setup:
        {
            Class primitiveClass;
            // Each loop runs once for its single entry, putting it into a fresh map keyed by its
            // primitive class.
            KeyManagerEntry entry = new KeyManagerEntry(AesKeyType.class, 11);
            HashMap mutableMap = new HashMap();
            for (int i = 0; i <= 0; i++) {
                primitiveClass = entry.primitiveClass;
                if (!mutableMap.containsKey(primitiveClass)) {
                    mutableMap.put(primitiveClass, entry);
                } else {
                    ErrorReporter.fail(ConcatHelper.concat(primitiveClass, "KeyTypeManager constructed with duplicate factories for primitive "));
                    break setup;
                }
            }
            primitiveClass = entry.primitiveClass;
            Collections.unmodifiableMap(mutableMap);
            entry = new KeyManagerEntry(HmacKeyType.class, 10);
            HashMap mutableMap2 = new HashMap();
            for (int i = 0; i <= 0; i++) {
                Class<?> primitiveClass2 = entry.primitiveClass;
                if (!mutableMap2.containsKey(primitiveClass2)) {
                    mutableMap2.put(primitiveClass2, entry);
                } else {
                    ErrorReporter.fail(ConcatHelper.concat(primitiveClass2, "KeyTypeManager constructed with duplicate factories for primitive "));
                    break setup;
                }
            }
            primitiveClass = entry.primitiveClass;
            Collections.unmodifiableMap(mutableMap2);
            // The registry is created only after both maps pass the duplicate check, and before
            // any manager is registered.
            created = com.google.android.gms.internal.pal.z1.m();
            try {
                registerKeyManagers();
            } catch (GeneralSecurityException e) {
                // A static initializer cannot throw a checked exception, so the failure is
                // wrapped; the class then cannot be used.
                throw new ExceptionInInitializerError(e);
            }
        }
        registry = created;
    }

    /**
     * Registers the two managers and runs PrimitiveRegistryInit.init() unconditionally; the two
     * wrapper bindings follow only when RegistryFeatureFlags.isDisabled() returns false.
     */
    public static void registerKeyManagers() throws GeneralSecurityException {
        KeyManagerRegistrar.register(new AesKeyManager());
        KeyManagerRegistrar.register(new ProviderFactory());
        PrimitiveRegistryInit.init();
        if (RegistryFeatureFlags.isDisabled()) {
            return;
        }
        KeyManagerRegistrar.registerWrapper(new KeyManagerBinding(com.google.android.gms.internal.pal.e1.class, new KeyManagerEntry[]{new KeyManagerEntry(HmacKeyType.class, 10)}, 0), new KeyManagerWrapper(com.google.android.gms.internal.pal.f1.class, new KeyManagerEntry[]{new KeyManagerEntry(AesKeyType.class, 11)}, 9));
        KeyManagerRegistrar.registerWrapper(new KeyManagerBinding(com.google.android.gms.internal.pal.m1.class, new KeyManagerEntry[]{new KeyManagerEntry(HmacKeyType.class, 12)}, 1), new KeyManagerWrapper(com.google.android.gms.internal.pal.n1.class, new KeyManagerEntry[]{new KeyManagerEntry(AesKeyType.class, 13)}, 10));
    }
}
