/*
 * One class provides many unrelated services through singleton instances. It parses file and
 * thread entries from JSON, encodes reports to UTF-8 JSON, derives target-SDK and form-factor
 * strings from a Context, and creates metadata decoders by MIME type. It also builds AudioTracks,
 * creates dependency components (including a process-wide analytics bridge) and reads numeric
 * measurement flags. The only per-instance state is the immutable kind, so the behaviour of a
 * method depends on which constant is used. Methods that ignore kind act the same on every
 * instance.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

// Each instance dispatches on its kind; the same class backs several unrelated callbacks.
public class MultiFactory implements ComponentDescriptor, PayloadTransformer, Initializer, Loggable, MetadataMapper, Serializer, ExtensionKey, PropertyLookup, Observer {
    /**
     * One shared instance per kind. A method that switches on kind sends any kind it does not list
     * to its default branch.
     */
    public static final MultiFactory KIND_1 = new MultiFactory(1);
    public static final MultiFactory KIND_2 = new MultiFactory(2);
    public static final MultiFactory KIND_3 = new MultiFactory(3);
    public static final MultiFactory KIND_4 = new MultiFactory(4);
    public static final MultiFactory KIND_5 = new MultiFactory(5);
    public static final MultiFactory KIND_6 = new MultiFactory(6);
    public static final MultiFactory KIND_7 = new MultiFactory(7);
    public static final MultiFactory KIND_8 = new MultiFactory(8);
    public static final MultiFactory KIND_9 = new MultiFactory(9);
    public static final MultiFactory KIND_10 = new MultiFactory(10);
    public static final MultiFactory KIND_11 = new MultiFactory(11);
    public static final MultiFactory KIND_12 = new MultiFactory(12);
    /**
     * A second, distinct object with kind 12 that behaves the same as KIND_12.
     */
    public static final MultiFactory KIND_12_ALT = new MultiFactory(12);
    public static final MultiFactory KIND_13 = new MultiFactory(13);
    public static final MultiFactory KIND_14 = new MultiFactory(14);
    public static final MultiFactory KIND_15 = new MultiFactory(15);
    public static final MultiFactory KIND_16 = new MultiFactory(16);
    public static final MultiFactory KIND_17 = new MultiFactory(17);
    public static final MultiFactory KIND_18 = new MultiFactory(18);
    public static final MultiFactory KIND_19 = new MultiFactory(19);
    public static final MultiFactory KIND_20 = new MultiFactory(20);
    public static final MultiFactory KIND_21 = new MultiFactory(21);
    public static final MultiFactory KIND_22 = new MultiFactory(22);
    public static final MultiFactory KIND_23 = new MultiFactory(23);
    public static final MultiFactory KIND_24 = new MultiFactory(24);
    public static final MultiFactory KIND_25 = new MultiFactory(25);
    public static final MultiFactory KIND_26 = new MultiFactory(26);
    public static final MultiFactory KIND_27 = new MultiFactory(27);
    public static final MultiFactory KIND_28 = new MultiFactory(28);
    public static final MultiFactory KIND_29 = new MultiFactory(29);
    public final int kind;

    public MultiFactory(int i) {
        this.kind = i;
    }

    /**
     * With tunneling, the attributes are built as CONTENT_TYPE_MOVIE (3), FLAG_HW_AV_SYNC (16) and
     * USAGE_MEDIA (1). Without it, the platform attributes already held by attrs are returned.
     */
    public static AudioAttributes audioAttributes(PlaybackAudioAttributes attrs, boolean tunneling) {
        if (tunneling) {
            return new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
        }
        return (AudioAttributes) attrs.platform().audioAttributes;
    }

    /**
     * Kind 2 reads a file entry, kind 3 reads a thread entry, and every other kind delegates to
     * the generic value parser.
     */
    @Override
    public Object parse(JsonReader reader) throws IOException {
        int kind = this.kind;
        String missing = "";
        Object result = null;
        switch (kind) {
            case 2: {
                CoreDelegate encoder = TypeAdapters.ENCODER;
                reader.beginObject();
                // Both fields start null so that missing keys can be detected after the object has
                // been read.
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    name.getClass();
                    // Unknown keys are skipped, so extra properties in the input do not fail the
                    // parse.
                    if (!name.equals("filename")) {
                        if (!name.equals("contents")) {
                            reader.skipValue();
                            continue;
                        }
                        // Flag 2 is Base64.NO_WRAP.
                        contents = Base64.decode(reader.nextString(), 2);
                        if (contents != null) {
                            continue;
                        }
                        ErrorHelper.reportNull("Null contents");
                    } else {
                        filename = reader.nextString();
                        if (filename != null) {
                            continue;
                        }
                        ErrorHelper.reportNull("Null filename");
                    }
                    // Reached only after a null value is reported. It returns null at once and
                    // leaves the rest of the object unread.
                    return result;
                }
                reader.endObject();
                // Missing names are added with a leading space. Example: if both keys are absent,
                // the message is "Missing required properties: filename contents" and null is
                // returned.
                if (filename == null) {
                    missing = " filename";
                }
                if (contents == null) {
                    missing = missing.concat(" contents");
                }
                if (missing.isEmpty()) {
                    // The arguments are passed as contents first, then filename.
                    result = new FileEntry(contents, filename);
                } else {
                    StateErrors.reportMissing("Missing required properties:".concat(missing));
                }
                return result;
            }
            case 3: {
                CoreDelegate encoder = TypeAdapters.ENCODER;
                reader.beginObject();
                String threadName = null;
                Integer importance = null;
                FrameList frames = null;
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    name.getClass();
                    // importance is boxed so that null can mean absent. Frames are read as a list
                    // with FrameParser.ELEMENT.
                    switch (name) {
                        case "frames":
                            frames = TypeAdapters.parseList(reader, FrameParser.ELEMENT);
                            continue;
                        case "name":
                            threadName = reader.nextString();
                            if (threadName != null) {
                                continue;
                            }
                            // A null name is reported, and the break leads to the return of null
                            // below.
                            ErrorHelper.reportNull("Null name");
                            break;
                        case "importance":
                            importance = reader.nextInt();
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                    return result;
                }
                reader.endObject();
                // The same accumulation applies here. Example: with only name present, the suffix
                // is " importance frames".
                if (threadName == null) {
                    missing = " name";
                }
                if (importance == null) {
                    missing = missing.concat(" importance");
                }
                if (frames == null) {
                    missing = missing.concat(" frames");
                }
                if (missing.isEmpty()) {
                    result = new ThreadEntry(threadName, importance, frames);
                } else {
                    StateErrors.reportMissing("Missing required properties:".concat(missing));
                }
                return result;
            }
            default:
                return TypeAdapters.parseValue(reader);
        }
    }

    /**
     * Ignores kind. The report is cast, encoded to JSON through the shared encoder and returned as
     * UTF-8 bytes.
     */
    @Override
    public Object apply(Object obj) {
        charsetMap report = (charsetMap) obj;
        ProtoSerializer.INSTANCE.getClass();
        return TypeAdapters.ENCODER.toJson(report).getBytes(Charset.forName("UTF-8"));
    }

    /**
     * Kind 9 returns the target SDK version as a decimal string, or "" when there is no
     * ApplicationInfo. Every other kind returns a form-factor label.
     */
    @Override
    public String extract(Context context) {
        int kind = this.kind;
        String s = "";
        switch (kind) {
            case 9: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : s;
            }
            default:
                // The features are checked in a fixed order, and the first match wins. A device
                // that reports both the television and automotive features yields "tv". The
                // embedded check runs only on API 26 and later, and no match returns "".
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    s = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    s = "watch";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    s = "auto";
                } else if (Build.VERSION.SDK_INT >= 26
                        && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                    s = "embedded";
                }
                return s;
        }
    }

    /**
     * Returns null for any key on every instance.
     */
    @Override
    public String lookup(String s, String s1) {
        return null;
    }

    /**
     * Maps five metadata MIME types to parsers. TableParser gets 0 for DVB AIT and 1 for emsg. A
     * null or unlisted type is reported as unsupported, and null is returned.
     */
    public MetadataParser createDecoder(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "application/vnd.dvb.ait":
                    return new TableParser(0);
                case "application/x-icy":
                    return new IcyHeaderParser();
                case "application/id3":
                    return new Id3TagParser(null);
                case "application/x-emsg":
                    return new TableParser(1);
                case "application/x-scte35":
                    return new Scte35Parser();
                default:
                    break;
            }
        }
        ErrorHelper.reportUnsupported(StringUtil.concat("Attempted to create decoder for unsupported MIME type: ", mimeType));
        return null;
    }

    /**
     * On API 23 and later, the track is built with AudioTrack.Builder in MODE_STREAM (1), with the
     * config's buffer size and the given session id. Offloaded playback is set only from API 29.
     * Older levels use the legacy constructor with the same values.
     */
    public AudioTrack buildAudioTrack(AudioTrackConfig config, PlaybackAudioAttributes attrs, int sessionId) {
        boolean tunneling = config.tunneling;
        int encoding = config.encoding;
        int channelConfig = config.channelConfig;
        int sampleRate = config.sampleRate;
        int sdkInt = PlatformUtil.SDK_INT;
        if (sdkInt >= 23) {
            AudioFormat format = PlatformUtil.audioFormat(sampleRate, channelConfig, encoding);
            AudioAttributes attributes = audioAttributes(attrs, tunneling);
            AudioTrack.Builder builder = new AudioTrack.Builder().setAudioAttributes(attributes).setAudioFormat(format)
                    .setTransferMode(1).setBufferSizeInBytes(config.bufferSize).setSessionId(sessionId);
            if (sdkInt >= 29) {
                OffloadHelper.setOffloadedPlayback(builder, config.offload);
            }
            return builder.build();
        }
        return new AudioTrack(audioAttributes(attrs, tunneling), PlatformUtil.audioFormat(sampleRate, channelConfig, encoding), config.bufferSize, 1, sessionId);
    }

    /**
     * Kind 7 builds a ContextComponent from the container's Context. Kind 11 delegates to the
     * Firebase installations registrar. Every other kind returns the process-wide AnalyticsBridge.
     */
    @Override
    public Object create(DependencyContainer container) {
        switch (kind) {
            case 7: {
                Context context = (Context) container.get(Context.class);
                container.getProvider(PlatformInfoProvider.class);
                return new ContextComponent(context);
            }
            case 11:
                return FirebaseInstallationsRegistrar._lambda$getComponents$0(container);
            default: {
                AppInstance app = (AppInstance) container.get(AppInstance.class);
                Context context = (Context) container.get(Context.class);
                EventSubscriber subscriber = (EventSubscriber) container.get(EventSubscriber.class);
                NullChecks.checkNotNull(app);
                NullChecks.checkNotNull(context);
                NullChecks.checkNotNull(subscriber);
                NullChecks.checkNotNull(context.getApplicationContext());
                // Double-checked locking on the AnalyticsBridge class makes sure the bridge is
                // created once. Later calls return the first instance whatever container they
                // receive.
                if (AnalyticsBridge.instance == null) {
                    synchronized (AnalyticsBridge.class) {
                        if (AnalyticsBridge.instance == null) {
                            Bundle bundle = new Bundle(1);
                            app.checkNotDeleted();
                            // dataCollectionDefaultEnabled goes into the bundle only for the
                            // default app. That value is read while holding the config's monitor.
                            if ("[DEFAULT]".equals(app.name)) {
                                ((DefaultEventSubscriber) subscriber).register();
                                app.checkNotDeleted();
                                DataCollectionConfig config = (DataCollectionConfig) app.dataCollectionConfig.get();
                                boolean enabled;
                                synchronized (config) {
                                    enabled = config.defaultEnabled;
                                }
                                bundle.putBoolean("dataCollectionDefaultEnabled", enabled);
                            }
                            CoreDelegate delegate = MeasurementSdk.getInstance(context, bundle).delegate;
                            AnalyticsBridge.instance = new AnalyticsBridge(delegate);
                        }
                    }
                }
                return AnalyticsBridge.instance;
            }
        }
    }

    /**
     * Accepts the same five MIME types that createDecoder maps, so a true result here means
     * createDecoder returns a parser. A null MIME type gives false.
     */
    public boolean supportsFormat(TrackFormat format) {
        String mimeType = format.sampleMimeType;
        return "application/id3".equals(mimeType) || "application/x-emsg".equals(mimeType) || "application/x-scte35".equals(mimeType)
                || "application/x-icy".equals(mimeType) || "application/vnd.dvb.ait".equals(mimeType);
    }

    /**
     * Kind 16 prints as "kotlin.Unit". Every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 16:
                return "kotlin.Unit";
            default:
                return super.toString();
        }
    }

    /**
     * Identity transform: the input state is returned unchanged.
     */
    @Override
    public NodeState transform(NodeState state, NodeContext context) {
        return state;
    }

    /**
     * Each kind reads its own measurement flag. Kinds 20 to 22 narrow the Long to an int by cast,
     * so 5000000000L would become 705032704. Kinds 24 to 28 and the default return the boxed Long,
     * with getClass() rejecting null.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 20: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                return (int) ((Long) MeasurementFlagValues.KIND_20_FLAG.read()).longValue();
            }
            case 21: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                return (int) ((Long) MeasurementFlagValues.KIND_21_FLAG.read()).longValue();
            }
            case 22: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                return (int) ((Long) MeasurementFlagValues.KIND_22_FLAG.read()).longValue();
            }
            case 24: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                Long value = (Long) MeasurementFlagValues.KIND_24_FLAG.read();
                value.getClass();
                return value;
            }
            case 25: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                Long value = (Long) MeasurementFlagValues.KIND_25_FLAG.read();
                value.getClass();
                return value;
            }
            case 26: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                Long value = (Long) MeasurementFlagValues.KIND_26_FLAG.read();
                value.getClass();
                return value;
            }
            case 27: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                Long value = (Long) MeasurementFlagValues.KIND_27_FLAG.read();
                value.getClass();
                return value;
            }
            case 28: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                Long value = (Long) MeasurementFlagValues.KIND_28_FLAG.read();
                value.getClass();
                return value;
            }
            default: {
                List keys = FlagKeys.ALL;
                com.google.android.gms.internal.measurement.m0.i.zza().getClass();
                Long value = (Long) MeasurementFlagValues.DEFAULT_KIND_FLAG.read();
                value.getClass();
                return value;
            }
        }
    }
}
