/*
 * Creates Android ViewModels from an injected map of creators keyed by ViewModel class.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.inject.ViewModelCreator

class ViewModelFactory(
    private val viewModels: Map<Class<*>, @JvmSuppressWildcards ViewModelCreator<*>>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match wins; otherwise the first key assignable to modelClass in map
        // iteration order is used.
        val creator = viewModels[modelClass]
            ?: viewModels.asIterable().firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
        require(creator != null) { "model class $modelClass not found" }
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
