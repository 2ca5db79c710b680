/*
 * Contract for encoding a value into an untyped encoder target; the encoding may fail with
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object dataEncoder) throws IOException;
}
