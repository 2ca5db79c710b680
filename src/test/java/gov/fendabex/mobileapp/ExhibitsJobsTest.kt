/*
 * Robolectric tests walk the audio-described tour screens in the order a user would reach them.
 * Each test first replays the program's start: the launcher runs, then the queued launch sync
 * runs. Next, each test launches one screen from the intent the previous screen started, and
 * checks the extras of the intent that screen starts in turn. Nothing is awaited directly. The
 * helpers idle the main looper in a loop until a deadline passes, either searching the view tree
 * for shown text or draining the activities the app started. The global home is driven through
 * Compose nodes, and the tour screens through their Android views.
 */
package gov.fendabex.mobileapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.exhibit2.ExhibitParams
import app.exhibits2.RoomExhibitsParams
import app.preferences.AppPreferences
import exhibits.ExhibitRoomsParams
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.AudioDescriptionToursActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibit.ExhibitActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.exhibitrooms.ExhibitRoomsActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.indoorexhibits.IndoorExhibitsActivity
import gov.fendabex.mobileapp.ui.audiodescriptiontours.view.roomexhibits.RoomExhibitsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Audio-described tours, a park's indoor exhibits and its exhibit rooms and exhibit
 * descriptions, each opened the way the program opens it, showing the tour package the API
 * stand-in serves.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ExhibitsJobsTest {
    /**
     * The empty rule launches nothing itself, so it can query the Compose content of whichever
     * activity an ActivityScenario has launched.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * This runs before each test, so the launcher skips the loading and onboarding screens once
     * programStarted runs.
     */
    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The program's start: the launcher, then the launch sync it queues (the parks the tour list reads). */
    private fun programStarted() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Closing the launcher after one idle pass is enough for it to queue its sync work and
        // start its next screen.
        ActivityScenario.launch<Activity>(launcher).use { ShadowLooper.idleMainLooper() }
        // This drains the launcher's own started intent, so that nextStarted later sees only
        // intents from the screen under test.
        shadowOf(app).nextStartedActivity
        runLaunchSync(app)
    }

    /** The next activity the screen under test started. */
    private fun nextStarted(expected: Class<out Activity>): Intent {
        // Started intents are taken in order until one targets the expected class. Other intents
        // are recorded in seen for the failure message, and an intent with no component is
        // recorded as null. When nothing has started yet, the loop sleeps for 50 ms and tries
        // again.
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

    /**
     * This is a depth-first search that checks children in index order. It returns the first shown
     * TextView whose whole text equals the target exactly, and it skips hidden views because
     * isShown is false for them.
     */
    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits (60 s: the tour package is downloaded and unpacked first) until the screen shows [text]. */
    private fun <A : Activity> waitForView(scenario: ActivityScenario<A>, text: String): TextView {
        var found: TextView? = null
        val end = System.currentTimeMillis() + 60_000
        while (found == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // The view tree is read on the main thread through onActivity, and only after the
            // looper has been idled.
            scenario.onActivity { found = findText(it.window.decorView, text) }
            if (found == null) Thread.sleep(50)
        }
        // On timeout, the failure message carries a dump of the view tree so the cause can be
        // read.
        if (found == null) {
            var shown = ""
            scenario.onActivity { shown = ScreenTools.dump(it.window.decorView) }
            throw AssertionError("\"$text\" not shown; the screen holds:\n$shown")
        }
        return found!!
    }

    /** Taps the list row that shows [text] (the nearest clickable view holding it). */
    private fun <A : Activity> tapRow(scenario: ActivityScenario<A>, text: String) {
        var view: View? = waitForView(scenario, text)
        // Starting from the TextView, this climbs through parents until it finds one with a click
        // listener. If it reaches the root, view becomes null and the assertion below fails.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertNotNull("a clickable row holds \"$text\"", view)
        scenario.onActivity { view!!.performClick() }
    }

    @Test
    fun settingsOpensAudioDescribedToursListingTheParksWithTours() {
        programStarted()
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            // The test waits for the node before tapping it, and index 0 takes the first match if
            // more than one is shown.
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Nav more").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Nav more")[0].performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Audio-Described Tours").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("Audio-Described Tours")[0].performClick()
        }
        // Started activities are only recorded, so the intent the home screen started is launched
        // here as its own scenario.
        ActivityScenario.launch<AudioDescriptionToursActivity>(nextStarted(AudioDescriptionToursActivity::class.java)).use {
            tapRow(it, "Oak Valley National Historical Park")
        }
        // Tapping the Oak Valley row must pass its park code, okvl.
        assertEquals("okvl", nextStarted(IndoorExhibitsActivity::class.java).getStringExtra("park_code_key"))
    }

    @Test
    fun indoorExhibitsListsTheParksBuildingsFromItsTourPackage() {
        programStarted()
        // The audio-described tours list loads the parks' tour packages that this screen reads.
        ActivityScenario.launch<AudioDescriptionToursActivity>(Intent(app, AudioDescriptionToursActivity::class.java)).use {
            tapRow(it, "Oak Valley National Historical Park")
        }
        ActivityScenario.launch<IndoorExhibitsActivity>(nextStarted(IndoorExhibitsActivity::class.java)).use {
            // Both texts must be visible before the tap, which shows that the building list has
            // loaded.
            waitForView(it, "Audio-described tours of the mill buildings.")
            waitForView(it, "Grain Barn")
            tapRow(it, "Mill Building")
        }
        val rooms = nextStarted(ExhibitRoomsActivity::class.java)
        // The building row passes the park code and the building id, mill.
        assertEquals(ExhibitRoomsParams("okvl", "mill"), rooms.getSerializableExtra(ExhibitRoomsActivity.EXHIBIT_PARAMS_KEY))
    }

    @Test
    fun exhibitRoomsListTheBuildingsRoomsAndOpenARoomsDescription() {
        programStarted()
        // Both permissions are granted before the rooms screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN)
        val rooms = Intent(app, ExhibitRoomsActivity::class.java)
            .putExtra(ExhibitRoomsActivity.EXHIBIT_PARAMS_KEY, ExhibitRoomsParams("okvl", "mill"))
        ActivityScenario.launch<ExhibitRoomsActivity>(rooms).use {
            waitForView(it, "Mill Building")
            waitForView(it, "Millstone Floor")
            tapRow(it, "Water Wheel Room")
        }
        // The Water Wheel Room row leads straight to a single description, carrying the room name
        // and its text.
        val exhibit = nextStarted(ExhibitActivity::class.java)
        assertEquals(
            ExhibitParams("Water Wheel Room", "A wooden wheel turns the millstones below."),
            exhibit.getSerializableExtra(ExhibitActivity.EXHIBIT_DESCRIPTION_PARAMS_KEY),
        )
        ActivityScenario.launch<ExhibitActivity>(exhibit).use {
            // ExhibitActivity must show the description it received in the extra.
            waitForView(it, "A wooden wheel turns the millstones below.")
        }
    }

    @Test
    fun aRoomWithTwoExhibitsOpensItsExhibits() {
        programStarted()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN)
        val rooms = Intent(app, ExhibitRoomsActivity::class.java)
            .putExtra(ExhibitRoomsActivity.EXHIBIT_PARAMS_KEY, ExhibitRoomsParams("okvl", "mill"))
        ActivityScenario.launch<ExhibitRoomsActivity>(rooms).use { tapRow(it, "Millstone Floor") }
        // Tapping Millstone Floor starts RoomExhibitsActivity instead, with the room name, the
        // room id stones and the park code.
        val exhibits = nextStarted(RoomExhibitsActivity::class.java)
        assertEquals(RoomExhibitsParams("Millstone Floor", "stones", "okvl"), exhibits.getSerializableExtra(RoomExhibitsActivity.PARAMS))
        ActivityScenario.launch<RoomExhibitsActivity>(exhibits).use {
            // Both exhibit names must be listed on the room's screen.
            waitForView(it, "Runner Stone")
            waitForView(it, "Bed Stone")
        }
    }
}
