/*
 * A mutable x, y, z coordinate in which z starts as NaN, and a NaN z marks the coordinate invalid.
 * Equality and hashing use only x and y, so two points that differ only in z compare equal.
 */
package geo.crs;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ProjCoordinate implements Serializable {
	public static String pattern = "0.0###############";
	public static DecimalFormat format = new DecimalFormat(pattern);
	public double x;
	public double y;
	public double z;

	public ProjCoordinate() {
		this(0.0d, 0.0d);
	}

	public ProjCoordinate(double x, double y) {
		this.x = x;
		this.y = y;
		this.z = Double.NaN;
	}

	private static int hashDouble(double value) {
		long bits = Double.doubleToLongBits(value);
		// Folds the 64 bits into 32, the same scheme Double.hashCode uses.
		return (int) (bits ^ (bits >>> 32));
	}

	public void setNaN() {
		this.z = Double.NaN;
	}

	public boolean isValid() {
		return !Double.isNaN(this.z);
	}

	public void setFrom(ProjCoordinate other) {
		this.x = other.x;
		this.y = other.y;
		this.z = other.z;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ProjCoordinate)) {
			return false;
		}
		ProjCoordinate otherCoord = (ProjCoordinate) other;
		// Uses primitive ==, so a NaN x or y never compares equal.
		return this.x == otherCoord.x && this.y == otherCoord.y;
	}

	@Override
	public int hashCode() {
		int result = 17;
		return (37 * result + hashDouble(this.x)) * 37 + hashDouble(this.y);
	}

	@Override
	public String toString() {
		return "ProjCoordinate[" + this.x + " " + this.y + " " + this.z + "]";
	}
}
