/*
 * Contract for a sample source: readiness, error surfacing, skipping and reading samples into
 * buffers.
 */
package unnamed;

public interface SampleStream {
    void maybeThrowError();

    boolean isReady();

    int skipData(long positionUs);

    int readData(MediaFormatHolder formatHolder, SampleBuffer buffer, int flags);
}
