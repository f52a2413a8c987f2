/*
 * Holds an int table sized to the number of zzvn constants. Slots 1 and 2 are set to 1 and 2, and
 * every other slot stays 0.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzvn;

// Switch table over the zzvn constants
public abstract class PalSwitchMapHolder {
    public static final int[] $SwitchMap$com$google$android$gms$internal$pal$zzvn = new int[zzvn.values().length];

    static {
        try {
            $SwitchMap$com$google$android$gms$internal$pal$zzvn[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$google$android$gms$internal$pal$zzvn[2] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
