/*
 * Holds a fixed scale and count, plus a mutable value and an index that starts at 0.
 */
package unnamed;

public final class TransitionFrame {
    public final int count;
    public final float scale;
    public int value;
    public int index;

    public TransitionFrame(float scale, int value, int count) {
        super();
        this.value = value;
        this.count = count;
        this.scale = scale;
    }
}
