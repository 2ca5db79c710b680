/*
 * Encodes a Bitmap to PNG bytes inside an RxJava Maybe, which is empty when the bitmap is null.
 */
package app.storage2

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Maybe
import java.io.ByteArrayOutputStream

fun Bitmap?.encodeToPngMaybe(quality: Int = 100): Maybe<ByteArray> {
    if (this == null) return Maybe.empty()
    // Encoding waits until subscription, and doFinally then recycles the bitmap on success, error
    // or disposal, so the bitmap is unusable afterwards.
    return Maybe.fromCallable { encodeToPngBytes(quality) }
        .doFinally { recycle() }
}

private fun Bitmap.encodeToPngBytes(quality: Int): ByteArray =
    ByteArrayOutputStream().use { stream ->
        compress(Bitmap.CompressFormat.PNG, quality, stream)
        stream.toByteArray()
    }
