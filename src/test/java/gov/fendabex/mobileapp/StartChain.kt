package gov.fendabex.mobileapp

import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner

/** The program's start classes, by name, as the manifest and the intents name them. */
object StartChain {
    const val LAUNCHER = "gov.fendabex.mobileapp.ui.EmptyActivity"
    const val ONBOARDING = "gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity"
    const val SPLASH = "gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity"
    const val GLOBAL_HOME = "gov.fendabex.mobileapp.feature.home.GlobalHomeActivity"
}

/**
 * Runs the tests under Robolectric with the manifest's application, with the API stand-in started
 * and the app's base URL pointed at it.
 */
class StartChainRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        // The app reads its base URL when the component is built: point it at the stand-in server first.
        val server = stubs.api.ApiServer()
        System.setProperty("nps.api.baseUrl", server.start())
        try { super.run(notifier) } finally { server.stop() }
    }
}
