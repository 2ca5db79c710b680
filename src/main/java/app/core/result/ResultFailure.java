/*
 * A final unchecked exception that must be built with a message.
 */
package app.core.result;

public final class ResultFailure extends RuntimeException {
    public ResultFailure(String message) {
        super(message);
    }

}
