/*
 * Acts as the launch entry point: it holds the system splash screen, writes a stored version
 * value, then opens one next activity and finishes. Routing reads two stored flags: onboarding
 * dismissed plus loading screen shown leads home, onboarding dismissed alone leads to
 * SplashActivity, and anything else leads to onboarding. launchActivity clears the keep-on-screen
 * flag so the splash can leave.
 */
package gov.fendabex.mobileapp.ui

import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.startup.StartupListener
import gov.fendabex.mobileapp.base.BaseActivity
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity

internal class EmptyActivity : BaseActivity(), StartupListener {

    /**
     * Read by the splash keep-on-screen condition, so the splash stays visible while this is true.
     */
    private var keepOnScreen = true

    private fun launchHome() {
        SplashScreenWorker.enqueue(this)
        launchActivity(GlobalHomeActivity::class.java)
    }

    private fun routeToNextScreen() {
        resolveStoredVersion()

        val onBoardingShown = sharedPreferencesStorage.isOnBoardingDismissed
        val newLoadingScreenShown =
            sharedPreferencesStorage.isLoadingScreenShown

        when {
            onBoardingShown && newLoadingScreenShown -> launchHome()
            onBoardingShown && !newLoadingScreenShown ->
                launchActivity(SplashActivity::class.java)

            else -> launchActivity(OnBoardingActivity::class.java)
        }
    }

    private fun resolveStoredVersion() {
        val storage = sharedPreferencesStorage
        // Example: no stored version with the loading screen shown gives "1.18", and no stored
        // version without it gives "2.14". A stored "1.18" or any other stored value is kept as it
        // is.
        val version = when {
            storage.previousAppVersion == null && storage.isLoadingScreenShown -> "1.18"
            storage.previousAppVersion == "1.18" -> "1.18"
            storage.previousAppVersion == null && !storage.isLoadingScreenShown -> "2.14"
            else -> sharedPreferencesStorage.previousAppVersion
        }
        storage.previousAppVersion = version
    }

    private fun launchActivity(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
        keepOnScreen = false
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library requires installSplashScreen to run before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        splashScreen.setKeepOnScreenCondition { keepOnScreen }
        routeToNextScreen()
    }
}
