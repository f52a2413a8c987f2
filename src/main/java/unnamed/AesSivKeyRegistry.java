/*
 * Runs once at class load. It indexes the key-manager entries by primitive class and fixes the
 * key-type URL. It then registers an AesSivManager and, unless the registry is restricted, a
 * wrapper over the same primitive. Registration errors stop class initialization.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class AesSivKeyRegistry {
    public static final String typeUrl;

    static {
        KeyManagerEntry[] entries = {new KeyManagerEntry(DeterministicPrimitive.class, 9)};
        HashMap hashMap = new HashMap();
        for(int index = 0; index <= 0; ++index) {
            KeyManagerEntry entry = entries[index];
            // A second entry for the same primitive class is rejected before it can overwrite the
            // first one in the map.
            if(hashMap.containsKey(entry.primitiveClass)) {
                Class duplicateClass = entry.primitiveClass;
                ThrowHelper.throwIllegalArgument(ConcatHelper.concat(duplicateClass, "KeyTypeManager constructed with duplicate factories for primitive "));
            }
            hashMap.put(entry.primitiveClass, entry);
        }
        Class firstPrimitive = entries[0].primitiveClass;
        Collections.unmodifiableMap(hashMap);
        typeUrl = "type.googleapis.com/google.crypto.tink.AesSivKey";
        int palValue = com.google.android.gms.internal.pal.z1.a;
        try {
            KeyManagerRegistrar.registerKeyManager(new AesSivManager());
            // The wrapper is only registered when the registry is not restricted
            if(!RegistryFeatureFlags.isRestricted()) {
                KeyManagerEntry[] wrapperEntries = {new KeyManagerEntry(DeterministicPrimitive.class, 9)};
                KeyManagerRegistrar.registerWrapper(new KeyManagerWrapper(com.google.android.gms.internal.pal.w0.class, wrapperEntries, 8));
            }
        }
        catch(GeneralSecurityException generalSecurityException) {
            // Wrapping the checked exception makes loading this class fail, so any later use of
            // the class fails instead of running without a registered manager.
            throw new ExceptionInInitializerError(generalSecurityException);
        }
    }
}
