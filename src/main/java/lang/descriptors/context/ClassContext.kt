/*
 * Pairs a class descriptor with a receiver type and an optional lookup context, passing the
 * receiver type and parent to ContextBase.
 */
package lang.descriptors.context

import Rq.f_2
import jr.E_2
import sq.e_2

class ClassContext(
    private val classDescriptor: e_2,
    receiverType: E_2,
    private val lookupContext: f_2?,
    parent: TypeOwner?,
) : ContextBase(receiverType, parent), LookupContextOwner {
    override fun getLookupContext(): f_2? = lookupContext

    override fun toString() = "$type: Ctx { $classDescriptor }"
}
