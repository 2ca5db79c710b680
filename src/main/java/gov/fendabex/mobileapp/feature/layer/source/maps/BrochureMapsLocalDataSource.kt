/*
 * Caches the brochure map list as JSON in a preferences file, together with a Last-Modified value.
 * Reads use the cache when it is present and otherwise fall back to the asset named
 * brochure-maps.json. Writes and reads both go through the same List<ZenveVio> type token.
 */
package gov.fendabex.mobileapp.feature.layer.source.maps

import android.content.Context
import androidx.core.content.edit
import app.ui2.AssetReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.layer.model.BrochureMapsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type

class BrochureMapsLocalDataSource(private val context: Context) {

    private val gson = Gson()
    /**
     * A shared reflective type lets Gson read and write the generic list with the right element
     * type.
     */
    private val type: Type = object : TypeToken<List<ZenveVio>>() {}.type
    private val storage = context.getSharedPreferences(context.getString(R.string.parks_storage), Context.MODE_PRIVATE)

    fun getBrochureMaps(): Single<List<ZenveVio>> {
        // The asset is read only when the key is absent. A cached empty string is not replaced by
        // the asset, so it ends in the "Response body is null" error.
        return Single.create { emitter ->
            val body = storage.getString(PREF_KEY_MAPS, null)
                ?: AssetReader.readAssetFile(context, PREF_KEY_JSON)

            if (body.isNullOrEmpty()) {
                if (!emitter.isDisposed) {
                    emitter.onError(NullPointerException("Response body is null"))
                }
            } else {
                try {
                    // Malformed JSON reaches the subscriber through onError. The disposal checks
                    // stop any emission after a cancel.
                    val items = gson.fromJson<List<ZenveVio>>(body, type)
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(items)
                    }
                } catch (e: Throwable) {
                    if (!emitter.isDisposed) {
                        emitter.onError(e)
                    }
                }
            }
        }
    }

    fun getLastModifiedValue(): String? {
        return storage.getString(LAST_MODIFIED_STORAGE_KEY, null)
    }

    fun saveBrochureMaps(maps: BrochureMapsResponse.Available): Completable {
        // fromCallable defers the write, so nothing is stored until the Completable is subscribed.
        return Completable.fromCallable {
            saveBrochureMaps(gson.toJson(maps.data, type))
        }
    }

    fun saveLastModifiedValue(lastModified: String?) {
        // The androidx edit extension applies asynchronously by default, and passing null removes
        // the stored value.
        storage.edit {
            putString(LAST_MODIFIED_STORAGE_KEY, lastModified)
        }
    }

    private fun saveBrochureMaps(json: String) {
        storage.edit {
            putString(PREF_KEY_MAPS, json)
        }
    }

    private companion object {
        const val LAST_MODIFIED_STORAGE_KEY = "last_modified"
        const val PREF_KEY_MAPS = "brochure_maps"
        const val PREF_KEY_JSON = "brochure-maps.json"
    }
}
