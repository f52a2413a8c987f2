/*
 * A buffer that holds nothing: inputs go to the base constructor, fill calls are ignored, and it
 * reports zero samples, zero channels and null data.
 */
package unnamed;

import java.util.List;

public final class NoOpBuffer extends BaseBuffer {

  public NoOpBuffer(SpanInput spanInput, int[] bufferSizes) {
    super(spanInput, bufferSizes);
  }

  @Override
  public final int getSampleCount() {
    return 0;
  }

  @Override
  public final void fill(long startTime, long seekedStartTs, long transcoderStartTs, List codecUnits, CodecUnit[] units) {
    // no operation.
  }

  @Override
  public final int getChannelCount() {
    return 0;
  }

  @Override
  public final Object getData() {
    return null;
  }
}
