/*
 * Each call overwrites the stored previous app version with a fixed version string.
 */
package app.explore

import app.preferences.AppPreferences
import app.events.VoidAction

class VersionStamper(
    private val sharedPreferenceStorage: AppPreferences,
) : VoidAction {

    override fun invoke() {
        sharedPreferenceStorage.previousAppVersion = "2.14"
    }
}
