/*
 * Gates a toggle on the stored mapLayersHintShownCount. The toggle is enabled while the count is
 * below 10, and clear adds one to the count.
 */
package app.limits

import app.park.repository.ToggleState
import app.preferences.Settings

class AttemptLimiter(private val storage: Settings) : ToggleState {

    private companion object {
        const val MAX_ATTEMPTS = 10
    }

    override fun isEnabled(): Boolean {
        return storage.mapLayersHintShownCount.toInt() < MAX_ATTEMPTS
    }

    override fun clear() {
        // For example, a count of 9 becomes 10, and isEnabled then returns false.
        storage.mapLayersHintShownCount = storage.mapLayersHintShownCount.toInt() + 1
    }

    /**
     * Setting the toggle stores either 0 or MAX_ATTEMPTS.
     */
    override fun setEnabled(value: Boolean) {
        // Enabling resets the attempt count; disabling uses up all attempts.
        if (value) {
            storage.mapLayersHintShownCount = 0
        } else {
            storage.mapLayersHintShownCount = MAX_ATTEMPTS
        }
    }
}
