/*
 * Turns exactly four or exactly two bytes into a number. Every public getter hands its array to
 * getLongDetail or getShortDetail, which check the length and leave the assembly to getUnsigned.
 * Signed results come from narrowing the unsigned value, so the top byte carries the sign.
 */
package com.pelvevia.util;

import com.pelvevia.logging.Log;

/**
 * Reads unsigned bytes, and four (two) byte values in either byte order, signed or unsigned.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    public static int getUnsignedByteValue(byte value) {
        // Masking undoes Java's sign extension, so byte -1 (0xFF) gives 255 rather than -1.
        return value & 0xFF;
    }

    public static long getLongBigEndian(byte[] data) {
        // The value is cast to int and then widened back to long, so bytes FF FF FF FE give
        // 4294967294 unsigned but -2 here.
        return (int) getLongDetail(data, true);
    }

    public static long getLongLittleEndian(byte[] data) {
        return (int) getLongDetail(data, false);
    }

    public static long getLongBigEndianUnsigned(byte[] data) {
        return getLongDetail(data, true);
    }

    public static long getLongLittleEndianUnsigned(byte[] data) {
        return getLongDetail(data, false);
    }

    public static short getShortBigEndian(byte[] data) {
        // Narrowing to short works the same way: bytes FF FE give 65534 unsigned and -2 here.
        return (short) getShortDetail(data, true);
    }

    public static short getShortLittleEndian(byte[] data) {
        return (short) getShortDetail(data, false);
    }

    public static int getShortBigEndianUnsigned(byte[] data) {
        return getShortDetail(data, true);
    }

    public static int getShortLittleEndianUnsigned(byte[] data) {
        return getShortDetail(data, false);
    }

    /**
     * The four bytes as 0..2^32-1; the signed getters narrow it to int.
     */
    private static long getLongDetail(byte[] data, boolean bigEndian) {
        // A null array or any length other than four is logged on Core and rethrown as
        // IllegalArgumentException, so no partial value is ever returned.
        if (null == data || data.length != 4) {
            RuntimeException exception = new IllegalArgumentException("getLongDetail: invalid data input");
            Log.Core.error("getLongDetail: invalid data input", exception);
            throw exception;
        }
        return getUnsigned(data, bigEndian);
    }

    /**
     * The two bytes as 0..65535; the signed getters narrow it to short.
     */
    private static int getShortDetail(byte[] data, boolean bigEndian) {
        if (null == data || data.length != 2) {
            RuntimeException exception = new IllegalArgumentException("getShortDetail: invalid data input");
            Log.Core.error("getShortDetail: invalid data input", exception);
            throw exception;
        }
        return (int) getUnsigned(data, bigEndian);
    }

    private static long getUnsigned(byte[] data, boolean bigEndian) {
        long value = 0;
        for (int i = 0; i < data.length; i++) {
            // Each step shifts in one more byte: big endian starts at index 0, little endian at
            // the last index. For {0x01, 0x02}, big endian gives 0x0102 = 258 and little endian
            // gives 0x0201 = 513.
            value = (value << 8) | getUnsignedByteValue(data[bigEndian ? i : data.length - 1 - i]);
        }
        return value;
    }
}
