/*
 * Finds the park code for a latitude and longitude from a bundled SQLite database of park
 * boundaries. On first use the database is copied from the app assets into internal storage and
 * opened. A bounding-box query on an R-tree table narrows the rows to candidates, and
 * BoundaryMatcher checks each one in row order. The first match is returned lowercased. Lookups
 * run on the RxJava io scheduler, and queries on the shared connection are serialized by one lock.
 */
package ixrotro

import android.content.Context
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.mapbox.geojson.Point
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

class IxroTroLookup(
    context: Context,
) {

    /**
     * Keeps the application context rather than whatever context was passed in.
     */
    private val context = context.applicationContext
    private val lock = Any()

    /**
     * Opened on first access, which also runs the asset copy. It is only touched inside the lock.
     */
    private val database by lazy {
        AndroidSQLiteDriver().open(databaseFile().absolutePath)
    }

    private fun queryCandidates(
        db: SQLiteConnection,
        point: Point,
    ): List<IxroTroCandidate> {
        // The bounding-box test is only a prefilter; exact containment is left to BoundaryMatcher.
        val statement = db.prepare(
            """
            SELECT p.park_code, p.strategy, p.center_lat, p.center_lon, p.radius, p.polygon_data
            FROM park_boundaries_rtree r
            JOIN park_boundaries p ON r.id = p.id
            WHERE r.min_lat <= ? AND r.max_lat >= ?
            AND r.min_lon <= ? AND r.max_lon >= ?
        """,
        )
        try {
            statement.bindDouble(1, point.latitude())
            statement.bindDouble(2, point.latitude())
            statement.bindDouble(3, point.longitude())
            statement.bindDouble(4, point.longitude())

            val candidates = mutableListOf<IxroTroCandidate>()
            while (statement.step()) {
                candidates.add(readCandidate(statement))
            }

            return candidates.toList()
        } finally {
            statement.close()
        }
    }

    private fun findParkCodeSync(
        latitude: Double,
        longitude: Double,
    ): String? {
        val point = Point.fromLngLat(longitude, latitude)
        // Only the query holds the lock; boundary matching runs outside it.
        val candidates = synchronized(lock) {
            queryCandidates(database, point)
        }
        // When several candidates match, the first returned by the query wins. No match gives
        // null, which Maybe.fromCallable turns into an empty Maybe.
        return candidates.firstNotNullOfOrNull { candidate ->
            if (BoundaryMatcher.matches(point, candidate)) {
                candidate.parkCode.lowercase(Locale.US)
            } else {
                null
            }
        }
    }

    private fun readBlob(
        statement: SQLiteStatement,
        index: Int,
    ): ByteArray? {
        return if (statement.isNull(index)) {
            null
        } else {
            statement.getBlob(index)
        }
    }

    private fun readDouble(
        statement: SQLiteStatement,
        index: Int,
    ): Double? {
        return if (statement.isNull(index)) {
            null
        } else {
            statement.getDouble(index)
        }
    }

    private fun readPoint(
        statement: SQLiteStatement,
        latitudeIndex: Int,
        longitudeIndex: Int,
    ): Point? {
        val latitude = readDouble(statement, latitudeIndex) ?: return null
        val longitude = readDouble(statement, longitudeIndex) ?: return null
        return Point.fromLngLat(longitude, latitude)
    }

    // Copies the bundled database out of the assets when it is missing or its version is outdated.
    private fun databaseFile(): File {
        val file = File(context.filesDir, ASSET_NAME)
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        // The existing file is reused only when the stored version equals ASSET_VERSION, so
        // raising ASSET_VERSION forces a fresh copy.
        if (
            file.isFile &&
            preferences.getInt(KEY_ASSET_VERSION, 0) == ASSET_VERSION
        ) {
            return file
        }

        // The copy goes to a temporary file and is synced before renaming, so a partly written
        // copy is never opened as the database.
        val temporarySource = File(context.filesDir, "$ASSET_NAME.tmp")
        try {
            context.assets.open(ASSET_NAME).use { source ->
                FileOutputStream(temporarySource).use { target ->
                    source.copyTo(target)
                    target.fd.sync()
                }
            }

            // A failed delete or rename throws before the version is saved, so the next call tries
            // the copy again.
            if (file.exists() && !file.delete()) {
                throw IOException("Unable to replace park boundaries database")
            }

            if (!temporarySource.renameTo(file)) {
                throw IOException("Unable to install park boundaries database")
            }

            preferences.edit().putInt(KEY_ASSET_VERSION, ASSET_VERSION).apply()
        } finally {
            // Cleans up after a failed copy; after a successful rename the temporary file no
            // longer exists.
            temporarySource.delete()
        }

        return file
    }

    /**
     * Column indices follow the SELECT order. The center is null unless both its latitude and
     * longitude are non-null.
     */
    private fun readCandidate(statement: SQLiteStatement) = IxroTroCandidate(
        parkCode = statement.getText(0),
        strategy = statement.getLong(1).toInt(),
        center = readPoint(statement, latitudeIndex = 2, longitudeIndex = 3),
        radiusMeters = readDouble(statement, 4),
        polygonData = readBlob(statement, 5),
    )

    /**
     * Each subscription runs a new lookup on the io scheduler.
     */
    fun findParkCode(
        latitude: Double,
        longitude: Double,
    ): Maybe<String> = Maybe
        .fromCallable {
            findParkCodeSync(latitude, longitude)
        }
        .subscribeOn(Schedulers.io())

    private companion object {
        const val ASSET_NAME = "optimized-park-boundaries.sqlite"
        const val PREFERENCES_NAME = "optimized-park-boundaries"
        const val KEY_ASSET_VERSION = "asset-version"
        const val ASSET_VERSION = 1
    }
}
