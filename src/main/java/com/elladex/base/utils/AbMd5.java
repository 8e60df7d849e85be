/*
 * Hashes a string's UTF-8 bytes with MD5 and returns them as hexadecimal text.
 */
package com.elladex.base.utils;

import java.security.MessageDigest;

public class AbMd5 {

    /** 32 位小写十六进制 MD5 (UTF-8); null 返回 null */
    public static String MD5(String str) {
        if (str == null)
            return null;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives 0-255, so each of the 16 bytes becomes exactly two digits and the
                // result is 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Checked exceptions from the lookup or the encoding come out unchecked.
            throw new RuntimeException(e);
        }
    }
}
