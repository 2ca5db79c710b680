/*
 * Contract for reading stored entries by key or name, and for wrapping, describing and decoding
 * values.
 */
package app.storage;

public interface KeyValueStore {

    Object wrapValue(Object value);

    Object readEntry(String prefKey);

    Object readByName(String name);

    String describeKey(Object value);

    Object emptyValue();

    Object decodeEntry(pq.h_2 entry);
}
