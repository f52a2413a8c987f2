/*
 * Maps playback time to byte offsets for a stream of fixed-size frames. The constructor derives
 * the frame count and duration from the byte range. getSeekPoints converts a time to a frame
 * index, clamps it, and returns that frame's point, plus the next frame's point when the target
 * lies between them.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap2 implements SeekMap {
    public final int bitrate;
    public final long dataStart;
    public final long durationUs;
    public final FrameFormat format;
    public final long frameCount;

    public ConstantBitrateSeekMap2(FrameFormat format, int bitrate, long dataStart, long dataEnd) {
        this.format = format;
        this.bitrate = bitrate;
        this.dataStart = dataStart;
        // Integer division drops a trailing partial frame; for example, 1000 bytes with frameSize
        // 300 gives 3 frames.
        this.frameCount = (dataEnd - dataStart) / format.frameSize;
        this.durationUs = framesToTimeUs(this.frameCount);
    }

    /**
     * Time is frameIndex × bitrate / timeScale seconds, rounded down to microseconds. With bitrate
     * 1152 and timeScale 44100, frame 100 gives 115200 × 1000000 / 44100 = 2612244 µs.
     */
    public final long framesToTimeUs(long frameIndex) {
        long scaledFrames = frameIndex * this.bitrate;
        long timeScale = this.format.timeScale;
        return FlagRegistry.scaleLargeValue(scaledFrames, 1000000L, timeScale, RoundingMode.DOWN);
    }

    @Override // unnamed.SeekMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekMap
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override // unnamed.SeekMap
    public final SeekMapResult getSeekPoints(long timeUs) {
        long frameIndex = (this.format.timeScale * timeUs) / (this.bitrate * 1000000L);
        // Clamping puts times past the end on the last frame and negative times on frame 0.
        long clampedFrameIndex = FlagRegistry.clamp(frameIndex, 0L, this.frameCount - 1);
        long seekPosition = this.dataStart + (this.format.frameSize * clampedFrameIndex);
        long seekTimeUs = framesToTimeUs(clampedFrameIndex);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        // A single point is returned when the frame starts at or after the target, or when it is
        // the last frame. Otherwise the following frame is added as the later bound.
        return (seekTimeUs >= timeUs || clampedFrameIndex == this.frameCount - 1) ? new SeekMapResult(seekPoint, seekPoint) : new SeekMapResult(seekPoint, new SeekPoint(framesToTimeUs(1 + clampedFrameIndex), this.dataStart + (this.format.frameSize * (clampedFrameIndex + 1))));
    }
}
