package app.ui.anchoreddraggable;

import java.util.concurrent.CancellationException;

/**
 * CancellationException without a captured stack trace; it still provides type information.
 */
final class LightweightCancellationException extends CancellationException {
    public LightweightCancellationException() {}

    @Override
    public Throwable fillInStackTrace() {
        // remove the stack trace
        setStackTrace(new StackTraceElement[0]);
        // Returns itself so that construction and throwing still behave normally, only with an
        // empty trace.
        return this;
    }
}
