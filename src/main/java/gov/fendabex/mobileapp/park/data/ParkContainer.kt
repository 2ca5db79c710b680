/*
 * Models a park's loading state as a sealed hierarchy: Empty when no park is held, or an Available
 * variant that always carries the park response at one of three levels of detail. Full bundles
 * every related data set. From those lists it derives subsets that belong to this park only. It
 * also builds location categories on request by matching asset ids against places, visitor
 * centers, campgrounds and other categories. Full can be reduced to a Preview, which keeps only
 * the park.
 */
package gov.fendabex.mobileapp.park.data

import gov.fendabex.mobileapp.park.data.response.CategoryType
import gov.fendabex.mobileapp.park.data.response.LocationCategoryDataResponse
import gov.fendabex.mobileapp.park.data.response.MultimediaData
import gov.fendabex.mobileapp.park.data.response.ZendeNixDataResponse
import gov.fendabex.mobileapp.park.data.response.PlacesDataResponse
import gov.fendabex.mobileapp.park.data.response.ThingsToDoDataResponse
import gov.fendabex.mobileapp.park.data.response.VisitorCenterDataResponse
import gov.fendabex.mobileapp.park.data.response.campground.CampgroundsDataResponse
import gov.fendabex.mobileapp.park.data.response.entity.EventsDataResponse
import gov.fendabex.mobileapp.park.data.response.gtfs.GtfsData
import gov.fendabex.mobileapp.park.data.response.park.ParksDataResponse
import gov.fendabex.mobileapp.park.data.response.road.RoadClosure
import gov.fendabex.mobileapp.park.data.response.suggestions.SuggestionEntity
import gov.fendabex.mobileapp.park.data.response.trails.TrailsModelWrapper

/**
 * Because the interface is sealed, an exhaustive when over it must handle Essential, Full, Preview
 * and Empty.
 */
sealed interface ParkContainer {

    sealed interface Available : ParkContainer {
        /**
         * Every Available variant exposes the park, so code that needs only the park can accept
         * any of the three.
         */
        val park: ParksDataResponse

        /**
         * Holds the park and whether it came from offline data, with none of the related lists
         * that Full carries.
         */
        class Essential(
            override val park: ParksDataResponse,
            val isOfflineDataUsed: Boolean
        ) : Available

