/*
 * Wraps a list in an ImmutableList via ImmutableList.o. The static initializer sets defaultFlags
 * to 0 and makes setup calls whose results are not kept.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackList {
    public static final int defaultFlags;
    public final ImmutableList items;

    static {
        defaultFlags = 0;
        new TrackList(ImmutableList.of());
        MediaUtil.intToKey(0);
        MediaUtil.intToKey(1);
    }

    public TrackList(List list) {
        this.items = ImmutableList.o(list);
    }
}
