/*
 * Unchecked exception in the encoding package, carrying a message and an optional underlying
 * cause, so callers need not declare it.
 */
package app.encoding;

public final class DescriptorException extends RuntimeException {
    public DescriptorException(String message) {
        super(message);
    }

    public DescriptorException(String message, Exception cause) {
        super(message, cause);
    }
}
