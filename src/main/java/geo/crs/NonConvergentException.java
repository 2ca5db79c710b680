/*
 * A ProjectionException whose message can be prefixed with the projection's string form and ": ",
 * giving "name: msg".
 */
package geo.crs;

import org.locationtech.proj4j.proj.Projection;

public class NonConvergentException extends ProjectionException {
	public static String defaultMessage = "non-convergent inverse meridinal dist";

	public NonConvergentException() {
	}

	public NonConvergentException(String msg) {
		super(msg);
	}

	public NonConvergentException(Projection proj, String msg) {
		this(proj.toString() + ": " + msg);
	}
}
