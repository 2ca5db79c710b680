/*
 * Turns the tours listing view model's InternalState into one TelteTra screen model, and passes
 * the caller's click and snackbar callbacks through unchanged. toTelteTra builds the header,
 * filter row, tour list and page path from the same state in one pass. It keeps nothing between
 * calls, so it can be rerun on every state change. When tours is null the list is a Loading
 * result, and the filter row holds only All and Nearby, because the empty tour data yields no
 * custom types.
 */
package gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.mapper

import gov.fendabex.mobileapp.R
import app.providers2.StringResources
import app.resources2.Result
import gov.fendabex.mobileapp.park.data.response.tour.ToursDataResponse
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.entity.ui.TelteTra
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.tours.view.activities.listing.ToursListingViewModel.InternalState

class TelteTraMapper(
    private val stringsRepository: StringResources
) {
    /**
     * Permission is always built with showSnackbar false and permissionGranted null; only its two
     * callbacks vary between calls.
     */
    fun toTelteTra(
        state: InternalState,
        onTourClick: (String) -> Unit,
        onFilterClick: (TelteTra.FilterList.Filter) -> Unit,
        onPermissionSnackbarAction: () -> Unit,
        onViewedPermissionSnackbar: () -> Unit
    ) = TelteTra(
        header = buildHeader(
            state = state
        ),
        filterList = buildFilterList(
            data = state.tours.orEmpty(),
            onFilterClick = onFilterClick
        ),
        list = buildToursContent(
            state = state,
            onTourClick = onTourClick
        ),
        permission = TelteTra.Permission(
            showSnackbar = false,
            permissionGranted = null,
            onPermissionSnackbarAction = onPermissionSnackbarAction,
            onViewedPermissionSnackbar = onViewedPermissionSnackbar
        ),
        pageId = buildListingUrl(state)
    )

    private fun buildFilterList(
        data: List<ToursDataResponse>,
        onFilterClick: (TelteTra.FilterList.Filter) -> Unit
    ): TelteTra.FilterList {

        // All starts selected and Nearby does not, and the mapper reads no earlier selection from
        // state, so every fresh model shows All as the active filter.
        val defaultFilters = TelteTra.FilterList.Filter(
            name = stringsRepository.getString(R.string.generic_label_tour_listing_filter_types_all),
            type = TelteTra.FilterList.Filter.Type.All,
            isSelected = true
        )

        val defaultNearbyFilters = TelteTra.FilterList.Filter(
            name = stringsRepository.getString(R.string.generic_label_tour_listing_filter_types_nearby),
            type = TelteTra.FilterList.Filter.Type.Nearby,
            isSelected = false
        )

        // Only tours that are neither standard nor non-geo and have a non-blank type feed the
        // custom filters, and grouping makes one entry per type, so three "Hiking" tours give one
        // Hiking filter. The distinct-type count below is taken over all tours, including
        // standard, non-geo and null-typed ones, so the types "Hiking" and null count as 2 and
        // keep the Hiking filter.
        val filterData = data
            .asSequence()
            .filter { !it.isStandardTour() && !it.isNonGeoTour() }
            .mapNotNull {
                // Null or blank types are dropped here, and the element kept is the tour itself,
                // not its type.
                it.type?.takeIf(String::isNotBlank)?.let { _ -> it }
            }
            .groupBy { it.type }
            .let { filterData ->
                // Type filters are only offered when the tours have more than one distinct type
                when (data.map(ToursDataResponse::type).toSet().size) {
                    in 0..1 -> emptyMap()
                    else -> filterData
                }
            }

        // Each filter uses the raw type string as both its label and its Custom value.
        val filters = filterData
            .mapNotNull { (type, _) ->
                type ?: return@mapNotNull null

                TelteTra.FilterList.Filter(
                    name = type,
                    type = TelteTra.FilterList.Filter.Type.Custom(type),
                    isSelected = false
                )
            }

        // The order is fixed: All, then custom types by name, then Nearby. Types "Trail" and
        // "Audio" give All, Audio, Trail, Nearby.
        return TelteTra.FilterList(
            filters = buildList {
                add(defaultFilters)
                addAll(filters.sortedWith(FilterNameComparator()))
                add(defaultNearbyFilters)
            },
            onClick = onFilterClick
        )
    }

    /**
     * toursCount stays null while tours are loading, and parkName is empty text until the park is
     * known.
     */
    private fun buildHeader(state: InternalState) = TelteTra.Header(
        parkName = state.park?.fullName.orEmpty(),
        toursCount = state.tours?.count()
    )

    private fun buildToursContent(
        state: InternalState,
        onTourClick: (String) -> Unit
    ): Result<TelteTra.ToursList> {
        return when {
            // Null tours means still loading, while an empty list is a Success with no items, so
            // the two cases render differently.
            state.tours == null -> Result.Loading()
            else -> {
                val tours = state.tours.map { tour ->
                    TelteTra.Tour(
                        id = tour.id,
                        parkCode = state.parkCode,
                        name = tour.title.orEmpty(),
                        image = tour.images?.firstOrNull()?.url,
                        type = tour
                            .takeIf { !it.isStandardTour() && !it.isNonGeoTour() }
                            ?.type,
                        duration = when {
                            // Duration needs both bounds: min "1", max "3" and unit "hours" give
                            // "1 - 3 hours", and a missing max gives null.
                            tour.durationMin.isNullOrEmpty() ||
                                    tour.durationMax.isNullOrEmpty() -> null

                            else -> "${tour.durationMin} - ${tour.durationMax} ${tour.durationUnit}"
                        },
                        placeCount = tour.stops?.size,
                        isAudio = tour.isAudioTour(),
                        disabled = false,
                        onClick = onTourClick
                    )
                }

                Result.Success(
                    data = TelteTra.ToursList(
                        items = tours
                    )
                )
            }
        }
    }

    /**
     * The park code is lowercased into a page path, so "ABCD" becomes "/abcd/tours". A null or
     * blank code gives null.
     */
    private fun buildListingUrl(state: InternalState): String? {
        val parkCode = state.parkCode
            ?.takeIf(String::isNotBlank)
            ?.lowercase()

        return parkCode?.let { "/$it/tours" }
    }

    /**
     * Filters are ordered by name in String's natural order, which is case-sensitive, so "Zoo"
     * sorts before "audio".
     */
    class FilterNameComparator : Comparator<TelteTra.FilterList.Filter> {
        override fun compare(first: TelteTra.FilterList.Filter, second: TelteTra.FilterList.Filter): Int {
            return compareValues(first.name, second.name)
        }
    }
}
