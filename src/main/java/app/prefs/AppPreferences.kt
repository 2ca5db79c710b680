/*
 * Wraps one private SharedPreferences file, named by a string resource, to store and read boolean
 * flags by key.
 */
package app.prefs

import android.content.Context
import androidx.core.content.edit
import gov.fendabex.mobileapp.R

class AppPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    fun getBoolean(key: String): Boolean {
        // Keys that were never written read as false.
        return preferences.getBoolean(key, false)
    }
}
