/*
 * Loads device images from MediaStore newest first as id and content Uri pairs, optionally capped
 * at a count. loadRecent defers the query into a Single, the cursor is read row by row and closed
 * once read, and any failure ends as an empty list.
 */
package gallery3

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import gallery4.GalleryPicture
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.util.ArrayList

class RecentImagesLoader(
    private val context: Context,
    private val limit: Int? = null
) {

    /**
     * The query runs on subscription, and any thrown error is replaced by an empty list through
     * the shared EmptyListOnError instance.
     */
    fun loadRecent(): Single<List<GalleryPicture>> =
        Single.fromCallable(::fetchImages)
            .onErrorResumeNext(EmptyListOnError.instance)

    private fun fetchImages(): List<GalleryPicture> {
        // A null cursor from the resolver also yields an empty list.
        return queryImages()?.let { it.readImages() } ?: emptyList()
    }

    private fun queryImages(): Cursor? {
        return context.contentResolver.query(
            contentUri,
            projection,
            null,
            null,
            "$sortColumn DESC"
        )
    }

    private fun Cursor.readImages(): List<GalleryPicture> {
        val idColumn = getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
        return use {
            val list = ArrayList<GalleryPicture>()
            // The limit is checked before each add, so with limit 3 exactly three rows are kept,
            // and a limit of zero or less returns nothing.
            while (moveToNext() && hasRoom(list, limit)) {
                list.add(buildImage(idColumn))
            }
            list
        }
    }

    private fun Cursor.buildImage(idColumn: Int): GalleryPicture {
        val id = getLong(idColumn)
        val uri = ContentUris.withAppendedId(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            getLong(idColumn)
        )
        return GalleryPicture(id, uri)
    }

    private val contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    private val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_ADDED)
    private val sortColumn = MediaStore.Images.Media.DATE_ADDED

    private companion object {
        private fun hasRoom(list: List<GalleryPicture>, limit: Int?): Boolean {
            return (limit == null || list.size < limit)
        }
    }

    private class EmptyListOnError : Function<Throwable, SingleSource<List<GalleryPicture>>> {

        companion object {
            val instance = EmptyListOnError()
        }

        override fun apply(t: Throwable) = Single.just(listOf<GalleryPicture>())
    }
}
