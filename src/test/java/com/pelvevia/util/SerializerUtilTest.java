/*
 * Tests SerializerUtil's paired write and read methods for HashSet<UUID> and HashSet<String> by
 * sending sets through in-memory object streams. Each round trip writes with writeHashSet* to an
 * ObjectOutputStream over a ByteArrayOutputStream, closes it, wraps the bytes in a fresh
 * ObjectInputStream and compares what readHashSet* returns with the original. The cases cover a
 * set of two elements, an empty set and a null set, plus null stream arguments, which must raise
 * IllegalArgumentException, and an empty byte array, which must raise IOException. JUnit builds a
 * new instance per test, so the thrown rule starts at none in each test.
 */
package com.pelvevia.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.UUID;

import org.junit.Assert;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExpectedException;

public class SerializerUtilTest {

    /**
     * A test that sets an expectation passes only if a later statement throws that type with a
     * message containing the given text; expectations must be set before the throwing call,
     * because nothing after it runs.
     */
    @Rule
    public ExpectedException thrown = ExpectedException.none();

    @Test
    public void SerializerUtil_ReadHashSetUUID_NullArgument() throws IOException, ClassNotFoundException {
        thrown.expect(IllegalArgumentException.class);
        // The in argument is checked before anything is read, and the message names the method and
        // the argument.
        thrown.expectMessage("readHashSetUUID: in must not be null");
        SerializerUtil util = new SerializerUtil();
        util.readHashSetUUID(null);
    }
    @Test
    public void SerializerUtil_ReadHashSetUUID_EmptyStream() throws IOException, ClassNotFoundException {
        thrown.expect(IOException.class);
        SerializerUtil util = new SerializerUtil();
        ByteArrayInputStream bytes = new ByteArrayInputStream(new byte[0]);
        // The ObjectInputStream constructor reads the stream header, so an empty array already
        // throws EOFException, an IOException, on this line.
        ObjectInputStream in = new ObjectInputStream(bytes);
        util.readHashSetUUID(in);
    }
    @Test
    public void SerializerUtil_ReadWriteHashSetUUID_Valid() throws IOException, ClassNotFoundException {
        SerializerUtil util = new SerializerUtil();
        HashSet<UUID> set = new HashSet<>();
        // Two random UUIDs are distinct in practice, so the set holds two elements and the read
        // has to return both.
        set.add(UUID.randomUUID());
        set.add(UUID.randomUUID());

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        // The ObjectOutputStream constructor writes the stream header into bout before
        // writeHashSetUUID adds anything.
        ObjectOutputStream out = new ObjectOutputStream(bout);
        util.writeHashSetUUID(out, set);
        // Closing flushes the data ObjectOutputStream has buffered into bout; without it
        // toByteArray could return incomplete bytes.
        out.close();
        ByteArrayInputStream bytes = new ByteArrayInputStream(bout.toByteArray());
        // This constructor reads and checks that header, so the bytes must start with what
        // ObjectOutputStream wrote.
        ObjectInputStream in = new ObjectInputStream(bytes);
        // HashSet equality ignores order, so the UUIDs may come back in any order.
        Assert.assertEquals(util.readHashSetUUID(in), set);
    }

    @Test
    public void SerializerUtil_ReadWriteHashSetUUID_EmptySet() throws IOException, ClassNotFoundException {
        SerializerUtil util = new SerializerUtil();
        HashSet<UUID> set = new HashSet<>();

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        util.writeHashSetUUID(out, set);
        out.close();
        ByteArrayInputStream bytes = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bytes);
        // An empty set must come back as an empty set, not as null.
        Assert.assertEquals(util.readHashSetUUID(in), set);
    }
    @Test
    public void SerializerUtil_ReadWriteHashSetUUID_NullSet() throws IOException, ClassNotFoundException {
        SerializerUtil util = new SerializerUtil();
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        // The writer must accept a null set as long as out is not null, and record it in a form
        // the reader can tell apart.
        util.writeHashSetUUID(out, null);
        out.close();
        ByteArrayInputStream bytes = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bytes);
        // A null set must come back as null, so the written form has to keep null apart from
        // empty.
        Assert.assertNull(util.readHashSetUUID(in));
    }

    @Test
    public void SerializerUtil_WriteHashSetUUID_NullArguments() throws IOException {
        thrown.expect(IllegalArgumentException.class);
        // The out argument is checked first, so a null set is never reached here.
        thrown.expectMessage("writeHashSetUUID: out must not be null");
        SerializerUtil util = new SerializerUtil();
        util.writeHashSetUUID(null, null);
    }

    @Test
    public void SerializerUtil_ReadHashSetString_NullArgument() throws IOException, ClassNotFoundException {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("readHashSetString: in must not be null");
        SerializerUtil util = new SerializerUtil();
        // Same null check as the UUID reader, with the message naming readHashSetString.
        util.readHashSetString(null);
    }
    @Test
    public void SerializerUtil_ReadHashSetString_EmptyStream() throws IOException, ClassNotFoundException {
        thrown.expect(IOException.class);
        SerializerUtil util = new SerializerUtil();
        ByteArrayInputStream bytes = new ByteArrayInputStream(new byte[0]);
        // As in the UUID case, the empty array makes this constructor throw, so the expected
        // IOException comes before readHashSetString is called.
        ObjectInputStream in = new ObjectInputStream(bytes);
        util.readHashSetString(in);
    }
    @Test
    public void SerializerUtil_ReadWriteHashSetString_Valid() throws IOException, ClassNotFoundException {
        SerializerUtil util = new SerializerUtil();
        HashSet<String> set = new HashSet<>();
        // Two distinct strings, so the set holds two elements and equality needs both back.
        set.add("erhtgohw");
        set.add("iowertgiyh");

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        util.writeHashSetString(out, set);
        out.close();
        ByteArrayInputStream bytes = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bytes);
        // Same contract as the UUID variant, with String elements.
        Assert.assertEquals(util.readHashSetString(in), set);
    }

    @Test
    public void SerializerUtil_ReadWriteHashSetString_EmptySet() throws IOException, ClassNotFoundException {
        SerializerUtil util = new SerializerUtil();
        HashSet<String> set = new HashSet<>();

        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        util.writeHashSetString(out, set);
        out.close();
        ByteArrayInputStream bytes = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bytes);
        // An empty HashSet equals only another empty set, so a null or non-empty result fails
        // here.
        Assert.assertEquals(util.readHashSetString(in), set);
    }
    @Test
    public void SerializerUtil_ReadWriteHashSetString_NullSet() throws IOException, ClassNotFoundException {
        SerializerUtil util = new SerializerUtil();
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bout);
        // A null set passed with a valid out must be written without error.
        util.writeHashSetString(out, null);
        out.close();
        ByteArrayInputStream bytes = new ByteArrayInputStream(bout.toByteArray());
        ObjectInputStream in = new ObjectInputStream(bytes);
        Assert.assertNull(util.readHashSetString(in));
    }

    @Test
    public void SerializerUtil_WriteHashSetString_NullArguments() throws IOException {
        thrown.expect(IllegalArgumentException.class);
        thrown.expectMessage("writeHashSetString: out must not be null");
        SerializerUtil util = new SerializerUtil();
        // Both arguments are null, and the expected message names out, so out is checked before
        // the set.
        util.writeHashSetString(null, null);
    }
}
