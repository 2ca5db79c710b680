/*
 * Holds the immutable state of a home screen as one data class with nested data classes, each
 * pairing a section's data with its callbacks. A Home built with no arguments has every Result
 * section in Loading, no selected visit and no-op callbacks, apart from announcements, which comes
 * from GlobalMenuModelDefaults.create(). Being data classes, each section can be changed with
 * copy() without touching the others.
 */
package app.home3

import app.events.VisitEventQuery
import app.resources2.Result
import globalmenu.GlobalMenuModel
import globalmenu.GlobalMenuModelDefaults
import visits.suggestion.TryVisitsState

data class Home(
    val globalMessage: Result = Result.Loading(),
    val searchBar: SearchBar = SearchBar(onClick = { }),
    val recentlyViewed: Result = Result.Loading(),
    val nearbyParks: Result = Result.Loading(),
    val events: Events = Events(),
    val featuredPark: FeaturedParks = FeaturedParks(),
    val activities: Activities = Activities(),
    val services: Services = Services(),
    val visitsGallery: VisitsGallery = VisitsGallery(),
    val selectedVisit: SelectedVisit = SelectedVisit(visit = null),
    val onBackClicked: () -> Unit = { },
    val announcements: GlobalMenuModel = GlobalMenuModelDefaults.create()
) {
    data class Services(
        val services: Result = Result.Loading(),
        val onClick: () -> Unit = { }
    )

    // The title defaults to EventTitle.Global. The "see all" callback is kept next to the events
    // Result.
    data class Events(
        val events: Result = Result.Loading(),
        val title: VisitEventQuery.EventTitle = VisitEventQuery.EventTitle.Global,
        val onClickSeeAll: () -> Unit = { }
    )

    data class Activities(
        val activities: Result = Result.Loading(),
        val onClickSeeAll: () -> Unit = { }
    )

    // onClick has no default, so every SearchBar must be given one. Home's default passes a no-op.
    data class SearchBar(
        val isFocused: Boolean = false,
        val onClick: () -> Unit
    )

    data class FeaturedParks(
        val parks: Result = Result.Loading()
    )

    // visit has no default. Home's default passes null, and confirmationDialog is also null unless
    // set.
    data class SelectedVisit(
        val visit: VisitsGallery.Visit?,
        val confirmationDialog: ConfirmationDialog? = null,
        val onPinClick: () -> Unit = {},
        val onEditClick: () -> Unit = {},
        val onDeleteClick: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) {
        // All three members are required. This onDismiss is separate from the enclosing
        // SelectedVisit.onDismiss.
        data class ConfirmationDialog(
            val title: String,
            val onConfirm: () -> Unit,
            val onDismiss: () -> Unit,
        )
    }

    // The hint, modal and suggestion flags are independent Booleans, all false by default, as is
    // available. The error Throwable is held in state next to its own dismiss callback.
    data class VisitsGallery(
        val visits: Result = Result.Loading(),
        val error: Throwable? = null,
        val onErrorToastDismiss: () -> Unit = { },
        val isPinHintVisible: Boolean = false,
        val isVisitsSuggestionVisible: Boolean = false,
        val isVisitCloudHintVisible: Boolean = false,
        val isStorageHintVisible: Boolean = false,
        val onVisitPinHintClick: () -> Unit = { },
        val onVisitCloudHintClick: () -> Unit = { },
        val isVisitCloudModalVisible: Boolean = false,
        val isVisitsSuggestionModalVisible: Boolean = false,
        val onClickTryVisits: () -> Unit = { },
        val onClickCloseSuggestion: () -> Unit = { },
        val onClickVisitCloud: () -> Unit = { },
        val onClickCloseVisitCloud: () -> Unit = { },
        // Only the last (callback) parameter is given; the others keep their defaults
        val tryVisitsState: TryVisitsState = TryVisitsState { },
        val onClickSeeAll: () -> Unit = {},
        val onStorageHintClick: () -> Unit = {},
        val onEmptyGalteTroClick: () -> Unit = {},
        val available: Boolean = false
    ) {
        // Every field is required. startDate and parkName may be null, while date and parkCode may
        // not. images is a separate Result per visit, distinct from the gallery's visits Result.
        data class Visit(
            val visitId: String,
            val images: Result,
            val pinOrder: Int,
            val date: String,
            val startDate: Long?,
            val parkName: String?,
            val parkCode: String,
            val onClick: () -> Unit,
            val onLongClick: () -> Unit
        )
    }
}
