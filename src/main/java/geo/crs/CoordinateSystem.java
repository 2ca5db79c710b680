/*
 * Pairs a datum and a projection under a name, together with the raw parameter strings. GEO is a
 * shared instance that has neither, and ConcatenatedOperation tests for it by reference. When no
 * name is given, one is derived from the projection name plus "-CS".
 */
package geo.crs;

import java.io.Serializable;
import java.util.Objects;

import org.locationtech.proj4j.proj.Projection;

import datum.DatumDefinition;

public class CoordinateSystem implements Serializable {
	public static final CoordinateSystem GEO = new CoordinateSystem("CS_GEO", null, null, null);
	private Projection projection;
	private DatumDefinition datum;
	private String[] params;
	private String name;

	public CoordinateSystem(String name, String[] params, DatumDefinition datum, Projection proj) {
		this.name = name;
		this.params = params;
		this.datum = datum;
		this.projection = proj;
		if (name == null) {
			// A null name with no projection yields "null-proj-CS".
			this.name = (proj != null ? proj.getName() : "null-proj") + "-CS";
		}
	}

	public DatumDefinition datum() {
		return this.datum;
	}

	public Projection projection() {
		return this.projection;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof CoordinateSystem) {
			CoordinateSystem other = (CoordinateSystem) obj;
			// Equality uses the datum's isEqual and the projection's equals, and ignores name and
			// params.
			if ((this.datum == null ? other.datum() == null : other.datum() != null && this.datum.isEqual(other.datum()))
					&& Objects.equals(this.projection, other.projection)) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.datum, this.projection);
	}

	@Override
	public String toString() {
		return this.name;
	}
}
