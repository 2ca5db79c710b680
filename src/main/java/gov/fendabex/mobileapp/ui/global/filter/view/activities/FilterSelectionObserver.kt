/*
 * Wraps a function as a LiveData observer that passes each changed value straight to that
 * function, with equality and hashing tied to the wrapped function.
 */
package gov.fendabex.mobileapp.ui.global.filter.view.activities

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a Kotlin function to a LiveData observer.
 */
private class FilterSelectionObserver(private val function: (t: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Two wrappers of the same function count as equal, whatever wrapper instance holds it.
        return other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        function(value)
    }
}
