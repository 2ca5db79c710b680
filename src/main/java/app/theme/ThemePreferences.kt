/*
 * Persists the theme mode as an int ordinal in a Preferences DataStore named "theme_settings".
 * observeMode maps stored values back to ThemeMode, and setMode writes them asynchronously.
 */
package app.theme

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.rxjava3.RxPreferenceDataStoreBuilder
import androidx.datastore.rxjava3.RxDataStore

class ThemePreferences(context: Context) {
    private val settings: RxDataStore<Preferences> = RxPreferenceDataStoreBuilder(context, "theme_settings").build()
    private val themeModeKey = intPreferencesKey("theme_mode")

    enum class ThemeMode { LIGHT, DARK, SYSTEM }

    fun observeMode(): Flowable<ThemeMode> {
        return settings.data()
            .map { preferences ->
                // The mode is stored as its ordinal
                val modeOrdinal = preferences.get(themeModeKey) ?: ThemeMode.SYSTEM.ordinal
                // A missing key yields SYSTEM. An ordinal outside 0..2 throws
                // ArrayIndexOutOfBoundsException, and reordering the enum changes what stored
                // values mean; for example, DARK is stored as 1.
                ThemeMode.values()[modeOrdinal]
            }
            .distinctUntilChanged()
    }

    fun setMode(mode: ThemeMode): Completable {
        return settings.updateDataAsync { preferences ->
            preferences.toMutablePreferences().apply {
                set(themeModeKey, mode.ordinal)
            }.let { edit ->
                Single.just(edit.toPreferences())
            }
        }.ignoreElement()
    }

    private companion object
}
