/*
 * Keeps the transit JSON and a last-modified string in one private SharedPreferences file and
 * turns them back into parsed park configs. parseCachedTransit reads the cached JSON or, failing
 * that, the bundled asset, and hands it to the shared parser. loadTransitConfig wraps that read in
 * a Single and reduces it to static feed URLs per park. A saved JSON is only seen by later reads
 * once the Completable from saveTransitJson has been subscribed.
 */
package gov.fendabex.mobileapp.data.source.gtfs

import android.content.Context
import androidx.core.content.edit
import app.config.ParkConfig
import gov.fendabex.mobileapp.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import app.ui2.AssetReader

class GtfsListingLocalDataSource (
    private val context: Context,
    private val gtfsTransitConfigParser: GtfsTransitConfigParser,
) {
    /**
     * Both keys in the companion live in this one preference file, named by a string resource.
     */
    private val storage = context.getSharedPreferences(context.getString(R.string.gtfs_transit_preference), Context.MODE_PRIVATE)

    fun loadTransitConfig(): Single<Map<String, List<String>>> {
        // Runs synchronously on the subscribing thread, so parsing happens wherever the Single is
        // subscribed.
        return Single.create { emitter ->
            try {
                val parksByCode = parseCachedTransit()
                val urlsByParkCode = gtfsTransitConfigParser.extractNonBlankUrls(parksByCode)

                // An empty result is treated as a failure, not an empty success: if every park has
                // only blank or missing staticUrl values, the caller gets an error.
                if (urlsByParkCode.isNotEmpty()) {
                    if (!emitter.isDisposed) emitter.onSuccess(urlsByParkCode)
                } else {
                    if (!emitter.isDisposed) emitter.onError(NullPointerException("Response body is null"))
                }
            } catch (error: Throwable) {
                if (!emitter.isDisposed) emitter.onError(error)
            }
        }
    }

    // Falls back to the bundled asset when nothing has been cached yet
    fun parseCachedTransit(): Map<String, ParkConfig> {
        val json = storage.getString(TRANSIT_JSON_KEY, null)
            ?: AssetReader.readAsset(context, TRANSIT_FILE_NAME)

        return gtfsTransitConfigParser.parseTransitConfig(json)
    }

    /**
     * Stays null until setLastModified has stored a non-null value.
     */
    fun getLastModified(): String? = storage.getString(SHARED_PREFERENCE_KEY, null)

    fun saveTransitJson(json: String): Completable {
        // Nothing is written until the Completable is subscribed; the ktx edit without commit=true
        // applies asynchronously.
        return Completable.fromAction {
            storage.edit {
                putString(TRANSIT_JSON_KEY, json)
            }
        }
    }

    /**
     * Writes at once, not deferred; putString with null removes the key, so getLastModified then
     * returns null.
     */
    fun setLastModified(value: String?) {
        storage.edit {
            putString(SHARED_PREFERENCE_KEY, value)
        }
    }

    companion object {
        private const val SHARED_PREFERENCE_KEY = "transit_last_modified"
        /**
         * Same text as the asset name, but one is a preference key and the other a file in assets.
         */
        private const val TRANSIT_JSON_KEY = "transit.json"
        private const val TRANSIT_FILE_NAME = "transit.json"
    }
}
