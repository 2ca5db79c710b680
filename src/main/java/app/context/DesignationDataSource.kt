package app.context

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import gov.fendabex.mobileapp.data.response.unified.DesignationsResponse
import gov.fendabex.mobileapp.data.response.unified.DesignationsResponse.DesignationsData

/**
 * Keeps the last designations response on the device, as JSON in its own preferences file.
 */
class DesignationDataSource(context: Context) {
    private val gson = Gson()

    private val storage: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Replaces the stored designations with the given response.
     */
    fun saveDesignations(response: DesignationsResponse) {
        storage.edit {
            putString(KEY_DESIGNATIONS, gson.toJson(response))
        }
    }

    /**
     * The stored designations, or null when nothing is stored or the stored JSON can't be read.
     */
    fun getDesignations(): List<DesignationsData>? {
        val raw = storage.getString(KEY_DESIGNATIONS, null)
        if (raw.isNullOrBlank()) return null
        return runCatching { gson.fromJson(raw, DesignationsResponse::class.java) }
            .getOrNull()
            ?.data
    }

    companion object {
        private const val PREFERENCES_NAME = "designations"
        private const val KEY_DESIGNATIONS = "designations"
    }
}
