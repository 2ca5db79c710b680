package app.media5

import android.content.ContentValues
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * The default name is evaluated per instance from the current epoch millis, e.g. "1700000000000".
 */
class PngMediaValues(private val name: String = System.currentTimeMillis().toString()) {
    /**
     * Converts the values for a PNGMedia entry to a ContentValues object
     * @return ContentValues - The values as a ContentValues object
     */
    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            // RELATIVE_PATH is only available from Android Q, giving "DCIM/AppImages" there; older
            // versions set no relative path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM.plus(File.separator).plus("AppImages"))
            }
        }
    }

    private companion object {}
}
