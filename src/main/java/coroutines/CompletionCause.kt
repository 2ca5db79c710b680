/*
 * Wraps the Throwable that completed a job with a handled flag that threads can set once.
 * markHandled moves it from 0 to 1 atomically and returns true only for the first caller.
 */
package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class CompletionCause(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {

    // Updated only through handledUpdater, which looks this field up by name
    @Volatile
    private var `_handled$volatile`: Int = if (handled) 1 else 0

    fun isHandled(): Boolean = handledUpdater.get(this) != 0

    fun markHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"

    private companion object {

        /**
         * Renaming the field without changing this string makes newUpdater throw when the
         * companion is first initialised.
         */
        val handledUpdater = AtomicIntegerFieldUpdater.newUpdater(
            CompletionCause::class.java, "_handled\$volatile"
        )
    }
}
