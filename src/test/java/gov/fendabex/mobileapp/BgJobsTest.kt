package gov.fendabex.mobileapp

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di2.AppModule
import app.home2.GlobalHomeViewModel
import app.preferences.AppPreferences
import gov.fendabex.mobileapp.data.entity.UserListEntryEntity
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.feature.home.GlobalHomeActivity
import gov.fendabex.mobileapp.feature.offline.ParkOfflineWorkManager
import gov.fendabex.mobileapp.feature.visits.manager.VisitsImportWorker
import gov.fendabex.mobileapp.notifications.entity.NotificationsDataResponse
import gov.fendabex.mobileapp.notifications.service.NotificationWorker
import gov.fendabex.mobileapp.settings.presentation.ui.screen.downloded.PriroTixActivity
import gov.fendabex.mobileapp.ui.parks.entity.ParkOfflineStorage
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationDetailsPhoneActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingPhoneActivity
import gov.fendabex.mobileapp.ui.settings.view.activity.FavoriteParksNotificationListingTabActivity
import gov.fendabex.mobileapp.userlists.data.model.UserList
import gov.fendabex.mobileapp.userlists.data.model.UserListItemType
import gov.fendabex.mobileapp.visits.data.visits.MediaItemEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry
import gov.fendabex.mobileapp.visits.data.visits.VisitsEntry.Companion.removeClockTime
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

