/*
 * Final subclass that only passes the given adapter to CronetAdapterBase.
 */
package unnamed;

public final class CronetAdapter extends CronetAdapterBase {
    public CronetAdapter(org.chromium.net.internal.a adapter) {
        super(adapter);
    }
}
