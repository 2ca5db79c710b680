/*
 * Keeps downloaded archives for each park code and key: it unzips them into the app's files
 * directory, reads back a data.json file through a Moshi adapter, and records a string token per
 * park and key in SharedPreferences. saveAsync writes the bytes to a temporary file under the
 * cache directory, extracts it into the files directory and deletes the temporary file on success.
 * findRecord checks that data.json exists, parses it and passes the result with the directory path
 * to mapper. clearParks removes both directory trees and every preference entry whose key ends
 * with the park code. Every directory helper creates its folder on each call.
 */
package app.park.cache

import com.squareup.moshi.JsonAdapter as ModelAdapter
import archive.ZipExtractor
import android.content.Context
import android.content.SharedPreferences
import app.loadstate.LoadState
import app.offline2.SyncRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

class ParkCache<T : Any>(
    private val context: Context,
    private val prefsNameResId: Int,
    private val filesDirName: String,
    private val lastRequestKeyPrefix: String,
    private val moshiAdapterFactory: () -> ModelAdapter<T>,
    private val mapper: (T, String) -> T
) : SyncRepository {

    /**
     * Built on first use, so the factory runs at most once per cache instance.
     */
    private val moshi by lazy { moshiAdapterFactory() }

    /**
     * The preferences file name is read from the string resource given by prefsNameResId.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(context.getString(prefsNameResId), Context.MODE_PRIVATE)
    }

    private val cacheDir by lazy {
        File(context.cacheDir, filesDirName).apply { mkdirs() }
    }

    private val filesDir by lazy {
        File(context.filesDir, filesDirName).apply { mkdirs() }
    }

    /**
     * Runs on the IO scheduler and completes without a value once extraction succeeds; errors from
     * writing or unzipping end the Completable.
     */
    fun saveAsync(parkCode: String, key: String, result: LoadState.Available) =
        result
            .writeTempFileAsync(parkCode, key)
            .flatMap { file ->
                file.saveFile(parkCode, key)
            }
            .ignoreElement()
            .subscribeOn(Schedulers.io())

    override fun uploadPending(parkCode: String, key: String, result: Any): Completable =
        saveAsync(parkCode, key, result as LoadState.Available)

    /**
     * A stored blank string is treated the same as no token and returns null.
     */
    override fun getToken(parkCode: String, key: String): String? {
        val lastUpdate = preferences.getString(buildPrefKey(parkCode, key), null)
        return lastUpdate?.takeUnless { it.isBlank() }
    }

    override fun findRecord(parkCode: String, key: String): Maybe<T> =
        loadFromCache(parkCode, key)
            .flatMap { file ->
                file.readFile(parkCode, key)
            }
            .subscribeOn(Schedulers.io())

    /**
     * Passing a null value to putString removes the entry from SharedPreferences.
     */
    override fun storeRecord(parkCode: String, key: String, value: String?) {
        with(preferences.edit()) {
            putString(buildPrefKey(parkCode, key), value)
            apply()
        }
    }

    fun clearParks(parkCodes: List<String>) =
        Completable
            .fromAction { deleteParkFiles(parkCodes) }
            .subscribeOn(Schedulers.io())

    private fun deleteParkFiles(parkCodes: List<String>) {
        parkCodes.forEach { parkCode ->
            filesSubdir(parkCode).cleanForParkCode()
            cacheSubdir(parkCode).cleanForParkCode()
            // Collects the matching keys before editing, and each removal is applied on its own.
            keysForPark(parkCode).forEach { key ->
                with(preferences.edit()) {
                    putString(key, null)
                    apply()
                }
            }
        }
    }

    /**
     * With prefix "last", key "map" and park "abcd" this gives "last/map/abcd", and keysForPark
     * matches it on the part after the last slash.
     */
    private fun buildPrefKey(parkCode: String, key: String): String =
        String.format("%s/%s/%s", lastRequestKeyPrefix, key, parkCode)

    private fun keysForPark(parkCode: String): List<String> =
        preferences.all.keys.filter { key -> key.substringAfterLast("/") == parkCode }

    private fun File.cleanForParkCode() = this.deleteRecursively()

    /**
     * parkFile creates the directory, so the check looks for data.json rather than for the folder.
     */
    private fun loadFromCache(parkCode: String, key: String): Maybe<File> {
        return Maybe.create<File> { emitter ->
            val existingFile = parkFile(parkCode, key)
            if (File(existingFile, "data.json").exists()) {
                if (!emitter.isDisposed) emitter.onSuccess(existingFile)
            } else {
                if (!emitter.isDisposed) emitter.onComplete()
            }
        }
    }

    private fun parkFile(
        parkCode: String,
        key: String
    ) = File(filesSubdir(parkCode), key).apply { mkdirs() }

    private fun tempDir(parkCode: String, key: String): File {
        return File(cacheSubdir(parkCode), key).apply { mkdirs() }
    }

    private fun cacheSubdir(name: String): File {
        return File(cacheDir, name).apply { mkdirs() }
    }

    private fun filesSubdir(name: String): File {
        return File(filesDir, name).apply { mkdirs() }
    }

    private fun LoadState.Available.writeTempFileAsync(parkCode: String, key: String): Single<File> {
        return Single.fromCallable {
            writeTempFile(parkCode, key)
        }
    }

    private fun LoadState.Available.writeTempFile(parkCode: String, key: String): File {
        // If a file with this name already exists, createNewFile leaves it in place and writeBytes
        // overwrites its contents.
        val tempFile = File(tempDir(parkCode, key), "tempo-$key")
        tempFile.createNewFile()
        // The payload must be a ByteArray, as HttpDownloader produces; any other type throws
        // ClassCastException.
        tempFile.writeBytes(data as ByteArray)
        return tempFile
    }

    private fun File.saveFile(parkCode: String, key: String) = unzipAsync(parkCode, key, this)

    private fun unzipAsync(parkCode: String, key: String, fileToUnzip: File): Single<File> {
        return Single.create { emitter ->
            val destinationPath = parkFile(parkCode, key).path
            // runCatching turns any extraction failure into a failed Result, so the code below can
            // route it to the emitter.
            runCatching {
                ZipExtractor(fileToUnzip).extractTo(destinationPath)
            }.also {
                if (!emitter.isDisposed) {
                    when {
                        it.isSuccess -> {
                            // The temporary archive is deleted only after a successful extraction.
                            fileToUnzip.delete()
                            emitter.onSuccess(File(destinationPath))
                        }

                        it.isFailure -> {
                            it.exceptionOrNull()?.let(emitter::onError)
                        }
                    }
                }
            }
        }
    }

    private fun File.readFile(parkCode: String, key: String): Maybe<T> = readCachedFile(parkCode, key, this)

    private fun readCachedFile(parkCode: String, key: String, dir: File): Maybe<T> {
        return Maybe.create<T> { emitter ->
            val dataFile = File(dir, "data.json")
            // A JSON null makes the assertion throw, and runCatching turns this into a failed
            // Result like a parse error.
            runCatching { moshi.fromJson(dataFile.readText())!! }
                .also {
                    if (it.isSuccess) {
                        // mapper receives the parsed model and the park/key directory path, which
                        // it can use to resolve extracted files.
                        val mapped = mapper(it.getOrThrow(), parkFile(parkCode, key).path)
                        if (!emitter.isDisposed) emitter.onSuccess(mapped)
                    }
                }
                .exceptionOrNull()
                ?.takeIf { !emitter.isDisposed }
                ?.let(emitter::onError)
        }
    }

    private companion object
}
