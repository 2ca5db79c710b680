/*
 * Null-handling helpers: a LiveData observer that skips null emissions, and defaults for nullable
 * Long and Boolean values.
 */
package analytics2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

// Observes the LiveData and forwards only non-null values.
fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, observer: (T) -> Unit) =
    observe(owner, Observer { it.invokeIfNotNull(observer) })

/**
 * Calls block only when the receiver is non-null.
 */
private fun <T> T?.invokeIfNotNull(block: (T) -> Unit) = this?.let(block)
fun Long?.longOrDefault(default: Long): Long = this ?: default
val Boolean?.booleanOrFalse: Boolean
    get() = this ?: false
