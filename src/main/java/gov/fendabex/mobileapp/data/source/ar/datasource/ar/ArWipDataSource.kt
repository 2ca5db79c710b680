/*
 * Serves work-in-progress AR park data from SharedPreferences, falling back to the bundled
 * ar-wip.json asset until saveData has stored a list. Both paths parse the whole list with Gson
 * and then filter it by park code, so saved data fully replaces the asset contents. The
 * last_modified value and the data entry live in the same preferences file.
 */
package gov.fendabex.mobileapp.data.source.ar.datasource.ar

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.ar.ArParkData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import app.loadstate.LoadState

/**
 * The source for the 'WIP' parks.
 */
class ArWipDataSource(private val context: Context) {
    private val storage = context.getSharedPreferences(context.getString(R.string.storage_ar_data), Context.MODE_PRIVATE)

    private val gson = Gson()

    /**
     * Captures the full generic List<ArParkData> type, which Gson needs to rebuild the element
     * type on read and to write it on save.
     */
    private val listType = object : TypeToken<List<ArParkData>>() {}.type

    private companion object

    /**
     * Get the last update we applied.
     */
    fun getLastModified(key: String): String? = storage.getString("last_modified", null)

    /**
     * Load the park for [key].
     */
    fun loadPark(key: String): Maybe<ArParkData> = Maybe
        .create { emitter ->
            val fetched = storage.getString("data", null) ?: context.assets.open("ar-wip.json")
                .bufferedReader().use { r ->
                    r.readText()
                }

            // A Gson parse failure is caught here and passed on as onError rather than thrown.
            fetched.runCatching {
                gson.fromJson<List<ArParkData>>(this, listType)
            }.run {
                if (!emitter.isDisposed) {
                    // The park code is matched case-insensitively. A missing park ends with a "Not
                    // found" error, not an empty completion.
                    onSuccess { result ->
                        result.firstOrNull { park -> park.parkCode.lowercase() == key.lowercase() }
                            ?.let { park -> emitter.onSuccess(park) }
                            ?: emitter.onError(Throwable("Not found"))
                    }
                    onFailure { error -> emitter.onError(error) }
                }
            }
        }
        .subscribeOn(Schedulers.io())

    /**
     * Set the last update we applied.
     */
    fun setLastModified(key: String, lastModified: String?) {
        // Every key shares this one last_modified entry.
        with(storage.edit()) {
            putString("last_modified", lastModified)
            apply()
        }
    }

    /**
     * Save the data of [result].
     */
    fun saveData(key: String, result: LoadState.Available) = Completable
        .fromCallable {
            // apply() makes the new list visible to the next loadPark right away, while the disk
            // write finishes in the background.
            with(storage.edit()) {
                putString("data", gson.toJson(result.data, listType))
                apply()
            }
        }
        .subscribeOn(Schedulers.io())
}
