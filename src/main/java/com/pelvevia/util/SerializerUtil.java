/*
 * Writes and reads HashSets of UUID or String inside Externalizable code. Each public method
 * passes its own name to writeHashSet or readHashSet for error messages. A read must sit at the
 * same point in the stream as the matching write, because it relies on one size int followed by
 * exactly that many objects. A null stream is logged on Core and rejected with
 * IllegalArgumentException.
 */
package com.pelvevia.util;

import com.pelvevia.logging.Log;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.HashSet;
import java.util.UUID;

/**
 * Writes and reads sets for Externalizable classes. The size comes first, -1 for a null set, so
 * null and empty read back apart.
 */
public class SerializerUtil {
    private static final int NULL_SET = -1;

    public void writeHashSetUUID(ObjectOutput out, HashSet<UUID> set) throws IOException {
        writeHashSet("writeHashSetUUID", out, set);
    }

    public HashSet<UUID> readHashSetUUID(ObjectInput in) throws IOException, ClassNotFoundException {
        return readHashSet("readHashSetUUID", in, UUID.class);
    }

    public void writeHashSetString(ObjectOutput out, HashSet<String> set) throws IOException {
        writeHashSet("writeHashSetString", out, set);
    }

    public HashSet<String> readHashSetString(ObjectInput in) throws IOException, ClassNotFoundException {
        return readHashSet("readHashSetString", in, String.class);
    }

    private <T> void writeHashSet(String method, ObjectOutput out, HashSet<T> set) throws IOException {
        if (null == out) {
            RuntimeException exception = new IllegalArgumentException(method + ": out must not be null");
            Log.Core.error("{}: out must not be null", method, exception);
            throw exception;
        }
        if (null == set) {
            out.writeInt(NULL_SET);
            return;
        }
        // Elements go out with writeObject in the set's iteration order; that order does not
        // matter, because the reader rebuilds a HashSet.
        out.writeInt(set.size());
        for (T element : set) {
            out.writeObject(element);
        }
    }

    private <T> HashSet<T> readHashSet(String method, ObjectInput in, Class<T> type) throws IOException, ClassNotFoundException {
        if (null == in) {
            RuntimeException exception = new IllegalArgumentException(method + ": in must not be null");
            Log.Core.error("{}: in must not be null", method, exception);
            throw exception;
        }
        int size = in.readInt();
        // Any other negative size skips the loop below and returns an empty set.
        if (size == NULL_SET) {
            return null;
        }
        HashSet<T> set = new HashSet<>();
        for (int i = 0; i < size; i++) {
            // type.cast makes an element of another class fail here with ClassCastException; a
            // null element passes the cast and is added.
            set.add(type.cast(in.readObject()));
        }
        return set;
    }
}
