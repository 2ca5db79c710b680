/*
 * Turns location fixes into delayed safety notifications. Each fix is checked against every stored
 * entry's circular zone, and a zone state change is saved and logged. Entering a zone starts a
 * one-minute main-thread timer together with a wake-up alarm. Either one leads to
 * showNotification, which acts only if consumeSchedule accepts the id, then re-checks cooldown and
 * posts. The pendingRunnables map and the store's schedule marks are shared, and the methods that
 * change them are @Synchronized on this instance. After a catalog save, refreshAlarms cancels
 * schedules whose entry is gone, stale or no longer eligible.
 */
package gov.fendabex.mobileapp.feature.safetynotifications

import app.tracking.ScreenTracking
import android.app.AlarmManager
import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import feedback.data.ConfigurationModeRepository
import gov.fendabex.mobileapp.data.response.safetynotifications.ParkSafetyNotificationsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import app.safety2.NotificationPoster
import app.safety2.ParkSafetyNotificationEntry
import app.safety2.ParkSafetyNotifier
import app.safety2.SafetyNotificationStore
import app.safety2.SafetyNotificationsDebugState
import app.safety2.SafetyStatus
import app.safety2.ZoneStatus
import app.safety2.ZoneTransition
import app.safety.SafetyNotificationListener
import java.util.Date
import java.util.concurrent.TimeUnit

