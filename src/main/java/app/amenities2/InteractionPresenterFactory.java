/*
 * Assembles TourStopsViewModel objects from four injected providers. The constructor and the
 * static of method only store the providers, and nothing is fetched until get() runs. get() asks
 * each provider for one value, casts it to the matching parameter type of create, and create calls
 * the view-model constructor. As a result, each get() returns a new view model built from whatever
 * the providers supply at that moment.
 */
package app.amenities2;


import dagger.internal.Provider;
import dagger.internal.Factory;
import app.pins.PinFactory;

import gov.fendabex.mobileapp.feature.layer.interaction.LayerInteractor;
import gov.fendabex.mobileapp.park.data.ParkContainerStore;

public final class InteractionPresenterFactory implements Factory {

    private final Provider storeProvider;

    private final Provider sessionProvider;

    private final Provider analyticsProvider;

    private final Provider interactorProvider;

    public InteractionPresenterFactory(Provider storeProvider, Provider sessionProvider, Provider analyticsProvider, Provider interactorProvider) {
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
        this.analyticsProvider = analyticsProvider;
        this.interactorProvider = interactorProvider;
    }

    public static InteractionPresenterFactory of(Provider storeProvider, Provider sessionProvider, Provider analyticsProvider, Provider interactorProvider) {
        return new InteractionPresenterFactory(storeProvider, sessionProvider, analyticsProvider, interactorProvider);
    }

    public static TourStopsViewModel create(ParkContainerStore store, TourMarkerFactory session, PinFactory analytics, LayerInteractor interactor) {
        return new TourStopsViewModel(store, session, analytics, interactor);
    }

    @Override
    public TourStopsViewModel get() {
        // Values are fetched in constructor order. The provider named session must supply a
        // TourMarkerFactory and the one named analytics a PinFactory. A provider yielding any
        // other type throws ClassCastException here.
        return create(
                (ParkContainerStore) storeProvider.get(),
                (TourMarkerFactory) sessionProvider.get(),
                (PinFactory) analyticsProvider.get(),
                (LayerInteractor) interactorProvider.get()
        );
    }
}
