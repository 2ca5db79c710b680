package app.theme

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import z2.f_2
import z2.i_2

class ThemePreferences(context: Context) {
    private val settings: B2.a_2<f_2> = A2.a_2(context, "theme_settings").a()
    private val themeModeKey = i_2.e("theme_mode")

    /**
     * Stored by ordinal, so reordering these entries changes the meaning of saved values.
     */
    enum class ThemeMode { LIGHT, DARK, SYSTEM }

    fun observeMode(): Flowable<ThemeMode> {
        return settings.b()
            .map { preferences ->
                // The mode is stored as its ordinal
                val modeOrdinal = preferences.b(themeModeKey) ?: ThemeMode.SYSTEM.ordinal
                // A missing key falls back to SYSTEM; a stored ordinal outside 0..2 throws.
                ThemeMode.values()[modeOrdinal]
            }
            .distinctUntilChanged()
    }

    fun setMode(mode: ThemeMode): Completable {
        return settings.c { preferences ->
            preferences.c().apply {
                i(themeModeKey, mode.ordinal)
            }.let { edit ->
                Single.just(edit.d())
            }
        }.ignoreElement()
    }

    private companion object
}
