/*
 * Abstract track choice holding a type, its group and a track index, with the format read from
 * group.formats[trackIndex] at construction; subclasses supply scoring and compatibility.
 */
package unnamed;

public abstract class VideoOption {

    public final int type;
    public final SpanInput group;
    public final int trackIndex;
    public final DecoderFactory format;

    public VideoOption(int type, SpanInput group, int trackIndex) {
        super();
        this.type = type;
        this.group = group;
        this.trackIndex = trackIndex;
        this.format = group.formats[trackIndex];
    }

    public abstract int getScore();

    public abstract boolean isCompatible(VideoOption other);

}
