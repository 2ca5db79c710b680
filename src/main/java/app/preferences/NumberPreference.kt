/*
 * Stores a number under one SharedPreferences key as a delegated property. Reads pick the typed
 * getter from the default's runtime type, and writes pick the setter from the written value's
 * type.
 */
package app.preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NumberPreference(
    private val preferences: Lazy<SharedPreferences>,
    private val name: String,
    private val defaultValue: Number
) : ReadWriteProperty<Any, Number> {

    override fun getValue(thisRef: Any, property: KProperty<*>): Number {
        // Only Int, Long and Float defaults work. A Double default such as 1.0 throws
        // IllegalStateException on every read.
        return when (defaultValue) {
            is Int -> preferences.value.getInt(name, defaultValue)
            is Long -> preferences.value.getLong(name, defaultValue)
            is Float -> preferences.value.getFloat(name, defaultValue)
            else -> error("This type can't be saved into preferences")
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Number) {
        preferences.value.edit {
            // An unsupported type throws inside the edit block before apply runs, so nothing is
            // written.
            when (value) {
                is Int -> putInt(name, value)
                is Long -> putLong(name, value)
                is Float -> putFloat(name, value)
                else -> error("This type can't be saved into preferences")
            }
        }
    }
}
