/*
 * Builds CompositeSearch objects for dependency injection. It keeps twenty-six raw Provider
 * references, and on each get() it pulls one object from every provider, casts it to the matching
 * search or suggestion type and passes all twenty-six to createInstance, which calls the
 * CompositeSearch constructor. Callers normally use create, which only forwards its named
 * providers to the constructor in the same order, and then call get() as many times as needed.
 * Position ties the members together: the nth constructor argument, the nth field, the nth cast in
 * get() and the nth createInstance parameter must all refer to the same type.
 */
package app.factory4;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.search5.ArSearchSource;
import app.search5.AmenitiesSearchSource;
import app.search5.EventsSearchSource;
import app.search5.GeyserSearch;
import app.search5.LocationCategorySearch;
import app.search5.ParkEntitySearchProvider;
import app.search5.PassportStampSearch;
import app.search5.SavedSearch;
import app.search5.TourSearchProvider;
import app.search5.ThingsToDoSearchProvider;
import app.search5.ToursSearchProvider;
import app.search5.TransportSearchProvider;
import app.search5.TrailsSearchProvider;
import app.search5.VisitorCentersSearchProvider;

import app.search6.AddressSuggestionProvider;
import app.search6.AlertSuggestionProvider;
import app.search6.CalendarSuggestionProvider;
import app.search6.ContactsSearchProvider;
import app.search6.FeesSearchProvider;
import app.search6.MapSearchProvider;
import app.search6.NewsSuggestionProvider;
import app.search6.OperatingHoursSuggestionProvider;
import app.search6.PostcardSuggestionProvider;
import app.search6.VolunteerSuggestionProvider;
import app.search6.WeatherSuggestionProvider;
import app.search6.WebsiteSuggestionProvider;

/**
 * Implements Factory, whose get() is the only method here that reads the stored providers; create
 * and createInstance are static and touch no instance state.
 */
public final class ScreenDependencyFactory implements Factory {

    /**
     * The fields are raw Provider, so nothing checks their element types at construction. A
     * provider that yields the wrong class fails only in get(), with a ClassCastException from the
     * cast in its slot. provider01 feeds GeyserSearch and provider26 feeds
     * ParkEntitySearchProvider, in the order create lists them.
     */
    private final Provider provider01;
    private final Provider provider02;
    private final Provider provider03;
    private final Provider provider04;
    private final Provider provider05;
    private final Provider provider06;
    private final Provider provider07;
    private final Provider provider08;
    private final Provider provider09;
    private final Provider provider10;
    private final Provider provider11;
    private final Provider provider12;
    private final Provider provider13;
    private final Provider provider14;
    private final Provider provider15;
    private final Provider provider16;
    private final Provider provider17;
    private final Provider provider18;
    private final Provider provider19;
    private final Provider provider20;
    private final Provider provider21;
    private final Provider provider22;
    private final Provider provider23;
    private final Provider provider24;
    private final Provider provider25;
    private final Provider provider26;

    /**
     * Stores the providers exactly as given, with no null check; a null provider is kept and only
     * fails, with a NullPointerException, when get() calls it.
     */
    public ScreenDependencyFactory(Provider provider01, Provider provider02, Provider provider03, Provider provider04, Provider provider05, Provider provider06, Provider provider07, Provider provider08, Provider provider09, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, Provider provider23, Provider provider24, Provider provider25, Provider provider26) {
        this.provider01 = provider01;
        this.provider02 = provider02;
        this.provider03 = provider03;
        this.provider04 = provider04;
        this.provider05 = provider05;
        this.provider06 = provider06;
        this.provider07 = provider07;
        this.provider08 = provider08;
        this.provider09 = provider09;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
        this.provider14 = provider14;
        this.provider15 = provider15;
        this.provider16 = provider16;
        this.provider17 = provider17;
        this.provider18 = provider18;
        this.provider19 = provider19;
        this.provider20 = provider20;
        this.provider21 = provider21;
        this.provider22 = provider22;
        this.provider23 = provider23;
        this.provider24 = provider24;
        this.provider25 = provider25;
        this.provider26 = provider26;
    }

