/*
 * Keeps copies of four lookup maps taken from a KeyManagerBuilder and turns serialized key data
 * into a ParsedKey. parseKey first requires a parser to be registered for the key's type id, then
 * decodes the data itself as an AES-CMAC key. It checks the type URL, the key version, the output
 * prefix type and the 32-byte key length, and it matches the presence of an ID requirement to the
 * resulting variant. Malformed key bytes give null rather than an exception.
 */
package unnamed;

import com.google.android.gms.internal.pal.h0;
import com.google.android.gms.internal.pal.j0;
import com.google.android.gms.internal.pal.zzaby;
import com.google.android.gms.internal.pal.zzadi;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyRegistry {
    public final HashMap keySerializers;
    public final HashMap keyParsers;
    public final HashMap formatSerializers;
    public final HashMap formatParsers;

    /**
     * Each map is a shallow copy, so later changes to the builder's maps do not reach this
     * registry.
     */
    public KeyRegistry(KeyManagerBuilder keyManagerBuilder) {
        this.keySerializers = new HashMap((HashMap) keyManagerBuilder.keySerializers);
        this.keyParsers = new HashMap((HashMap) keyManagerBuilder.keyParsers);
        this.formatSerializers = new HashMap((HashMap) keyManagerBuilder.formatSerializers);
        this.formatParsers = new HashMap((HashMap) keyManagerBuilder.formatParsers);
    }

    public final ParsedKey parseKey(gf3 keyData) throws GeneralSecurityException {
        // NO_PREFIX is the one variant that must not carry an ID requirement; the checks below
        // compare against it.
        Variant variant = Variant.NO_PREFIX;
        AppConfig2 typeId = (AppConfig2) keyData.typeId;
        KeyTypeId keyTypeId = new KeyTypeId(gf3.class, typeId);
        HashMap hashMap = this.keyParsers;
        if (hashMap.containsKey(keyTypeId)) {
            // fails on a null parser entry
            ((ConfigHolder2) hashMap.get(keyTypeId)).getClass();
            ParametersWriter serializer = AesCmacKeys.PARAMETERS_SERIALIZER;
            String str = (String) keyData.typeUrl;
            if (!str.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                ThrowHelper.throwIllegalArgument("Wrong type URL in call to AesCmacParameters.parseParameters");
                return null;
            }
            try {
                h0 keyProto = h0.o((zzaby) keyData.value, ar2.a());
                // Only key version 0 is accepted. This GeneralSecurityException is not caught by
                // the catch below and reaches the caller.
                if (keyProto.m() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                j0 keyParams = keyProto.p();
                int outputPrefixType = keyData.outputPrefixType;
                int tagSize = keyParams.m();
                // Maps outputPrefixType to a variant: 3 gives TINK, 4 LEGACY, 5 NO_PREFIX and 6
                // CRUNCHY. For example, 5 - 2 = 3 selects NO_PREFIX; any other value leaves null
                // and ends in the exception below.
                Variant variant2 = (outputPrefixType - 2) != 1 ? (outputPrefixType - 2) != 2 ? (outputPrefixType - 2) != 3 ? (outputPrefixType - 2) != 4 ? null : Variant.CRUNCHY : Variant.NO_PREFIX : Variant.LEGACY : Variant.TINK;
                if (variant2 != null) {
                    rf3 parameters = rf3.L(tagSize, variant2);
                    AppConfig2 keyBytes = AppConfig2.copyFrom(keyProto.q().l());
                    Integer idRequirement = (Integer) keyData.idRequirement;
                    // The key material must be exactly 32 bytes, so a 16-byte key is rejected.
                    if (keyBytes.data.length != 32) {
                        throw new GeneralSecurityException("Invalid key size");
                    }
                    Variant parametersVariant = parameters.f;
                    // Checks parameters.f: a prefixed variant needs an ID requirement, and
                    // NO_PREFIX forbids one; either mismatch throws.
                    if (parametersVariant != variant && idRequirement == null) {
                        throw new GeneralSecurityException("Cannot create key without ID requirement with format with ID requirement");
                    }
                    if (parametersVariant == variant && idRequirement != null) {
                        throw new GeneralSecurityException("Cannot create key with ID requirement with format without ID requirement");
                    }
                    return new ParsedKey(parameters);
                }
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + AtomicHelper3.nameOf(outputPrefixType));
            } catch (zzadi | IllegalArgumentException e) {
                Logger3.log("Parsing AesCmacKey failed");
                return null;
            }
        }
        throw new GeneralSecurityException(TextFormatter2.concat("No Key Parser for requested key type ", keyTypeId.toString(), " available"));
    }
}
