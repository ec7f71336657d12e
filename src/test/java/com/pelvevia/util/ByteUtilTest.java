/*
 * JUnit tests pin down ByteUtil's byte-to-number conversions. They cover the unsigned single-byte
 * value, and signed and unsigned reads of 4-byte longs and 2-byte shorts in both big- and
 * little-endian order. Each multi-byte method must reject a null or wrong-length array with an
 * IllegalArgumentException whose message starts with the shared text checked here. The
 * little-endian cases reuse the big-endian numbers with the byte order reversed, so each pair must
 * agree.
 */
package com.pelvevia.util;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class ByteUtilTest {
    /**
     * The rule is reset before each test; a test that calls thrown.expect must then throw from the
     * call that follows, or it fails.
     */
    @Rule
    public ExpectedException thrown = ExpectedException.none();

    @Test
    public void ByteUtil_GetUnsignedByteValue_NoSignBit() {
        int value = 2;
        byte bin = 2;
        Assert.assertEquals(value, ByteUtil.getUnsignedByteValue(bin));
    }
    @Test
    public void ByteUtil_GetUnsignedByteValue_SignBit() {
        int value = 228;
        // The cast stores -28 in the byte, so the method must mask the sign bit away to give back
        // 228 rather than widening to a negative int.
        byte bin = (byte) 228;
        Assert.assertEquals(value, ByteUtil.getUnsignedByteValue(bin));
    }
    @Test
    public void ByteUtil_GetUnsignedByteValue_FF() {
        int value = 255;
        byte bin = (byte) 255;
        Assert.assertEquals(value, ByteUtil.getUnsignedByteValue(bin));
    }
    @Test
    public void ByteUtil_GetLongBigEndian_Null() {
        thrown.expect(IllegalArgumentException.class);
        // The same message is expected from every long variant, signed or unsigned and in either
        // byte order.
        thrown.expectMessage("getLongDetail: invalid data input");
        ByteUtil.getLongBigEndian(null);
    }
    @Test
    public void ByteUtil_GetLongBigEndian_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        // A two-byte array has the wrong length for a long and must be rejected, not padded.
        byte[] data = new byte[2];
        ByteUtil.getLongBigEndian(data);
    }
    @Test
    public void ByteUtil_GetLongBigEndian_Valid() {
        // 0x01020304 read most significant byte first gives 1*16777216 + 2*65536 + 3*256 + 4 =
        // 16909060.
        long value = 16909060L;
        byte[] data = new byte[4];
        data[0] = 1;
        data[1] = 2;
        data[2] = 3;
        data[3] = 4;
        Assert.assertEquals(value, ByteUtil.getLongBigEndian(data));
    }
    @Test
    public void ByteUtil_GetLongBigEndian_ValidSigned() {
        // The leading byte 241 sets the top bit of a 32-bit value: 0xF1020304 is 4043440900, and
        // subtracting 2^32 gives -251526396, so the signed read must sign-extend.
        long value = -251526396L;
        byte[] data = new byte[4];
        data[0] = (byte) 241;
        data[1] = 2;
        data[2] = 3;
        data[3] = 4;
        Assert.assertEquals(value, ByteUtil.getLongBigEndian(data));
    }
    @Test
    public void ByteUtil_GetLongLittleEndian_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        ByteUtil.getLongLittleEndian(null);
    }
    @Test
    public void ByteUtil_GetLongLittleEndian_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        byte[] data = new byte[2];
        ByteUtil.getLongLittleEndian(data);
    }
    @Test
    public void ByteUtil_GetLongLittleEndian_Valid() {
        long value = 16909060L;
        byte[] data = new byte[4];
        // The same bytes as the big-endian case, stored least significant first, must yield the
        // same 16909060.
        data[0] = 4;
        data[1] = 3;
        data[2] = 2;
        data[3] = 1;
        Assert.assertEquals(value, ByteUtil.getLongLittleEndian(data));
    }
    @Test
    public void ByteUtil_GetLongLittleEndian_ValidSigned() {
        long value = -251526396L;
        byte[] data = new byte[4];
        data[0] = 4;
        data[1] = 3;
        data[2] = 2;
        // Here the sign-carrying byte is last, because in little-endian order the final byte is
        // the most significant.
        data[3] = (byte) 241;
        Assert.assertEquals(value, ByteUtil.getLongLittleEndian(data));
    }
    @Test
    public void ByteUtil_GetShortBigEndian_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        ByteUtil.getShortBigEndian(null);
    }
    @Test
    public void ByteUtil_GetShortBigEndian_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        // One byte is too short for a short, so the short variants must throw with their own
        // message prefix.
        byte[] data = new byte[1];
        ByteUtil.getShortBigEndian(data);
    }
    @Test
    public void ByteUtil_GetShortBigEndian_Valid() {
        // 1*256 + 2 = 258.
        short value = 258;
        byte[] data = new byte[2];
        data[0] = 1;
        data[1] = 2;
        Assert.assertEquals(value, ByteUtil.getShortBigEndian(data));
    }
    @Test
    public void ByteUtil_GetShortBigEndian_ValidSigned() {
        // 241*256 + 2 = 61698, and subtracting 65536 gives -3838, the two's-complement reading of
        // 0xF102.
        short value = -3838;
        byte[] data = new byte[2];
        data[0] = (byte) 241;
        data[1] = 2;
        Assert.assertEquals(value, ByteUtil.getShortBigEndian(data));
    }
    @Test
    public void ByteUtil_GetShortLittleEndian_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        ByteUtil.getShortLittleEndian(null);
    }
    @Test
    public void ByteUtil_GetShortLittleEndian_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        byte[] data = new byte[1];
        ByteUtil.getShortLittleEndian(data);
    }
    @Test
    public void ByteUtil_GetShortLittleEndian_Valid() {
        short value = 258;
        byte[] data = new byte[2];
        data[0] = 2;
        data[1] = 1;
        Assert.assertEquals(value, ByteUtil.getShortLittleEndian(data));
    }
    @Test
    public void ByteUtil_GetShortLittleEndian_ValidSigned() {
        short value = -3838;
        byte[] data = new byte[2];
        data[0] = 2;
        data[1] = (byte) 241;
        Assert.assertEquals(value, ByteUtil.getShortLittleEndian(data));
    }
    @Test
    public void ByteUtil_GetLongBigEndianUnsigned_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        ByteUtil.getLongBigEndianUnsigned(null);
    }
    @Test
    public void ByteUtil_GetLongBigEndianUnsigned_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        byte[] data = new byte[2];
        ByteUtil.getLongBigEndianUnsigned(data);
    }
    @Test
    public void ByteUtil_GetLongBigEndianUnsigned_Valid() {
        long value = 16909060L;
        byte[] data = new byte[4];
        data[0] = 1;
        data[1] = 2;
        data[2] = 3;
        data[3] = 4;
        Assert.assertEquals(value, ByteUtil.getLongBigEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetLongBigEndianUnsigned_ValidSigned() {
        // The unsigned long read must keep 0xF1020304 as 4043440900, which fits in a long without
        // wrapping.
        long value = 4043440900L;
        byte[] data = new byte[4];
        data[0] = (byte) 241;
        data[1] = 2;
        data[2] = 3;
        data[3] = 4;
        Assert.assertEquals(value, ByteUtil.getLongBigEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetLongLittleEndianUnsigned_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        ByteUtil.getLongLittleEndianUnsigned(null);
    }
    @Test
    public void ByteUtil_GetLongLittleEndianUnsigned_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getLongDetail: invalid data input");
        byte[] data = new byte[2];
        ByteUtil.getLongLittleEndianUnsigned(data);
    }
    @Test
    public void ByteUtil_GetLongLittleEndianUnsigned_Valid() {
        long value = 16909060L;
        byte[] data = new byte[4];
        data[0] = 4;
        data[1] = 3;
        data[2] = 2;
        data[3] = 1;
        Assert.assertEquals(value, ByteUtil.getLongLittleEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetLongLittleEndianUnsigned_ValidSigned() {
        long value = 4043440900L;
        byte[] data = new byte[4];
        data[0] = 4;
        data[1] = 3;
        data[2] = 2;
        data[3] = (byte) 241;
        Assert.assertEquals(value, ByteUtil.getLongLittleEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetShortBigEndianUnsigned_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        ByteUtil.getShortBigEndianUnsigned(null);
    }
    @Test
    public void ByteUtil_GetShortBigEndianUnsigned_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        byte[] data = new byte[1];
        ByteUtil.getShortBigEndianUnsigned(data);
    }
    @Test
    public void ByteUtil_GetShortBigEndianUnsigned_Valid() {
        short value = 258;
        byte[] data = new byte[2];
        data[0] = 1;
        data[1] = 2;
        Assert.assertEquals(value, ByteUtil.getShortBigEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetShortBigEndianUnsigned_ValidSigned() {
        // 61698 exceeds the short range, so the expected value is an int and the unsigned short
        // read must return a value wider than short.
        int value = 61698;
        byte[] data = new byte[2];
        data[0] = (byte) 241;
        data[1] = 2;
        Assert.assertEquals(value, ByteUtil.getShortBigEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetShortLittleEndianUnsigned_Null() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        ByteUtil.getShortLittleEndianUnsigned(null);
    }
    @Test
    public void ByteUtil_GetShortLittleEndianUnsigned_BadSize() {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("getShortDetail: invalid data input");
        byte[] data = new byte[1];
        ByteUtil.getShortLittleEndianUnsigned(data);
    }
    @Test
    public void ByteUtil_GetShortLittleEndianUnsigned_Valid() {
        short value = 258;
        byte[] data = new byte[2];
        data[0] = 2;
        data[1] = 1;
        Assert.assertEquals(value, ByteUtil.getShortLittleEndianUnsigned(data));
    }
    @Test
    public void ByteUtil_GetShortLittleEndianUnsigned_ValidSigned() {
        int value = 61698;
        byte[] data = new byte[2];
        data[0] = 2;
        data[1] = (byte) 241;
        Assert.assertEquals(value, ByteUtil.getShortLittleEndianUnsigned(data));
    }
}
