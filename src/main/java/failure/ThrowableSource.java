/*
 * Abstract base whose subclasses supply a Throwable, read through ThrowableExtractor.
 */
package failure;

public abstract class ThrowableSource {
    protected ThrowableSource() {}

    protected abstract Throwable getThrowable();
}
