package gov.fendabex.mobileapp

import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import androidx.datastore.preferences.core.Preferences
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.preferences.AppPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import gov.fendabex.mobileapp.feature.events.SavedEventReminderScheduler
import gov.fendabex.mobileapp.feature.layer.model.ZenveVio
import gov.fendabex.mobileapp.feature.offline.ParkOfflineWorkManager
import gov.fendabex.mobileapp.feature.layer.worker.ZenveVioWorkManager
import gov.fendabex.mobileapp.feature.widget.worker.ParkWidgetUpdateWorker
import gov.fendabex.mobileapp.data.db.NPSDatabase
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.news.NewsDataResponse
import gov.fendabex.mobileapp.ui.global.favorites.entity.FavoritesDataResponse
import gov.fendabex.mobileapp.ui.splash.service.SplashScreenWorker
import gov.fendabex.mobileapp.widget.presentation.ParkWidgetReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import widget.EventsDetailsModule
import java.util.Calendar
import java.util.UUID

/**
 * Background jobs run from their hosts: the launch content sync (WorkManager through NPSApp's
 * own configuration) and the park safety alarm (AlarmManager firing the receiver's PendingIntent).
 */
@RunWith(StartChainRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class BackgroundJobsTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun returningUser() {
        AppPreferences(app).apply {
            isLoadingScreenShown = true
            isOnBoardingDismissed = true
        }
    }

    /** The stand-in server's data file [name] (stubs/api/NAME.json). */
    private fun standIn(name: String): JsonElement =
        stubs.api.ApiServer::class.java.getResourceAsStream("$name.json")!!.reader().use { JsonParser.parseReader(it) }

    private fun waitUntil(timeout: Long = 30_000, what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeout
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < deadline)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    /**
     * Runs the launch content sync as the system's job scheduler would once the network is up: the
     * worker is built by the WorkerFactory of the app's own WorkManager configuration (NPSApp is its
     * Configuration.Provider) and started.
     */
    private fun runLaunchSync() = runWork(SplashScreenWorker::class.java.name, UUID.randomUUID(), emptySet())

    /**
     * Runs one piece of work as the system's job scheduler would (Robolectric schedules no jobs):
     * the worker is built by the WorkerFactory of the app's own WorkManager configuration (NPSApp
     * is its Configuration.Provider) and started.
     */
    private fun runWork(workerClass: String, id: UUID, tags: Set<String>, input: Data = Data.EMPTY) {
        val config = (app as Configuration.Provider).workManagerConfiguration
        val done = { SettableFuture.create<Void>().apply { set(null) } }
        val params = WorkerParameters(
            id, input, tags.toList() + workerClass, WorkerParameters.RuntimeExtras(),
            0, 0, config.executor, Dispatchers.Default, WorkManagerTaskExecutor(config.taskExecutor), config.workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() },
        )
        val worker = config.workerFactory.createWorkerWithDefaultFallback(app, workerClass, params)!!
        val result = worker.startWork()
        waitUntil(what = workerClass) { result.isDone }
        assertEquals(ListenableWorker.Result.success(), result.get())
    }

    /** Runs the enqueued work tagged with [workerClass] (WorkManager tags each request with its class). */
    private fun runEnqueued(workerClass: String, input: Data = Data.EMPTY) {
        val info = WorkManager.getInstance(app).getWorkInfosByTag(workerClass).get()
            .single { it.state == WorkInfo.State.ENQUEUED && it.initialDelayMillis == 0L }
        runWork(workerClass, info.id, info.tags, input)
    }

    /** The full names in the app's parks table, read from the database file the app writes. */
    private fun storedParkNames(): Set<String> = stored("SELECT fullName FROM Parks")

    /** The first column of [sql]'s rows, read from the database file the app writes. */
    private fun stored(sql: String): Set<String> {
        val file = app.getDatabasePath("nps-db")
        if (!file.exists()) return emptySet()
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet()
            }
        }
    }

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    @Test
    fun launchSyncFillsTheDatabaseWithTheServersParks() {
        val names = standIn("parks").asJsonArray.map { it.asJsonObject["fullName"].asString }
        assertTrue(names.isNotEmpty())
        assertFalse(storedParkNames().containsAll(names))

        runLaunchSync()

        waitUntil(what = "the parks table") { storedParkNames().containsAll(names) }
    }

    @Test
    fun launchSyncStoresTheServersPlaceTypeAheads() {
        val codes = standIn("misc").asJsonObject["typeaheadplaces"].asJsonObject["typeAheadPlaces"].asJsonArray
            .map { it.asJsonObject["parkCode"].asString }.toSet()
        assertTrue(codes.isNotEmpty())

        runLaunchSync()

        waitUntil(what = "the place type-ahead table") { stored("SELECT parkCode FROM TypeAheadPlaces") == codes }
    }

    @Test
    fun launchSyncMigratesEverySavedPlaceEvenWhenAParkIsUnknown() {
        // Two places saved on the old favorites screen, in parks the app does not know.
        fun place(n: Int, id: String, park: String) = FavoritesDataResponse(n, id, park, "", null, null, null, PlacesDataResponse(id = id), null)
        Thread { NPSDatabase.getInstance(app).favoritesDao().insertAndReturnIds(listOf(place(1, "P-1", "zzzz"), place(2, "P-2", "zzzy"))) }
            .apply { start(); join() }

        runLaunchSync()

        waitUntil(what = "both saved places in the user's list") {
            stored("SELECT itemId FROM UserEntry").containsAll(listOf("P-1", "P-2"))
        }
    }

    @Test
    fun launchSyncGivesASingleParkNewsItemItsParksAddressCity() {
        // The news page the sync reads holds NR-2, of lmsh alone; a second launch finds the parks the first stored.
        val park = standIn("parks").asJsonArray.map { it.asJsonObject }.single { it["parkCode"].asString == "lmsh" }
        val city = park["addresses"]?.asJsonArray?.firstOrNull()?.asJsonObject?.get("city")?.asString.orEmpty()

        runLaunchSync()
        runLaunchSync()

        var news: List<NewsDataResponse> = emptyList()
        Thread { news = NPSDatabase.getInstance(app).newsDao().getNewsByParkCodes(listOf("lmsh")).blockingGet(emptyList()) }.apply { start(); join() }
        assertEquals(listOf("NR-2" to city), news.map { it.id to it.cityName })
    }

    @Test
    fun brochureMapWorkDownloadsThePdfToTheMapsFile() {
        // The park's brochure map as the API lists it; its download work carries the map's URL and
        // id (ZenveVioRepository.download) and runs when the system schedules it.
        val map = standIn("misc").asJsonObject["brochuremaps"].asJsonArray[0].asJsonObject
        val url = map["url"].asString.replace("{base}", System.getProperty("nps.api.baseUrl")!!)
        val mapId = "brcr-map"
        val input = Data.Builder().putString(ZenveVioWorkManager.EXTRA_MAP_URL, url)
            .putString(ZenveVioWorkManager.EXTRA_ASSET_ID, mapId).build()
        val file = ZenveVio.getLocalUrl(app, mapId)
        assertFalse(file.exists())

        runWork(ZenveVioWorkManager::class.java.name, UUID.nameUUIDFromBytes(mapId.toByteArray()), setOf(ZenveVioWorkManager.TAG), input)

        assertTrue(file.readText().startsWith("%PDF"))
        assertTrue(file.readText().contains("(Park map)"))
    }

    @Test
    fun widgetUpdateBroadcastStoresAndRendersTheWidgetPark() {
        runLaunchSync()
        // The stand-in's widget parks (the Learn data) and their names in its park data.
        val widgetCodes = standIn("misc").asJsonObject["learn"].asJsonObject["parkCodes"].asJsonArray.map { it.asString }
        val parkNames = standIn("parks").asJsonArray.map { it.asJsonObject }
            .associate { it["parkCode"].asString to it["name"].asString }
        // The sync's park writes can land after the worker reports success (see the launch sync tests).
        waitUntil(what = "the parks table") { storedParkNames().size == parkNames.size }

        // The home screen places the widget: the host binds an id to the manifest's provider
        // and sends it the update broadcast.
        val provider = ComponentName(app, ParkWidgetReceiver::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        val widgetId = 7
        widgets.bindAppWidgetId(widgetId, provider)
        app.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId)),
        )
        ShadowLooper.idleMainLooper()

        // The receiver queued the update worker; it runs as the system schedules it.
        runEnqueued(ParkWidgetUpdateWorker::class.java.name)

        val glanceId = GlanceAppWidgetManager(app).getGlanceIdBy(widgetId)
        val state: Preferences = runBlocking { getAppWidgetState(app, PreferencesGlanceStateDefinition, glanceId) }
        val code = state[EventsDetailsModule.parkCodeKey()]
        assertTrue("widget park $code", code in widgetCodes)
        assertEquals(parkNames[code], state[EventsDetailsModule.parkNameKey()])
    }

    @Test
    fun enteringASafetyZoneFiresTheAlarmThatPostsTheMessage() {
        // The launch sync stores the stand-in's safety catalog.
        runLaunchSync()
        val entry = standIn("misc").asJsonObject["safetynotifications"].asJsonObject["list"].asJsonArray[0].asJsonObject
        val scheduler = (app as NPSApp).parkSafetyNotificationManager

        // A location update inside the entry's zone schedules the alarm.
        val here = Location("fused").apply {
            latitude = entry["latitude"].asDouble
            longitude = entry["longitude"].asDouble
        }
        scheduler.onLocationUpdate(here).blockingAwait()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single {
            it.operation?.let { pi -> shadowOf(pi).savedIntent.component?.className } ==
                "gov.fendabex.mobileapp.feature.safetynotifications.ParkSafetyAlarmReceiver"
        }
        assertTrue(notifications().isEmpty())

        // The system fires it: the manifest's receiver posts the message on its channel.
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        val posted = notifications().single { it.title() == entry["title"].asString }
        assertEquals(entry["description"].asString, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("park_safety_messages", posted.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("park_safety_messages"))
    }

    @Test
    fun aLocationOutsideTheSafetyZoneSchedulesNoAlarm() {
        runLaunchSync()
        val entry = standIn("misc").asJsonObject["safetynotifications"].asJsonObject["list"].asJsonArray[0].asJsonObject
        // Twice the zone's radius (in meters) north of its centre; a degree of latitude is about 111,195 m.
        val outside = Location("fused").apply {
            latitude = entry["latitude"].asDouble + 2 * entry["radius"].asDouble / 111_195
            longitude = entry["longitude"].asDouble
        }
        (app as NPSApp).parkSafetyNotificationManager.onLocationUpdate(outside).blockingAwait()
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.none {
            it.operation?.let { pi -> shadowOf(pi).savedIntent.component?.className } ==
                "gov.fendabex.mobileapp.feature.safetynotifications.ParkSafetyAlarmReceiver"
        })
    }

    @Test
    fun savedEventReminderIsRearmedAfterBootAndPosted() {
        // The stand-in's daily campfire talk, saved for tomorrow.
        val json = standIn("events").asJsonArray.map { it.asJsonObject }.first { it["id"].asString == "EV-6" }
        val event = Gson().fromJson(json, EventsDataResponse::class.java)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time
        SavedEventReminderScheduler(app).scheduleReminder(event, tomorrow)
        val alarmManager = app.getSystemService(AlarmManager::class.java)
        val alarms = shadowOf(alarmManager)
        val first = alarms.scheduledAlarms.single()

        // A reboot drops the alarm; the boot broadcast reaches the manifest's boot receiver,
        // which arms it again.
        alarmManager.cancel(first.operation)
        assertTrue(alarms.scheduledAlarms.isEmpty())
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        ShadowLooper.idleMainLooper()
        val rearmed = alarms.scheduledAlarms.single()
        assertEquals(first.triggerAtTime, rearmed.triggerAtTime)

        // The alarm fires: the reminder receiver posts the event's reminder.
        alarms.fireAlarm(rearmed)
        ShadowLooper.idleMainLooper()
        val posted = notifications().single()
        assertEquals(json["title"].asString, posted.title())
        assertEquals("saved_event_reminders", posted.channelId)
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("saved_event_reminders"))
    }
}
