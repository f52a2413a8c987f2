/*
 * BasePreferenceHolder subclass that only passes its EventCallback to the parent.
 */
package unnamed;

public final class PreferenceBundleHolder extends BasePreferenceHolder {

    public PreferenceBundleHolder(EventCallback setPreferenceAtomFinalCallback) {
        super(setPreferenceAtomFinalCallback);
    }
}
