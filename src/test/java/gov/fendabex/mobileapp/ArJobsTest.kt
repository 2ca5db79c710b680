package gov.fendabex.mobileapp

import android.Manifest
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.preferences.AppPreferences
import app.zenvolio.ArLauncher
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArAccessibilityActivity
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.ar.view.activity.ArActivity
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The AR experience (ArCameraJobsTest below) and its screen-reader version, each opened
 * through ArLauncher as the park screens open it, showing the AR site the API stand-in serves for
 * Red Mesa (rdmt).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArJobsTest : ArJobsBase() {
    @Test
    fun withAScreenReaderTheArSiteOpensItsDescribedScenePicker() {
        programStarted()
        screenReaderOn()
        launchArSite()
        ActivityScenario.launch<ArAccessibilityActivity>(nextStarted(ArAccessibilityActivity::class.java)).use {
            waitForView(it, "Two scenes of the cliff dwellings, described for screen readers.")
            val start = waitForView(it, "Start")
            it.onActivity { start.performClick() }
            waitForView(it, "Choose a scene")
            waitForView(it, "Cliff Palace")
            waitForView(it, "Kiva")
        }
    }
}

/**
 * The AR experience in a JVM of its own (surefire forks one per test class): ARCore keeps its install state in a
 * static singleton that outlives a test, and once ARCore has been made ready the app's start-up
 * availability check binds the AR install service, which Robolectric answers with no binder.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ArCameraJobsTest : ArJobsBase() {
    @Test
    fun withoutAScreenReaderTheArSiteOpensTheCameraSceneWithItsOnboarding() {
        programStarted()
        arServicesInstalled()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        launchArSite()
        ActivityScenario.launch<ArActivity>(nextStarted(ArActivity::class.java)).use {
            waitForView(it, "Choose a scene")
            waitForView(it, "Cliff Palace")
            waitForView(it, "Kiva")
        }
    }
}

/** What the AR job tests share: the program's start, the device's AR services and screen reader, and screen lookups. */
abstract class ArJobsBase {
    protected val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The program's start: the launcher, then the launch sync it queues. */
    protected fun programStarted() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        shadowOf(app).nextStartedActivity
        runLaunchSync(app)
    }

    /** A spoken-feedback accessibility service (a screen reader) is on. */
    protected fun screenReaderOn() {
        val manager = app.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        shadowOf(manager).setEnabled(true)
        shadowOf(manager).setEnabledAccessibilityServiceList(
            listOf(AccessibilityServiceInfo().apply { feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN }),
        )
    }

    /**
     * The device has the AR services app (ARCore) at the version the manifest asks for, and the app
     * holds the ARCore library's install activity, which its manifest gains when the library's
     * manifest is merged in (this build does not merge library manifests).
     */
    protected fun arServicesInstalled() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.ar.core"
            @Suppress("DEPRECATION")
            versionCode = 261960000
            applicationInfo = ApplicationInfo().apply { packageName = "com.google.ar.core" }
        })
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            name = "com.google.ar.core.InstallActivity"
            packageName = app.packageName
            applicationInfo = app.applicationInfo
        })
    }

    /** Opens the park's AR site [siteIndex] (its first by default) through ArLauncher from the running app, as its park screens do. */
    protected fun launchArSite(siteIndex: Int = 0) {
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { home ->
            home.onActivity { ArLauncher(it).launch("rdmt", "Red Mesa National Monument", siteIndex) }
        }
    }

    /** The next activity the screen under test started. */
    protected fun nextStarted(expected: Class<out Activity>): Intent {
        var intent: Intent? = null
        val seen = mutableListOf<String?>()
        val end = System.currentTimeMillis() + 30_000
        while (intent == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(app).nextStartedActivity
            if (next == null) Thread.sleep(50)
            else if (next.component?.className == expected.name) intent = next
            else seen += next.component?.className
        }
        assertNotNull("${expected.simpleName} started (others: $seen)", intent)
        return intent!!
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits (60 s: the site's data package is downloaded and unpacked first) until the screen shows [text]. */
    protected fun <A : Activity> waitForView(scenario: ActivityScenario<A>, text: String): TextView {
        var found: TextView? = null
        val end = System.currentTimeMillis() + 60_000
        while (found == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            scenario.onActivity { found = findText(it.window.decorView, text) }
            if (found == null) Thread.sleep(50)
        }
        if (found == null) {
            var shown = ""
            scenario.onActivity { shown = ScreenTools.dump(it.window.decorView) }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown")
        }
        return found!!
    }
}
