package com.pelvevia.util;

/**
 * Thrown by {@link EncryptionUtil} for any failure to encrypt or decrypt; the cause is kept.
 */
public class EncryptionException extends RuntimeException {
    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
