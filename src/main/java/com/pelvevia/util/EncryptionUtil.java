package com.pelvevia.util;

import com.pelvevia.logging.Log;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts objects, through their JSON form, and text to Base64 text and back. Every failure comes
 * out as {@link EncryptionException} with its cause.
 */
public final class EncryptionUtil {
    private static final String ALGORITHM = "AES";
    /**
     * Fixed, so that what encode(Object) writes in one run, decode(String, Class) reads in a later
     * one.
     */
    private static final Key BUILT_IN_KEY = new SecretKeySpec("com.pelvevia.key".getBytes(StandardCharsets.UTF_8), ALGORITHM);

    private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA256";
    private static final int KEY_DERIVATION_ITERATIONS = 65536;
    private static final int KEY_LENGTH = 16;
    private static final String TEXT_CIPHER = "AES/GCM/NoPadding";
    private static final String TEXT_MAC = "HmacSHA256";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private EncryptionUtil() {
    }

    public static String encode(Object object) {
        try {
            return encode(object, Cipher.getInstance(ALGORITHM), BUILT_IN_KEY);
        } catch (GeneralSecurityException e) {
            throw failure("Failed to encode object", e);
        }
    }

    public static <T> T decode(String encrypted, Class<T> clazz) {
        try {
            return decode(encrypted, clazz, Cipher.getInstance(ALGORITHM), BUILT_IN_KEY);
        } catch (GeneralSecurityException e) {
            throw failure("Failed to decode object", e);
        }
    }

    public static String encode(Object object, Cipher cipher, Key key) {
        try {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(JsonUtil.encode(object).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception e) {
            throw failure("Failed to encode object", e);
        }
    }

    public static <T> T decode(String encrypted, Class<T> clazz, Cipher cipher, Key key) {
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(encrypted));
            return JsonUtil.decode(clazz, new String(decrypted, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw failure("Failed to decode object", e);
        }
    }

    /**
     * Queryable: the same key, salt and text always give the same result, so a stored value can be
     * found by encrypting the search term. The IV is the text's MAC, so it repeats only for the
     * same text; it leads the result.
     */
    public static String encryptText(String key, String salt, String text) {
        try {
            byte[] derived = deriveKey(key, salt);
            byte[] plain = text.getBytes(StandardCharsets.UTF_8);
            Mac mac = Mac.getInstance(TEXT_MAC);
            mac.init(new SecretKeySpec(derived, KEY_LENGTH, KEY_LENGTH, TEXT_MAC));
            byte[] iv = Arrays.copyOf(mac.doFinal(plain), IV_LENGTH);
            byte[] encrypted = textCipher(Cipher.ENCRYPT_MODE, derived, iv).doFinal(plain);
            byte[] result = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, result, IV_LENGTH, encrypted.length);
            return Base64.getEncoder().encodeToString(result);
        } catch (Exception e) {
            throw failure("Failed to encrypt text", e);
        }
    }

    /**
     * A wrong key or salt fails the GCM tag check.
     */
    public static String decryptText(String key, String salt, String encrypted) {
        try {
            byte[] data = Base64.getDecoder().decode(encrypted);
            Cipher cipher = textCipher(Cipher.DECRYPT_MODE, deriveKey(key, salt), Arrays.copyOf(data, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw failure("Failed to decrypt text", e);
        }
    }

    /**
     * The first half of the derived bytes is the cipher key, the second the MAC key.
     */
    private static byte[] deriveKey(String key, String salt) throws GeneralSecurityException {
        PBEKeySpec spec = new PBEKeySpec(key.toCharArray(), salt.getBytes(StandardCharsets.UTF_8),
                KEY_DERIVATION_ITERATIONS, 2 * KEY_LENGTH * Byte.SIZE);
        return SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).getEncoded();
    }

    private static Cipher textCipher(int mode, byte[] derived, byte[] iv) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TEXT_CIPHER);
        cipher.init(mode, new SecretKeySpec(derived, 0, KEY_LENGTH, ALGORITHM), new GCMParameterSpec(TAG_BITS, iv));
        return cipher;
    }

    private static EncryptionException failure(String message, Exception cause) {
        EncryptionException exception = new EncryptionException(message, cause);
        Log.Core.error(message, exception);
        return exception;
    }
}
