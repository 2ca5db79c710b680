/*
 * Hands out its value once: the first take returns it, and each later take returns null.
 */
package once;

public final class OneShotValue<T> {
    public static final int capacity = 8;
    private boolean consumed;
    private final T value;

    public OneShotValue(T value) {
        this.value = value;
    }

    public final T take() {
        if (this.consumed) {
            return null;
        }
        this.consumed = true;
        return this.value;
    }
}
