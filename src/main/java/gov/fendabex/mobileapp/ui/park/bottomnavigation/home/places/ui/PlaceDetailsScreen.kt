/*
 * Shows the details of one place either full screen or inside a bottom sheet, both through one
 * shared host that reads the view model's place state and map layer type from LiveData. While the
 * state is loading, the host shows a spinner; once a place is loaded, it lays out a keyed
 * LazyColumn of sections in a fixed order, and each section renders one field of the loaded place.
 * The full-screen variant adds a top bar whose favourite and share controls come from the place
 * header, and both variants show a favourites snackbar whenever the loaded place carries one. A
 * single FocusRequester links the header's audio-description click to the audio-description
 * section near the end of the list, which the click scrolls to and then focuses.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui

import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.places.list.PlaceAccessibility
import app.places.list.PlaceAccessibilitySimple
import app.places.list.PlaceAddress
import app.places.list.PlaceAmenities
import app.places.list.PlaceAmenitiesExpanded
import app.places.list.PlaceAr
import app.places.list.PlaceAudioDescription
import app.places.list.PlaceContact
import app.places.list.placeDetails as PlaceDetails
import app.places.list.PlaceDirection
import app.places.list.PlaceDuration
import app.places.list.PlaceFee
import app.places.list.PlaceFees
import app.places.list.PlaceGallery
import app.places.list.PlaceHeader
import app.places.list.PlaceLinkedTrails
import app.places.list.PlaceLocation
import app.places.list.PlaceMap
import app.places.list.PreviewMode as PlaceMapMode
import app.places.list.nearbyTrailsList as PlaceNearbyTrails
import app.places.list.PlaceOpenPublic
import app.places.list.PlacePets
import app.places.list.PlacePredictions
import app.places.list.PlaceQuickFacts
import app.places.list.PlaceReservation
import app.places.list.PlaceReservationSimple
import app.places.list.PlaceSeason
import app.places.list.placeSite as PlaceSite
import app.places.list.PlaceStamps
import app.places.list.PlaceTimeDay
import app.places.list.PlaceTourStops
import app.favorites.ui.AddedToFavoritesSnackbar
import feedback2.FeedbackDialog
import gov.fendabex.mobileapp.R
import gov.fendabex.mobileapp.feature.layer.model.LayerType
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place
import app.operatinghours.PlaceOperatingHours
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maps.MapSetup
import app.compose.ModalContentWrapper
import app.resources2.Result
import app.ui.compose.StateContainer as StateBox
import park.topbar.TopBar
import park.topbar.TopBarState

@Composable
fun PlaceDetailsScreen(viewModel: PlaceDetailsViewModel) {
    // Full-screen variant, which shows both the top bar and the header item at the top of the
    // list.
    PlaceDetailsHost(
        viewModel = viewModel,
        shouldShowTopBar = true,
        hasHeader = true
    )
}

@Composable
fun PlaceDetailsBottomSheetScreen(viewModel: PlaceDetailsViewModel) {
    // Bottom-sheet variant: the content sits inside ModalContentWrapper, and both the top bar and
    // the header item are left out.
    ModalContentWrapper {
        PlaceDetailsHost(
            viewModel = viewModel,
            shouldShowTopBar = false,
            hasHeader = false
        )
    }
}

/**
 * Shared host for both variants; shouldShowTopBar and hasHeader are the only differences between
 * them.
 */
