/*
 * Keeps the IEM parks document and a list of per-park archives in one private SharedPreferences
 * file, with a bundled asset as the first parks value. Getters return Singles that fall back to
 * Empty variants when nothing is stored or decoding yields null. Archives are kept one per park
 * code and replaced on save. Request timestamps live under keys derived from the caller's key.
 */
package gov.fendabex.mobileapp.data.source

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui2.AssetReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.Types
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.response.iem.IemArchiveResponse
import gov.fendabex.mobileapp.data.response.iem.IemParksResponse
import io.reactivex.rxjava3.core.Single

/**
 * Persists IEM parks + archives as Moshi JSON in SharedPreferences and tracks
 * per-item request timestamps.
 */
class IemLocalDataSource(private val context: Context) {

    private val storage: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.iem), Context.MODE_PRIVATE)
    /**
     * Each adapter gets its own Moshi instance built with reflection-based Kotlin support.
     */
    private val parksAdapter: JsonAdapter<IemParksResponse.Available> =
        createMoshi().adapter(IemParksResponse.Available::class.java)
    private val archivesAdapter: JsonAdapter<List<IemArchiveResponse.Processed>> =
        createMoshi().adapter(
            Types.newParameterizedType(
                List::class.java,
                IemArchiveResponse.Processed::class.java
            )
        )

    fun seedFromAssets() {
        // Seeds only when the key is absent, so a value saved later is never overwritten by the
        // asset.
        if (storage.contains(KEY_PARKS)) return
        saveParksJson(AssetReader.readAsset(context, "iem.json"))
    }

    fun getParks(): Single<IemParksResponse> {
        val json = storage.getString(KEY_PARKS, null)
        // Missing or blank JSON returns Empty immediately, without deferring any work.
        if (json.isNullOrBlank()) return Single.just(IemParksResponse.Empty)
        // Parsing is deferred to subscription, so malformed JSON arrives as the Single's error
        // instead of being thrown here.
        return Single.fromCallable { parseParks(json) }
    }

    fun saveParks(parks: IemParksResponse.Available) {
        saveParksJson(parksAdapter.toJson(parks))
    }

    fun getArchive(parkCode: String): Single<IemArchiveResponse> {
        return Single.fromCallable { findArchive(parkCode) }
    }

    fun saveArchive(archive: IemArchiveResponse.Processed) {
        // Read-modify-write that drops any archive with the same parkCode and appends the new one
        // at the end. For example, saving a new A into [A, B] gives [B, A].
        val updated = loadArchives()
            .filterNot { it.parkCode == archive.parkCode } + archive
        storage.edit { putString(KEY_ARCHIVES, archivesAdapter.toJson(updated)) }
    }

    /**
     * Returns 0 when no timestamp has been stored for this key.
     */
    fun getRequestedTimestamp(key: String): Long = storage.getLong(timestampKey(key), 0L)

    fun setRequestedTimestamp(key: String, timestamp: Long) {
        storage.edit { putLong(timestampKey(key), timestamp) }
    }

    private fun parseParks(json: String): IemParksResponse = parksAdapter.fromJson(json) ?: IemParksResponse.Empty

    private fun findArchive(parkCode: String): IemArchiveResponse {
        return loadArchives().firstOrNull { it.parkCode == parkCode } ?: IemArchiveResponse.Empty
    }

    private fun loadArchives(): List<IemArchiveResponse.Processed> {
        val json = storage.getString(KEY_ARCHIVES, null)
        if (json.isNullOrBlank()) return emptyList()
        // A JSON null decodes to null and becomes an empty list; malformed JSON throws from
        // fromJson.
        return archivesAdapter.fromJson(json).orEmpty()
    }

    private fun saveParksJson(json: String) {
        storage.edit { putString(KEY_PARKS, json) }
    }

    private fun createMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private companion object {
        private const val KEY_PARKS = "iem_parks"
        private const val KEY_ARCHIVES = "iem_parks_archives"

        // Example: key "abc" maps to "iem_item_requested_timestamp_abc".
        fun timestampKey(key: String): String = "iem_item_requested_timestamp_$key"
    }
}
