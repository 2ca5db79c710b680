/*
 * An abstract unchecked base for projection errors, with or without a message.
 */
package geo.crs;

public abstract class ProjectionException extends RuntimeException {
    public ProjectionException() {
    }

    public ProjectionException(String message) {
        super(message);
    }
}
