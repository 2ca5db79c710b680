package app.media.gif;

import E5.h_2;
import E5.j_2;
import G5.v_2;
import H5.b_2;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes a stream by reading it fully into memory and handing the bytes, wrapped in a ByteBuffer,
 * to the wrapped decoder.
 */
public class StreamGifDecoder implements j_2 {
    private final List<ImageHeaderParser> parsers;
    private final j_2 decoder;
    private final b_2 arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            j_2 decoder,
                            b_2 arrayPool) {
        this.parsers = parsers;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Reads in 16384-byte chunks until read returns -1. Returns null instead of throwing on
     * IOException, logging only if WARN is loggable.
     */
    private static byte[] readStream(InputStream stream) {
        final ByteArrayOutputStream buffer = new ByteArrayOutputStream(16384);

        try {
            int c;
            byte[] data = new byte[16384];
            while ((c = stream.read(data)) != -1) {
                buffer.write(data, 0, c);
            }
            buffer.flush();
        }
        catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN))
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            return null;
        }

        return buffer.toByteArray();
    }

    @Override
    public v_2 a(Object source, int width, int height, h_2 options) throws IOException {
        return decodeStream((InputStream) source, width, height, options);
    }

    @Override
    public boolean b(Object source, h_2 options) throws IOException {
        return isGifStream((InputStream) source, options);
    }

    public v_2 decodeStream(InputStream source, int width, int height, h_2 options) throws IOException {
        final byte[] data = readStream(source);
        // A failed read yields a null result rather than an exception.
        if (data == null) {
            return null;
        }
        final ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return decoder.a(byteBuffer, width, height, options);
    }

    /**
     * Returns false when the flag in the options is set; otherwise whether the stream holds a GIF image.
     * @param source source of the image
     * @param options options that may include the flag
     * @return true when the stream is a GIF and the flag is not set
     * @throws IOException
     */
    public boolean isGifStream(InputStream source, h_2 options) throws IOException {
        // The cast unboxes, so a null option value would throw NullPointerException.
        if ((Boolean) options.c(GifOptions.ANIMATE)) {
            // Animation is disabled
            return false;
        }

        // Any type other than GIF, including an unknown one, gives false.
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
