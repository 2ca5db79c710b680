/*
 * Caches one TrailsPdfDataResponse per park code as a JSON file in a trails-pdf folder of the
 * app's private files. Its Last-Modified string is kept in shared preferences. Saving data and
 * storing the date are separate calls, while deleteTrailsPdf clears both the file and the key for
 * a park.
 */
package gov.fendabex.mobileapp.data.source.trails

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.response.trails.TrailsPdfDataResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.File

class TrailsPdfCache(
    private val context: Context
) {
    private val prefs: SharedPreferences = context.getSharedPreferences(context.getString(R.string.trails_pdf_preference_key), Context.MODE_PRIVATE)
    private val notFound = Throwable("No data found")
    private val gson: Gson = Gson()

    /**
     * Deletion does not fail on absence: a missing file is skipped, the result of delete() is not
     * checked, and the key is removed even when no file existed.
     */
    fun deleteTrailsPdf(parkCode: String): Completable {
        return Completable.fromAction {
            val directory = File(context.filesDir, "trails-pdf")
            val file = File(directory, pdfFileName(parkCode))
            if (file.exists()) {
                file.delete()
            }
            val editor = prefs.edit()
            editor.remove(lastModifiedKey(parkCode))
            editor.apply()
        }
    }

    /**
     * The Single fails with notFound when the file is absent or its contents parse to null, as an
     * empty file does.
     */
    fun loadTrailsPdf(parkCode: String): Single<TrailsPdfDataResponse> {
        return Single.fromCallable {
            val directory = File(context.filesDir, "trails-pdf")
            val file = File(directory, pdfFileName(parkCode))
            if(!file.exists()) throw notFound
            val string = file.readText()
            gson.fromJson(string, TrailsPdfDataResponse::class.java) ?: throw notFound
        }
    }

    fun getLastModified(parkCode: String): String? {
        return prefs.getString(lastModifiedKey(parkCode), null)
    }

    /**
     * Creates the folder on first use and overwrites any earlier file. For example, park code
     * "abcd" is written to trails-pdf/abcd-data.json.
     */
    fun saveTrailsPdf(parkCode: String, data: TrailsPdfDataResponse) : Completable {
        return Completable.fromAction {
            val directory = File(context.filesDir, "trails-pdf")
            if(!directory.exists()) {
                directory.mkdirs()
            }
            val file = File(directory, pdfFileName(parkCode))
            val json = gson.toJson(data)
            file.writeText(json)
        }
    }

    /**
     * A null lastModified removes the key, so getLastModified then returns null. apply() writes to
     * disk asynchronously.
     */
    fun storeLastModified(lastModified: String?, parkCode: String) {
        val editor = prefs.edit()
        editor.putString(lastModifiedKey(parkCode), lastModified)
        editor.apply()
    }

    private fun pdfFileName(parkCode: String): String {
        return String.format("%s-data.json", parkCode)
    }

    private fun lastModifiedKey(parkCode: String): String {
        return "last_modified" + parkCode
    }
}
