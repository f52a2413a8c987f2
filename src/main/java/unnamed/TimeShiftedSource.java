/*
 * Passes each seek lookup to the processor map and adds offsetSource.positionOffset to the
 * position of both returned points, leaving their times unchanged; the inner map goes to the
 * superclass.
 */
package unnamed;

/** Seek map wrapper that shifts the positions returned by another seek map by a fixed offset. */
public final class TimeShiftedSource extends SeekMapWrapper {
    public final MotionPhotoMetadata offsetSource;
    public final SeekMap source;

    public TimeShiftedSource(
            MotionPhotoMetadata offsetSource, SeekMap inner, SeekMap processor) {
        super(inner);
        this.offsetSource = offsetSource;
        this.source = processor;
    }

    @Override
    public SeekMapResult getRangeAt(long f) {
        SeekMapResult points = source.getRangeAt(f);
        SeekPoint raw = points.first;
        // The offset is read on every call, so a later change to positionOffset applies at once.
        // Example: offset 100 turns point (5000, 20) into (5000, 120).
        long offset = offsetSource.positionOffset;
        SeekPoint rawSecond = points.second;
        return new SeekMapResult(
                new SeekPoint(raw.time, raw.position + offset),
                new SeekPoint(rawSecond.time, rawSecond.position + offset));
    }
}
