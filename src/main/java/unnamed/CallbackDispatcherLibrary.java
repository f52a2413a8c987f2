/*
 * Callback bodies that each cast a shared target field to the type they need; where one method
 * serves several cases, kind picks the branch. They cover sample forwarding, event dispatch to
 * receivers, download progress, format matching, media timing, IME content commits and player
 * state updates. One is an HTTP upload that posts gzip-compressed JSON and maps the reply to a
 * TransportResponse.
 */
package unnamed;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.widget.VideoView;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.common.collect.ImmutableList;
import com.google.firebase.encoders.EncodingException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The library lambdas that R8 had merged into CallbackDispatcher, split out when CallbackDispatcher was cut down to the
 * app's branches. Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class CallbackDispatcherLibrary {
    /**
     * Every event is encoded and kept in samples, and only those at or after startTime are also
     * output. A startTime of -9223372036854775807, one above Long.MIN_VALUE, lets every event
     * through.
     */
    @Override
    public final void accept(Object obj) {
        boolean z;
        TimestampSink timestampSink = (TimestampSink) this.target;
        TimedEvent timedEvent = (TimedEvent) obj;
        long j = timedEvent.timestamp;
        ImmutableList immutableList = timedEvent.values;
        byte[] encoded = ByteUtils.encode(timedEvent.duration, immutableList);
        TimestampedData obj2 = new TimestampedData(j, encoded);
        timestampSink.samples.add(obj2);
        if (timestampSink.startTime == -9223372036854775807L) {
            z = true;
        } else {
            z = timedEvent.timestamp >= timestampSink.startTime;
        }
        if (z) {
            timestampSink.output(obj2);
        }
    }

    /**
     * kind picks the receiver callback for cases 12 to 16; any other kind sends target to onEvent
     * as an Event.
     */
    @Override
    public final void dispatchEvent(Object obj) {
        switch (this.kind) {
            case 12:
                ((EventReceiver) obj).onItemLoaded((LoadedItem) this.target);
                return;
            case 13:
                ((EventReceiver) obj).onTrackInfo((TrackInfo) this.target);
                return;
            case 14:
                ((EventReceiver) obj).onTrackList((TrackList) this.target);
                return;
            case 15:
                ((EventReceiver) obj).onItemLoaded(((SurfaceCallbackAdapter) this.target).view.loadedItem);
                return;
            case 16:
                ((EventReceiver) obj).onEntryList((EntryList) this.target);
                return;
            default:

                ((EventReceiver) obj).onEvent((Event) this.target);
        }
    }

    /**
     * Reports percent done as j2 * 100 / j, so 50 of 200 gives 25.0. A total of -1 or 0 gives -1.0
     * instead of dividing, and nothing happens while downloadThread is null.
     */
    @Override // unnamed.ProgressListener2
    public final void onProgress(long j, long j2, long j3) {
        DownloadThread downloadThread = ((TaskOwner) this.target).downloadThread;
        if (downloadThread == null) {
            return;
        }
        downloadThread.publishProgress(j, j2, (j == -1 || j == 0) ? -1.0f : (((float) j2) * 100.0f) / j);
    }

    /**
     * Gives 1 only when the candidate's MIME type equals the factory's or its alternative and the
     * candidate is both compatible and supported; otherwise it gives 0.
     */
    @Override
    public final int indexOf(Object obj) {
        DecoderFactory decoderFactory = (DecoderFactory) this.target;
        CandidateFormat candidateFormat = (CandidateFormat) obj;
        String str = candidateFormat.mimeType;
        if (!str.equals(decoderFactory.mimeType) && !str.equals(FormatUtils.alternativeMimeType(decoderFactory))) {
            return 0;
        }
        return candidateFormat.isCompatible(decoderFactory, false) && candidateFormat.isSupported(decoderFactory) ? 1 : 0;
    }

    /**
     * Makes one PixelCountOption per index below group.a, pairing index i2 with iArr[i2], so iArr
     * needs at least that many entries.
     */
    @Override
    public final List computeSpans(int i, cc2 group, int[] iArr) {
        PlayerConfig playerConfig = (PlayerConfig) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        for (int i2 = 0; i2 < group.a; i2++) {
            builder.add(new PixelCountOption(i, group, i2, playerConfig, iArr[i2]));
        }
        return builder.build();
    }

    /**
     * Maps a time in microseconds to a sample index. At 44100 Hz, 500000 us gives 44100 * 500000 /
     * 1000000 = 22050, which ReleaseFlags.clamp then bounds by 0 and sampleCount - 1.
     */
    @Override
    public final long convertTime(long j) {
        SampleSource sampleSource = (SampleSource) this.target;
        return ReleaseFlags.clamp((sampleSource.sampleRate * j) / 1000000, 0L, sampleSource.sampleCount - 1);
    }

    /**
     * A duration of zero or less means no position can be reported yet, so the not-ready constant
     * is returned.
     */
    @Override
    public final VideoProgressUpdate getContentProgress() {
        VideoView videoView = (VideoView) this.target;
        if (videoView.getDuration() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(videoView.getCurrentPosition(), videoView.getDuration());
    }

    @Override
    // Posts the gzip-compressed JSON payload; connection failures map to 500, encoding failures to 400.
    public TransportResponse sendRequest(BackendRequest request) throws IOException {
        CctBackend backend = (CctBackend) this.target;
        URL url = (URL) request.first;
        String tag = LogUtils.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connection allows 30 s to connect and 130 s to read the reply.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
        // Redirects are not followed here; a 301, 302 or 307 is returned below with its Location
        // URL.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.third;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Closing the GZIP stream at the end of this block writes the gzip trailer, so the body is
        // complete before getResponseCode is read.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.encoder;
            RequestPayload payload = (RequestPayload) request.second;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = encoder.config;
            JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            context.add(payload);
            context.finish();
            context.writer.flush();
        } catch (ConnectException | UnknownHostException e) {
            LogUtils.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new TransportResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            LogUtils.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new TransportResponse(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        String statusTag = LogUtils.getTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        LogUtils.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        LogUtils.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = connection.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(headerField), 0L);
        }
        // Any other non-200 code is passed back with no URL and no next-request time.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            // Only nextRequestMillis is kept from the parsed reply.
            long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
            return new TransportResponse(responseCode, null, nextRequestMillis);
        }
    }


    /**
     * kind 20 writes to the FrameHolder's outputs; every other kind uses the secondary array of a
     * TaggedHolder.
     */
    public final void flushRecords(long j, ByteBuffer2 byteBuffer2) {
        switch (this.kind) {
            case 20:
                GlideUtils.writeSamples(j, byteBuffer2, ((FrameHolder) this.target).outputs);
                return;
            default:
                GlideUtils.writeSamples(j, byteBuffer2, (gc2[]) ((TaggedHolder) this.target).secondary);
        }
    }

    public final boolean commitContent(TypedWrapper typedWrapper, int i, Bundle bundle) {
        InputReceiver inputReceiver = (InputReceiver) this.target;
        int i2 = Build.VERSION.SDK_INT;
        // Bit 1 of the flags asks for a read-permission grant. From API 25 that permission is
        // requested first, and a failure rejects the content with false.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoProvider) typedWrapper.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoProvider) typedWrapper.delegate).unwrap();
            // The caller's bundle is copied, not changed, before the content info is added.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        Object obj = typedWrapper.delegate;
        ContentInfoProvider contentInfoProvider = (ContentInfoProvider) obj;
        ClipData clipData = new ClipData(contentInfoProvider.getDescription(), new ClipData.Item(contentInfoProvider.getContentUri()));
        ContentBuilder builder;
        // API 31 and up use MultiListener, while older levels fill a LegacyContentBuilder by hand
        // with the same clip and source 2.
        if (i2 >= 31) {
            builder = new MultiListener(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(contentInfoProvider.getLinkUri());
        builder.setExtras(bundle);
        // Returns true exactly when pj2.j gives null for the built content.
        return pj2.j(inputReceiver, builder.build()) == null;
    }

    @Override
    public final y10 createDataSource() {
        String str = (String) this.target;
        int i = ReleaseFlags.sdkVersion;
        // The target string's UTF-8 bytes go to y3 together with StringSourceOptions(false).
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        StringSourceOptions stringSourceOptions = new StringSourceOptions(false);
        return new y3(bytes, stringSourceOptions);
    }

    @Override
    public final void setPlayerState(PlayerState playerState) {
        ExecutorHolder2 executorHolder2 = (ExecutorHolder2) this.target;
        // On devices whose model name contains MOD503 in any case, the state is never updated.
        if (!Build.MODEL.toUpperCase().contains("MOD503")) {
            Looper myLooper = Looper.myLooper();
            Looper looper = executorHolder2.playbackLooper;
            // A call from any thread other than the playback looper's only logs a warning.
            if (looper != myLooper) {
                String name = looper == null ? "null" : looper.getThread().getName();
                Diagnostics.warn(StringUtils.concat("Current looper (", myLooper == null ? "null" : myLooper.getThread().getName(), ") is not the playback looper (", name, ")"));
                return;
            }
            PlayerState playerState2 = executorHolder2.state;
            // The state changes only when one is already set and the new one differs; a null
            // current state stays null.
            if (!(playerState2 == null || playerState.equals(playerState2))) {
                executorHolder2.state = playerState;
                MultiListener multiListener = executorHolder2.listener;
                if (multiListener != null) {
                    RendererBase renderer = (BaseRenderer) multiListener.delegate;
                    q70 selector;
                    // rendererClock is read under the renderer's lock, and the rest runs only when
                    // it is non-null.
                    synchronized (renderer.lock) {
                        selector = renderer.rendererClock;
                    }
                    if (selector != null) {
                        synchronized (selector.c) {
                            selector.f.getClass();
                        }
                    }
                }
            }
        }
    }
}
