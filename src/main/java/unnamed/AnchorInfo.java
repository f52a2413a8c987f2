/*
 * Holds an anchor's position, coordinate and two flags, plus a helper whose type depends on the
 * constructor: a growable byte buffer (int form, mode 2), an orientation helper (mode 0) or none
 * (no-arg form, mode 1). appendData treats helper as byte[], while assignCoordinate and
 * assignFromView cast it to BasePreferenceHolder, so each method works only on an instance built
 * with the matching helper. layoutFromEnd acts as a one-shot pending flag: accumulateOffset and
 * assignPosition can raise it, and consumeOffset clears it and marks the anchor valid. Only
 * resetAnchor and toString branch on layoutMode.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;

public final class AnchorInfo {

    /**
     * Fixed by the constructor: 0 with an orientation helper, 1 for the no-arg form, 2 for the
     * byte-buffer form.
     */
    public final int layoutMode;
    public boolean layoutFromEnd;
    public Object helper;
    public int position;
    /**
     * In the byte-buffer form this is the count of bytes written so far; in the other forms it
     * holds the anchor coordinate taken from the helper.
     */
    public int coordinate;
    public boolean valid;

    public AnchorInfo(int i) {
        this.layoutMode = 2;
        this.position = i;
        byte[] bArr = new byte[131];
        this.helper = bArr;
        bArr[2] = 1;
    }

    public final void appendData(int i, byte[] data, int i3) {
        // Bytes are appended only while layoutFromEnd is set; otherwise they are dropped.
        if (!this.layoutFromEnd) {
            return;
        }
        byte[] bArr = (byte[]) this.helper;
        int i4 = i3 - i;
        int length = bArr.length;
        int i5 = this.coordinate;
        // Grows to twice the required length rather than the current length, so a single append
        // always fits; for example, length 131, coordinate 130 and 5 new bytes need 135 and get
        // 270.
        if (length < i5 + i4) {
            bArr = Arrays.copyOf(bArr, (i5 + i4) * 2);
            this.helper = bArr;
        }
        System.arraycopy(data, i, bArr, this.coordinate, i4);
        this.coordinate += i4;
    }

    public final void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? ((BasePreferenceHolder) this.helper).getEnd() : ((BasePreferenceHolder) this.helper).getStart();
    }

    public final void assignFromView(View anchorView, int anchorPos) {
        BasePreferenceHolder basePreferenceHolder = (BasePreferenceHolder) this.helper;
        // This is the change in available space since lastSpace was recorded; Integer.MIN_VALUE
        // there means nothing was recorded and gives 0. A negative value means the space shrank.
        int l = Integer.MIN_VALUE == basePreferenceHolder.lastSpace ? 0 : basePreferenceHolder.getSpace() - basePreferenceHolder.lastSpace;
        // If the space did not shrink, the anchor sits at the view's start, or at the view's end
        // plus the growth when laying out from the end.
        if (l >= 0) {
            if (this.layoutFromEnd) {
                BasePreferenceHolder basePreferenceHolder2 = (BasePreferenceHolder) this.helper;
                int b = basePreferenceHolder2.getViewEnd(anchorView);
                BasePreferenceHolder basePreferenceHolder3 = (BasePreferenceHolder) this.helper;
                this.coordinate = b + (Integer.MIN_VALUE == basePreferenceHolder3.lastSpace ? 0 : basePreferenceHolder3.getSpace() - basePreferenceHolder3.lastSpace);
            } else {
                this.coordinate = ((BasePreferenceHolder) this.helper).getViewStart(anchorView);
            }
            this.position = anchorPos;
            return;
        }
        // If the space shrank, the coordinate is adjusted so the view stays within the reduced
        // bounds.
        this.position = anchorPos;
        if (this.layoutFromEnd) {
            // g is how far the view's end lies before the end widened by the shrink, and the
            // coordinate is placed that far before the current end, which equals the view end
            // minus the shrink.
            int g = (((BasePreferenceHolder) this.helper).getEnd() - l) - ((BasePreferenceHolder) this.helper).getViewEnd(anchorView);
            this.coordinate = ((BasePreferenceHolder) this.helper).getEnd() - g;
            if (g > 0) {
                int c = ((BasePreferenceHolder) this.helper).getViewSize(anchorView);
                int i = this.coordinate - c;
                int k = ((BasePreferenceHolder) this.helper).getStart();
                int min = Math.min(((BasePreferenceHolder) this.helper).getViewStart(anchorView) - k, 0) + k;
                // overflow is how far the view's new start would fall before the start bound, or
                // before the view's current start if that is already earlier. A negative value
                // pulls the coordinate forward by at most g.
                int overflow = i - min;
                if (overflow >= 0) {
                    return;
                }
                this.coordinate = Math.min(g, -overflow) + this.coordinate;
                return;
            }
            return;
        }
        // From the start, the view start is kept; if the view would then run past the end, the
        // coordinate moves back by at most its distance from the start. Example: start 0, end 100,
        // view start 10, size 100, end 110 and a shrink of 10 give g2 0, g3 -10 and coordinate 10
        // - min(10, 10) = 0.
        int e = ((BasePreferenceHolder) this.helper).getViewStart(anchorView);
        int k2 = e - ((BasePreferenceHolder) this.helper).getStart();
        this.coordinate = e;
        if (k2 > 0) {
            int c2 = ((BasePreferenceHolder) this.helper).getViewSize(anchorView) + e;
            int g2 = (((BasePreferenceHolder) this.helper).getEnd() - l) - ((BasePreferenceHolder) this.helper).getViewEnd(anchorView);
            int g3 = (((BasePreferenceHolder) this.helper).getEnd() - Math.min(0, g2)) - c2;
            if (g3 < 0) {
                this.coordinate -= Math.min(k2, -g3);
            }
        }
    }

    /**
     * Applies a pending offset once. Only while layoutFromEnd is set does it subtract i, clear the
     * flag and mark the anchor valid, and it returns whether it did so.
     */
    public final boolean consumeOffset(int i) {
        if (!this.layoutFromEnd) {
            return false;
        }
        this.coordinate -= i;
        this.layoutFromEnd = false;
        this.valid = true;
        return true;
    }

    /**
     * A positive i raises layoutFromEnd; a zero or negative i leaves an already-set flag in place.
     */
    public final void accumulateOffset(int i) {
        this.layoutFromEnd |= i > 0;
        this.position += i;
    }

    /**
     * Mode 1 sets position to -1 and coordinate to Integer.MIN_VALUE as unset markers; the other
     * modes keep both values and only clear the flags.
     */
    public final void resetAnchor() {
        switch (this.layoutMode) {
            case 1:
                this.position = -1;
                this.coordinate = Integer.MIN_VALUE;
                this.layoutFromEnd = false;
                this.valid = false;
                return;
            default:
                this.layoutFromEnd = false;
                this.valid = false;
                return;
        }
    }

    /**
     * Must be called while layoutFromEnd is clear. The flag is raised only when i equals the
     * stored position, and only then are coordinate and valid overwritten.
     */
    public final void assignPosition(int i) {
        Assertions.checkState(!this.layoutFromEnd);
        boolean z = i == this.position;
        this.layoutFromEnd = z;
        if (z) {
            this.coordinate = 3;
            this.valid = false;
        }
    }

    @Override
    public final String toString() {
        switch (this.layoutMode) {
            case 1:
                return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + '}';
            default:
                return super.toString();
        }
    }

    public AnchorInfo(OrientationHelperSource orientationHelperSource) {
        this.layoutMode = 0;
        this.helper = orientationHelperSource;
    }

    public AnchorInfo() {
        this.layoutMode = 1;
        resetAnchor();
    }
}
