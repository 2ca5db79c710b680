/*
 * Keeps the widget data as JSON in a private SharedPreferences file, next to the Last-Modified
 * value from the last fetch. readWidget parses the stored JSON, or a bundled asset when nothing
 * was saved. saveWidget serializes with the same type token, so saved data reads back the same
 * way. Writes use apply(), so the Completable finishes once memory is updated, and the disk write
 * follows later.
 */
package gov.fendabex.mobileapp.feature.widget.source

import android.content.Context
import android.content.SharedPreferences
import app.ui2.AssetReader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.widget.ParkWidgetResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ParkWidgetStore(context: Context) {

    private val appContext: Context = context
    private val gson = Gson()
    private val widgetType = ParkWidgetTypeToken().type
    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.preferences_store_widget), Context.MODE_PRIVATE)

    fun readWidget(): Single<ParkWidgetResponse.Available> {
        return Single.create { e ->
            // Falls back to the bundled asset when nothing has been cached yet
            val json = prefs.getString("widget", null) ?: AssetReader.readText(appContext, "park-widget.json")
            // The read runs before this check, so a disposed subscriber still pays for it but gets
            // no signal.
            if (e.isDisposed) return@create

            // An empty stored string or asset is reported as an error instead of being parsed.
            if (json.isEmpty()) {
                e.onError(NullPointerException("Response body is null"))
            } else {
                // As in the fetcher, !! turns a null parse result into an error signal.
                runCatching { gson.fromJson<ParkWidgetResponse.Available>(json, widgetType)!! }
                    .onSuccess { e.onSuccess(it) }
                    .onFailure { e.onError(it) }
            }
        }
    }

    fun getLastModified(): String? {
        return prefs.getString("last_modified", null)
    }

    fun saveWidget(services: ParkWidgetResponse.Available): Completable {
        return Completable.fromCallable {
            val json = gson.toJson(services, widgetType)
            storeWidgetJson(json)
        }
    }

    /**
     * Passing null removes the key, so getLastModified then returns null.
     */
    fun setLastModified(lastModified: String?) {
        prefs.edit().apply {
            putString("last_modified", lastModified)
            apply()
        }
    }

    private fun storeWidgetJson(json: String) {
        prefs.edit().apply {
            putString("widget", json)
            apply()
        }
    }

    class ParkWidgetTypeToken : TypeToken<ParkWidgetResponse.Available>()
}
