/*
 * Single-method interface that hands out a CertChainVerifier through getSettings.
 */
package unnamed;

public interface SettingsProvider {
    CertChainVerifier getSettings();
}
