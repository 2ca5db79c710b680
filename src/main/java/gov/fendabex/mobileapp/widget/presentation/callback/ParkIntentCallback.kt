/*
 * Handles a tap on the park widget by opening the park's home screen on top of the global home
 * screen. The park code comes from the action parameters under parkCodeKey, and without it the tap
 * does nothing. A TaskStackBuilder starts both activities together, so the global home activity
 * sits beneath the park screen in the back stack.
 */
package gov.fendabex.mobileapp.widget.presentation.callback

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity

internal class ParkIntentCallback: ActionCallback {

  private val homeActivityClass by lazy { resolveHomeActivityClass() }
  private val newHomeActivityClass by lazy { resolveNewHomeActivityClass() }

  override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
    val parkCode = parameters[parkCodeKey] ?: return

    // A one-element sequence, so the map and forEach bodies run exactly once per tap.
    sequenceOf(parkCode)
    .map {
      TaskStackBuilder.create(context)
        .addNextIntent(Intent(context, homeActivityClass))
        .addNextIntent(Intent(context, newHomeActivityClass).apply {
          // Only the top intent carries the park code and the fromWidget flag; the global home
          // intent has no extras.
          putExtra("ph-parkCode", it)
          putExtra("fromWidget", true)
        })
    }
    .forEach {
      it.startActivities()
    }
  }

  private fun resolveHomeActivityClass(): Class<out Activity> =
    GlobalHomeActivity::class.java

  private fun resolveNewHomeActivityClass(): Class<out Activity> =
    NewParkHomeActivity::class.java

  companion object {
    /**
     * Typed as String, so a click action must put the park code under this key as a String for
     * onAction to proceed.
     */
    val parkCodeKey = ActionParameters.Key<String>("parkCode")
  }
}
