/*
 * Contract for writing an object together with a second data argument; the write may fail with
 * IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectWriter {
    void write(Object object, Object data) throws IOException;
}
