/*
 * Base for nodes attached to a JobSupport. Each node reports itself as active with no list of its
 * own, and dispose removes it from its job.
 */
package coroutines

abstract class JobNodeBase : nodes.JobNode(), Incomplete, JobNodeOwner {

    /**
     * Must be assigned before dispose or toString, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobSupport

    override val isActive: Boolean
        get() = true

    override val list: NodeList?
        get() = null

    abstract fun needsRegistration(): Boolean

    abstract fun onCancelled(cause: Throwable?)

    override fun dispose() {
        job.removeNode(this)
    }

    override fun toString(): String = "$classSimpleName@$hexAddress[job@${job.hexAddress}]"
}
