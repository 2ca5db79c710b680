/*
 * Wraps a class descriptor as a type owner whose type is read from the descriptor on every access.
 * Equality and hashing depend only on the descriptor.
 */
package lang.descriptors.context

import jr.M_2
import sq.e_2

open class ClassDescriptorType(
    private val classDescriptor: e_2,
    parent: ClassDescriptorType?,
) : TypeOwner, ClassDescriptorOwner {

    override val type: M_2
        get() = classDescriptor.p()

    /**
     * With no parent, root is this instance itself.
     */
    private val root = parent ?: this
    private val originalDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean {
        val that = other as? ClassDescriptorType
        return classDescriptor == that?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    final override fun getClassDescriptor(): e_2 {
        return classDescriptor
    }

    override fun toString() = "Class{$type}"
}
