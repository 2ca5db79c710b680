/*
 * Assembles a ParkServicesRepository from four providers: a services cache, a remote source, a
 * color assigner and an error handler. get() reads each provider once, casts the value to the type
 * that newInstance expects and hands the four values on. newInstance then calls the repository
 * constructor with them in that same order.
 */
package app.coordinator;

import app.color.palette.ServiceColorAssigner;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.error.ScreenListener;

import gov.fendabex.mobileapp.data.source.services.ServicesCache;

import gov.fendabex.mobileapp.data.source.services.ServicesRemoteSource;

public final class ScreenFactory implements Factory {

    private final Provider cache;

    private final Provider source;

    private final Provider colorAssigner;

    private final Provider errorHandler;

    public ScreenFactory(
        Provider cache,
        Provider source,
        Provider colorAssigner,
        Provider errorHandler
    ) {
        this.cache = cache;
        this.source = source;
        this.colorAssigner = colorAssigner;
        this.errorHandler = errorHandler;
    }

    public static ScreenFactory create(
        Provider cache,
        Provider source,
        Provider colorAssigner,
        Provider errorHandler
    ) {
        return new ScreenFactory(cache, source, colorAssigner, errorHandler);
    }

    @Override
    public ParkServicesRepository get() {
        // The casts run in argument order, and the raw providers mean a provider that yields the
        // wrong type throws ClassCastException here.
        return newInstance(
            (ServicesCache) cache.get(),
            (ServicesRemoteSource) source.get(),
            (ServiceColorAssigner) colorAssigner.get(),
            (ScreenListener) errorHandler.get()
        );
    }

    /**
     * Position, not parameter name, decides which constructor slot each value fills, so this order
     * must match get() and the repository constructor.
     */
    public static ParkServicesRepository newInstance(
        ServicesCache co,
        ServicesRemoteSource cont,
        ServiceColorAssigner resp,
        ScreenListener prov
    ) {
        return new ParkServicesRepository(co, cont, resp, prov);
    }
}
