/*
 * Builds a DeepLinkHandler by passing a ParkNavigationHandler, an AmenitiesLookupService and an
 * EventsDao, each from its own provider, to the module's provideDeepLinkHandler.
 */
package app.di2;

import dagger.internal.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.data.dao.EventsDao;

import amenities.AmenitiesLookupService;

import gov.fendabex.mobileapp.utils.handler.DeepLinkHandler;
import gov.fendabex.mobileapp.utils.handler.ParkNavigationHandler;

public final class UtilsHandlerFactory implements Factory {
    private final Provider dbProvider;
    private final Provider handlerProvider;
    private final Provider lookupServiceProvider;
    private final ServiceProvidersModule module;

    /**
     * Argument order matters: the first provider feeds the handler, the second the lookup service
     * and the third the DAO; create takes them in the same order.
     */
    public UtilsHandlerFactory(ServiceProvidersModule serviceProvidersModule, Provider provider, Provider provider2, Provider provider3) {
        this.module = serviceProvidersModule;
        this.handlerProvider = provider;
        this.lookupServiceProvider = provider2;
        this.dbProvider = provider3;
    }

    @Override
    public DeepLinkHandler get() {
        // All three providers are queried on every call, in handler, lookup, DAO order, and a
        // mismatched binding fails its cast with ClassCastException.
        return provide(this.module, (ParkNavigationHandler) this.handlerProvider.get(), (AmenitiesLookupService) this.lookupServiceProvider.get(), (EventsDao) this.dbProvider.get());
    }

    public static UtilsHandlerFactory create(ServiceProvidersModule serviceProvidersModule, Provider handlerProvider, Provider lookupServiceProvider, Provider dbProvider) {
        return new UtilsHandlerFactory(serviceProvidersModule, handlerProvider, lookupServiceProvider, dbProvider);
    }

    public static DeepLinkHandler provide(ServiceProvidersModule instance, ParkNavigationHandler handlerProvider, AmenitiesLookupService lookupServiceProvider, EventsDao dbProvider) {
        // The null check precedes the cast, so a null result throws NullPointerException before
        // any cast happens.
        return (DeepLinkHandler) Preconditions.checkNotNullFromProvides(instance.provideDeepLinkHandler(handlerProvider, lookupServiceProvider, dbProvider));
    }
}