class GeofenceAlarmScheduler(
    context: Context,
    private val configurationModeRepository: ConfigurationModeRepository,
    private val localDataSource: SafetyNotificationStore,
    private val debugLog: ParkSafetyNotifier,
    private val tracking: SafetyNotificationListener
) {
    /**
     * Only the application context is kept, so the scheduler does not hold the shorter-lived
     * context it was given.
     */
    private val appContext = context.applicationContext
    private val alarmManager = appContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * Runnables posted here run on the main thread and live only in this process, which is why
     * each one is paired with an AlarmManager alarm.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Holds at most one timer per entry id; scheduleForegroundTimer checks it before posting and
     * cancelTimer clears it.
     */
    private val pendingRunnables = mutableMapOf<String, Runnable>()

    @Synchronized
    fun recheck(reason: SafetyStatus) {
        notifyState(reason = reason)
    }

    fun updateFromResponse(response: ParkSafetyNotificationsResponse): Completable {
        // Alarms are refreshed only after the save completes successfully, so schedules are
        // checked against the new catalog.
        return localDataSource.saveCatalogAsync(response)
            .doOnComplete(this::refreshAlarms)
    }

    fun onLocationUpdate(location: Location): Completable {
        // Deferring means the background-permission check runs on each subscription, not when this
        // method is called.
        return Completable.defer { buildLocationCompletable(location) }
    }

    private fun buildLocationCompletable(location: Location): CompletableSource {
        // The permission state is read when the Completable is subscribed to.
        val backgroundAllowed = hasBackgroundPermission()
        return Completable.fromAction { evaluateLocation(location, backgroundAllowed) }
    }

    @Synchronized
    fun showNotification(entryId: String) {
        // Removing the timer first keeps the one-minute runnable from showing the notification
        // again when the alarm got here first.
        cancelTimer(entryId)
        // When the store refuses the id, the method returns before the try block, so no debug
        // state is logged.
        if (!localDataSource.consumeSchedule(entryId)) {
            return
        }
        // Covers the case where the foreground timer fired first and the alarm is still pending.
        alarmManager.cancel(ParkSafetyAlarmReceiver.createPendingIntent(appContext, entryId))
        try {
            val now = System.currentTimeMillis()
            // An entry missing from the catalog ends the attempt, but the finally block still logs
            // state.
            val entry = localDataSource.loadEntries().firstOrNull { it.entryId == entryId } ?: return
            val configurationModeActive = configurationModeRepository.hasFlag()
            // Cooldown is checked again because a minute or more has passed since the zone entry.
            if (!localDataSource.isEligibleOutsideCooldown(entry, configurationModeActive, now)) {
                return
            }
            val posted = NotificationPoster.post(appContext, entry)
            if (posted) {
                localDataSource.recordDisplay(entry, now)
                debugLog.logNotification("shown", entry, now = Date(now))
                trackAndRun(entry, tracking::onShown)
            } else {
                debugLog.logNotification("show-fail", entry, now = Date(now))
            }
        } finally {
            // Runs after every path past consumeSchedule, including early returns and exceptions.
            notifyState()
        }
    }

    @Synchronized
    private fun evaluateLocation(location: Location, backgroundAllowed: Boolean) {
        val now = System.currentTimeMillis()
        val configurationModeActive = configurationModeRepository.hasFlag()
        val entries = localDataSource.loadEntries()
        entries.forEach { entry ->
            val oldState = localDataSource.getZoneState(entry)
            val transition = oldState.resolveStatus(
                isInside(entry, location),
                backgroundAllowed && localDataSource.isEligibleOutsideCooldown(entry, configurationModeActive, now)
            )
            // The store is written and the event logged only when the state actually changes.
            if (transition.state != oldState) {
                localDataSource.setZoneState(entry, transition.state)
                logTransition(entry, oldState, transition)
            }
            if (transition.entered) {
                scheduleForegroundTimer(entry)
            }
        }
        notifyState(entries, configurationModeActive, backgroundAllowed, now = now)
    }

    @Synchronized
    private fun scheduleForegroundTimer(entry: ParkSafetyNotificationEntry) {
        // Skips entries that already have a timer or were shown today, so repeated entry events do
        // not stack notifications.
        if (entry.entryId in pendingRunnables) return
        if (localDataSource.wasDisplayedToday(entry.entryId, System.currentTimeMillis())) return
        val runnable = Runnable { showNotification(entry.entryId) }
        val pi = ParkSafetyAlarmReceiver.createPendingIntent(appContext, entry.entryId)
        // Uses the boot-relative clock that ELAPSED_REALTIME_WAKEUP expects; for example,
        // 1,000,000 ms plus 60,000 gives a trigger at 1,060,000.
        val triggerAt = SystemClock.elapsedRealtime() + ENTRY_DELAY_MILLIS
        // The mark is set before either path is armed, so showNotification can consume it
        // whichever fires.
        localDataSource.markScheduled(entry.entryId)
        pendingRunnables[entry.entryId] = runnable
        val timerScheduled = handler.postDelayed(runnable, ENTRY_DELAY_MILLIS)
        // An exception from the alarm call is captured here, so the timer posted just before stays
        // in place.
        val result = runCatching {
            alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pi)
        }
        val alarmScheduled = result.isSuccess
        result.exceptionOrNull()?.let {
            // Builds text such as "SecurityException: message", or only the class name when the
            // message is null or blank.
            val reason = "${it.javaClass.simpleName}${it.message?.takeIf { m -> m.isNotBlank() }?.let { m -> ": $m" } ?: ""}"
            debugLog.logNotification("alarm-fail", entry, reason)
        }
        if (!timerScheduled) {
            // The two-argument remove deletes the key only if it still maps to this runnable.
            pendingRunnables.remove(entry.entryId, runnable)
            debugLog.logNotification("foreground-timer-fail", entry)
        }
        // If neither the timer nor the alarm was set, release the schedule entry;
        // otherwise track the scheduling.
        if (!timerScheduled && !alarmScheduled) {
            localDataSource.consumeSchedule(entry.entryId)
        } else {
            trackAndRun(entry, tracking::onScheduled)
        }
    }

    private fun isInside(entry: ParkSafetyNotificationEntry, location: Location): Boolean {
        val radius = radiusFor(entry)
        // distanceBetween writes the distance in metres into index 0 of this array.
        val distance = FloatArray(1)
        Location.distanceBetween(
            location.latitude,
            location.longitude,
            entry.latitude,
            entry.longitude,
            distance
        )
        // The boundary is inclusive: with radiusMeters 50, a distance of exactly 50.0 counts as
        // inside.
        return distance.first() <= radius
    }

    /**
     * A radiusMeters of 50 gives a 50 m zone.
     */
    private fun radiusFor(entry: ParkSafetyNotificationEntry): Float = entry.radiusMeters.toFloat()

    private fun hasBackgroundPermission(): Boolean {
        return NotificationPoster.canPost(appContext)
    }

    /**
     * Default arguments are evaluated at each call, so callers that pass nothing get fresh
     * entries, flags and time.
     */
    private fun notifyState(
        entries: List<ParkSafetyNotificationEntry> = localDataSource.loadEntries(),
        configurationModeActive: Boolean = configurationModeRepository.hasFlag(),
        backgroundAllowed: Boolean = hasBackgroundPermission(),
        reason: SafetyStatus? = null,
        now: Long = System.currentTimeMillis()
    ) {
        val eligible = entries.filter {
            localDataSource.isEligibleOutsideCooldown(it, configurationModeActive, now)
        }
        val cooldown = localDataSource.countEligible(entries, configurationModeActive, now)
        val due = localDataSource.filterDue(entries, now)
        val state = SafetyNotificationsDebugState(
            backgroundAllowed,
            entries.size,
            eligible.size,
            cooldown
        )
        // A null reason logs the full due list, while a recheck reason logs only how many are due.
        if (reason == null) {
            debugLog.logSchedule(state, due, Date(now))
        } else {
            debugLog.logSkipped(reason, state, due.size, Date(now))
        }
    }

    private fun logTransition(
        entry: ParkSafetyNotificationEntry,
        oldState: ZoneStatus,
        transition: ZoneTransition
    ) {
        when {
            // An entry from UNKNOWN means the first fix was already inside the zone.
            transition.entered && oldState == ZoneStatus.UNKNOWN -> debugLog.logZoneEvent("already-inside", entry, radiusFor(entry))
            transition.entered -> debugLog.logZoneEvent("ENTER", entry, radiusFor(entry))
            // Only INSIDE to OUTSIDE is logged as an exit; a first fix outside from UNKNOWN is
            // not.
            oldState == ZoneStatus.INSIDE && transition.state == ZoneStatus.OUTSIDE -> {
                debugLog.logZoneEvent("exit", entry, radiusFor(entry))
            }
        }
    }

    @Synchronized
    fun refreshAlarms() {
        val now = System.currentTimeMillis()
        val configurationModeActive = configurationModeRepository.hasFlag()
        // Checks the union of ids the store has marked and ids with only an in-memory timer.
        val entriesById = localDataSource.loadEntries().associateBy { it.entryId }
        (localDataSource.getScheduledIds() + pendingRunnables.keys).forEach { entryId ->
            val entry = entriesById[entryId]
            // A schedule survives only if it is still fresh, its entry is still in the catalog and
            // it is eligible outside cooldown.
            val shouldKeep = localDataSource.isScheduledFresh(entryId, now) &&
                entry != null &&
                localDataSource.isEligibleOutsideCooldown(entry, configurationModeActive, now)
            if (!shouldKeep) {
                cancelAlarm(entryId)
            }
        }
    }

    private fun cancelTimer(entryId: String) {
        pendingRunnables.remove(entryId)?.let(handler::removeCallbacks)
    }

    private fun cancelAlarm(entryId: String) {
        cancelTimer(entryId)
        // An equal PendingIntent built again for the same id matches the scheduled one, so the
        // cancel reaches it.
        alarmManager.cancel(ParkSafetyAlarmReceiver.createPendingIntent(appContext, entryId))
        localDataSource.clearSchedule(entryId)
    }

    private fun trackAndRun(entry: ParkSafetyNotificationEntry, track: () -> Unit) {
        // The session is started before the callback, so the event is recorded against the entry's
        // park.
        tracking.startSession(entry.parkCode, ScreenTracking.ParkEntity.Default(entry.locationName, entry.entryId))
        track()
    }

    private companion object {
        /**
         * One minute, which is 60,000 ms.
         */
        private val ENTRY_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }
}
