/*
 * Keeps the list of visible toasts as a state flow and decides which error toasts may appear,
 * which they replace and when they go away. An error event becomes a toast keyed by category and
 * screen. It then passes blocking, suppression and duplicate checks before one of three placement
 * rules adds it. Dismissing a toast by hand or by timer removes related toasts and records a
 * suppression expiry time, so the same kind is dropped for a while.
 */
package toast

import app.error2.AppErrorEvent
import app.error2.AppErrorEvent.ErrorType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import toast.ToastSpec.ToastCategory
import toast.ToastSpec.ToastKey

object ToastManager {
    /**
     * Auto-dismiss timers run here. The supervisor job keeps one failed timer from cancelling the
     * others, and the main immediate dispatcher runs them on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * Visible toasts in display order. Every change assigns a new list, so collectors of toastFlow
     * see it.
     */
    private val toastsState = MutableStateFlow<List<ToastSpec>>(emptyList())
    /**
     * Maps a suppression key to the epoch-millisecond time until which matching new toasts are
     * dropped. Expired entries stay in the map but no longer match.
     */
    private val suppressionTimestamps = mutableMapOf<SuppressionKey, Long>()
    /**
     * Pending auto-dismiss job for each toast key. Only toasts placed by replaceScreenToast get
     * one.
     */
    private val dismissJobs = mutableMapOf<ToastKey, Job>()

    fun showErrorToast(error: AppErrorEvent) {
        // Each error type gets its own category, so HardTimeout and Generic stay distinct keys
        // even though their texts match.
        val toastSpec = when (error.type) {
            ErrorType.SoftTimeout -> ToastSpec(
                key = ToastKey(ToastCategory.SoftTimeout, error.requestKey),
                title = "Poor Internet Connection",
                message = "Some data may be not accessible"
            )

            ErrorType.HardTimeout -> ToastSpec(
                ToastKey(ToastCategory.HardTimeout, error.requestKey),
                title = "We are Experiencing Problems",
                message = "Please try again later"
            )

            ErrorType.NoInternetConnection -> ToastSpec(
                ToastKey(ToastCategory.NoInternet, error.requestKey),
                title = "No Internet Connection",
                message = "Only showing the saved data"
            )

            ErrorType.Generic -> ToastSpec(
                ToastKey(ToastCategory.GenericError, error.requestKey),
                title = "We are Experiencing Problems",
                message = "Please try again later"
            )

            ErrorType.LowDataModeEnabled -> ToastSpec(
                ToastKey(ToastCategory.LowDataMode, error.requestKey),
                title = "Low data mode enabled",
                message = "Some functions are not available to save bandwidth"
            )

            ErrorType.UltraConstrainedNetworkDetected -> ToastSpec(
                ToastKey(ToastCategory.UltraConstrainedNetwork, error.requestKey),
                title = "Ultra-constrained network detected",
                message = "Some functions are not available to save bandwidth"
            )
        }
        enqueueToast(toastSpec)
    }

    /**
     * Removes No Internet toasts on all screens and leaves other toasts and all suppression times
     * as they are, so a later No Internet error can show at once.
     */
    fun clearNoInternetToasts() {
        val current = toastsState.value
        if (current.isEmpty()) return

        val shouldClear = current.any { it.key.category == ToastCategory.NoInternet }
        if (!shouldClear) return

        val currentNoInternetToasts = current.filter { it.key.category == ToastCategory.NoInternet }
        currentNoInternetToasts.forEach {
            cancelDismissJob(it.key)
        }
        toastsState.value = current - currentNoInternetToasts.toSet()
        // Do NOT add suppression here
    }

    /**
     * Clears both data-limit categories together on every screen. A suppression set by an earlier
     * manual dismiss still stands.
     */
    fun onLowDataModeDisabled() {
        val current = toastsState.value
        if (current.isEmpty()) return

        val shouldClear = current.any { isDataLimitCategory(it.key.category) }
        if (!shouldClear) return

        val dataLimitToasts = current.filter { isDataLimitCategory(it.key.category) }
        dataLimitToasts.forEach {
            cancelDismissJob(it.key)
        }
        toastsState.value = current - dataLimitToasts.toSet()
    }

    /**
     * Ignored unless an equal toast (same key, title and message) is still shown. Example:
     * dismissing a SoftTimeout toast on screen A at now = 1_000 removes every toast on A and drops
     * SoftTimeout on A until 61_000, while HardTimeout on A may still appear.
     */
    fun dismiss(toast: ToastSpec) {
        val now = System.currentTimeMillis()

        val current = toastsState.value
        if (!current.contains(toast)) {
            return
        }

        val category = toast.key.category
        val screenId = toast.key.requestKey.name

        when {
            // Removes No Internet toasts of all screens and suppresses that category on every
            // screen for one minute.
            category == ToastCategory.NoInternet -> {
                dismissNoInternetToasts(current, now)
            }

            // Removes all toasts of this data-limit category and, through suppress, blocks it on
            // every screen for 30 minutes.
            isDataLimitCategory(category) -> {
                dismissByCategory(
                    current = current,
                    category = category,
                    screenId = screenId,
                    now = now
                )
            }

            else -> {
                dismissByScreen(
                    current = current,
                    category = category,
                    screenId = screenId,
                    now = now
                )
            }
        }
    }

