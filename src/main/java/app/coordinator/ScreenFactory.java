package app.coordinator;

import app.color.palette.ServiceColorAssigner;

import Za.c_2;

import Za.f_2;

import app.error.ScreenListener;

import gov.fendabex.mobileapp.data.source.services.ServicesCache;

import gov.fendabex.mobileapp.data.source.services.ServicesRemoteSource;

public final class ScreenFactory implements c_2 {

    private final f_2 cache;

    private final f_2 source;

    private final f_2 colorAssigner;

    private final f_2 errorHandler;

    public ScreenFactory(
        f_2 cache,
        f_2 source,
        f_2 colorAssigner,
        f_2 errorHandler
    ) {
        this.cache = cache;
        this.source = source;
        this.colorAssigner = colorAssigner;
        this.errorHandler = errorHandler;
    }

    public static ScreenFactory create(
        f_2 cache,
        f_2 source,
        f_2 colorAssigner,
        f_2 errorHandler
    ) {
        return new ScreenFactory(cache, source, colorAssigner, errorHandler);
    }

    @Override
    public ParkServicesRepository get() {
        // The four inputs are cast in constructor order: cache, source, colorAssigner,
        // errorHandler. Swapping the wiring makes a cast throw ClassCastException at get() time,
        // not at construction.
        return newInstance(
            (ServicesCache) cache.get(),
            (ServicesRemoteSource) source.get(),
            (ServiceColorAssigner) colorAssigner.get(),
            (ScreenListener) errorHandler.get()
        );
    }

    /**
     * Arguments are forwarded unchanged and in the same order. A new repository is built on each
     * call.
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
