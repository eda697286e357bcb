/*
 * Derives an AES key from a passphrase and a Base64 salt with PBKDF2, then encrypts and decrypts
 * UTF-8 texts with that key in GCM mode. A caller makes a salt once with generateSalt, keeps it,
 * and passes that same salt to deriveKey each time, so one passphrase always yields the same key.
 * That key then goes to encrypt and decrypt. Every failure reaches the caller as CryptoException.
 */
package com.torbera.util.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES encryption of short texts with a key derived from a passphrase. Cipher texts are Base64 text
 * holding the random IV followed by the encrypted bytes; GCM makes a wrong key or damaged text fail.
 */
public final class CryptographyHelper {
    private static final int SALT_LENGTH = 16;
    /**
     * encrypt writes the IV first and decrypt reads it back from offset 0, so both depend on this
     * one length.
     */
    private static final int IV_LENGTH = 12;
    private static final int ITERATIONS = 10000;
    /**
     * In bits, so the derived AES key is 32 bytes.
     */
    private static final int KEY_LENGTH = 256;
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private static final SecureRandom random = new SecureRandom();

    private CryptographyHelper() {
    }

    public static String generateSalt() {
        byte[] salt = new byte[SALT_LENGTH];
        random.nextBytes(salt);
        return Base64.encodeToString(salt, Base64.NO_WRAP);
    }

    public static SecretKey deriveKey(String passphrase, String salt) throws CryptoException {
        try {
            // The salt must be NO_WRAP Base64, such as the 24 characters generateSalt makes from
            // 16 bytes. Malformed Base64 raises IllegalArgumentException, which is caught below.
            PBEKeySpec spec = new PBEKeySpec(passphrase.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), ITERATIONS, KEY_LENGTH);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return new SecretKeySpec(key, "AES");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }

    public static String encrypt(SecretKey key, String text) throws CryptoException {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A fresh IV on each call makes two encryptions of the same text differ; GCM needs an
            // IV that is never reused under one key.
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The 128-bit tag makes doFinal append 16 bytes. For example, "abc" is 3 UTF-8 bytes,
            // which become 3 + 16 = 19 bytes, 31 with the IV, and 44 Base64 characters.
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            byte[] result = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, result, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new CryptoException(e);
        }
    }

    public static String decrypt(SecretKey key, String text) throws CryptoException {
        try {
            byte[] data = Base64.decode(text, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The first 12 decoded bytes are the IV, and the rest, tag included, go to doFinal.
            // doFinal throws AEADBadTagException, a GeneralSecurityException, on a wrong key or
            // altered bytes.
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new CryptoException(e);
        }
    }
}