    private fun isDataLimitCategory(category: ToastCategory): Boolean {
        return category == ToastCategory.LowDataMode ||
                category == ToastCategory.UltraConstrainedNetwork
    }

    private fun isSuppressed(
        category: ToastCategory,
        screenId: String?,
        now: Long
    ): Boolean {
        // No Internet and data-limit categories are looked up under a screen-less key, so one
        // dismissal covers all screens.
        val key = suppressionKey(category, screenId)
        // A missing entry, or an expiry at or before now, means not suppressed.
        return suppressionTimestamps[key]?.let { it > now } == true
    }

    val toastFlow: StateFlow<List<ToastSpec>> get() = toastsState
    /**
     * A null screenId marks a suppression that holds for the category on every screen.
     */
    private data class SuppressionKey(
        val category: ToastCategory,
        val screenId: String?,
    )

    /**
     * Checks run in a fixed order and any hit drops the toast silently: a No Internet toast on the
     * same screen, a visible data-limit toast, an active suppression, then an existing toast of
     * the same category and screen. A duplicate is not re-added, so its auto-dismiss timer is not
     * restarted.
     */
    private fun enqueueToast(toastSpec: ToastSpec) {
        val now = System.currentTimeMillis()
        val category = toastSpec.key.category
        val screenId = toastSpec.key.requestKey.name
        val currentToasts = toastsState.value

        if (hasNoInternetForScreen(currentToasts, category, screenId)) return
        if (isLowerPriorityBlocked(currentToasts, category)) return
        if (isSuppressed(category, screenId, now)) return
        if (containsToast(currentToasts, category, screenId)) return
        /**
         * No Internet toasts coexist across screens, data-limit toasts take over the whole list,
         * and all others allow one toast per screen.
         */
        when (category) {
            ToastCategory.NoInternet -> {
                replaceNoInternetToast(
                    candidateToast = toastSpec,
                    currentToasts = currentToasts,
                    screenId = screenId
                )
            }

            else -> {
                if (isDataLimitCategory(category)) {
                    showExclusiveToast(toastSpec)
                } else {
                    replaceScreenToast(
                        candidateToast = toastSpec,
                        currentToasts = currentToasts,
                        screenId = screenId
                    )
                }
            }
        }
    }

    /**
     * True only when the candidate has another category and a No Internet toast already shows for
     * the same screen name. Toasts for other screens are not blocked.
     */
    private fun hasNoInternetForScreen(
        current: List<ToastSpec>,
        category: ToastCategory,
        screenId: String
    ): Boolean {
        if (current.any {
                it.key.category == ToastCategory.NoInternet &&
                        it.key.requestKey.name == screenId
            }) {
            if (category != ToastCategory.NoInternet) {
                return true
            }
        }
        return false
    }

    /**
     * While a data-limit toast is visible, only No Internet and data-limit candidates pass.
     * Timeouts and generic errors are dropped.
     */
    private fun isLowerPriorityBlocked(
        current: List<ToastSpec>,
        category: ToastCategory
    ): Boolean {
        if (current.any { isDataLimitCategory(it.key.category) }) {
            if (
                category != ToastCategory.NoInternet &&
                !isDataLimitCategory(category)
            ) {
                return true
            }
        }

        return false
    }

    private fun containsToast(
        current: List<ToastSpec>,
        category: ToastCategory,
        screenId: String
    ): Boolean {
        return current.any {
            it.key.category == category &&
                    it.key.requestKey.name == screenId
        }
    }

    /**
     * Replaces every visible toast, No Internet ones included, and cancels all timers. The toast
     * gets no auto-dismiss, so it stays until dismissed or cleared.
     */
    private fun showExclusiveToast(candidate: ToastSpec) {
        cancelAllDismissJobs()
        toastsState.value = listOf(candidate)
    }

    /**
     * Keeps only No Internet toasts of other screens and appends the candidate, so all other
     * toasts disappear and all timers are cancelled. Example: [NoInternet B, SoftTimeout C] plus
     * NoInternet A becomes [NoInternet B, NoInternet A].
     */
    private fun replaceNoInternetToast(
        candidateToast: ToastSpec,
        currentToasts: List<ToastSpec>,
        screenId: String
    ) {
        cancelAllDismissJobs()
        val updatedToasts = currentToasts
            .filter { it.key.category == ToastCategory.NoInternet }
            .filterNot { it.key.requestKey.name == screenId }
            .plus(candidateToast)
        toastsState.value = updatedToasts
    }

