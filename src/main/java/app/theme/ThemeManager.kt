/*
 * Singleton that loads the stored theme mode, applies it as AppCompat's default night mode and
 * republishes it through a BehaviorSubject. observeMode must be called, and its Flowable
 * subscribed, before saveMode works or any stored value reaches getModeFlowable subscribers.
 */
package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.theme.ThemePreferences.ThemeMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

object ThemeManager {
    private lateinit var themePreferences: ThemePreferences
    private val modeSubject = BehaviorSubject.createDefault(ThemeMode.SYSTEM)
    /**
     * LATEST keeps only the newest mode for slow subscribers. New subscribers get SYSTEM until the
     * stored mode arrives.
     */
    private val modeFlowable = modeSubject.toFlowable(BackpressureStrategy.LATEST)

    fun getModeFlowable() = modeFlowable

    /** Observes the stored mode, applying each emitted value as the app's night mode. */
    fun observeMode(context: Context): Flowable<ThemeMode> {
        themePreferences = ThemePreferences(context)
        return themePreferences.observeMode()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                applyMode(it)
                modeSubject.onNext(it)
            }
    }

    private fun applyMode(mode: ThemeMode) {
        val nightMode = when (mode) {
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            ThemeMode.SYSTEM -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    fun saveMode(mode: ThemeMode): Completable {
        // Throws UninitializedPropertyAccessException if observeMode has not run yet, since
        // themePreferences is only assigned there.
        return themePreferences.setMode(mode)
    }
}
