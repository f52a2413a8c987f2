/*
 * Implements a tagged holder whose int kind, Object payload and int size mean different things to
 * each group of methods. Constructors pick the kind and payload, and most methods then cast
 * payload to the type they expect, so calling a method meant for another kind fails at that cast.
 * Depending on the method, size is a list index, a curve selector, a codec-list argument, an
 * element count, a bit set of flags, a byte counter or a call selector. The media methods read
 * samples, codec lists and stream descriptors; the key methods derive a shared secret; and the
 * billing method sends a request over a Binder.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Parcel;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import com.google.android.gms.internal.play_billing.zzie;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.crypto.Mac;

/**
 * The library lambdas that R8 had merged into DynamicHolder, split out when DynamicHolder was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class DynamicHolderLibrary {
    /**
     * Kind 13 gets an int[10] for setIndexValue and getValue, and kind 16 gets an eight-byte
     * scratch buffer, which is enough for readVarLengthInt's first byte plus at most seven more.
     * Every other kind value is rewritten to 7 with a long[32], so append, appendAll and get work
     * on it.
     */
    public DynamicHolder(int i, byte b) {
        kind = i;
        switch (kind) {
            case 13:
                payload = new int[10];
                break;

            case 16: {
                payload = new ByteBuffer2(8);
                break;
            }
            default: {
                kind = 7;
                payload = new long[32];
                break;
            }
        }
    }

    /**
     * Stores the track entry as the payload and i as size; a null entry is rejected through
     * AppConfig.checkNotNull before size is set.
     */
    public DynamicHolder(TrackEntry trackEntry, int i) {
        kind = 18;
        payload = trackEntry;
        AppConfig.checkNotNull(payload);
        size = i;
    }

    /**
     * Starts with size 0 and uses the given list as the payload.
     */
    public DynamicHolder(ArrayList arrayList) {
        kind = 11;
        size = 0;
        payload = arrayList;
    }

    private void release(Object obj) {
    }

    /**
     * Rethrows the queue's pending error unchanged; a null pendingError means nothing is thrown.
     */
    @Override
    public void maybeThrowError() {
        try {
            SampleQueue sampleQueue = (SampleQueue) payload;
            RtspMediaSource.RtspPlaybackException rtspPlaybackException = sampleQueue.pendingError;
            if (rtspPlaybackException != null) {
                throw rtspPlaybackException;
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw is never reached; it exists only so the
            // compiler sees the method end here.
            throw rethrow(th);
        }
    }

    @Override
    public boolean isPrepared() {
        return true;
    }

    @Override
    public boolean isReady() {
        // size is the index of this stream's entry in the queue; while the queue is empty the
        // stream is never ready, and no entry is looked up.
        SampleQueue sampleQueue = (SampleQueue) payload;
        int i = size;
        return sampleQueue.isEmpty ? false : ((QueueEntry) sampleQueue.entries.get(i)).stream.isReady(((QueueEntry) sampleQueue.entries.get(i)).index);
    }

    @Override
    public int readData(TaggedHolder2 data, DecoderBuffer decoderBuffer, int readFlags) {
        SampleQueue sampleQueue = (SampleQueue) payload;
        int i = size;
        // An empty queue returns -3 without touching its entries; otherwise the read goes to the
        // entry's stream at the entry's own index.
        return sampleQueue.isEmpty ? -3 : ((QueueEntry) sampleQueue.entries.get(i)).stream.readData(data, decoderBuffer, readFlags, ((QueueEntry) sampleQueue.entries.get(i)).index);
    }

    @Override
    public int skipData(long positionUs) {
        SampleQueue sampleQueue = (SampleQueue) payload;
        int i = size;
        if (sampleQueue.isEmpty) {
            return -3;
        }
        QueueEntry queueEntry = (QueueEntry) sampleQueue.entries.get(i);
        // The stream reports how many samples it skipped, and that same count is then used to
        // advance it, so both stay in step.
        int skipData = queueEntry.stream.skipData(positionUs, queueEntry.index);
        queueEntry.stream.advance(skipData);
        return skipData;
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable, including a checked
     * exception, escapes without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw ( T) th;
    }

    /**
     * Generates a fresh key pair on the curve picked by size and agrees a secret with the peer's
     * encoded public key. It then runs that secret through HKDF extract and expand, labelled with
     * this curve's identifier, and returns the derived key together with the local public key the
     * peer needs.
     */
    @Override
    public CertChainVerifier parseKey(byte[] publicKeyBytes) throws GeneralSecurityException {
        // Generate a key pair.
        ECParameterSpec ecSpec = FieldComparator.getCurveSpec(size);
        KeyPairGenerator kpg = (KeyPairGenerator) EngineFactory.generators.getInstance("EC");
        kpg.initialize(ecSpec);
        KeyPair keyPair = kpg.generateKeyPair();

        // Compute the shared secret.
        ECParameterSpec pubSpec = FieldComparator.getCurveSpec(size);
        ECPublicKey pubKey = FieldComparator.decodePublicKey(pubSpec, publicKeyBytes);
        ECPrivateKey privateKey = (ECPrivateKey) keyPair.getPrivate();
        byte[] ikm = FieldComparator.computeSecret(privateKey, pubKey);

        // Get the encoded public key.
        ECPoint ecPoint = ((ECPublicKey) keyPair.getPublic()).getW();
        // The local public point is encoded on the same curve so that the peer can repeat the
        // agreement.
        byte[] localPublicKey =
                FieldComparator.encodePoint(FieldComparator.getCurveSpec(size).getCurve(), 1, ecPoint);
        // The context is the local key followed by the peer's key, and this order is fed into
        // expansion.
        byte[] kemContext = ByteUtils.concat(localPublicKey, publicKeyBytes);

        // HKDF key extraction.
        Hkdf hkdf = (Hkdf) payload;
        byte[] salt = EcdhConstants.SALT;
        byte[] keyid = toBytes();
        byte[] context = ByteUtils.concat(salt, keyid);
        // The output length follows the MAC: 32 bytes for HmacSha256, 48 for HmacSha384 and 64 for
        // HmacSha512.
        int secretLength = Mac.getInstance(hkdf.algorithm).getMacLength();
        // The raw secret is prefixed with the info prefix, the salt-plus-curve context and the
        // "eae_prk" label before extraction, which is given a null salt.
        byte[] prk =
                hkdf.extract(ByteUtils.concat(EcdhConstants.INFO_PREFIX, context, "eae_prk".getBytes(StandardCharsets.UTF_8), ikm), null);

        // HKDF expansion.
        byte[] secretInfo = ByteUtils.concat(EcdhConstants.INFO_PREFIX, context);
        // The expand info begins with the output length written by encodeLength(2, …). For
        // HmacSha256 that length is 32.
        byte[] cek = hkdf.expand(
                prk,
                ByteUtils.concat(
                        EcdhConstants.encodeLength(2, secretLength),
                        secretInfo,
                        "shared_secret".getBytes(StandardCharsets.UTF_8),
                        kemContext),
                secretLength);

        return new CertChainVerifier(cek, localPublicKey, 12);
    }

    /**
     * Maps size to a curve identifier: 1 gives P256, 2 gives P384, and any other value gives P521.
     */
    @Override
    public byte[] toBytes() {
        int i = size - 1;
        if (i != 0) {
            return i != 1 ? EcdhConstants.KEY_P521 : EcdhConstants.KEY_P384;
        }
        return EcdhConstants.KEY_P256;
    }

    /**
     * A digest of 1 picks HmacSha256 and 2 picks HmacSha384; any other value falls through to
     * HmacSha512.
     */
    public static DynamicHolder ofHmac(int digest) {
        int i = digest - 1;
        if (i == 0)
            return   new DynamicHolder( new Hkdf("HmacSha256", false), 1, 19 );
        if (i != 1)
            return new DynamicHolder( new Hkdf("HmacSha512", false), 3, 19 );
        return new DynamicHolder( new Hkdf("HmacSha384", false), 2, 19 );
    }



//*************** 下面是mediaCodec
@Override
public MediaCodecInfo getCodecInfo(int i) {
    // The codec list is fetched on the first call and cached in payload, so later calls reuse the
    // same array; size is passed to MediaCodecList as its argument.
    MediaCodecInfo[] mediaCodecInfoArr = (MediaCodecInfo[]) payload;
    if (mediaCodecInfoArr == null)
        payload = mediaCodecInfoArr = new MediaCodecList(size).getCodecInfos();
    return mediaCodecInfoArr[i];
}

    /**
     * Shares the lazy cache with getCodecInfo, so whichever of the two runs first fills it.
     */
    @Override
    public int getCodecCount() {
        MediaCodecInfo[] mediaCodecInfoArr = (MediaCodecInfo[]) payload;
        if (mediaCodecInfoArr == null)
            payload = mediaCodecInfoArr = new MediaCodecList(size).getCodecInfos();
        return mediaCodecInfoArr.length;
    }

    /**
     * The codec name is ignored; only the capabilities object decides.
     */
    @Override
    public boolean supportsFeature(String feature, String name, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    @Override
    public boolean requiresFeature(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }





    /**
     * Unlike the byte constructor, the starting capacity is chosen by the caller.
     */
    public DynamicHolder(int initialCapacity) {
        kind = 7;
        payload= new long[initialCapacity];
    }

    /**
     * When the array is full its capacity is doubled, so a run of appends costs amortised constant
     * time.
     */
    public void append(long value) {
        long[] values = (long[])payload;
        int size = this.size;
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
            payload= values;
        }
        values[this.size++] = value;
    }

    /**
     * The new capacity is twice the old one or the needed count, whichever is larger. With length
     * 4, size 3 and five new values, growth is 8, so the array becomes max(8, 8) = 8 long.
     */
    public void appendAll(long[] values) {
        int growth = this.size + values.length;
        long[] current = (long[])payload;
        if (growth > current.length) {
            current = Arrays.copyOf(current, Math.max(current.length * 2, growth));
            payload= current;
        }
        System.arraycopy(values, 0, current, this.size, values.length);
        this.size = growth;
    }

    /**
     * Only the first size slots are valid, and the extra capacity beyond them is rejected like any
     * other bad index.
     */
    public long get(int index) {
        if (index < 0 || index >= this.size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + this.size);
        }
        return ((long[])payload)[index];
    }

    /**
     * Bit 1 of size is set if any of the three headers is requested, and size is left at 0
     * otherwise.
     */
    public DynamicHolder(boolean vorbisIdHeader, boolean setupHeader, boolean commentHeader) {
        kind = 8;
        size = 0;
        boolean commentHeaderWritten = vorbisIdHeader || setupHeader || commentHeader;
        if (commentHeaderWritten) size |= 1;

    }

    /**
     * Chooses a reader for each stream type; hasFlag bits can drop some types or change how they
     * are read. Unknown types, and types whose flag check fails, return null, which callers must
     * handle.
     */
    public PayloadReader createPayloadReader(int streamType, EsInfo esInfo) {
        String language = (String) esInfo.language;
        switch (streamType) {
            case 2:
            case 128:
                return new PesPayloadReader( new H262Reader( new CertChainVerifier(1, parseCea708Services(esInfo)), "video/mp2t"));
            case 3:
            case 4:
                return new PesPayloadReader( new Mpeg4Reader(language, esInfo.getTrackId(), "video/mp2t") );
            case 15:
                // Flag 2 suppresses this type and type 17.
                if (hasFlag(2)) return null;
                return new PesPayloadReader( new PacketReader(language, esInfo.getTrackId(), "video/mp2t", false));
            case 16:
                return new PesPayloadReader( new SectionWrapper( new CertChainVerifier(1, parseCea708Services(esInfo))));
            case 17:
                if (hasFlag(2)) return null;
                return new PesPayloadReader( new MetadataReader(language, esInfo.getTrackId()));
            case 21:
                return new PesPayloadReader( new SubtitleReader());
            case 27:
                if (!hasFlag(4)) {
                    return new PesPayloadReader( new Ac3Reader( new TaggedHolder(parseCea708Services(esInfo)), hasFlag(1), hasFlag(8) ) );
                }
                return null;
            case 36:
                return new PesPayloadReader( new Ac4Reader( new TaggedHolder(parseCea708Services(esInfo))));
            case 45:
                return new PesPayloadReader( new MhasReader());
            case 89:
                return new PesPayloadReader( new SubtitleReader((List) esInfo.subtitleInfos));
            case 129:
            case 135:
                return new PesPayloadReader( new ElementaryReader( esInfo.getTrackId(), 0, language, "video/mp2t"));
            case 130:
                // Unlike the other types, this one is read only when flag 64 is set.
                if (!hasFlag(64)) return null;
                return new PesPayloadReader( new SectionReader(language, esInfo.getTrackId(), 4096));
            case 134:
                if (hasFlag(16)) return null;
                return new SectionStreamReader( new TaggedHolder("application/x-scte35"));
            case 136:
            case 138:
                return new PesPayloadReader( new SectionReader(language, esInfo.getTrackId(), 4096));
            case 139:
                return new PesPayloadReader( new SectionReader(language, esInfo.getTrackId(), 5408));
            case 172:
                return new PesPayloadReader( new ElementaryReader( esInfo.getTrackId(), 1, language, "video/mp2t"));
            case 257:
                return new SectionStreamReader( new TaggedHolder("application/vnd.dvb.ait"));
            default:
                return null;
        }
    }

    /**
     * With flag 32 set, the stored list is returned without reading any descriptors. Otherwise the
     * descriptors are scanned, and the stored list is returned only if no tag-134 descriptor is
     * found.
     */
    public List parseCea708Services(EsInfo esInfo) {
        List serviceInfo = (List)payload;

        if (hasFlag(32)) return serviceInfo;
        ByteBuffer2 data = new ByteBuffer2((byte[]) esInfo.descriptorBytes);
        while (data.remaining()  > 0) {
            int descriptorTag = data.readUnsignedByte();
            int descriptorLength = data.readUnsignedByte();
            // The end of each descriptor is worked out from its declared length before the body is
            // read, so descriptors of unknown tags are skipped.
            int nextDescriptorPosition = data.position + descriptorLength;
            if (descriptorTag == 134) {
                // Each tag-134 descriptor starts a new list, so only the last one found is kept.
                serviceInfo = new ArrayList();
                // Only the low five bits give the count, so there are at most 31 services.
                int numberOfServices = data.readUnsignedByte() & 31;
                for (int i = 0; i < numberOfServices; i++) {
                    String language = data.readString(3, StandardCharsets.UTF_8);
                    int digitalCc = data.readUnsignedByte();
                    // The top bit picks the caption type. For example, 0x85 gives a digital
                    // service on channel 0x85 & 63 = 5, while a clear top bit always gives channel
                    // 1.
                    boolean isDigitalService = (digitalCc & 128) != 0;
                    String mimeType;
                    int accessibilityChannel;
                    if (isDigitalService) {
                        mimeType = "application/cea-708";
                        accessibilityChannel = digitalCc & 63;
                    } else {
                        mimeType = "application/cea-608";
                        accessibilityChannel = 1;
                    }
                    int flags = data.readUnsignedByte();
                    // One byte after the flags is not used.
                    data.skip(1);
                    List<byte[]> initializationData = null;
                    if (isDigitalService) {
                        // Flag bit 64 becomes a one-byte initialisation value, {1} or {0}, and
                        // this is stored only for digital services.
                        boolean wideAspectRatio = (flags & 64) != 0;
                        initializationData = Collections.singletonList(wideAspectRatio ? new byte[]{1} : new byte[]{0});
                    }
                    DecoderConfig F = new DecoderConfig();
                    F.sampleMimeType = MimeTypes.normalize(mimeType);
                    F.language = language;
                    F.accessibilityChannel = accessibilityChannel;
                    F.initializationData = initializationData;
                    serviceInfo.add(new DecoderFactory(F));
                }
            }
            // Jumping to the end computed earlier keeps the scan aligned, whether the body read
            // fewer bytes than declared or more.
            data.setPosition(nextDescriptorPosition);
        }

        return serviceInfo;
    }


    /**
     * Treats size as a bit set; a flag made of several bits is true if any one of them is set.
     */
    public boolean hasFlag(int flag) {
        return (size & flag) != 0;
    }

    /**
     * Bit 0x80 is the one setIndexValue sets for index 7, so slot 7 is returned only after it has
     * been written; until then the result is 65535.
     */
    public int getValue() {
        return (size & 0x80) != 0 ? ((int[]) payload)[7] : 65535;
    }

    /**
     * Passes size to the bottom sheet and returns true, so the long click is consumed.
     */
    @Override
    public boolean onLongClick(View view) {
        ((BottomSheetBehavior) payload).y(size);
        return true;
    }

    /**
     * Negative indexes and indexes past the array are ignored without any error. A valid write
     * also sets bit index in size, which records that the slot holds a value.
     */
    public void setIndexValue(int index, int value) {
        if (index >= 0) {
            int[] extraValues = (int[]) payload;
            if (index < extraValues.length) {
                size |= (1 << index);
                extraValues[index] = value;
            }
        }
    }

    /**
     * Reads a length-prefixed integer: the first set bit of the first byte marks how many bytes
     * follow, and each byte read is added to size as a running count.
     */
    public long readVarLengthInt(InputReader extractorInput) {
        ByteBuffer2 scratchByteBuffer = (ByteBuffer2) payload;
        int i = 0;
        extractorInput.readFully(scratchByteBuffer.data, 0, 1, false);
        int firstByte = scratchByteBuffer.data[0] & 255;
        // A zero first byte has no marker bit, so it returns Long.MIN_VALUE, and size is not
        // advanced.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the highest set bit gives the number of bytes that follow.
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // The marker bit is cleared and the remaining bits become the top of the value. For
        // example, 0x41 has its marker at 0x40, so one byte follows and the value starts at 1; a
        // next byte of 0x02 gives 2 + (1 << 8) = 258, and size grows by 2.
        long value = firstByte & ~mask;
        extractorInput.readFully(scratchByteBuffer.data, 1, extraBytes, false);
        while (i < extraBytes) {
            i++;
            value = (scratchByteBuffer.data[i] & 255) + (value << 8);
        }
        this.size = extraBytes + 1 + this.size;
        return value;
    }

    /**
     * Sends the package name, a call name chosen by size, and a callback binder to the override
     * service. It returns the same label string whether the call succeeds or fails.
     */
    public String requestBillingOverride(com.google.android.gms.internal.play_billing.f0 billingOverrideResponseListener) {
        BillingTestingClient client = (BillingTestingClient) payload;
        int callType = size;
        try {
            if (client.overrideService == null) {
                // Throwing null raises a NullPointerException, which the catch below turns into
                // the same error path as a failed call.
                throw null;
            }
            BillingOverrideService service = client.overrideService;
            String packageName = client.context.getPackageName();
            // 2 selects LAUNCH_BILLING_FLOW, 3 ACKNOWLEDGE_PURCHASE, 4 CONSUME_ASYNC, 5
            // IS_FEATURE_SUPPORTED and 6 START_CONNECTION; any other value selects
            // QUERY_PRODUCT_DETAILS_ASYNC.
            String callName = callType != 2
                    ? callType != 3
                    ? callType != 4
                    ? callType != 5 ? callType != 6 ? "QUERY_PRODUCT_DETAILS_ASYNC" : "START_CONNECTION" : "IS_FEATURE_SUPPORTED"
                    : "CONSUME_ASYNC" : "ACKNOWLEDGE_PURCHASE" : "LAUNCH_BILLING_FLOW";
            BillingOverrideCallback callback = new BillingOverrideCallback(billingOverrideResponseListener);
            BaseBinderProxy proxy = (BillingOverrideServiceProxy) service;
            Parcel parcel = proxy.obtainData();
            parcel.writeString(packageName);
            parcel.writeString(callName);
            parcel.writeStrongBinder(callback);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is needed and the result
                // arrives through the callback.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                // The parcel is recycled even if transact throws.
                parcel.recycle();
            }
        } catch (Exception e9) {
            client.reportEvent(zzie.BILLING_OVERRIDE_SERVICE_CALL_EXCEPTION, 28, BillingResults.SERVICE_CALL_EXCEPTION);
            com.google.android.gms.internal.play_billing.a.j("BillingClientTesting", "An error occurred while retrieving billing override.", e9);
            // On any exception the event is reported and the listener is still called with 0, so
            // the listener always hears back.
            billingOverrideResponseListener.a(0);
        }
        return "billingOverrideService.getBillingOverride";
    }
}