    /**
     * Keeps one toast per screen. Whatever shows for this screen, of any category, is removed with
     * its timer. The candidate is appended at the end and gets a 10-second auto-dismiss.
     */
    private fun replaceScreenToast(
        candidateToast: ToastSpec,
        currentToasts: List<ToastSpec>,
        screenId: String
    ) {
        currentToasts
            .filter { it.key.requestKey.name == screenId }
            .forEach { cancelDismissJob(it.key) }

        toastsState.value = currentToasts
            .filterNot { it.key.requestKey.name == screenId }
            .plus(candidateToast)
        scheduleAutoDismiss(candidateToast)
    }

    private fun dismissNoInternetToasts(
        current: List<ToastSpec>,
        now: Long
    ) {
        val noInternetToasts = current.filter {
            it.key.category == ToastCategory.NoInternet
        }
        noInternetToasts.forEach { cancelDismissJob(it.key) }
        toastsState.value = current - noInternetToasts.toSet()

        // Sets the screen-less No Internet key directly, the same key suppressionKey builds for
        // that category.
        suppressionTimestamps[
            SuppressionKey(ToastCategory.NoInternet, screenId = null)
        ] = now + 60_000L
    }

    /**
     * Removes the category on every screen, not only on the dismissed toast's screen.
     */
    private fun dismissByCategory(
        current: List<ToastSpec>,
        category: ToastCategory,
        screenId: String,
        now: Long
    ) {
        val toastsToDismiss = current.filter {
            it.key.category == category
        }
        toastsToDismiss.forEach { cancelDismissJob(it.key) }
        toastsState.value = current - toastsToDismiss.toSet()
        suppress(category, screenId, now)
    }

    /**
     * Removes every toast on the screen but suppresses only the dismissed toast's category there.
     */
    private fun dismissByScreen(
        current: List<ToastSpec>,
        category: ToastCategory,
        screenId: String,
        now: Long
    ) {
        val toastsToDismiss = current.filter {
            it.key.requestKey.name == screenId
        }
        toastsToDismiss.forEach { cancelDismissJob(it.key) }
        toastsState.value = current - toastsToDismiss.toSet()
        suppress(category, screenId, now)
    }

    private fun cancelAllDismissJobs() {
        dismissJobs.values.forEach { it.cancel() }
        dismissJobs.clear()
    }

    /**
     * Removing the entry before cancelling keeps cancelled jobs out of the map. A key with no job
     * is ignored.
     */
    private fun cancelDismissJob(key: ToastKey) {
        dismissJobs.remove(key)?.cancel()
    }

    /**
     * The 60-second default applies to per-screen categories. Data-limit categories get 30 minutes
     * from suppressionDuration.
     */
    private fun suppress(
        category: ToastCategory,
        screenId: String?,
        now: Long,
        duration: Long = 60_000L
    ) {
        suppressionTimestamps[suppressionKey(category, screenId)] =
            now + suppressionDuration(category, duration)
    }

    private fun suppressionKey(
        category: ToastCategory,
        screenId: String?
    ): SuppressionKey {
        return when {
            category == ToastCategory.NoInternet ||
                    isDataLimitCategory(category) -> SuppressionKey(
                category,
                screenId = null
            )
            else -> SuppressionKey(category, screenId)
        }
    }

    private fun suppressionDuration(
        category: ToastCategory,
        duration: Long
    ) = if (isDataLimitCategory(category)) {
        // 30 minutes, or 1_800_000 ms, whatever duration the caller passed.
        30 * 60 * 1000L
    } else {
        duration
    }

    /**
     * No Internet and data-limit toasts never time out. Any earlier job for the same key is
     * cancelled first, so one timer per key runs. After 10 seconds the job calls removeToast.
     */
    private fun scheduleAutoDismiss(toast: ToastSpec) {
        if (
            toast.key.category != ToastCategory.NoInternet &&
            !isDataLimitCategory(toast.key.category)
        ) {
            cancelDismissJob(toast.key)

            val job = scope.launch {
                delay(10_000L)
                removeToast(toast.key)
            }
            dismissJobs[toast.key] = job
        }
    }

    /**
     * Returns early when the toast is already gone, e.g. dismissed by hand before the timer fired.
     * The job entry is only removed, not cancelled, because this runs inside that job.
     */
    private fun removeToast(key: ToastKey) {
        val now = System.currentTimeMillis()
        val current = toastsState.value
        val toastToRemove = current.find { it.key == key } ?: return

        toastsState.value = current - toastToRemove
        dismissJobs.remove(key)

        val screenId = key.requestKey.name
        val category = key.category

        // Auto-dismiss suppression
        if (category != ToastCategory.NoInternet) {
            // Timed-out toasts are suppressed for 30 seconds, half the manual dismissal time. For
            // example, a SoftTimeout on screen A removed at 10_000 blocks the same pair until
            // 40_000.
            suppressionTimestamps[
                suppressionKey(category, screenId)
            ] = now + suppressionDuration(category, 30_000L)
        }
    }
}
