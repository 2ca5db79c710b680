/*
 * Bundles a place-details provider, a trail-details view model factory and two navigators, one for
 * places and one for trails, so the map details screen receives them together as a single value.
 */
package app.park.map

import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.router.PlacesRouter
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.ui.PlaceDetailsHelper
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.trails.view.details.TrailDetailsViewModel
import navigation4.ParkNavigation

data class MapDetailsDependencies(
    val placeViewModelFactory: PlaceDetailsHelper.PlaceDetailsProvider,
    val trailViewModelFactory: TrailDetailsViewModel.AssistedFactory,
    val placeRouter: PlacesRouter,
    val trailRouter: ParkNavigation
)
