/*
 * Builder whose setters change the wrapped message through static helpers on its type, first
 * calling makeMutable when the last build left it marked built.
 */
package unnamed;

public final class ConsentBuilder extends AbstractMessageBuilder {
    public final void setSignal(com.google.android.gms.internal.pal.j0 value) {
        // Clearing built afterwards lets later setters skip makeMutable until the next build.
        if (this.built) {
            makeMutable();
            this.built = false;
        }
        com.google.android.gms.internal.pal.i0.r((com.google.android.gms.internal.pal.i0) this.instance, value);
    }

    public final void clearSignal() {
        if (this.built) {
            makeMutable();
            this.built = false;
        }
        com.google.android.gms.internal.pal.i0.q((com.google.android.gms.internal.pal.i0) this.instance);
    }

    public ConsentBuilder(com.google.android.gms.internal.pal.g builder) {
        super(builder);
    }
}
