/*
 * Keeps one ParkSearchResponse as Moshi JSON under a single key in the app's private
 * SharedPreferences. getSavedSearch returns null when the key is missing or blank, or when parsing
 * throws. seedDefaultIfEmpty writes the bundled find-a-park.json asset only when the key has never
 * been stored, so it never replaces a search saved through saveSearch.
 */
package app.context.factory

import android.content.Context
import android.content.SharedPreferences
import app.ui2.AssetReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.entity.ParkSearchResponse

class ParkSearchStorage(private val context: Context) {
  private val prefs: SharedPreferences =
      context.getSharedPreferences(context.getString(R.string.settings), Context.MODE_PRIVATE)
  private val adapter: JsonAdapter<ParkSearchResponse> =
      createMoshi().adapter(ParkSearchResponse::class.java)

  private fun createMoshi(): Moshi {
    return Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
  }

  fun getSavedSearch(): ParkSearchResponse? {
    val json = prefs.getString(PARK_SEARCH_KEY, null ) ?: return null
    if( json.isBlank())
      return null
    return runCatching {
      adapter.fromJson(json)
    }.getOrNull()
  }

  fun seedDefaultIfEmpty() {
    if (!prefs.contains(PARK_SEARCH_KEY)) {
      val json = AssetReader.read(context, "find-a-park.json")
      writeJson(json)
    }
  }

  fun saveSearch(search : ParkSearchResponse) {
    val json = adapter.toJson(search)
    writeJson(json)
  }

  private fun writeJson(json: String?) {
    val editor = prefs.edit()
    editor.putString(PARK_SEARCH_KEY, json)
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following getSavedSearch already sees the new JSON.
    editor.apply()
  }

  companion object {
    private const val PARK_SEARCH_KEY = "park_search"
  }
}
