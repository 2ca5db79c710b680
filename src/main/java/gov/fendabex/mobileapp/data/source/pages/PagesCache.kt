/*
 * Caches park pages on local storage: each park code's list is kept as JSON in its own file under
 * the app's files directory, while one Last-Modified string, shared by all park codes, lives in
 * private SharedPreferences. writePages serialises a list to the file and readPages parses it
 * back, and both do their work only when subscribed. Callers pair getLastModified and
 * setLastModified with the remote fetch.
 */
package gov.fendabex.mobileapp.data.source.pages

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.pages.PagesDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

/**
 * Cached data source for pages
 */
internal class PagesCache(private val appContext: Context) {
    private val prefs = appContext.getSharedPreferences(appContext.getString(R.string.pages_cache_preferences), Context.MODE_PRIVATE)
    /**
     * One instance serves both failure cases of readPagesFromFile, so a missing file and an empty
     * parse reach subscribers as the same error.
     */
    private val notFoundException = Throwable("No data found")
    private val gson = Gson()

    /**
     * Fetch the last modified [String] for this data source
     */
    fun getLastModified(): String? {
        return prefs.getString("last_modified", null)
    }

    /**
     * Read the cached Data for [PagesDataResponse]
     */
    fun readPages(parkCode: String): Single<List<PagesDataResponse>> {
        // fromCallable defers the file read until subscription and turns any thrown exception into
        // an error signal.
        return Single.fromCallable {
            readPagesFromFile(parkCode)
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
     * Write the Data for [PagesDataResponse]
     */
    fun writePages(parkCode: String, data: List<PagesDataResponse>): Completable {
        return Completable.fromAction {
            writePagesToFile(parkCode, data)
        }
    }

    private fun readPagesFromFile(parkCode: String): List<PagesDataResponse> {
        val parksDir = File(appContext.filesDir, "pages")
        val parkFile = File(parksDir, pagesFileName(parkCode))

        if (!parkFile.exists()) throw notFoundException

        val jsonString = parkFile.readText()
        val collectionType = object : TypeToken<List<PagesDataResponse>>() {}.type
        // Gson yields null when the text holds no JSON value, as for an empty file, and that case
        // is reported like a missing file.
        return Gson().fromJson<List<PagesDataResponse>>(jsonString, collectionType)
            ?: throw notFoundException
    }

    private fun writePagesToFile(parkCode: String, data: List<PagesDataResponse>) {
        val parksDir = File(appContext.filesDir, "pages")
        // Creates the directory on the first write. writeText then replaces any earlier file for
        // the same park code.
        if (!parksDir.exists()) parksDir.mkdirs()

        val existingParksDataFile = File(
            parksDir,
            pagesFileName(parkCode)
        )
        val json = gson.toJson(data)

        existingParksDataFile.writeText(json)
    }

    /**
     * For example, park code abcd maps to abcd-pages.json.
     */
    private fun pagesFileName(parkCode: String) = "$parkCode-pages.json"
}
