/*
 * A contract for a value holder that reports its value and whether it is initialized.
 */
package app.core.result;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
