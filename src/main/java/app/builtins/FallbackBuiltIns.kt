/*
 * Holds one eagerly built KotlinBuiltIns instance with its own lock-based storage. The private
 * constructor leaves the companion's instance as the only one, and its filter accepts all
 * platform-dependent declarations.
 */
package app.builtins

import builtins.KotlinBuiltIns
import platform.PlatformDependentDeclarationFilter
import storage.LockBasedStorageManager

private class FallbackBuiltIns private constructor() :
    KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {

    init {
        createBuiltInsModule(true)
    }

    override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All =
        PlatformDependentDeclarationFilter.All

    companion object {
        val instance: KotlinBuiltIns = FallbackBuiltIns()
    }
}
