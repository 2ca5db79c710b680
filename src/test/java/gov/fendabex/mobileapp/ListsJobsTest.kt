package gov.fendabex.mobileapp

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di2.AppModule
import app.preferences.AppPreferences
import app.connectivity.ConnectivityCache
import app.connectivity.ConnectivityProbe
import app.di.factories2.EventsRepository as ParkEventsRepository
import app.di2.ServiceProvidersModule
import app.events2.SavedEventsRepository
import gov.fendabex.mobileapp.data.repository.parks.ParkCacheRepository
import java.util.concurrent.TimeUnit
import search.timeout.SearchTimeoutManager
import app.presenters.UserListRepositoryImpl
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler
import gov.fendabex.mobileapp.ui.userlists.saved.events.SavedEventsActivity
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.newparkhome.NewParkHomeActivity
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import gov.fendabex.mobileapp.ui.renroRen.RenroRenActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.GlobalSettingsDetailActivity
import gov.fendabex.mobileapp.ui.webPage.view.WebPageActivity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.presentation.view.lists.UserListsScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Saved lists, settings, offline and web-page jobs, each opened the way the program opens it:
 * user lists, saved events, park picker, settings detail, downloaded parks and
 * in-app web page.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ListsJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The API as the component builds it (AppModule), pointed at the stand-in by the runner. */
    private val api by lazy { AppModule().let { it.provideNetworkService(it.provideRetrofit(app)) } }

    private val db: NPSDatabase get() = NPSDatabase.getInstance(app)

    /** Room refuses the main thread; the test thread is Robolectric's main thread. */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    /** The parks the stand-in serves, stored as ParkDataRepository.syncParks stores them. */
    private fun storeParksFromServer() = io {
        val parks = api.getParks(0, 500).blockingGet().parks!!
        db.parksDao().saveAllInTransaction(parks)
        parks
    }

    private fun returningUser() = AppPreferences(app).apply {
        isLoadingScreenShown = true
        isOnBoardingDismissed = true
    }

    /** Opens [tab] of the global home's tab bar, clicks [item] there and returns the intent started. */
    private fun startedFromTab(tab: String, vararg items: String): Intent {
        returningUser()
        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText(tab)
            compose.onAllNodesWithText(tab)[0].performClick()
            for (item in items) {
                waitForText(item)
                compose.onAllNodesWithText(item)[0].performClick()
            }
            scenario.onActivity { home -> started = shadowOf(home).nextStartedActivity }
        }
        return started!!
    }

    private fun waitForText(text: String, timeout: Long = 15_000) = try {
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        dumpScreens(); throw e
    }

    private fun dumpScreens() {
        for (a in androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED))
            println("SCREEN " + a.javaClass.simpleName + "\n" + ScreenTools.dump(a.window.decorView))
    }

    @Test
    fun userListsScreenShowsAListStoredThroughTheRepository() {
        io { UserListRepositoryImpl(db.userListDao()).addList("Canyon weekend", null).blockingAwait() }
        // SavedListNavigator (the park saved list's "all lists") builds this intent.
        val intent = Intent(app, UserListsScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<Activity>(intent).use {
            waitForText("Canyon weekend")
        }
    }

    @Test
    fun savedTabOpensTheSavedEvents() {
        // An upcoming event of the stand-in, cached as the events screens cache it and saved
        // through the app's saved-events repository (what the event's save button does).
        val event = io {
            val screenListener = ServiceProvidersModule().provideAppErrorHandler(SearchTimeoutManager(ConnectivityCache(ConnectivityProbe())))
            val repository = ParkEventsRepository(api, db.eventsDao(), ParkCacheRepository(db.parkCacheDao()), screenListener, SavedEventReminderScheduler(app))
            repository.get("lmsh").filter { events -> events.any { it.getNextValidDate() != null } }
                .timeout(20, TimeUnit.SECONDS).blockingFirst().first { it.getNextValidDate() != null }
        }
        io {
            SavedEventsRepository(db.savedEventsDao(), SavedEventReminderScheduler(app))
                .toggle(event, event.getNextValidDate()!!).blockingAwait()
        }
        returningUser()
        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav saved")
            compose.onAllNodesWithText("Nav saved")[0].performClick()
            val label = app.getString(R.string.saved_events)
            waitForText(label)
            compose.onAllNodesWithText(label)[0].performClick()
            scenario.onActivity { home -> started = shadowOf(home).nextStartedActivity }
        }
        assertEquals(SavedEventsActivity::class.java.name, started!!.component!!.className)
        ActivityScenario.launch<Activity>(started!!).use {
            waitForText(event.title!!)
        }
    }

    @Test
    fun parkPickerListsTheServersParks() {
        storeParksFromServer()
        returningUser()
        // The intent ListDetailsNavigator.openRenroRen builds (add parks to a list); the other
        // caller, the add-visit sheet's "Select park", builds the same with SINGLE_SELECTION.
        val intent = Intent(app, RenroRenActivity::class.java).putExtra("EXTRA_PICKER_MODE", "MULTI_SELECTION")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<Activity>(intent).use {
            waitForText("Lumen Shore National Seashore")
            compose.onAllNodesWithText("Bristle Creek National Park")[0].assertExists()
        }
    }

    @Test
    fun settingsAppearanceShowsTheThemeChoices() {
        // The Settings tab's Appearance item (AppNavigator.openSettingsTypeNine).
        val intent = startedFromTab("Nav more", app.getString(R.string.settings_appearance))
        assertEquals(GlobalSettingsDetailActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            scenario.onActivity { screen ->
                assertEquals(screen.getString(R.string.about_app_section_appearance), screen.title.toString())
                // Type 9 shows the three theme buttons (dark, light, system).
                assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.button_container).visibility)
                assertTrue(ScreenTools.stacked(screen.findViewById(R.id.toolbar), screen.findViewById(R.id.first_button_2),
                    screen.findViewById(R.id.second_button_2), screen.findViewById(R.id.third_button)))
                screen.findViewById<android.view.View>(R.id.third_button).performClick()
            }
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun downloadedParksListsAStoredParkAndOpensItsHome() {
        val park = storeParksFromServer().first { it.parkCode == "okvl" }
        // The row the offline download leaves once every part of the park is stored.
        io {
            db.parksOfflineStorageDao().insertStorage(ParkOfflineStorage("okvl", true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true))
        }
        // The Settings tab's Downloaded Parks item (AppNavigator.openPriroTix).
        val intent = startedFromTab("Nav more", app.getString(R.string.settings_downloaded_parks))
        assertEquals(PriroTixActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText(park.fullName!!)
            compose.onAllNodesWithText(park.fullName!!)[0].performClick()
            scenario.onActivity { screen ->
                val next = shadowOf(screen).nextStartedActivity
                assertEquals(NewParkHomeActivity::class.java.name, next.component!!.className)
            }
        }
    }

    @Test
    fun newsArticleFromTheLearnTabOpensInTheWebPage() {
        // The Learn tab's News page lists the stand-in's news releases; an article opens through
        // NewsLauncher in the web page screen, titled with the article's title.
        val article = io { api.getNewsReleases(0, 50, "-releaseDate").blockingGet().news!!.first { it.parkCode == "lmsh" } }
        val intent = startedFromTab("Nav learn", "News", article.title!!)
        assertEquals(WebPageActivity::class.java.name, intent.component!!.className)
        assertEquals(article.url, intent.getStringExtra("EXTRA_PAGE_NAVIGATION_URL"))
        ActivityScenario.launch<Activity>(intent).use {
            waitForText(article.title!!)
        }
    }

    @Test
    fun aListRenamedWhileShownOpensItsDetailsUnderTheNewName() {
        val lists = UserListRepositoryImpl(db.userListDao())
        io { lists.addList("Canyon weekend", null).blockingAwait() }
        val intent = Intent(app, UserListsScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            waitForText("Canyon weekend")
            // Renamed while the screen is shown; the screen reloads its lists when it resumes.
            io { lists.editList(lists.getLists(null).blockingGet().first { it.name == "Canyon weekend" }.copy(name = "Desert weekend")).blockingAwait() }
            scenario.moveToState(Lifecycle.State.STARTED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            waitForText("Desert weekend")
            compose.onAllNodesWithText("Desert weekend")[0].performClick()
            var started: Intent? = null
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            assertEquals("Desert weekend", started!!.getParcelableExtra<UserList>("EXTRA_USER_LIST")!!.name)
        }
    }
}
