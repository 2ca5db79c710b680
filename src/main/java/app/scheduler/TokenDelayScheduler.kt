/*
 * Keeps at most one pending runnable per token in a map guarded by lock. Scheduling a token again
 * replaces its entry and cancels the earlier runnable. cancel removes the entry before cancelling
 * it, so a runnable that still fires finds no matching entry and does nothing.
 */
package app.scheduler

import work.RunnableScheduler
import tasks.TaskLauncher
import tasks.TaskToken
import java.util.concurrent.TimeUnit

/**
 * Hands a token to the launcher once the delay has passed, unless the token is cancelled first.
 */
class TokenDelayScheduler @JvmOverloads constructor(
    private val runnableScheduler: RunnableScheduler,
    private val launcher: TaskLauncher,
    private val delayMillis: Long = TimeUnit.MINUTES.toMillis(90),
) {
    private val lock = Any()
    private val pendingRunnables = mutableMapOf<TaskToken, Runnable>()

    fun cancel(token: TaskToken) {
        val runnable = synchronized(lock) { pendingRunnables.remove(token) } ?: return
        runnableScheduler.cancel(runnable)
    }

    fun schedule(token: TaskToken) {
        val runnable = object : Runnable {
            override fun run() {
                synchronized(lock) {
                    // An identity check, so a replaced or cancelled runnable that runs anyway
                    // cannot launch the token or remove a newer entry.
                    if (pendingRunnables[token] !== this) return
                    pendingRunnables.remove(token)
                }
                // Launch happens outside the lock, so launcher work never blocks schedule or
                // cancel.
                launcher.launch(token, 3)
            }
        }
        val previous = synchronized(lock) {
            pendingRunnables.put(token, runnable)
        }
        previous?.let { runnableScheduler.cancel(it) }
        // Posting after the map insert means run always finds its own entry unless the token was
        // cancelled or rescheduled.
        runnableScheduler.postDelayed(delayMillis, runnable)
    }
}
