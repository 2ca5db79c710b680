package gov.fendabex.mobileapp.data.source.ar.datasource.ar

import android.content.Context
import feedback.data.ConfigurationModeRepository
import app.network2.ConnectivityMonitor
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import app.network.NpsApi
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.ar.parsing.ArParkParser
import java.io.File
import java.io.IOException

/**
 * A cache for suppling [ArParkData] from files.
 */
class ArFileCache(
    private val context: Context,
    private val api: NpsApi,
    private val configurationModeRepository: ConfigurationModeRepository,
) {
    private val storage =
        context.getSharedPreferences(context.getString(R.string.storage_device), Context.MODE_PRIVATE)

    /**
     * Build the key (or [HttpUrl]) for the given [parkCode].
     */
    private fun buildKey(parkCode: String): HttpUrl =
        context.getString(R.string.api_url_file_cache_template, parkCode.lowercase()).toHttpUrl()

    /**
     * Get the [File] for the [parkCode].
     */
    private fun getFile(parkCode: String) = File(
        context.filesDir,
        "ar/park-ar-${parkCode.lowercase()}.json"
    )

    /**
     * Delete the cached data.
     */
    private fun deleteCachedData(parkCode: String, key: HttpUrl) {
        getFile(parkCode).delete()
        removeStoredEtag(key)
    }

    /**
     * Remove the ETag for the given key.
     */
    private fun removeStoredEtag(key: HttpUrl) {
        with(storage.edit()) {
            remove(key.toString())
            apply()
        }
    }

    /**
     * Persist a successful AR response and its response ETag.
     */
    private fun saveResponse(parkCode: String, text: String, etag: String?) {
        val key = buildKey(parkCode)

        // Parse and verify that it's a valid structure.
        ArParkParser.parseParks(text, key) ?: return

        val file = getFile(parkCode)
        file.parentFile?.mkdirs()
        // Writing to a temp file in the same directory and then renaming it means a reader never
        // sees a half-written park file.
        val temp = File.createTempFile(file.name, ".tmp", file.parentFile)
        try {
            temp.writeText(text)
            // On a failed rename the ETag is left unchanged, so a new tag is never paired with old
            // file contents.
            if (!temp.renameTo(file)) {
                throw IOException("Could not save AR data")
            }
            with(storage.edit()) {
                // A response without an ETag clears the stored one, so an outdated tag is not sent
                // later.
                if (etag == null) remove(key.toString()) else putString(key.toString(), etag)
                apply()
            }
        } finally {
            // After a successful rename the temp file no longer exists, so this only removes
            // leftovers from a failed write.
            temp.delete()
        }
    }

    /**
     * Load the [ArParkData] from file for the given [parkCode].
     */
    private fun loadParkData(parkCode: String): ArParkData? {
        val file = getFile(parkCode)
        if (!file.isFile) return null

        return ArParkParser.parseParks(file.readText(), buildKey(parkCode))?.firstOrNull { park ->
            park.parkCode.equals(parkCode, ignoreCase = true)
        }
    }

    /**
     * Get the local cache of AR park data.
     * The [Maybe] is empty if there is no local data for the park.
     */
    fun getCachedParkData(parkCode: String) = Maybe
        .fromCallable {
            // A missing or unmatched park throws here, and onErrorComplete turns that and any read
            // or parse error into an empty Maybe.
            loadParkData(parkCode)!!
        }
        .onErrorComplete()
        .subscribeOn(Schedulers.io())

    /**
     * Refresh the cache for the given [parkCode].
     */
    fun refreshCache(parkCode: String) = Completable
        .defer {
            // Running on the single scheduler, together with observeOn below, keeps requestCounter
            // and appliedVersions on one thread. Errors are swallowed, so a failed refresh leaves
            // the cache as it was.
            refreshParkData(parkCode)
        }
        .onErrorComplete()
        .subscribeOn(Schedulers.single())

    private val appliedVersions = mutableMapOf<HttpUrl, Long>()
    private var requestCounter = 0L

    /**
     * Refresh the data from the API to the given [parkCode].
     */
    private fun refreshParkData(parkCode: String): Completable {
        val connectivity = ConnectivityMonitor
        // Offline or reduced connectivity skips the request and keeps the existing cache.
        if (!connectivity.currentState.isOnline() || connectivity.isReduced()) return Completable.complete()

        val key = buildKey(parkCode)
        val file = getFile(parkCode)
        var lastModified: Long? = System.currentTimeMillis()

        // The timestamp is only sent once the configuration mode is set.
        if (!configurationModeRepository.hasFlag()) lastModified = null

        // Without cached data for the park, the stored ETag is dropped and not sent.
        val cachedData = file.isFile && runCatching {
            ArParkParser.parseParks(file.readText(), key)
                ?.any { it.parkCode.equals(parkCode, ignoreCase = true) } ?: false
        }.getOrDefault(false)
        if (!cachedData) removeStoredEtag(key)

        // The stored ETag is only sent when we have cached data and no lastModified.
        val eTag = if (cachedData && lastModified == null) {
            storage.getString(key.toString(), null)
        } else null

        // Numbers rise per refresh. If requests 1 and 2 overlap and 2 is applied first,
        // appliedVersions holds 2 and the late response of 1 is dropped.
        val requestOrder = ++requestCounter
        return api
            .getWithEtag(key.toString(), eTag, lastModified?.toString())
            .observeOn(Schedulers.single())
            .doOnSuccess { response ->
                (response.body() ?: response.errorBody()).use { body ->
                    // Ignore responses older than the last applied one.
                    if (requestOrder < (appliedVersions[key] ?: 0L)) return@doOnSuccess

                    // Any other status throws before appliedVersions is updated, so a later
                    // response is still accepted.
                    when (response.code()) {
                        200 -> saveResponse(
                            parkCode,
                            body?.string() ?: throw IOException("AR response body is null"),
                            response.headers()["ETag"]
                        )
                        304 -> {}   // Cache unchanged, do nothing.
                        // A 404 removes both the file and its ETag.
                        404 -> deleteCachedData(parkCode, key)
                        else -> throw IOException("Error fetching AR data: ${response.code()}")
                    }

                    // Mark which version we applied and should ignore the logically older ones.
                    appliedVersions[key] = requestOrder
                }
            }
            .ignoreElement()
    }
}
