/*
 * Pairs a declaration descriptor with a receiver type and an optional lookup context. The receiver
 * type and parent go to ContextBase, and toString shows the descriptor.
 */
package lang.descriptors.context

import Rq.f_2
import jr.E_2
import sq.a_2

class DeclarationContext(
    private val declarationDescriptor: a_2,
    receiverType: E_2,
    private val lookupContext: f_2?,
    parent: TypeOwner?,
) : ContextBase(receiverType, parent), LookupContextOwner {
    fun getDeclarationDescriptor(): a_2 = declarationDescriptor

    override fun getLookupContext(): f_2? = lookupContext

    override fun toString() = "Cxt { ${getDeclarationDescriptor()} }"
}
