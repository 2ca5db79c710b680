/*
 * Holds one boundary row for a park: its code, a strategy number, an optional center and radius,
 * and optional polygon bytes. Equality and hashing are written by hand so the byte array is
 * compared and hashed by content. The generated data class members would compare it by reference.
 */
package ixrotro

import com.mapbox.geojson.Point

data class IxroTroCandidate(
    val parkCode: String,
    val strategy: Int,
    val center: Point?,
    val radiusMeters: Double?,
    val polygonData: ByteArray?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IxroTroCandidate) return false
        if (parkCode != other.parkCode) return false
        if (strategy != other.strategy) return false
        if (center != other.center) return false
        if (radiusMeters != other.radiusMeters) return false
        if (!polygonData.contentEquals(other.polygonData)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = parkCode.hashCode()
        result = 31 * result + strategy.hashCode()
        result = 31 * result + (center?.hashCode() ?: 0)
        result = 31 * result + (radiusMeters?.hashCode() ?: 0)
        result = 31 * result + (polygonData?.contentHashCode() ?: 0)
        return result
    }
}
