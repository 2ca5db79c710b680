/*
 * Caches weather responses as Gson JSON files under filesDir/weather, one file per coordinate
 * pair, and uses the file's modification time as its age. Reads and writes are wrapped in Rx types
 * that run on the io scheduler. A read of a file older than 12 hours deletes the file and fails
 * with FileNotFoundException, so callers see stale data as missing.
 */
package app.routes

import android.content.Context
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import gov.fendabex.mobileapp.park.data.response.weather.WeatherDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

class WeatherLocalDataStore(context: Context) {
    /**
     * Lazy, so the directory is resolved and created on first use rather than at construction.
     */
    private val weatherDir: File by lazy {
        File(context.filesDir, "weather").apply {
            if (!exists()) mkdirs()
        }
    }
    private val adapter: TypeAdapter<WeatherDataResponse> =
        Gson().getAdapter(WeatherDataResponse::class.java)

    /**
     * The name is built from the raw Double text, e.g. lat 44.6, lon -110.5 gives
     * "44.6--110.5.json", so slightly different coordinates map to different files.
     */
    private fun fileName(lat: Double, lon: Double) = "$lat-$lon.json"
    private fun fileFor(lat: Double, lon: Double) = File(weatherDir, fileName(lat, lon))

    /**
     * File.lastModified returns 0 for a missing file, so a missing file always looks decades old
     * to the age checks.
     */
    fun getLastModified(lat: Double, lon: Double): Long {
        val file = fileFor(lat, lon)
        return file.lastModified()
    }

    // Cached data older than 12 hours is treated as missing
    fun getWeather(lat: Double, lon: Double): Single<WeatherDataResponse> {
        // Math.abs treats a timestamp more than 12 hours in the future as stale too. For example,
        // a file written 13 hours ago takes the first branch, and one written 2 hours ago is read.
        return if (Math.abs(System.currentTimeMillis() - getLastModified(lat, lon)) > TimeUnit.HOURS.toMillis(12)) {
            // The deletion result is discarded, and the flatMap always turns it into an error.
            Single.fromCallable { fileExists(lat, lon) }
                .flatMap {
                    Single.error<WeatherDataResponse>(FileNotFoundException("Weather data not found"))
                }
                .subscribeOn(Schedulers.io())
        } else {
            Single.fromCallable { readFromFile(lat, lon) }
                .subscribeOn(Schedulers.io())
        }
    }

    /**
     * The Completable completes once writeText returns; any IO or serialization exception becomes
     * its error.
     */
    fun saveWeather(lat: Double, lon: Double, result: WeatherDataResponse): Completable {
        return Single.fromCallable { writeToFile(lat, lon, result) }
            .ignoreElement()
            .subscribeOn(Schedulers.io())
    }

    // Removes the outdated cache file
    private fun fileExists(lat: Double, lon: Double): Boolean {
        return fileFor(lat, lon).deleteRecursively()
    }

    private fun readFromFile(lat: Double, lon: Double): WeatherDataResponse {
        val file = File(weatherDir, fileName(lat, lon))
        if (!file.exists()) {
            throw FileNotFoundException("Weather data not found")
        } else {
            val json = file.readText()

            return adapter.fromJson(json)
        }
    }

    private fun writeToFile(lat: Double, lon: Double, response: WeatherDataResponse) {
        val file = File(weatherDir, fileName(lat, lon))

        // The parent is weatherDir; this recreates it if it was removed after the lazy initializer
        // ran.
        file.parentFile?.takeIf { !it.exists() }?.mkdirs()

        val json = adapter.toJson(response)

        file.writeText(json)
    }

    companion object
}
