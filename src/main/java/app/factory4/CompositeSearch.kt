/*
 * Builds one search source out of twenty-six topic sources, from geysers and trails to fees,
 * weather and saved searches. The constructor only passes each source on to SearchGroup.
 * SearchGroup gathers them into a list for CompositeSearchSource and forwards search and update
 * calls to it. This class therefore adds no behavior of its own beyond choosing which sources take
 * part and in what order.
 */
package app.factory4

import app.search5.ArSearchSource
import app.search5.AmenitiesSearchSource
import app.search5.EventsSearchSource
import app.search5.GeyserSearch
import app.search5.LocationCategorySearch
import app.search5.ParkEntitySearchProvider
import app.search5.PassportStampSearch
import app.search5.SavedSearch
import app.search5.ThingsToDoSearchProvider
import app.search5.TourSearchProvider
import app.search5.ToursSearchProvider
import app.search5.TrailsSearchProvider
import app.search5.TransportSearchProvider
import app.search5.VisitorCentersSearchProvider
import app.search6.AddressSuggestionProvider
import app.search6.AlertSuggestionProvider
import app.search6.CalendarSuggestionProvider
import app.search6.ContactsSearchProvider
import app.search6.FeesSearchProvider
import app.search6.MapSearchProvider
import app.search6.NewsSuggestionProvider
import app.search6.OperatingHoursSuggestionProvider
import app.search6.PostcardSuggestionProvider
import app.search6.VolunteerSuggestionProvider
import app.search6.WeatherSuggestionProvider
import app.search6.WebsiteSuggestionProvider

/**
 * Because the constructor is internal, only code in the same module can create instances. No
 * parameter is nullable or has a default, so the caller must supply all twenty-six sources. The
 * arguments reach SearchGroup in the order they are declared, and that becomes the order of the
 * list CompositeSearchSource receives. Adding a source means adding both a parameter and the
 * matching argument below. If the argument is left out, the code still compiles, but the new
 * source never takes part in search.
 */
class CompositeSearch internal constructor(
    geyserSearchComponent: GeyserSearch,
    eventsSearchComponent: EventsSearchSource,
    transportSearchComponent: TransportSearchProvider,
    visitorCentersSearchComponent: VisitorCentersSearchProvider,
    trailsSearchComponent: TrailsSearchProvider,
    postcardSearchComponent: PostcardSuggestionProvider,
    addressSearchComponent: AddressSuggestionProvider,
    contactsSearchComponent: ContactsSearchProvider,
    operatingSearchComponent: OperatingHoursSuggestionProvider,
    volunteerSearchComponent: VolunteerSuggestionProvider,
    calendarSearchComponent: CalendarSuggestionProvider,
    feesSearchComponent: FeesSearchProvider,
    newsSearchComponent: NewsSuggestionProvider,
    alertSearchComponent: AlertSuggestionProvider,
    mapSearchComponent: MapSearchProvider,
    weatherSearchComponent: WeatherSuggestionProvider,
    websiteSearchComponent: WebsiteSuggestionProvider,
    savedSearchComponent: SavedSearch,
    locationCategorySearchComponent: LocationCategorySearch,
    arSearchComponent: ArSearchSource,
    thingsToDoComponent: ThingsToDoSearchProvider,
    passportSearchComponent: PassportStampSearch,
    selfToursSearchComponent: TourSearchProvider,
    toursSearchComponent: ToursSearchProvider,
    amenitiesSearchComponent: AmenitiesSearchSource,
    titleSearchComponent: ParkEntitySearchProvider,
) : SearchGroup(
    geyserSearchComponent,
    eventsSearchComponent,
    transportSearchComponent,
    visitorCentersSearchComponent,
    trailsSearchComponent,
    postcardSearchComponent,
    addressSearchComponent,
    contactsSearchComponent,
    operatingSearchComponent,
    volunteerSearchComponent,
    calendarSearchComponent,
    feesSearchComponent,
    newsSearchComponent,
    alertSearchComponent,
    mapSearchComponent,
    weatherSearchComponent,
    websiteSearchComponent,
    savedSearchComponent,
    locationCategorySearchComponent,
    arSearchComponent,
    thingsToDoComponent,
    passportSearchComponent,
    selfToursSearchComponent,
    toursSearchComponent,
    amenitiesSearchComponent,
    titleSearchComponent,
)
