/*
 * An immutable list of TrackSelectionState entries with value equality, plus a shared EMPTY
 * instance.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class ImmutableFrameList {

    public static final ImmutableFrameList EMPTY = new ImmutableFrameList(ImmutableList.of());
    public final ImmutableList items;

    static {
        IndexKeys.fromIndex(0);
    }

    public ImmutableFrameList(List items) {
        this.items = ImmutableList.o(items);
    }

    /**
     * Returns true when any entry has a selected track whose track group index equals
     * selectedIndex. Entries without a selection are skipped, so an empty list gives false.
     */
    public final boolean containsIndex(int selectedIndex) {
        for (int i = 0; i < items.size(); i++) {
            if (((TrackSelectionState) items.get(i)).hasSelectedTrack() && ((TrackSelectionState) items.get(i)).trackGroup.index == selectedIndex) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // items are compared only when obj has exactly this class.
        if (obj == null || ImmutableFrameList.class != obj.getClass()) {
            return false;
        }
        return items.equals(((ImmutableFrameList) obj).items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }
}
