/*
 * JUnit tests for EncryptionUtil's round trips: object encoding with defaults or with a
 * caller-supplied Blowfish cipher and key, failure wrapping, and text encryption keyed by a key
 * string and a salt. Decoding is checked against the original object through SimpleObject's
 * field-based equals or its getters.
 */
package com.pelvevia.util;

import java.security.Key;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class EncryptionUtilTest {

    @Rule
    public ExpectedException thrown= ExpectedException.none();

    @Test
    public void encode_ReturnsObjectAsEncryptedString() throws Exception {
        SimpleObject simpleObject = new SimpleObject();
        simpleObject.setUsername("UserABC");
        simpleObject.setPassword("dummyPassword");

        String encryptedText = EncryptionUtil.encode(simpleObject);
        Assert.assertNotNull(encryptedText);
    }

    @Test
    public void encodeWithCipher_ReturnsObjectAsEncryptedString() throws Exception {
        SimpleObject simpleObject = new SimpleObject();
        simpleObject.setUsername("UserABC");
        simpleObject.setPassword("dummyPassword");
        Cipher cipher = Cipher.getInstance("Blowfish");
        // The key is generated inline and then dropped, so this test can only check that some
        // output is produced, not decrypt it.
        String encryptedText = EncryptionUtil.encode(simpleObject, cipher, KeyGenerator.getInstance("Blowfish").generateKey());
        Assert.assertNotNull(encryptedText);

    }
    @Test
    public void encodeWithCipher_WrapsExceptionsWithEncryptionException() throws Exception {
        // All three expectations are registered before the call: null arguments must surface as an
        // EncryptionException with this message that wraps a NullPointerException.
        thrown.expect(EncryptionException.class);
        thrown.expectMessage("Failed to encode object");
        thrown.expectCause(CoreMatchers.isA(NullPointerException.class));
        EncryptionUtil.encode(null, null, null);
    }

    @Test
    public void decode_ReturnsAnObjectFromEncryptedString() throws Exception {

        SimpleObject simpleObject = new SimpleObject();
        simpleObject.setUsername("UserABC");
        simpleObject.setPassword("dummyPassword");
        String encryptedText = EncryptionUtil.encode(simpleObject);
        Assert.assertNotNull(encryptedText);
        SimpleObject newSimpleObject =  EncryptionUtil.decode(encryptedText, SimpleObject.class);
        Assert.assertNotNull(newSimpleObject);
        Assert.assertEquals(newSimpleObject.getUsername(), simpleObject.getUsername());
        Assert.assertEquals(newSimpleObject.getPassword(), simpleObject.getPassword());
    }

    @Test
    public void decodeWithCipher_DecodedsEncodedObjectSuccessfully() throws Exception {
        SimpleObject simpleObject = new SimpleObject();
        simpleObject.setUsername("UserABC");
        simpleObject.setPassword("dummyPassword");
        Cipher cipher = Cipher.getInstance("Blowfish");
        // The same cipher and key are passed to encode and decode; a freshly generated key would
        // not decrypt this text.
        Key key = KeyGenerator.getInstance("Blowfish").generateKey();
        String encryptedText = EncryptionUtil.encode(simpleObject, cipher, key);
        SimpleObject decryptedObject = EncryptionUtil.decode(encryptedText, SimpleObject.class,  cipher, key);
        Assert.assertEquals(simpleObject, decryptedObject);
    }
    @Test
    public void queryableTextDecrypt(){
        String key = "#452124#==";
        // A new random salt on each run means the test only checks that decryption with the same
        // key and salt inverts encryption.
        String salt = UUID.randomUUID().toString();
        String password = "mypass";
        String encPassword = EncryptionUtil.encryptText(key, salt , password);
        Assert.assertEquals(password, EncryptionUtil.decryptText(key, salt, encPassword));
    }

}
