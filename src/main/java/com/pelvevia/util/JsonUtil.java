package com.pelvevia.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Encodes objects to JSON text and decodes them back, on one shared Jackson ObjectMapper, which is
 * thread-safe once configured.
 */
public final class JsonUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private JsonUtil() {
    }

    public static String encode(Object value) throws JsonProcessingException {
        return MAPPER.writeValueAsString(value);
    }

    public static <T> T decode(Class<T> clazz, String json) throws JsonProcessingException {
        return MAPPER.readValue(json, clazz);
    }
}
