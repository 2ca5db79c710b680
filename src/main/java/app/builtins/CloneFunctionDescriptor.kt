/*
 * Supplies one built-in member function, clone, for a given containing class.
 * computeDeclaredFunctions builds the descriptor in two steps, create and then initialize, and
 * hands it back to BuiltinFunctionBase as a one-element list. The companion keeps the identifier
 * private and exposes it read-only through cloneName.
 */
package app.builtins

import annotations.Annotations
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.DescriptorVisibilities
import descriptors.Modality
import descriptors.SourceElement
import impl.FunctionDescriptorImpl
import name.Name
import resolve.DescriptorUtils
import scope.BuiltinFunctionBase
import storage.StorageManager

internal class CloneFunctionDescriptor(
    storageManager: StorageManager,
    containingClass: ClassDescriptor
) : BuiltinFunctionBase(storageManager, containingClass) {

    // Declares an open clone() without parameters that returns the built-in "any" type.
    override fun computeDeclaredFunctions(): List<FunctionDescriptorImpl> {
        val cloneFunc =
            FunctionDescriptorImpl.create(
                containingClass(),
                Annotations.EMPTY,
                CLONE_NAME,
                CallableMemberDescriptor.Kind.DECLARATION,
                SourceElement.NO_SOURCE
            )
        // initialize has to follow create; it sets no extension receiver, the containing class's
        // own receiver as dispatch receiver, and protected visibility.
        cloneFunc.initialize(
            null,
            containingClass().getThisAsReceiverParameter(),
            emptyList(),
            emptyList(),
            emptyList(),
            DescriptorUtils.getBuiltIns(containingClass()).getAnyType(),
            Modality.OPEN,
            DescriptorVisibilities.PROTECTED
        )
        return listOf(cloneFunc)
    }

    companion object {
        private val CLONE_NAME = Name.identifier("clone")

        val cloneName: Name
            get() = CLONE_NAME
    }
}
