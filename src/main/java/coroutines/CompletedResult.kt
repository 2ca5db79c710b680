/*
 * Holds a continuation's result along with the handlers to run if it is cancelled after
 * completing. A non-null cancelCause marks it as cancelled. dispatchCancellation passes the cause
 * to each handler that is present.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

private data class CompletedResult(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((cause: Throwable, result: Any?, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    val isCancelled: Boolean get() = cancelCause != null

    // Invokes the cancel handler and onCancellation, if present
    fun dispatchCancellation(cont: CancellableContinuation<*>, cause: Throwable) {
        // The cancel handler runs before onCancellation, which also receives the stored result.
        cancelHandler?.let { cont.invokeHandler(it, cause) }
        onCancellation?.let { cont.invokeOnCancellation(it, cause, result) }
    }

    override fun toString(): String =
        "CompletedContinuation(result=$result, cancelHandler=$cancelHandler, onCancellation=$onCancellation, idempotentResume=$idempotentResume, cancelCause=$cancelCause)"
}
