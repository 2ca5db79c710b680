package app.factories

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.File
import java.io.FileOutputStream

class ParkMediaStorage {

    /**
     * Writes a one-byte marker file and leaves an existing one untouched. Every error is
     * swallowed.
     */
    private fun ensureNoMediaFile(context: Context) {
        var out: FileOutputStream? = null
        try {
            val npsDir = getNpsDir(context)
            val noMediaFile = File(npsDir, ".noMedia")
            if (!noMediaFile.exists()) {
                out = FileOutputStream(noMediaFile)
                out.write(0)
            }
        } catch (_: Exception) {
        } finally {
            // The stream is closed in finally, even if the write fails, and close errors are
            // ignored too.
            out?.let {
                try {
                    it.close()
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun getExternalStoragePath(context: Context): String {
        return "${context.getExternalFilesDir(null)}"
    }

    private fun isExternalMounted(context: Context): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    private fun getAudioDir(context: Context): File {
        return File(getNpsDir(context), "audio").apply {
            // mkdir creates only this level, so it relies on getNpsDir having made the parent.
            if (!exists()) {
                mkdir()
            }
        }
    }

    /**
     * Creates the directory if absent, so a call also has that side effect.
     */
    private fun getNpsDir(context: Context): File {
        val npsDir = if (isExternalMounted(context)) {
            File("${getExternalStoragePath(context)}/.NPS/")
        } else {
            File("${context.getExternalFilesDir(null)}/.NPS/")
        }

        if (!npsDir.exists()) {
            npsDir.mkdir()
        }

        return npsDir
    }

    fun deleteParkFiles(parkCode: String, context: Context) {
        // getAudioDir creates the .NPS and audio directories even when there is nothing to delete.
        val audioDir = getAudioDir(context)
        val parkDir = File(audioDir, parkCode)

        if (parkDir.exists()) {
            parkDir.deleteRecursively()
        }
    }

    fun saveFile(
        name: String,
        parkCode: String,
        context: Context
    ): File? {
        return try {
            ensureNoMediaFile(context)

            val audioDir = getAudioDir(context)
            val parkDir = File(audioDir, parkCode).apply {
                if (!exists()) {
                    mkdir()
                }
            }

            val remoteFile = File("" + Uri.parse(name))
            val localFile = File(parkDir, remoteFile.name)
            // Null means either that the file already exists or that an exception occurred, so
            // callers can't tell these apart.
            if (!localFile.exists()) {
                localFile.createNewFile()
                localFile
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    fun getParkFilesSize(
        parkCode: String,
        context: Context
    ): Double {
        val parkDir = File(getAudioDir(context), parkCode)
        // Sums the lengths in bytes of the folder's direct entries and does not recurse. A missing
        // folder makes listFiles return null, so the result is 0.0.
        return parkDir.listFiles()?.sumOf { it.length().toDouble() } ?: 0.0
    }

    fun getFile(
        name: String,
        parkCode: String,
        context: Context
    ): File? {
        return try {
            val remoteFile = File("" + Uri.parse(name))
            val audioDir = File(getAudioDir(context), parkCode)
            // Unlike saveFile, this creates no park folder and returns null when the folder or the
            // file is absent.
            if (audioDir.exists()) {
                val localFile = File(audioDir, remoteFile.name)
                if (localFile.exists()) {
                    localFile
                } else {
                    null
                }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }
}
