/*
 * Encrypts input with AES in counter mode under a fresh random IV, then appends a tag computed by
 * the mac object, giving IV, ciphertext and tag in that order. The cipher comes from
 * AesCtrParams.localCipher and is re-initialised on each call.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

public final class AesCtrHmacAead implements AeadCipher {
  public final AesCtrParams params;
  public final BytesDecryptor mac;

  public AesCtrHmacAead(AesCtrParams params, BytesDecryptor mac) {
    this.params = params;
    this.mac = mac;
  }

  @Override
  public final byte[] encrypt(byte[] input, byte[] secret) throws GeneralSecurityException {
    AesCtrParams params = this.params;
    params.getClass();
    int length = input.length;
    int ivLen = params.ivSize;
    // Guards the int size of the output array: with a 16-byte IV, any input longer than
    // Integer.MAX_VALUE - 16 would overflow ivLen + length.
    if (length > Integer.MAX_VALUE - ivLen) {
      throw new GeneralSecurityException(
              StringUtils.concat(Integer.MAX_VALUE - ivLen, "plaintext length can not exceed "));
    } else {
      byte[] output = new byte[ivLen + length];
      byte[] itvs =  RandomBytes.generate(ivLen);
      System.arraycopy(itvs, 0, output, 0, ivLen);
      Cipher cipher = (Cipher) AesCtrParams.localCipher.get();
      // The counter block is blockSize long. The IV fills its front and the rest stays zero, so a
      // 12-byte IV in a 16-byte block leaves four zero counter bytes.
      byte[] ivAES = new byte[params.blockSize];
      System.arraycopy(itvs, 0, ivAES, 0, ivLen);
      IvParameterSpec ivParams = new IvParameterSpec(ivAES);
      cipher.init(1, params.key,ivParams);
      if (
              cipher.doFinal(input, 0, length, output, params.ivSize) == length) {
        // ByteBuffer.array() 回傳底下的byte array, put()之資料即可取到
        byte[] tmp = Arrays.copyOf(ByteBuffer.allocate(Long.BYTES).putLong(8L * secret.length).array(), 8);
        // Tag input is secret, then IV plus ciphertext, then eight bytes holding the bit length of secret.
        byte[] allMac = ClockSource.concatenate(new byte[][] {secret, output, tmp});
        byte[] allMacDecrypted = mac.decrypt(allMac);
        return ClockSource.concatenate(new byte[][] {output, allMacDecrypted});
      } else {
        Logger3.warn("stored output's length does not match input's length");
        return null;
      }
    }
  }
}
