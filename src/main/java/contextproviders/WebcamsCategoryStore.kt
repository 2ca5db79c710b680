/*
 * Supplies the webcam category list by parsing, with Moshi, the JSON saved in SharedPreferences or
 * a bundled asset when none is saved.
 */
package contextproviders

import android.content.Context
import android.content.SharedPreferences
import app.ui2.AssetReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.data.response.webcams.WebcamsResponse.CategoryResponse as Category
import gov.fendabex.mobileapp.data.response.webcams.WebcamsResponse

class WebcamsCategoryStore(context: Context) {
    private val webcamsCategoryAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(WebcamsResponse::class.java)
    private val mediaPrefs: SharedPreferences = context.getSharedPreferences(
        context.getString(R.string.shared_pref_max_cache),
        Context.MODE_PRIVATE
    )
    private val context = context

    fun getCategories() : List<Category>? {
        // The asset is read on every call, even when the preference is set, because the default
        // argument is evaluated first. The result is null only if both are missing.
        val webcamCategories =
            mediaPrefs.getString("webcams_categories", AssetReader.readAsset(context, "webcams_categories.json"))
                ?: return null
        return try {
            webcamsCategoryAdapter.fromJson(webcamCategories)?.categories
        } catch (throwable: Exception) {
            // Malformed JSON gives null, the same as missing data.
            null
        }
    }

    private companion object
}
