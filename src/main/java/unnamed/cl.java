/*
 * Base for playback renderers. It keeps the current sample stream, its formats, a time offset and
 * the furthest read position, and leaves format support, readiness, end, release, position reset
 * and rendering to subclasses. replaceStream installs a stream, and readSource pulls samples and
 * formats from it while shifting times by streamOffsetUs. createRendererException builds errors
 * tagged with the renderer's name, index and format support. lastPositionUs holds Long.MIN_VALUE
 * once the stream has been read to its end.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlaybackException;

public abstract class cl implements PlaybackRenderer {
  public RendererConfig formatHolder;
  public int index;
  public RendererCallback callback;
  public PlayerIdHolder sampleStream;
  public int rendererState;
  public gx1 stream;
  public DecoderFactory[] streamFormats;
  public long streamOffsetUs;
  public long readingPositionUs;
  public boolean streamIsFinal;
  public boolean isHandlingError;
  public q70 rendererClock;
  public final Object lock;
  public final int rendererIndex;
  public final TaggedHolder2 decoderInputBuffer;
  public long lastPositionUs;
  public na2 adaptiveSupport;

  public cl(int trackType) {
    this.lock = new Object();
    this.rendererIndex = trackType;
    this.decoderInputBuffer = new TaggedHolder2(14,false);
    // Starting at the end sentinel makes hasReadStreamToEnd true before any stream exists, and
    // lets the first replaceStream set the start position.
    this.lastPositionUs = Long.MIN_VALUE;
    this.adaptiveSupport = na2.a;
  }

  public static int combineCapabilities(int formatSupport, int adaptiveSupport, int tunnelingSupport,
      int hardwareAccelerationSupport) {
    // The 128 bit is always set; for example, 4, 16, 0 and 0 combine to 148.
    return formatSupport | adaptiveSupport | tunnelingSupport | 128 | hardwareAccelerationSupport;
  }

  public static boolean isSupportedFormatLevel(int formatSupport, boolean allowMoreThanExactWidth) {
    // Only the low three bits hold the format support level: 20 masks to 4 and passes, while 19
    // masks to 3 and passes only when the flag is set.
    formatSupport &= 7;
    if (formatSupport == 4) {
      return true;
    } else {
      return allowMoreThanExactWidth && formatSupport == 3;
    }
  }

  public int getTunnelingSupport() {
    return 0;
  }

  @Override
  public void handleMessage(int what, Object extra) {
  }

  public final ExoPlaybackException createRendererException(Exception cause, DecoderFactory format,
      boolean isRecoverable, int errorCode) {
    int errorCode4;
    // With no format, or while an error is already being handled, level 4 is used and
    // supportsFormat is not called.
    if (format != null && !this.isHandlingError) {
      // 避免重入 supportsFormat()
      this.isHandlingError = true;
      try {
        int supportsFormat = supportsFormat(format);
        errorCode4 = supportsFormat & 7;
      } catch (ExoPlaybackException ignored) {
        errorCode4 = 4;
      } finally {
        this.isHandlingError = false;
      }
    } else {
      errorCode4 = 4;
    }
    String name = this.getName();
    int rendererIndex = this.index;
    if (format == null) {
      errorCode4 = 4;
    }
    return new ExoPlaybackException(1, cause, errorCode, name, rendererIndex, format, errorCode4, isRecoverable);
  }

  public void onDisabled() {
  }

  public RendererClock getMediaClock() { return null; }

  public final boolean hasReadStreamToEnd() {
    return this.lastPositionUs == Long.MIN_VALUE;
  }

  public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
  }

  public void onReset() {
  }

  public void onStarted() {
  }

  public void onStopped() {
  }

  public void onRelease() {
  }

  public void onStreamChanged(DecoderFactory[] formats,
                                               long startPositionUs, long offsetUs,
                                               ChannelEntry mediaPeriodId) {
  }

  public final int readSource(TaggedHolder2 dest, DecoderBuffer buffer, int readFlags) {
    gx1 stream = this.stream;
    stream.getClass();
    int result = stream.s(dest, buffer, readFlags);
    // An end-of-stream buffer (flag 4) moves the read position to the end sentinel, and is
    // reported as -3 unless this stream is final.
    if (result == -4) {
      if (buffer.hasFlag(4)) {
        this.lastPositionUs = Long.MIN_VALUE;
        return this.streamIsFinal ? -4: -3;
      }
      // Shifts the sample time onto the renderer timeline: 1,000,000 µs with an offset of 500,000
      // µs becomes 1,500,000 µs, and lastPositionUs keeps the larger of the old and new values.
      buffer.timeUs += this.streamOffsetUs;
      this.lastPositionUs = Math.max(this.lastPositionUs, buffer.timeUs);
    } else if (result == -5) {
      // 依 streamOffsetUs 調整 subsampleOffsetUs 後重建 format
      DecoderFactory format = (DecoderFactory)dest.secondary;
      format.getClass();
      long subsampleOffsetUs = format.subsampleOffsetUs;
      // Long.MAX_VALUE means no subsample offset, so the format is kept as it is; otherwise a
      // value of 2,000 plus an offset of 500,000 gives 502,000 in a rebuilt format.
      if (subsampleOffsetUs != Long.MAX_VALUE) {
        DecoderConfig ds = format.toBuilder();
        ds.subsampleOffsetUs = subsampleOffsetUs + this.streamOffsetUs;
        format = new DecoderFactory(ds);
        dest.secondary = format;
      }
    }

    return result;
  }

  public final void replaceStream(DecoderFactory[] streamFormats, gx1 stream,
                                     long streamStartPositionUs, long offsetUs,
                      ChannelEntry mediaPeriodId) {
    mw0.n(!this.streamIsFinal);
    this.stream = stream;
    // The read position is reset only from the end sentinel, so a position already reached by an
    // earlier read is kept.
    if (this.lastPositionUs == Long.MIN_VALUE) {
      this.lastPositionUs = streamStartPositionUs;
    }

    this.streamFormats = streamFormats;
    this.streamOffsetUs = offsetUs;
    onStreamChanged(streamFormats, streamStartPositionUs, offsetUs, mediaPeriodId);
  }

  public void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) {
  }

  public abstract int supportsFormat(DecoderFactory format) throws ExoPlaybackException;

  public abstract String getName();

  public abstract boolean isReady();

  public abstract boolean isEnded();

  public abstract void release();

  public abstract void onPositionReset(long positionUs, boolean joining);

  public abstract void render(long positionUs, long elapsedRealtimeUs);
}
