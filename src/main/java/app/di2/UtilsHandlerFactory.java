package app.di2;

import app.data.dao.EventsDao;

import amenities.AmenitiesLookupService;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;
import gov.fendabex.mobileapp.utils.handler.ParkNavigationHandler;

/**
 * Supplies a DeepLinkHandler that the module builds from a navigation handler, a lookup service
 * and an events DAO.
 */
public final class UtilsHandlerFactory implements Za.c_2 {
    private final Za.f_2 dbProvider;
    private final Za.f_2 handlerProvider;
    private final Za.f_2 lookupServiceProvider;
    private final ServiceProvidersModule module;

    /**
     * Providers are kept in argument order: handler, lookup service, then database; swapping them
     * breaks the casts in get().
     */
    public UtilsHandlerFactory(ServiceProvidersModule serviceProvidersModule, Za.f_2 provider, Za.f_2 provider2, Za.f_2 provider3) {
        this.module = serviceProvidersModule;
        this.handlerProvider = provider;
        this.lookupServiceProvider = provider2;
        this.dbProvider = provider3;
    }

    @Override
    public DeepLinkHandler get() {
        // All three providers are queried on every call, left to right.
        return provide(this.module, (ParkNavigationHandler) this.handlerProvider.get(), (AmenitiesLookupService) this.lookupServiceProvider.get(), (EventsDao) this.dbProvider.get());
    }

    public static UtilsHandlerFactory create(ServiceProvidersModule serviceProvidersModule, Za.f_2 handlerProvider, Za.f_2 lookupServiceProvider, Za.f_2 dbProvider) {
        return new UtilsHandlerFactory(serviceProvidersModule, handlerProvider, lookupServiceProvider, dbProvider);
    }

    public static DeepLinkHandler provide(ServiceProvidersModule instance, ParkNavigationHandler handlerProvider, AmenitiesLookupService lookupServiceProvider, EventsDao dbProvider) {
        // Any cast fails if a provider yields an unexpected type.
        return (DeepLinkHandler) Za.e_2.d(instance.provideDeepLinkHandler(handlerProvider, lookupServiceProvider, dbProvider));
    }
}
