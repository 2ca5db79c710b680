package amenities;

import app.data.dao.AmenitiesCategoriesDao;
import app.data.dao.ParksDao2;

import Za.c_2;
import Za.f_2;

import gov.fendabex.mobileapp.park.data.FilterValidParkCodes;
import gov.fendabex.mobileapp.park.data.PlacesRepository;

import app.di.module.AmenityFilter;

import app.park.repository.ParkAmenitiesStream;
import app.park.repository.ParkUpdatesStream;

/**
 * Builds a new AmenitiesLookupService on every get and pulls every dependency fresh.
 */
public final class PlanningFactory implements c_2 {
    private final f_2 categoriesDaoProvider;

    private final f_2 amenityFilterProvider;

    private final f_2 codesProvider;

    private final f_2 filterProvider;

    private final f_2 mapProvider;

    private final f_2 planProvider;

    private final f_2 provider;

    /**
     * Arguments must follow newInstance order: categories DAO, amenity filter,
     * ParkAmenitiesStream, PlacesRepository, ParksDao2, ParkUpdatesStream, FilterValidParkCodes.
     */
    public PlanningFactory(final f_2 provider, final f_2 provider2, final f_2 provider3, final f_2 provider4, final f_2 provider5, final f_2 provider6, final f_2 provider7) {
        categoriesDaoProvider = provider;
        amenityFilterProvider = provider2;
        codesProvider = provider3;
        filterProvider = provider4;
        mapProvider = provider5;
        planProvider = provider6;
        this.provider = provider7;
    }

    public static PlanningFactory create(final f_2 provider, final f_2 provider2, final f_2 provider3, final f_2 provider4, final f_2 provider5, final f_2 provider6, final f_2 provider7) {
        return new PlanningFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    public static AmenitiesLookupService newInstance(final AmenitiesCategoriesDao amenitiescategoriesdao, final AmenityFilter amenityfilter, final ParkAmenitiesStream parkamenitiesstream, final PlacesRepository placesrepository, final ParksDao2 parksdao, final ParkUpdatesStream parkupdatesstream, final FilterValidParkCodes filtervalidparkcodes) {
        return new AmenitiesLookupService(amenitiescategoriesdao, amenityfilter, parkamenitiesstream, placesrepository, parksdao, parkupdatesstream, filtervalidparkcodes);
    }

    @Override
    public AmenitiesLookupService get() {
        // Casts follow field order, not field names. codesProvider supplies the
        // ParkAmenitiesStream, filterProvider the PlacesRepository, mapProvider the ParksDao2 and
        // planProvider the ParkUpdatesStream. A mismatch throws ClassCastException.
        return newInstance((AmenitiesCategoriesDao) categoriesDaoProvider.get(), (AmenityFilter) amenityFilterProvider.get(), (ParkAmenitiesStream) codesProvider.get(), (PlacesRepository) filterProvider.get(), (ParksDao2) mapProvider.get(), (ParkUpdatesStream) planProvider.get(), (FilterValidParkCodes) provider.get());
    }
}
