/*
 * Creates a cipher for a transformation string from a given security provider, returned as an
 * untyped Object.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface CipherFactory {

    Object createCipher(String transformation, Provider provider)
         throws NoSuchAlgorithmException, NoSuchPaddingException;

}
