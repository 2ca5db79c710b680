/*
 * A ProjectionException whose message is the coordinate system spec passed in.
 */
package geo.crs;

public class UnknownCrsException extends ProjectionException {
    public UnknownCrsException(String crsSpec) {
        super(crsSpec);
    }
}
