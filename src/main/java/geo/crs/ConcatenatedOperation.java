/*
 * Converts a coordinate between two coordinate systems in a fixed order. The source's axis order,
 * inverse projection and prime meridian are applied first, then an optional datum shift, then the
 * target's prime meridian, projection and axis order. The constructor decides once whether a shift
 * is needed and whether it must go through geocentric coordinates, and it creates the
 * GeocentricTransforms only in that case. transform copies the source into the target object and
 * works on it in place.
 */
package geo.crs;

import datum.GeocentricTransform;

public class ConcatenatedOperation implements CoordinateOperation {
	private GeocentricTransform sourceEllipsoid;
	private GeocentricTransform targetEllipsoid;
	private final CoordinateSystem sourceCs;
	private final CoordinateSystem targetCs;
	private final boolean datumShiftEnabled;

	private final boolean sourceNotGeo;
	private final boolean targetNotGeo;
	private final boolean needsDatumShift;

	public ConcatenatedOperation(CoordinateSystem csSource, CoordinateSystem csTarget) {
		this.sourceCs = csSource;
		this.targetCs = csTarget;
		this.sourceNotGeo = csSource != CoordinateSystem.GEO;
		this.targetNotGeo = csTarget != CoordinateSystem.GEO;
		// A shift is considered only when neither end is GEO and the datum objects differ by
		// reference.
		this.needsDatumShift = this.sourceNotGeo && this.targetNotGeo && csSource.datum() != csTarget.datum();
		boolean shiftEnabled = this.needsDatumShift && (!csSource.datum().ellipsoid().isEqual(csTarget.datum().ellipsoid()) || csSource.datum().hasTransform() || csTarget.datum().hasTransform());
		if (shiftEnabled) {
			this.sourceEllipsoid = new GeocentricTransform(csSource.datum().ellipsoid());
			this.targetEllipsoid = new GeocentricTransform(csTarget.datum().ellipsoid());
			int pjSource = csSource.datum().transformType();
			int pjTarget = csTarget.datum().transformType();
			// With transform type 4 at either end, that end's ellipsoid switches to its reference
			// parameters; if the two ellipsoids then match, the geocentric step is dropped.
			if (pjSource == 4 || pjTarget == 4) {
				if (pjSource == 4) {
					this.sourceEllipsoid.useReferenceParameters();
				}
				if (pjTarget == 4) {
					this.targetEllipsoid.useReferenceParameters();
				}
				if (this.sourceEllipsoid.isEqual(this.targetEllipsoid)) {
					this.sourceEllipsoid = null;
					this.targetEllipsoid = null;
					shiftEnabled = false;
				}
			}
		}
		this.datumShiftEnabled = shiftEnabled;
	}

	private void applyDatumShift(ProjCoordinate result) {
		// Nothing is shifted when the datums are equal or either one has transform type 0.
		if (this.sourceCs.datum().isEqual(this.targetCs.datum()) || this.sourceCs.datum().transformType() == 0 || this.targetCs.datum().transformType() == 0) {
			return;
		}
		if (this.sourceCs.datum().transformType() == 4) {
			this.sourceCs.datum().applyShift(result);
		}
		if (this.datumShiftEnabled) {
			// The point goes to geocentric on the source ellipsoid, through the optional
			// to-reference and from-reference steps, then back to geographic on the target
			// ellipsoid.
			this.sourceEllipsoid.toGeocentric(result);
			if (this.sourceCs.datum().hasTransform()) {
				this.sourceCs.datum().toReference(result);
			}
			if (this.targetCs.datum().hasTransform()) {
				this.targetCs.datum().fromReference(result);
			}
			this.targetEllipsoid.fromGeocentric(result);
		}
		if (this.targetCs.datum().transformType() == 4) {
			this.targetCs.datum().applyInverseShift(result);
		}
	}

	@Override // geo.crs.CoordinateOperation
	public ProjCoordinate transform(ProjCoordinate src, ProjCoordinate tgt) {
		tgt.setFrom(src);
		// GEO has no projection: its coordinates are already geographic, so both ends skip these steps.
		if (this.sourceNotGeo) {
			this.sourceCs.projection().getAxisOrder().c(tgt);
			this.sourceCs.projection().inverseProjectRadians(tgt, tgt);
			this.sourceCs.projection().getPrimeMeridian().e(tgt);
		}
		tgt.setNaN();
		if (this.needsDatumShift) {
			applyDatumShift(tgt);
		}
		if (this.targetNotGeo) {
			this.targetCs.projection().getPrimeMeridian().c(tgt);
			this.targetCs.projection().projectRadians(tgt, tgt);
			this.targetCs.projection().getAxisOrder().a(tgt);
		}
		return tgt;
	}
}
