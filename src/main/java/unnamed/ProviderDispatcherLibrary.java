package unnamed;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import com.google.android.gms.internal.play_billing.zzgf;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyFactory;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import javax.crypto.Cipher;
import javax.crypto.Mac;

/**
 * The library lambdas that R8 had merged into ProviderDispatcher, split out when ProviderDispatcher was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class ProviderDispatcherLibrary {
public final class ProviderDispatcher implements LoaderFactory, MediaSourceInitializer, ServiceCall, SelectionPolicy, VerifierSupplier, AeadSealer, EngineFactory, KeyParameters {
    public static ProviderDispatcher instance;

    public final int variant;

    /**
     * Selects the behaviour of the methods that switch on it. The other methods ignore it.
     */
    public ProviderDispatcher(int i10) {
        variant = i10;
    }

    /**
     * The first argument is not kept. Only the variant is stored.
     */
    public ProviderDispatcher(Object obj, int i10) {
        variant = i10;
    }

    /**
     * Throws any Throwable unchanged, checked ones included, without declaring it. Callers write
     * "throw rethrow(t)" so the compiler sees the statement end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public Object createCipher(String str, java.security.Provider provider) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException {
        // Variant 22 creates a Cipher and 23 a KeyFactory. Every other variant creates a Mac. A
        // null provider uses the default provider lookup.
        switch (variant) {
            case 22:
                return provider == null ? Cipher.getInstance(str) : Cipher.getInstance(str, provider);
            case 23:
                return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
            default:
                return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
        }
    }

    /**
     * An empty source returns the target instance as is. Otherwise, unless target.h is set, a new
     * instance is built: an empty one, or one from the target with h set. putAll then lands on the
     * new instance, not the argument. b() always runs before putAll.
     */
    public static final zzgf mergeMaps(Object obj, Object obj2) {
        zzgf target = (zzgf) obj;
        zzgf source = (zzgf) obj2;
        if (!source.isEmpty()) {
            if (!target.h) {
                if (target.isEmpty()) {
                    target = new zzgf();
                } else {
                    target = new zzgf(target);
                    target.h = true;
                }
            }
            target.b();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            ServiceClient client = (AppSetClient) obj;
            SignalCallback callback = (SignalCallback) obj2;
            AppSetServiceProxy service = (AppSetServiceProxy) client.getService();
            AppSetIdCallbackStub stub = new AppSetIdCallbackStub(callback);
            // Throws NullPointerException here if getService() returned null, before any parcel is
            // obtained.
            service.getClass();
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int flags = ParcelUtils.flags;
            // The 1 precedes the header written on the next line. The order must match what the
            // remote side reads.
            parcelObtain.writeInt(1);
            ParcelWriter.finishHeader(ParcelWriter.beginHeader(20293, parcelObtain), parcelObtain);
            parcelObtain.writeStrongBinder(stub);
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // Transaction code 1. readException rethrows any exception the remote side wrote
                // into the reply.
                service.remote.transact(1, parcelObtain, parcelObtain2, 0);
                parcelObtain2.readException();
            } finally {
                // Runs even when transact throws, so both pooled parcels go back to the pool.
                parcelObtain.recycle();
                parcelObtain2.recycle();
            }
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    @Override
    public byte[] encrypt(byte[] bArr, byte[] bArr2, byte[] bArr3, byte[] bArr4) throws GeneralSecurityException {
        int length = bArr.length;
        // The key must be exactly getKeyLength() bytes, which is 32.
        if (length != getKeyLength()) {
            throw new InvalidAlgorithmParameterException("Unexpected key length: 32");
        }
        AeadCipherBase aead = new ChaChaPolyCipher(bArr, 0);
        int length2 = bArr3.length;
        byte[] value = null;
        // 2147483631 is Integer.MAX_VALUE minus 16, so length2 + 16 cannot overflow. A 100-byte
        // plaintext gets a 116-byte buffer, leaving room for the 16-byte tag. Longer input is
        // logged and null is returned.
        if (length2 <= 2147483631) {
            ByteBuffer byteBufferAllocate = ByteBuffer.allocate(length2 + 16);
            aead.encryptInto(byteBufferAllocate, bArr2, bArr3, bArr4);
            value = byteBufferAllocate.array();
        } else {
            Logger3.error("plaintext too long");
        }
        return value;
    }

    @Override
    public int getKeyLength() {
        return 32;
    }

    @Override
    public byte[] getIv() {
        return CipherConstants.DEFAULT_IV;
    }

    @Override
    public LookupResult computeState(Context context, String str, ResourceLookup lookup) {
        // selection is -1 for the local id, 1 for the remote id and 0 when neither was found.
        switch (variant) {
            case 13:
                // Variant 13 prefers the local id. The remote lookup runs only when the local id
                // is 0.
                LookupResult result = new LookupResult();
                int resourceId = lookup.getResourceId(context, str);
                result.localId = resourceId;
                if (resourceId != 0) {
                    result.selection = -1;
                } else {
                    result.remoteId = lookup.findResourceId(context, str, true);
                    if (result.remoteId != 0) {
                        result.selection = 1;
                    }
                }
                return result;
            default:
                LookupResult result2 = new LookupResult();
                result2.localId = lookup.getResourceId(context, str);
                int iFindResourceId = lookup.findResourceId(context, str, true);
                result2.remoteId = iFindResourceId;
                int i7 = result2.localId;
                // Both ids are looked up and the larger wins. Ties go to remote. For example,
                // local 3 and remote 5 gives 1; 4 and 4 gives 1; 2 and 0 gives -1; 0 and 0 gives
                // 0.
                result2.selection = (i7 == 0 && iFindResourceId == 0) ? 0 : iFindResourceId >= i7 ? 1 : -1;
                return result2;
        }
    }

    @Override
    public DataLoader createModelLoader(LoaderRegistry registry) {
        return new UriOrUrlModelLoader(registry.build(UrlModel.class, InputStream.class), 1);
    }

    /**
     * Checks only the first i7 bytes. Zero bytes, or all ASCII, gives true.
     */
    public static boolean isValidUtf8(int i7, byte[] bArr) {
        int i10 = 0;
        // Skips the leading ASCII bytes, which are non-negative as signed bytes.
        while (i10 < i7 && bArr[i10] >= 0) {
            i10++;
        }
        int result = 0;
        if (i10 >= i7) {
            return true;
        }
        while (i10 < i7) {
            int i11 = i10 + 1;
            byte b = bArr[i10];
            if (b < 0) {
                // Two-byte lead, 0xC0 to 0xDF. Leads below -62 (0xC0, 0xC1) only form overlong
                // encodings and are rejected. The next byte must be a continuation byte, 0x80 to
                // 0xBF, which is at most -65.
                if (b < -32) {
                    if (i11 >= i7) {
                        // A lead byte with nothing after it leaves a non-zero result, so the
                        // answer is false.
                        result = b;
                        break;
                    }
                    if (b >= -62) {
                        i10 += 2;
                        if (bArr[i11] <= -65) {
                            continue;
                        }
                    }
                    result = -1;
                    break;
                } else if (b < -16) {
                    if (i11 < i7 - 1) {
                        byte b10 = bArr[i11];
                        int i12 = i10 + 2;
                        // Three-byte lead. After 0xE0 the second byte must be at least 0xA0, which
                        // rejects overlong forms. After 0xED it must be below 0xA0, which rejects
                        // surrogates.
                        if (b10 <= -65 && ((b != -32 || b10 >= -96) && (b != -19 || b10 < -96))) {
                            i10 += 3;
                            if (bArr[i12] <= -65) {
                                continue;
                            }
                        }
                        result = -1;
                        break;
                    }
                    // For three- and four-byte leads, a sequence cut short by the end is passed to
                    // g.a. It is valid only if g.a returns 0.
                    result = com.google.android.gms.internal.atv_ads_framework.g.a(bArr, i11, i7);
                    break;
                } else {
                    if (i11 < i7 - 2) {
                        byte b11 = bArr[i11];
                        int i13 = i10 + 2;
                        // Four-byte lead. The shifted sum is 0 only for lead and second-byte pairs
                        // in range. This rejects overlong forms and anything above U+10FFFF.
                        if (b11 <= -65 && (((b << 28) + (b11 + 112)) >> 30) == 0) {
                            byte b12 = bArr[i13];
                            int i14 = i10 + 3;
                            if (b12 <= -65) {
                                i10 += 4;
                                if (bArr[i14] <= -65) {
                                    continue;
                                }
                            }
                        }
                        result = -1;
                        break;
                    }
                    result = com.google.android.gms.internal.atv_ads_framework.g.a(bArr, i11, i7);
                    break;
                }
            }
            i10 = i11;
        }
        return result == 0;
    }

    @Override
    public CertificateVerifier getSettings() {
        try {
            return new CertificateVerifier(CertificateStore.loadKeyStore());
        } catch (CertificateException | KeyStoreException | NoSuchAlgorithmException e10) {
            // The checked keystore and certificate failures are rethrown unchecked, with the cause
            // kept.
            throw new IllegalStateException("Failed to initialize the test certification verifier!", e10);
        }
    }

    @Override
    public void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (this.variant) {
            // Variant 2 expects a ByteBuffer. Every other variant expects a ParcelFileDescriptor.
            // A mismatched obj throws ClassCastException.
            case 2:
                mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
                break;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
        }
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.variant) {
            case 2:
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) obj));
                break;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
                break;
        }
    }

    /**
     * True only when the receiver is declared and its enabled flag is set. A missing receiver or a
     * null PackageManager gives false.
     */
    public static boolean isMeasurementReceiverEnabled(Context context) {
        AppConfig.checkNotNull(context);
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ActivityInfo receiverInfo = packageManager.getReceiverInfo(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
                if (receiverInfo != null && receiverInfo.enabled) {
                    return true;
                }
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }
}
