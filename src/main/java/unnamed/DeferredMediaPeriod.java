/*
 * Stands in for a MediaPeriod that can be created only after its BaseMediaSource is set.
 * createPeriod makes the real period, and prepare can run before or after it, because each side
 * prepares the period once both the callback and the period exist. Preparation starts at the
 * pending seek position when one is set, otherwise at startPositionUs. Callbacks from the real
 * period are forwarded with this wrapper as the period, and most other calls go straight to the
 * real period, which must already exist.
 */
package unnamed;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriodCallback {

  public final ChannelEntry id;
  public final ObjectHashSet allocator;

  public final long startPositionUs;

  public BaseMediaSource source;
  public MediaPeriod period;
  public MediaPeriodCallback callback;
  // -9223372036854775807L marks that no seek is pending
  public long pendingSeekUs;

  public DeferredMediaPeriod(ChannelEntry id, ObjectHashSet allocator,
      long startPositionUs) {
    this.id = id;
    this.allocator = allocator;
    this.startPositionUs = startPositionUs;
    pendingSeekUs = -9223372036854775807L;
  }

  /**
   * Uses its id argument, not the id field; source.getClass() throws NullPointerException when no
   * source has been assigned, before createPeriod is called on it.
   */
  public void createPeriod(ChannelEntry id) {
    long mediaStartTimeUs = pendingSeekUs != -9223372036854775807L ? pendingSeekUs
        : startPositionUs;
    BaseMediaSource source = this.source;
    source.getClass();
    period = source.createPeriod(id, allocator, mediaStartTimeUs);
    // A non-null callback means prepare already ran, so the new period is prepared here instead.
    if (this.callback != null) {
      period.prepare(this, mediaStartTimeUs);
    }
  }

  @Override
  public void onPrepared(MediaPeriod period) {
    MediaPeriodCallback cb = callback;
    int i = ReleaseFlags.sdkInt;
    cb.onPrepared(this);
  }

  @Override
  public void onContinueLoadingRequested(SequenceableLoader source) {
    int i = ReleaseFlags.sdkInt;
    callback.onContinueLoadingRequested(this);
  }

  @Override
  public void prepare(MediaPeriodCallback callback, long positionUs) {
    this.callback = callback;
    // When createPeriod has not run yet, preparation waits until it does.
    if (period != null) {
      long mediaStartTimeUs = pendingSeekUs != -9223372036854775807L ? pendingSeekUs
          : startPositionUs;
      period.prepare(this, mediaStartTimeUs);
    }
  }

  @Override
  public void maybeThrowPrepareError() {
    // Before the period exists, errors come from the source's refresh instead; with neither set,
    // nothing is thrown.
    if (period != null) {
      period.maybeThrowPrepareError();
    } else if (source != null) {
      BaseMediaSource source = this.source;
      source.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.getTrackGroups();
  }

  @Override
  public long selectTracks(TrackSelection[] selections,
      boolean[] mayRetainStreamFlags, SampleStream[] streams,
      boolean[] streamResetFlags, long positionUs) {
    // The pending seek applies only when the player asks for the original start position, and it
    // is consumed either way. Example: start 0 and pending 5000000 with positionUs 0 selects at
    // 5000000, while positionUs 2000000 selects at 2000000.
    long newPositionUs = pendingSeekUs;
    if (newPositionUs == -9223372036854775807L || positionUs != startPositionUs) {
      newPositionUs = positionUs;
    }
    pendingSeekUs = -9223372036854775807L;
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, newPositionUs);
  }

  @Override
  public long seekToUs(long positionUs) {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.seekToUs(positionUs);
  }

  @Override
  public long getNextLoadPositionUs() {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.getNextLoadPositionUs();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    period.reevaluateBuffer(positionUs);
  }

  @Override
  public boolean continueLoading(LoadingInfo loadInfo) {
    // Unlike most methods here, this one and isLoading answer false instead of failing while no
    // period exists.
    return period != null && period.continueLoading(loadInfo);
  }

  @Override
  public long getBufferedPositionUs() {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.getBufferedPositionUs();
  }

  @Override
  public long readDiscontinuity() {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.readDiscontinuity();
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    return period.getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  @Override
  public void discardBuffer(long positionUs) {
    MediaPeriod period = this.period;
    int i = ReleaseFlags.sdkInt;
    period.discardBuffer(positionUs);
  }

  @Override
  public boolean isLoading() {
    return period != null && period.isLoading();
  }
}
