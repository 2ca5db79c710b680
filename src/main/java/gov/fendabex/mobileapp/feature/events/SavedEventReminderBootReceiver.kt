/*
 * Re-arms the stored saved-event reminder alarms once the device finishes booting or the app is
 * updated, because the system clears AlarmManager alarms in both cases.
 */
package gov.fendabex.mobileapp.feature.events

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SavedEventReminderBootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action != Intent.ACTION_BOOT_COMPLETED && action != Intent.ACTION_MY_PACKAGE_REPLACED) {
            return
        }
        SavedEventReminderScheduler(context).rescheduleAll()
    }
}
