/*
 * Keeps one words-search JSON string under a single key in private SharedPreferences named by the
 * base_url string resource. seedDefaultSearch stores the bundled search.json text only if nothing
 * is stored yet, saveSearch overwrites it with a serialized response, and commonWords parses the
 * stored text again on every read.
 */
package app.context.di

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui2.AssetReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.entity.WordsSearchResponse

class WordsSearchStorage(private val context: Context) {
    private fun createMoshi(): Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private val adapter: JsonAdapter<gov.fendabex.mobileapp.data.entity.WordsSearchResponse> =
        createMoshi().adapter(gov.fendabex.mobileapp.data.entity.WordsSearchResponse::class.java)

    private val storage: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.base_url), Context.MODE_PRIVATE)

    val commonWords: List<String>?
        get() {
            val raw = storage.getString(KEY_WORDS_SEARCH, null)

            // A missing or blank value returns null before any parsing is tried.
            if (raw.isNullOrBlank()) {
                return null
            }

            // Malformed JSON is caught by runCatching and read as null, the same as a null parse
            // result.
            return runCatching { adapter.fromJson(raw) }
                .getOrNull()
                ?.commonWords
        }

    fun seedDefaultSearch() {
        // Any stored value, seeded or saved, blocks reseeding, so a saved search is never replaced
        // by the asset.
        if (storage.contains(KEY_WORDS_SEARCH)) return

        val search = AssetReader.readAsset(context, "search.json")

        saveWordsJson(search)
    }

    fun saveSearch(search: gov.fendabex.mobileapp.data.entity.WordsSearchResponse) {
        val json = adapter.toJson(search)

        saveWordsJson(json)
    }

    private fun saveWordsJson(json: String) {
        storage.edit {
            putString(KEY_WORDS_SEARCH, json)
        }
    }

    companion object {
        private const val KEY_WORDS_SEARCH = "words_search"
    }
}
