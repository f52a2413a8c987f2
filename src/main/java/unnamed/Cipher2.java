/*
 * One operation transforms a byte array in the direction set by opmode, passing on the key,
 * parameter and padding errors of javax.crypto.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface Cipher2 {
  byte[] process(int opmode, byte[] data) throws InvalidKeyException, InvalidAlgorithmParameterException, BadPaddingException, IllegalBlockSizeException;
}
