/*
 * Static helpers that hash a string to lowercase hex with MD5 or SHA-256 through MessageDigest,
 * and decode Base64 text to a UTF-8 string.
 */
package com.galvonex.chttl;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Encoding {
    public static String md5(String str) throws NoSuchAlgorithmException {
        if (str == null) {
            return null;
        }

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.reset();
        md.update(str.getBytes());

        return convertToHex(md.digest());
    }

    public static String sha256(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        // Null or empty input comes back unchanged. md5, by contrast, hashes an empty string and
        // returns null only for null.
        if (TextUtils.isEmpty(str)) return str;

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] bytes = str.getBytes();
        md.update(bytes, 0, bytes.length);
        byte[] sha256 = md.digest();

        return convertToHex(sha256);
    }

    private static String convertToHex(byte[] data) {
        StringBuilder buf = new StringBuilder();

        for (byte element : data) {
            // The unsigned shift plus mask takes the high nibble even for negative bytes. The loop
            // body runs twice, high nibble then low, so byte 0xAF gives "af" and an MD5 digest
            // gives 32 characters.
            int halfbyte = (element >>> 4) & 0x0F;
            int two_halfs = 0;

            do {
                if ((0 <= halfbyte) && (halfbyte <= 9)) {
                    buf.append((char) ('0' + halfbyte));
                } else {
                    buf.append((char) ('a' + (halfbyte - 10)));
                }

                halfbyte = element & 0x0F;
            } while (two_halfs++ < 1);
        }

        return buf.toString();
    }

    public static String decodeBase64(String str) throws UnsupportedEncodingException {
        byte[] decoded = Base64.decode(str, Base64.DEFAULT);

        return new String(decoded, "UTF-8");
    }


}
