package unnamed;

import java.security.MessageDigest;

/**
 * The chsm value of the requests: the MD5 digest of the joined fields and salt, as 32 lower-case
 * hex digits.
 */
public abstract class Checksum {

    public static String compute(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
