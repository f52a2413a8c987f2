/*
 * A TimestampedEntry with a title and an immutable copy of the given list as tags.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class PlaylistSegment extends TimestampedEntry {
    public final String title;
    public final ImmutableList tags;
    public PlaylistSegment(String uuId, PlaylistSegment entry, String title, long start, int duration, long timestamp, DrmInitData segments, String codecs, String resolution, long metaData, long order, boolean encryptionIV, List fontFamily) {
        super(uuId, entry, start, duration, timestamp, segments, codecs, resolution, metaData, order, encryptionIV);
        this.title = title;
        this.tags = ImmutableList.copyOf(fontFamily);
    }

    public PlaylistSegment(String siblingid, long position, long duration, String streamUrl, String cacheKey) {
        // Passes an empty title, no parent, start 0, duration -1 and no tags; streamUrl and
        // cacheKey fill the superclass's codecs and resolution slots, and position and duration
        // its metaData and order slots.
        this(siblingid, null, "", 0, -1, -9223372036854775807L, null, streamUrl, cacheKey, position, duration, false, ImmutableList.of());
    }
}
