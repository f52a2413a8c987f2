/*
 * Batches list updates for a wrapped callback. At most one operation is pending, held as a type (0
 * none, 1 insert, 2 remove, 3 change) with a position and a count. Touching or overlapping changes
 * merge into one range, and any other event first flushes the pending one, so dispatch order
 * matches arrival.
 */
package unnamed;

public final class UpdateBatcher {
    public int pendingType = 0;
    public int pendingPosition = -1;
    public int pendingCount = -1;

    public final TypedWrapper callback;

    public UpdateBatcher(TypedWrapper callback) {
        this.callback = callback;
    }

    public final void dispatchPending() {
        if (this.pendingType == 0) {
            return;
        }

        switch (this.pendingType) {
            case 1: {
                this.callback.notifyInserted(this.pendingPosition, this.pendingCount);
                break;
            }
            case 2: {
                this.callback.notifyRemoved(this.pendingPosition, this.pendingCount);
                break;
            }
            case 3: {
                ((BaseAdapter2) this.callback.delegate).observable.notifyItemRangeChanged(this.pendingPosition, this.pendingCount);
                break;
            }
        }

        // Only the type is reset; position and count stay until the next event overwrites them.
        this.pendingType = 0;
    }

    public final void onChanged(int _position, int _itemCount) {
        // Merge with a pending change range when the two ranges touch or overlap
        if (this.pendingType == 3) {
            int preEnd = this.pendingPosition + this.pendingCount;
            // Pending 5 with count 3 (up to 8) and a new change at 8 with count 2 touch, giving
            // position 5 and count max(8, 10) - 5 = 5.
            if (_position <= preEnd && this.pendingPosition <= (_position + _itemCount)) {
                int _end = _position + _itemCount;
                this.pendingPosition = Math.min(_position, this.pendingPosition);
                this.pendingCount = Math.max(preEnd, _end) - this.pendingPosition;
                return;
            }
        }

        this.dispatchPending();
        this.pendingPosition = _position;
        this.pendingCount = _itemCount;
        this.pendingType = 3;
        return;
    }

    public final void onMoved(int fromPosition, int toPosition) {
        this.dispatchPending();
        ((BaseAdapter2) this.callback.delegate).observable.notifyItemMoved(fromPosition, toPosition);
    }
}
