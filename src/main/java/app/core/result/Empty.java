/*
 * A stateless singleton with a private constructor, reached only through INSTANCE.
 */
package app.core.result;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
