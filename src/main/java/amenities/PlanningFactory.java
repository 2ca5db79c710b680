/*
 * Builds AmenitiesLookupService instances for Dagger. Seven Providers are stored at construction,
 * and each get() call pulls one value from every provider, casts it to the matching parameter type
 * and passes them all to newInstance. create is a static shortcut to the constructor, and
 * newInstance lets callers build the service straight from dependencies they have already
 * resolved.
 */
package amenities;

import app.data.dao.AmenitiesCategoriesDao;
import app.data.dao.ParksDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

import gov.fendabex.mobileapp.park.data.FilterValidParkCodes;
import gov.fendabex.mobileapp.park.data.PlacesRepository;

import app.di.module.AmenityFilter;

import app.park.repository.ParkAmenitiesStream;
import app.park.repository.ParkUpdatesStream;

public final class PlanningFactory implements Factory {
    private final Provider categoriesDaoProvider;

    private final Provider amenityFilterProvider;

    private final Provider codesProvider;

    private final Provider filterProvider;

    private final Provider mapProvider;

    private final Provider planProvider;

    private final Provider provider;

    /**
     * Arguments must follow newInstance order: categories DAO, amenity filter,
     * ParkAmenitiesStream, PlacesRepository, ParksDao, ParkUpdatesStream, FilterValidParkCodes.
     */
    public PlanningFactory(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7) {
        // Inside the constructor the bare name provider means the first parameter, so the
        // categories DAO provider comes from the first argument here.
        categoriesDaoProvider = provider;
        amenityFilterProvider = provider2;
        codesProvider = provider3;
        filterProvider = provider4;
        mapProvider = provider5;
        planProvider = provider6;
        // this. is needed because a parameter is also named provider; the field receives the
        // seventh argument, the FilterValidParkCodes provider.
        this.provider = provider7;
    }

    /**
     * Equivalent to the constructor, so the seven providers must be passed in the same order.
     */
    public static PlanningFactory create(final Provider provider, final Provider provider2, final Provider provider3, final Provider provider4, final Provider provider5, final Provider provider6, final Provider provider7) {
        return new PlanningFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    /**
     * Each call constructs a new service, and this factory caches nothing. Parameter order matches
     * the field order used by get().
     */
    public static AmenitiesLookupService newInstance(final AmenitiesCategoriesDao amenitiescategoriesdao, final AmenityFilter amenityfilter, final ParkAmenitiesStream parkamenitiesstream, final PlacesRepository placesrepository, final ParksDao parksdao, final ParkUpdatesStream parkupdatesstream, final FilterValidParkCodes filtervalidparkcodes) {
        return new AmenitiesLookupService(amenitiescategoriesdao, amenityfilter, parkamenitiesstream, placesrepository, parksdao, parkupdatesstream, filtervalidparkcodes);
    }

    @Override
    public AmenitiesLookupService get() {
        // Casts follow field order, not field names. codesProvider supplies the
        // ParkAmenitiesStream, filterProvider the PlacesRepository, mapProvider the ParksDao and
        // planProvider the ParkUpdatesStream. A mismatch throws ClassCastException.
        return newInstance((AmenitiesCategoriesDao) categoriesDaoProvider.get(), (AmenityFilter) amenityFilterProvider.get(), (ParkAmenitiesStream) codesProvider.get(), (PlacesRepository) filterProvider.get(), (ParksDao) mapProvider.get(), (ParkUpdatesStream) planProvider.get(), (FilterValidParkCodes) provider.get());
    }
}
