package stubs.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * Stands in for the device's media store (MediaStore, authority "media"), which has no provider
 * here: its pictures are the image files of the shared DCIM folder, an id being a file's place in
 * name order (from 1). It answers the rows the app asks for (_id, date_added, _data), newest first,
 * opens a picture's file, and adds a picture (insert, then write through openFile).
 */
class DeviceMediaStore : ContentProvider() {

    private val folder: File
        get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).apply { mkdirs() }

    private fun pictures(): List<File> = folder.listFiles()?.filter { it.isFile }?.sortedBy { it.name } ?: emptyList()

    private fun picture(uri: Uri): File? = uri.lastPathSegment?.toIntOrNull()?.let { pictures().getOrNull(it - 1) }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATA)
        val cursor = MatrixCursor(columns)
        val asked = picture(uri)
        pictures().mapIndexed { index, file -> index + 1 to file }
            .filter { asked == null || it.second == asked }
            .sortedByDescending { it.second.lastModified() }
            .forEach { (id, file) ->
                cursor.addRow(columns.map { column ->
                    when (column) {
                        MediaStore.MediaColumns._ID -> id.toLong()
                        MediaStore.MediaColumns.DATE_ADDED -> file.lastModified() / 1000
                        MediaStore.MediaColumns.DATA -> file.absolutePath
                        else -> null
                    }
                })
            }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(picture(uri) ?: throw java.io.FileNotFoundException(uri.toString()), ParcelFileDescriptor.parseMode(mode))

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val name = values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) ?: System.currentTimeMillis().toString()
        val file = File(folder, "$name.png").apply { createNewFile() }
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures().indexOf(file) + 1L)
    }

    override fun getType(uri: Uri) = "image/png"

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
}
