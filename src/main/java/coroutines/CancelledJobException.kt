package coroutines

import java.util.concurrent.CancellationException

class CancelledJobException(
    message: String?,
    cause: Throwable?,
    @Transient private val ref: ParentJob?
) : CancellationException(message) {

    init {
        cause?.let { initCause(it) }
    }

    /**
     * A null ref reads as NoJob. This includes after deserialization, since ref is transient.
     * equals and hashCode see NoJob too.
     */
    val job: ParentJob
        get() = ref ?: NoJob

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is CancelledJobException && other.message == message && other.job == job && other.cause == cause
    }

    /**
     * Requires a non-null message, otherwise this throws.
     */
    override fun hashCode(): Int = ((message!!.hashCode() * 31 + job.hashCode()) * 31) +
            (cause?.hashCode() ?: 0)

    /**
     * Leaves the stack trace empty, so creating this exception skips stack capture.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = arrayOf()
        return this
    }

    override fun toString(): String = super.toString() + "; job=" + job
}
