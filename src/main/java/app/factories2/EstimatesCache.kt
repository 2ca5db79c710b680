/*
 * Loads a list of estimates from shared preferences, falling back to a bundled asset file when no
 * stored string exists, and parses it with a Moshi list adapter built once per instance.
 */
package app.factories2

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import android.content.Context
import android.content.SharedPreferences
import app.ui2.AssetReader
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.response.estimates.EstimatesResponse

class EstimatesCache(private val context: Context) {

    private val listType =
        Types.newParameterizedType(List::class.java, EstimatesResponse::class.java)

    private val gson = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter<List<EstimatesResponse>>(listType)

    private val prefs: SharedPreferences =
        context.getSharedPreferences(context.getString(R.string.estimates_cache_preferences), 0)

    fun loadEstimates(): List<EstimatesResponse>? {
        // The asset is read on every call, even when a stored value exists, because the default
        // argument is evaluated before getString runs.
        val json = prefs.getString(
            "estimates",
            AssetReader.read(context, "offline-sizes.json")
        ) ?: return null
        // Malformed JSON yields null instead of an exception, so callers see bad data the same way
        // as missing data.
        return runCatching { gson.fromJson(json) }.getOrNull()
    }
}
