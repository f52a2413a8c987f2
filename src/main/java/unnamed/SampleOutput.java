/*
 * Interface for a sink of media data: it takes a format, raw input reads, buffer writes and
 * per-sample timing and flags.
 */
package unnamed;

public interface SampleOutput {
  void writeSample(
      long timeUs, int flags, int size, int offset, TrackOutputInfo cryptoData);

  void writeBuffer(ByteBuffer2 buffer, int length, int offset);

  int readInput(DataReader2 input, int length, boolean allowEndOfInput);

  void setFormat(DecoderFactory format);
}
