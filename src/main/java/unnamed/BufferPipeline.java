/*
 * Runs a fixed list of processing stages as a chain. collectOutputs flushes every stage, keeps
 * only the active ones and records each one's current output buffer. drain then pushes input
 * through the chain until a full pass makes no progress. collectOutputs must run before drain or
 * isDone, because both index activeStages and outputs in parallel.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Chains a list of {@link ProcessingStage} instances together.
 *
 * <p>Each active stage's output is queued into the next stage.
 */
public final class BufferPipeline {

  public final ArrayList activeStages;
  public final ImmutableList stages;
  public ByteBuffer[] outputs;
  public boolean finished;

  public BufferPipeline(ImmutableList immutableList) {
    this.stages = immutableList;
    this.activeStages = new ArrayList<>();
    this.outputs = new ByteBuffer[0];
    StreamFormat defaultFormat = StreamFormat.DEFAULT;
    this.finished = false;
  }

  /**
   * Resets finished and rebuilds activeStages and outputs, so index i in both refers to the same
   * stage. Inactive stages are still flushed but are not kept.
   */
  @SuppressWarnings("ReferenceEquality")
  public void collectOutputs() {
    activeStages.clear();
    finished = false;
    for (int i = 0; i < stages.size(); i++) {
      ProcessingStage processor = (ProcessingStage) stages.get(i);
      processor.flush();
      if (processor.isActive()) {
        activeStages.add(processor);
      }
    }
    outputs = new ByteBuffer[activeStages.size()];
    for (int i = 0; i <= lastIndex(); i++) {
      outputs[i] = ((ProcessingStage) activeStages.get(i)).getOutput();
    }
  }

  /**
   * Returns -1 when no stage is active, so loops bounded by it run zero times.
   */
  public int lastIndex() {
    return outputs.length - 1;
  }

  /**
   * True only when finished is set, the last active stage has ended and its output is fully
   * consumed. Requires at least one active stage.
   */
  public boolean isDone() {
    return finished && ((ProcessingStage) activeStages.get(lastIndex())).isEnded() && !outputs[lastIndex()].hasRemaining();
  }

  public boolean hasActiveStages() {
    return !activeStages.isEmpty();
  }

  /**
   * Repeats passes until one pass neither consumes input nor leaves output pending. Stage 0 reads
   * from the given buffer, or from EMPTY_BUFFER once that buffer is drained; stage i reads from
   * outputs[i-1]. A stage is fed only when its own output is empty, so its output must be consumed
   * before it takes more input.
   */
  public void drain(ByteBuffer output) {
    boolean madeProgress = true;

    while (madeProgress) {
      madeProgress = false;

      for (int i = 0; i <= lastIndex(); i++) {
        if (!outputs[i].hasRemaining()) {
          ProcessingStage processor = (ProcessingStage) activeStages.get(i);
          // An ended stage with no pending output passes end-of-stream to the next stage; the last
          // stage has no next stage to notify.
          if (processor.isEnded()) {
            if (!outputs[i].hasRemaining() && i < lastIndex()) {
              ProcessingStage nextProcessor = (ProcessingStage) activeStages.get(i + 1);
              nextProcessor.queueEndOfStream();
            }
            continue;
          }

          ByteBuffer input =
                  i > 0 ? outputs[i - 1] : output.hasRemaining() ? output : ProcessingStage.EMPTY_BUFFER;

          long beforeBytes = input.remaining();
          processor.queueInput(input);
          outputs[i] = processor.getOutput();

          long processedBytes = beforeBytes - input.remaining();

          // Example: a stage that took 0 bytes but now has output still counts as progress, so
          // another pass runs.
          madeProgress |= processedBytes > 0 || outputs[i].hasRemaining();
        }
      }
    }
  }

  /**
   * Two pipelines are equal when they hold the same stage objects in the same order, compared by
   * identity.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof BufferPipeline)) {
      return false;
    }
    BufferPipeline other = (BufferPipeline) obj;
    if (stages.size() != other.stages.size())
      return false;
    for (int i = 0; i < stages.size(); i++) {
      if (stages.get(i) != other.stages.get(i))
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return stages.hashCode();
  }
}
