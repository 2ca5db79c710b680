/*
 * Holds the shared preference store but adds no members of its own.
 */
package app.settings.data

import app.preferences.SharedPreferenceStorage
import app.settings.AppSettingsRepository

class AppSettingsRepositoryImpl(
    private val sharedPreferenceStorage: SharedPreferenceStorage,
) : AppSettingsRepository
