/*
 * Map layer choices, parcelled by name and parsed from stored strings.
 */
package gov.fendabex.mobileapp.feature.layer.model

import android.os.Parcel
import android.os.Parcelable

enum class LayerType : Parcelable {
    DEFAULT, SATELLITE;

    class Creator : Parcelable.Creator<LayerType> {
        override fun createFromParcel(parcel: Parcel): LayerType {
            // A null string throws at the !!, and an unknown name makes valueOf throw, unlike
            // fromString.
            return LayerType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out LayerType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LayerType> = Creator()

        fun fromString(string: String?): LayerType {
            // Matching is exact and case-sensitive, so null, "satellite" or any unknown text all
            // give DEFAULT.
            return LayerType.entries.find { it.name == string } ?: DEFAULT
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