        /**
         * As a data class, equality and copy cover every constructor property, including the
         * private ones, but not the derived lists declared in the body.
         */
        data class Full(
            override val park: ParksDataResponse,
            val multimedia: List<MultimediaData>?,
            private val locationCategories: List<LocationCategoryDataResponse>,
            private val zendeNix: List<ZendeNixDataResponse>,
            val thingsToDo: List<ThingsToDoDataResponse>,
            val allPlaces: List<PlacesDataResponse>,
            val allCampgrounds: List<CampgroundsDataResponse>,
            val trailsModel: TrailsModelWrapper,
            val allVisitorCenters: List<VisitorCenterDataResponse>,
            private val relatedToOtherParksLocations: List<String>,
            val isOfflineDataUsed: Boolean,
            private val isConfigurationModeEnabled: Boolean,
            val events: List<EventsDataResponse>,
            val roads: RoadClosure?,
            val suggestions: List<SuggestionEntity>,
            val gtfs: List<GtfsData>?
        ) : Available {
            /**
             * Computed once at construction, so it keeps only visitor centers whose
             * relatedParkCode matches this park; centers tied to other parks stay only in
             * allVisitorCenters.
             */
            val inParkVisitorCenters = allVisitorCenters.filter {
                it.relatedParkCode == park.parkCode
            }

            val inParkPlaces = allPlaces.filter {
                it.relatedParkCode == park.parkCode
            }

            val inParkCampgrounds = allCampgrounds.filter { it.relatedParkCode == park.parkCode }

            /**
             * A null trail list in the model becomes an empty list.
             */
            val trails = trailsModel.trails.orEmpty()

            fun getHikingSubCategories(): List<LocationCategoryDataResponse> {
                return LocationCategoryDataResponse.getHikingSubCategories(locationCategories)
            }

            /**
             * Returns null when no category has this id; otherwise it returns a copy whose assets
             * are rebuilt with details. Nested categories are rebuilt recursively with the same
             * filterPins value.
             */
            fun getLocationCategory(
                id: String,
                filterPins: Boolean,
            ): LocationCategoryDataResponse? {
                val locationCategory = locationCategories.find {
                    it.id == id
                }

                return locationCategory?.copy(
                    assets = locationCategory.assets.orEmpty().mapNotNull { asset ->
                        val matchingPlace = allPlaces.firstOrNull {
                            it.id == asset.id
                        }

                        // Assets with a hidden map pin are dropped only when pins are filtered
                        if (matchingPlace?.mapPinHidden == "1" && filterPins) {
                            return@mapNotNull null
                        }

                        // Marks assets whose ids are listed as belonging to other parks'
                        // locations.
                        val isRelatedToOtherPark =
                            relatedToOtherParksLocations.contains(asset.id)

                        val category = locationCategories.find {
                            it.id == asset.id
                        }?.let {
                            getLocationCategory(it.id, filterPins)
                        }

                        // A detail is attached unless the asset is listed as related to another
                        // park and the detail's relatedParkCode equals this park's code. For
                        // example, a listed asset whose center belongs to this park gets null,
                        // while one whose center belongs to another park keeps it. Places and
                        // campgrounds follow the same rule.
                        val visitorCenter = allVisitorCenters.find {
                            it.id == asset.id
                        }?.takeIf {
                                vc ->
                            !isRelatedToOtherPark || vc.relatedParkCode != park.parkCode
                        }

                        val place = allPlaces.find {
                            it.id == asset.id
                        }?.takeIf {
                            !isRelatedToOtherPark || it.relatedParkCode != park.parkCode
                        }

                        val campground = allCampgrounds.find {
                            it.id == asset.id
                        }?.takeIf {
                            !isRelatedToOtherPark || it.relatedParkCode != park.parkCode
                        }

                        // Assets with a null type are dropped entirely, because let yields null
                        // inside mapNotNull.
                        asset.type?.let {
                            asset.copy(
                                locationCategory = category,
                                visitorCenterDetails = visitorCenter,
                                placesDetails = place,
                                campgroundDetails = campground,
                                viewType = CategoryType.getCodeBy(it)
                            )
                        }
                    }
                )
            }

            /**
             * Builds a lighter copy that attaches only nested categories and the view type, with
             * no place, center or campground details. The visited set holds the ids of ancestor
             * categories. If A contains B and B contains A, the call for A passes {A} to B, B's
             * lookup of A returns null, and the recursion stops.
             */
            fun getMinimalLocationCategory(
                id: String,
                visited: Set<String> = emptySet(),
            ): LocationCategoryDataResponse? {
                if (id in visited) return null

                val locationCategory = locationCategories.find {
                    it.id == id
                }

                return locationCategory?.copy(
                    assets = locationCategory.assets.orEmpty().mapNotNull { asset ->
                        val locationCategory = locationCategories.find {
                            it.id == asset.id
                        }?.let {
                            getMinimalLocationCategory(it.id, visited + id)
                        }

                        asset.type?.let {
                            asset.copy(
                                locationCategory = locationCategory,
                                viewType = CategoryType.getCodeBy(it)
                            )
                        }
                    }
                )
            }

            /**
             * Builds passport stamp entries from the full lists, not the in-park subsets. An item
             * qualifies if passportStampLocation is "1" or it has at least one stamp image.
             */
            fun getZendeNix(): List<ZendeNixDataResponse> {
                val visitorCenters = allVisitorCenters.mapNotNull { visitorCenter ->
                    visitorCenter.takeIf {
                        it.passportStampLocation == "1" ||
                            !it.passportStampImages.isNullOrEmpty()
                    }?.let {
                        ZendeNixDataResponse(
                            id = it.id,
                            label = it.name,
                            visitorCenterDetails = it
                        )
                    }
                }

                val places = allPlaces.mapNotNull { place ->
                    place.takeIf {
                        it.passportStampLocation == "1" ||
                            !it.passportStampImages.isNullOrEmpty()
                    }?.let {
                        ZendeNixDataResponse(
                            id = it.id,
                            label = it.title,
                            placesDetails = it
                        )
                    }
                }

                val campgrounds = allCampgrounds.mapNotNull { campground ->
                    campground.takeIf {
                        it.passportStampLocation == "1" ||
                            !it.passportStampImages.isNullOrEmpty()
                    }?.let {
                        ZendeNixDataResponse(
                            id = it.id,
                            label = it.name,
                            campgroundDetails = it
                        )
                    }
                }

                // sortedBy is stable, so entries with equal labels keep the order visitor centers,
                // then places, then campgrounds.
                return ((visitorCenters + places) + campgrounds).sortedBy { it.label }
            }

            /**
             * Tile visibility is decided by the trails model, given the configuration mode flag.
             */
            fun shouldShowTile(): Boolean {
                return trailsModel.shouldShowTile(isConfigurationModeEnabled)
            }

            /**
             * Every list and flag is dropped; only the park is carried over.
             */
            fun toPreview(): Preview {
                return Preview(park)
            }
        }

        class Preview(
            override val park: ParksDataResponse
        ) : Available
    }

    /**
     * A singleton that stands for the state where no park is held.
     */
    data object Empty : ParkContainer
}