/**
 * The favourite parks' notification settings (the home's notifications action), and background
 * jobs reached from the settings screens: the offline park download (downloaded
 * parks' refresh) and the visits media import (Settings tab's rescan photos), each enqueued by
 * the app and run as the system's job scheduler runs it.
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BgJobsTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The API as the component builds it (AppModule), pointed at the stand-in by the runner. */
    private val api by lazy { AppModule().let { it.provideNetworkService(it.provideRetrofit(app)) } }

    private val db: NPSDatabase get() = NPSDatabase.getInstance(app)

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** Room refuses the main thread; the test thread is Robolectric's main thread. */
    private fun <T> io(block: () -> T): T {
        var result: Result<T>? = null
        val worker = Thread { result = runCatching(block) }
        worker.start()
        worker.join()
        return result!!.getOrThrow()
    }

    private fun waitUntil(timeout: Long = 60_000, what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeout
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    private fun waitForText(text: String, timeout: Long = 60_000) =
        compose.waitUntil(timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Opens [tab] of the global home's tab bar and clicks [item] there; the intent started. */
    private fun startedFromTab(tab: String, item: String): Intent {
        var started: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText(tab)
            compose.onAllNodesWithText(tab)[0].performClick()
            waitForText(item)
            compose.onAllNodesWithText(item)[0].performClick()
            scenario.onActivity { home -> started = shadowOf(home).nextStartedActivity }
        }
        return started!!
    }

    /**
     * Runs the work the app enqueued for [workerClass] as the system's job scheduler would: the
     * worker is built by the WorkerFactory of the app's own WorkManager configuration (NPSApp is
     * its Configuration.Provider) with the request's id, tags and input, and started.
     */
    private fun runEnqueued(workerClass: String, timeout: Long = 60_000): ListenableWorker.Result {
        val info = WorkManager.getInstance(app).getWorkInfosByTag(workerClass).get()
            .single { it.state == WorkInfo.State.ENQUEUED }
        val input = io { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(info.id.toString())!!.input }
        return runWork(workerClass, info.id, info.tags, input, timeout)
    }

    private fun runWork(workerClass: String, id: UUID, tags: Set<String>, input: Data, timeout: Long = 60_000): ListenableWorker.Result {
        val config = (app as Configuration.Provider).workManagerConfiguration
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            id, input, tags.toList() + workerClass, WorkerParameters.RuntimeExtras(),
            0, 0, config.executor, Dispatchers.Default, WorkManagerTaskExecutor(config.taskExecutor), config.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        val worker = config.workerFactory.createWorkerWithDefaultFallback(app, workerClass, params)!!
        val result = worker.startWork()
        waitUntil(timeout, workerClass) { result.isDone }
        return result.get()
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /** The first view under [root] (depth first) that matches. */
    private fun findView(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /** A finger's tap on the middle of [view], dispatched to its window as the screen gets it. */
    private fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
                .also { view.rootView.dispatchTouchEvent(it) }.recycle()
    }

    private fun textView(activity: Activity, text: String): View? =
        findView(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown }

    /**
     * The park saved to the user's favourites, and the notification settings kept for it (alerts
     * on, news off) beside the all-parks entry.
     */
    private fun favouriteWithAlertsOn(parkCode: String, name: String) = io {
        val favorites = db.userListDao().getFirstUserListOfType(UserList.Type.FAVORITE).blockingGet()
        db.userListDao().insertUserEntry(UserListEntryEntity(parkCode, UserListItemType.PARK, name, null, null, 0, parkCode, "", favorites.id))
            .blockingAwait()
        db.notificationsDao().insert(NotificationsDataResponse("", true, true, true, null, null, null))
        db.notificationsDao().insert(NotificationsDataResponse(parkCode, true, false, false, null, null, null))
    }

    /** The screen the global home's notifications action (GlobalHomeViewModel.onNotificationsClick) starts. */
    private fun notificationsStartedFromHome(): Intent {
        var listing: Intent? = null
        ActivityScenario.launch(GlobalHomeActivity::class.java).use { scenario ->
            waitForText("Nav more")
            scenario.onActivity { home ->
                ViewModelProvider(home)[GlobalHomeViewModel::class.java].onNotificationsClick()
                while (listing == null) {
                    val next = shadowOf(home).nextStartedActivity ?: break
                    if (next.component != null) listing = next
                }
            }
        }
        return listing!!
    }

    @Test
    fun homesNotificationsActionOpensTheFavouriteParksSwitches() {
        val park = io { api.getParks(0, 500).blockingGet().parks!!.also { db.parksDao().saveAllInTransaction(it) } }
            .first { it.parkCode == "lmsh" }
        favouriteWithAlertsOn(park.parkCode!!, park.fullName!!)
        val listing = notificationsStartedFromHome()
        assertEquals(FavoriteParksNotificationListingPhoneActivity::class.java.name, listing.component!!.className)
        var details: Intent? = null
        ActivityScenario.launch<Activity>(listing).use { scenario ->
            var row: View? = null
            waitUntil(what = "the favourite park's row") { scenario.onActivity { row = textView(it, park.fullName!!) }; row != null }
            // Taps are taken a second after the last one (SafeClickListener).
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            (row!!.parent as View).performClick()
            ShadowLooper.idleMainLooper()
            scenario.onActivity { details = shadowOf(it).nextStartedActivity }
        }
        assertEquals(FavoriteParksNotificationDetailsPhoneActivity::class.java.name, details!!.component!!.className)
        ActivityScenario.launch<Activity>(details).use { scenario ->
            ShadowLooper.idleMainLooper()
            scenario.onActivity { screen ->
                assertEquals(park.fullName, screen.title.toString())
                assertTrue(screen.findViewById<CompoundButton>(R.id.row_one_switch).isChecked)
                assertFalse(screen.findViewById<CompoundButton>(R.id.row_two_switch).isChecked)
                assertTrue(ScreenTools.stacked(screen.findViewById(R.id.toolbar), screen.findViewById(R.id.row_one_switch),
                    screen.findViewById(R.id.row_two_switch), screen.findViewById(R.id.action_button_3)))
            }
            // Each row saves its own setting: alerts off, then news on.
            for (row in listOf(R.id.row_one_container, R.id.row_two_layout)) {
                ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
                scenario.onActivity { it.findViewById<View>(row).performClick() }
            }
            var switches = listOf(true, false)
            waitUntil(what = "both switches flipped") {
                scenario.onActivity { switches = listOf(R.id.row_one_switch, R.id.row_two_switch).map { id -> it.findViewById<CompoundButton>(id).isChecked } }
                switches == listOf(false, true)
            }
            val stored = io { db.notificationsDao().findByParkCode(park.parkCode!!).blockingGet()!! }
            assertEquals(listOf(false, true), listOf(stored.alertsNotificationsOn, stored.newsNotificationsOn))
        }
    }

    /**
     * On a tablet, the same action opens the two-pane screen, which lists the favourite parks
     * beside the chosen park's settings; its "Remove from favorites" takes the park off.
     */
    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-xhdpi")
    fun onATabletTheTwoPaneScreenShowsAndRemovesAFavouritePark() {
        val parks = io { api.getParks(0, 500).blockingGet().parks!!.also { db.parksDao().saveAllInTransaction(it) } }
            .filter { it.parkCode == "brcr" || it.parkCode == "lmsh" }.sortedBy { it.fullName }
        parks.forEach { favouriteWithAlertsOn(it.parkCode!!, it.fullName!!) }
        val (first, second) = parks.map { it.fullName!! }
        val listing = notificationsStartedFromHome()
        assertEquals(FavoriteParksNotificationListingTabActivity::class.java.name, listing.component!!.className)
        ActivityScenario.launch<Activity>(listing).use { scenario ->
            fun shown(pane: Int, text: String): View? {
                var view: View? = null
                scenario.onActivity { screen -> view = findView(screen.findViewById(pane)) { it is TextView && it.text.toString() == text && it.isShown } }
                return view
            }
            // Both parks are listed; the first one's settings show in the other pane.
            waitUntil(what = "the listed parks and the first one's settings") {
                shown(R.id.recycler_view_6, first) != null && shown(R.id.recycler_view_6, second) != null && shown(R.id.contentFrame, first) != null
            }
            // Its alerts row holds the worded label and the switch (row two is the phone's); a tap
            // where the switch is turns alerts off: stored, and the switch follows.
            assertTrue(shown(R.id.row_one_container, app.getString(R.string.favorite_park_alerts)) != null)
            scenario.onActivity { assertFalse(it.findViewById<View>(R.id.row_two_switch).isShown) }
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            scenario.onActivity { tap(it.findViewById(R.id.row_one_switch)) }
            waitUntil(what = "the alerts switch turned off") {
                var on = true
                scenario.onActivity { on = it.findViewById<CompoundButton>(R.id.row_one_switch).isChecked }
                !on
            }
            assertEquals(false, io { db.notificationsDao().findByParkCode(parks[0].parkCode!!).blockingGet()!!.alertsNotificationsOn })
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            (shown(R.id.recycler_view_6, second)!!.parent as View).performClick()
            waitUntil(what = "the second park's settings") { shown(R.id.contentFrame, second) != null }
            // Remove from favorites, confirmed.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            shown(R.id.contentFrame, app.getString(R.string.remove_from_favorites))!!.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil(what = "the list without the removed park") {
                shown(R.id.recycler_view_6, second) == null && shown(R.id.contentFrame, first) != null
            }
        }
        assertTrue(io { db.userListDao().getUserEntriesByPark(parks[1].parkCode!!).blockingGet() }.isNullOrEmpty())
        assertNull(io { db.notificationsDao().findByParkCode(parks[1].parkCode!!).blockingGet() })
    }

    @Test
    fun refreshingADownloadedParkRunsTheOfflineDownload() {
        val park = io { api.getParks(0, 500).blockingGet().parks!!.also { db.parksDao().saveAllInTransaction(it) } }
            .first { it.parkCode == "lmsh" }
        // The park as an earlier download left it.
        io {
            db.parksOfflineStorageDao().insertStorage(ParkOfflineStorage("lmsh", true, true, true, true, true, true, true, true,
                true, true, true, true, true, true, true, true, true, true))
        }
        // Settings tab → Downloaded Parks → the park's refresh button → confirm.
        val intent = startedFromTab("Nav more", app.getString(R.string.settings_downloaded_parks))
        assertEquals(PriroTixActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<Activity>(intent).use {
            waitForText(park.fullName!!)
            compose.onAllNodes(hasClickAction() and hasParent(hasText(park.fullName!!)))[0].performClick()
            val confirm = app.getString(R.string.settings_downloaded_refresh_confirm)
            waitForText(confirm)
            compose.onAllNodesWithText(confirm)[0].performClick()
            waitUntil(what = "the download work") {
                WorkManager.getInstance(app).getWorkInfosByTag(ParkOfflineWorkManager::class.java.name).get()
                    .any { it.state == WorkInfo.State.ENQUEUED }
            }
        }
        // The refresh dropped the stored parts; the work downloads them again.
        assertTrue(io { db.parksOfflineStorageDao().readAllStorage().blockingGet()!! }.none { it.parkCode == "lmsh" && it.isAllFieldsSaved() })

        ScreenTools.deviceOnline(app)
        assertEquals(ListenableWorker.Result.success(), runEnqueued(ParkOfflineWorkManager::class.java.name, timeout = 120_000))

        val stored = io { db.parksOfflineStorageDao().readAllStorage().blockingGet()!! }.single { it.parkCode == "lmsh" }
        assertTrue(stored.toString(), stored.isAllFieldsSaved())
        // The worker's notifications for the park (its progress, or the finished one once the stored
        // state reports every part), on the loader channel.
        val titles = setOf(app.getString(R.string.park_loading_with_name, park.fullName), app.getString(R.string.notification_finished_title))
        val posted = notifications()
        assertTrue(posted.isNotEmpty())
        assertTrue(posted.all { it.channelId == "park_loader_channel" && it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() in titles })
    }

    @Test
    fun notificationWorkerQueuesTheFavouriteParksAlert() {
        val park = io { api.getParks(0, 500).blockingGet().parks!!.also { db.parksDao().saveAllInTransaction(it) } }
            .first { it.parkCode == "lmsh" }
        assertTrue(io { api.getAlerts("lmsh", 0).blockingGet().alerts!! }.isNotEmpty())
        favouriteWithAlertsOn(park.parkCode!!, park.fullName!!)
        NPSApp.pendingEvents.clear()

        // Nothing in the program enqueues this worker; it is built by the app's WorkManager
        // configuration (NotificationWorkerFactory) and run as the job scheduler would run it.
        assertEquals(ListenableWorker.Result.success(), runWork(NotificationWorker::class.java.name, UUID.randomUUID(), emptySet(), Data.EMPTY))

        // The park's alerts notification is queued for the app to post.
        val title = app.getString(R.string.notif_title_park_alerts)
        var queued: List<Notification> = emptyList()
        waitUntil(what = "the queued alert notification") {
            queued = NPSApp.pendingEvents.flatMap { it.values }.map { (it as NotificationCompat.Builder).build() }
            queued.any { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
        }
        val alert = queued.single { it.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title }
        assertEquals(app.getString(R.string.notif_desc_park_alerts, park.fullName), alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun turningParkNotificationsOffInTheSettingsSilencesTheWorker() {
        val park = io { api.getParks(0, 500).blockingGet().parks!!.also { db.parksDao().saveAllInTransaction(it) } }
            .first { it.parkCode == "lmsh" }
        favouriteWithAlertsOn(park.parkCode!!, park.fullName!!)
        NPSApp.pendingEvents.clear()
        // The favourite parks' notification settings (as HomeNavigator.navigateToNotifications opens
        // them on a phone): the notifications row turns the switch off.
        val listing = Intent(app, FavoriteParksNotificationListingPhoneActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ActivityScenario.launch<Activity>(listing).use { scenario ->
            ShadowLooper.idleMainLooper()
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            scenario.onActivity { screen ->
                assertTrue(screen.findViewById<CompoundButton>(R.id.toggle_switch).isChecked)
                screen.findViewById<View>(R.id.third_divider).performClick()
                assertFalse(screen.findViewById<CompoundButton>(R.id.toggle_switch).isChecked)
            }
        }
        assertFalse(AppPreferences(app).isNotificationEnabled)

        assertEquals(ListenableWorker.Result.success(), runWork(NotificationWorker::class.java.name, UUID.randomUUID(), emptySet(), Data.EMPTY))
        // Given time to fetch the park's alerts, it queues nothing.
        Thread.sleep(3_000)
        ShadowLooper.idleMainLooper()
        assertTrue(NPSApp.pendingEvents.isEmpty())
    }

    /** The device's media store: one photo taken without a location, one taken at a place in a park. */
    class DeviceMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MEDIA_TYPE))
                .apply {
                    addRow(arrayOf<Any>(42L, 1_700_000_100L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
                    addRow(arrayOf<Any>(41L, 1_700_000_000L, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE))
                }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun rescanPhotosFromSettingsImportsTheDevicesMedia() {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, DeviceMedia().apply { onCreate() })
        // Photo 42's original (with its location) is a JPEG whose EXIF places it at 39.62 N, 105.60 W,
        // in Bristle Creek (brcr).
        val located = MediaStore.setRequireOriginal(Uri.parse(mediaUri(42L)))
        shadowOf(app.contentResolver).registerInputStreamSupplier(located) { ByteArrayInputStream(jpegTakenAt(39, 37, 12, 'N', 105, 36, 0, 'W')) }
        val rescan = app.getString(R.string.settings_rescan_photos)
        ActivityScenario.launch(GlobalHomeActivity::class.java).use {
            waitForText("Nav more")
            compose.onAllNodesWithText("Nav more")[0].performClick()
            waitForText(rescan)
            compose.onAllNodesWithText(rescan)[0].performClick()
            // The user has allowed access to photos, videos and their locations.
            shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.ACCESS_MEDIA_LOCATION)
            val confirm = app.getString(R.string.settings_rescan_confirm)
            waitForText(confirm)
            compose.onAllNodesWithText(confirm)[0].performClick()
            waitUntil(what = "the import work") {
                WorkManager.getInstance(app).getWorkInfosByTag(VisitsImportWorker::class.java.name).get()
                    .any { it.state == WorkInfo.State.ENQUEUED }
            }
        }

        assertEquals(ListenableWorker.Result.success(), runEnqueued(VisitsImportWorker::class.java.name))

        // Both photos are in the app's media table: the one without a location names no park, the
        // other is matched to the park whose boundary holds it and makes that park's visit.
        val media = io { db.mediaItemDao().selectAll().blockingGet() }.associate { it.referenceUri to it.parkCode }
        assertEquals(mapOf(mediaUri(41L) to "", mediaUri(42L) to "brcr"), media)
        assertEquals(listOf("brcr"), io { db.visitsDao().countAllVisits().blockingGet() }.map { it.parkCode })
    }

    @Test
    fun twoPhotosOfOneYearWidenTheParksUndatedVisit() {
        // A visit added without dates, and two photos taken in the park four days apart in one June.
        io { db.visitsDao().insertForId(VisitsEntry("brcr", null, null, null, 0, false)) }
        val day = { d: Int -> GregorianCalendar(2023, Calendar.JUNE, d, 12, 0).timeInMillis }
        io { db.mediaItemDao().insertAll(listOf(1, 5).map { MediaItemEntry("content://com.example.gallery/photos/$it", day(it), 39.62, -105.6, "brcr") }) }

        val scan = Data.Builder().putString("WORK_MODE", "SCAN").build()
        assertEquals(ListenableWorker.Result.success(), runWork(VisitsImportWorker::class.java.name, UUID.randomUUID(), emptySet(), scan))

        // The visit takes the photos' year and spans both days.
        val visit = io { db.visitsDao().countAllVisits().blockingGet() }.single()
        assertEquals(listOf("brcr2023", day(1).removeClockTime(), day(5).removeClockTime()), listOf(visit.id, visit.startDate, visit.endDate))
    }

    /** A JPEG holding only an EXIF block with the GPS position given in degrees, minutes and seconds. */
    private fun jpegTakenAt(latD: Int, latM: Int, latS: Int, latRef: Char, lngD: Int, lngM: Int, lngS: Int, lngRef: Char): ByteArray {
        val tiff = ByteBuffer.allocate(128).order(ByteOrder.BIG_ENDIAN)
        tiff.put('M'.code.toByte()).put('M'.code.toByte()).putShort(42).putInt(8)
        // IFD0: one entry pointing at the GPS IFD (offset 26).
        tiff.putShort(1).putShort(0x8825.toShort()).putShort(4).putInt(1).putInt(26).putInt(0)
        // GPS IFD: latitude ref, latitude, longitude ref, longitude; the rationals follow at 80 and 104.
        tiff.putShort(4)
        tiff.putShort(1).putShort(2).putInt(2).put(latRef.code.toByte()).put(0).putShort(0)
        tiff.putShort(2).putShort(5).putInt(3).putInt(80)
        tiff.putShort(3).putShort(2).putInt(2).put(lngRef.code.toByte()).put(0).putShort(0)
        tiff.putShort(4).putShort(5).putInt(3).putInt(104)
        tiff.putInt(0)
        for (v in intArrayOf(latD, latM, latS, lngD, lngM, lngS)) tiff.putInt(v).putInt(1)
        val app1 = "Exif\u0000\u0000".toByteArray(Charsets.US_ASCII) + tiff.array()
        return byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE1.toByte(), ((app1.size + 2) shr 8).toByte(), (app1.size + 2).toByte()) +
            app1 + byteArrayOf(0xFF.toByte(), 0xD9.toByte())
    }

    private fun mediaUri(id: Long) = android.content.ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString()
}
