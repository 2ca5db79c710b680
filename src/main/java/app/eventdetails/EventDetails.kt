/*
 * Holds the immutable display state for one event's details screen: text fields, nested sections
 * and click callbacks. Optional sections are nullable. Favorite and share are sealed so a caller
 * must handle both their enabled and disabled cases.
 */
package app.eventdetails

import app.imagemodel.ImageUiModel
import gov.fendabex.mobileapp.park.data.response.DataImageResponse
import text.TextJoiner

/**
 * Equality compares the lambda fields by reference, so two otherwise identical states built with
 * fresh lambdas are not equal.
 */
data class EventDetails(
    val topBarState: TopBarState,
    val header: Header,
    val parkName: String,
    val category: String? = null,
    val isCancelled: Boolean = false,
    val isAmerica250Event: Boolean = false,
    val onParkClick: () -> Unit,
    val eventTitle: String,
    val dateTime: DateTime?,
    val fee: String?,
    val images: Images,
    val description: String?,
    val moreInfo: MoreInfo?,
    val reserveRegister: String?,
    val location: String?,
    val directions: Directions?,
    val contact: Contact?,
    val onEmailClick: (String) -> Unit,
    val onPhoneClick: (String) -> Unit,
    val tags: List<String>,
    val id: String,
    val parkCode: String?,
) {
    data class TopBarState(
        val onCloseClick: () -> Unit,
        val favorite: Favorite,
        val share: Share,
    ) {
        sealed interface Favorite {
            data class Enabled(val isFavorite: Boolean, val onClick: () -> Unit) : Favorite
            /**
             * Disabled carries no callback, so no click can be wired.
             */
            data object Disabled : Favorite
        }
        sealed interface Share {
            data class Enabled(val onClick: () -> Unit) : Share
            data object Disabled : Share
        }
    }

    data class Header(val dayNumber: String, val dayName: String, val monthName: String)

    data class Images(
        val onClickListener: (Image) -> Unit,
        val items: List<Image>,
        val sourceImages: List<DataImageResponse> = emptyList(),
    ) {
        data class Image(val id: String, val image: ImageUiModel)
    }

    data class DateTime(
        val frequency: String?,
        val dateFrom: String?,
        val dateTo: String?,
        val times: List<String>,
        val timeInfo: String?,
        val isRecurring: Boolean,
    ) {
        /**
         * Body properties are computed at construction and are left out of equals, hashCode and
         * toString.
         */
        val dateRange = TextJoiner.joinRange(dateFrom, dateTo)
        /**
         * Drops the first time, so ["9 AM", "1 PM"] gives ["1 PM"]; an empty list stays empty.
         */
        val extraTimes = times.drop(1)
    }

    data class MoreInfo(val url: String, val onClick: () -> Unit)

    data class Contact(val name: String?, val email: String?, val phone: String?)

    data class Directions(val onClick: () -> Unit)
}
