/*
 * Tests that JsonUtil serializes a SimpleObject into text containing both field values and parses
 * that text back into an object equal to the original.
 */
package com.pelvevia.util;

import org.junit.Assert;
import org.junit.Test;

public class JsonUtilTest {
    @Test
    public void test_encode_returns_jsonValueOfAnObject() throws Exception {

        SimpleObject instance = new SimpleObject();
        instance.setUsername("UserABC");
        instance.setPassword("Password123");
        String jsonValue = JsonUtil.encode(instance);
        Assert.assertNotNull(jsonValue);
        Assert.assertTrue(jsonValue.contains("UserABC"));
        Assert.assertTrue(jsonValue.contains("Password123"));
    }

    @Test
    public void test_decode_returns_jsonObjectFromString() throws Exception {
        SimpleObject instance = new SimpleObject();
        instance.setUsername("UserABC");
        instance.setPassword("Password123");
        String jsonValue = JsonUtil.encode(instance);
        Assert.assertNotNull(jsonValue);
        // Argument order here is class first, then text, the reverse of EncryptionUtil.decode.
        SimpleObject newInstance = JsonUtil.decode(SimpleObject.class, jsonValue);
        Assert.assertNotNull(newInstance);
        // Equality relies on SimpleObject.equals comparing both fields, so a field lost in either
        // direction fails this assertion.
        Assert.assertEquals(newInstance, instance);

    }
}
