/*
 * Keeps the weather location list as JSON in the app's private preferences, together with a
 * separate last-modified string, and falls back to a bundled asset when nothing has been stored
 * yet. Reads go through loadCachedLocations, which parses the JSON as
 * WeatherLocationResponse.Available and emits only its data list. Writes go through saveLocations,
 * which serializes the whole response with the same type so a later read can parse it back.
 * saveLocations does not touch the last-modified value; setLastModified writes it on its own.
 */
package gov.fendabex.mobileapp.feature.weather.source.locations

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.weather.location.WeatherLocationDataResponse
import gov.fendabex.mobileapp.park.data.response.weather.location.WeatherLocationResponse

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

import java.lang.reflect.Type

import app.ui2.AssetReader

class WeatherLocationLocalDataSource(private val context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.default_preference_file),
        Context.MODE_PRIVATE
    )
    private val gson = Gson()
    /**
     * Read and write share this type, so JSON stored by writeLocations parses back through the
     * same shape in emitCachedLocations.
     */
    private val responseType: Type = object : TypeToken<WeatherLocationResponse.Available>() {}.type

    fun loadCachedLocations(): Single<List<WeatherLocationDataResponse>> {
        // Single.create defers the preference and asset read until subscription, so it runs on
        // whatever thread subscribes.
        return Single.create { emitter -> emitCachedLocations(emitter) }
    }

    private fun emitCachedLocations(emitter: SingleEmitter<List<WeatherLocationDataResponse>>) {
        // Stored locations take precedence over the bundled asset.
        val json = preferences.getString(WEATHER_LOCATIONS_KEY, null)
            ?: AssetReader.readAsset(context, "weather-locations.json")

        // An empty string from either source becomes an error, not an empty list.
        if (json.isEmpty()) {
            if (!emitter.isDisposed) {
                emitter.onError(NullPointerException("Response body is null"))
            }
            return
        }

        // Gson failures are caught and emitted as errors instead of escaping the create block.
        runCatching {
            val response = gson.fromJson<WeatherLocationResponse.Available>(json, responseType)
            if (!emitter.isDisposed) emitter.onSuccess(response.data)
        }.onFailure { error ->
            if (!emitter.isDisposed) emitter.onError(error)
        }
    }

    fun getLastModified(): String? {
        return preferences.getString(LAST_MODIFIED_KEY, null)
    }

    fun saveLocations(services: WeatherLocationResponse.Available): Completable {
        // Nothing is written until the Completable is subscribed, and apply() only queues the disk
        // write, so completion does not mean the data is on disk.
        return Completable.fromCallable { writeLocations(services) }
    }

    private fun writeLocations(response: WeatherLocationResponse.Available) {
        val json = gson.toJson(response, responseType)
        storeLocationsJson(json)
    }

    /**
     * Passing null removes the key, so getLastModified returns null afterwards.
     */
    fun setLastModified(lastModified: String?) {
        val editor = preferences.edit()
        editor.putString(LAST_MODIFIED_KEY, lastModified)
        editor.apply()
    }

    private fun storeLocationsJson(json: String) {
        val editor = preferences.edit()
        editor.putString(WEATHER_LOCATIONS_KEY, json)
        editor.apply()
    }

    companion object {
        private const val LAST_MODIFIED_KEY = "last_modified"
        private const val WEATHER_LOCATIONS_KEY = "weather-locations"
    }
}
