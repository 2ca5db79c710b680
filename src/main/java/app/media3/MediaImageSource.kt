/*
 * Lists recent photos and videos from external MediaStore storage, newest modification first,
 * skipping screenshot paths. It returns one page as MediaImage values that pair a content URI with
 * an original-file URI. loadRecentImages wraps the query in fromCallable, so it runs only on
 * subscription, on whatever scheduler the caller chooses.
 */
package app.media3

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.provider.MediaStore
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class MediaImageSource(private val context: Context) {

    /**
     * dateCreatedMillis is filled from the modification date, not the creation date.
     */
    data class MediaImage(
        val uri: Uri,
        val originalUri: Uri,
        val dateCreatedMillis: Long,
        val isVideo: Boolean
    )

    fun loadRecentImages(limit: Int, offset: Int): Single<List<MediaImage>> {
        return Single.fromCallable { queryImages(offset, limit) }
    }

    private fun queryImages(startPosition: Int, limit: Int): List<MediaImage> {
        val cursorList: MutableList<MediaImage> = ArrayList()
        val collection = if (VERSION.SDK_INT >= VERSION_CODES.Q) {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.MEDIA_TYPE
        )
        // RELATIVE_PATH is used from Q onward. Older releases match on the full file path in DATA.
        val screenshotSelect =
            if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                " AND ${MediaStore.Files.FileColumns.RELATIVE_PATH} NOT LIKE '%Screenshots%'"
            } else {
                " AND ${MediaStore.Files.FileColumns.DATA} NOT LIKE '%/Screenshots/%'"
            }
        // With the platform constants this reads "media_type IN (1, 3)" followed by the screenshot
        // clause.
        val selection = "media_type IN (${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}, ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})${screenshotSelect}"


        val sort = "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
        // use closes the cursor on every exit, including the early return when the query gives no
        // cursor.
        context.contentResolver.query(collection, projection, selection, null, sort)
            .use { cursor: Cursor? ->
                if (cursor == null) {
                    return cursorList
                }
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                val modifyDateColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                val mediaTypeColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
                var count = 0
                var cursorPos = startPosition
                // Paging moves by absolute position, so offset 20 with limit 10 reads rows 20 to
                // 29. moveToPosition returns false past the last row, so a short or out-of-range
                // page just ends early.
                while (cursor.moveToPosition(cursorPos)) {
                    val id = cursor.getLong(idColumn)
                    val modifiedDateSeconds = cursor.getLong(modifyDateColumn)
                    // Seconds become milliseconds, so 1 700 000 000 becomes 1 700 000 000 000.
                    val modifiedDateMillis =
                        TimeUnit.SECONDS.toMillis(modifiedDateSeconds)
                    val mediaType = cursor.getInt(mediaTypeColumn)
                    val contentUri: Uri = when (mediaType) {
                        MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ->
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                            )

                        MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ->
                            ContentUris.withAppendedId(
                                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                id
                            )

                        else -> continue
                    }

                    // From Q onward this asks for the unredacted original, which the platform
                    // allows only with the media location permission.
                    val originalUri =
                        if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                            MediaStore.setRequireOriginal(contentUri)
                        } else {
                            contentUri
                        }
                    cursorList.add(
                        MediaImage(
                            uri = contentUri,
                            originalUri = originalUri,
                            dateCreatedMillis = modifiedDateMillis,
                            isVideo = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        )
                    )
                    count++
                    cursorPos++
                    if (count == limit) {
                        break
                    }
                }
            }
        return cursorList
    }
}
