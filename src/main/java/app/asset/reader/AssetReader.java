/*
 * Declares one operation that reads a named file's whole content as bytes.
 */
package app.asset.reader;

public interface AssetReader {
    byte[] readBytes(String fileName);
}
