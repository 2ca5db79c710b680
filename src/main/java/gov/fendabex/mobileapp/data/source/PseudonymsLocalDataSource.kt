/*
 * Keeps one pseudonyms document as raw JSON in private SharedPreferences, seeded from a bundled
 * asset when the key is absent. read decodes the document with a Moshi Kotlin adapter and returns
 * null when nothing is stored, the text is blank, or decoding fails. save replaces the stored
 * document.
 */
package gov.fendabex.mobileapp.data.source

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.ui2.AssetReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.response.searches.PseudonymsData

class PseudonymsLocalDataSource(private val context: Context) {

    private val storage: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.pseudonyms), Context.MODE_PRIVATE)
    private val adapter: JsonAdapter<PseudonymsData> = createMoshi().adapter(PseudonymsData::class.java)

    fun seedFromAssets() {
        // Any stored value blocks reseeding, so the asset fills in only the first time.
        if (storage.contains(KEY_PSEUDONYMS)) return
        saveRaw(AssetReader.readAsset(context, "in-park-search.json"))
    }

    fun read(): PseudonymsData? {
        val raw = storage.getString(KEY_PSEUDONYMS, null)
        if (raw.isNullOrBlank()) return null
        // runCatching turns malformed JSON into null instead of throwing.
        return runCatching { adapter.fromJson(raw) }.getOrNull()
    }

    fun save(pseudonym: PseudonymsData) {
        saveRaw(adapter.toJson(pseudonym))
    }

    private fun saveRaw(raw: String) {
        storage.edit { putString(KEY_PSEUDONYMS, raw) }
    }

    private fun createMoshi(): Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    private companion object {
        private const val KEY_PSEUDONYMS = "pseudonyms"
    }
}
