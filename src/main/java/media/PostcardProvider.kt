package media

import android.content.Context
import android.provider.MediaStore
import app.media5.PngMediaValues
import app.sync.SyncSource
import gallery3.RecentImagesLoader
import gallery4.GalleryPicture
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The postcard's image source: the device's pictures, newest first, and saving a card as a PNG
 * picture.
 */
class PostcardProvider(private val context: Context) : SyncSource {

    // The automatic pick: the four newest pictures, as many as a card holds.
    override fun fetchSummary(): Single<List<GalleryPicture>> = RecentImagesLoader(context, 4).loadRecent()

    override fun fetchDetails(): Single<List<GalleryPicture>> = RecentImagesLoader(context).loadRecent()

    override fun upload(data: ByteArray): Completable = Completable.fromAction {
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PngMediaValues().toContentValues())!!
        resolver.openOutputStream(uri)!!.use { it.write(data) }
    }
}
