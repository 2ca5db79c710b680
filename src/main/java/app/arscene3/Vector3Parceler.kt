/*
 * Writes a vector as three floats in x, y, z order and reads them back in that same order, so both
 * methods must change together to round-trip.
 */
package app.arscene3

import android.os.Parcel
import dev.romainguy.kotlin.math.Float3 as Vector3

object Vector3Parceler {

    fun readFromParcel(parcel: Parcel): Vector3 {
        val x = parcel.readFloat()
        val y = parcel.readFloat()
        val z = parcel.readFloat()

        return Vector3(x, y, z)
    }

    fun writeToParcel(value: Vector3, parcel: Parcel, flags: Int) {
        parcel.writeFloat(value.x)
        parcel.writeFloat(value.y)
        parcel.writeFloat(value.z)
    }
}
