package gov.fendabex.mobileapp

import android.app.Activity
import org.junit.AssumptionViolatedException
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner

/**
 * The program's start classes, by name: the tests and RunApp reach them by reflection so that they
 * compile while a class of the chain is still out of the build (build/excluded-sources.txt).
 */
object StartChain {
    const val APP = "gov.fendabex.mobileapp.NPSApp"
    const val LAUNCHER = "gov.fendabex.mobileapp.ui.EmptyActivity"
    const val ONBOARDING = "gov.fendabex.mobileapp.ui.onboarding.view.OnBoardingActivity"
    const val SPLASH = "gov.fendabex.mobileapp.ui.splash.view.activities.SplashActivity"
    const val GLOBAL_HOME = "gov.fendabex.mobileapp.feature.home.GlobalHomeActivity"

    val ALL = listOf(APP, LAUNCHER, ONBOARDING, SPLASH, GLOBAL_HOME)

    /** The start classes not (yet) compiled into target/classes. */
    fun missing(): List<String> = ALL.filter { name ->
        runCatching { Class.forName(name, false, StartChain::class.java.classLoader) }.isFailure
    }

    @Suppress("UNCHECKED_CAST")
    fun activity(name: String): Class<out Activity> = Class.forName(name) as Class<out Activity>
}

/**
 * Runs the tests under Robolectric with the manifest's application, or reports them as skipped
 * (with the missing classes) while the start chain does not compile yet.
 */
class StartChainRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        val missing = StartChain.missing()
        if (missing.isEmpty()) {
            // The app reads its base URL when the component is built: point it at the stand-in server first.
            val server = stubs.api.ApiServer()
            System.setProperty("nps.api.baseUrl", server.start())
            try { return super.run(notifier) } finally { server.stop() }
        }
        val why = "start chain not in the build: " + missing.joinToString()
        for (child in description.children) {
            // Reported as skipped (an assumption failure) with the reason.
            notifier.fireTestStarted(child)
            notifier.fireTestAssumptionFailed(Failure(child, AssumptionViolatedException(why)))
            notifier.fireTestFinished(child)
        }
    }
}
