/*
 * Ranks video track options by frame size, and marks each one as supported or not from its format
 * support flags and the captions setting.
 */
package unnamed;

public final class PixelCountOption extends VideoOption implements Comparable {
    public final int supportLevel;
    public final int pixelCount;

    public PixelCountOption(int trackIndex, SpanInput trackGroup, int trackType, PlayerConfig playerConfig, int formatSupport) {
        super(trackIndex, trackGroup, trackType);
        // Support is 1 when BaseRenderer.isSupportedFormatLevel accepts the format support value
        // with captionsEnabled, and 0 otherwise.
        this.supportLevel = BaseRenderer.isSupportedFormatLevel(formatSupport, playerConfig.captionsEnabled) ? 1 : 0;
        DecoderFactory decoderFactory = this.decoderFactory;
        // An unknown width or height (-1) gives -1. For example, 1920 by 1080 gives 2073600.
        this.pixelCount = (decoderFactory.width == -1 || decoderFactory.height == -1) ? -1 : decoderFactory.width * decoderFactory.height;
    }

    @Override // unnamed.VideoOption
    public final int getSupportLevel() {
        return this.supportLevel;
    }

    @Override // unnamed.VideoOption
    public final boolean canAdaptWith(VideoOption videoOption) {
        PixelCountOption pixelCountOption = (PixelCountOption) videoOption;
        // These options never adapt with one another, whatever the other option holds.
        return false;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        PixelCountOption pixelCountOption = (PixelCountOption) other;
        // Orders by ascending pixel count, so an unknown size (-1) sorts before every known size.
        return Integer.compare(this.pixelCount, pixelCountOption.pixelCount);
    }
}
