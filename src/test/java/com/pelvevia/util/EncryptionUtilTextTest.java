/*
 * Checks EncryptionUtil's queryable text encryption and its failure paths. encryptText must repeat
 * for the same input and change for different text. decryptText must reject a changed key or a
 * fresh salt, and decode must reject a key other than the one used to encode. assertFails pins the
 * EncryptionException message and checks that a cause was kept.
 */
package com.pelvevia.util;

import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.junit.Assert;
import org.junit.Test;

public class EncryptionUtilTextTest {
    private static final String KEY = "#452124#==";

    @Test
    public void encryptText_IsQueryableAndRejectsWrongKeyOrSalt() {
        String salt = UUID.randomUUID().toString();
        String encrypted = EncryptionUtil.encryptText(KEY, salt, "mypass");
        // A stored value is found by encrypting the search term again.
        Assert.assertEquals(encrypted, EncryptionUtil.encryptText(KEY, salt, "mypass"));
        // A one-letter change alters the MAC and therefore the IV, so the whole result differs.
        Assert.assertNotEquals(encrypted, EncryptionUtil.encryptText(KEY, salt, "mypast"));
        assertFails("Failed to decrypt text", () -> EncryptionUtil.decryptText("#452124#=!", salt, encrypted));
        assertFails("Failed to decrypt text", () -> EncryptionUtil.decryptText(KEY, UUID.randomUUID().toString(), encrypted));
    }

    @Test
    public void decode_WrongKeyFailsWithEncryptionException() throws Exception {
        Cipher cipher = Cipher.getInstance("Blowfish");
        KeyGenerator generator = KeyGenerator.getInstance("Blowfish");
        // Blowfish exercises the overloads that take an explicit cipher with a non-AES algorithm;
        // the second generateKey call yields a fresh random key.
        String encrypted = EncryptionUtil.encode(new SimpleObject().setUsername("UserABC"), cipher, generator.generateKey());
        assertFails("Failed to decode object", () -> EncryptionUtil.decode(encrypted, SimpleObject.class, cipher, generator.generateKey()));
    }

    private static void assertFails(String message, Runnable call) {
        EncryptionException e = Assert.assertThrows(EncryptionException.class, call::run);
        Assert.assertEquals(message, e.getMessage());
        Assert.assertNotNull(e.getCause());
    }
}
