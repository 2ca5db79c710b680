/*
 * A ProjectionException subtype that must be built with a message string.
 */
package geo.crs;

public class InvalidCrsException extends ProjectionException {
    public InvalidCrsException(String string) {
        super(string);
    }
}
