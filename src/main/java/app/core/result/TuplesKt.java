/*
 * A helper whose to method pairs two objects into a new Pair2.
 */
package app.core.result;

public abstract class TuplesKt {
    public static final Pair2 to(Object first, Object that) {
        return new Pair2(first, that);
    }
}
