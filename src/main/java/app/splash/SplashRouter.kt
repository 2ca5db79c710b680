/*
 * Routes from the splash screen to home. goHome takes the activity held by ActivityHolder, starts
 * GlobalHomeActivity in a new task and finishes the splash activity.
 */
package app.splash

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity
import ui.lifecycle.ActivityHolder

class SplashRouter(activity: SplashActivity) : navigation.SplashRouter, DefaultLifecycleObserver {

	private val navigator = ActivityHolder(activity)

	override fun goHome() {
		withContext {
			startHomeActivity(it)
		}
	}

	fun withContext(block: (FragmentActivity) -> Unit) {
		navigator.withActivity(block)
	}

	private fun startHomeActivity(context: FragmentActivity) {
		val intent = Intent(context, GlobalHomeActivity::class.java)
		// CLEAR_TASK with NEW_TASK clears the old task first, so pressing back from home does not
		// return to the splash screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
		context.startActivity(intent)
		context.finish()
	}
}
