/*
 * Holds one shared PairHolder, built at class load from STRING and MESSAGE types and the default
 * value from i.m().
 */
package unnamed;

import org.chromium.net.internal.i;
import org.chromium.net.internal.zzcy;

public abstract class SchemaHolder {

    public static final PairHolder schema;

    static {
        zzcy keyType = zzcy.STRING;
        zzcy valueType = zzcy.MESSAGE;
        i defaultValue = i.m();
        schema = new PairHolder(keyType, valueType, defaultValue);
    }
}
