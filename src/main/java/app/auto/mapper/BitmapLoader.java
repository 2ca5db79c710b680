/*
 * Reads an image from a file path given as the key and returns it re-encoded as JPEG at quality
 * 100. It returns null for a null key, a missing file, an image that cannot be decoded, or any
 * thrown error.
 */
package app.auto.mapper;

import app.asset.reader.AssetReader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public final class BitmapLoader implements AssetReader {

    @Override
    public byte[] readBytes(String key) {
        if (key == null) {
            return null;
        }

        // The key is used as a file path, and a relative path resolves against the process working
        // directory.
        File file = new File(key);
        if (!file.exists()) {
            return null;
        }

        // Decodes the image file and re-encodes it as JPEG; any failure yields null
        byte[] decoded;
        try {
            byte[] result;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap != null) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    result = stream.toByteArray();
                    bitmap.recycle();
                } catch (Throwable closeError) {
                    // If compression fails, the stream is closed and the error rethrown, and the
                    // outer catch then turns it into null.
                    stream.close();
                    throw closeError;
                }
                stream.close();
            } else {
                result = null;
            }
            decoded = result;
        } catch (Throwable t) {
            decoded = null;
        }
        return decoded;
    }
}
