/*
 * Holds one track's stream format, sample queue and output, plus a mutable pending-sample count;
 * the TrueHD helper exists only for audio/true-hd.
 */
package unnamed;

public final class AudioTrackSetup {

  public final StreamConfig format;
  public final BlockData sampleQueue;
  public final SampleOutput decoderFactory;
  public final TrueHdSampleQueue trueHdHelper;
  public int pendingSamples;

  public AudioTrackSetup(StreamConfig format, BlockData sampleQueue, SampleOutput decoderFactory) {
    this.format = format;
    this.sampleQueue = sampleQueue;
    this.decoderFactory = decoderFactory;
    // Null for every other MIME type, so users must null-check it.
    this.trueHdHelper = "audio/true-hd".equals(format.mediaFormat.mimeType) ? new TrueHdSampleQueue() : null;
  }
}