@Composable
private fun PlaceDetailsHost(
    viewModel: PlaceDetailsViewModel,
    shouldShowTopBar: Boolean,
    hasHeader: Boolean
) {
    // Result.Loading() is the initial value, so before the LiveData's first emission the screen
    // shows the spinner rather than empty content.
    val uiState = viewModel.state.observeAsState(Result.Loading()).value
    // Read only where null is allowed: the top bar falls back to disabled controls and no snackbar
    // is launched, while the list itself renders only from the value StateBox hands over.
    val place = uiState.getOrNull()
    // Until the layer LiveData emits, the map section is drawn with LayerType.DEFAULT.
    val layerType by viewModel.layerState.observeAsState(LayerType.DEFAULT)
    // Remembered so that one host state outlives recompositions; a new instance would drop a
    // snackbar that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Overscroll effects are disabled for the whole details screen.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        // Box children are stacked in declaration order, so the top bar and the snackbar host are
        // drawn over the list rather than pushing it down.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
        ) {
            // The loading slot is a CircularProgressIndicator; the content lambda receives the
            // loaded Place, and the list is built only from that value.
            StateBox(
                state = uiState,
                loadingContent = { CircularProgressIndicator() }
            ) { result ->
                PlaceDetailsContent(
                    place = result,
                    layerType = layerType,
                    onAudioDescriptionAction = viewModel::trackScreenOnce,
                    hasHeader = hasHeader
                )
            }
            // Drawn after the list so it overlays the top of the list; the bottom sheet skips it
            // entirely.
            if (shouldShowTopBar) {
                // Favourite and share stay Disabled while no place is loaded or its header gives
                // no value, so the bar can render before data arrives.
                val favorite = place?.header?.favorite ?: TopBarState.FavoriteState.Disabled
                val share = place?.header?.share ?: TopBarState.ShareState.Disabled
                TopBar(
                    state = TopBarState(
                        onCloseClick = viewModel::navigateBack,
                        favorite = favorite,
                        share = share
                    )
                )
            }
            // Anchored at the bottom above the navigation bar inset; the content ignores
            // snackbarData and always draws AddedToFavoritesSnackbar, whose action opens the save
            // dialog.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
            ) { snackbarData ->
                AddedToFavoritesSnackbar(action = viewModel::openSaveDialog)
            }
        }
    }

    // The effect is keyed on the snackbar object, so each new snackbar value starts a fresh show,
    // and a changed key cancels the one in progress.
    place?.snackbar?.let { snackbar ->
        LaunchedEffect(snackbar) {
            // showSnackbar suspends until the snackbar is dismissed or its action is used, and the
            // result is then routed back to the snackbar's own callbacks.
            when (snackbarHostState.showSnackbar("")) {
                SnackbarResult.Dismissed -> snackbar.dismiss()
                SnackbarResult.ActionPerformed -> snackbar.action()
            }
        }
    }
}

/**
 * Builds the scrolling list and owns the list state, the coroutine scope and the focus requester
 * that the header and the audio section share.
 */
@Composable
private fun PlaceDetailsContent(
    place: Place,
    layerType: LayerType,
    onAudioDescriptionAction: () -> Unit,
    hasHeader: Boolean
) {
    // Remembered so the scroll position survives recomposition; the header's scroll effect drives
    // this same instance.
    val lazyListState = rememberLazyListState()
    // Scope tied to this composition, so a scroll launched from a click is cancelled when the
    // content leaves composition.
    val scope = rememberCoroutineScope()
    // One requester is passed to both the header's scroll effect and PlaceAudioDescription; focus
    // can move only because both hold the same instance.
    val audioState = remember { FocusRequester() }

    BoxWithConstraints {
        // Height available to the list, taken from BoxWithConstraints and passed only to the
        // predictions section.
        val maxHeight = maxHeight
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            state = lazyListState
        ) {
            lazyColumnContent(
                hasHeader = hasHeader,
                place = place,
                scope = scope,
                lazyListState = lazyListState,
                audioState = audioState,
                maxHeight = maxHeight,
                layerType = layerType,
                onAudioDescriptionAction = onAudioDescriptionAction
            )
        }
    }
}

/**
 * Adds every section unconditionally in a fixed order with stable string keys; each section
 * composable receives its Place field and handles what to show.
 */
