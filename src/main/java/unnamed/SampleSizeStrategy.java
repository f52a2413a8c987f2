/*
 * Picks a downsampling scale factor and a rounding mode from the source size (i, i2) and the
 * target size (i3, i4). Each ratio is target over source. The four singletons differ only in kind,
 * and kind 0 reuses kind 2 (AT_LEAST) and clamps it. STRATEGY_OPTION exposes the CENTER_INSIDE
 * singleton as the default value of the decode option.
 */
package unnamed;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy$SampleSizeRounding;

// Kinds: 0 fits inside the target but never upscales, 1 fills the target,
// 2 fits inside the target, 3 keeps the source size.
public final class SampleSizeStrategy {
    public static final SampleSizeStrategy AT_LEAST = new SampleSizeStrategy(2);
    public static final SampleSizeStrategy AT_MOST = new SampleSizeStrategy(0);
    public static final SampleSizeStrategy CENTER_INSIDE = new SampleSizeStrategy(1);
    public static final SampleSizeStrategy NONE = new SampleSizeStrategy(3);
    public static final SampleSizeStrategy DEFAULT = CENTER_INSIDE;
    public static final DecodeOption STRATEGY_OPTION = DecodeOption.memory(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
    public static final boolean EXACT_SCALE_SUPPORTED;
    public final int kind;

    static {
        // Always true, so kind 2 uses the exact ratio and QUALITY rounding.
        EXACT_SCALE_SUPPORTED = true;
    }

    public SampleSizeStrategy(int i) {
        this.kind = i;
    }

    /**
     * Kind 0 returns QUALITY when no scaling is needed (factor exactly 1.0) and otherwise asks
     * kind 2. Kinds 1 and 3 return QUALITY. MEMORY is used only when exact scaling is off.
     */
    public final DownsampleStrategy$SampleSizeRounding getRounding(int i, int i2, int i3, int i4) {
        int kind = this.kind;
        DownsampleStrategy$SampleSizeRounding rounding = DownsampleStrategy$SampleSizeRounding.QUALITY;
        switch (kind) {
            case 0:
                return getScaleFactor(i, i2, i3, i4) != 1.0f ? AT_LEAST.getRounding(i, i2, i3, i4) : rounding;
            case 1:
                break;
            case 2:
                if (EXACT_SCALE_SUPPORTED) {
                    break;
                }
                rounding = DownsampleStrategy$SampleSizeRounding.MEMORY;
                break;
            default:
                return rounding;
        }
        return rounding;
    }

    /**
     * Example with source 1000x500 and target 200x200: the ratios are 0.2 and 0.4. Kind 1 takes
     * the larger (0.4) and kind 2 the smaller (0.2), and kind 0 gives min(1, 0.2) = 0.2. For a
     * 2000x2000 target, kind 2 gives 2.0 while kind 0 clamps to 1.0. A zero source dimension
     * yields an infinite ratio.
     */
    public final float getScaleFactor(int i, int i2, int i3, int i4) {
        int kind = this.kind;
        float f = 1.0f;
        switch (kind) {
            case 0:
                return Math.min(1.0f, AT_LEAST.getScaleFactor(i, i2, i3, i4));
            case 1:
                return Math.max(((float) i3) / i, ((float) i4) / i2);
            case 2:
                if (EXACT_SCALE_SUPPORTED) {
                    f = Math.min(((float) i3) / i, ((float) i4) / i2);
                } else {
                    // Power-of-two fallback. For source 1000x800 and target 300x300, max(800/300,
                    // 1000/300) = max(2, 3) = 3, highestOneBit gives 2, and the factor is 0.5.
                    int max = Math.max(i2 / i4, i / i3);
                    if (max != 0) {
                        f = 1.0f / Integer.highestOneBit(max);
                    }
                }
                return f;
            default:
                return 1.0f;
        }
    }
}
