/*
 * Contract mapping record keys to strings and values, and normalizing, bulk-reading and writing
 * E_2 values.
 */
package app.storage;

import java.util.Collection;

import jr.E_2;

public interface RecordSerializer {

    String decodeKey(sq.e_2 key);

    Object readValue(sq.e_2 key);

    E_2 normalize(E_2 value);

    E_2 readAll(Collection collection);

    void writeValue(E_2 value, sq.e_2 key);

    String encodeKey(sq.e_2 key);
}
