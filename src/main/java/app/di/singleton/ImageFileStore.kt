package app.di.singleton

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.Optional

class ImageFileStore {

    fun loadCached(name: String, parkCode: String, context: Context): Single<Optional<File>> =
        Single.create<Optional<File>> { emitter ->
            try {
                val uri = File(Uri.parse(name).toString())
                val parkDir = File(getParkDir(context), parkCode)
                // Null unless both the park directory and the file exist, so a missing image
                // produces an empty Optional rather than an error.
                val image = File(parkDir, uri.name).takeIf { parkDir.exists() && it.exists() }

                if (!emitter.isDisposed) {
                    emitter.onSuccess(Optional.ofNullable(image))
                }
            } catch (_: Exception) {
                // A failure while resolving paths is also reported as an empty Optional instead of
                // an error.
                if (!emitter.isDisposed) {
                    emitter.onSuccess(Optional.ofNullable(null))
                }
            }
        }
            .subscribeOn(Schedulers.io())

    /**
     * Writes the bitmap as a PNG only when no file of that name exists yet; an existing file is
     * left untouched and the Single reports false. An exception thrown here, such as an
     * IOException from createNewFile, reaches subscribers as onError because Single.create routes
     * it there.
     */
    fun saveImage(name: String, bmp: Bitmap, parkCode: String, context: Context): Single<Boolean> =
        Single.create<Boolean> { emitter ->
            ensureNoMedia(context)
            val parkDir = File(getParkDir(context), parkCode).also { dir ->
                if (!dir.exists()) {
                    dir.mkdir()
                }
            }
            val uri = File(Uri.parse(name).toString())
            val image = File(parkDir, uri.name)
            var saved = false
            if (!image.exists()) {
                image.createNewFile()
                FileOutputStream(image).use { out ->
                    saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            }

            if (!emitter.isDisposed) {
                emitter.onSuccess(saved)
            }
        }
            .subscribeOn(Schedulers.io())

    /**
     * Removes the park directory and everything in it; a missing directory is a no-op.
     */
    fun deleteParkImages(parkCode: String, context: Context) {
        val parkDir = File(getParkDir(context), parkCode)
        if (parkDir.exists()) {
            parkDir.deleteRecursively()
        }
    }

    /**
     * Adds File.length() of each direct child only, without walking nested directories; a missing
     * directory makes listFiles return null, so the result is 0.0.
     */
    fun parkSizeBytes(parkCode: String, context: Context): Double {
        var sizeBytes = 0.0
        File(getParkDir(context), parkCode).listFiles()?.forEach { file ->
            sizeBytes += file.length()
        }
        return sizeBytes
    }

    /**
     * Synchronous counterpart of loadCached that returns the file's path string; a missing
     * directory or file, or any exception, gives an empty Optional.
     */
    fun findCachedFile(name: String, parkCode: String, context: Context): Optional<String> =
        try {
            val uri = File(Uri.parse(name).toString())
            val parkDir = File(getParkDir(context), parkCode)
            if (parkDir.exists()) {
                val file = File(parkDir, uri.name)
                if (file.exists()) {
                    Optional.of(file.toString())
                } else {
                    Optional.ofNullable(null)
                }
            } else {
                Optional.ofNullable(null)
            }
        } catch (_: Exception) {
            Optional.ofNullable(null)
        }

    private fun getParkDir(context: Context): File {
        val fileDir = File(getImageDir(context), "images")
        if (!fileDir.exists()) {
            fileDir.mkdir()
        }
        return fileDir
    }

    /**
     * Returns the hidden .NPS directory under the app's external files directory, creating it on
     * first use.
     */
    private fun getImageDir(context: Context): File {
        val fileDir = if (isExternalMounted(context)) {
            File(externalDirPath(context) + "/.NPS/")
        } else {
            File("${context.getExternalFilesDir(null)}/.NPS/")
        }

        if (!fileDir.exists()) {
            fileDir.mkdir()
        }

        return fileDir
    }

    private fun externalDirPath(context: Context): String =
        "${context.getExternalFilesDir(null)}"

    private fun isExternalMounted(context: Context): Boolean =
        Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Creates a .noMedia file inside the NPS directory if it does not exist.
     */
    private fun ensureNoMedia(context: Context) {
        var out: FileOutputStream? = null

        try {
            val imgDir = getImageDir(context)
            val mediaHiddenFile = File(imgDir, ".noMedia")
            if (!mediaHiddenFile.exists()) { // only add if it doesnt exist already
                out = FileOutputStream(mediaHiddenFile)
                out.write(0)
            }
        } catch (_: Exception) {
        } finally {
            try {
                out?.close()
            } catch (_: Exception) {
                // Errors while closing the stream are ignored
            }
        }
    }
}
