/*
 * Holds one downloadable PDF asset's metadata and parcels it field by field. writeToParcel and
 * createFromParcel must keep the same field order, and each list is written as its length followed
 * by its doubles. The local copy sits in a brochure-maps folder under the app files dir and is
 * named by assetID, the same id that builds the remote url.
 */
package gov.fendabex.mobileapp.feature.layer.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class ZenveVio(
    val assetID: String,
    val parkCodes: String,
    val title: String,
    val fileSize: Int,
    val coverURL: String,
    val size: List<Double>,
    val geoTransform: List<Double>,
    val proj4: String,
) : Parcelable {
    class Creator : Parcelable.Creator<ZenveVio> {
        override fun createFromParcel(parcel: Parcel): ZenveVio {
            // Any null string in the parcel throws at its !!.
            return ZenveVio(
                assetID = parcel.readString()!!,
                parkCodes = parcel.readString()!!,
                title = parcel.readString()!!,
                fileSize = parcel.readInt(),
                coverURL = parcel.readString()!!,
                size = List(parcel.readInt()) { parcel.readDouble() },
                geoTransform = List(parcel.readInt()) { parcel.readDouble() },
                proj4 = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ZenveVio?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenveVio> = Creator()

        private const val SUBDIR = "brochure-maps"

        fun getLocalUrl(context: Context, assetID: String): File {
            // Creates the folder if it is missing. For example, assetID "a1" gives
            // filesDir/brochure-maps/a1.pdf.
            val dir = File(context.filesDir, SUBDIR).also { dir ->
                if (!dir.exists()) dir.mkdirs()
            }

            return File(dir, "$assetID.pdf")
        }
    }

    fun getLocalUrl(context: Context): File = Companion.getLocalUrl(context, assetID)

    val url: String get() = "https://parks.example/external-resources/mobile-brochure-maps/$assetID.pdf"

    fun sizeAsString(): String {
        // Uses only the first and last entries, each rounded to a whole number in the default
        // locale, so [612.4, 792.0] gives "612x792". An empty list throws.
        return String.format("%.0fx%.0f", size.first(), size.last())
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetID)
        dest.writeString(parkCodes)
        dest.writeString(title)
        dest.writeInt(fileSize)
        dest.writeString(coverURL)
        // The count written before each list lets createFromParcel rebuild it with List(n).
        dest.writeInt(size.size)
        size.forEach { dest.writeDouble(it) }
        dest.writeInt(geoTransform.size)
        geoTransform.forEach { dest.writeDouble(it) }
        dest.writeString(proj4)
    }
}
