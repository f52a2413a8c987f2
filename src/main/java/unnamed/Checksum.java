package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The chsm value of the requests: the MD5 digest of the joined fields and salt, as 32 lower-case
 * hex digits.
 */
public abstract class Checksum {

    public static String compute(String content) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input hashes according to
            // that charset.
            messageDigest.update(content.getBytes());

            byte[] byteArray = messageDigest.digest();
            StringBuilder md5StrBuff = new StringBuilder();
            for (byte b : byteArray) {
                String hex = Integer.toHexString(b & 0xFF);
                // Each byte is padded to two hex digits, so 0x0a becomes "0a" and the result is
                // always 32 characters. It is "" only if MD5 is unavailable.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }

                md5StrBuff.append(hex);
            }
            return md5StrBuff.toString();
        } catch (NoSuchAlgorithmException e) {
        }

        return "";
    }
}
