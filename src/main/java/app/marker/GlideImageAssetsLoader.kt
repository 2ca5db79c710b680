package app.marker

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import io.reactivex.rxjava3.core.Single

/**
 * Loads a visit photo for a map marker through Glide (its disk cache keys by URL, so the park
 * code is not needed to find it). The load blocks, so subscribe on an io scheduler, as
 * MarkerBitmapLoader does.
 */
class GlideImageAssetsLoader(private val context: Context) : ImageAssetsLoader {
    override fun load(url: String, code: String): Single<Bitmap> =
        Single.fromCallable {
            Glide.with(context.applicationContext).asBitmap().load(url).submit().get()
        }
}
