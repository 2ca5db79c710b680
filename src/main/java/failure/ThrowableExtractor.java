/*
 * Static bridge to ThrowableSource's protected getThrowable, callable within this package.
 */
package failure;

public abstract class ThrowableExtractor {
    public static Throwable extract(ThrowableSource source) {
        return source.getThrowable();
    }
}
