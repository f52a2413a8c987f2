package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.Log;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.galvonex.hamivideo.HamiActivity;
import com.galvonex.hamivideo.HamiApi;
import com.galvonex.hamivideo.PlaybackCallback;
import com.galvonex.hamivideo.PlayerActivityCh;
import com.galvonex.hamivideo.PlayerActivityVod;
import com.galvonex.hamivideo.membersetting.MemberActivity;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.common.collect.ImmutableList;
import com.google.firebase.encoders.EncodingException;

import hami.androidtv.R;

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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

// Shared callback implementation; kind selects which handler a multi-purpose callback runs.
public final class CallbackDispatcher implements ContentProgressProvider, ActionListener, Callback2, ResultListener2, ValueCallback2, PlaybackListener, SpanProvider, SourceProvider, TrackListener, TimeConverter, ObjectIndexer, TimedValueListener, ProgressListener2, Consumer {
    /**
     * kind is fixed at construction. Each handler casts target to the type its kind expects, so a
     * mismatched pair throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void dispatchAction(Object obj) {
        // Kind 1 starts the profile fetch. Every other kind expects target to be a MemberActivity.
        switch (this.kind) {
            case 1:
                HamiApi.startProfileFetch((Activity) this.target, null);
                return;

            default:

                HamiApi.loadMemberProfile((MemberActivity) this.target);
        }
    }

    @Override
    public final void onValue(Object obj) {
        switch (this.kind) {
            default:
                CachedSettingsLoader cachedSettingsLoader = (CachedSettingsLoader) this.target;
                BaseActivity baseActivity = (BaseActivity) cachedSettingsLoader.sdkVersion;
                // Values that are not OttResponse are ignored.
                if (!(obj instanceof OttResponse)) {
                    return;
                }
                String code = ((OttResponse) obj).getCode();
                // Only codes "-1", "0" and "1" go on to blank the WebView; any other code returns
                // immediately.
                switch (code) {
                    case "-1":
                    case "0":
                        break;
                    // Code "1" reloads the VOD controller on the VOD player and reloads watch
                    // history elsewhere.
                    case "1":
                        if (baseActivity instanceof PlayerActivityVod) {
                            ((PlayerActivityVod) baseActivity).vodController.reload();
                            break;
                        } else {
                            HamiApi.loadWatchHistory(baseActivity, 2, null);
                            break;
                        }
                    default:
                        return;
                }
                ((WebView) cachedSettingsLoader.installationUuid).loadUrl("about:blank");
                if (baseActivity instanceof PlayerActivityVod) {
                    DetailState detailState = ((PlayerActivityVod) baseActivity).vodController;
                    if (detailState == null) {
                        return;
                    }
                    VodBanner viewHolder = detailState.viewHolder;
                    if (viewHolder == null) {
                        return;
                    } else {
                        viewHolder.refresh();
                        return;
                    }
                } else {
                    return;
                }

            case 7:
                BillingPopupController billingPopupController = (BillingPopupController) this.target;
                VodInfo vodInfo = (VodInfo) obj;
                HamiActivity hamiActivity = (HamiActivity) billingPopupController.activity;
                // This writes the shared current episode on HamiActivity.instance, which is read
                // back below for the product id.
                HamiActivity.instance.pageState.episodeInfo = AppUtils.buildProductInfo(vodInfo, null, (String) billingPopupController.popupWindow);
                String str = (String) billingPopupController.categoryStyle;
                // A null or empty categoryStyle keeps the value set by buildProductInfo.
                if (str != null && !str.equals("")) {
                    HamiActivity.instance.pageState.episodeInfo.categoryStyle = (String) billingPopupController.categoryStyle;
                }
                Intent intent = new Intent(hamiActivity, PlayerActivityVod.class);
                intent.putExtra("from", "VOD_INFO");
                intent.putExtra("where", "CONTINUE");
                intent.putExtra("vodType", "");
                VodInfo2 episodeInfo = HamiActivity.instance.pageState.episodeInfo;
                HamiApi.loadProductList(hamiActivity, episodeInfo.productId, new BackendRequest(billingPopupController, intent, episodeInfo, 20, false));


        }
    }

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
        // This minimum-long-plus-one value marks an unset start time, and then every event is
        // output. Otherwise only events at or after startTime are output, but every event is still
        // kept in samples.
        if (timestampSink.startTime == -9223372036854775807L) {
            z = true;
        } else {
            z = timedEvent.timestamp >= timestampSink.startTime;
        }
        if (z) {
            timestampSink.output(obj2);
        }
    }

    @Override
    public final void dispatchEvent(Object obj) {
        // Kinds 12 to 16 forward a specific payload. Any other kind sends target as a generic
        // Event.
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

    @Override
    public final void execute2() {
        Activity activity = (BaseActivity) this.target;
        // Only the two player activities are finished; any other target is left open.
        if (!(activity instanceof PlayerActivityCh) && !(activity instanceof PlayerActivityVod)) {
            return;
        }
        activity.finish();
    }

    @Override // unnamed.ProgressListener2
    public final void onProgress(long j, long j2, long j3) {
        DownloadThread downloadThread = ((TaskOwner) this.target).downloadThread;
        if (downloadThread == null) {
            return;
        }
        // Example: total 2000 and done 500 give 25.0. A total of -1 or 0 reports -1.0 and avoids
        // division by zero.
        downloadThread.publishProgress(j, j2, (j == -1 || j == 0) ? -1.0f : (((float) j2) * 100.0f) / j);
    }

    @Override
    public final int indexOf(Object obj) {
        DecoderFactory decoderFactory = (DecoderFactory) this.target;
        CandidateFormat candidateFormat = (CandidateFormat) obj;
        String str = candidateFormat.mimeType;
        // Gives 1 only when the mime type matches either accepted type and the format is both
        // compatible and supported; otherwise 0.
        if (!str.equals(decoderFactory.mimeType) && !str.equals(FormatUtils.alternativeMimeType(decoderFactory))) {
            return 0;
        }
        return candidateFormat.isCompatible(decoderFactory, false) && candidateFormat.isSupported(decoderFactory) ? 1 : 0;
    }

    @Override
    public final List computeSpans(int i, cc2 group, int[] iArr) {
        PlayerConfig playerConfig = (PlayerConfig) this.target;
        ImmutableList.Builder builder = ImmutableList.builder();
        // One option is built per index, so iArr must hold at least group.a entries.
        for (int i2 = 0; i2 < group.a; i2++) {
            builder.add(new PixelCountOption(i, group, i2, playerConfig, iArr[i2]));
        }
        return builder.build();
    }

    @Override
    public final long convertTime(long j) {
        SampleSource sampleSource = (SampleSource) this.target;
        // Converts microseconds to a sample index, clamped into [0, sampleCount - 1]. For example,
        // sampleRate 48000 and j = 1,500,000 give 72000. Multiplying before dividing keeps
        // sub-second precision.
        return ReleaseFlags.clamp((sampleSource.sampleRate * j) / 1000000, 0L, sampleSource.sampleCount - 1);
    }

    @Override
    public final VideoProgressUpdate getContentProgress() {
        VideoView videoView = (VideoView) this.target;
        // A duration of zero or less means the video is not prepared. It reports
        // VIDEO_TIME_NOT_READY instead of zero progress.
        if (videoView.getDuration() <= 0) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        return new VideoProgressUpdate(videoView.getCurrentPosition(), videoView.getDuration());
    }

    @Override
    public final void reloadBanner() {
        VodBanner vodBanner = (VodBanner) ((FocusKeyListener) this.target).owner;
        vodBanner.activity.findViewById(R.id.progressRelative).setVisibility(0);
        BaseActivity baseActivity = vodBanner.activity;
        EpisodeInfo episodeInfo = vodBanner.vodInfo;
        HamiApi.fetchAndPlayVod(baseActivity, episodeInfo.contentId, episodeInfo.contentType, HamiActivity.instance.pageState, "reload banner", episodeInfo.sourceTag);
    }

    // Posts the gzip-compressed JSON payload; connection failures map to 500, encoding failures to 400.
    public TransportResponse sendRequest(BackendRequest request) throws IOException {
        CctBackend backend = (CctBackend) this.target;
        URL url = (URL) request.first;
        String tag = LogUtils.getTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Connect timeout is 30 s and read timeout is 130 s.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(130000);
        connection.setDoOutput(true);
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
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            DataEncoder encoder = backend.encoder;
            RequestPayload payload = (RequestPayload) request.second;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            JsonEncoderConfig config = encoder.config;
            JsonWriterContext context = new JsonWriterContext(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
            // The writer wraps the gzip stream. The flush pushes the buffered JSON into it before
            // try-with-resources closes the stream, and closing is what writes the gzip trailer.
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
        // Redirects are not followed automatically. The Location URL is handed back for the caller
        // to retry, and a missing Location header makes new URL throw MalformedURLException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = connection.getHeaderField("Location");
            return new TransportResponse(responseCode, new URL(headerField), 0L);
        }
        // Any other status besides 200 and the redirects is returned without reading a body, with
        // no next-request delay.
        if (responseCode != 200) {
            return new TransportResponse(responseCode, null, 0L);
        }
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(stream))).nextRequestMillis;
            return new TransportResponse(responseCode, null, nextRequestMillis);
        }
    }

    @Override
    public final void onPositionUpdate(long j, double d) {
        boolean z;
        PlayerActivityVod playerActivityVod = (PlayerActivityVod) this.target;
        boolean z2 = PlayerActivityVod.isForeground;
        int indexOf;
        try {
            if (playerActivityVod.seekedFlag) {
                return;
            }
            playerActivityVod.updateSeekBarTime(j);
            String str = playerActivityVod.fromSource;
            boolean z3 = true;
            if (str != null && "VOD_INFO".equals(str)) {
                z = true;
            } else {
                z = false;
            }
            if (!z && playerActivityVod.initFlagA) {
                playerActivityVod.initFlagA = false;
                playerActivityVod.showControls();
            }
            TextView textView = (TextView) playerActivityVod.findViewById(R.id.speedInfo);
            if (textView.isShown()) {
                ContentUrl contentUrl = playerActivityVod.hotPointInfo;
                if (contentUrl != null && contentUrl.getEncryptType() != null && !playerActivityVod.hotPointInfo.getEncryptType().isEmpty()) {
                    textView.setText(String.format(Locale.getDefault(), "%.2f mbps", Double.valueOf(d)) + " (" + playerActivityVod.hotPointInfo.getEncryptType() + ")");
                }
            }
            // While the duration is still unknown, state 5 calls start, and state 1 calls pause
            // and then start.
            if (playerActivityVod.durationString == null) {
                int state = HamiApi.player.getState();
                if (state == 5) {
                    HamiApi.player.start();
                } else if (state == 1) {
                    HamiApi.player.pause();
                    HamiApi.player.start();
                }
            }
            // The position arrives in milliseconds. All marker comparisons below use whole
            // seconds, truncated.
            long j2 = j / 1000;
            boolean booleanPref = StateHolder.getBoolean(playerActivityVod, "auto_skip");
            DetailState detailState = playerActivityVod.vodController;
            // With no controller, or a ready one, only the non-VOD end-of-program handling runs
            // before returning. The opening and ending skip logic below runs only while a
            // controller exists and is not ready.
            if (detailState == null || detailState.ready) {
                if (!playerActivityVod.isVod) {
                    // nextStartFlag makes this scheduling happen once. It is set even when
                    // startTimeMs is null.
                    if (!playerActivityVod.nextStartFlag) {
                        if (playerActivityVod.startTimeMs != null) {
                            // startTimeMs holds epoch milliseconds as text. A non-numeric value
                            // throws NumberFormatException, which the outer catch swallows.
                            String format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(Long.parseLong(playerActivityVod.startTimeMs)));
                            String str2 = playerActivityVod.channelContentId;
                            HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
                            if (AtomicHelper3.isReady(playerActivityVod)) {
                                HamiApi.mainHandler.postDelayed(new TaskRunnable(playerActivityVod, format, str2, false), 50L);
                            }
                        }
                        playerActivityVod.nextStartFlag = true;
                    }
                    // The prompt appears in the last 15 s and the action fires in the last 2 s.
                    // For durationMs 3,600,000, the prompt shows after 3585 s and the action runs
                    // at 3598 s.
                    if (playerActivityVod.durationMs > 0 && j2 > (playerActivityVod.durationMs / 1000) - 15) {
                        if (playerActivityVod.nextProgram != null && playerActivityVod.skipEndingText.getVisibility() != 0) {
                            playerActivityVod.skipEndingText.setText("接續觀看下個時段");
                            playerActivityVod.skipEndingText.setVisibility(0);
                            playerActivityVod.skipEndingText.requestFocus();
                        }
                        if (j2 >= (playerActivityVod.durationMs / 1000) - 2) {
                            if (playerActivityVod.nextProgram != null) {
                                playerActivityVod.playNextFlag = false;
                                playerActivityVod.playNextProgram();
                                return;
                            }
                            HamiApi.player.pause();
                            playerActivityVod.playPauseButton.setImageResource(R.drawable.play_unfocused);
                            Handler handler = AppUtils.handler;
                            if (handler != null && !playerActivityVod.isVod) {
                                handler.removeCallbacks(AppUtils.hideRunnable);
                            }
                            playerActivityVod.isPaused = true;
                            // With seekedFlag set, every later callback returns at the top, so
                            // this end-of-program handling runs once.
                            playerActivityVod.seekedFlag = true;
                            playerActivityVod.playNextFlag = true;
                            if (playerActivityVod.endPanel.getVisibility() == 4) {
                                playerActivityVod.endPanel.setVisibility(0);
                                playerActivityVod.endPanelButton.requestFocus();
                            }
                        }
                    }
                }
                return;
            }
            playerActivityVod.updateDuration();
            // The first four entries are compared against seconds. A value of -1 marks a missing
            // mark.
            int[] openingEndingSeconds = playerActivityVod.getOpeningEndingSeconds();
            int i = openingEndingSeconds[0];
            int i2 = openingEndingSeconds[1];
            int i3 = openingEndingSeconds[2];
            int i4 = openingEndingSeconds[3];
            // Without auto_skip the user is only shown prompts. With it, the else branch seeks
            // automatically.
            if (!booleanPref) {
                if (i != -1 && i2 != -1) {
                    // The opening prompt stays visible only while i <= j2 < i2.
                    if (((long) i) > j2 || j2 >= ((long) i2)) {
                        playerActivityVod.skipOpeningText.setVisibility(4);
                    } else if (playerActivityVod.skipOpeningText.getVisibility() != 0) {
                        playerActivityVod.skipOpeningText.setVisibility(0);
                        playerActivityVod.skipOpeningText.requestFocus();
                    }
                }
                // A result of -1 means no next episode. Otherwise the entry after this index is
                // read for the prompt text.
                indexOf = playerActivityVod.findNextEpisodeIndex();
                if (i3 == -1 || i4 == -1) {
                    // Without ending marks, the 15-second-before-end rule decides whether to show
                    // the prompt.
                    if (playerActivityVod.durationMs <= 0 || j2 <= (playerActivityVod.durationMs / 1000) - 15) {
                        z3 = false;
                    }
                    if (z3 && playerActivityVod.skipEndingText.getVisibility() != 0) {
                        if (indexOf != -1) {
                            VodMetaData vodMetaData = (VodMetaData) ((EpisodeItem) playerActivityVod.vodInfo.episodes.get(indexOf + 1)).getMetaDataObject();
                            TextView textView2 = playerActivityVod.skipEndingText;
                            textView2.setText("接續播放第" + vodMetaData.getSeriesNumber() + "集");
                            playerActivityVod.skipEndingText.setVisibility(0);
                            playerActivityVod.skipEndingText.requestFocus();
                        } else {
                            playerActivityVod.skipEndingText.setVisibility(4);
                        }
                    }
                } else if (j2 > ((long) i3)) {
                    if (playerActivityVod.skipEndingText.getVisibility() != 0) {
                        if (indexOf != -1) {
                            VodMetaData vodMetaData2 = (VodMetaData) ((EpisodeItem) playerActivityVod.vodInfo.episodes.get(indexOf + 1)).getMetaDataObject();
                            TextView textView3 = playerActivityVod.skipEndingText;
                            textView3.setText("接續播放第" + vodMetaData2.getSeriesNumber() + "集");
                            if (playerActivityVod.vodInfo.contentType.equals("2")) {
                                playerActivityVod.findViewById(R.id.seekBar).setTag(playerActivityVod.vodInfo.seriesId);
                            }
                        } else {
                            playerActivityVod.skipEndingText.setText("略過片尾");
                        }
                        playerActivityVod.skipEndingText.setVisibility(0);
                        playerActivityVod.skipEndingText.requestFocus();
                    }
                } else {
                    playerActivityVod.skipEndingText.setVisibility(4);
                }
            } else {
                // sendBookmarkFlag limits the opening skip to a single seek per activity.
                if (!playerActivityVod.sendBookmarkFlag) {
                    playerActivityVod.sendBookmarkFlag = true;
                    playerActivityVod.skipOpeningText.setVisibility(4);
                    // The seek happens only if playback is still before the opening end. The seek
                    // bar works in milliseconds, so seconds are multiplied by 1000.
                    if (i2 != -1 && j2 < ((long) i2)) {
                        ((SeekBar) playerActivityVod.findViewById(R.id.seekBar)).setProgress(i2 * 1000);
                        HamiApi.playbackStarted = true;
                        HamiApi.player.seekTo(((long) i2) * 1000L);
                    }
                }
                if (i3 != -1 && j2 > ((long) i3)) {
                    SeekBar seekBar = (SeekBar) playerActivityVod.findViewById(R.id.seekBar);
                    long duration = HamiApi.player.getDuration();
                    // Past the ending start, playback jumps to the end. A duration of zero or less
                    // leaves it alone.
                    if (duration > 0) {
                        seekBar.setProgress((int) duration);
                        HamiApi.playbackStarted = true;
                        HamiApi.player.seekTo(duration);
                    }
                }
            }
            // Seconds are truncated, so every callback within the final second calls onComplete.
            if (playerActivityVod.durationMs > 0 && j2 == playerActivityVod.durationMs / 1000) {
                PlaybackCallback playbackCallback = playerActivityVod.playbackCallback;
                if (playbackCallback != null) {
                    playbackCallback.onComplete();
                }
            }
        } catch (Exception e2) {
            HamiVideoPlayer hamiVideoPlayer = HamiApi.player;
        }
    }

    public final void flushRecords(long j, ByteBuffer2 byteBuffer2) {
        switch (this.kind) {
            // Kind 20 writes to the frame holder's outputs. Other kinds use the tagged holder's
            // secondary array.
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
        // On API 25 and later, with flag bit 1 set, permission is requested first, and a failure
        // returns false. The caller's bundle is copied, not modified.
        if (i2 >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoProvider) typedWrapper.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((ContentInfoProvider) typedWrapper.delegate).unwrap();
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
        // API 31 and later use the builder with source 2; older releases fill the legacy builder
        // directly with the same clip and source.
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
        // Success is reported only when this call returns null.
        return pj2.j(inputReceiver, builder.build()) == null;
    }

    @Override
    public final y10 createDataSource() {
        String str = (String) this.target;
        int i = ReleaseFlags.sdkVersion;
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        StringSourceOptions stringSourceOptions = new StringSourceOptions(false);
        return new y3(bytes, stringSourceOptions);
    }

    @Override
    public final void setPlayerState(PlayerState playerState) {
        ExecutorHolder2 executorHolder2 = (ExecutorHolder2) this.target;
        // Devices whose model name contains MOD503 skip this whole state update.
        if (!Build.MODEL.toUpperCase().contains("MOD503")) {
            Looper myLooper = Looper.myLooper();
            Looper looper = executorHolder2.playbackLooper;
            // State is taken only on the playback looper. Calls from any other thread are logged
            // and dropped.
            if (looper != myLooper) {
                String name = looper == null ? "null" : looper.getThread().getName();
                Diagnostics.warn(StringUtils.concat("Current looper (", myLooper == null ? "null" : myLooper.getThread().getName(), ") is not the playback looper (", name, ")"));
                return;
            }
            PlayerState playerState2 = executorHolder2.state;
            // A null current state is never replaced, and an equal state causes no update.
            if (!(playerState2 == null || playerState.equals(playerState2))) {
                executorHolder2.state = playerState;
                MultiListener multiListener = executorHolder2.listener;
                if (multiListener != null) {
                    RendererBase renderer = (BaseRenderer) multiListener.delegate;
                    q70 selector;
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
