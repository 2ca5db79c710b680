/*
 * Caches the services response in private SharedPreferences. saveServices stores the whole
 * available response as one JSON string, and readServices parses it back and emits its data. If
 * nothing has been saved yet, reading falls back to the bundled learn.json asset. The read fails
 * only when the text is null or empty or cannot be parsed. The Last-Modified string is kept under
 * its own key, apart from the data.
 */
package gov.fendabex.mobileapp.data.source.services

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.services.ServicesResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.ui2.AssetReader

/**
 * Cached data source for services
 */
internal class ServicesCache(private val appContext: Context) {
    private val prefs = appContext.getSharedPreferences(appContext.getString(R.string.services_cache_preferences), Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Both read and write use this instance, so the stored JSON and its parsing agree on the same
     * type.
     */
    private val availableType = object : TypeToken<ServicesResponse.Available>() {}.type

    /**
     * Fetch the last modified [String] for this data source
     */
    fun getLastModified(): String? {
        return prefs.getString("last_modified", null)
    }

    /**
     * Read the cached data of [ServicesResponse.Available]
     */
    fun readServices() = readServicesData { available -> available.data }

    // Generic so that the emitted type follows the type of ServicesResponse.Available.data
    private fun <T : Any> readServicesData(
        selectData: (ServicesResponse.Available) -> T
    ): Single<T> {
        return Single.create { emitter ->
            var servicesJson = prefs.getString("services", null)
            // Only a missing key triggers the asset fallback. A saved but empty string goes
            // straight to the error below.
            if (servicesJson == null) {
                servicesJson = AssetReader.readAsset(appContext, "learn.json")
            }

            if (servicesJson.isNullOrEmpty()) {
                if (!emitter.isDisposed) emitter.onError(
                    NullPointerException("Response body is null")
                )
                return@create
            }

            runCatching {
                // The non-null assertion turns a null parse result into an exception, which
                // runCatching sends to onError along with JSON syntax errors.
                selectData(gson.fromJson<ServicesResponse.Available>(servicesJson, availableType)!!)
            }
                .onSuccess { onSuccess -> if (!emitter.isDisposed) emitter.onSuccess(onSuccess) }
                .onFailure { onError -> if (!emitter.isDisposed) emitter.onError(onError) }
        }

    }

    /**
     * Set the last modified [String] for this data source
     */
    fun setLastModified(lastModified: String?) {
        prefs.edit().apply {
            putString("last_modified", lastModified)
            apply()
        }
    }

    /**
     * Write data for [ServicesResponse.Available]
     */
    fun saveServices(servicesResponse: ServicesResponse.Available): Completable {
        // The write waits until subscription. apply() updates memory at once and persists in the
        // background, so completion does not mean the value is on disk.
        return Completable.fromCallable {
            val json = gson.toJson(servicesResponse, availableType)
            prefs.edit().apply {
                putString("services", json)
                apply()
            }
        }
    }
}
