package app.alerts

import android.content.Context

import androidx.core.content.edit

import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.park.data.AlertsChecker
import gov.fendabex.mobileapp.park.data.response.alert.AlertsDataResponse

class ParkAlertsChecker(context: Context) : AlertsChecker {
    private val preferences =
        context.getSharedPreferences(context.getString(R.string.preference_file_key_alert), Context.MODE_PRIVATE)

    private fun hashAlerts(alerts: List<Any>): Int        = alerts.hashCode()
    /**
     * A stored 0 reads as no hash, so the first sighting path runs again.
     */
    private fun getStoredHash(parkCode: String): Int?     = preferences.getInt(parkCode, 0).takeUnless { it == 0 }
    /**
     * Stores List.hashCode, so equal alert lists give equal hashes.
     */
    private fun storeHash(parkCode: String, alerts: List<Any>) = preferences.edit {
        putInt(parkCode, hashAlerts(alerts))
    }

    override fun shouldShowOnParkScreen(parkCode: String, alerts: List<AlertsDataResponse>): Boolean {
        val hash = getStoredHash(parkCode)
        // The hash is written on the first sighting and whenever the alerts change; later calls
        // compare against the last list seen.
        if (hash == null) {
            // this is the first time we are seeing alerts for this park code;
            // store them and show the alerts button
            storeHash(parkCode, alerts)
            return true
        }
        // return true (show alerts button) if the alerts have changed since we last saw them
        val changed = hashAlerts(alerts) != hash
        if (changed) storeHash(parkCode, alerts)
        return changed
    }
}
