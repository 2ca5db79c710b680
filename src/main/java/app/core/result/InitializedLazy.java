/*
 * A Lazy whose value is fixed at construction, so isInitialized always reports true; toString
 * shows the value and prints "null" for a null value.
 */
package app.core.result;

import java.io.Serializable;

public final class InitializedLazy implements Lazy, Serializable {
    private final Object value;

    public InitializedLazy(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
