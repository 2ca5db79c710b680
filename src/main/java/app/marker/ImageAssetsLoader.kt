package app.marker

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single

/**
 * Loads a remote (or video) image of a park, by its url and park code, as a bitmap for a map
 * marker.
 */
interface ImageAssetsLoader {
    fun load(url: String, code: String): Single<Bitmap>
}
