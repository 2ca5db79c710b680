/*
 * Callable as a function; it returns nothing, so callers get no completion signal.
 */
package app.debugtools.domain

interface MediaRescanUseCase {
    operator fun invoke()
}
