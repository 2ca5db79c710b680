/*
 * Supplies, as its string value, the debug report taken from the injected ParkSafetyNotifier.
 */
package app.debugtools

import app.safety2.ParkSafetyNotifier
import app.lookup2.Named

class DebugLogSource(private val debugLog: ParkSafetyNotifier) : Named {
    override fun get(): String {
        return debugLog.getDebugReport()
    }
}
