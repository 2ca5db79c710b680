package gov.fendabex.mobileapp

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.data.source.GlobalMessageLocalDataSource
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessageType
import java.lang.reflect.Method
import org.junit.runner.notification.RunNotifier
import org.robolectric.DefaultTestLifecycle
import org.robolectric.RobolectricTestRunner
import org.robolectric.TestLifecycle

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
        // The site the API's relative image paths ("/files/img/…") are read from: the stand-in serves them too.
        System.setProperty("nps.site.baseUrl", System.getProperty("nps.api.baseUrl").removeSuffix("/"))
        try { super.run(notifier) } finally { server.stop() }
    }

    override fun getTestLifecycleClass(): Class<out TestLifecycle> = GlobalMessageSeenLifecycle::class.java
}

/** A test that starts before the user has closed the stand-in's global message overlay. */
@Target(AnnotationTarget.FUNCTION)
annotation class GlobalMessageUnseen

/**
 * Before each test the app holds the stand-in's global message as it stores it once the user has closed its
 * overlay, so the overlay doesn't cover the screens the tests tap; tests marked [GlobalMessageUnseen] don't.
 */
class GlobalMessageSeenLifecycle : DefaultTestLifecycle() {
    override fun beforeTest(method: Method) {
        super.beforeTest(method)
        if (method.isAnnotationPresent(GlobalMessageUnseen::class.java)) return
        val data = stubs.api.ApiServer::class.java.getResourceAsStream("globalmessage.json")!!.reader()
            .use { JsonParser.parseReader(it).asJsonObject }
        GlobalMessageLocalDataSource(ApplicationProvider.getApplicationContext()).saveMessage(
            GlobalMessage(data["title"].asString, data["message"].asString, GlobalMessageType.OTHER, isUserNotified = true),
        )
    }
}
