/*
 * Turns a byte array into a CertChainVerifier, throwing GeneralSecurityException on failure, and
 * exposes bytes through toBytes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyParser {
  byte[] toBytes();

  CertChainVerifier parseKey(byte[] keyCache) throws GeneralSecurityException;
}
