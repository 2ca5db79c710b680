/*
 * Creates a new ConcatenatedOperation for every source and target pair.
 */
package geo.crs;

public class OperationFactory {
    public CoordinateOperation createOperation(CoordinateSystem source, CoordinateSystem target) {
        return new ConcatenatedOperation(source, target);
    }
}
