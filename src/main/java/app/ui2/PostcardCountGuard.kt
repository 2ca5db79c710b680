package app.ui2

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

/**
 * Counts the device's images through a cursor it holds open until release.
 */
class PostcardCountGuard {
    private var cursor: Cursor? = null

    fun countImages(context: Context): Int {
        release()
        cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID),
            null,
            null,
            null
        )
        return cursor?.count ?: 0
    }

    fun release() {
        cursor?.close()
        cursor = null
    }
}
