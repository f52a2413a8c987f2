/*
 * One ActionConsumer class that serves two actions, chosen by type. Type 0 treats the target as an
 * OrientationHelperSource and calls select with the stored index. Any other type passes the
 * target, as a MediaItemConfig, and the index to onItemChanged.
 */
package unnamed;

public final class DelegatingConsumer implements ActionConsumer {
    public final int type;
    public final int index;
    public final Object target;

    public DelegatingConsumer(Object obj, int i, int i2) {
        this.type = i2;
        this.target = obj;
        this.index = i;
    }

    @Override
    public final void accept(Object obj) {
        // The class the target must have depends on type, and the consumed object must be a
        // SelectionListener; a mismatch throws ClassCastException at the cast.
        switch (this.type) {
            case 0:
                OrientationHelperSource orientationHelperSource = (OrientationHelperSource) this.target;
                SelectionListener selectionListener = (SelectionListener) obj;
                Timeline timeline = orientationHelperSource.timeline;
                selectionListener.select(this.index);
                return;
            default:
                MediaItemConfig mediaItemConfig = (MediaItemConfig) this.target;
                ((SelectionListener) obj).onItemChanged(mediaItemConfig, this.index);
                return;
        }
    }
}
