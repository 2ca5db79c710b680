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
        // Removal under the lock means a token is cancelled at most once; an unknown or already
        // cancelled token returns without calling the scheduler.
        val runnable = synchronized(lock) { pendingRunnables.remove(token) } ?: return
        runnableScheduler.cancel(runnable)
    }

    fun schedule(token: TaskToken) {
        val runnable = Runnable {
            launcher.launch(token, 3)
        }
        synchronized(lock) {
            pendingRunnables[token] = runnable
        }
        // With the default, delayMillis is 90 × 60 000 = 5 400 000 ms.
        runnableScheduler.postDelayed(delayMillis, runnable)
    }
}
