/*
 * Reaches Throwable's addSuppressed and getSuppressed through reflection, looking both up once in
 * a nested object on first use. When a method is not found, the helper falls back to an empty list
 * or a no-op. Its open members let subclasses replace either operation or the SuggestionOrdering
 * they return.
 */
package app.exception

import ordering.DefaultSuggestionOrdering
import ordering.SuggestionOrdering
import java.lang.reflect.Method

abstract class ExceptionHelper {
    /**
     * Provides suppressed [Throwable]s for the passed [Throwable].
     * This is a best effort implementation.
     *
     * @param exception the exception to return the suppressed throwables from
     */
    open fun getSuppressedList(exception: Throwable): List<Throwable> {
        // A missing method or a null result gives an empty list; the reflective Object result is
        // cast to an array without a check.
        val genericSuppressedList =
            SuppressedMethods.getSuppressedMethod?.invoke(exception) as Array<Throwable>?
                ?: return emptyList()
        return genericSuppressedList.asList()
    }

    open fun addSuppressed(
        cause: Throwable,
        exception: Throwable,
    ) {
        // Records exception as suppressed on cause, and does nothing if the method was not found.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createStackTraceStrategy(): SuggestionOrdering = DefaultSuggestionOrdering()

    // Looks up Throwable's suppression methods reflectively.
    private object SuppressedMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            // methods lists public methods, including inherited ones.
            val mappedMethods = Throwable::class.java.methods
            val addSuppressedMethod =
                mappedMethods.firstOrNull { method ->
                    method.name == "addSuppressed" &&
                        method.parameterTypes.single() == Throwable::class.java
                }
            this.addSuppressedMethod = addSuppressedMethod
            val getSuppressedMethod =
                mappedMethods.firstOrNull { method ->
                    method.name == "getSuppressed"
                }
            this.getSuppressedMethod = getSuppressedMethod
        }
    }
}
