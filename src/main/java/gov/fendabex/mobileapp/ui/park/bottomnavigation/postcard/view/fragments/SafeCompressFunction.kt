package gov.fendabex.mobileapp.ui.park.bottomnavigation.postcard.view.fragments

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Maybe
import mediautil.safeCompress

// Defers compressing the card bitmap until the presenter invokes it, using the default quality.
internal class SafeCompressFunction(private val cardBitmap: Bitmap?) : () -> Maybe<ByteArray> {
    /**
     * safeCompress is called on a nullable receiver, so a null bitmap reaches it unchecked.
     */
    override fun invoke(): Maybe<ByteArray> {
        return cardBitmap.safeCompress()
    }

}
