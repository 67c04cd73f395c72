/*
 * Hashes a string with SHA-1 or MD5 and returns the digest as hex text, lowercase for SHA-1 and
 * uppercase for MD5.
 */
package com.pritatec.shipper.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

    public static String sha1(String summary) {
        String sha1 = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // Bytes come from the platform default charset; a null summary throws
            // NullPointerException.
            digest.update(summary.getBytes());

            byte[] messageDigest = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                // toHexString drops the leading zero, so byte 0x0A gives a and is padded to 0a,
                // keeping 40 hex characters.
                if (h.length() < 2) {
                    hexString.append(0);
                }
                hexString.append(h);
            }
            sha1 = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha1;
    }

    public static String md5(String summary) {
        char[] md5Digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        String md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(summary.getBytes());

            byte[] messageDigest = digest.digest();
            int index = 0;

            char str[] = new char[16 * 2];
            for (int i = 0; i < 16; i++) {
                byte byteData = messageDigest[i];
                // The byte is sign-extended to int first, but the mask keeps only the high nibble:
                // byte -1 gives 0xFFFFFFFF >>> 4 & 0xf = 15, so F.
                str[index++] = md5Digits[byteData >>> 4 & 0xf];
                str[index++] = md5Digits[byteData & 0xf];
            }
            md5 = new String(str);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Null when MD5 is unavailable.
        return md5;
    }

}