private fun LazyListScope.lazyColumnContent(
    hasHeader: Boolean,
    place: Place,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    audioState: FocusRequester,
    maxHeight: Dp,
    layerType: LayerType,
    onAudioDescriptionAction: () -> Unit
) {
    // The header is present only in the full-screen variant, so the header item's position and the
    // total item count depend on this flag.
    if (hasHeader) {
        item(key = "header") {
            headerItem(
                place = place,
                scope = scope,
                lazyListState = lazyListState,
                audioState = audioState
            )
        }
    }
    // With the header there are 32 keyed items plus the trailing spacer, 33 in all; without it
    // there are 32.
    item(key = "details") { detailsItem(place) }
    item(key = "linkedTrails") { linkedTrailsItem(place) }
    item(key = "nearbyTrails") { trailsItem(place) }
    item(key = "stamps") { stampsItem(place) }
    item(key = "gallery") { galleryItem(place) }
    item(key = "operatingHours") { operatingHoursItem(place) }
    item(key = "accessSimple") { accessSimpleItem(place) }
    item(key = "duration") { durationItem(place) }
    item(key = "fee") { feeItem(place) }
    item(key = "site") { siteItem(place) }
    item(key = "fees") { feesItem(place) }
    item(key = "reservation") { reservationItem(place) }
    item(key = "amenitiesExpanded") { amenitiesExpandedItem(place) }
    // The only section that needs the list's available height besides its Place data.
    item(key = "predictions") {
        predictionsItem(
            maxHeight = maxHeight,
            place = place
        )
    }
    item(key = "openPublic") { openPublicItem(place) }
    item(key = "ar") { arItem(place) }
    item(key = "contact") { contactItem(place) }
    item(key = "address") { addressItem(place) }
    item(key = "map") {
        mapItem(
            place = place,
            layerType = layerType
        )
    }
    item(key = "location") { locationItem(place) }
    item(key = "stops") { stopsItem(place) }
    item(key = "direction") { directionItem(place) }
    item(key = "facts") { factsItem(place) }
    item(key = "amenities") { amenitiesItem(place) }
    item(key = "accessibility") { accessibilityItem(place) }
    item(key = "pets") { petsItem(place) }
    item(key = "reservationSimple") { reservationSimpleItem(place) }
    item(key = "season") { seasonItem(place) }
    item(key = "timeDay") { timeDayItem(place) }
    // Placed second to last before the feedback item, so it is composed only once the user scrolls
    // near the end or the header's scroll brings it into view.
    item(key = "audioDescription") {
        audioDescriptionItem(
            place = place,
            audioState = audioState,
            onAudioDescriptionAction = onAudioDescriptionAction
        )
    }
    item(key = "feedback") { feedbackItem(place) }
    // Unkeyed bottom spacer that adds the navigation bar inset, so the last section can scroll
    // clear of the system bar.
    item { Spacer(Modifier.navigationBarsPadding()) }
}

@Composable
private fun LazyItemScope.headerItem(
    place: Place,
    scope: CoroutineScope,
    lazyListState: LazyListState,
    audioState: FocusRequester
) {
    // The click does no scrolling itself; it hands the shared list state and requester to
    // launchScrollEffect.
    PlaceHeader(
        header = place.header,
        onAudioDescriptionClick = {
            launchScrollEffect(
                scope = scope,
                lazyListState = lazyListState,
                audioState = audioState
            )
        }
    )
}

/**
 * Launches ScrollToEndEffect in the composition scope: the effect animates the list toward its
 * end, waits until that animation finishes and then 500 ms more, and only then requests focus, by
 * which point the audio section is composed and attached to the requester.
 */
private fun launchScrollEffect(scope: CoroutineScope, lazyListState: LazyListState, audioState: FocusRequester) {
    scope.launch {
        ScrollToEndEffect(lazyListState, audioState)
    }
}

@Composable
private fun LazyItemScope.detailsItem(place: Place) {
    PlaceDetails(state = place.details)
}

@Composable
private fun LazyItemScope.linkedTrailsItem(place: Place) {
    PlaceLinkedTrails(state = place.linkedTrails)
}

@Composable
private fun LazyItemScope.trailsItem(place: Place) {
    // The nearby trails list is built from the place's trails field.
    PlaceNearbyTrails(trails = place.trails)
}

@Composable
private fun LazyItemScope.stampsItem(place: Place) {
    PlaceStamps(stamps = place.stamps)
}

@Composable
private fun LazyItemScope.galleryItem(place: Place) {
    PlaceGallery(data = place.gallery)
}

@Composable
private fun LazyItemScope.operatingHoursItem(place: Place) {
    PlaceOperatingHours(place.operatingHours)
}

@Composable
private fun LazyItemScope.accessSimpleItem(place: Place) {
    PlaceAccessibilitySimple(place.accessibilitySimple)
}

@Composable
private fun LazyItemScope.durationItem(place: Place) {
    PlaceDuration(place.duration)
}

@Composable
private fun LazyItemScope.feeItem(place: Place) {
    PlaceFee(place.fee)
}

