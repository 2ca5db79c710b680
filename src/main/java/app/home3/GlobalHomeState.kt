/*
 * Groups every section of the global home as nested data classes. Most sections pair a Result
 * (Loading, Error or Success) with the callbacks the screen invokes, so one value carries both the
 * data and the actions. Callbacks are stored as lambdas, and data-class equality compares them by
 * reference. Two states built with fresh lambdas therefore compare unequal even when their data
 * matches.
 */
package app.home3

import android.net.Uri
import app.design.events.EventModel
import app.events.VisitEventQuery
import app.resources2.Result
import components.ButtonConfig
import gov.fendabex.mobileapp.park.data.response.global.GlobalMessage
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import zennotor.FeaturedUiItem
import zennotor.ServiceUiItem
import visits.suggestion.TryVisitsState
import app.activity.ActivityModelWrapper

/**
 * State of the global home screen, built by GlobalHomeViewModel and drawn by GlobalHomeScreen.
 * Every property has a default, so HomeState() is the state shown before the first emission.
 */
data class HomeState(
    val globalMessage: Result<GlobalMessage> = Result.Loading(),
    val searchBar: SearchBar = SearchBar(),
    val recentlyViewedParks: Result<List<RecentlyViewed>> = Result.Loading(),
    val nearbyParks: Result<List<Nearby>> = Result.Loading(),
    val events: EventsState = EventsState(),
    val featuredParks: FeaturedParksState = FeaturedParksState(),
    val activities: ActivitiesState = ActivitiesState(),
    val services: ServicesState = ServicesState(),
    val gallery: VisitsGallery = VisitsGallery(),
    val visitOptions: VisitOptions = VisitOptions(),
    val onBackClick: () -> Unit = {},
    val alerts: ImmutableList<Announcement> = persistentListOf(),
    val announcements: Announcements = Announcements(),
) {
    // showLoaderSearchBar is kept apart from isFocused. The defaults give an unfocused bar with no
    // loader.
    data class SearchBar(
        val isFocused: Boolean = false,
        val onClick: () -> Unit = {},
        val showLoaderSearchBar: Boolean = false,
    )

    // scope records which event query the items belong to. It is Global unless set.
    data class EventsState(
        val items: Result<List<EventModel>> = Result.Loading(),
        val onSeeAllClick: () -> Unit = {},
        val scope: VisitEventQuery.Scope = VisitEventQuery.Scope.Global,
    )

    // Featured parks carry only their Result, with no see-all callback, unlike activities and
    // services.
    data class FeaturedParksState(
        val parks: Result<List<FeaturedUiItem>> = Result.Loading(),
    )

    // Activities list with its see-all action. Items start as Loading.
    data class ActivitiesState(
        val items: Result<List<ActivityModelWrapper>> = Result.Loading(),
        val onSeeAllClick: () -> Unit = {},
    )

    // Services list with its see-all action. Items start as Loading.
    data class ServicesState(
        val items: Result<List<ServiceUiItem>> = Result.Loading(),
        val onSeeAllClick: () -> Unit = {},
    )

    // All visibility flags start false, so no hint, sheet or dialog shows until one is set.
    data class VisitsGallery(
        val visits: Result<List<Visit>> = Result.Loading(),
        val errorMessage: String? = null,
        val onRetryClick: () -> Unit = {},
        val onVisitClick: (String) -> Unit = {},
        val onShowCloudInfo: () -> Unit = {},
        val onEnableMediaClick: () -> Unit = {},
        val onHideAddVisitSheet: () -> Unit = {},
        val onVisitLongClick: (String) -> Unit = {},
        val onHideCloudInfo: () -> Unit = {},
        val addVisitButton: ButtonConfig = ButtonConfig(onClick = {}),
        val onAddVisitClick: () -> Unit = {},
        val onDismissPinHint: () -> Unit = {},
        val onDismissCloudHint: () -> Unit = {},
        val isVisible: Boolean = false,
        val showCloudInfo: Boolean = false,
        val showAddVisitSheet: Boolean = false,
        val showTryHint: Boolean = false,
        val showPermissionHint: Boolean = false,
        val showPinHint: Boolean = false,
        val showCloudHint: Boolean = false,
        val showConfirmationDialog: Boolean = false,
        val onConfirmationAccept: () -> Unit = {},
        val onConfirmationDismiss: () -> Unit = {},
        val showInfoDialog: Boolean = false,
        val onInfoAccept: () -> Unit = {},
        val onInfoDismiss: () -> Unit = {},
        val tryVisitsState: TryVisitsState = TryVisitsState { },
        val onClickSeeAll: () -> Unit = {},
    ) {
        // One gallery entry. Its images load in their own Result, so the visit can exist before
        // its pictures do. startDate and parkName may be null, while parkCode is required. onClick
        // and onLongClick are bound to this visit and take no argument, unlike the gallery's
        // id-taking callbacks.
        data class Visit(
            val visitId: String,
            val images: Result<List<Uri>>,
            val pinOrder: Int,
            val date: String,
            val startDate: Long?,
            val parkName: String?,
            val parkCode: String,
            val onClick: () -> Unit,
            val onLongClick: () -> Unit,
        )
    }

    // Both selectedVisit and deleteDialog default to null, so by default no visit is selected and
    // no delete dialog is set.
    data class VisitOptions(
        val selectedVisit: VisitsGallery.Visit? = null,
        val deleteDialog: DeleteDialog? = null,
        val onPinClick: () -> Unit = {},
        val onEditClick: () -> Unit = {},
        val onDeleteClick: () -> Unit = {},
        val onDismiss: () -> Unit = {},
    ) {
        // A delete confirmation, complete with its title and both outcomes.
        data class DeleteDialog(
            val title: String,
            val onConfirm: () -> Unit,
            val onDismiss: () -> Unit,
        )
    }

    // current defaults to null, meaning no announcement data is set. The dialog for deleting a
    // visit is held here as well and is null unless set.
    data class Announcements(
        val current: Current? = null,
        val onDismiss: () -> Unit = {},
        val onPageChange: (Int) -> Unit = {},
        val onActionClick: (Announcement) -> Unit = {},
        val onClose: () -> Unit = {},
        val deleteVisitDialog: DeleteVisitDialog? = null,
    ) {
        // unreadCount is held separately from items, so it is available whatever state items is
        // in. selectedIndex is a position within items.
        data class Current(
            val items: Result<List<Announcement>>,
            val unreadCount: Int,
            val selectedIndex: Int,
        )

        // Title, description and confirm action. There is no dismiss callback here, unlike
        // DeleteDialog.
        data class DeleteVisitDialog(
            val title: String,
            val description: String,
            val onConfirm: () -> Unit,
        )
    }
}
