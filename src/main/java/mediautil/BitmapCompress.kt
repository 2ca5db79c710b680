package mediautil

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Maybe
import java.io.ByteArrayOutputStream

/**
 * The bitmap as PNG bytes; a null bitmap gives an empty Maybe, a failed compression an error.
 */
fun Bitmap?.safeCompress(): Maybe<ByteArray> {
    val bitmap = this ?: return Maybe.empty()
    return Maybe.fromCallable {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.toByteArray()
    }
}
