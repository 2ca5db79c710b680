/*
 * A ClassCastException subtype that carries only a caller-supplied message.
 */
package app.core.result;

public class CastFailure extends ClassCastException {
    public CastFailure(String message) {
        super(message);
    }
}
