package app.offline

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

/**
 * Moves the Mapbox offline database file mbgl-offline.db from the app's files directory
 * to .mapbox/map_data/map_data.db in the same directory.
 */
internal object MapboxDbMigration {
    /**
     * This method attempts to move the mbgl-offline file into the map_data file name.
     * Any failure is ignored.
     */
    @SuppressLint("ObsoleteSdkInt")
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    fun migrate(context: Context) {
        // Any exception ends the migration quietly, for example when no legacy file exists.
        // Nothing is retried or reported.
        try {
            // java.nio.file is available from API 26. Older releases take the copy path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val filesPath: String = context.filesDir.absolutePath
                renameLegacyDb(filesPath)
            } else {
                val filesPath: String = context.filesDir.absolutePath
                copyLegacyDb(filesPath)
            }
        } catch (e: Exception) {
            return
        }
    }

    @Suppress("deprecation")
    @Throws(IOException::class)
    private fun copyLegacyDb(filesPath: String) {
        val fromPath = filesPath + "/.mapbox/map_data/map_data.db"
        val toPath = filesPath + "/mbgl-offline.db"

        val sourceFile = File(fromPath)
        val destinationFile = File(toPath)
        destinationFile.copyTo(sourceFile, true)
        destinationFile.delete()
    }

    /**
     * Use java.nio.Files for Android Build >= 26.
     * On Android versions < 26 the file is copied with kotlin.io copyTo instead.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @Throws(IOException::class)
    private fun renameLegacyDb(filesPath: String) {
        val mapDataDir = File(filesPath + "/.mapbox/map_data")
        // Files.move does not create parent directories, so the target folder must exist before
        // the move.
        mapDataDir.mkdirs()

        // REPLACE_EXISTING overwrites a map_data.db that is already present. Without it the move
        // would throw FileAlreadyExistsException, which is then swallowed.
        Files.move(
            Paths.get("$filesPath/mbgl-offline.db"),
            Paths.get("$filesPath/.mapbox/map_data/map_data.db"),
            StandardCopyOption.REPLACE_EXISTING
        )
    }
}
