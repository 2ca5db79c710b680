package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app the way a launcher would: the manifest's launcher (EmptyActivity) routes and
 * finishes, and the screen it starts is shown, printed and written as a PNG. Not part of the suite
 * (its name does not end in Test); run it with
 *   mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Drunapp.returning=true]
 * -Drunapp.returning=true stores the flags SplashActivity stores first, so it lands on the global
 * home; -Drunapp.png=FILE names the PNG (default target/screenshots/app.png).
 */
@RunWith(StartChainRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RunApp {
    @Test
    fun run() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (System.getProperty("runapp.returning").toBoolean()) {
            AppPreferences(app).apply {
                isLoadingScreenShown = true
                isOnBoardingDismissed = true
            }
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in AndroidManifest.xml")
        ActivityScenario.launch<Activity>(launch).use { ShadowLooper.idleMainLooper() }
        val next: Intent = shadowOf(app).nextStartedActivity
            ?: error("the launcher started no activity")
        val out = File(System.getProperty("runapp.png", "target/screenshots/app.png"))
        ActivityScenario.launch<Activity>(next).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { activity ->
                println("=== ${app.packageName}: launcher -> ${activity.javaClass.name} (application ${app.javaClass.simpleName})")
                print(ScreenTools.dump(activity.window.decorView))
                ScreenTools.capture(activity, out)
                println("=== screenshot: ${out.absolutePath}")
            }
        }
    }
}
