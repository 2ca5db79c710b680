/*
 * Exposes one boolean SharedPreferences key as a delegated property, reading the stored value or
 * the default on each get and writing on each set.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Boolean
) : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return preferences.value.getBoolean(name, defaultValue)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // The androidx edit extension applies the change asynchronously, but a later get in the
        // same process already sees it.
        preferences.value.edit {
            putBoolean(name, value)
        }
    }
}
