/*
 * Adds lazyOf, which wraps an already known value in an InitializedLazy.
 */
package app.core.result;

abstract class LazyBase extends LazyHelpers {
    public static Lazy lazyOf(Object value) {
        return new InitializedLazy(value);
    }
}
