/*
 * Holds five nullable strings for a layer item and makes them Parcelable. writeToParcel writes the
 * fields in a fixed order, and CREATOR rebuilds the object by reading them back in that same
 * order.
 */
package app.amenities2

import android.os.Parcel
import android.os.Parcelable

class ParkInfo(
	private val id: String?,
	private val label: String?,
	private val title: String?,
	private val imageUrl: String?,
	private val url: String?
) : LayerItem,Parcelable {

	/**
	 * The url doubles as the subtitle.
	 */
	override fun getSubtitle(): String? = url

	override fun getLabel(): String? = label

	fun getTitle(): String? = title

	fun getImageUrl() = imageUrl

	fun getId() = id

	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		with(parcel){
			// This write order must match the read order in createFromParcel, or values land in
			// the wrong fields.
			writeString(id)
			writeString(label)
			writeString(title)
			writeString(imageUrl)
			writeString(url)
		}
	}

	companion object CREATOR : Parcelable.Creator<ParkInfo> {

		override fun createFromParcel(parcel: Parcel) : ParkInfo {
			return ParkInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
			)
		}

		override fun newArray(size: Int): Array<ParkInfo?> {
			return arrayOfNulls(size)
		}
	}

}
