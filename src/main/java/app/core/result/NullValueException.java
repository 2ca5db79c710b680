/*
 * A NullPointerException subtype that can be created with or without a message.
 */
package app.core.result;

public class NullValueException extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
