/*
 * Encrypts and decrypts byte arrays with AES in CBC mode with PKCS7 padding, taking the key as a
 * Base64 string. encryptBytes puts a fresh random 16-byte IV in front of the ciphertext.
 * decryptBytes expects exactly that layout, so output from one round-trips through the other when
 * the same key is used.
 */
package com.selviLix.android.ble.security;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionHelper {
    public static byte[] encryptBytes(byte[] plainTextBytes, String cipherTextKey) throws Exception {
        byte[] clean = null;
        // A key containing '/' or '+' is decoded with the standard Base64 alphabet, and any other
        // key with the URL-safe alphabet that uses '-' and '_'. A key with none of these
        // characters decodes the same either way. The decoded key must be 16, 24 or 32 bytes long,
        // or cipher.init throws.
        if(cipherTextKey.contains("/") || cipherTextKey.contains("+")){
            clean = Base64.decode(cipherTextKey, Base64.NO_WRAP);
        }else{
            clean = Base64.decode(cipherTextKey, Base64.URL_SAFE | Base64.NO_WRAP);
        }
        // A new random IV on each call means encrypting the same input twice gives different
        // output.
        byte[] ivBytes = new byte[16];
        new SecureRandom().nextBytes(ivBytes);
        IvParameterSpec iv = new IvParameterSpec(ivBytes);
        SecretKeySpec newKey = new SecretKeySpec(clean, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, newKey,iv);
        byte [] encCipherBytes = cipher.doFinal(plainTextBytes);
        // The output is the IV followed by the ciphertext. A 5-byte input pads to 16 ciphertext
        // bytes, giving 32 bytes in all; a 16-byte input pads to 32, giving 48.
        byte[] doneBytes = new byte[encCipherBytes.length + ivBytes.length];
        System.arraycopy(ivBytes, 0, doneBytes, 0, ivBytes.length);
        System.arraycopy(encCipherBytes, 0, doneBytes, ivBytes.length, encCipherBytes.length);

        return doneBytes;
    }


    public static byte[] decryptBytes(byte[] encryptedPlainTextIvBytes, String cipherTextKey) throws Exception {

        byte[] clean = null;

        if(cipherTextKey.contains("/") || cipherTextKey.contains("+")){
            clean = Base64.decode(cipherTextKey, Base64.NO_WRAP);
        }else{
            clean = Base64.decode(cipherTextKey, Base64.URL_SAFE | Base64.NO_WRAP);
        }

        // The first 16 bytes are read as the IV, so an input shorter than 16 bytes makes arraycopy
        // throw.
        byte[] ivBytes = new byte[16];

        System.arraycopy(encryptedPlainTextIvBytes, 0, ivBytes,
                0, 16);

        IvParameterSpec iv = new IvParameterSpec(ivBytes);

        byte[] encryptedBytes = new byte
                [encryptedPlainTextIvBytes.length-16];

        // Everything after the IV is treated as ciphertext; for a 48-byte input that is 32 bytes.
        System.arraycopy(encryptedPlainTextIvBytes, 16,
                encryptedBytes, 0,
                encryptedPlainTextIvBytes.length-16);

        SecretKeySpec newKey = new SecretKeySpec(clean, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey,iv);

        byte[] decryptedTextBytes = cipher.doFinal(encryptedBytes);
        return decryptedTextBytes;
    }
}
