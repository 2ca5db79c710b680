/*
 * A contract to transform a source coordinate into a supplied target coordinate.
 */
package geo.crs;

import java.io.Serializable;

public interface CoordinateOperation extends Serializable {
	ProjCoordinate transform(ProjCoordinate source, ProjCoordinate target);
}