    /**
     * Maps each named provider to a slot purely by argument order. For example,
     * tourSearchProviderProvider becomes provider23 and toursSearchProviderProvider becomes
     * provider24; swapping the two here would still compile, but get() would then cast each object
     * to the other type.
     */
    public static ScreenDependencyFactory create(Provider geyserSearchSourceProvider, Provider eventsSearchSourceProvider, Provider transportSearchProviderProvider, Provider visitorCentersSearchProviderProvider, Provider trailsSearchProviderProvider, Provider postcardSuggestionProviderProvider, Provider addressSuggestionProviderProvider, Provider contactsSearchProviderProvider, Provider operatingHoursSuggestionProviderProvider, Provider volunteerSuggestionProviderProvider, Provider calendarSuggestionProviderProvider, Provider feesSearchProviderProvider, Provider newsSuggestionProviderProvider, Provider alertSuggestionProviderProvider, Provider mapSearchProviderProvider, Provider weatherSuggestionProviderProvider, Provider websiteSuggestionProviderProvider, Provider savedSearchProvider, Provider locationCategorySearchProvider, Provider arSearchSourceProvider, Provider thingsToDoSearchProviderProvider, Provider passportStampSearchProvider, Provider tourSearchProviderProvider, Provider toursSearchProviderProvider, Provider amenitiesSearchSourceProvider, Provider parkEntitySearchProviderProvider) {
        return new ScreenDependencyFactory(geyserSearchSourceProvider, eventsSearchSourceProvider, transportSearchProviderProvider, visitorCentersSearchProviderProvider, trailsSearchProviderProvider, postcardSuggestionProviderProvider, addressSuggestionProviderProvider, contactsSearchProviderProvider, operatingHoursSuggestionProviderProvider, volunteerSuggestionProviderProvider, calendarSuggestionProviderProvider, feesSearchProviderProvider, newsSuggestionProviderProvider, alertSuggestionProviderProvider, mapSearchProviderProvider, weatherSuggestionProviderProvider, websiteSuggestionProviderProvider, savedSearchProvider, locationCategorySearchProvider, arSearchSourceProvider, thingsToDoSearchProviderProvider, passportStampSearchProvider, tourSearchProviderProvider, toursSearchProviderProvider, amenitiesSearchSourceProvider, parkEntitySearchProviderProvider);
    }

    /**
     * Needs no providers, so it can build a CompositeSearch directly from objects that already
     * exist; each call makes a new CompositeSearch and passes the arguments through in the same
     * order.
     */
    public static CompositeSearch createInstance(GeyserSearch geyserSearch, EventsSearchSource eventsSearch, TransportSearchProvider transportSearch, VisitorCentersSearchProvider visitorCentersSearch, TrailsSearchProvider trailsSearch, PostcardSuggestionProvider postcardSuggestion, AddressSuggestionProvider addressSuggestion, ContactsSearchProvider contactsSearch, OperatingHoursSuggestionProvider operatingHoursSuggestion, VolunteerSuggestionProvider volunteerSuggestion, CalendarSuggestionProvider calendarSuggestion, FeesSearchProvider feesSearch, NewsSuggestionProvider newsSuggestion, AlertSuggestionProvider alertSuggestion, MapSearchProvider mapSearch, WeatherSuggestionProvider weatherSuggestion, WebsiteSuggestionProvider websiteSuggestion, SavedSearch savedSearch, LocationCategorySearch locationCategorySearch, ArSearchSource arSearch, ThingsToDoSearchProvider thingsToDoSearch, PassportStampSearch passportStampSearch, TourSearchProvider tourSearch, ToursSearchProvider toursSearch, AmenitiesSearchSource amenitiesSearch, ParkEntitySearchProvider parkEntitySearch) {
        return new CompositeSearch(geyserSearch, eventsSearch, transportSearch, visitorCentersSearch, trailsSearch, postcardSuggestion, addressSuggestion, contactsSearch, operatingHoursSuggestion, volunteerSuggestion, calendarSuggestion, feesSearch, newsSuggestion, alertSuggestion, mapSearch, weatherSuggestion, websiteSuggestion, savedSearch, locationCategorySearch, arSearch, thingsToDoSearch, passportStampSearch, tourSearch, toursSearch, amenitiesSearch, parkEntitySearch);
    }

    @Override
    public CompositeSearch get() {
        // Calls provider01.get() through provider26.get() left to right, because Java evaluates
        // arguments in that order, so any side effect in a provider happens in that sequence. If
        // one provider throws, the later ones are not called and no CompositeSearch is made.
        // Whether repeated get() calls share the inner objects depends on what each provider
        // returns; the CompositeSearch itself is new each time.
        return createInstance((GeyserSearch) provider01.get(), (EventsSearchSource) provider02.get(), (TransportSearchProvider) provider03.get(), (VisitorCentersSearchProvider) provider04.get(), (TrailsSearchProvider) provider05.get(), (PostcardSuggestionProvider) provider06.get(), (AddressSuggestionProvider) provider07.get(), (ContactsSearchProvider) provider08.get(), (OperatingHoursSuggestionProvider) provider09.get(), (VolunteerSuggestionProvider) provider10.get(), (CalendarSuggestionProvider) provider11.get(), (FeesSearchProvider) provider12.get(), (NewsSuggestionProvider) provider13.get(), (AlertSuggestionProvider) provider14.get(), (MapSearchProvider) provider15.get(), (WeatherSuggestionProvider) provider16.get(), (WebsiteSuggestionProvider) provider17.get(), (SavedSearch) provider18.get(), (LocationCategorySearch) provider19.get(), (ArSearchSource) provider20.get(), (ThingsToDoSearchProvider) provider21.get(), (PassportStampSearch) provider22.get(), (TourSearchProvider) provider23.get(), (ToursSearchProvider) provider24.get(), (AmenitiesSearchSource) provider25.get(), (ParkEntitySearchProvider) provider26.get());
    }
}
