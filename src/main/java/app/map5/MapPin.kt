/*
 * Describes one map marker and picks an icon style from its favorite flag and category. The point,
 * optional type and flags sit in an immutable data class, and iconStyle reads isFavorite first,
 * then pinType, to choose a PinIcon. PinType can be written to and read from an Android Parcel by
 * its constant name. PinIcon gives each style object an integer styleId, and several styles share
 * the same id.
 */
package app.map5

import android.os.Parcel
import android.os.Parcelable
import com.mapbox.geojson.Point
import kotlin.jvm.JvmField

data class MapPin(
    val point: Point,
    val markerIcon: OffsetMarkerIcon? = null,
    val pinType: PinType? = null,
    val placeName: String? = null,
    val isFavorite: Boolean = false,
    val hasAr: Boolean = false,
    val isActive: Boolean = true,
    val id: String? = null
) {

    /**
     * Parcelable enum whose parcel form is only the constant name, so renaming or removing a
     * constant leaves values parcelled under the old name unreadable.
     */
    enum class PinType : Parcelable {
        PLACE,
        VISITOR_CENTER,
        PARK,
        WHAT_TO_SEE,
        WHERE_TO_STAY,
        TRAILHEAD,
        TRAILHEAD_LOW,
        CAMPGROUND,
        SINGLE_PLACE,
        SINGLE_VISITOR_CENTER,
        SINGLE_WHERE_TO_STAY,
        SINGLE_CAMPGROUND,
        SINGLE_TRAILHEAD,
        TOUR,
        TOUR_SELECTED,
        TOUR_PREVIEW,
        ROADS,
        EVENT;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        class PinTypeCreator : Parcelable.Creator<PinType> {
            override fun createFromParcel(parcel: Parcel): PinType {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // !! throws if the parcel holds a null string.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PinType?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PinType> = PinTypeCreator()
        }
    }

    abstract class PinIcon(open val styleId: Int) {
        /**
         * styleId is not unique: Roads and Event reuse VisitorCenter's 2, WhereToStay reuses
         * Campground's 5, and TourSelectedStop below reuses SearchResult's 1.
         */
        sealed class PinIconStyle(override val styleId: Int) : PinIcon(styleId) {
            data object Favorite : PinIconStyle(0)
            data object SearchResult : PinIconStyle(1)
            data object VisitorCenter : PinIconStyle(2)
            data object WhatToSee : PinIconStyle(3)
            data object Trailhead : PinIconStyle(4)
            data object Campground : PinIconStyle(5)
            data object Roads : PinIconStyle(2)
            data object Event : PinIconStyle(2)
            data object WhereToStay : PinIconStyle(5)
        }
        data object TourSelectedStop : PinIcon(1)
        /**
         * Int.MAX_VALUE keeps this id apart from every other styleId listed here.
         */
        data object Unavailable : PinIcon(Int.MAX_VALUE)
    }

    val iconStyle: PinIcon
        get() {
            // Favorite overrides the type, so a favorite TRAILHEAD pin gets Favorite, not
            // Trailhead.
            if (isFavorite) {
                return PinIcon.PinIconStyle.Favorite
            }
            return when (pinType) {
                PinType.SINGLE_VISITOR_CENTER, PinType.VISITOR_CENTER -> {
                    PinIcon.PinIconStyle.VisitorCenter
                }
                PinType.SINGLE_WHERE_TO_STAY, PinType.WHERE_TO_STAY -> {
                    PinIcon.PinIconStyle.WhereToStay
                }
                PinType.SINGLE_TRAILHEAD, PinType.TRAILHEAD -> {
                    PinIcon.PinIconStyle.Trailhead
                }
                PinType.TRAILHEAD_LOW -> {
                    TrailheadKind.INSTANCE
                }
                PinType.SINGLE_CAMPGROUND, PinType.CAMPGROUND -> {
                    PinIcon.PinIconStyle.Campground
                }
                PinType.EVENT -> {
                    PinIcon.PinIconStyle.Event
                }
                PinType.ROADS -> {
                    PinIcon.PinIconStyle.Roads
                }
                PinType.WHAT_TO_SEE -> {
                    PinIcon.PinIconStyle.WhatToSee
                }
                PinType.SINGLE_PLACE, PinType.PLACE -> {
                    PlaceKind.INSTANCE
                }
                PinType.TOUR_SELECTED -> {
                    PinIcon.TourSelectedStop
                }
                else -> {
                    // Reached for PARK, TOUR, TOUR_PREVIEW and a null pinType; SearchResult is
                    // never returned by this getter.
                    PinIcon.Unavailable
                }
            }
        }
}
