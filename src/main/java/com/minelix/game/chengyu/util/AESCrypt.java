/*
 * Encrypts strings with AES into lowercase hex text and decrypts such text back, deriving a
 * 16-byte key from a passphrase by hashing it twice with SHA-1. Both directions return the literal
 * string ERROR instead of throwing when any step fails.
 */
package com.minelix.game.chengyu.util;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt{

    public static byte[] hexToBytes(String data) {
        // Each output byte takes two hex characters, high nibble first; an odd trailing character
        // is ignored.
        int count = data.length() / 2;
        byte[] results = new byte[count];
        int i = 0;
        for (int k = 0; k < count; k++) {
            results[k] = (byte) (Character.digit(data.charAt(i++), 16) << 4);
            results[k] |= (byte) (Character.digit(data.charAt(i++), 16));
        }
        return results;
    }

    public static final String bytesToHexString(byte[] bArray) {
        StringBuilder sb = new StringBuilder(bArray.length * 2);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 0xFF stops sign extension, and single digits get a leading zero, so -1
            // becomes ff and 10 becomes 0a.
            sTemp = Integer.toHexString(0xFF & bArray[i]);
            if (sTemp.length() == 1)
                sb.append("0");
            sb.append(sTemp);
        }
        return sb.toString();
    }

    // the AES key that a SHA1PRNG seeded with the key gives on the JVM: SHA-1(SHA-1(key)), first 16 bytes;
    // Android's SHA1PRNG only mixes a seed in, so it cannot derive it
    private static byte[] key(String secretKey) throws Exception {
        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
        return Arrays.copyOf(sha1.digest(sha1.digest(secretKey.getBytes())), 16);
    }

    public static String encrypt(String message, String secretKey) {
        try {

            SecretKeySpec key = new SecretKeySpec(key(secretKey), "AES");
            // The bare AES transformation leaves mode and padding to the provider's defaults, so
            // both ends need providers with the same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            byte[] byteContent = message.getBytes("utf-8");
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] byteResult = cipher.doFinal(byteContent);
            return bytesToHexString(byteResult);
        } catch (Exception e) {

            return "ERROR";
        }

    }

    public static String decrypt(String message, String secretKey) {

        try {
            byte[] bytesrc = hexToBytes(message);

            SecretKeySpec key = new SecretKeySpec(key(secretKey), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            // Failures here, such as bad padding from a wrong key or corrupt input, are turned
            // into ERROR below.
            byte[] byteResult = cipher.doFinal(bytesrc);
            return new String(byteResult, "utf-8");
        } catch (Exception e) {
            return "ERROR";
        }

    }
}
