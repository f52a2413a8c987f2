/*
 * Wraps a PAL message by handing it to the builder superclass.
 */
package unnamed;

public final class PalSignalTask extends AbstractMessageBuilder {

    public PalSignalTask(com.google.android.gms.internal.pal.g message) {
        super(message);
    }
}