@Composable
private fun LazyItemScope.siteItem(place: Place) {
    // Passes the plural sites field to the site section.
    PlaceSite(place.sites)
}

@Composable
private fun LazyItemScope.feesItem(place: Place) {
    PlaceFees(place.fees)
}

@Composable
private fun LazyItemScope.reservationItem(place: Place) {
    PlaceReservation(place.reservation)
}

@Composable
private fun LazyItemScope.amenitiesExpandedItem(place: Place) {
    PlaceAmenitiesExpanded(amenitiesExpanded = place.amenitiesExpanded)
}

@Composable
private fun LazyItemScope.predictionsItem(maxHeight: Dp, place: Place) {
    // Forwards the available list height together with the prediction and its update value.
    PlacePredictions(
        maxHeight,
        place.geyserPrediction,
        place.geyserPredictionUpdate
    )
}

@Composable
private fun LazyItemScope.openPublicItem(place: Place) {
    // Copied to a local so the null check smart-casts. The value is inverted for the section:
    // nonPublic true gives isGeofence false, false gives true, and null stays null.
    val nonPublic = place.nonPublic
    PlaceOpenPublic(isGeofence = if (nonPublic != null) !nonPublic else null)
}

@Composable
private fun LazyItemScope.arItem(place: Place) {
    PlaceAr(place.ar)
}

@Composable
private fun LazyItemScope.contactItem(place: Place) {
    PlaceContact(place.contact)
}

@Composable
private fun LazyItemScope.addressItem(place: Place) {
    PlaceAddress(place.address)
}

@Composable
private fun LazyItemScope.mapItem(place: Place, layerType: LayerType) {
    // Composed within the same map item, directly ahead of PlaceMap.
    MapSetup()
    PlaceMap(
        map = place.map,
        layerType = layerType,
        // The details' preview opens the full-screen map on a tap (Place.Map.onClick); PlaceMap takes taps only in Interactive.
        previewMode = PlaceMapMode.Interactive
    )
}

@Composable
private fun LazyItemScope.locationItem(place: Place) {
    PlaceLocation(place.location)
}

@Composable
private fun LazyItemScope.stopsItem(place: Place) {
    PlaceTourStops(result = place.stops)
}

@Composable
private fun LazyItemScope.directionItem(place: Place) {
    PlaceDirection(direction = place.direction)
}

@Composable
private fun LazyItemScope.factsItem(place: Place) {
    PlaceQuickFacts(facts = place.facts)
}

@Composable
private fun LazyItemScope.amenitiesItem(place: Place) {
    PlaceAmenities(place.amenities)
}

@Composable
private fun LazyItemScope.accessibilityItem(place: Place) {
    PlaceAccessibility(accessibility = place.accessibility)
}

@Composable
private fun LazyItemScope.petsItem(place: Place) {
    PlacePets(place.pets)
}

@Composable
private fun LazyItemScope.reservationSimpleItem(place: Place) {
    PlaceReservationSimple(place.reservationSimple)
}

@Composable
private fun LazyItemScope.seasonItem(place: Place) {
    PlaceSeason(place.season)
}

@Composable
private fun LazyItemScope.timeDayItem(place: Place) {
    PlaceTimeDay(place.timeDay)
}

@Composable
private fun LazyItemScope.audioDescriptionItem(
    place: Place,
    audioState: FocusRequester,
    onAudioDescriptionAction: () -> Unit
) {
    // Registering the shared requester here is what lets the header's scroll effect move focus
    // onto this section.
    PlaceAudioDescription(
        focusRequester = audioState,
        audioDescription = place.audioDescription
    )
    // The last section being composed means the list end has been reached.
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs each time this item enters composition; lazy items leave
        // composition when scrolled far off screen, so returning can call it again, and repeats go
        // to the callback passed in (trackScreenOnce in the host).
        onAudioDescriptionAction()
    }
}

@Composable
private fun LazyItemScope.feedbackItem(place: Place) {
    // fillParentMaxWidth makes the dialog as wide as the list itself, and the place's pageId goes
    // along with the title string.
    FeedbackDialog(
        Modifier
            .fillParentMaxWidth()
            .padding(top = 17.dp),
        stringResource(R.string.trail_details_screen_content_title),
        place.pageId
    )
}
