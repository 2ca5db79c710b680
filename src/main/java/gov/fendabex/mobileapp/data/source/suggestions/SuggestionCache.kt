/*
 * Caches one SearchSuggestion per park code as a JSON file in a suggestions folder under the app's
 * private files directory, and keeps that park's Last-Modified string in shared preferences. The
 * file and the preference are written by separate calls, so one can be updated without the other.
 */
package gov.fendabex.mobileapp.data.source.suggestions

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.suggestions.SearchSuggestion
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

class SuggestionCache(
    private val context: Context
) {
    private val prefs: SharedPreferences = context.getSharedPreferences(context.getString(R.string.app_preference_key), Context.MODE_PRIVATE)
    private val notFound = Throwable("No data found")
    private val gson: Gson = Gson()

    /**
     * The work runs only on subscription. A missing file fails the Single with the shared notFound
     * error, and so does JSON that Gson parses to null, as it does for an empty file.
     */
    fun loadSuggestion(parkCode: String): Single<SearchSuggestion> {
        return Single.fromCallable {
            val directory = File(context.filesDir, "suggestions")
            val file = File(directory, pagesFileName(parkCode))
            if(!file.exists()) throw notFound
            val string = file.readText()
            Gson().fromJson(string, SearchSuggestion::class.java) ?: throw notFound
        }
    }

    fun getLastModified(parkCode: String): String? {
        return prefs.getString(lastModifiedKey(parkCode), null)
    }

    /**
     * Creates the folder on first use and replaces any earlier file for the same park. For
     * example, park code "abcd" is always written to suggestions/abcd-pages.json.
     */
    fun saveSuggestion(parkCode: String, data: SearchSuggestion) : Completable {
        return Completable.fromAction {
            val directory = File(context.filesDir, "suggestions")
            if(!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, pagesFileName(parkCode))
            val json = gson.toJson(data)
            file.writeText(json)
        }
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background. Passing
     * null removes the key, so getLastModified then returns null.
     */
    fun storeLastModified(lastModified: String?, parkCode: String) {
        val editor = prefs.edit()
        editor.putString(lastModifiedKey(parkCode), lastModified)
        editor.apply()
    }

    private fun pagesFileName(parkCode: String): String {
        return String.format("%s-pages.json", parkCode)
    }

    private fun lastModifiedKey(parkCode: String): String {
        return "last_modified" + parkCode
    }
}
