/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation or its image
 * type, reading from a file descriptor, an InputStream or a ByteBuffer. Each public method wraps
 * its source in a small callback and hands it to d (orientation) or h (type), which stop at the
 * first parser giving a definite answer. After every parser the callback puts the source back so
 * the next one reads from the start: the descriptor is rewound, the stream reset to its mark, the
 * buffer passed to a6.a_2.d.
 */
package com.bumptech.glide.load;

import H5.b_2;

import N5.E_2;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {

    /**
     * One parser's orientation attempt; -1 means no answer.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One parser's type attempt; UNKNOWN means no answer.
     */
    private interface h_2 {
        ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
    }

    public static int a(List list, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
        // Each parser gets a fresh FileInputStream on the rewound descriptor, wrapped in an E_2
        // that shares the byte-array pool.
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                E_2 pooledInputStream = null;
                try {
                    pooledInputStream = new E_2(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(pooledInputStream, byteArrayPool);
                } finally {
                    // Runs in finally, so even when getOrientation throws, the wrapper's c() is
                    // called and the descriptor rewound for the next parser.
                    if (pooledInputStream != null) {
                        pooledInputStream.c();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static int b(List list, InputStream inputStream, final b_2 byteArrayPool) throws IOException {
        // A null stream gives -1 without asking any parser.
        if (inputStream == null) {
            return -1;
        }
        // Streams that cannot mark are wrapped in E_2, so mark and reset below act on the wrapper
        // rather than the original.
        if (!inputStream.markSupported()) {
            inputStream = new E_2(inputStream, byteArrayPool);
        }
        // The mark lets a parser read up to 5242880 bytes (5 MiB) before reset; reading past that
        // limit may make reset fail.
        inputStream.mark(5242880);
        final InputStream recordedInputStream = inputStream;
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(recordedInputStream, byteArrayPool);
                } finally {
                    // Reset runs in finally, so each parser, and the caller afterwards, reads from
                    // the marked position.
                    recordedInputStream.reset();
                }
            }
        });
    }

    public static int c(List list, final ByteBuffer byteBuffer, final b_2 byteArrayPool) throws IOException {
        // A null buffer gives -1 without asking any parser.
        if (byteBuffer == null) {
            return -1;
        }
        return d(list, new g_2() {
            @Override
            public int a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(byteBuffer, byteArrayPool);
                } finally {
                    // a6.a_2.d is applied to the buffer after each parser, whatever it returned or
                    // threw.
                    a6.a_2.d(byteBuffer);
                }
            }
        });
    }

    // First orientation any parser recognises, or -1
    private static int d(List list, g_2 callback) throws IOException {
        // An empty list returns -1; an IOException from any parser stops the loop and propagates.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int result = callback.a((ImageHeaderParser) list.get(i));
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType e(List list, final ParcelFileDescriptorRewinder rewinder, final b_2 byteArrayPool) throws IOException {
        // Same descriptor handling as a, asking getType, which takes no pool.
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                E_2 pooledInputStream = null;
                try {
                    pooledInputStream = new E_2(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(pooledInputStream);
                } finally {
                    if (pooledInputStream != null) {
                        pooledInputStream.c();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType f(List list, InputStream inputStream, final b_2 byteArrayPool) throws IOException {
        // A null stream yields UNKNOWN without asking any parser.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new E_2(inputStream, byteArrayPool);
        }
        // Same 5 MiB mark and per-parser reset as b.
        inputStream.mark(5242880);
        final InputStream recordedInputStream = inputStream;
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(recordedInputStream);
                } finally {
                    recordedInputStream.reset();
                }
            }
        });
    }

    public static ImageHeaderParser.ImageType g(List list, final ByteBuffer byteBuffer) throws IOException {
        // Unlike c, no pool is taken, since getType reads only the buffer.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return h(list, new h_2() {
            @Override
            public ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(byteBuffer);
                } finally {
                    a6.a_2.d(byteBuffer);
                }
            }
        });
    }

    // First image type any parser recognises, or UNKNOWN
    private static ImageHeaderParser.ImageType h(List list, h_2 callback) throws IOException {
        // An empty list returns UNKNOWN; an IOException from any parser stops the loop and
        // propagates.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType result = callback.a((ImageHeaderParser) list.get(i));
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
